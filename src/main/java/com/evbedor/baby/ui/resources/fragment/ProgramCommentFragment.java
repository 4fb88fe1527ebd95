/*
 * Shows a paged list of comments for one category id, and lets the user post a comment, reply to a
 * tapped comment or praise one. onCreate reads the category id from the arguments. onViewCreated
 * binds the views, wires the listeners in initView, builds the shared replyParams body and asks
 * loadData for page 1. getData fetches one page at pageIndex and parseData switches between the
 * empty view and the list before handing the rows to the adapter. Tapping a row puts replyParams
 * into reply mode; a finished send or a hidden keyboard puts it back.
 */
package com.evbedor.baby.ui.resources.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.LazyFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.dialog.GeneralDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.http.httpmodel.ResEntity;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.ui.comment.entity.ProgramCommentEntity;
import com.evbedor.baby.ui.login.bind.BindPhoneActivity;
import com.evbedor.baby.ui.resources.adapter.ProgramCommentAdapter;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.baby.utils.NumUtils;
import com.evbedor.baby.utils.SystemUtils;
import com.evbedor.baby.widget.KeyboardListenRelativeLayout;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

/**
 * The fragment itself is the adapter's row-click and child-click listener, so all taps on list
 * items come back to onItemClick and onItemChildClick below.
 */
