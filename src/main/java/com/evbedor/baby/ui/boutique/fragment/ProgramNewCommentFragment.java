/*
 * Shows a paged list of comments for one category (catId) and lets the user post a new comment or
 * reply to one. getData asks for one page by catId and pageIndex, and parseData either fills the
 * adapter or shows the empty view; the refresh layout's callbacks reset or advance pageIndex
 * first. A tap on a comment turns the shared replyParams into a reply and sets insertPosition. The
 * publish button checks login, then comment() sends replyParams and inserts the returned comment
 * into the adapter at insertPosition.
 */
package com.evbedor.baby.ui.boutique.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.JsonObject;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.http.httpmodel.ResEntity;
import com.evbedor.baby.ui.boutique.adapter.ProgramCommentAdapter;
import com.evbedor.baby.ui.comment.entity.ProgramCommentEntity;
import com.evbedor.baby.utils.SystemUtils;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

public class ProgramNewCommentFragment extends BaseFragment implements RecyclerRefreshLayout.SuperRefreshLayoutListener {
    private static final String CAT_ID = "catId";

    private Unbinder mUnbinder;
    RecyclerView recyclerView;
    ProgramCommentAdapter mCommendAdapter;
    RecyclerRefreshLayout swipe_layout;

    private String catId;
    /**
     * One-based number of the page requested next; onRefreshing sets it back to 1 and onLoadMore
     * adds 1.
     */
    private int pageIndex = 1;
    private int pageCount = 1;

    EditText mEtContent;
    CheckedTextView mBtPublish;
    View mNoData;

    JsonObject replyParams;
    /**
     * Adapter index where a published comment is inserted. A tap sets it to the row below the
     * tapped item, and every finished or failed publish resets it to 0.
     */
    int insertPosition;

    /**
     * catId goes into the arguments Bundle so that onCreate can read it back, including when the
     * system re-creates the fragment.
     */
    public static ProgramNewCommentFragment newInstance(String catId) {
        ProgramNewCommentFragment fragment = new ProgramNewCommentFragment();
        Bundle args = new Bundle();
        args.putString(CAT_ID, catId);
        fragment.setArguments(args);
        return fragment;
    }

