/*
 * Builds a bottom-anchored, full-width dialog that lists classes in a RecyclerView. The
 * constructor inflates the layout, configures the window and attaches a ClassAdapter. Callers fill
 * the list through getmAdapter() and then call show(). The dialog, view holder and adapter are
 * each created at most once, and build() reuses any that already exist.
 */
package com.evbedor.baby.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.class_.entity.ClassInfo;

public class AllClassListDialog {

    Context mContext;
    ViewHolder mViewHolder;
    Dialog mDialog;
    LayoutInflater mLayoutInflater;
    ClassAdapter mAdapter;
    int width;

    public AllClassListDialog(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        width = dm.widthPixels;
        build();
    }

    /**
     * The view is inflated only together with the dialog. The constructor calls build() when both
     * fields are null, so the ViewHolder always receives a real view.
     */
    private AllClassListDialog build() {
        View view = null;
        if (mDialog == null) {
            view = mLayoutInflater.inflate(R.layout.dialog_all_class_list, null);
            mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            mDialog.setContentView(view);
            // Touching the dimmed area outside the sheet dismisses it.
            mDialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = mDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The sheet spans the screen width, and its height follows the content until
            // dynamicHeight overrides it.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            // 底部弹出
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        if (mViewHolder == null) {
            mViewHolder = new ViewHolder(view);
        }

        initRecyclerView();
        return this;
    }

    private void initRecyclerView() {
        // Reuses the existing adapter, so data loaded into it survives a repeated call.
        if (mAdapter == null) mAdapter = new ClassAdapter();

        mViewHolder.rcv.setAdapter(mAdapter);
    }

    public ClassAdapter getmAdapter() {
        return mAdapter;
    }

    class ViewHolder {
        @BindView(R.id.rcv)
        RecyclerView rcv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void show() {
        if (mDialog != null) mDialog.show();
    }

    public void dis() {
        if (mDialog != null) mDialog.dismiss();
    }

    /**
     * Sets a fixed window height in pixels, replacing WRAP_CONTENT, and keeps the bottom gravity.
     * It relies on mDialog, which the constructor always creates.
     */
    public void dynamicHeight(int height) {
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = height;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    public class ClassAdapter extends BaseArrayRecyclerAdapter<ClassInfo> {

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ClassInfo classInfo, int position) {

            // A positive grade is shown before the class name; for example, grade 3 with class
            // name "2班" gives "3年级2班". A grade of 0 or below shows the class name alone.
            holder.setText(R.id.class_name, classInfo.grade > 0 ? classInfo.grade + "年级" + classInfo.className : classInfo.className);
        }

        @Override
        public int bindView(int viewtype) {
            return R.layout.item_class_list_text;
        }
    }



}
