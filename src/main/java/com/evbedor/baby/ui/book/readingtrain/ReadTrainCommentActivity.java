/*
 * Shows the comment list for one reading record. The record id and type flag come from the launch
 * intent and go into a CommentListFragment placed in the layout's container. The add button opens
 * the send-comment screen for the same record, and the fragment can hide or show that button
 * through the ActivityCallBack method.
 */
package com.evbedor.baby.ui.book.readingtrain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityReadTrainCommentBinding;
import com.evbedor.baby.ui.comment.SendCommentsActivity;
import com.evbedor.baby.ui.comment.fragment.CommentListFragment;
import com.evbedor.baby.utils.StatusBarUtil;

/**
 * 文件描述：绘本阅读评论
 */
public class ReadTrainCommentActivity extends BaseActivity implements CommentListFragment.ActivityCallBack, View.OnClickListener {

    int recordId;
    int typeFlag;

    private ActivityReadTrainCommentBinding binding;

    public static void launch(Context activity, int recordId, int typeFlag) {
        Intent intent = new Intent(activity, ReadTrainCommentActivity.class);
        intent.putExtra("recordId", recordId);
        intent.putExtra("typeFlag", typeFlag);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityReadTrainCommentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnClose.setOnClickListener(this);
        binding.tvAddComment.setOnClickListener(this);
        // Must follow setContentView, since the transaction targets the container view in this
        // layout.
        initData();
    }


    private void initData() {
        recordId = getIntent().getIntExtra("recordId", 0);
        typeFlag = getIntent().getIntExtra("typeFlag", 0);
        FragmentManager ft = getSupportFragmentManager();
        FragmentTransaction beginTransaction = ft.beginTransaction();
        // Uses replace rather than add, so a recreated activity swaps out any fragment restored
        // into the container instead of stacking a second one.
        beginTransaction.replace(R.id.container, CommentListFragment.newInstance(recordId, typeFlag));
        beginTransaction.commit();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_close) {
            finish();
        } else if (i == R.id.tv_add_comment) {
            // Passes the fixed type 17 here rather than typeFlag.
            SendCommentsActivity.launch(this, recordId, 17);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setBottomViewVisibility(int isVisible) {
        // The value goes straight to setVisibility, so callers must pass View.VISIBLE, INVISIBLE
        // or GONE.
        binding.tvAddComment.setVisibility(isVisible);
    }

}
