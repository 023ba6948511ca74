/*
 * Shows a non-cancelable agreement dialog whose title, layout and text depend on a protocol type
 * string given to the constructor. getLayoutId compares that type against a chain of values from
 * Logger.decode. The matching branch sets privacyLink and title, calls a per-type helper that
 * fills message and footerText, and returns that type's layout; an unmatched type gets the default
 * helper and the longlong layout. initViews then reads those four fields to fill the title and a
 * detail text made of the message, two clickable link segments and the footer, and wires the agree
 * and disagree buttons. Because initViews only reads the fields, it shows whatever the most recent
 * getLayoutId call stored, or the constructor's values if none ran.
 */
package com.velratix.agreement.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.velratix.agreement.R;

import unnamed.AgreeClickListener;
import unnamed.AgreementClickSpan;
import unnamed.AppUtil;
import unnamed.DisagreeClickListener;
import unnamed.Logger;
import unnamed.PrivacyClickSpan;
import unnamed.StringAppender;

/**
 * 用户注册协议框
 */
public class AgreementDialog extends BaseDialog {
    /**
     * Public so a caller can assign it; the button handlers in initViews are built from the dialog
     * itself, not from this field.
     */
    public AgreementListener listener;
    /**
     * Overwritten by the constructor argument, so a null argument makes the first equals call in
     * getLayoutId throw NullPointerException.
     */
    public String protocolType = "";
    /**
     * Handed to both click spans in initViews; it stays at its initial value until a getLayoutId
     * branch assigns it.
     */
    public String privacyLink = "";
    /**
     * Shown in tv_title; each branch sets it either from Logger.decode or, for four types, from a
     * builder seeded with the package name.
     */
    public String title = "";
    /**
     * The detail text's leading part; the constructor gives it a first value and every per-type
     * helper replaces it.
     */
    public String message;
    /**
     * The detail text's trailing part, appended after the second link segment.
     */
    public String footerText;

    /**
     * Fills message and footerText before the type is known, so message always holds a built
     * string even if initViews runs before getLayoutId. The same builder is passed into
     * StringAppender.appendTo and is then appended to, with the package name going to
     * AppUtil.withPackage.
     */
    public AgreementDialog(@NonNull Context context, String protocol_type) {
        super(context);
        StringBuilder builder = new StringBuilder();
        message = builder.append(AppUtil.withPackage(StringAppender.appendTo("", builder),
                AppUtil.getApp().getPackageName()))
                .append(Logger.decode(""))
                .toString();
        footerText = Logger.decode("");
        // Stored last and read only by getLayoutId, so the message built above is the same for
        // every type.
        this.protocolType = protocol_type;
    }

