/*
 * Hosts the cleaning screen for one module, chosen by the extra_module_type argument and compared
 * against 0 and 1 to pick titles, stats events and target packages. It is the view side of a
 * presenter created in onCreate. The presenter drives scanning and cleaning and calls back into
 * methods such as onCategoryListLoaded, onSizeUpdated, updateCleanButton, onCleanFinished and
 * refreshButtons. Those methods update the top views, the clean button and the three tree
 * controllers built in onCreateView. Most callbacks first check isAlive, so presenter calls that
 * arrive after the view is gone do nothing. Static accessors let helper listeners and runnables
 * read and change private fields, and the static totalCleaned sums cleaned sizes from onCreate
 * onward.
 */
package zenletra;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;
import com.qihoo360.mobilesafe.common.ui.btn.CommonBtnRowA1;
import com.qihoo360.mobilesafe.common.ui.cardview.CardView;
import com.qihoo360.mobilesafe.common.ui.recyclerview.CommonTreeView;
import com.qihoo360.mobilesafe.common.ui.row.CommonListRowB3;
import com.qihoo360.mobilesafe.common.ui.titlebar.CommonTitleBar2;
import com.qihoo360.mobilesafe.common.ui.topview.CommonTopViewB;
import com.qihoo360.mobilesafe.common.ui.topview.CommonTopViewC;
import com.qihoo360.mobilesafe.env.CleanWXApp;
import com.qihoo360.mobilesafe.opti.view.AIClearActivity;
import com.qihoo360.mobilesafe.opti.view.DetailSingleActivity;
import com.qihoo360.mobilesafe.opti.view.DetailTabActivity;
import com.qihoo360.mobilesafe.opti.voiceplay.view.VoicePlayMainActivity;
import com.qihoo360.mobilesafe.opti.weixin.ui.WeixinClearActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ZenleTraFragment extends BaseFragment implements ZenleTraView, CommonTreeView.OnTreeItemListener {
    /**
     * Shared by all instances. onCreate resets it to 0, onCleanFinished adds each cleaned size,
     * and showCleanedSizeTip shows it only while it is above 0.
     */
    public static long totalCleaned;
    private static final String tag = ZenleTraFragment.class.getSimpleName();
    public static volatile boolean sInitialized = false;
    /**
     * Created in onCreate, so it is null before then. Most callbacks dereference it without a
     * check, while onDestroy, onResume and the clean button listener test for null first.
     */
    public ZenleTraPresenter presenter;
    private Context appContext;
    private View loadingView;
    private CommonTopViewB sizeTopView;
    private CommonTopViewC emptyTopView;
    private String title;
    private CommonTitleBar2 titleBar;
    private CommonDialog confirmDialog;
    private LoadingDialog loadingDialog;
    /**
     * Set only by openAppDetailSettings. PackageRestartedReceiver reads it through
     * getTargetPackage to match the restarted package.
     */
    private String targetPackage;
    /**
     * Holds the receiver while it is registered on appContext. The receiver clears it after
     * unregistering itself, and onDestroy clears it after unregistering.
     */
    private ZenleTraFragment.PackageRestartedReceiver packageReceiver;
    private TipPopup closeTip;
    /**
     * The cache tree holds the id -1 category and its children, the recommend tree holds the AI
     * scan result, and the list tree holds the filtered category list; onCategoryListLoaded
     * replaces all three roots.
     */
    private TreeController cacheTree;
    private TreeController recommendTree;
    private TreeController listTree;
    private CommonBtnRowA1 cleanButtonRow;
    private CardView cacheCard;
    private CardView tempCard;
    private CardView recommendCard;
    private CardView listCard;
    private LinearLayout topCardContainer;
    /**
     * Written and read only through the static setCardIndex and getCardIndex accessors.
     */
    private int cardIndex;
    /**
     * The size the clean button passes to presenter.clean. It changes only when updateCleanButton
     * sees a ready presenter and a positive size, so it starts at 0 and otherwise keeps its last
     * value.
     */
    private long cachedSize;
    private FrameLayout adContainer;
    /**
     * Stays -1 when there are no arguments. Checks then take whichever branch does not match the
     * tested value: the == 1 checks in onCreate take their else branch, while the == 0 title check
     * takes its other branch.
     */
    public int moduleType = -1;
    /**
     * Set to true when onCleanFinished opens the result page rather than showing a toast.
     */
    public boolean resultShown = false;
    public int pageState = 0;
    /**
     * True when storage permission was missing at onCreate. onResume also sets it when data access
     * is missing, and clears it only when it starts the scan.
     */
    private boolean needPermissionCheck = false;

    public static int getModuleType(ZenleTraFragment fragment) {
        return fragment.moduleType;
    }

    /**
     * Returns the stored index so a caller can assign and use the value in one expression.
     */
    public static int setCardIndex(ZenleTraFragment fragment, int index) {
        fragment.cardIndex = index;
        return index;
    }

    public static Context getContext(ZenleTraFragment fragment) {
        return fragment.appContext;
    }

    /**
     * Passes the AI category type and the module type to AIClearActivity; bindAiRow calls this for
     * types 0 and 1.
     */
    public static void openAiClear(ZenleTraFragment fragment, int categoryType) {
        Intent intent = new Intent(fragment.appContext, AIClearActivity.class);
        intent.putExtra("extra_ai_category_type", categoryType);
        intent.putExtra("extra_module_type", fragment.moduleType);
        UiUtils.startActivity(fragment.getActivity(), intent);
    }

    /**
     * Puts the top view into its cleaning state with a 0 B reading. It then schedules two steps:
     * ResetProgressRunnable at 500 ms, and DelayedStatusRunnable at 1500 ms, which restores the
     * status text and triggers a rescan.
     */
    public static void resetCurrentState(ZenleTraFragment fragment) {
        fragment.sizeTopView.setNumber("0");
        fragment.sizeTopView.setUnit("B");
        fragment.sizeTopView.setRightText(fragment.appContext.getString(com.kwad.sdk.R.color.ksad_black_alpha35));
        fragment.showCleaningView();
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread. Both delays count from the same moment.
        new Handler().postDelayed(new ResetProgressRunnable(fragment), 500L);
        new Handler().postDelayed(new DelayedStatusRunnable(fragment), 1500L);
    }

    /**
     * The category id extra carries whatever value the caller passes; bindAiRow passes its AI
     * type, 200 or 201, here.
     */
    public static void openDetailTab(ZenleTraFragment fragment, int categoryId) {
        Intent intent = new Intent(fragment.appContext, DetailTabActivity.class);
        intent.putExtra("extra_category_id", categoryId);
        intent.putExtra("extra_module_type", fragment.moduleType);
        UiUtils.startActivity(fragment.getActivity(), intent);
    }

    public static long getCachedSize(ZenleTraFragment fragment) {
        return fragment.cachedSize;
    }

    public static CommonTopViewB getSizeTopView(ZenleTraFragment fragment) {
        return fragment.sizeTopView;
    }

    public static CommonTitleBar2 getTitleBar(ZenleTraFragment fragment) {
        return fragment.titleBar;
    }

    // Opens the target app's details page and waits for it to be force-stopped.
    public static void openAppDetailSettings(ZenleTraFragment fragment) {
        // The decoded value serves two purposes: it is the package in the settings URI below, and
        // it is the name PackageRestartedReceiver compares against.
        fragment.targetPackage = new String(Base64.decode("Y29tLnRlbmNlbnQubW0=\n", Base64.DEFAULT));
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_RESTARTED");
        // The restart broadcast carries a package: URI as its data, and a filter with no data
        // scheme matches only intents without data, so the receiver needs this scheme to fire.
        filter.addDataScheme("package");
        // Only one receiver is registered at a time. Later calls reuse it until the receiver
        // clears the field after a matching broadcast, or onDestroy unregisters it.
        if (fragment.packageReceiver == null) {
            ZenleTraFragment.PackageRestartedReceiver receiver = fragment.packageReceiver = new ZenleTraFragment.PackageRestartedReceiver(fragment);
            fragment.appContext.registerReceiver(receiver, filter);
        }
        String packageName = fragment.targetPackage;
        Intent intent = new Intent();
        // The flag is required because the start goes through the application context, not an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", packageName, null));
        // A failure to open the settings page is ignored; the receiver stays registered and the
        // tip is still scheduled.
        try {
            fragment.appContext.startActivity(intent);
        } catch (Exception e) {
        }
        // Posted to the main looper after 500 ms, so SettingsTipRunnable runs after the settings
        // page has been asked to open.
        new Handler(Looper.getMainLooper()).postDelayed(new SettingsTipRunnable(fragment), 500L);
    }

    public static int getCardIndex(ZenleTraFragment fragment) {
        return fragment.cardIndex;
    }

    public static LinearLayout getTopCardContainer(ZenleTraFragment fragment) {
        return fragment.topCardContainer;
    }

    /**
     * Builds a fresh TipPopup on each call and keeps it in closeTip, so dismissCloseTip only
     * reaches the latest one.
     */
    public static void showCloseTip(ZenleTraFragment fragment) {
        fragment.closeTip = new TipPopup(fragment.appContext, "");
        View view = View.inflate(fragment.appContext, 2130903093, null);
        view.setBackgroundResource(2130837943);
        TextView textView = view.findViewById(2131427583);
        fragment.closeTip.duration = 10000;
        String romVersion = RomUtils.getRomVersion();
        String string = fragment.appContext.getString(com.ennui.gtsessay.R.color.ms8v);
        int offset;
        int gravity;
        // ROM versions "V5" and "V6" (case-insensitive) get the tip at the bottom (80 dp offset).
        // All others get it at the top (100 dp offset).
        if (!romVersion.equalsIgnoreCase("V5") && !romVersion.equalsIgnoreCase("V6")) {
            offset = ViewUtils.dp2px(fragment.appContext, 100.0F);
            gravity = Gravity.TOP;
        } else {
            offset = ViewUtils.dp2px(fragment.appContext, 80.0F);
            gravity = Gravity.BOTTOM;
        }
        fragment.closeTip.setGravity(gravity, offset);
        fragment.closeTip.contentView = view;
        fragment.closeTip.show();
        try {
            // The text is set after show, on the view the popup already holds. Errors from
            // Html.fromHtml or setText are ignored and leave the text view as inflated.
            textView.setText(Html.fromHtml(string));
        } catch (Exception e) {
        }
    }

    public static boolean checkAlive(ZenleTraFragment fragment) {
        return fragment.isAlive();
    }

    public static String getTargetPackage(ZenleTraFragment fragment) {
        return fragment.targetPackage;
    }

    public static ZenleTraFragment.PackageRestartedReceiver getPackageReceiver(ZenleTraFragment fragment) {
        return fragment.packageReceiver;
    }

    /**
     * Always returns null, so callers can use it where a receiver value is expected after
     * clearing.
     */
    public static ZenleTraFragment.PackageRestartedReceiver clearPackageReceiver(ZenleTraFragment fragment) {
        fragment.packageReceiver = null;
        return null;
    }

    public static FrameLayout getAdContainer(ZenleTraFragment fragment) {
        return fragment.adContainer;
    }

    /**
     * Writes the same formatted total to both top views so whichever one is visible shows it. When
     * the total is 0, neither view changes.
     */
    private void showCleanedSizeTip() {
        if (isAlive()) {
            if (totalCleaned > 0L) {
                String string = getString(com.kwad.sdk.R.color.ksad_black_alpha50, ViewUtils.formatSize(totalCleaned));
                this.sizeTopView.setBottomTextCenter(string);
                this.emptyTopView.setBottomText(string);
            }
        }
    }

    /**
     * Posts the dismiss runnable to the anchor's queue instead of running it, so dismissal happens
     * after pending work on that thread. Called from onStart and onDetach.
     */
    private void dismissCloseTip() {
        TipPopup tip = this.closeTip;
        if (tip != null) {
            tip.anchor.post(tip.dismissRunnable);
        }
    }

    /**
     * Switches to the empty view only when size is 0 or less and the presenter reports the scan
     * complete. A 0 that arrives while scanning still shows the size view with the split value.
     */
    @Override
    public final void onSizeUpdated(long size) {
        if (isAlive()) {
            if (size <= 0L && this.presenter.isScanComplete()) {
                this.sizeTopView.setVisibility(View.GONE);
                this.emptyTopView.setVisibility(View.VISIBLE);
                this.emptyTopView.setImageViewIcon(CleanWXApp.isSkinEnabled() ? 2130837946 : 2130837945);
                this.emptyTopView.setText(this.appContext.getString(com.kwad.sdk.R.color.ksad_default_dialog_bg_color));
            } else {
                this.sizeTopView.setVisibility(View.VISIBLE);
                // splitSize returns the number text at index 0 and the unit at index 1, which go
                // into separate fields.
                String[] parts = ViewUtils.splitSize(size);
                this.sizeTopView.setNumber(parts[0]);
                this.sizeTopView.setUnit(parts[1]);
                this.sizeTopView.setRightText(this.appContext.getString(com.kwad.sdk.R.color.ksad_black_alpha35));
                this.emptyTopView.setVisibility(View.GONE);
            }
            // Runs in both branches, so the list card is shown after any size update.
            setListCardVisible(true);
        }
    }

    /**
     * Fills one AI recommendation row for type 0, 1, 200 or 201, each with its own size getter,
     * readiness check, title and icon. While that kind is not ready, the button shows the ss label
     * and is disabled. Once ready, the button is enabled and labelled to3x, or the other label
     * when the size is above 0. Example: type 200 with isBigFileReady true and size 0 gives an
     * enabled to3x button. Any other type leaves title, icon and button untouched and shows a size
     * of 0.
     */
    public final void bindAiRow(Context hostContext, CommonListRowB3 row, CleanStatus.AiScanResult result, int type) {
        int buttonText = com.ennui.gtsessay.R.color.to3x;
        long size = 0L;
        if (type != 0) {
            if (type != 1) {
                if (type != 200) {
                    if (type == 201) {
                        size = result.getOldFileSize();
                        row.setUIFirstLineText(com.ennui.gtsessay.R.color.ra8v);
                        row.setUILeftImageResource(CleanWXApp.isSkinEnabled() ? 2130837700 : 2130837699);
                        if (!this.presenter.isOldFileReady()) {
                            row.setUIRightButtonText(com.ennui.gtsessay.R.color.ss);
                            row.setUIRightButtonEnable(false);
                        } else {
                            if (size > 0L) {
                                buttonText = com.kwad.sdk.R.color.bright_foreground_inverse_material_dark;
                            }
                            row.setUIRightButtonText(buttonText);
                            row.setUIRightButtonEnable(true);
                        }
                    }
                } else {
                    size = result.getBigFileSize();
                    row.setUIFirstLineText(com.kwad.sdk.R.color.bright_foreground_material_light);
                    row.setUILeftImageResource(CleanWXApp.isSkinEnabled() ? 2130837698 : 2130837697);
                    if (!this.presenter.isBigFileReady()) {
                        row.setUIRightButtonText(com.ennui.gtsessay.R.color.ss);
                        row.setUIRightButtonEnable(false);
                    } else {
                        if (size > 0L) {
                            buttonText = com.kwad.sdk.R.color.bright_foreground_inverse_material_dark;
                        }
                        row.setUIRightButtonText(buttonText);
                        row.setUIRightButtonEnable(true);
                    }
                }
            } else {
                size = result.getImageSize();
                row.setUIFirstLineText(com.kwad.sdk.R.color.button_material_dark);
                row.setUILeftImageResource(CleanWXApp.isSkinEnabled() ? 2130837702 : 2130837701);
                if (!this.presenter.isImageReady()) {
                    row.setUIRightButtonText(com.ennui.gtsessay.R.color.ss);
                    row.setUIRightButtonEnable(false);
                } else {
                    if (size > 0L) {
                        buttonText = com.kwad.sdk.R.color.bright_foreground_inverse_material_dark;
                    }
                    row.setUIRightButtonText(buttonText);
                    row.setUIRightButtonEnable(true);
                }
            }
        } else {
            size = result.getVideoSize();
            row.setUIFirstLineText(com.kwad.sdk.R.color.button_material_light);
            row.setUILeftImageResource(CleanWXApp.isSkinEnabled() ? 2130837704 : 2130837703);
            if (!this.presenter.isVideoReady()) {
                row.setUIRightButtonText(com.ennui.gtsessay.R.color.ss);
                row.setUIRightButtonEnable(false);
            } else {
                if (size > 0L) {
                    buttonText = com.kwad.sdk.R.color.bright_foreground_inverse_material_dark;
                }
                row.setUIRightButtonText(buttonText);
                row.setUIRightButtonEnable(true);
            }
        }
        // Set after the branches, so every type, including unknown ones, shows a size line.
        row.setUISecondLineText(ViewUtils.formatSize(size));
        // One listener serves both the row and its button. The button is disabled while not ready,
        // but row taps still reach the toast path. Types 0 and 1 open AIClearActivity; 200 and 201
        // open DetailTabActivity with the type as category id. Types 1, 200 and 201 log their
        // event only in module 0, and type 0 logs in either module.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public final void onClick(View view) {
                if (type == 0) {
                    Stats.logEvent((ZenleTraFragment.getModuleType(ZenleTraFragment.this) == 1 ? Stats.Event.QQ_RECOMMEND_VIDEO_CLICK : Stats.Event.WX_RECOMMEND_VIDEO_CLICK).key);
                    if (!ZenleTraFragment.this.presenter.isVideoReady()) {
                        UiUtils.showToast(hostContext, hostContext.getString(com.kwad.sdk.R.color.ksad_black_6c), Toast.LENGTH_LONG);
                    } else {
                        ZenleTraFragment.openAiClear(ZenleTraFragment.this, type);
                    }
                } else if (type != 1) {
                    if (type == 200) {
                        if (ZenleTraFragment.getModuleType(ZenleTraFragment.this) == 0) {
                            Stats.logEvent(Stats.Event.WX_RECOMMEND_SIZE_BIG_CARD_CLICK.key);
                        }
                        if (!ZenleTraFragment.this.presenter.isBigFileReady()) {
                            UiUtils.showToast(hostContext, hostContext.getString(com.kwad.sdk.R.color.ksad_black_6c), Toast.LENGTH_LONG);
                        } else {
                            ZenleTraFragment.openDetailTab(ZenleTraFragment.this, type);
                        }
                    } else if (type == 201) {
                        if (ZenleTraFragment.getModuleType(ZenleTraFragment.this) == 0) {
                            Stats.logEvent(Stats.Event.WX_RECOMMEND_TIME_OLD_CARD_CLICK.key);
                        }
                        if (!ZenleTraFragment.this.presenter.isOldFileReady()) {
                            UiUtils.showToast(hostContext, hostContext.getString(com.kwad.sdk.R.color.ksad_black_6c), Toast.LENGTH_LONG);
                        } else {
                            ZenleTraFragment.openDetailTab(ZenleTraFragment.this, type);
                        }
                    }
                } else {
                    if (ZenleTraFragment.getModuleType(ZenleTraFragment.this) == 0) {
                        Stats.logEvent(Stats.Event.WX_RECOMMAND_PICTURE_CLICK.key);
                    }
                    if (!ZenleTraFragment.this.presenter.isImageReady()) {
                        UiUtils.showToast(hostContext, hostContext.getString(com.kwad.sdk.R.color.ksad_black_6c), Toast.LENGTH_LONG);
                    } else {
                        ZenleTraFragment.openAiClear(ZenleTraFragment.this, type);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };
        row.setUIRowClickListener(listener);
        row.setUIRightButtonClickListener(listener);
    }

    /**
     * Prunes children whose size is 0 or less from both the category's own child list and the
     * cache tree, then updates the parent row and refreshes. Iterator.remove avoids a
     * ConcurrentModificationException during the loop, and the passed category's list is itself
     * changed. A null category is ignored.
     */
    @Override
    public final void onCategoryUpdated(CategoryInfo categoryInfo) {
        if (categoryInfo != null) {
            Iterator<CategoryInfo> it = categoryInfo.children.iterator();
            while (it.hasNext()) {
                CategoryInfo next = it.next();
                if (next.size <= 0L) {
                    it.remove();
                    this.cacheTree.removeItem(next);
                }
            }
            this.cacheTree.updateItem(categoryInfo);
            this.cacheTree.refresh();
        }
    }

    /**
     * Chooses the screen by the category's shape. With skin mode off, module 0 and id 10 open
     * VoicePlayMainActivity. A category with a null children list opens DetailSingleActivity, and
     * one with children opens DetailTabActivity. Both detail screens also receive the click type.
     */
    @Override
    public final void openCategoryDetail(CategoryInfo categoryInfo, int clickType) {
        if (categoryInfo != null && isAlive()) {
            if (!CleanWXApp.isSkinEnabled() && this.moduleType == 0 && categoryInfo.id == 10) {
                Intent intent = new Intent(getActivity(), VoicePlayMainActivity.class);
                intent.putExtra("extra_module_type", this.moduleType);
                intent.putExtra("extra_category_id", categoryInfo.id);
                UiUtils.startActivity(getActivity(), intent, VoicePlayMainActivity.class);
            } else {
                Intent intent;
                HostActivity activity;
                Class activityClass;
                if (categoryInfo.children == null) {
                    intent = new Intent(getActivity(), DetailSingleActivity.class);
                    intent.putExtra("extra_module_type", this.moduleType);
                    intent.putExtra("extra_category_id", categoryInfo.id);
                    intent.putExtra("extra_click_type", clickType);
                    activity = (HostActivity) getActivity();
                    activityClass = DetailSingleActivity.class;
                } else {
                    intent = new Intent(getActivity(), DetailTabActivity.class);
                    intent.putExtra("extra_module_type", this.moduleType);
                    intent.putExtra("extra_category_id", categoryInfo.id);
                    intent.putExtra("extra_click_type", clickType);
                    activity = (HostActivity) getActivity();
                    activityClass = DetailTabActivity.class;
                }
                UiUtils.startActivity(activity, intent, activityClass);
            }
        }
    }

    /**
     * Passes the item to all three trees; onItemRemoved mirrors this for removals.
     */
    @Override
    public final void onItemAdded(Object obj) {
        if (isAlive()) {
            this.cacheTree.updateItem(obj);
            this.recommendTree.updateItem(obj);
            this.listTree.updateItem(obj);
        }
    }

    /**
     * Rebuilds all three trees from fresh roots on each call, so earlier nodes are discarded. The
     * AI result, when present, becomes the only node under the recommend root. The cache root gets
     * the first category only when its id is -1, with that category's children as subnodes.
     */
    @Override
    public final void onCategoryListLoaded(List<CategoryInfo> list, CleanStatus.AiScanResult aiResult) {
        if (isAlive()) {
            TreeNode cacheRoot = TreeNode.createRoot();
            TreeNode aiRoot = TreeNode.createRoot();
            TreeNode listRoot = TreeNode.createRoot();
            if (aiResult != null) {
                new TreeNode(aiRoot, aiResult, false);
                // The shown flag lives in the AiCardState singleton and is not reset here, so the
                // show count and event fire once for that instance, not once per load.
                AiCardState cardState = AiCardState.getInstance();
                if (!cardState.shown) {
                    Stats.logCount(Stats.Counter.AI_CARD_SHOW.key);
                    Stats.logEvent((this.moduleType == 1 ? Stats.Event.CLEAN_MASTER_QQ_AI_CLEAR_SHOW : Stats.Event.CLEAN_MASTER_WX_AI_CLEAR_SHOW).key);
                    cardState.shown = true;
                }
            }
            if (list != null && list.size() > 0) {
                if (list.get(0).id == -1) {
                    CategoryInfo categoryInfo = list.get(0);
                    TreeNode cacheNode = new TreeNode(cacheRoot, categoryInfo, false);
                    Iterator<CategoryInfo> it = categoryInfo.children.iterator();
                    while (it.hasNext()) {
                        new TreeNode(cacheNode, it.next(), false);
                    }
                }
                ArrayList<CategoryInfo> arrayList = new ArrayList<>();
                CategoryInfo pinnedInfo = null;
                for (CategoryInfo info : list) {
                    int id = info.id;
                    // Skips id -1, which the cache tree already uses. In module 0 it also skips
                    // categories 6, 10, 29 and 2 when their size is 0; other ids, and any id in
                    // other modules, stay even at size 0. Example: module 0, id 10, size 0 is
                    // dropped; module 0, id 10, size 5 stays; module 1, id 10, size 0 stays.
                    if (id != -1 && (info.size != 0L || this.moduleType != 0 || id != 6 && id != 10 && id != 29 && id != 2)) {
                        // One category per module is always moved to the top of the list.
                        if (this.moduleType == 0 && id == 36 || this.moduleType == 1 && id == 19) {
                            // The pinned entry is held back and inserted at index 0 after the
                            // loop. If several entries match, each replaces the previous one and
                            // only the last is inserted.
                            pinnedInfo = info;
                            continue;
                        }
                        arrayList.add(info);
                    }
                }
                if (pinnedInfo != null) {
                    arrayList.add(0, pinnedInfo);
                }
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    new TreeNode(listRoot, arrayList.get(i), false);
                }
                if (arrayList.size() > 0) {
                    this.listCard.setVisibility(View.VISIBLE);
                }
            }
            // Roots are set even when list is null or empty, which leaves the cache and list trees
            // with empty roots.
            this.cacheTree.setRoot(cacheRoot);
            this.recommendTree.setRoot(aiRoot);
            this.listTree.setRoot(listRoot);
            setListCardVisible(true);
        }
    }

    /**
     * Tree callback without a click type; -1 is passed on to handleCategoryClick.
     */
    @Override
    public final boolean onItemClick(TreeNode node) {
        return onItemClick(node, -1);
    }

    /**
     * Returns true only when the fragment is alive and the presenter is not ready, and the click
     * is still handled first. A non-clickable category shows a toast, and a clickable one goes to
     * the presenter. An AI result opens AIClearActivity without a readiness check. Other node data
     * only reaches the readiness check.
     */
    public final boolean onItemClick(TreeNode node, int clickType) {
        boolean alive = isAlive();
        boolean notReady = false;
        if (alive) {
            Object data = node.data;
            if (data instanceof CategoryInfo) {
                CategoryInfo categoryInfo = (CategoryInfo) data;
                if (!categoryInfo.clickable) {
                    UiUtils.showToast(this.appContext, this.appContext.getString(com.kwad.sdk.R.color.ksad_black_6c), Toast.LENGTH_LONG);
                } else {
                    this.presenter.handleCategoryClick(categoryInfo, clickType);
                }
            } else if (data instanceof CleanStatus.AiScanResult) {
                Stats.logEvent((this.moduleType == 1 ? Stats.Event.CLEAN_MASTER_QQ_AI_CLEAR_DETAIL : Stats.Event.CLEAN_MASTER_WX_AI_CLEAR_DETAIL).key);
                Intent intent = new Intent(getActivity(), AIClearActivity.class);
                intent.putExtra("extra_module_type", this.moduleType);
                UiUtils.startActivity(getActivity(), intent, AIClearActivity.class);
            }
            if (!this.presenter.isReady()) {
                notReady = true;
            }
        }
        return notReady;
    }

    /**
     * Each show creates a new dialog that is not cancelable, so back presses cannot close it.
     * Hiding dismisses the dialog created last and clears the field.
     */
    @Override
    public final void showLoadingDialog(boolean show) {
        if (isAlive()) {
            if (show) {
                (this.loadingDialog = new LoadingDialog(getActivity(), DialogStyle.Theme.DEFAULT))
                        .setTitle(this.moduleType == 0 ? com.ennui.gtsessay.R.color.agty : com.ennui.gtsessay.R.color.agm_);
                this.loadingDialog.setMessage(com.ennui.gtsessay.R.color.to2r);
                this.loadingDialog.setCancelable(false);
                UiUtils.showDialog(this.loadingDialog);
            } else {
                UiUtils.dismissDialog(this.loadingDialog);
                this.loadingDialog = null;
            }
        }
    }

    /**
     * Has three outcomes. If the presenter is not ready, the button shows the ss label and keeps
     * its enabled state. If ready with a positive size, it stores the size in cachedSize, enables
     * the button and labels it zs plus the formatted size. If ready with 0 or less, it disables
     * the button, shows zs alone and keeps the old cachedSize. Example: ready with size 2048
     * stores 2048 and appends formatSize(2048).
     */
    @Override
    public final void updateCleanButton(long size) {
        if (isAlive()) {
            String string;
            if (this.presenter.isReady()) {
                if (size > 0L) {
                    this.cachedSize = size;
                    this.cleanButtonRow.setUILeftButtonEnabled(true);
                    // A styling error ends the method early; the button is already enabled, but
                    // its text may not be updated.
                    try {
                        this.cleanButtonRow.setUILeftButtonText(this.appContext.getString(com.ennui.gtsessay.R.color.zs) + ViewUtils.formatSize(size));
                        this.cleanButtonRow.setUILeftButtonBackgroundDrawable(ThemeUtils.alphaDrawable(121, getResources().getDrawable(2130837804)));
                        this.cleanButtonRow.setUILeftButtonTextColorStateList(ThemeUtils.themedColorStateList(getResources().getColorStateList(2131296485)));
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
                this.cleanButtonRow.setUILeftButtonEnabled(false);
                string = this.appContext.getString(com.ennui.gtsessay.R.color.zs);
            } else {
                string = this.appContext.getString(com.ennui.gtsessay.R.color.ss);
            }
            this.cleanButtonRow.setUILeftButtonText(string);
        }
    }

    @Override
    public final void onItemOpened(TreeNode node) {
        logCacheListOpened(node);
    }

    @Override
    public final void onItemRemoved(Object obj) {
        if (isAlive()) {
            this.cacheTree.removeItem(obj);
            this.recommendTree.removeItem(obj);
            this.listTree.removeItem(obj);
        }
    }

    /**
     * Shows or hides the cache card and logs its show event. Then, when CacheCardConfig is
     * enabled, its type is not 5 and the presenter is ready, it records the visibility under i_c_f
     * and requests card 4070. The style is 4 when visible and 5 when hidden. onCreateView calls
     * this with true, using the presenter made in onCreate.
     */
    @Override
    public final void setCacheCardVisible(boolean visible) {
        FrameLayout card = this.cacheCard;
        if (card != null) {
            card.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (visible) {
            Stats.logEvent((this.moduleType == 1 ? Stats.Event.QQ_CACHE_CARD_SHOW : Stats.Event.WX_CACHE_CARD_SHOW).key);
        }
        if (CacheCardConfig.isEnabled()) {
            int cardType = CacheCardConfig.getType();
            int style = 5;
            if (cardType != 5 && this.presenter.isReady()) {
                CardOptions.put(this.appContext, "i_c_f", visible ? 1L : 0L);
                String options = CardOptions.toJson(this.appContext);
                Bundle bundle = new Bundle();
                bundle.putString("option_json_obj", options);
                bundle.putBoolean("option_preload_img", true);
                CardManager.getInstance();
                if (visible) {
                    style = 4;
                }
                CardService.Callback callback = new CardService.Callback() {
                    @Override
                    public final void onCardReady(int cardId) {
                        if (!UiUtils.isFinishing(ZenleTraFragment.this.getActivity())) {
                            CardManager.getInstance();
                            View view = CardManager.getCardView(cardId);
                            if (view != null) {
                                // The Integer tag equals the boxed cardId passed to
                                // findViewWithTag, which lets a later null view tell whether this
                                // card was already added to the container.
                                view.setTag(Integer.valueOf(cardId));
                                TaskExecutors.getDefault().execute(new ShowRecommendCardRunnable(ZenleTraFragment.this, cardId, view), "show clean wx recommend card");
                            } else if (view == null && ZenleTraFragment.getTopCardContainer(ZenleTraFragment.this).findViewWithTag(cardId) == null) {
                                TaskExecutors.getDefault().execute(new HideRecommendCardRunnable(ZenleTraFragment.this), "gone recommend card");
                            }
                        }
                    }
                };
                try {
                    // Any exception, including one from getting the service, is ignored and leaves
                    // the card area as it is.
                    CardManager.serviceRef.get().requestCard(4070, style, bundle, callback);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Opens the internal storage stats screen for the module's package when storage stats are
     * enabled and allowed. Because the method returns inside the try, the dialog below appears
     * only when that is disabled or starting the activity throws.
     */
    @Override
    public final void showStorageDetail() {
        if (CleanWXApp.isStorageStatsEnabled() && UiUtils.canShowStorageStats(getActivity())) {
            try {
                Intent intent = new Intent();
                intent.putExtra("packageName", this.moduleType == 1 ? "com.tencent.mobileqq" : "com.tencent.mm");
                intent.setComponent(new ComponentName(getActivity().getPackageName(),
                        "com.qihoo360.mobilesafe.opti.usage.view.StorageStatsDetailActivity"));
                startActivity(intent);
                return;
            } catch (Throwable e) {
            }
        }
        MessageDialog dialog = new MessageDialog(getActivity(), DialogStyle.Theme.DEFAULT, DialogStyle.Buttons.TWO);
        dialog.enableTitle();
        dialog.setContent(Html.fromHtml(getString(com.ennui.gtsessay.R.color.agre)), Gravity.LEFT);
        dialog.setTitle(com.ennui.gtsessay.R.color.ag9y);
        dialog.setLeftButtonText(com.ennui.gtsessay.R.color.to7z);
        dialog.setLeftButtonListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public final void onClick(View view) {
                UiUtils.dismissDialog(dialog);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        dialog.setRightButtonText(com.ennui.gtsessay.R.color.agvk);
        dialog.setRightButtonListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public final void onClick(View view) {
                // isRepeatClick drops rapid repeats so the settings page is not opened twice.
                if (!UiUtils.isRepeatClick()) {
                    UiUtils.dismissDialog(dialog);
                    Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    settingsIntent.setData(Uri.parse("package:"
                            + (ZenleTraFragment.getModuleType(ZenleTraFragment.this) == 1 ? "com.tencent.mobileqq" : "com.tencent.mm")));
                    UiUtils.startActivity(ZenleTraFragment.this.getActivity(), settingsIntent);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        UiUtils.showDialog(dialog);
    }

    /**
     * Adds size to the shared total and shows the total tip only once the scan is complete. The
     * result page is used when ResultSwitch is on, the fragment is resumed, and either the version
     * code is at least 10000 or results are enabled for this module. Otherwise a short toast
     * reports the size.
     */
    @Override
    public final void onCleanFinished(long size) {
        if (isAlive()) {
            totalCleaned += size;
            if (this.presenter.isScanComplete()) {
                showCleanedSizeTip();
            }
            if (ResultSwitch.isEnabled() && isResumed() && (CleanResultHelper.getVersionCode() >= 10000 || CleanResultHelper.isResultEnabled(this.moduleType))) {
                CleanResultHelper.showResultPage(getActivity(), this.moduleType, this.title, size);
                this.resultShown = true;
            } else {
                UiUtils.showToast(this.appContext, getString(com.ennui.gtsessay.R.color.mslx, ViewUtils.formatSize(size)), Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public final void onItemCollapsed(TreeNode node) {
        logCacheListCollapsed(node);
    }

    @Override
    public final void setTempCardVisible(boolean visible) {
        FrameLayout card = this.tempCard;
        if (card != null) {
            card.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Switches to the cleaning state. It shows the loading view, hides both top views, all four
     * cards, the clean button and the first title icon, and starts the shimmer. The status text
     * differs in lite mode.
     */
    @Override
    public final void showCleaningView() {
        if (isAlive()) {
            this.loadingView.setVisibility(View.VISIBLE);
            this.sizeTopView.setVisibility(View.GONE);
            this.sizeTopView.setBottomTextCenter(this.appContext.getString(CleanWXApp.isLiteMode()
                    ? com.kwad.sdk.R.color.ksad_default_shake_btn_bg_color : com.ennui.gtsessay.R.color.ra1h));
            // The gradient is rebuilt on every call, but the animator is created once and reused,
            // so the width captured at creation stays fixed. The sweep runs from -180 dp to width
            // + 180 dp over 2000 ms, linearly, repeating forever. For example, at 3 px per dp with
            // a 1080 px width, it runs from -540 px to 1620 px.
            if (this.sizeTopView.contentLayout.getBackground() instanceof ShimmerDrawable) {
                // Starts the sweeping highlight over the top view while cleaning.
                ShimmerDrawable background = (ShimmerDrawable) this.sizeTopView.contentLayout.getBackground();
                background.running = true;
                background.gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{background.baseColor, background.highlightColor, background.baseColor});
                if (background.animator == null) {
                    background.animator = ValueAnimator.ofInt(new int[]{-ViewUtils.dp2px(background.context, 180.0F),
                            background.width + ViewUtils.dp2px(background.context, 180.0F)});
                    background.animator.setDuration(2000L);
                    background.animator.setInterpolator(new LinearInterpolator());
                    background.animator.setRepeatCount(ValueAnimator.INFINITE);
                    background.animator.setRepeatMode(ValueAnimator.RESTART);
                    background.animator.addUpdateListener(new ShimmerUpdateListener(background));
                }
                background.animator.start();
            }
            this.emptyTopView.setVisibility(View.GONE);
            this.cleanButtonRow.setVisibility(View.GONE);
            this.titleBar.setRightIcon1Visible(false);
            this.cacheCard.setVisibility(View.GONE);
            this.tempCard.setVisibility(View.GONE);
            this.recommendCard.setVisibility(View.GONE);
            this.listCard.setVisibility(View.GONE);
        }
    }

    /**
     * Only refreshes the three trees; their roots and items stay as they are.
     */
    @Override
    public final void clearTrees() {
        if (isAlive()) {
            this.cacheTree.refresh();
            this.recommendTree.refresh();
            this.listTree.refresh();
        }
    }

    /**
     * Id -1 marks the cache parent category built in onCategoryListLoaded, so only opening that
     * node logs an event.
     */
    public final void logCacheListOpened(TreeNode node) {
        Object data = node.data;
        if (data instanceof CategoryInfo && ((CategoryInfo) data).id == -1) {
            Stats.logEvent((this.moduleType == 1 ? Stats.Event.QQ_CACHE_OPEN_LIST : Stats.Event.WX_CACHE_OPEN_LIST).key);
        }
    }

    @Override
    public final void setListCardVisible(boolean visible) {
        FrameLayout card = this.listCard;
        if (card != null) {
            card.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void showScanResultView() {
        if (isAlive()) {
            this.loadingView.setVisibility(View.GONE);
            this.emptyTopView.setVisibility(View.GONE);
            this.sizeTopView.setVisibility(View.VISIBLE);
            this.cleanButtonRow.setVisibility(View.VISIBLE);
            this.listCard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Logs only in module 0, after the scan completes, and only for the id -1 cache node.
     */
    public final void logCacheListCollapsed(TreeNode node) {
        if (isAlive() && this.presenter.isScanComplete() && this.moduleType == 0) {
            Object data = node.data;
            if (data instanceof CategoryInfo && ((CategoryInfo) data).id == -1) {
                Stats.logEvent(Stats.Event.CLEAN_MASTER_WX_COLLAPSE_TRASH_CACHE_COUNT.key);
            }
        }
    }

    /**
     * Uses two different state sets. Loading stops when the cache and AI states are each IDLE or
     * SCANNED and the presenter is ready with its deep scan complete. The title icon shows when
     * both states are IDLE or CLEANED. Example: cache SCANNED with AI IDLE can stop loading but
     * leaves the icon hidden. The confirm dialog is dismissed on each call.
     */
    @Override
    public final void refreshButtons() {
        if (isAlive()) {
            CleanStatus cleanStatus = this.presenter.getStatus();
            boolean aiFinished = true;
            boolean cacheFinished = cleanStatus.cacheState == CleanStatus.State.IDLE || cleanStatus.cacheState == CleanStatus.State.SCANNED;
            if (!(cleanStatus.aiState == CleanStatus.State.IDLE || cleanStatus.aiState == CleanStatus.State.SCANNED)) {
                aiFinished = false;
            }
            if (cacheFinished && aiFinished && this.presenter.isReady() && this.presenter.isDeepScanComplete()) {
                this.sizeTopView.setBottomTextCenter(this.appContext.getString(this.moduleType == 0 ? com.kwad.sdk.R.color.ksad_gray_9c
                        : com.kwad.sdk.R.color.ksad_default_privacy_link_color));
                this.sizeTopView.stopLoading();
            }
            if ((cleanStatus.cacheState == CleanStatus.State.IDLE || cleanStatus.cacheState == CleanStatus.State.CLEANED)
                    && (cleanStatus.aiState == CleanStatus.State.IDLE || cleanStatus.aiState == CleanStatus.State.CLEANED)) {
                this.titleBar.setRightIcon1Visible(true);
            }
            UiUtils.dismissDialog(this.confirmDialog);
        }
    }

    /**
     * Its single right button just closes the dialog; skin mode changes the content text and
     * applies the skin.
     */
    @Override
    public final void showExitDialog() {
        if (isAlive()) {
            CommonDialog dialog = new CommonDialog(getActivity(), DialogStyle.Theme.DEFAULT, DialogStyle.Buttons.ONE);
            dialog.setTitle(com.kwad.sdk.R.color.ksad_play_again_horizontal_bg_light);
            dialog.setContent(Html.fromHtml(this.appContext.getString(CleanWXApp.isSkinEnabled() ? com.kwad.sdk.R.color.ksad_play_again_horizontal_bg
                    : com.kwad.sdk.R.color.ksad_no_title_common_dialog_positivebtn_color)));
            dialog.setRightButtonText(com.kwad.sdk.R.color.ksad_no_title_common_dialog_negativebtn_color);
            if (CleanWXApp.isSkinEnabled()) {
                dialog.applySkin();
            }
            dialog.setRightButtonListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public final void onClick(View view) {
                    UiUtils.dismissDialog(dialog);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            UiUtils.showDialog(dialog);
        }
    }

    /**
     * Logs the show event. The left button just closes the dialog, and the right one logs its own
     * event, closes and calls openAppDetailSettings.
     */
    @Override
    public final void showTempFileDialog() {
        if (isAlive()) {
            Stats.logEvent(Stats.Event.CLEAN_MASTER_WX_SHOW_TEMP_FILE_DIALOG_COUNT.key);
            CommonDialog dialog = new CommonDialog(getActivity());
            dialog.setTitle(this.appContext.getString(com.ennui.gtsessay.R.color.agem));
            dialog.setContent(Html.fromHtml(this.appContext.getString(CleanWXApp.isSkinEnabled() ? com.ennui.gtsessay.R.color.agqh
                    : com.ennui.gtsessay.R.color.ag1h)));
            dialog.setLeftButtonText(this.appContext.getString(com.kwad.sdk.R.color.highlighted_text_material_light));
            dialog.setLeftButtonListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public final void onClick(View view) {
                    UiUtils.dismissDialog(dialog);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            dialog.setRightButtonText(this.appContext.getString(com.ennui.gtsessay.R.color.agwy));
            if (CleanWXApp.isSkinEnabled()) {
                dialog.applySkin();
            }
            dialog.setRightButtonListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public final void onClick(View view) {
                    Stats.logEvent(Stats.Event.CLEAN_MASTER_WX_CLICK_GO_CLOSE_IN_TEMP_FILE_DIALOG_COUNT.key);
                    UiUtils.dismissDialog(dialog);
                    ZenleTraFragment.openAppDetailSettings(ZenleTraFragment.this);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            UiUtils.showDialog(dialog);
        }
    }

    /**
     * Resets the shared cleaned total on each creation, so the total covers this fragment's
     * session. The presenter is created here, before onCreateView, which can use it through
     * setCacheCardVisible. The permission state is recorded now and acted on in onResume.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        totalCleaned = 0L;
        this.appContext = CleanWXApp.getContext();
        if (getArguments() != null) {
            this.moduleType = getArguments().getInt("extra_module_type");
        }
        this.presenter = new ZenleTraPresenterImpl(this, this.moduleType);
        Stats.Counter counter;
        if (this.moduleType == 1) {
            Stats.logEvent(Stats.Event.CLEAN_MASTER_QQ_ENTER_COUNT.key);
            counter = Stats.Counter.MOBILE_SAFE_QQ_ENTER_COUNT;
        } else {
            Stats.logEvent(Stats.Event.CLEAN_MASTER_WX_ENTER_COUNT.key);
            counter = Stats.Counter.MOBILE_SAFE_WX_ENTER_COUNT;
        }
        Stats.logCount(counter.key);
        this.needPermissionCheck = !PermissionUtils.hasStoragePermission(getActivity());
    }

    /**
     * Wires up the title bar, top views, clean button, three trees and four cards, and applies
     * transparent-theme, skin and night-mode styling. The skin color, set after the theme branch,
     * overrides the earlier title bar background. It ends with setCacheCardVisible(true), so the
     * card fields must be looked up first.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(2130903055, viewGroup, false);
        this.titleBar = (CommonTitleBar2) UiUtils.findView(view, 2131427471);
        String titleText = this.title = this.appContext.getString(this.moduleType == 0 ? com.ennui.gtsessay.R.color.agty : com.ennui.gtsessay.R.color.agm_);
        this.titleBar.setTitle(titleText);
        this.titleBar.setOnBackListener(new TitleBackListener(this));
        HostActivity activity = (HostActivity) getActivity();
        int defaultTextColor = Color.WHITE;
        if (activity != null) {
            int backgroundColor;
            if (ThemeUtils.isTransparentTheme()) {
                this.titleBar.setBackIconDrawable(ViewUtils.tintDrawable(getResources().getDrawable(ThemeAttrUtils.resolveResId(getActivity(), 2130772077)), Color.WHITE));
                this.titleBar.setIcon2Drawable(ViewUtils.tintDrawable(getResources().getDrawable(ThemeAttrUtils.resolveResId(getActivity(), 2130772105)), Color.WHITE));
                this.titleBar.setIcon1Drawable(ViewUtils.tintDrawable(getResources().getDrawable(ThemeAttrUtils.resolveResId(getActivity(), 2130772107)), Color.WHITE));
                this.titleBar.setTitleColor(Color.WHITE);
                backgroundColor = ThemeUtils.blendTitleColor(getActivity(), 100,
                        getResources().getColor(ThemeAttrUtils.resolveResId(getActivity(), com.ennui.gtsessay.R.anim.jk)));
            } else {
                this.titleBar.setBackIconDrawable(getResources().getDrawable(ThemeAttrUtils.resolveResId(getActivity(), 2130772077)));
                Drawable drawable;
                if (CleanWXApp.isSkinEnabled()) {
                    drawable = getResources().getDrawable(2130837983);
                } else {
                    drawable = getResources().getDrawable(ThemeAttrUtils.resolveResId(getActivity(), 2130772105));
                }
                this.titleBar.setIcon2Drawable(drawable);
                this.titleBar.setIcon1Drawable(getResources().getDrawable(ThemeAttrUtils.resolveResId(getActivity(), 2130772107)));
                this.titleBar.setTitleColor(getResources()
                        .getColor(ThemeAttrUtils.resolveResId(getActivity(), cn.tongdun.android.R.anim.td_dialog_enter)));
                backgroundColor = getResources().getColor(ThemeAttrUtils.resolveResId(getActivity(), com.ennui.gtsessay.R.anim.jk));
            }
            this.titleBar.setBackgroundColor(backgroundColor);
        }
        this.titleBar.setIcon2OnClickListener(new TitleIcon2ClickListener(this));
        this.titleBar.setIcon1OnClickListener(new TitleIcon1ClickListener(this));
        if (CleanWXApp.isSkinEnabled()) {
            int colorId;
            if (NightModeUtils.isNightMode(getActivity())) {
                colorId = 2131296263;
            } else {
                colorId = 2131296262;
            }
            this.titleBar.setBackgroundColor(getActivity().getResources().getColor(colorId));
        }
        this.loadingView = UiUtils.findView(view, 2131427472);
        this.sizeTopView = (CommonTopViewB) UiUtils.findView(view, 2131427474);
        this.sizeTopView.contentLayout.setBackground(new ShimmerDrawable(this.appContext, getResources().getColor(2131296353), getResources().getColor(2131296354)));
        this.emptyTopView = (CommonTopViewC) UiUtils.findView(view, 2131427475);
        this.adContainer = (FrameLayout) UiUtils.findView(view, 2131427480);
        // The bottom ad loads only when the network is available; otherwise a stats property
        // records the reason.
        if (!NetUtils.isNetworkAvailable(this.appContext)) {
            Stats.logProperty("wx_inner_4088_9", "reason", "net");
        } else {
            Stats.logProperty("wx_inner_4088_9", "type", "load");
            AdListener[] listeners = new AdListener[1];
            AdManager.getInstance().load(new BottomAdListener(this, listeners));
        }
        this.topCardContainer = (LinearLayout) UiUtils.findView(view, 2131427476);
        // Both gradient stops use the same color, so the drawable fills with one color; it is
        // applied only under the transparent theme.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{ThemeUtils.applyAlpha(100, getResources().getColor(2131296353)),
                ThemeUtils.applyAlpha(100, getResources().getColor(2131296353))});
        this.sizeTopView.setBottomTextCenter(this.appContext.getString(this.moduleType == 0 ? com.kwad.sdk.R.color.ksad_gray_9c
                : com.kwad.sdk.R.color.ksad_default_privacy_link_color));
        this.emptyTopView.setBottomText(this.appContext.getString(this.moduleType != 0 ? com.kwad.sdk.R.color.ksad_default_privacy_link_color
                : com.kwad.sdk.R.color.ksad_gray_9c));
        if (ThemeUtils.isTransparentTheme()) {
            this.sizeTopView.setBackgroundDrawable(gradientDrawable);
            this.emptyTopView.setTopViewCBgDrawable(gradientDrawable);
        }
        this.cleanButtonRow = (CommonBtnRowA1) UiUtils.findView(view, 2131427479);
        if (NightModeUtils.isNightMode(getActivity())) {
            this.cleanButtonRow.setBackgroundResource(2131296319);
        }
        this.cleanButtonRow.setUILeftButtonBackgroundDrawable(ThemeUtils.alphaDrawable(121, getResources().getDrawable(2130837804)));
        this.cleanButtonRow.setUILeftButtonTextColorStateList(ThemeUtils.themedColorStateList(getResources().getColorStateList(2131296485)));
        this.cleanButtonRow.setUILeftButtonText(this.appContext.getString(com.ennui.gtsessay.R.color.zs));
        // The listener reads cachedSize when tapped, so the button cleans whatever
        // updateCleanButton last stored.
        this.cleanButtonRow.setUILeftButtonClickListener(new CleanButtonClickListener(this));
        (this.cacheTree = new TreeController((CommonTreeView) UiUtils.findView(view, 2131427478))).setBinder(new TreeItemBinder(this, this.moduleType));
        // The cache tree gets its own listener; the recommend and list trees report to this
        // fragment's OnTreeItemListener methods.
        this.cacheTree.setListener(new CacheTreeListener(this));
        (this.recommendTree = new TreeController((CommonTreeView) UiUtils.findView(view, 2131427482))).setBinder(new TreeItemBinder(this, this.moduleType));
        this.recommendTree.setListener(this);
        (this.listTree = new TreeController(view.findViewById(2131427487))).setBinder(new TreeItemBinder(this, this.moduleType));
        this.listTree.setListener(this);
        this.cacheCard = (CardView) UiUtils.findView(view, 2131427477);
        this.tempCard = (CardView) UiUtils.findView(view, 2131427481);
        this.recommendCard = (CardView) UiUtils.findView(view, 2131427483);
        this.listCard = (CardView) UiUtils.findView(view, 2131427485);
        if (CleanWXApp.isSkinEnabled()) {
            this.sizeTopView.setAllTextColor(getActivity().getResources().getColor(2131296264));
        } else if (ThemeUtils.isTransparentTheme()) {
            this.sizeTopView.setAllTextColor(ThemeUtils.isTransparentTheme() ? Color.WHITE
                    : getResources().getColor(ThemeAttrUtils.resolveResId(getActivity(), com.ennui.gtsessay.R.anim.tod1)));
            this.emptyTopView.setAllTextColor(!ThemeUtils.isTransparentTheme() ? getResources().getColor(ThemeAttrUtils.resolveResId(getActivity(), com.ennui.gtsessay.R.anim.tod1))
                    : defaultTextColor);
        }
        setCacheCardVisible(true);
        return view;
    }

    /**
     * Tears down in order: presenter, loading animation, then the package receiver if it is still
     * registered. The receiver nulls the field after unregistering itself, so this does not
     * unregister it twice.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ZenleTraPresenter currentPresenter = this.presenter;
        if (currentPresenter != null) {
            currentPresenter.destroy();
        }
        CommonTopViewB topView = this.sizeTopView;
        if (topView != null) {
            topView.stopLoading();
        }
        if (this.packageReceiver != null) {
            this.appContext.unregisterReceiver(this.packageReceiver);
            this.packageReceiver = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        dismissCloseTip();
    }

    /**
     * Resumes the presenter and refreshes the cleaned-total tip, then decides whether to start a
     * scan. Data access counts as granted when storage is not scoped and skin mode is off, or when
     * DataAccess reports access.
     */
    @Override
    public void onResume() {
        super.onResume();
        ZenleTraPresenter currentPresenter = this.presenter;
        if (currentPresenter != null) {
            currentPresenter.resume();
            showCleanedSizeTip();
        }
        String packageName;
        if (this.moduleType == 1) {
            packageName = "com.tencent.mobileqq";
        } else {
            packageName = "com.tencent.mm";
        }
        boolean hasAccess;
        if (!SystemUtils.isScopedStorage() && !CleanWXApp.isSkinEnabled() || DataAccess.hasAccess(packageName)) {
            hasAccess = true;
        } else {
            hasAccess = false;
        }
        // The |= folds missing access into the flag before the test. With storage permission
        // granted, missing access triggers a request; otherwise the flag clears and a full scan
        // starts. Example: permission missing at onCreate, then a later resume with permission
        // granted and access present calls presenter.start(true) once.
        if ((this.needPermissionCheck |= !hasAccess) && PermissionUtils.hasStoragePermission(getActivity())) {
            if (!hasAccess) {
                DataAccess.requestAccess(getActivity(), packageName);
            } else {
                this.needPermissionCheck = false;
                this.presenter.start(true);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        dismissCloseTip();
    }

    // Brings the user back to the clean screen once the target app has been force-stopped.
    public static final class PackageRestartedReceiver extends BroadcastReceiver {
        /**
         * A weak reference lets the fragment be collected while this receiver is still registered
         * on the application context; later broadcasts then do nothing.
         */
        private final WeakReference<ZenleTraFragment> fragmentRef;

        public PackageRestartedReceiver(ZenleTraFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // The analytics hook runs for every broadcast, before any filtering.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            ZenleTraFragment fragment = this.fragmentRef.get();
            if (fragment != null && ZenleTraFragment.checkAlive(fragment)) {
                Uri data = IntentUtils.getData(intent);
                if (data != null) {
                    String schemeSpecificPart = data.getSchemeSpecificPart();
                    // Acts only when both the stored target and the broadcast's package are
                    // non-empty and equal.
                    if (!TextUtils.isEmpty(ZenleTraFragment.getTargetPackage(fragment)) && !TextUtils.isEmpty(schemeSpecificPart)
                            && schemeSpecificPart.equals(ZenleTraFragment.getTargetPackage(fragment))) {
                        // Unregisters before navigating, so further restart broadcasts are not
                        // handled. It also clears the field so the next openAppDetailSettings
                        // registers a new receiver.
                        ZenleTraFragment.getContext(fragment).unregisterReceiver(ZenleTraFragment.getPackageReceiver(fragment));
                        ZenleTraFragment.clearPackageReceiver(fragment);
                        Intent returnIntent = new Intent();
                        returnIntent.setClassName(context.getApplicationContext().getPackageName(),
                                WeixinClearActivity.class.getName());
                        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP brings an existing
                        // WeixinClearActivity forward and clears the activities above it.
                        returnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        returnIntent.putExtra("close_WeChat_return_action", true);
                        // A start failure is ignored; the receiver is already unregistered at this
                        // point.
                        try {
                            UiUtils.startActivity(fragment.getActivity(), returnIntent, WeixinClearActivity.class);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }
}
