/*
 * Wires a ProgramRecyclerAdapter.ProgramHolder to its row views and later releases them. The
 * constructor looks up each view by id in the given source view and stores it in the holder field
 * of the same name, and the quoted field name appears in the error if an id is missing or the view
 * has the wrong type. unbind then nulls the same twelve fields. The holder is kept in target
 * between the two calls, and unbind may run only once.
 */
package com.evbedor.baby.ui.boutique.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.audio.AudioStateImageView;

public class ProgramRecyclerAdapter$ProgramHolder_ViewBinding implements Unbinder {
    private ProgramRecyclerAdapter.ProgramHolder target;

    public ProgramRecyclerAdapter$ProgramHolder_ViewBinding(ProgramRecyclerAdapter.ProgramHolder target, View source) {
        this.target = target;

        target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
        target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", AudioStateImageView.class);
        // mLeftLayout and mFree are fetched as plain View, so no type check is made for them.
        target.mLeftLayout = Utils.findRequiredView(source, R.id.left_layout, "field 'mLeftLayout'");
        target.mFree = Utils.findRequiredView(source, R.id.free, "field 'mFree'");
        target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
        target.mCostTv = Utils.findRequiredViewAsType(source, R.id.cost_tv, "field 'mCostTv'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        target.mClickNum = Utils.findRequiredViewAsType(source, R.id.click_num, "field 'mClickNum'", TextView.class);
        target.mMp3TimeLen = Utils.findRequiredViewAsType(source, R.id.mp3_time_len, "field 'mMp3TimeLen'", TextView.class);
        target.mIsOffline = Utils.findRequiredViewAsType(source, R.id.isOffline, "field 'mIsOffline'", TextView.class);
        target.mFileLength = Utils.findRequiredViewAsType(source, R.id.file_length, "field 'mFileLength'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read and cleared before the fields are nulled, so a second unbind call
        // finds null and throws instead of touching the holder again.
        ProgramRecyclerAdapter.ProgramHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvStatus = null;
        target.mIvPlay = null;
        target.mLeftLayout = null;
        target.mFree = null;
        target.mImage = null;
        target.mCostTv = null;
        target.mTitle = null;
        target.mTime = null;
        target.mClickNum = null;
        target.mMp3TimeLen = null;
        target.mIsOffline = null;
        target.mFileLength = null;
    }
}