    /**
     * Branches are tested top to bottom and the first equal value wins. Each branch assigns
     * privacyLink and title before calling its helper, so all four fields initViews reads are set
     * together. A second call recomputes and overwrites them.
     */
    @Override
    public int getLayoutId() {
        if (protocolType.equals(Logger.decode(""))) {
            privacyLink = Logger.decode("");
            title = Logger.decode("");
            longlongProtocol();
            return R.layout.longlong_protocol_dialog;
        } else if (protocolType.equals(Logger.decode(""))) {
            privacyLink = Logger.decode("");
            title = Logger.decode("");
            bodianProtocol();
            return R.layout.bodian_protocol_dialog;
        } else if (protocolType.equals(Logger.decode(""))) {
            privacyLink = Logger.decode("");
            title = Logger.decode("");
            haiyuanProtocol();
            return R.layout.haiyuan_protocol_dialog;
        } else if (protocolType.equals(Logger.decode(""))) {
            privacyLink = Logger.decode("");
            title = Logger.decode("");
            heyuProtocol();
            return R.layout.heyu_protocol_dialog;
        } else if (protocolType.equals(Logger.decode(""))) {
            privacyLink = Logger.decode("");
            title = Logger.decode("");
            hezexingProtocol();
            return R.layout.hezexing_protocol_dialog;
        } else if (protocolType.equals(Logger.decode(""))) {
            privacyLink = Logger.decode("");
            title = Logger.decode("");
            shuhongProtocol();
            return R.layout.shuhong_protocol_dialog;
        } else if (protocolType.equals(Logger.decode(""))) {
            privacyLink = Logger.decode("");
            title = Logger.decode("");
            tanfengProtocol();
            return R.layout.tanfeng_protocol_dialog;
        } else if (protocolType.equals(Logger.decode(""))) {
            privacyLink = Logger.decode("");
            title = Logger.decode("");
            xiangxinProtocol();
            return R.layout.xiangxin_protocol_dialog;
        } else if (protocolType.equals(Logger.decode(""))) {
            privacyLink = Logger.decode("");
            // the title for this type is built from the package name
            StringBuilder titleBuilder = new StringBuilder();
            title = titleBuilder.append(AppUtil.withPackage(StringAppender.appendTo("", titleBuilder),
                    AppUtil.getApp().getPackageName())).toString();
            xingliqiuProtocol();
            return R.layout.xingliju_protocol_dialog;
        } else if (protocolType.equals(Logger.decode(""))) {
            privacyLink = Logger.decode("");
            // Same package-name title as the branch above. A new builder per branch keeps text
            // from an earlier call out of the result.
            StringBuilder titleBuilder = new StringBuilder();
            title = titleBuilder.append(AppUtil.withPackage(StringAppender.appendTo("", titleBuilder),
                    AppUtil.getApp().getPackageName())).toString();
            youboyiProtocol();
            return R.layout.youboyi_protocol_dialog;
        } else if (protocolType.equals(Logger.decode(""))) {
            privacyLink = Logger.decode("");
            // Again a fresh builder, so repeated getLayoutId calls do not grow the title.
            StringBuilder titleBuilder = new StringBuilder();
            title = titleBuilder.append(AppUtil.withPackage(StringAppender.appendTo("", titleBuilder),
                    AppUtil.getApp().getPackageName())).toString();
            youhaoProtocol();
            return R.layout.youhao_protocol_dialog;
        } else if (protocolType.equals(Logger.decode(""))) {
            privacyLink = Logger.decode("");
            title = Logger.decode("");
            youyuProtocol();
            return R.layout.youyu_protocol_dialog;
        } else if (protocolType.equals(Logger.decode(""))) {
            privacyLink = Logger.decode("");
            title = Logger.decode("");
            ruiTengProtocol();
            return R.layout.rui_teng_protocol_dialog;
        } else if (protocolType.equals(Logger.decode(""))) {
            privacyLink = Logger.decode("");
            title = Logger.decode("");
            zhenzhenProtocol();
            return R.layout.zhenzhen_protocol_dialog;
        } else if (protocolType.equals(Logger.decode(""))) {
            privacyLink = Logger.decode("");
            title = Logger.decode("");
            blueblurProtocol();
            return R.layout.blueblur_protocol_dialog;
        } else if (protocolType.equals(Logger.decode(""))) {
            privacyLink = Logger.decode("");
            // The fourth branch that takes its title from the package name instead of
            // Logger.decode.
            StringBuilder titleBuilder = new StringBuilder();
            title = titleBuilder.append(AppUtil.withPackage(StringAppender.appendTo("", titleBuilder),
                    AppUtil.getApp().getPackageName())).toString();
            yinyuProtocol();
            return R.layout.yinyu_protocol_dialog;
        } else {
            // Reached by any type that equals none of the values above. It gets the default texts
            // but reuses the longlong layout, so that layout must serve both cases.
            privacyLink = Logger.decode("");
            title = Logger.decode("");
            defaultProtocol();
            return R.layout.longlong_protocol_dialog;
        }
    }

