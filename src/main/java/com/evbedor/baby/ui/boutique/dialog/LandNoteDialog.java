/*
 * Shows a list of article notes in a panel covering the right two fifths of the screen at full
 * height. build creates the dialog and view holder on its first call only. On every call it then
 * attaches the shared T12Adapter and passes it the contents given to the constructor. show and dis
 * do nothing until build has run, so build must come first.
 */
package com.evbedor.baby.ui.boutique.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbedor.baby.R;
import com.evbedor.baby.entity.ArticleDetailsT12;
import com.evbedor.baby.ui.articles.adapter.T12Adapter;
import com.evbedor.baby.ui.articles.entity.TypeT12;

import java.util.List;

/**
 * Description：屏幕旋转模式下的打开笔记
 */
public class LandNoteDialog {


    LayoutInflater mLayoutInflater;
    ViewHolder mViewHolder;
    private AppCompatDialog mDialog;
    private Context mContext;
    /**
     * Screen width in pixels, captured at construction, so the panel does not follow later size
     * changes.
     */
    private int width;


    T12Adapter mT2NoteAdapter;

    List<ArticleDetailsT12.ContentEntity> contents;
    public LandNoteDialog(Context build, List<ArticleDetailsT12.ContentEntity> contents) {
        this.mContext = build;
        mLayoutInflater = LayoutInflater.from(mContext);
        width = mContext.getResources().getDisplayMetrics().widthPixels;
        this.contents = contents;

    }


    public LandNoteDialog build() {
        // view stays null on later calls. This works because mViewHolder was already created on
        // the first call and is not rebuilt.
        View view = null;
        if (mDialog == null) {
            view = mLayoutInflater.inflate(R.layout.dialog_land_video_note, null);


            mDialog = new AppCompatDialog(mContext, R.style.fullScreen_dialog);
            // Window features must be requested before setContentView, so this call comes first.
            mDialog.supportRequestWindowFeature(1);
            mDialog.setContentView(view);
            mDialog.setCanceledOnTouchOutside(true);

            Window window = mDialog.getWindow();

            window.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.dialog_translucent_bg)));

            WindowManager.LayoutParams lp = window.getAttributes();
            // Two fifths of the width: a 2400-pixel screen gives a 960-pixel panel.
            lp.width = (2 * width) / 5;

            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.RIGHT);
            window.setWindowAnimations(R.style.dialog_right_animal);
        }

        if(mViewHolder == null) {
            mViewHolder = new ViewHolder(view);
        }

        initRecyclerView(mViewHolder);

        return this;
    }

    private void initRecyclerView(ViewHolder mViewHolder) {
        if (mViewHolder == null) {
            return;
        }

        // The adapter is created once and reused, so repeated builds rebind the same contents
        // instead of creating new adapters.
        if(mT2NoteAdapter==null){
            mT2NoteAdapter = new T12Adapter(mContext, TypeT12.ARTICLE,true);
        }

        mViewHolder.mRcvNotes.setAdapter(mT2NoteAdapter);

        mT2NoteAdapter.bindData(true,contents);
    }

    public void show() {
        if (mDialog == null) {
            return;
        }
        mDialog.show();
    }

    public void dis() {
        if (mDialog == null) {
            return;
        }

        mDialog.dismiss();
    }


    class ViewHolder {





        @BindView(R.id.rcv_notes)
        RecyclerView mRcvNotes;



        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
