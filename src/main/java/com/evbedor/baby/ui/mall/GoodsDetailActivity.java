/*
 * Shows one mall item fetched by id. onCreate wires the photo list and the image pager, then
 * getDetail loads the entity, which fills the text views, builds the banner pages and dots, and
 * creates the exchange dialog. A tap on exchange opens that dialog only after the entity has
 * arrived and while valid_num is not 0. The dialog calls back into changeAddress, whose result
 * onActivityResult passes back to the dialog, or into onExchange, which posts the request and
 * shows the result dialog. The fragments list is filled by initBanner and read live by
 * PhotoPagerAdapter.
 */
package com.evbedor.baby.ui.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.book.BookViewPager;
import com.evbedor.baby.ui.mall.dialog.DialogExchange;
import com.evbedor.baby.ui.mall.dialog.DialogExchangeResult;
import com.evbedor.baby.ui.mall.entity.ExchangeResultEntity;
import com.evbedor.baby.ui.mall.entity.GoodsDetailEntity;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener, DialogExchange.OnExchangeListener {
    @BindView(R.id.view_pager)
    BookViewPager viewPager;
    @BindView(R.id.layout_indicator)
    LinearLayout layoutIndicator;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rcv_photo)
    RecyclerView rcvPhoto;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    /**
     * Filled only by initBanner; PhotoPagerAdapter serves pages straight from this list, so
     * changes must be followed by notifyDataSetChanged.
     */
    private List<PhotoFragment> fragments = new ArrayList<>();
    private PhotoPagerAdapter photoPagerAdapter;
    private PhotoAdapter photoAdapter;
    /**
     * Stays null until the detail response arrives, so an exchange tap before that opens nothing.
     */
    private DialogExchange dialogExchange;
    /**
     * Read from the "goodsId" extra, defaulting to 0 when absent; sent with both the detail
     * request and the exchange request.
     */
    private int goodsId;

    public static void launch(Context context, int goodsId) {
        context.startActivity(new Intent(context, GoodsDetailActivity.class).putExtra("goodsId", goodsId));
    }

    private GoodsDetailEntity goodsDetailEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        goodsId = getIntent().getIntExtra("goodsId", 0);
        rcvPhoto.setLayoutManager(new LinearLayoutManager(this));
        photoAdapter = new PhotoAdapter();
        rcvPhoto.setAdapter(photoAdapter);

        // The pager adapter starts with an empty fragment list; pages appear only when initBanner
        // notifies it.
        photoPagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(photoPagerAdapter);
        viewPager.addOnPageChangeListener(this);
        getDetail();
    }

    private void getDetail() {
        RetrofitMethods.getInstance().getGoodsDetail(new ProgressSubscriber<GoodsDetailEntity>() {
            @Override
            public void onNext(GoodsDetailEntity entity) {
                // A null entity leaves every view as laid out and the dialog unset.
                if (entity != null) {
                    goodsDetailEntity = entity;
                    // A fresh dialog is built per response and holds the entity it will present.
                    dialogExchange = new DialogExchange(getThis(), entity);
                    dialogExchange.setOnExchangeListener(GoodsDetailActivity.this);
                    // A null or empty thumb list skips the banner, so the pager stays empty.
                    if (entity.thumb != null && !entity.thumb.isEmpty()) {
                        initBanner(entity.thumb);
                    }
                    tvName.setText(entity.title);
                    // Concatenation turns the price into a String before it reaches setText.
                    tvPrice.setText(entity.price + "");
                    tvTips.setText(entity.explain);
                    photoAdapter.bindData(true, entity.intro);
                    // Half opacity marks the item as unavailable when valid_num is 0; onViewClick
                    // refuses the exchange for the same value.
                    tvExchange.setAlpha(entity.valid_num == 0 ? 0.5f : 1f);
                }
            }
        }, goodsId);


    }

    /**
     * Each url becomes one PhotoFragment plus one 8dp square dot with an 8dp right margin, except
     * the last. For three urls the margins are 8, 8 and 0 dp. The first dot starts enabled to
     * match page 0, and the dot row is hidden unless there are at least two pictures.
     */
    private void initBanner(List<String> thumb) {
        int size = Utils.dp2px(8);
        for (int i = 0; i < thumb.size(); i++) {
            final String imgUrl = thumb.get(i);
            fragments.add(PhotoFragment.newInstance(imgUrl));
            ImageView dot = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(0, 0, i < thumb.size() - 1 ? size : 0, 0);
            dot.setBackgroundResource(i == 0 ? R.drawable.indicator_enable : R.drawable.indicator_disable);
            dot.setLayoutParams(params);
            layoutIndicator.addView(dot);
        }
        layoutIndicator.setVisibility(fragments.size() > 1 ? View.VISIBLE : View.GONE);
        photoPagerAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.back_btn, R.id.tv_exchange})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_exchange:
                // Ignores the tap until the detail response has been stored.
                if (goodsDetailEntity == null) {
                    return;
                }
                if (goodsDetailEntity.valid_num == 0) {
                    showToast("已经售罄");
                    return;
                }
                //弹框
                if (dialogExchange != null) {
                    dialogExchange.show();
                    // showAddress receives true for every catid other than 1.
                    dialogExchange.showAddress(goodsDetailEntity.catid != 1);
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Repaints every dot so that only the one at the selected position is enabled; for
        // position 2 of 4, dot 2 is enabled and dots 0, 1 and 3 are not.
        for (int i = 0; i < layoutIndicator.getChildCount(); i++) {
            ImageView dot = (ImageView) layoutIndicator.getChildAt(i);
            dot.setBackgroundResource(position == i ? R.drawable.indicator_enable : R.drawable.indicator_desable);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void changeAddress() {
        // The request code is not checked in onActivityResult, so any OK result carrying data is
        // treated as an address.
        EditAddressActivity.launchForResult(this, 1111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null && dialogExchange != null) {
            String address = data.getStringExtra("address");
            // An empty or missing address keeps whatever the dialog already shows.
            if (!TextUtils.isEmpty(address)) {
                dialogExchange.setAddress(address);
            }
        }
    }

    @Override
    public void onExchange() {
        exchange();
    }

    private void exchange() {
        // The dialog is dismissed on every response, before the entity is checked.
        RetrofitMethods.getInstance().goodsExchange(new ProgressSubscriber<ExchangeResultEntity>() {
            @Override
            public void onNext(ExchangeResultEntity entity) {
                dialogExchange.dismiss();
                if (entity != null && goodsDetailEntity != null) {
                    // Status 6 posts the item price on the gold_coin_change bus, which
                    // MallActivity subtracts from its coin count before reloading. Other statuses
                    // still show the result dialog but send nothing.
                    if (entity.status == 6) {
                        RxStation.bus("gold_coin_change").send(goodsDetailEntity.price);
                    }
                    DialogExchangeResult dialog = new DialogExchangeResult(GoodsDetailActivity.this, goodsDetailEntity, entity.status);
                    dialog.show();
                }
            }
        }, goodsId);
    }

    /**
     * Reads the outer fragments list on every call, so the page count follows its current size.
     */
    class PhotoPagerAdapter extends FragmentPagerAdapter {

        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

    /**
     * Static with a no-argument constructor so the fragment manager can recreate it; the image url
     * travels in the arguments bundle under "pic".
     */
    public static class PhotoFragment extends BaseFragment {
        private int screenWidth;
        private int imgHeight;
        private ImageView imageView;

        public PhotoFragment() {
            super();
            // Uses the system display metrics, so the width is the full screen width in pixels;
            // the height is a fixed 234dp.
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            imgHeight = Utils.dp2px(234);
        }

        public static PhotoFragment newInstance(String thumb) {
            PhotoFragment fragment = new PhotoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("pic", thumb);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            imageView = new ImageView(getContext());


            // FIT_XY stretches the image to fill the view regardless of its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // Loads the image only after the view exists. The override makes Glide decode at
            // screen width by 234dp, matching the banner size.
            if (getArguments() != null) {
                String url = getArguments().getString("pic");
                if (!TextUtils.isEmpty(url)) {
                    Glide.with(imageView).load(url).apply(new RequestOptions()
                            .override(screenWidth, imgHeight)//动态改变控件宽和高
                    ).into(imageView);
                }

            }
        }
    }

    /**
     * Each intro entry may carry text, an image, both or neither, and each part is hidden when
     * absent.
     */
    class PhotoAdapter extends BaseArrayRecyclerAdapter<GoodsDetailEntity.IntroBean> {
        private int screenWidth;

        public PhotoAdapter() {
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
            screenWidth = dm.widthPixels;
        }

        @Override
        public int bindView(int viewType) {
            return R.layout.item_goods_photo;
        }

        @Override
        public void onBindHolder(ViewHolder holder, GoodsDetailEntity.IntroBean introBean, int position) {
            TextView tvIntro = holder.obtainView(R.id.tv_introduce);
            ImageView ivPhoto = holder.obtainView(R.id.iv_pic);
            // These params belong to the view itself, so changing the height and calling
            // setLayoutParams resizes the image in place.
            ViewGroup.LayoutParams params = ivPhoto.getLayoutParams();
            boolean txt_show = !TextUtils.isEmpty(introBean.cn);
            GoodsDetailEntity.IntroBean.ImgBean img = introBean.img;
            boolean img_show = img != null;
            tvIntro.setVisibility(txt_show ? View.VISIBLE : View.GONE);
            ivPhoto.setVisibility(img_show ? View.VISIBLE : View.GONE);
            if (txt_show) {
                tvIntro.setText(introBean.cn);
            }
            if (img_show) {
                // Scales the height so the image fills the screen width and keeps its aspect
                // ratio. A 1080px screen and a 750x1000 image give 1080 / 750 * 1000 = 1440px.
                params.height = (int) (screenWidth * 1f / (img.width * 1f) * img.height);
                ivPhoto.setLayoutParams(params);
                Glide.with(ivPhoto).load(img.url).into(ivPhoto);
            }
        }
    }
}