    /**
     * The private helpers below follow the same steps, footerText first and then message. They are
     * called only from getLayoutId, after privacyLink and title are set, and each replaces the
     * constructor's values.
     */
    private void defaultProtocol() {
        footerText = Logger.decode("");
        StringBuilder builder = new StringBuilder();
        message = builder.append(AppUtil.withPackage(StringAppender.appendTo("", builder),
                AppUtil.getApp().getPackageName()))
                .append(Logger.decode(""))
                .toString();
    }

    /**
     * Paired with the first branch in getLayoutId and with the unmatched case's layout.
     */
    private void longlongProtocol() {
        footerText = Logger.decode("");
        StringBuilder builder = new StringBuilder();
        message = builder.append(AppUtil.withPackage(StringAppender.appendTo("", builder),
                AppUtil.getApp().getPackageName()))
                .append(Logger.decode(""))
                .toString();
    }

    private void bodianProtocol() {
        footerText = Logger.decode("");
        StringBuilder builder = new StringBuilder();
        message = builder.append(AppUtil.withPackage(StringAppender.appendTo("", builder),
                AppUtil.getApp().getPackageName()))
                .append(Logger.decode(""))
                .toString();
    }

    private void haiyuanProtocol() {
        footerText = Logger.decode("");
        StringBuilder builder = new StringBuilder();
        message = builder.append(AppUtil.withPackage(StringAppender.appendTo("", builder),
                AppUtil.getApp().getPackageName()))
                .append(Logger.decode(""))
                .toString();
    }

    private void heyuProtocol() {
        footerText = Logger.decode("");
        StringBuilder builder = new StringBuilder();
        message = builder.append(AppUtil.withPackage(StringAppender.appendTo("", builder),
                AppUtil.getApp().getPackageName()))
                .append(Logger.decode(""))
                .toString();
    }

    private void hezexingProtocol() {
        footerText = Logger.decode("");
        StringBuilder builder = new StringBuilder();
        message = builder.append(AppUtil.withPackage(StringAppender.appendTo("", builder),
                AppUtil.getApp().getPackageName()))
                .append(Logger.decode(""))
                .toString();
    }

    private void shuhongProtocol() {
        footerText = Logger.decode("");
        StringBuilder builder = new StringBuilder();
        message = builder.append(AppUtil.withPackage(StringAppender.appendTo("", builder),
                AppUtil.getApp().getPackageName()))
                .append(Logger.decode(""))
                .toString();
    }

    private void tanfengProtocol() {
        footerText = Logger.decode("");
        StringBuilder builder = new StringBuilder();
        message = builder.append(AppUtil.withPackage(StringAppender.appendTo("", builder),
                AppUtil.getApp().getPackageName()))
                .append(Logger.decode(""))
                .toString();
    }

    private void xiangxinProtocol() {
        footerText = Logger.decode("");
        StringBuilder builder = new StringBuilder();
        message = builder.append(AppUtil.withPackage(StringAppender.appendTo("", builder),
                AppUtil.getApp().getPackageName()))
                .append(Logger.decode(""))
                .toString();
    }

    /**
     * Called from the first branch that builds its title from the package name.
     */
    private void xingliqiuProtocol() {
        footerText = Logger.decode("");
        StringBuilder builder = new StringBuilder();
        message = builder.append(AppUtil.withPackage(StringAppender.appendTo("", builder),
                AppUtil.getApp().getPackageName()))
                .append(Logger.decode(""))
                .toString();
    }

    private void youboyiProtocol() {
        footerText = Logger.decode("");
        StringBuilder builder = new StringBuilder();
        message = builder.append(AppUtil.withPackage(StringAppender.appendTo("", builder),
                AppUtil.getApp().getPackageName()))
                .append(Logger.decode(""))
                .toString();
    }

    private void youhaoProtocol() {
        footerText = Logger.decode("");
        StringBuilder builder = new StringBuilder();
        message = builder.append(AppUtil.withPackage(StringAppender.appendTo("", builder),
                AppUtil.getApp().getPackageName()))
                .append(Logger.decode(""))
                .toString();
    }

