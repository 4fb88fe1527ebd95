/*
 * Builds a non-cancelable consent dialog whose message text carries two tappable link ranges, each
 * opening a web page through BaseWebActivity. Callers construct it, then call builder() before any
 * other method, because builder() inflates the layout and creates the Dialog and the view fields
 * that the setters, show and dismiss use. The setters return this so calls can be chained, for
 * example new PrivacyDialog(ctx).builder().setPositiveButton(a).setNegativeButton(b).show(). The
 * positive button closes the dialog after its listener runs, while the negative button leaves
 * closing to its listener.
 */
package com.evbedor.baby.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseWebActivity;
import com.evbedor.baby.R;

public class PrivacyDialog {

    private TextView txtMsg;
    private TextView btn_neg;
    private TextView btn_pos;
    private Dialog dialog;
    private Context context;
    /**
     * Read once here and used by builder() to size the dialog's root layout to a fraction of the
     * screen width.
     */
    private final DisplayMetrics displayMetrics;

    public PrivacyDialog(Context context) {
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    /**
     * Fills the views and returns this; the dialog starts non-cancelable, so a back press does not
     * close it unless setCancelable(true) is called afterwards.
     */
    public PrivacyDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_privacy_dialog, null, false);

        LinearLayout lLayout_bg = view.findViewById(R.id.lLayout_bg);
        txtMsg = view.findViewById(R.id.txt_msg);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_pos = view.findViewById(R.id.btn_pos);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        dialog.setCancelable(false);

        int color_agreement = ContextCompat.getColor(context, R.color.blue_neutral);

        // The builder is empty before the append below, so offsets found in privacy line up
        // exactly with offsets in the spannable.
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        String privacy = "\u611f\u8c22\u60a8\u5bf9\u661f\u661f\u7684\u4fe1\u4efb\uff0c\u8bf7\u5145\u5206\u9605\u8bfb\u5e76\u7406\u89e3\u300a\u7528\u6237\u534f\u8bae\u300b\u548c\u300a\u9690\u79c1\u653f\u7b56\u300b\uff0c\u7279\u5411\u60a8\u8bf4\u660e\u5982\u4e0b\uff1a\n" +
                "\n" +
                "1.\u5982\u679c\u60a8\u8981\u8ddf\u8bfb\u8bc4\u6d4b\uff0c\u6211\u4eec\u4f1a\u7533\u8bf7\u9ea6\u514b\u98ce\u6743\u9650\u3002\n" +
                "2.\u5982\u679c\u60a8\u8981\u8bc4\u8bba\u6216\u4e0a\u4f20\u5934\u50cf\uff0c\u6211\u4eec\u4f1a\u7533\u8bf7\u8bbf\u95ee\u76f8\u518c\u6216\u6444\u50cf\u5934\u6743\u9650\u3002\n" +
                "3.\u4e3a\u4e86\u5b9e\u73b0\u8bfe\u672c\u70b9\u8bfb\u529f\u80fd\uff0c\u6211\u4eec\u4f1a\u8bfb\u53d6\u8bbe\u5907Android id\u4fe1\u606f\u3002\n" +
                "4.\u6211\u4eec\u90d1\u91cd\u627f\u8bfa\u60a8\u63d0\u4f9b\u7684\u4e2a\u4eba\u4fe1\u606f\u5c06\u4f1a\u88ab\u4e25\u683c\u4fdd\u5bc6\u3002";
        // The Xuesi edition does not name the app in the greeting
        if (BaseApplication.isXuesi) {
            // This replacement leaves the two substrings searched for below unchanged, so their
            // indexOf calls still find them.
            privacy = privacy.replace("\u661f\u661f", "\u6211\u4eec");
        }

        spannableString.append(privacy);

        ClickableSpan clickAgreement = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                txtMsg.clearFocus();
                BaseWebActivity.launch(context, "https://m.app.example/about/agreement.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the range in the TextPaint's link color without the default underline; the
                // ForegroundColorSpan and bold StyleSpan set on the same range also style it.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        // indexOf returns -1 when the substring is missing, and setSpan would then throw on the
        // negative start, so the message text and these search strings must stay in step; end is
        // the exclusive bound, start plus the substring length.
        int start1 = privacy.indexOf("\u300a\u7528\u6237\u534f\u8bae\u300b");
        int end1 = start1 + "\u300a\u7528\u6237\u534f\u8bae\u300b".length();
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is later inserted at either
        // edge of the range.
        spannableString.setSpan(clickAgreement, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color_agreement), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                txtMsg.clearFocus();
                BaseWebActivity.launch(context, "https://m.app.example/about/secret_k12.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        // Same pattern as the first link; the two ranges do not overlap, so each tap reaches only
        // one ClickableSpan.
        int start2 = privacy.indexOf("\u300a\u9690\u79c1\u653f\u7b56\u300b");
        int end2 = start2 + "\u300a\u9690\u79c1\u653f\u7b56\u300b".length();
        spannableString.setSpan(clickPrivacy, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color_agreement), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Makes the clickable spans respond to taps
        txtMsg.setMovementMethod(LinkMovementMethod.getInstance());
        txtMsg.setText(spannableString);

        // The root gets 77% of the screen width, truncated to whole pixels, with its height
        // wrapping the content; on a 1080px wide screen that is (int) 831.6 = 831px.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (displayMetrics.widthPixels * 0.77), LinearLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public PrivacyDialog setCancelable(boolean cancel) {
        // Needs builder() to have run, since dialog is null until then.
        dialog.setCancelable(cancel);
        return this;
    }

    public PrivacyDialog setPositiveButton(final View.OnClickListener listener) {
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Dismissal comes after the listener, so the listener runs while the dialog is
                // still showing, and a null listener just closes it.
                dialog.dismiss();
            }
        });
        return this;
    }

    public PrivacyDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
        return this;
    }

    public PrivacyDialog setNegativeButton(final View.OnClickListener listener) {
        // Unlike the positive button, this never dismisses; the listener must call dismiss() if
        // the dialog should close.
        btn_neg.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(view);
            }
        });
        return this;
    }

    public void show() {
        // The isShowing check makes repeated calls do nothing extra; dialog is read without a null
        // check, so builder() must come first.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        // Does nothing before builder() has run or when the dialog is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
