package tools;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts a named screen under Robolectric: an activity (extras given as key=value), an androidx
 * fragment in a plain host activity (its arguments as key=value), or a dialog in a plain activity
 * (constructor arguments after the context), with the permissions the manifest asks for granted and,
 * given --storage=FOLDER first, that folder as the external storage. Prints the texts its views show
 * and saves a PNG of it as target/screen.png. Run it with scripts/start.sh.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        System.setProperty("start.args", String.join("\u0001", args));
        Result result = new JUnitCore().run(Request.method(Start.class, "start"));
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        List<String> args = Arrays.asList(System.getProperty("start.args").split("\u0001"));
        if (args.get(0).startsWith("--storage=")) {
            ShadowEnvironment.setExternalStorageDirectory(Paths.get(args.get(0).substring("--storage=".length())).toAbsolutePath());
            args = args.subList(1, args.size());
        }
        Application app = RuntimeEnvironment.getApplication();
        String[] permissions = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (permissions != null) {
            Shadows.shadowOf(app).grantPermissions(permissions);
        }
        Class<?> screen = Class.forName(args.get(0));
        List<String> rest = args.subList(1, args.size());
        View root;
        if (Activity.class.isAssignableFrom(screen)) {
            Intent intent = new Intent();
            intent.setClassName("com.lorvaria.cleaner", screen.getName());
            for (String pair : rest) {
                String[] kv = pair.split("=", 2);
                try {
                    intent.putExtra(kv[0], Integer.parseInt(kv[1]));
                } catch (NumberFormatException e) {
                    intent.putExtra(kv[0], kv[1]);
                }
            }
            Activity activity = (Activity) Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
            root = activity.getWindow().getDecorView();
        } else if (Fragment.class.isAssignableFrom(screen)) {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            Fragment fragment = (Fragment) screen.getDeclaredConstructor().newInstance();
            android.os.Bundle arguments = new android.os.Bundle();
            for (String pair : rest) {
                String[] kv = pair.split("=", 2);
                try {
                    arguments.putInt(kv[0], Integer.parseInt(kv[1]));
                } catch (NumberFormatException e) {
                    arguments.putString(kv[0], kv[1]);
                }
            }
            fragment.setArguments(arguments);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            root = host.getWindow().getDecorView();
        } else if (Dialog.class.isAssignableFrom(screen)) {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            Dialog dialog = newDialog(screen, host, rest);
            dialog.show();
            root = dialog.getWindow().getDecorView();
        } else {
            throw new IllegalArgumentException(screen + " is no activity, fragment or dialog");
        }
        // Work on other threads (a scan) gets a second to post its results.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        texts.forEach(System.out::println);
        savePng(root);
    }

    private static Dialog newDialog(Class<?> screen, Context context, List<String> rest) throws Exception {
        for (Constructor<?> constructor : screen.getConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            if (types.length == rest.size() + 1 && types[0].isAssignableFrom(context.getClass())) {
                Object[] values = new Object[types.length];
                values[0] = context;
                for (int i = 1; i < types.length; i++) {
                    String value = rest.get(i - 1);
                    values[i] = types[i] == int.class ? (Object) Integer.parseInt(value) : value;
                }
                return (Dialog) constructor.newInstance(values);
            }
        }
        throw new IllegalArgumentException("no constructor of " + screen + " takes a context and " + rest);
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void savePng(View root) {
        try {
            int width = Math.max(1, root.getWidth());
            int height = Math.max(1, root.getHeight());
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("(saved target/screen.png, " + width + "x" + height + ")");
        } catch (Throwable t) {
            System.out.println("(no PNG: " + t + ")");
        }
    }
}
