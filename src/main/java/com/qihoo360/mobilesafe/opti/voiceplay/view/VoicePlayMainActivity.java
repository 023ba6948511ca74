/*
 * Shows a list of voice items that a presenter loads or scans for, and implements the view
 * callbacks that presenter drives. onCreate reads the module type, category id and scan flag from
 * the intent and finishes at once when the module type is -1. Otherwise it creates the
 * single-thread executor, the presenter and the play helper, then asks the presenter to load or to
 * scan. onLoadFinished builds the account popup and the sorted list adapter, and updateSelection
 * and showEmptyView keep the editing and allSelected flags, the title bar and the bottom button
 * row in step. Listener classes reach the private state through the static accessors.
 */
package com.qihoo360.mobilesafe.opti.voiceplay.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import zenletra.AccountListPopup;
import zenletra.BaseActivity;
import zenletra.CategoryManager;
import zenletra.CategoryUtils;
import zenletra.ConfirmDialog;
import zenletra.DialogConfig;
import zenletra.DisplayUtils;
import zenletra.FeatureSwitch;
import zenletra.IntentUtils;
import zenletra.LoadingDialog;
import zenletra.StatsReporter;
import zenletra.ThemeUtils;
import zenletra.ViewUtils;
import zenletra.VoiceItem;
import zenletra.VoicePlayHelper;
import zenletra.VoicePlayPresenter;
import zenletra.VoicePlayPresenterImpl;
import zenletra.VoicePlayView;

