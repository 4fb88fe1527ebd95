/*
 * Shows the scholarship earning entries from the server config as rows with an icon, a name and a
 * points figure, plus buttons to go back or open the detailed history. getData fetches the config
 * on an io thread and delivers it on the main thread. The adapter is filled only when the config,
 * its scholarship section and its show_type_list are all present. initView sets the layout manager
 * and adapter before getData runs, so a result finds the adapter in place.
 */
package com.evbedor.baby.ui.reward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.ServerConfigEntity;
import com.evbedor.baby.entity.ShowTypeEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.lib.utils.Images;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AwardsShowActivity extends BaseActivity {
    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;
    Unbinder bind;

    public static void launch(Context context) {
        Intent intent = new Intent(context, AwardsShowActivity.class);
        context.startActivity(intent);
    }

    AwadsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_awards_show);
        bind = ButterKnife.bind(this);
        initView();
        getData();
    }

    private void initView() {
        rcvContent.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AwadsAdapter();
        rcvContent.setAdapter(mAdapter);
    }

    private void getData() {
        // load the server config off the main thread, then show its scholarship entries
        Observable.unsafeCreate(new Observable.OnSubscribe<ServerConfigEntity>() {
            @Override
            public void call(Subscriber<? super ServerConfigEntity> subscriber) {
                // getConfigInfo is called synchronously inside the subscription, so it runs on the
                // io scheduler set below, and its single result is emitted as one onNext.
                subscriber.onNext(RetrofitMethods.getInstance().getConfigInfo());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<ServerConfigEntity>() {
            @Override
            public void onNext(ServerConfigEntity configInfo) {
                super.onNext(configInfo);
                if(configInfo!=null && configInfo.scholarship!=null&& configInfo.scholarship.show_type_list!=null){
                    mAdapter.bindData(true,configInfo.scholarship.show_type_list);
                }
            }
        });
    }

    /**
     * ButterKnife matches this handler through the annotation ids, not the method name.
     */
    @OnClick({R.id.iv_back, R.id.tv_show_detail})
    void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_show_detail:
                AwardsListDetailActivity.launch(AwardsShowActivity.this);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    /**
     * Binds each ShowTypeEntity to one item_awads_show row, filling the icon, name and points
     * views.
     */
    class AwadsAdapter extends BaseArrayRecyclerAdapter<ShowTypeEntity> {

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ShowTypeEntity data, int position) {
            ImageView icon = holder.obtainView(R.id.icon);
            holder.setText(R.id.tv_content, data.name);
            // The points get a leading plus sign and a space; for example, num 5 becomes "+ 5".
            holder.setText(R.id.tv_score, String.format("+ %d", data.num));
            Images.getInstance().display(data.icon, icon);
        }

        @Override
        public int bindView(int viewtype) {
            return R.layout.item_awads_show;
        }
    }
}
