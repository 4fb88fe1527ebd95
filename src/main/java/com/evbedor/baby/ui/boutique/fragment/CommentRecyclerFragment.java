/*
 * Shows the comment list for one category id and posts new comments or replies to them. Pages are
 * fetched through RetrofitMethods, pageIndex rises after each successful page, and parseData
 * passes the rows to ProgramCommentAdapter. The input field and publish button belong to the host
 * activity and are looked up in onCreate. replyParams is shared by item clicks, the keyboard
 * listener and comment: a tap turns the next post into a reply, and closing the keyboard or
 * finishing a post turns it back into a plain comment.
 */
package com.evbedor.baby.ui.boutique.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.JsonObject;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.http.SwipeRefreshSubscriber;
import com.evbedor.baby.http.httpmodel.ResEntity;
import com.evbedor.baby.ui.boutique.adapter.ProgramCommentAdapter;
import com.evbedor.baby.ui.comment.entity.ProgramCommentEntity;
import com.evbedor.baby.utils.SoftKeyboardStateHelper;
import com.evbedor.baby.utils.SystemUtils;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

/**
 * 文章评论列表
 */
public class CommentRecyclerFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {


    private static final String CAT_ID = "catId";
    @BindView(R.id.no_data)
    View mNoData;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;

    /**
     * Adapter index where a posted comment is inserted: the tapped row for a reply, and reset to 0
     * after each post.
     */
    int insertPosition;
    private String catId;
    /**
     * Next page to request, starting at 1. A refresh resets it to 1, each successful fetch adds
     * one, and load-more reuses the current value.
     */
    private int pageIndex = 1;
    private View mBtPublish;
    private TextView mEtContent;
    ProgramCommentAdapter programCommentAdapter;
    Unbinder unbinder;
    private View rootView;