    public ProgramNewCommentFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            catId = getArguments().getString(CAT_ID);
        }

        int divider = (getResources().getDisplayMetrics().heightPixels / 3);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_new_program_comment, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initRecyclerView must run before the first request, because parseData and the publish
        // path use the views and replyParams it sets up.
        initRecyclerView(view);

        // The first page loads with isRefresh true, so an empty result shows the no-data view.
        getData(true);
    }

    private void getData(final boolean isRefresh) {
        JsonObject params = new JsonObject();
        params.addProperty("catid", catId);
        params.addProperty("PageIndex", pageIndex);

        // The request takes catId and pageIndex directly. onNext stores the server's pageCount and
        // passes the list to parseData with the same isRefresh flag that getData received.
        RetrofitMethods.getInstance().getProgramCommentList(new ProgressSubscriber<ResEntity<ArrayList<ProgramCommentEntity>>>() {
            @Override
            public void onNext(ResEntity<ArrayList<ProgramCommentEntity>> info) {
                pageCount = info.pageCount;
                parseData(isRefresh, info.data);
            }
        }, catId, pageIndex);
    }


    private void parseData(boolean isRefresh, ArrayList<ProgramCommentEntity> data) {
        // Returns while mUnbinder is still null, that is, before onCreateView has bound the
        // layout.
        if (mUnbinder == null) return;
        swipe_layout.onComplete();
        // The empty view appears when data is null or a refresh returns no rows. An empty
        // load-more page falls through, so the rows already shown stay visible and only the
        // adapter state is set.
        if (data == null || (data.size() == 0 && isRefresh)) {
            mNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        mNoData.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        mCommendAdapter.bindData(isRefresh, data);
        // Page size drives the adapter state: 7 items sets state 1, while 10 or more sets state 2.
        if (data.size() < 10) {
            mCommendAdapter.setState(1, true);
        } else {
            mCommendAdapter.setState(2, true);
        }
    }

    /**
     * Finds the views, attaches the adapter and refresh listener, and wires the item-tap and
     * publish handlers.
     */
    private void initRecyclerView(View view) {
        // Shared by every publish. typeflag starts at 0, a tap on a comment switches it to 1 with
        // that comment's replyid, and onCompleted (which RetrofitSubscriber also runs after an error)
        // switches it back to 0.
        replyParams = new JsonObject();
        replyParams.addProperty("catid", catId);
        replyParams.addProperty("username", UserConfig.getInstance().getUserName());
        replyParams.addProperty("typeflag", 0);

        swipe_layout = view.findViewById(R.id.sr_layout);
        recyclerView = view.findViewById(R.id.recyclerView);
        mEtContent = view.findViewById(R.id.et_content);
        mBtPublish = view.findViewById(R.id.bt_publish);
        mNoData = view.findViewById(R.id.no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCommendAdapter = new ProgramCommentAdapter(getActivity());
        recyclerView.setAdapter(mCommendAdapter);
        swipe_layout.setSuperRefreshLayoutListener(this);
        mCommendAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View itemView, int position) {
                ProgramCommentEntity item = mCommendAdapter.getItem(position);
                if (item == null) return;
                // Tapping position 3 sets insertPosition to 4, so the published reply lands
                // directly under the tapped comment.
                insertPosition = position + 1;
                mEtContent.setText("");
                mEtContent.requestFocus();
                SystemUtils.showSoftKeyBoard(getActivity(), mEtContent);
                // replyid is never removed when typeflag goes back to 0, so it stays in
                // replyParams until the next tap overwrites it.
                replyParams.addProperty("replyid", item.getId());
                replyParams.addProperty("typeflag", 1);
                mEtContent.setHint("" + getActivity().getString(R.string.reply_to_person, "" + item.getUsername()));
            }
        });

        mBtPublish.setOnClickListener(v -> {
            SystemUtils.hideSoftKeyBoard(getActivity());
            // When loginIfNeed returns true, nothing is published.
            if (BaseApplication.getInstance().loginIfNeed()) return;
            comment();
        });
    }

    private void comment() {
        String content = mEtContent.getText().toString();
        // Blank input returns before any request is made, so replyParams and insertPosition keep
        // their current values.
        if (TextUtils.isEmpty(mEtContent.getText())) return;


        // The content goes into the shared replyParams, so the request also carries catid,
        // username, typeflag and any replyid set by a tap.
        replyParams.addProperty("content", content);

        RetrofitMethods.getInstance().getProgramComment(new RetrofitSubscriber<ResEntity<ProgramCommentEntity>>() {
            @Override
            public void onStart() {
                // When the request starts, the input is cleared and the default hint is restored,
                // which drops the reply hint set by a tap.
                super.onStart();
                mEtContent.setText("");
                mEtContent.setHint(R.string.write_thread);
            }

            @Override
            public void onNext(ResEntity<ProgramCommentEntity> programCommentEntityResEntity) {
                showToast("" + programCommentEntityResEntity.msg);
                mNoData.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // With no rows, the comment is appended. Otherwise it goes in at insertPosition,
                // which stays 0 (the top) unless a tap moved it.
                if (mCommendAdapter.getCount() == 0)
                    mCommendAdapter.addItem(programCommentEntityResEntity.data);
                else mCommendAdapter.addItem(insertPosition, programCommentEntityResEntity.data);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                insertPosition = 0;
                replyParams.addProperty("typeflag", 0);
            }
        }, replyParams);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefreshing() {
        // Both counters go back to 1 before the first page is requested with isRefresh true.
        pageIndex = pageCount = 1;
        getData(true);
    }

    @Override
    public void onLoadMore() {
        // Advances to the next page, and getData(false) passes isRefresh false through to
        // bindData.
        pageIndex++;
        getData(false);
    }
}
