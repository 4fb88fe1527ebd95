/*
 * Shows the listening units for a course book below level 7, and sends books of level 7 or higher
 * to ListeningHomeActivity2. launch puts the book in the intent, onCreate reads it back, and
 * initData either shows the empty view or sets up a refreshable list. getData then fetches the
 * units for the book's term and marks units as VIP for non-members before passing them to the
 * adapter. A header row offers two entry buttons whose visibility and clicks follow the book's
 * flags. Choosing another book from the title button comes back through onActivityResult, which
 * reloads in place or switches screen.
 */
package com.evbedor.baby.ui.listening;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.SwipeRefreshSubscriber;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.study.EnglishBookSelectActivity;
import com.evbedor.baby.ui.hearing.HearingHomeActivity;
import com.evbedor.baby.ui.kewen_jingting.KewenJingtingHomeAct;
import com.evbedor.baby.ui.listening.adapter.ListeningHomeAdapter;
import com.evbedor.baby.ui.listening.entity.UnitTermEntity;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

/**
 * 听说训练入口
 */
public class ListeningHomeActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.iv_nothing)
    View mIvNothing;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;
    private CourseBook courseBook;
    public static final int REQUEST_SELECT_WORD_CODE = 10001;

    /**
     * Any level below 7 opens this screen and 7 or above goes to ListeningHomeActivity2. That
     * screen sends books of level 6 or lower back here, so both screens split on the same
     * threshold.
     */
    public static void launch(Context context, CourseBook courseBook) {
        if (courseBook.level < 7) {
            Intent intent = new Intent(context, ListeningHomeActivity.class);
            intent.putExtra("courseBook", courseBook);
            context.startActivity(intent);
        } else {
            ListeningHomeActivity2.launch(context, courseBook);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_listening_home);
        ButterKnife.bind(this);
        // If the extra is missing, courseBook is null and initData returns at once, leaving the
        // layout as inflated.
        courseBook = getIntent().getParcelableExtra("courseBook");
        initData();
    }

    private void initData() {
        if (courseBook == null) {
            return;
        }
        // A term of 0 counts as unset and is replaced by the term BookTermUtil derives from the
        // course id, because getData sends courseBook.term with the request.
        if (courseBook.term == 0) {
            courseBook.term = BookTermUtil.getTermByBookId(courseBook.course_id);
        }
        mTitleContent.setText(courseBook.course_name);
        // With both listening flags at 0 there is nothing to list, so the empty view is shown and
        // no adapter or request is set up.
        if (courseBook.is_newting == 0 && courseBook.is_oldting == 0) {
            mSrLayout.setVisibility(View.GONE);
            mIvNothing.setVisibility(View.VISIBLE);
            return;
        }
        mSrLayout.setVisibility(View.VISIBLE);
        mIvNothing.setVisibility(View.GONE);
        // Each call creates a new adapter, so reloading after a book change replaces the old list.
        // Pull-to-refresh re-runs getData for the same term.
        listeningHomeAdapter = new ListeningHomeAdapter(onLoadingHeaderCallBack);
        mRecyclerView.setAdapter(listeningHomeAdapter);
        listeningHomeAdapter.setOnItemClickListener(this);
        mSrLayout.setOnRefreshListener(this::getData);
        getData();
    }

    @Override
    public void onClick(View v) {
        // Each header button acts only when its flag is 1, the same flag that onCreateHeaderHolder
        // uses to show or hide it.
        if (v.getId() == R.id.top_background) {
            if (courseBook.is_carefully == 1) {
                KewenJingtingHomeAct.Companion.launch(this, JsonFactory.toJson(courseBook));
            }
        } else if (v.getId() == R.id.top_background2) {
            if (courseBook.is_oldting == 1) {
                HearingHomeActivity.launch(getThis(), courseBook);
            }
        }
    }

    /**
     * This callback is declared before listeningHomeAdapter is assigned, but it reads that field
     * only when the adapter asks for a header, after initData has set it. The header binds nothing
     * per position, so onBindHeaderHolder is empty.
     */
    BaseRecyclerAdapter.OnLoadingHeaderCallBack onLoadingHeaderCallBack = new BaseRecyclerAdapter.OnLoadingHeaderCallBack() {

        @Override
        public BaseRecyclerAdapter.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
            HeaderHolder holder = new HeaderHolder(listeningHomeAdapter, LayoutInflater.from(getThis()).inflate(R.layout.head_listening_home, parent, false));
            holder.mTopBackground.setVisibility(courseBook.is_carefully == 1 ? View.VISIBLE : View.GONE);
            holder.mTopBackground.setOnClickListener(ListeningHomeActivity.this);
            holder.mTopBackground2.setVisibility(courseBook.is_oldting == 1 ? View.VISIBLE : View.GONE);
            holder.mTopBackground2.setOnClickListener(ListeningHomeActivity.this);
            return holder;
        }

        @Override
        public void onBindHeaderHolder(BaseRecyclerAdapter.ViewHolder viewHolder, int i) {

        }
    };
    private ListeningHomeAdapter listeningHomeAdapter;


    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder viewHolder, View view, int i) {
        // getItem can return null for a position without a unit; such clicks are ignored.
        UnitTermEntity unitTermEntity = listeningHomeAdapter.getItem(i);
        if (unitTermEntity == null) {
            return;
        }

        ListeningModuleActivity.launch(getThis(), courseBook.course_id, unitTermEntity);
    }

    @OnClick({R.id.back_btn, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.title_right:
                startSelectForResult();
                break;
        }
    }

    private void getData() {
        RetrofitMethods.getInstance()
                .getListeningHome(new SwipeRefreshSubscriber<ArrayList<UnitTermEntity>>(mSrLayout) {
                    @Override
                    public void onNext(ArrayList<UnitTermEntity> unitTermEntities) {
                        // Non-members only get the first unit for free
                        if (!MembershipManager.getInstance().isMembership(1)) {
                            // Index 0 stays free. For three units, indices 1 and 2 get is_vip = 1,
                            // while a null list or a single unit is left unchanged.
                            if (unitTermEntities != null && unitTermEntities.size() > 1) {
                                for (int i = 1; i < unitTermEntities.size(); i++) {
                                    unitTermEntities.get(i).is_vip = 1;
                                }
                            }
                        }
                        listeningHomeAdapter.bindData(true, unitTermEntities);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mSrLayout.setRefreshing(false);
                    }
                }, courseBook.term);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 with a non-null intent carries a new book; anything else keeps the
        // current one.
        if (requestCode == REQUEST_SELECT_WORD_CODE && resultCode == 200) {
            if (data != null) {
                courseBook = data.getParcelableExtra("courseBook");
                // A book below level 7 reloads this screen in place. Otherwise this screen
                // finishes and launch forwards the book to ListeningHomeActivity2.
                if (courseBook.level < 7) {
                    initData();
                } else {
                    finish();
                    launch(this, courseBook);
                }
            }
        }
    }

    static class HeaderHolder extends BaseRecyclerAdapter.ViewHolder {
        @BindView(R.id.top_background)
        View mTopBackground;
        @BindView(R.id.top_background2)
        View mTopBackground2;

        /**
         * ViewHolder is an inner class of BaseRecyclerAdapter, so it needs an adapter instance
         * through adapter.super(v). ButterKnife.bind then fills both header fields.
         */
        HeaderHolder(ListeningHomeAdapter adapter, View v) {
            adapter.super(v);
            ButterKnife.bind(this, v);
        }
    }

    private void startSelectForResult() {
        // The chosen book returns to onActivityResult under REQUEST_SELECT_WORD_CODE.
        Intent intent = EnglishBookSelectActivity.newIntent(ListeningHomeActivity.this, 5);
        startActivityForResult(intent, REQUEST_SELECT_WORD_CODE);
        overridePendingTransition(R.anim.view_right_in, R.anim.view_left_out);
    }

}
