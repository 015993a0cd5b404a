/*
 * Shows a consent dialog whose text embeds tappable links to the user agreement and the privacy
 * policy, each opening XieYiActivity with a title and page address as extras. The constructor
 * inflates the layout, wires both buttons and builds the spanned text; either button dismisses the
 * dialog, then reports the choice to the listener read at click time.
 */
package com.ralrobex.tooscustomproject.privacy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.layout.ActivityIds;
import app.layout.ColorRes;
import app.layout.IdRes;
import app.layout.ResourceIds;

public class AgreementDialog extends Dialog {

    private AgreementListener listener;
    private Context context;

    /**
     * setupViews runs inside the constructor, so the views exist at once but listener stays null
     * until setListener; earlier clicks only dismiss.
     */
    public AgreementDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        setupViews();
    }

    /** 构建带可点击链接的协议文本 */
    private void buildAgreementText(TextView tv) {
        String prefix = "尊敬的用户，欢迎使用【" + getContext().getString(ResourceIds.app_name) + "】。";
        String body = String.format(prefix
                + "在您使用前请仔细阅读" + "《用户服务协议》" + "和" + "《隐私政策》" + "。应用所需权限仅用于实现驾考学习功能："
                + "存储权限缓存题库资料，网络权限同步试题与教学内容。"
                + "我们仅收集必要信息，严格遵守条款保护您的个人信息，为您提供科目一至科目四题库、学车教学指导服务。\n"
                + "   点击 “同意” 意味着您已阅读并同意以上协议。");

        SpannableString spannable = new SpannableString(body);

        // ---- 隐私政策可点击 ----
        int idxPrivacy = body.indexOf("《隐私政策》");
        // The span starts at the index of the exact marker and covers its six characters including
        // brackets; if edited text drops the marker, indexOf returns -1 and setSpan throws.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, XieYiActivity.class);
                intent.putExtra("TITLE", "隐私政策");
                intent.putExtra("CONTENT", "http://api.agreement-host.example/agreement/app/privacy");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Both links take the theme color from ColorRes and drop the underline, so they
                // appear as colored words.
                ds.setColor(getContext().getColor(ColorRes.data_theme_color));
                ds.setUnderlineText(false);
            }
        }, idxPrivacy, idxPrivacy + "《隐私政策》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // ---- 用户服务协议可点击 ----
        int idxUser = body.indexOf("《用户服务协议》");
        // This marker is eight characters long with its brackets, so the span ends at idxUser + 8.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, XieYiActivity.class);
                intent.putExtra("TITLE", "用户服务协议");
                intent.putExtra("CONTENT", "http://api.agreement-host.example/agreement/app/user");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getColor(ColorRes.data_theme_color));
                ds.setUnderlineText(false);
            }
        }, idxUser, idxUser + "《用户服务协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setText(spannable);
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the links would
        // be colored but ignore clicks.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setHighlightColor(0); // 点击链接不高亮背景色
    }

    private void setupViews() {
        // Together these make the dialog ignore outside touches and the back key, so only the two
        // buttons close it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        View root = LayoutInflater.from(context)
                .inflate(ActivityIds.dialog_protocol_layout, null);
        setContentView(root);

        // 同意
        root.findViewById(IdRes.agreen).setOnClickListener(v -> {
            // Dismissing first means the dialog is already closed when the listener callback runs.
            dismiss();
            if (listener != null) listener.onAgree();
        });

        // 不同意
        root.findViewById(IdRes.not_agreen).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onDisagree();
        });

        // 协议文本
        buildAgreementText(root.findViewById(IdRes.all_protocol));
    }

    public void setListener(AgreementListener listener) {
        this.listener = listener;
    }

    public interface AgreementListener {
        void onAgree();
        void onDisagree();
    }
}