    private void youyuProtocol() {
        footerText = Logger.decode("");
        StringBuilder builder = new StringBuilder();
        message = builder.append(AppUtil.withPackage(StringAppender.appendTo("", builder),
                AppUtil.getApp().getPackageName()))
                .append(Logger.decode(""))
                .toString();
    }

    private void ruiTengProtocol() {
        footerText = Logger.decode("");
        StringBuilder builder = new StringBuilder();
        message = builder.append(AppUtil.withPackage(StringAppender.appendTo("", builder),
                AppUtil.getApp().getPackageName()))
                .append(Logger.decode(""))
                .toString();
    }

    private void zhenzhenProtocol() {
        footerText = Logger.decode("");
        StringBuilder builder = new StringBuilder();
        message = builder.append(AppUtil.withPackage(StringAppender.appendTo("", builder),
                AppUtil.getApp().getPackageName()))
                .append(Logger.decode(""))
                .toString();
    }

    private void blueblurProtocol() {
        footerText = Logger.decode("");
        StringBuilder builder = new StringBuilder();
        message = builder.append(AppUtil.withPackage(StringAppender.appendTo("", builder),
                AppUtil.getApp().getPackageName()))
                .append(Logger.decode(""))
                .toString();

    }

    /**
     * Called from the last named branch, which also builds its title from the package name.
     */
    private void yinyuProtocol() {
        footerText = Logger.decode("");
        StringBuilder builder = new StringBuilder();
        message = builder.append(AppUtil.withPackage(StringAppender.appendTo("", builder),
                AppUtil.getApp().getPackageName()))
                .append(Logger.decode(""))
                .toString();
    }

    /**
     * Reads title, privacyLink, message and footerText as they stand, so it must follow
     * getLayoutId for the type-specific values to appear.
     */
    @SuppressLint("")
    @Override
    public void initViews() {
        // Back presses and outside touches do not close the dialog, which leaves the agree and
        // disagree buttons to end it.
        setCancelable(false);
        // Every layout getLayoutId can return must contain tv_title, tv_detail, agree and
        // disagree; otherwise findViewById returns null and the next call on it throws.
        TextView agreement = findViewById(R.id.tv_title);
        agreement.setText(title);

        TextView info = findViewById(R.id.tv_detail);
        String link = this.privacyLink;
        // The message carries no click span, so it is built without a TextView; it becomes the
        // builder that every later segment is appended to.
        SpannableStringBuilder spannableStringBuilder = SpanUtils.with(null)
                .append(message)
                .create();

        // Passing info lets SpanUtils give that TextView a link movement method so the click span
        // reacts to taps. The span receives the dialog and the current privacyLink.
        SpannableStringBuilder text = SpanUtils.with(info)
                .append(Logger.decode(""))
                .setClickSpan(new AgreementClickSpan(this, link))
                .create();

        // After this step the text reads: message, first link, separator text; the second link and
        // footer follow below.
        spannableStringBuilder.append(text)
                .append(Logger.decode(""));

        // Both link segments get the same privacyLink; what each does with it is decided inside
        // AgreementClickSpan and PrivacyClickSpan.
        SpannableStringBuilder builder = SpanUtils.with(info)
                .append(Logger.decode(""))
                .setClickSpan(new PrivacyClickSpan(this, link))
                .create();

        // footerText is appended as plain text, so it is the last and unclickable part of the
        // detail text.
        spannableStringBuilder.append(builder).append(footerText);

        info.setText(spannableStringBuilder);

        // Each handler is constructed with the dialog instance, so it works through the dialog
        // rather than through a listener passed in here.
        findViewById(R.id.agree).setOnClickListener(new AgreeClickListener(this));

        findViewById(R.id.disagree).setOnClickListener(new DisagreeClickListener(this));
    }

    /**
     * Callbacks for the two choices, declared on the dialog so callers can implement them next to
     * where they show it.
     */
    public interface AgreementListener {
        void onAgree();

        void onDisagree();
    }
}
