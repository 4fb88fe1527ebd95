/*
 * Shows a bottom sheet that holds a RecyclerView. The constructor inflates the layout, binds the
 * list and the close button to this object, and sizes the window to full width and to the screen
 * height minus 100 dp, anchored to the bottom. Callers set an adapter and call show, and the close
 * button dismisses the sheet.
 */
package com.evbedor.baby.ui.boutique.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.R;
import com.evbedor.lib.utils.DensityUtil;

public class ExamNoteDialog {
    private Activity activity;
    private Dialog dialog;
    private final DisplayMetrics displayMetrics;


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;


    public ExamNoteDialog(Activity context) {
        this.activity = context;
        displayMetrics = activity.getResources().getDisplayMetrics();
        builder();
    }

    private void builder() {
        View view = View.inflate(activity, R.layout.dialog_bottom_exam_note, null);
        // Binding must happen before setAdapter, which uses mRecyclerView. It also wires iv_close
        // to onViewClicked.
        ButterKnife.bind(this,view);


        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // For example, a 2000-pixel-tall screen where 100 dp converts to 300 pixels gives a
            // 1700-pixel sheet.
            lp.height = displayMetrics.heightPixels - DensityUtil.dip2px(activity, 100);
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.BOTTOM);

        }
    }

    public void setAdapter(RecyclerView.Adapter adapter){
        mRecyclerView.setAdapter(adapter);
    }

    public void show() {
        dialog.show();
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        if (dialog!=null){
            dialog.dismiss();
        }

    }
}
