/*
 * Bottom-anchored, full-width dialog that lists units in a RecyclerView backed by
 * EnIndexUnitAdapter. The constructor builds the whole view, so bindData, setOnItemClickListener,
 * show and dismiss can be called right after construction. Both setters return the instance, so
 * calls can be chained.
 */
package com.evbedor.baby.ui.keshi;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.main.adapter.EnIndexUnitAdapter;
import com.evbedor.baby.main.entity.GuideIndexEntity;

import java.util.List;

public class SelectUnitDialog {
    private Activity activity;
    private Dialog dialog;
    private DisplayMetrics displayMetrics;
    /**
     * Filled by ButterKnife.bind in builder; it is null before that call.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private EnIndexUnitAdapter enIndexUnitAdapter;

    /**
     * Replaces the adapter's contents with the given units, relying on the true argument.
     */
    public void bindData(List<GuideIndexEntity.UnitListBean> unitListBeanList) {
        enIndexUnitAdapter.bindData(true, unitListBeanList);
    }

    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener listener) {
        enIndexUnitAdapter.setOnItemClickListener(listener);
    }

    public SelectUnitDialog(Activity context) {
        activity = context;
        displayMetrics = activity.getResources().getDisplayMetrics();
        builder();
    }

    private void builder() {
        // 获取Dialog布局
        View view = View.inflate(activity, R.layout.dialog_select_unit, null);
        // Must run before recyclerView is used on the next lines, since it is what assigns the
        // field.
        ButterKnife.bind(this, view);
        enIndexUnitAdapter = new EnIndexUnitAdapter();
        recyclerView.setAdapter(enIndexUnitAdapter);
        // The list is capped at half the screen height, for example 1200 px on a 2400 px screen,
        // so long unit lists scroll inside the dialog.
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, activity.getResources().getDisplayMetrics().heightPixels / 2));
        // 定义Dialog布局和参数
        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // getWindow can be null, in which case the dialog keeps the style's default size and
        // position.
        if (dialogWindow != null) {
            WindowManager.LayoutParams dialogParams = dialogWindow.getAttributes();
            dialogParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(dialogParams);
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
    }

    public SelectUnitDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public SelectUnitDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }


    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
