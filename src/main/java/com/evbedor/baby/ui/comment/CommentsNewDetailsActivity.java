/*
 * Shows one comment with its replies and lets the user answer either the comment or one of its
 * replies. launch passes the comment as a parcelable extra; onCreate shows it at once through
 * CourseCommentAdapter, and getData reloads it from the server on start and on pull-to-refresh.
 * Adapter clicks call replayHostClick or replayFloorClick, which set replyHostId, replyFloorId and
 * the two positions. The publish button reads that shared state, replying to the comment when
 * replyFloorId is 0 and to a reply otherwise, then inserts the returned reply at the stored
 * positions. A keyboard listener lifts the input bar above the soft keyboard and resets the hint
 * when the keyboard closes.
 */
package com.evbedor.baby.ui.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RefreshSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.comment.adapter.CourseCommentAdapter;
import com.evbedor.baby.ui.comment.entity.CommentsEntity;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.SoftKeyboardStateHelper;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.SystemUtils;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class CommentsNewDetailsActivity extends BaseActivity
        implements CourseCommentAdapter.OnReplyClickListener, BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemChildClickListener {

    @BindView(R.id.root_view)
    View mRootView;
    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;
    @BindView(R.id.et_content)
    AppCompatEditText mEtContent;
    @BindView(R.id.real_input_layout)
    RelativeLayout mRealInputLayout;


    /**
     * Sent as the type argument of both reply requests, host and floor alike.
     */
    private static final int TYPE_REPLY_HOST = 0; // HOST
    private CommentsEntity commentsEntity;
    private CourseCommentAdapter commentAdapter;
    //点击进来获取上面的数据
    public static void launch(Context context, CommentsEntity item) {
        // A null context or item returns without starting anything.
        if (context == null || item == null) return;
        Intent intent = new Intent(context, CommentsNewDetailsActivity.class);
        // SINGLE_TOP reuses an instance already at the top of the task instead of creating a
        // second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("commentsEntity", item);
        context.startActivity(intent);
    }


    /**
     * Together with replyFloorId and the positions below, this is the target of the next publish.
     * replyFloorId of 0 means the comment itself; any other value is the replyid of the reply
     * being answered.
     */
    private long replyHostId;
    private long replyFloorId;
    /**
     * Adapter positions where the reply returned by the server is inserted: the comment's row, and
     * the sub-item inside it for floor replies.
     */
    private int commentsPosition, userCommentsPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_comments_details);
        ButterKnife.bind(this);
        mTitleContent.setText("评论详情");
        commentsEntity = (CommentsEntity) getIntent().getParcelableExtra("commentsEntity");

        // Without the extra there is nothing to show, and every later step dereferences
        // commentsEntity, so the activity closes before reaching them.
        if (commentsEntity == null) {
            finish();
            return;
        }

        // Until a click changes it, the target is the shown comment itself, and replyFloorId is
        // still 0, so publishing at once replies to it.
        replyHostId = commentsEntity.commentId;
        mEtContent.setHint("" + getString(R.string.reply_to_person, "" + commentsEntity.username));
        commentAdapter = new CourseCommentAdapter(this);
        mRecyclerView.setAdapter(commentAdapter);
        // The entity from the intent is shown right away, so the list has content while the
        // request in getData is running.
        commentAdapter.bindData(true, commentsEntity);
        commentAdapter.setOnItemClickListener(this);
        commentAdapter.addOnItemChildClickListener(this);

        //刷新监听
        mSrLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {

            @Override
            public void onRefreshing() {
                getData();
            }

            // Load-more does nothing here; only a refresh requests data.
            @Override
            public void onLoadMore() {

            }
        });
        //软键盘显示的监听
        new SoftKeyboardStateHelper(mRootView)
                .addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
                    @Override
                    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                        mEtContent.setCursorVisible(true);
                        mEtContent.requestFocus();
                        // A negative translation lifts the input bar by the keyboard height: an
                        // 800 px keyboard gives translationY -800, which puts the bar on top of
                        // the keyboard.
                        mRealInputLayout.setTranslationY(-keyboardHeightInPx);
                    }

                    @Override
                    public void onSoftKeyboardClosed() {
                        // Only the hint goes back to the shown comment's author; replyHostId and
                        // replyFloorId keep whatever the last click set.
                        onInputClose();
                        mEtContent.setCursorVisible(false);
                        mEtContent.clearFocus();
                        mRealInputLayout.setTranslationY(0);
                    }
                });
        //评论监听
        commentAdapter.setOnReplyClickListener(this);
        // Touching the list hides the keyboard. Returning false leaves the event unconsumed, so
        // the list still scrolls and handles the touch.
        mRecyclerView.setOnTouchListener((v, event) -> {
            SystemUtils.hideSoftKeyBoard(CommentsNewDetailsActivity.this.getThis(), mEtContent);
            return false;
        });
        getData();
    }



    public void onInputClose() {
        mEtContent.setHint("" + getString(R.string.reply_to_person, "" + commentsEntity.username));
    }

    private void getData() {
        // Always asks for the id of the comment from the intent. A null result leaves the adapter
        // showing what it already has.
        RetrofitMethods.getInstance().getCommentDetail(new RefreshSubscriber<CommentsEntity>(mSrLayout) {
            @Override
            public void onNext(CommentsEntity entity) {
                if (entity != null) {
                    commentAdapter.bindData(true, entity);

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, commentsEntity.commentId);
    }


    @OnClick({R.id.back_btn, R.id.bt_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                SystemUtils.hideSoftKeyBoard(CommentsNewDetailsActivity.this.getThis(), mEtContent);
                finish();
                break;
            case R.id.bt_publish:
                // When loginIfNeed returns true, nothing is sent.
                if (BaseApplication.getInstance().loginIfNeed()) return;
                // For example, after replayFloorClick(3, 1) replyFloorId holds that reply's
                // replyid and the floor path is taken; after replayHostClick it is 0 again and the
                // host path is taken.
                if (replyFloorId == 0) {
                    replyCommentsHost();
                } else {
                    replyCommentsFloor();
                }
                break;
        }
    }

    private void replyCommentsHost() {
        Editable text = mEtContent.getText();
        // checkCommentInfo returns true when the text is rejected; it has already shown a toast in
        // that case.
        if (checkCommentInfo(text)) return;
        RetrofitMethods.getInstance().replyHost(new ProgressSubscriber<CommentsEntity.ReplyEntity>() {
            @Override
            public void onNext(CommentsEntity.ReplyEntity entity) {
                // On success the input is cleared and the keyboard hidden, then the reply is added
                // under the comment at commentsPosition. Any exception from the adapter is only
                // logged.
                mEtContent.setText("");
                SystemUtils.hideSoftKeyBoard(CommentsNewDetailsActivity.this.getThis(), mEtContent);
                try {
                    if (entity != null)
                        commentAdapter.addItemComment(commentsPosition, entity);
                } catch (Exception e) {
                    LogUtil.d("---->api desc error:" + e);
                }
            }
        }, replyHostId, String.valueOf(text), TYPE_REPLY_HOST);
    }


    private void replyCommentsFloor() {
        Editable text = mEtContent.getText();
        // Same checks and success handling as replyCommentsHost, but the request also carries
        // replyFloorId, and the result goes into the sub-item at userCommentsPosition.
        if (checkCommentInfo(text)) return;
        RetrofitMethods.getInstance().replyReply(new ProgressSubscriber<CommentsEntity.ReplyEntity>() {
            @Override
            public void onNext(CommentsEntity.ReplyEntity entity) {
                mEtContent.setText("");
                SystemUtils.hideSoftKeyBoard(CommentsNewDetailsActivity.this.getThis(), mEtContent);
                try {
                    if (entity != null)
                        commentAdapter.addItemComment(commentsPosition, userCommentsPosition, entity);
                } catch (Exception e) {
                    LogUtil.d("---->api desc error:" + e);
                }
            }
        }, replyHostId, replyFloorId, String.valueOf(text), TYPE_REPLY_HOST);
    }

    /**
     * Returns true when the text must not be sent. A length of 1 is rejected, 2 and 500 pass, and
     * 501 is rejected.
     */
    private boolean checkCommentInfo(CharSequence charSequence) {
        if (charSequence == null) {
            showToast("请输入评论");
            return true;
        }
        if (charSequence.length() < 2) {
            showToast("回复字数需要大于2字");
            return true;
        }
        if (charSequence.length() > 500) {
            showToast("评论字数需要小于500字");
            return true;
        }
        return false;
    }


    /**
     * Row clicks need no action here; replies are driven through the OnReplyClickListener
     * callbacks.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter baseAdapter, BaseRecyclerAdapter.ViewHolder viewHolder, View view, int i) {

    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter baseAdapter, BaseRecyclerAdapter.ViewHolder viewHolder, View view, int i) {

    }


    @Override
    public void replayHostClick(int clickType, int position) {
        // The position is stored before the null check, so it changes even if no item exists
        // there.
        commentsPosition = position;
        LogUtil.d("---->click:" + clickType + "  pos:" + position);
        // 点击第一层的item
        if (commentAdapter.getItem(position) != null) {
            CommentsEntity commentsEntity = commentAdapter.getItem(position);
            replyHostId = commentsEntity.commentId;
            // Resetting to 0 sends the next publish down the host-reply path.
            replyFloorId = 0;
            mEtContent.setText("");

            mEtContent.setHint(
                    "" + BaseApplication.getInstance()
                            .getString(R.string.reply_to_person, "" + commentsEntity.username));

            // clickType 0 hides the keyboard and 1 focuses the input and shows it; any other value
            // only changes the target and the hint.
            if (clickType == 0) {
                SystemUtils.hideSoftKeyBoard(CommentsNewDetailsActivity.this.getThis(), mEtContent);
            } else if (clickType == 1) {
                mEtContent.requestFocus();
                SystemUtils.showSoftKeyBoard(CommentsNewDetailsActivity.this.getThis(), mEtContent);
            }

        }
    }


    //点击第二层的item
    @Override
    public void replayFloorClick(int position, int position2) {
        LogUtil.d("---->click:" + position + " " + position2);
        // Both positions are stored before any lookup, so they change even when the item checks
        // below fail.
        commentsPosition = position;
        userCommentsPosition = position2;
        if (commentAdapter.getItem(position) != null) {
            CommentsEntity commentsEntity = commentAdapter.getItem(position);
            replyHostId = commentsEntity.commentId;
            // Only a ReplyEntity sets replyFloorId. Otherwise replyFloorId keeps its previous
            // value while replyHostId has already changed.
            if (commentAdapter.getItemComment(position, position2) instanceof CommentsEntity.ReplyEntity) {
                CommentsEntity.ReplyEntity commentFloor = (CommentsEntity.ReplyEntity) commentAdapter.getItemComment(position, position2);
                // The next publish goes to replyCommentsFloor with this id, because it is
                // non-zero.
                replyFloorId = commentFloor.replyid;
                mEtContent.requestFocus();
                mEtContent.setText("");
                mEtContent.setHint(
                        "" + BaseApplication.getInstance()
                                .getString(R.string.reply_to_person, "" + commentFloor.username));
                mEtContent.requestFocus();
                SystemUtils.showSoftKeyBoard(CommentsNewDetailsActivity.this.getThis(), mEtContent);
            }
        }
    }
}