    /**
     * Passes the category id in the arguments Bundle so it survives fragment re-creation; onCreate
     * reads it back.
     */
    public static CommentRecyclerFragment newInstance(String catId) {
        CommentRecyclerFragment fragment = new CommentRecyclerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CAT_ID, catId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            catId = getArguments().getString(CAT_ID);
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // These views come from the activity layout, not this fragment's. initView and the
            // keyboard listener use them without null checks, so both must be found here.
            mEtContent = activity.findViewById(R.id.et_content);
            mBtPublish = activity.findViewById(R.id.bt_publish);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_program_comment_recycler, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        insertPosition = 0;
        // Starts as a plain comment, typeflag 0, tagged with the category and the current user
        // name, before any post can happen.
        replyParams = new JsonObject();
        replyParams.addProperty("catid", catId);
        replyParams.addProperty("username", UserConfig.getInstance().getUserName());
        replyParams.addProperty("typeflag", 0);
        // The first load is a refresh from page 1.
        pageIndex = 1;
        getData(true);
        // Opening the keyboard focuses the field and sets softWindowIsShow; closing it also resets
        // the reply state through onInputClose.
        new SoftKeyboardStateHelper(rootView).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {

            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                mEtContent.setCursorVisible(true);
                mEtContent.requestFocus();
                softWindowIsShow = true;
            }

            @Override
            public void onSoftKeyboardClosed() {
                onInputClose();
                mEtContent.setCursorVisible(false);
                mEtContent.clearFocus();
                softWindowIsShow = false;
            }
        });
    }

    private void initView() {
        programCommentAdapter = new ProgramCommentAdapter(getContext());
        mRecyclerView.setAdapter(programCommentAdapter);
        programCommentAdapter.setOnItemClickListener(this);
        mBtPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When loginIfNeed returns true, the click stops here and nothing is posted.
                if (BaseApplication.getInstance().loginIfNeed()) {
                    return;
                }
                comment();
            }
        });
        // Pull-to-refresh restarts at page 1 with isRefresh true; load-more keeps pageIndex and
        // passes false.
        mSrLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                pageIndex = 1;
                getData(true);
            }

            @Override
            public void onLoadMore() {
                getData( false);
            }
        });
    }


    /**
     * Requests the page at pageIndex for catId. Only a successful onNext advances pageIndex, so
     * after pages 1 and 2 load it holds 3, and a failed call leaves it unchanged for the next
     * attempt.
     */
    private void getData(final boolean isRefresh) {
        JsonObject object = new JsonObject();
        object.addProperty("catid", catId);
        object.addProperty("PageIndex", pageIndex);
        RetrofitMethods.getInstance().getProgramCommentList(
                new SwipeRefreshSubscriber<ResEntity<ArrayList<ProgramCommentEntity>>>(mSrLayout) {
                    @Override
                    public void onNext(ResEntity<ArrayList<ProgramCommentEntity>> arrayListResEntity) {
                        pageIndex++;
                        parseData(isRefresh,arrayListResEntity.data);
                    }
                },catId,pageIndex);
    }
    /**
     * Returns early once the view is destroyed, which shows as a null unbinder. The empty view is
     * hidden when the page has rows or when more rows are being appended, and shown for a null
     * page or an empty refresh. The adapter receives the list either way; any exception is printed
     * and dropped.
     */
    private void parseData(boolean isRefresh,ArrayList<ProgramCommentEntity> tempList) {
        try {
            if(unbinder==null)return;
            if (tempList != null && (tempList.size() != 0 || !isRefresh)) {
                mNoData.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }else{
                mNoData.setVisibility(View.VISIBLE);
            }
            programCommentAdapter.bindData(isRefresh,tempList);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    JsonObject replyParams;

    /**
     * Skips empty input. Otherwise it stores the text as content in the shared replyParams,
     * replacing any earlier content.
     */
    private void comment() {
        String s = mEtContent.getText().toString();
        if (TextUtils.isEmpty(mEtContent.getText())) return;
        replyParams.addProperty("content", s);
        RetrofitMethods.getInstance().getProgramComment(new RetrofitSubscriber<ResEntity<ProgramCommentEntity>>() {
            @Override
            public void onStart() {
                super.onStart();
                mEtContent.setText("");
                mEtContent.setHint(R.string.write_thread);
            }

            @Override
            public void onNext(ResEntity<ProgramCommentEntity> programCommentEntityResEntity) {
                // The server message is shown even after the view is gone; list changes happen
                // only while views are bound.
                showToast(programCommentEntityResEntity.msg + "");
                if (unbinder == null) return;
                mNoData.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // An empty adapter takes the comment through addItem. Otherwise it goes in at
                // insertPosition, so replying to row 3 inserts the reply at index 3.
                if (programCommentAdapter.getCount() == 0) {
                    programCommentAdapter.addItem(programCommentEntityResEntity.data);
                } else {
                    programCommentAdapter.addItem(insertPosition, programCommentEntityResEntity.data);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // After a completed or failed post (RetrofitSubscriber.onError ends here too), go back
                // to a plain comment at position 0.
                insertPosition = 0;
                replyParams.addProperty("typeflag", 0);
            }
        }, replyParams);
    }

    @Override
    public void onDestroyView() {
        // Nulling unbinder is the signal that parseData and onNext check before touching any
        // views.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Restores the hint and sets typeflag back to 0; replyid is left in replyParams, and only
     * typeflag changes.
     */
    public void onInputClose() {
        mEtContent.setHint(R.string.write_thread);
        replyParams.addProperty("typeflag", 0);//默认随记评论，类别是0
    }

    /**
     * Set by the keyboard listener; while it is true, an item tap only hides the keyboard.
     */
    public boolean softWindowIsShow = false;

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        if (softWindowIsShow) {
            SystemUtils.hideSoftKeyBoard(getActivity(), mEtContent);
            return;//收起键盘
        }
        if (position >= adapter.getItemCount()) return;
        ProgramCommentEntity data = programCommentAdapter.getData(position);
        // The tapped row becomes the insert position, and replyid plus typeflag 1 turn the next
        // post into a reply to this comment.
        insertPosition = position;
        mEtContent.setText("");
        mEtContent.requestFocus();
        SystemUtils.showSoftKeyBoard(getActivity(), mEtContent);
        replyParams.addProperty("replyid", data.getId());
        replyParams.addProperty("typeflag", 1);//1回复
        mEtContent.setHint("" + getActivity().getString(R.string.reply_to_person, data.getUsername() + ""));
    }
}
