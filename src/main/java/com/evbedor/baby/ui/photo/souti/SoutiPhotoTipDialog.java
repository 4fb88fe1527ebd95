/*
 * Wraps a Dialog that tells non-members how many free photo searches remain and offers a free try
 * or a VIP upgrade. The constructor inflates the layout and sizes it to 80% of the screen width.
 * setCount should be called before show so that the count text and the left button's look agree.
 * Button taps go through onClick, which dismisses the dialog and, for the right button, opens the
 * VIP page, and then forwards the tap to the caller's listener. A left tap with no uses left is
 * swallowed.
 */
package com.evbedor.baby.ui.photo.souti;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.vip.VipHomeActivity;

public class SoutiPhotoTipDialog implements View.OnClickListener {
    /**
     * Free uses per user; callers show FREE_COUNT minus the stored used count.
     */
    public static final int FREE_COUNT = 10;
    /**
     * Prefix of the stored key for the used count; callers append the user id.
     */
    public static final String SOUTI_PHOTO_COUNT = "souti_photo_count";

    private Context context;
    private final DisplayMetrics displayMetrics;
    private Dialog dialog;
    private TextView mLeftBtn;
    private TextView mTextCount;
    View.OnClickListener onClickListener;
    /**
     * Remaining uses from the last setCount call. It defaults to 0, so the left button does
     * nothing until a positive count is set.
     */
    private int count;

    public SoutiPhotoTipDialog(Context context) {
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
        builder();
    }

    private void builder() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.souti_photo_tip_dialog, null, false);
        View rootView = inflate.findViewById(R.id.root_layout);
        AppCompatImageView kaiyanScreenImg = inflate.findViewById(R.id.image);
        kaiyanScreenImg.setImageResource(R.drawable.ic_free_souti);
        mLeftBtn = inflate.findViewById(R.id.left_btn);
        TextView rightBtn = inflate.findViewById(R.id.right_btn);
        mLeftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        mTextCount = inflate.findViewById(R.id.count);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(inflate);
        // The root is 80% of the screen width, e.g. 864 px on a 1080 px wide display, and its
        // height wraps the content.
        rootView.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (displayMetrics.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public SoutiPhotoTipDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public SoutiPhotoTipDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(onDismissListener);
        return this;
    }

    public SoutiPhotoTipDialog setCount(int count) {
        this.count = count;
        mTextCount.setText(String.valueOf(count));
        // Zero or negative, e.g. 10 - 12 = -2 after overuse, gives the left button the
        // skin_rect_outer_24 background and a secondary text colour; a positive count gives it the
        // green background and white text.
        if (count <= 0) {
            mLeftBtn.setBackgroundResource(R.drawable.skin_rect_outer_24);
            mLeftBtn.setTextColor(ContextCompat.getColor(context, R.color.skin_text_color_2));
        } else {
            mLeftBtn.setBackgroundResource(R.drawable.slt_round_btn_green_20);
            mLeftBtn.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        return this;
    }

    /**
     * The guard stops a second show call from acting on a dialog that is already open.
     */
    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    public SoutiPhotoTipDialog setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                // With no uses left the tap is ignored completely: the dialog stays open and the
                // caller's listener is not called.
                if (count <= 0) {
                    return;
                }
                dismiss();
                break;
            case R.id.right_btn:
                // The right button dismisses the dialog and opens the VIP page, then still falls
                // through to the caller's listener.
                dismiss();
                VipHomeActivity.launch(context);
                break;
            default:
                break;
        }
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
    }
}
