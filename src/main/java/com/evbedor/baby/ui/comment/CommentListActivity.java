/*
 * Hosts the comment list for one record. launch packs the record id, type flag and title into the
 * intent, and initData reads them back, shows the title and places a CommentListFragment for that
 * id and flag in R.id.container. The fragment reaches back through setBottomViewVisibility to show
 * or hide the add-comment button, and that button opens SendCommentsActivity with the same id and
 * flag.
 */
package com.evbedor.baby.ui.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityCourseCommentBinding;
import com.evbedor.baby.ui.comment.fragment.CommentListFragment;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.SystemUtils;

public class CommentListActivity extends BaseActivity implements CommentListFragment.ActivityCallBack, View.OnClickListener {
    private static final String KEY_record_id = "record_id";
    private static final String KEY_type_flag = "type_flag";
    private static final String KEY_title = "title";
    private ActivityCourseCommentBinding binding;
    /**
     * Filled from the intent in initData, where a missing extra gives 0; kept so the add-comment
     * click can pass the same values on.
     */
    int recordId, typeFlag;

    public static void launch(Context context, int recordId, int typeFlag,String title) {
        Intent intent = new Intent(context, CommentListActivity.class);
        intent.putExtra(KEY_record_id, recordId);
        intent.putExtra(KEY_type_flag, typeFlag);
        intent.putExtra(KEY_title, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityCourseCommentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.layoutTitle.backBtn.setOnClickListener(this);
        binding.tvAddComment.setOnClickListener(this);
        initData();
    }

    private void initData() {
        recordId = getIntent().getIntExtra(KEY_record_id, 0);
        typeFlag = getIntent().getIntExtra(KEY_type_flag, 0);
        String title = getIntent().getStringExtra(KEY_title);
        binding.layoutTitle.titleContent.setText(title);

        // replace swaps out any fragment already in the container, so running initData again
        // leaves one list fragment rather than a stack of them.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, CommentListFragment.newInstance(recordId, typeFlag));
        transaction.commit();
    }

    @Override
    public void setBottomViewVisibility(int value) {
        // The value goes straight to setVisibility, so callers must pass View.VISIBLE,
        // View.INVISIBLE or View.GONE.
        binding.tvAddComment.setVisibility(value);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.tv_add_comment) {
            // The keyboard is hidden first; SendCommentsActivity opens only when loginIfNeed
            // returns false.
            SystemUtils.hideSoftKeyBoard(this);
            if (!BaseApplication.getInstance().loginIfNeed())
                SendCommentsActivity.launch(this, recordId, typeFlag);

        }
    }
}