public class ProgramCommentFragment extends LazyFragment implements BaseRecyclerAdapter.OnItemChildClickListener, BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Argument key under which newInstance stores the category id and onCreate reads it back.
     */
    private static final String CAT_ID = "catId";


    /**
     * Next page to request. It is reset to 1 on refresh and raised only in onNext, so a failed
     * load asks for the same page again.
     */
    private int pageIndex = 1;

    @BindView(R.id.no_data)
    View mNoData;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;
    /**
     * Read only by comment(), and only when the adapter already holds rows; an empty adapter gets
     * a plain append instead.
     */
    int insertPosition;
    @BindView(R.id.bt_publish)
    CheckedTextView mBtPublish;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.keyboardListener)
    KeyboardListenRelativeLayout mKeyboardListener;

    private String catId;
    private ProgramCommentAdapter commentAdapter;
    /**
     * Request body for posting. catid is set once when the view is created, and username and
     * content are overwritten on each send. replyid is never removed; typeflag is set to 1 when an
     * item is tapped and back to 0 after a send or when the keyboard hides.
     */
    JsonObject replyParams;

    /**
     * The id travels in the arguments Bundle, which Android keeps when it recreates the fragment,
     * rather than in a field.
     */
    public static ProgramCommentFragment newInstance(String catId) {
        ProgramCommentFragment fragment = new ProgramCommentFragment();
        Bundle args = new Bundle();
        args.putString(CAT_ID, catId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the fragment must come from newInstance, since getArguments() is null for
        // a fragment built without arguments.
        catId = getArguments().getString(CAT_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_program_comment, container, false);
        // Fills every @BindView field from the inflated layout; initView and getData rely on these
        // fields being set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before loadData, because getData needs mSrLayout and the adapter that initView
        // sets up.
        initView();
        //表示在第一个位置插入数据
        insertPosition = 0;
        // Needs catId from onCreate. The username is read again on each send, so a later login
        // is picked up.
        replyParams = new JsonObject();
        replyParams.addProperty("catid", catId);
        replyParams.addProperty("username", UserConfig.getInstance().getUserName());
        replyParams.addProperty("typeflag", 0);
        loadData();
    }


    private void initView() {
        commentAdapter = new ProgramCommentAdapter(getActivity());
        commentAdapter.setOnItemClickListener(this);
        commentAdapter.setOnItemChildClickListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(getActivity(), true));
        mRecyclerView.setAdapter(commentAdapter);

        // Pull-to-refresh starts again from page 1 and replaces the rows; load-more asks for the
        // current pageIndex and appends.
        mSrLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData(true);
            }

            @Override
            public void onLoadMore() {
                getData(false);
                // State 2 is set as the request goes out, and parseData sets state 1 once a
                // non-empty page arrives.
                commentAdapter.setState(2, true);
            }
        });

        mBtPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting needs a login and a bound phone number. Without a phone, a dialog offers
                // BindPhoneActivity, and comment() runs from its success callback so the text
                // already typed is still sent after binding.
                if (BaseApplication.getInstance().loginIfNeed())
                    return;
                if (TextUtils.isEmpty(UserConfig.getInstance().getUserPhone())) {
                    new GeneralDialog(AppManager.getAppManager().currentActivity())
                            .setIconRes(R.drawable.free_speech_no_lock_tip)
                            .setTitle(AppManager.getAppManager().currentActivity().getString(R.string.comment_before_bind_phone_title))
                            .setContent(AppManager.getAppManager().currentActivity().getString(R.string.comment_before_bind_phone_content))
                            .setNegativeButton("再想想", null)
                            .setPositiveButton("立即绑定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    BindPhoneActivity.launch(AppManager.getAppManager().currentActivity(), new BindPhoneActivity.CallBack() {
                                        @Override
                                        public void call() {
                                            comment();
                                        }

                                        @Override
                                        public void cancel() {

                                        }
                                    });
                                }
                            }).show();
                    return;
                }

                comment();

            }
        });

        // Only state -2 is handled; when the keyboard hides, onInputClose drops reply mode, so the
        // next send is a top-level comment.
        mKeyboardListener.setOnKeyboardStateChangedListener(new KeyboardListenRelativeLayout.IOnKeyboardStateChangedListener() {
            @Override
            public void onKeyboardStateChanged(int state) {
                switch (state) {
                    // keyboard hidden
                    case -2:
                        try {
                            onInputClose();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });

    }


    /**
     * 获取数据
     */
    private void getData(final boolean isRefresh) {
        // Nothing is requested before the views are bound.
        if (mSrLayout == null) {
            return;
        }
        if (isRefresh) {
            pageIndex = 1;
            mSrLayout.setRefreshing(true);
        }
        // The page number is read when the call is made. Example: a refresh sets 1, success moves
        // it to 2, and the next load-more asks for page 2.
        RetrofitMethods.getInstance().getProgramCommentList(new RetrofitSubscriber<ResEntity<ArrayList<ProgramCommentEntity>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mSrLayout.onComplete();
            }

            @Override
            public void onNext(ResEntity<ArrayList<ProgramCommentEntity>> info) {
                mSrLayout.onComplete();
                pageIndex++;
                parseData(isRefresh, info.data);
            }
        }, catId, pageIndex);
    }

    private void parseData(boolean isRefresh, ArrayList<ProgramCommentEntity> tempList) {
        try {
            // The empty view is shown for a null list, or for an empty first page on refresh; an
            // empty load-more page leaves the current list on screen. bindData is called in both
            // cases.
            if (tempList == null || (tempList.size() == 0 && isRefresh)) {
                mNoData.setVisibility(View.VISIBLE);
                mSrLayout.setVisibility(View.GONE);
            } else {
                // isLoaded is set only when rows are shown.
                isLoaded = true;
                mNoData.setVisibility(View.GONE);
                mSrLayout.setVisibility(View.VISIBLE);
                commentAdapter.setState(1, true);
            }

            commentAdapter.bindData(isRefresh, tempList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void comment() {
        final String content = mEtContent.getText().toString();
        // TextUtils.isEmpty checks only the length, so text made only of spaces is still sent.
        if (TextUtils.isEmpty(mEtContent.getText()))
            return;

        // content and username are overwritten on each send, while replyid and typeflag carry over
        // from the last row tap or reset.
        replyParams.addProperty("content", content);
        replyParams.addProperty("username", UserConfig.getInstance().getUserName());
        RetrofitMethods.getInstance().getProgramComment(new ProgressSubscriber<ResEntity<ProgramCommentEntity>>() {
            @Override
            public void onStart() {
                super.onStart();
                // The input is cleared and the default hint restored as the request starts, not
                // when the reply arrives.
                mEtContent.setText("");
                mEtContent.setHint(R.string.write_thread);
            }

            @Override
            public void onNext(ResEntity<ProgramCommentEntity> listResEntity) {
                showToast(listResEntity.msg + "");
                mNoData.setVisibility(View.GONE);
                mSrLayout.setVisibility(View.VISIBLE);
                // The returned comment is appended to an empty list, otherwise inserted at
                // insertPosition, which is 0, so it shows at the top.
                if (commentAdapter.getCount() == 0) {
                    commentAdapter.addItem(listResEntity.data);
                } else {
                    commentAdapter.addItem(insertPosition, listResEntity.data);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // After a send, typeflag goes back to 0, so a later send is a top-level comment
                // unless a row is tapped again.
                replyParams.addProperty("typeflag", 0);
            }
        }, replyParams);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Called by the keyboard listener when the keyboard hides; it restores the default hint and
     * leaves reply mode.
     */
    public void onInputClose() {
        mEtContent.setHint(R.string.write_thread);
        replyParams.addProperty("typeflag", 0);
    }

    @Override
    protected void loadData() {
        // isVisible is inherited from LazyFragment; when it is false, no request is made here.
        if (isVisible) {
            getData(true);
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder vh, View view, int position) {
        // A tap on the footer row starts load-more through the refresh layout instead of opening a
        // reply.
        if (vh instanceof BaseRecyclerAdapter.FooterViewHolder) {
            mSrLayout.loadData();
            return;
        }
        ProgramCommentEntity item = (ProgramCommentEntity) adapter.getItem(position);
        mEtContent.setText("");
        mEtContent.requestFocus();
        SystemUtils.showSoftKeyBoard(getActivity(), mEtContent);
        // Reply mode: the tapped comment's id and typeflag 1 go into replyParams, and the hint
        // names the person being answered.
        replyParams.addProperty("replyid", item.getId());
        replyParams.addProperty("typeflag", 1);
        mEtContent.setHint("" + getString(R.string.reply_to_person, "" + item.getUsername()));
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Praising needs a login, like posting.
        if (BaseApplication.getInstance().loginIfNeed()) {
            return;
        }
        ProgramCommentEntity item = commentAdapter.getItem(position);
        if (view.getId() == R.id.user_praise_state) {
            // A praise view that is already checked is ignored, so one comment is praised at most
            // once from this view.
            if (((CheckedTextView) view).isChecked()) {
                return;
            }
        }
        praise((CheckedTextView) view, item);
    }

    /**
     * Updates the view before the server answers: the check is flipped in onStart and flipped back
     * in onError. The count shown is the entity's stored count plus one; for a stored count of 5,
     * NumOver1000 gets 6.
     */
    private void praise(final CheckedTextView checkedTextView, final ProgramCommentEntity entity) {
        // A null view or entity returns before any request is made.
        if (checkedTextView == null || entity == null)
            return;
        RetrofitMethods.getInstance().praiseProgramComment(new RetrofitSubscriber<JsonElement>() {
            @Override
            public void onStart() {
                super.onStart();
                checkedTextView.setChecked(!checkedTextView.isChecked());
            }

            @Override
            public void onNext(JsonElement jsonElement) {
                checkedTextView.setText("" + NumUtils.NumOver1000(entity.getPraisecount() + 1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                checkedTextView.setChecked(!checkedTextView.isChecked());
            }
        }, 1, entity.getId());

    }
}