import com.kwad.sdk.R;
import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;
import com.qihoo.cleandroid.sdk.utils.FormatUtils;
import com.qihoo360.mobilesafe.common.ui.btn.CommonBtnRowA3;
import com.qihoo360.mobilesafe.common.ui.loading.CommonLoadingAnim;
import com.qihoo360.mobilesafe.common.ui.titlebar.CommonTitleBar4;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VoicePlayMainActivity extends BaseActivity implements VoicePlayView {
   public static final String TAG = VoicePlayMainActivity.class.getSimpleName();
   /**
    * Created at the end of onCreate, so it stays null when the activity finishes early for a
    * missing module type.
    */
   public VoicePlayHelper playHelper;
   private CategoryManager categoryManager;
   private VoicePlayPresenter presenter;
   private CategoryInfo categoryInfo;
   private CommonTitleBar4 titleBar;
   private AccountListPopup accountPopup;
   private View maskView;
   private CommonBtnRowA3 btnRow;
   private RecyclerView recyclerView;
   private View emptyView;
   private CommonLoadingAnim loadingAnim;
   private LoadingDialog deletingDialog;
   /**
    * Both moduleType and categoryId are -1 when the intent lacks the extra, and a moduleType of -1
    * ends the activity in onCreate.
    */
   private int moduleType;
   private int categoryId;
   private boolean needScan;
   /**
    * Index into accountNames of the account shown in the title. It is set by onLoadFinished, and
    * updateTitleState uses it only when it is in range.
    */
   private int selectedAccount;
   /**
    * True while the list is in selection mode. Together with allSelected it decides the title text
    * and whether the button row is shown.
    */
   private boolean editing;
   private boolean allSelected;
   private VoicePlayMainActivity$VoiceListAdapter adapter;
   private ExecutorService executor;
   /**
    * Rebuilt in onLoadFinished, one display name per account. getAccountNames hands out this same
    * list object rather than a copy, so callers see later changes.
    */
   private List<String> accountNames = new ArrayList<>();
   /**
    * This class only initialises the flag; it is read and written by the listener classes through
    * isBusy and setBusy.
    */
   private boolean busy = false;

   /**
    * Builds and shows a confirm dialog whose body depends on FeatureSwitch.isCheckOptionEnabled().
    * When the switch is on, a checkbox with its own listener is added; when it is off, the
    * checkbox is hidden and a different body string is used. Both buttons get listeners that hold
    * the activity and the dialog.
    */
   public static void showTipDialog(VoicePlayMainActivity activity) {
      ConfirmDialog dialog = new ConfirmDialog(activity, DialogConfig.Style.DEFAULT, DialogConfig.ButtonStyle.DEFAULT);
      if (FeatureSwitch.isCheckOptionEnabled()) {
         dialog.setCheckBoxVisible(true);
         dialog.setCheckBoxText(R.color.background_floating_material_light);
         dialog.setContentText(Html.fromHtml(activity.getString(androidx.core.R.color.androidx_core_ripple_material_light)), 17);
         dialog.setCheckBoxListener(new VoicePlayMainActivity$TipCheckListener(activity, dialog));
      } else {
         dialog.hideCheckBox();
         dialog.setContentText(Html.fromHtml(activity.getString(com.ennui.gtsessay.R.color.xu)), 17);
      }

      dialog.setTitleText(com.ennui.gtsessay.R.color.uq);
      dialog.setLeftButtonText(com.ennui.gtsessay.R.color.to7z);
      dialog.setLeftButtonListener(new VoicePlayMainActivity$TipCancelListener(activity, dialog));
      dialog.setRightButtonText(com.ennui.gtsessay.R.color.tod1);
      dialog.setRightButtonListener(new VoicePlayMainActivity$TipConfirmListener(activity, dialog));
      ViewUtils.showDialog(dialog);
   }

   /**
    * The static accessors below are for the listener classes. Setters return the value
    * just stored so they can be used inside an expression.
    */
   public static boolean setEditing(VoicePlayMainActivity activity, boolean editing) {
      activity.editing = editing;
      return editing;
   }

   public static CommonTitleBar4 getTitleBar(VoicePlayMainActivity activity) {
      return activity.titleBar;
   }

   /**
    * In edit mode it hides the account arrow, picks one of two right-side texts depending on
    * allSelected, and shows the button row. Otherwise it restores the arrow, the default right
    * text and the account name as title, and hides the row. The name falls back to a fixed string
    * when selectedAccount is out of range, e.g. -1, or 0 before any names are loaded.
    */
   private void updateTitleState() {
      int visibility;
      if (this.editing) {
         this.titleBar.setImageArrowVisible(false);
         String rightText;
         if (this.allSelected) {
            rightText = this.getString(com.ennui.gtsessay.R.color.yxb1);
         } else {
            rightText = this.getString(com.ennui.gtsessay.R.color.yxty);
         }

         this.titleBar.setRightText(rightText);
         visibility = View.VISIBLE;
      } else {
         this.titleBar.setImageArrowVisible(true);
         this.titleBar.setLeftTextViewShowStatus(false);
         this.titleBar.setRightText(this.getString(com.ennui.gtsessay.R.color.yxm_));
         if (this.selectedAccount >= 0 && this.selectedAccount < this.accountNames.size()) {
            this.titleBar.setCenterBigText(this.accountNames.get(this.selectedAccount));
         } else {
            this.titleBar.setCenterBigText(this.getString(com.ennui.gtsessay.R.color.kv));
         }

         visibility = View.GONE;
      }

      this.btnRow.setVisibility(visibility);
   }

   public static boolean setAllSelected(VoicePlayMainActivity activity, boolean allSelected) {
      activity.allSelected = allSelected;
      return allSelected;
   }

   public static View getMaskView(VoicePlayMainActivity activity) {
      return activity.maskView;
   }

   private void showLoading(boolean show) {
      this.loadingAnim.setVisibility(show ? View.VISIBLE : View.GONE);
   }

   public static boolean setBusy(VoicePlayMainActivity activity, boolean busy) {
      activity.busy = busy;
      return busy;
   }

   public static AccountListPopup getAccountPopup(VoicePlayMainActivity activity) {
      return activity.accountPopup;
   }

   public static List getAccountNames(VoicePlayMainActivity activity) {
      return activity.accountNames;
   }

   public static VoicePlayPresenter getPresenter(VoicePlayMainActivity activity) {
      return activity.presenter;
   }

   public static boolean isEditing(VoicePlayMainActivity activity) {
      return activity.editing;
   }

   /**
    * Lets listener classes re-apply the title and button row after changing editing or allSelected
    * through the setters.
    */
   public static void refreshTitleState(VoicePlayMainActivity activity) {
      activity.updateTitleState();
   }

   public static boolean isAllSelected(VoicePlayMainActivity activity) {
      return activity.allSelected;
   }

   public static boolean isBusy(VoicePlayMainActivity activity) {
      return activity.busy;
   }

   public static ExecutorService getExecutor(VoicePlayMainActivity activity) {
      return activity.executor;
   }

   public static VoicePlayMainActivity$VoiceListAdapter getAdapter(VoicePlayMainActivity activity) {
      return activity.adapter;
   }

   @Override
   public final void notifyDataChanged() {
      // The adapter exists only after onLoadFinished received a non-empty list, and
      // onActivityResult calls this method whether or not one was built, hence the null check.
      RecyclerView.Adapter<?> adapter = this.adapter;
      if (adapter != null) {
         adapter.notifyDataSetChanged();
      }
   }

   @Override
   public final void refreshItem(int position) {
      // Unlike notifyDataChanged, this has no null check, so it must be called only after
      // onLoadFinished has set the adapter.
      this.adapter.notifyItemChanged(position);
   }

   @Override
   public final void updateSelection(int selectedCount, long selectedSize, boolean allSelected) {
      boolean enabled;
      // The delete button is enabled only for a positive count: 0 selected disables it, 3 selected
      // enables it.
      if (selectedCount <= 0) {
         enabled = false;
      } else {
         enabled = true;
      }

      this.btnRow.setUILeftButtonEnabled(enabled);
      this.btnRow.setUILeftButtonText(this.getString(R.color.material_grey_600));
      this.allSelected = allSelected;
      // updateTitleState runs first. In edit mode its title is then replaced by the format string
      // filled with the count and the formatted total size.
      this.updateTitleState();
      if (this.editing) {
         String format = this.getString(R.color.material_grey_850);
         this.titleBar.setCenterBigText(String.format(format, selectedCount, FormatUtils.formatTrashSize(selectedSize)));
      }
   }

   @Override
   public final void onLoadFinished(List<VoiceItem> list, int selectedIndex) {
      // Stored before anything else so that the popup and the title both use the presenter's
      // chosen index.
      this.selectedAccount = selectedIndex;
      this.showLoading(false);
      if (list != null && !list.isEmpty()) {
         this.showEmptyView(false);
         int accountCount = this.presenter.getAccountCount();
         int eventId = StatsReporter.Event.WXVOICE_MAIN_ACCOUNT_SIZE.id;
         // The account count is reported twice under one event id, once as a string parameter and
         // once as a numeric value.
         StatsReporter.onEventWithParam(eventId, "account", String.valueOf(accountCount));
         StatsReporter.onEventValue(eventId, "account", accountCount);
         if (accountCount > 0) {
            // Cleared first so that a repeated load does not append a second set of names. Each
            // name is the format filled with a 1-based number, so 2 accounts yield the format
            // applied to 1 and then 2.
            this.accountNames.clear();

            for (int i = 0; i < accountCount; i = i + 1) {
               String format = this.getString(R.color.material_deep_teal_500);
               this.accountNames.add(String.format(format, i + 1));
            }

            // A new popup replaces any earlier one. It spans the full screen width, is offset by
            // 20 dp converted to pixels, and its dismiss and item-click listeners hold this
            // activity.
            this.accountPopup = new AccountListPopup(this, this.accountNames.toArray(new String[this.accountNames.size()]));
            this.accountPopup.setSelectedIndex(this.selectedAccount);
            this.accountPopup.initList();
            this.accountPopup.setAnimationStyle(com.ennui.gtsessay.R.id.lu);
            this.accountPopup.setDimAmount(50);
            this.accountPopup.setPopupWidth(DisplayUtils.getScreenWidth(this));
            this.accountPopup.setTextSize(this.getResources().getDimension(R.drawable.abc_ic_menu_copy_mtrl_am_alpha));
            this.accountPopup.setShowCheckMark(true);
            this.accountPopup.applyStyle();
            this.accountPopup.buildContent();
            this.accountPopup.setVerticalOffset(DisplayUtils.dip2px(this, 20.0F));
            this.accountPopup.setOnDismissListener(new VoicePlayMainActivity$AccountPopupDismissListener(this));
            this.accountPopup.setOnItemClickListener(new VoicePlayMainActivity$AccountClickListener(this));
            this.titleBar.setImageArrow(true);
            this.titleBar.setRightText(this.getString(com.ennui.gtsessay.R.color.yxm_));
            this.titleBar.setCenterBigText(this.accountNames.get(this.selectedAccount));
            this.titleBar.setTitleBar4Click(new VoicePlayMainActivity$TitleBarClickListener(this));
         }

         // Collections.sort reorders the presenter's list in place before the adapter wraps it.
         Collections.sort(list, new VoicePlayMainActivity$ItemComparator());
         this.adapter = new VoicePlayMainActivity$VoiceListAdapter(this, this, list);
         VoicePlayLinearLayoutManager layoutManager = new VoicePlayLinearLayoutManager(this);
         this.recyclerView.setLayoutManager(layoutManager);
         // With no item animator, notifyItemChanged from refreshItem redraws the row without a
         // change animation.
         this.recyclerView.setItemAnimator(null);
         this.recyclerView.addItemDecoration(new VoicePlayMainActivity$ItemGapDecoration(this));
         this.recyclerView.setAdapter(this.adapter);
      } else {
         this.showEmptyView(true);
      }
   }

   @Override
   public final void showDeletingDialog(boolean show) {
      // Showing first dismisses and drops any dialog still open, then creates a fresh
      // non-cancelable one, so only one is referenced at a time. Hiding dismisses the current
      // dialog and records the delete-click event.
      if (show) {
         LoadingDialog dialog = this.deletingDialog;
         if (dialog != null) {
            ViewUtils.dismissDialog(dialog);
            this.deletingDialog = null;
         }

         this.deletingDialog = new LoadingDialog(this, DialogConfig.Style.DEFAULT);
         this.deletingDialog.setTitleText(com.ennui.gtsessay.R.color.msyy);
         this.deletingDialog.setMessageText(com.ennui.gtsessay.R.color.to2r);
         this.deletingDialog.setCancelable(false);
         ViewUtils.showDialog(this.deletingDialog);
      } else {
         ViewUtils.dismissDialog(this.deletingDialog);
         this.deletingDialog = null;
         StatsReporter.onEvent(StatsReporter.Event.WXVOICE_MAIN_DELETE_CLICK.id);
      }
   }

   @Override
   public final void showEmptyView(boolean empty) {
      int emptyVisibility;
      // The empty view and the list are always shown alternately.
      if (empty) {
         emptyVisibility = View.VISIBLE;
      } else {
         emptyVisibility = View.GONE;
      }

      this.emptyView.setVisibility(emptyVisibility);
      int listVisibility;
      if (empty) {
         listVisibility = View.GONE;
      } else {
         listVisibility = View.VISIBLE;
      }

      this.recyclerView.setVisibility(listVisibility);
      // Going empty also leaves edit mode and clears select-all, since nothing remains to select.
      // Going non-empty leaves editing as it was.
      if (empty) {
         this.editing = false;
         this.allSelected = false;
         this.updateTitleState();
      }

      boolean rightVisible;
      if (!empty) {
         rightVisible = true;
      } else {
         rightVisible = false;
      }

      // The right title text, which opens edit mode, is visible only while there are items.
      this.titleBar.setRightTextViewVisible(rightVisible);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Result code 1 switches to the empty view. Any other code, including RESULT_OK (-1) and
      // RESULT_CANCELED (0), shows the list again before the adapter is refreshed.
      if (resultCode == 1) {
         this.showEmptyView(true);
      } else {
         this.showEmptyView(false);
      }

      this.notifyDataChanged();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ViewUtils.setContentLayout(this, 2130903047);
      DisplayUtils.initWindow(this);
      StatsReporter.countEvent(StatsReporter.Event.CLEAN_MASTER_WX_VOICE_COUNT.id);
      StatsReporter.countAction(StatsReporter.Action.MOBILE_SAFE_WX_CHAT_AUDIO_COUNT.code);
      this.titleBar = (CommonTitleBar4) ViewUtils.findView(this, 2131427412);
      this.btnRow = (CommonBtnRowA3) ViewUtils.findView(this, 2131427414);
      this.recyclerView = (RecyclerView) ViewUtils.findView(this, 2131427413);
      this.emptyView = ViewUtils.findView(this, 2131427556);
      this.loadingAnim = (CommonLoadingAnim) ViewUtils.findView(this, 2131427416);
      this.maskView = ViewUtils.findView(this, 2131427415);
      CharSequence title;
      if (this.categoryInfo != null) {
         title = CategoryUtils.getCategoryName(this.categoryInfo, this);
      } else {
         title = this.getString(com.ennui.gtsessay.R.color.kv);
      }

      this.titleBar.setCenterBigText(title);
      this.titleBar.setRightText("");
      // The back icon is the drawable named by a theme attribute, tinted black.
      this.titleBar.setBackIconDrawable(DisplayUtils.tintDrawable(this.getResources().getDrawable(ThemeUtils.getAttrResId(this, 2130772077)), Color.BLACK));
      this.btnRow.setUIRightSelectedVisible(false);
      this.btnRow.setUILeftButtonClickListener(new VoicePlayMainActivity$DeleteClickListener(this));
      this.loadingAnim.setText(R.color.material_grey_300);
      // The loading animation stays visible until onLoadFinished hides it.
      this.showLoading(true);
      Intent intent = this.getIntent();
      this.categoryId = IntentUtils.getIntExtra(intent, "extra_category_id", -1);
      this.moduleType = IntentUtils.getIntExtra(intent, "extra_module_type", -1);
      // needScan picks, further down, between loading existing results and starting a new scan.
      this.needScan = IntentUtils.getBooleanExtra(intent, "extra_need_scan");
      // Without a module type the activity finishes and the manager, presenter, executor and play
      // helper stay null; onDestroy and onPause rely on their checks and the catch for that case.
      if (this.moduleType == -1) {
         this.finish();
      } else {
         this.categoryManager = CategoryManager.getInstance(this.moduleType);
         this.categoryInfo = this.categoryManager.getCategory(this.categoryId);
         // The title becomes the category name only when the manager knows the id; otherwise the
         // fixed title set above stays.
         if (this.categoryInfo != null) {
            this.titleBar.setCenterBigText(CategoryUtils.getCategoryName(this.categoryInfo, this));
         }
         // A single worker thread, so tasks the listener classes submit run one at a time in
         // submission order.
         this.executor = Executors.newSingleThreadExecutor();
         // The presenter receives this activity as its view together with the module type and
         // category id read from the intent.
         this.presenter = new VoicePlayPresenterImpl(this, this.moduleType, this.categoryId);
         if (!this.needScan) {
            this.presenter.loadData();
         } else {
            this.presenter.startScan();
         }

         this.playHelper = new VoicePlayHelper();
      }
   }

   @Override
   public void onDestroy() {
      // Releases the category manager and the presenter only when onCreate got far enough to
      // create them.
      super.onDestroy();
      CategoryManager categoryManager = this.categoryManager;
      if (categoryManager != null) {
         categoryManager.release();
      }

      VoicePlayPresenter presenter = this.presenter;
      if (presenter != null) {
         presenter.destroy();
      }

      // shutdownNow interrupts running executor work. The catch also absorbs the exception raised
      // when onCreate finished early and the executor was never created.
      try {
         this.executor.shutdownNow();
         this.executor = null;
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void onPause() {
      super.onPause();
      // Null when onCreate finished early, so there is nothing to pause.
      VoicePlayPresenter presenter = this.presenter;
      if (presenter != null) {
         presenter.pause();
      }

   }
}
