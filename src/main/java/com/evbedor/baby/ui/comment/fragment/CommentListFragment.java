/*
 * Shows a paged list of comments for one id and type, lets the user reply either to a top comment
 * or to a reply inside it, and keeps the list in step with comment events posted on EventBus.
 * onCreate reads commentId and typeFlag from the arguments, and onActivityCreated calls initView,
 * which wires the adapter, pull-to-refresh and a keyboard listener and then loads page 1. The
 * adapter's reply callbacks store the target ids and positions in fields. The publish button reads
 * those fields to pick the request, and the response is inserted at the saved positions.
 * updateSortView toggles the input bar and the host activity's bottom view opposite each other.
 */
package com.evbedor.baby.ui.comment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.http.RefreshSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.http.httpmodel.ResEntity;
import com.evbedor.baby.ui.comment.CommentsNewDetailsActivity;
import com.evbedor.baby.ui.comment.SendCommentsActivity;
import com.evbedor.baby.ui.comment.adapter.CourseCommentAdapter;
import com.evbedor.baby.ui.comment.entity.CommentsEntity;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.SoftKeyboardStateHelper;
import com.evbedor.baby.utils.SystemUtils;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 批注列表界面
 */
public class CommentListFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener,
        View.OnClickListener, CourseCommentAdapter.OnReplyClickListener, BaseRecyclerAdapter.OnItemChildClickListener {

    /**
     * Sentinel stored in replyFloorId to mark that the next publish replies to the top comment
     * itself; onClick compares against it to choose the request.
     */
    private static final int TYPE_REPLY_HOST = -100;
    @BindView(R.id.no_data)
    View mNoData;
    /**
     * 根布局
     */
    @BindView(R.id.root_view)
    View mRootView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_layout)
    RecyclerRefreshLayout mSrlLayout;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.bt_publish)
    CheckedTextView mBtPublish;
    @BindView(R.id.real_input_layout)
    LinearLayout mRealInputLayout;

    /**
     * Created in initView, so it is null until onActivityCreated has run.
     */
    private CourseCommentAdapter adapter;
    /**
     * Passed to the list request and to SendCommentsActivity; kept as a String, and the int
     * factory converts to it.
     */
    private String commentId;
    private int typeFlag;
    /**
     * Next page to request: reset to 1 on refresh and incremented only when a page comes back with
     * items.
     */
    private int pageIndex;
    /**
     * Set by the reply click callbacks and read by the reply success handlers to place the new
     * reply under the right top comment and, for floor replies, after the right reply.
     */
    private int commentsPosition;
    private int userCommentsPosition;
    /**
     * commentId of the top comment being replied to; sent with both reply requests.
     */
    private long replyHostId;
    /**
     * replyid of the reply being answered, or TYPE_REPLY_HOST when answering the top comment.
     */
    private long replyFloorId;
    /**
     * Set true before the first load and false on a manual pull-to-refresh.
     */
    public boolean isCache;
    public boolean softWindowIsShow = false;
    Unbinder unbinder;
    /**
     * Measured once in onCreate and subtracted when computing itemDiff.
     */
    private int virtualBarHeight;
    /**
     * Gap in pixels between the clicked child view's bottom and the screen bottom; 0 until a child
     * is clicked, which keeps the list from shifting when the keyboard opens.
     */
    int itemDiff;

    /**
     * Stores the id as a string so both factories build the same argument bundle.
     */
    public static CommentListFragment newInstance(int id, int typeFlag) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(id));
        bundle.putInt("typeFlag", typeFlag);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static CommentListFragment newInstance(String id, int typeFlag) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("typeFlag", typeFlag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments commentId stays null and typeFlag stays 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            commentId = bundle.getString("id");
            typeFlag = bundle.getInt("typeFlag");

        }
        // callBack is set only when the host implements ActivityCallBack; otherwise updateSortView
        // leaves the host's bottom view alone.
        FragmentActivity activity = getActivity();
        if (activity instanceof ActivityCallBack) {
            callBack = (ActivityCallBack) activity;
        }
        // requireActivity throws if the fragment is not attached.
        virtualBarHeight = getVirtualBarHeight(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment_list, container, false);
        // The Unbinder is kept so onDestroyView can null the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView uses the bound views, so it must run after onCreateView.
        initView();
    }

    /**
     * Points the list at another id and type and reloads from page 1, replacing the adapter's
     * items; it needs initView to have created the adapter.
     */
    public void updateIdAndType(String id, int type) {
        this.commentId = id;
        this.typeFlag = type;
        getData(true);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is why async callbacks check mSrlLayout,
        // mEtContent or mNoData first.
        unbinder.unbind();
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder,
                                 View view, int position) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Example: root height 2000, child top at 1400, item height 200 and bar height 100 give
        // itemDiff 300. A keyboard 800 px high then gives offset 500, so the list moves up 500 px
        // and the item stays visible.
        itemDiff = mRootView.getRootView().getHeight() - location[1] - holder.itemView.getHeight() - virtualBarHeight;

    }

    private void initView() {
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(mRootView);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                mEtContent.setCursorVisible(true);
                mEtContent.requestFocus();
                softWindowIsShow = true;
                updateSortView(true);
                // Lifts the input bar by the keyboard height so it sits on top of the keyboard.
                mRealInputLayout.setTranslationY(-keyboardHeightInPx);
                int offset = (keyboardHeightInPx - itemDiff);
                //软键盘弹起的高度 - item与软键盘的差
                if (itemDiff != 0 && offset > 0)
                    mRecyclerView.setTranslationY(-offset);
            }

            @Override
            public void onSoftKeyboardClosed() {
                // Hook that subclasses can override; it is empty here.
                onInputClose();
                mEtContent.setCursorVisible(false);
                mEtContent.clearFocus();
                softWindowIsShow = false;
                // Resets both translations applied when the keyboard opened.
                mRealInputLayout.setTranslationY(0);
                mRecyclerView.setTranslationY(0);
                updateSortView(false);

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new CourseCommentAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.addOnItemChildClickListener(this);
        mSrlLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                isCache = false;
                // getData also resets the page on refresh; setting it here keeps pageIndex at 1
                // even before the call.
                pageIndex = 1;
                getData(true);
            }

            @Override
            public void onLoadMore() {
                // Load-more requests the current pageIndex, which the previous successful page
                // already advanced.
                getData(false);
            }
        });
        mBtPublish.setOnClickListener(this);
        updateSortView(false);
        adapter.setOnReplyClickListener(this);
        mRecyclerView.setOnTouchListener((v, event) -> {
            // Returning false lets the RecyclerView still scroll and handle clicks after the
            // keyboard is hidden.
            SystemUtils.hideSoftKeyBoard(getActivity(), mEtContent);
            return false;
        });
        // Initial load of page 1 once everything is wired.
        isCache = true;
        getData(true);
    }


    /**
     * Requests a page and merges it into the adapter: true replaces the list from page 1, and
     * false appends the next page.
     */
    private void getData(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }
        // The first lambda transforms the response before the subscriber gets it, calling
        // updatePicList on each entity; the raw casts view entity.data as a list of
        // CommentsEntity.
        RetrofitMethods.getInstance().getCommentList(entity -> {
            if (entity != null && entity.data != null && ((ArrayList) entity.data).size() > 0) {
                for (CommentsEntity commentsEntity : (ArrayList<CommentsEntity>) (ArrayList) entity.data) {
                    commentsEntity.updatePicList();
                }

            }
            return entity;
        }, new RetrofitSubscriber<ResEntity<ArrayList<CommentsEntity>>>() {
            @Override
            public void onNext(ResEntity<ArrayList<CommentsEntity>> data) {
                // The response can arrive after onDestroyView has cleared the bindings.
                if (mSrlLayout == null) return;
                mSrlLayout.onComplete();
                if (data != null && data.data != null && data.data.size() > 0) {
                    // Only a non-empty page advances the page counter, so an empty load-more asks
                    // for the same page again next time.
                    pageIndex++;
                    adapter.bindData(isRefresh, data.data);
                    // A page with more than 15 items sets adapter state 2, and any other page,
                    // empty included, sets state 1; for example, 20 items give 2 and 15 give 1.
                    if (data.data.size() > 15) {
                        adapter.setState(2, true);
                    } else {
                        adapter.setState(1, true);
                    }
                } else {
                    adapter.setState(1, true);
                }
                // Visibility follows the adapter's total count, so an empty later page keeps
                // earlier items showing.
                if (adapter.getCount() > 0) {
                    mNoData.setVisibility(View.GONE);
                } else {
                    mNoData.setVisibility(View.VISIBLE);
                }
            }
        }, commentId, pageIndex, typeFlag, true);
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int pos) {
        // Uses the field adapter, not the parameter of the same name.
        CommentsEntity item = this.adapter.getData(pos);
        if (item == null) return;
        CommentsNewDetailsActivity.launch(getActivity(), item);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendComments:
                //发评论
                SendCommentsActivity.launch(getActivity(), commentId, typeFlag);
                break;
            case R.id.bt_publish:
                // When loginIfNeed returns true nothing is sent.
                if (BaseApplication.getInstance().loginIfNeed()) return;
                if (replyFloorId == TYPE_REPLY_HOST) {
                    //主评论回复
                    replyCommentsHost();
                } else {
                    //楼评论回复
                    replyCommentsFloor();
                }
                break;
        }
    }

    /**
     * 发表主评论
     */
    private void replyCommentsHost() {
        // Text shorter than 2 or longer than 500 characters shows a toast and sends nothing.
        String content = mEtContent.getText().toString();
        if (checkCommentInfo(content)) {
            return;
        }

        // RefreshSubscriber receives mSrlLayout to tie the request to the refresh layout.
        RetrofitMethods.getInstance().replyHost(new RefreshSubscriber<CommentsEntity.ReplyEntity>(mSrlLayout) {

            @Override
            public void onNext(CommentsEntity.ReplyEntity data) {
                // The reply can return after the view is destroyed.
                if (mEtContent == null) return;
                mEtContent.setText("");
                SystemUtils.hideSoftKeyBoard(getActivity(), mEtContent);
                updateSortView(false);
                if (data != null) {
                    try {
                        // Inserts the reply under the top comment at commentsPosition; any
                        // exception is only logged, so a position that no longer matches does not
                        // crash the screen.
                        adapter.addItemComment(commentsPosition, data);
                    } catch (Exception e) {
                        LogUtil.d("---->api desc error:" + e);
                    }
                }
            }
        }, replyHostId, mEtContent.getText().toString(), 0);
    }

    /**
     * 回复楼评论
     */
    private void replyCommentsFloor() {
        String content = mEtContent.getText().toString();
        if (checkCommentInfo(content)) {
            return;
        }
        RetrofitMethods.getInstance().replyReply(new RefreshSubscriber<CommentsEntity.ReplyEntity>(mSrlLayout) {

            @Override
            public void onNext(CommentsEntity.ReplyEntity data) {
                mEtContent.setText("");
                SystemUtils.hideSoftKeyBoard(getActivity(), mEtContent);
                updateSortView(false);
                if (data != null) {
                    try {
                        // Places the reply using both the top comment position and the reply
                        // position saved by replayFloorClick.
                        adapter.addItemComment(commentsPosition, userCommentsPosition, data);
                    } catch (Exception e) {
                        LogUtil.d("---->api desc error:" + e);
                    }
                }
            }
        }, replyHostId, replyFloorId, content, 0);
    }

    /**
     * Returns true when the text is rejected, after showing a toast. Lengths count chars: 1 is
     * rejected, 2 to 500 pass, and 501 is rejected.
     */
    private boolean checkCommentInfo(String content) {
        if (content.length() < 2) {
            showToast("回复字数需要大于2字");
            return true;
        }
        if (content.length() > 500) {
            showToast("评论字数需要小于500字");
            return true;
        }
        return false;
    }

    /**
     * 回复主楼评论
     *
     * @param position
     */
    @Override
    public void replayHostClick(int type, int position) {
        // The position is saved even when no item exists there.
        commentsPosition = position;
        LogUtil.d("---->click:" + type + "  pos:" + position);
        if (adapter.getItem(position) != null) {
            CommentsEntity hostComment = adapter.getItem(position);
            updateSortView(true);
            replyHostId = hostComment.commentId;
            // Marks the next publish as a top-comment reply.
            replyFloorId = TYPE_REPLY_HOST;//判断发送主楼评论
            mEtContent.setText("");
            mEtContent.setHint("" + BaseApplication.getInstance().getString(R.string.reply_to_person, "" + hostComment.username));
            // type 0 hides the keyboard and type 1 shows it; other values leave the keyboard as it
            // is.
            if (type == 0) {
                SystemUtils.hideSoftKeyBoard(getActivity(), mEtContent);
            } else if (type == 1) {
                mEtContent.requestFocus();
                SystemUtils.showSoftKeyBoard(getActivity(), mEtContent);
            }
        }
    }

    @Override
    public void replayFloorClick(int position, int userPosition) {
        LogUtil.d("---->click:" + position + " " + userPosition);
        // Saves both positions before the checks, so they change even if nothing else does.
        commentsPosition = position;
        userCommentsPosition = userPosition;
        if (adapter.getItem(position) != null) {
            replyHostId = adapter.getItem(position).commentId;
            // Only a ReplyEntity at userPosition sets replyFloorId and opens the input; otherwise
            // only replyHostId and the positions change.
            if (adapter.getItemComment(position, userPosition) instanceof CommentsEntity.ReplyEntity) {
                CommentsEntity.ReplyEntity replyEntity = (CommentsEntity.ReplyEntity) adapter.getItemComment(position, userPosition);
                replyFloorId = replyEntity.replyid;
                updateSortView(true);
                mEtContent.requestFocus();
                mEtContent.setText("");
                mEtContent.setHint("" + BaseApplication.getInstance().getString(R.string.reply_to_person, "" + replyEntity.username));
                mEtContent.requestFocus();
                SystemUtils.showSoftKeyBoard(getActivity(), mEtContent);
            }
        }
    }

    /**
     * true shows the input bar and hides the host's bottom view, and false does the reverse.
     */
    private void updateSortView(boolean flag) {
        if (flag) {
            mRealInputLayout.setVisibility(View.VISIBLE);
            if (callBack != null) {
                callBack.setBottomViewVisibility(View.GONE);
            }

        } else {
            mRealInputLayout.setVisibility(View.GONE);
            if (callBack != null) {
                callBack.setBottomViewVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * ADD inserts at the top, DEL removes and UPDATE updates in place; other actions change
     * nothing before the empty view is refreshed.
     */
    @Subscribe
    public void onEventMainThread(CommentsEntity event) {
        if (event == null) {
            return;
        }

        switch (event.getEventAction()) {

            case ACTION_ADD:
                adapter.addItem(0, event);
                break;
            case ACTION_DEL:
                adapter.removeItem(event);
                break;
            case ACTION_UPDATE:
                adapter.updateItem(event);
                break;
        }

        // The event can arrive after the view is destroyed but before onDestroy unregisters.
        if (mNoData == null) return;
        if (adapter.getCount() > 0) {
            mNoData.setVisibility(View.GONE);
        } else {
            mNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called each time the keyboard closes, before focus and translations are reset.
     */
    public void onInputClose() {
    }

    /**
     * 和Activity交互的接口
     * */
    public interface ActivityCallBack {
        /**
         * 设置底部View是否显示
         */
        void setBottomViewVisibility(int visibility);
    }
    /**
     * Host activity callback set in onCreate; null when the host does not implement
     * ActivityCallBack.
     */
    ActivityCallBack callBack;
}
