/*
 * Customer-service screen that lists question-and-answer pairs fetched from the server and offers
 * buttons leading to web pages or a mini-program page. onCreate inflates the layout, wires the
 * back button and adapter, starts loading data, then attaches click handling. When
 * BaseApplication.isXuesi is set, the book, top and custom-service areas are hidden. The question
 * list is loaded on an io thread and delivered on the main thread. An order check runs only for
 * logged-in users and stores its result in hasOrder.
 */
package com.evbedor.baby.qiyu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseWebActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.ActivityCustomServiceCenter2Binding;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.qiyu.entity.OrderHasEntity;
import com.evbedor.baby.qiyu.entity.QuestionEntity;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.WXMiniProgramUtils;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 客服中心
 */
public class CustomServiceCenterActivity2 extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key written by launch; initData reads the same key through an equal literal.
     */
    private static final String TITLE = "title";
    private CenterAdapter mCenterAdapter;
    private ActivityCustomServiceCenter2Binding binding;

    public static void launch(Context context, String title) {
        Intent intent = new Intent(context, CustomServiceCenterActivity2.class);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    private String title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityCustomServiceCenter2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initRecyclerView runs before initData so that mCenterAdapter exists when the loaded list
        // is bound into it.
        initRecyclerView();
        initData();

        binding.buyBook.setOnClickListener(this);
        binding.changeAccount.setOnClickListener(this);
        binding.bindPhone.setOnClickListener(this);
        binding.customContainer.setOnClickListener(this);

        // These views keep their click listeners, but they cannot be tapped while they are GONE.
        if (BaseApplication.isXuesi) {
            binding.buyBook.setVisibility(View.GONE);
            binding.topLayout.setVisibility(View.GONE);
            binding.customContainer.setVisibility(View.GONE);
        }

    }


    private void initRecyclerView() {
        binding.ivBack.setOnClickListener((v) -> finish());
        mCenterAdapter = new CenterAdapter();
        binding.rvCenter.setAdapter(mCenterAdapter);
    }

    private void initData() {
        title = getIntent().getStringExtra("title");

        // The blocking fetch runs on the io scheduler, and its result is delivered on the main
        // thread, where the adapter can be updated.
        Observable.unsafeCreate((Observable.OnSubscribe<List<QuestionEntity>>) subscriber -> {
            subscriber.onNext(RetrofitMethods.getInstance().getCustomCenterQuestion());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<QuestionEntity>>() {
                    @Override
                    public void onNext(List<QuestionEntity> questionEntities) {
                        if (questionEntities != null) {
                            for (QuestionEntity questionEntity : questionEntities) {
                                // Only groups whose id is 2 feed the adapter, and other groups are
                                // ignored; a null response leaves the adapter unchanged.
                                if (questionEntity.id == 2) {
                                    mCenterAdapter.bindData(true, questionEntity.list);
                                }
                            }
                        }
                    }
                });

        // Guests skip the order check, so hasOrder stays 0 for them.
        if (!BaseApplication.getInstance().isLogin()) {
            return;
        }

        RetrofitMethods.getInstance().getIsOrder(new SimpleSubscriber<OrderHasEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(OrderHasEntity orderHasEntity) {
                hasOrder = orderHasEntity.has;
            }
        });

    }

    /**
     * Written by the order-check callback whenever it arrives; it stays 0 until then.
     */
    int hasOrder;

    /**
     * Static, so it keeps no reference to the activity; each row shows one ListBean's question as
     * the title and its answer as the description.
     */
    private static class CenterAdapter extends BaseArrayRecyclerAdapter<QuestionEntity.ListBean> {

        @Override
        public int bindView(int viewtype) {
            return R.layout.item_custom_service_center;
        }

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, QuestionEntity.ListBean listBean, int position) {
            holder.setText(R.id.tv_title, listBean.question);
            holder.setText(R.id.tv_des, listBean.answer);
        }
    }

    @Override
    public void onClick(View view) {


        // Each id maps to one destination: custom_container opens a mini-program page, and the
        // other buttons open fixed web pages in BaseWebActivity.
        int id = view.getId();
        if (id == R.id.custom_container) {
            WXMiniProgramUtils.openMiniApp(this, "pages/common_helper/common_helper?appflag=1");

        } else if (id == R.id.buy_book) {
            BaseWebActivity.launch(CustomServiceCenterActivity2.this, "https://m.kids-app.example/about/diandu.html");
        } else if (id == R.id.change_account) {
            BaseWebActivity.launch(CustomServiceCenterActivity2.this, " https://m.kids-app.example/about/login.html");

        } else if (id == R.id.bind_phone) {
            BaseWebActivity.launch(CustomServiceCenterActivity2.this, "https://m.kids-app.example/about/bang.html");

        }

    }


}
