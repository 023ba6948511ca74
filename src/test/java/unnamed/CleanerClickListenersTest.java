/*
 * Checks click and animation listeners of the cleaner screens under Robolectric: closing the
 * quicken screen, the uninstall action, the deep-clean result view's optional callback and a fade
 * animation listener. Each test builds its screen or view directly. It then asserts on the
 * effects, such as a finishing activity, a started ACTION_DELETE intent, a static flag or a log
 * line under the StatsTracker tag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.Utils;
import com.lorvaria.cleaner.module.home.appmanager.AppManageActivity;
import com.lorvaria.cleaner.module.home.appmanager.view.UninstallAdapter;
import com.lorvaria.cleaner.module.home.boost.view.DeepCleanResultView;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken.NewQuickenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class CleanerClickListenersTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void closingTheQuickenScreenFinishesItAndRecordsTheEvent() {
        NewQuickenActivity activity = Robolectric.buildActivity(NewQuickenActivity.class).setup().get();
        // QuickenState.showing is set while the screen is up and is cleared by the close click.
        assertTrue(QuickenState.showing);
        activity.closeView.performClick();

        assertTrue(activity.isFinishing());
        assertFalse(QuickenState.showing);
        // The recorded event is checked through its log message under the StatsTracker tag.
        assertTrue(ShadowLog.getLogsForTag("StatsTracker").stream().anyMatch(l -> l.msg.equals("30045: 30045")));
    }

    @Test
    public void uninstallAsksTheSystemToRemoveTheChosenPackage() {
        UninstallAdapter adapter = new UninstallAdapter();
        adapter.uninstallTarget = "com.example.a";
        Utils.init(app); // utilcode keeps the application of an earlier test
        // The listener takes the package from the adapter's uninstallTarget and starts a delete
        // intent whose data is package:com.example.a.
        new UninstallClickListener(adapter).onClick(new View(app));

        assertTrue(AppManageActivity.uninstallClicked);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, intent.getAction());
        assertEquals("package:com.example.a", intent.getDataString());
    }

    @Test
    public void deepCleanRunsItsCallbackOnlyWhenSet() {
        DeepCleanResultView view = new DeepCleanResultView(app);
        // With no callback set, the click is still handled, so performClick returns true.
        assertTrue(view.performClick());
        AtomicInteger clicks = new AtomicInteger();
        view.clickCallback = () -> {
            clicks.incrementAndGet();
            return VoidResult.INSTANCE;
        };
        view.performClick();
        assertEquals(1, clicks.get());
    }

    @Test
    public void fadeSetsTheAlphaOfTheViewsPresent() {
        FadeViewHolder holder = new FadeViewHolder();
        holder.fadeView = new View(app);
        holder.primaryGroup = new FrameLayout(app);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 0.5f);
        animator.addUpdateListener(new FadeUpdateListener(holder));
        // Jumping to fraction 1 sets the animator to its end value of 0.5 and calls the update
        // listener without running the animation, so both views get that alpha.
        animator.setCurrentFraction(1f);

        assertEquals(0.5f, holder.fadeView.getAlpha(), 0f);
        assertEquals(0.5f, holder.primaryGroup.getAlpha(), 0f);
    }
}
