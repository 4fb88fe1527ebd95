/*
 * Builds a dialog from the write-guide layout and sizes it to 85% of the screen width, with a
 * close view that dismisses it. All setup happens in the constructor, so callers only chain the
 * cancel options and call show(). The close click reaches onClick through the
 * ListenWriteTipDialog_ViewBinding that ButterKnife.bind attaches.
 */
package com.evbedor.baby.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.R;

public class ListenWriteTipDialog implements View.OnClickListener {

    private Activity activity;
    private Dialog dialog;

    private final DisplayMetrics displayMetrics;

    public ListenWriteTipDialog(Activity context) {
        activity = context;
        // Read once here because builder() needs widthPixels to size the content view.
        displayMetrics = context.getResources().getDisplayMetrics();
        builder();
    }

    private ListenWriteTipDialog builder() {
        View view = View.inflate(activity,R.layout.dialog_course_guide_write, null);
        // Binding happens before the dialog exists, which works because onClick only touches
        // dialog when a click arrives later.
        ButterKnife.bind(this,view);
        dialog = new Dialog(activity, R.style.AlertDialogStyle);
        dialog.setContentView(view);


        // The width is truncated to an int, e.g. a 1080 px wide screen gives 918 px, and the
        // height wraps the content.
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (displayMetrics.widthPixels * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public ListenWriteTipDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }


    public ListenWriteTipDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }


    public void show() {
        dialog.show();
    }

    @Override
    @OnClick(R.id.explain_close)
    public void onClick(View v) {
        dialog.dismiss();
    }
}
