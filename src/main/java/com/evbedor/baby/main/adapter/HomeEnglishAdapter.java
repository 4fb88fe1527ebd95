/*
 * Feeds the English home screen list, choosing each row's layout from the HomeBase entity's own
 * view type. There are three row types: a top block with shortcuts and an image banner, a middle
 * block with study shortcuts and a grid of dubbing videos, and program entries. Fixed top-block
 * labels and icon sizing are applied once when the holder is created. Banner entries are kept in a
 * field so a banner click can look up the tapped entry, report it to the server, then open the
 * matching screen.
 */
package com.evbedor.baby.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseWebActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.ProgramMenu;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.main.entity.HomeBannerEntity;
import com.evbedor.baby.main.entity.HomeBase;
import com.evbedor.baby.main.entity.HomeEnglishMiddleEntity;
import com.evbedor.baby.main.entity.HomeEnglishTopEntity;
import com.evbedor.baby.ui.boutique.ProgramHomeActivity;
import com.evbedor.baby.ui.boutique.ProgramNatureSpellSectionListActivity;
import com.evbedor.baby.ui.boutique.ProgramT5ModuleListActivity;
import com.evbedor.baby.ui.dubbing.DubbingVideoHomeActivity;
import com.evbedor.baby.ui.dubbing.MovieNewVideoActivity;
import com.evbedor.baby.ui.dubbing.adapter.MovieVideoAdapter;
import com.evbedor.baby.ui.dubbing.entity.UnitDetail;
import com.evbedor.baby.ui.resources.ArticleDetailsT5T6Activity;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.WXMiniProgramUtils;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;

public class HomeEnglishAdapter extends BaseArrayRecyclerAdapter<HomeBase> {
    /**
     * Screen width in pixels, read once in the constructor, used to size the top block's icon and
     * handed to the dubbing video adapter.
     */
    private final int widthPixels;
    /**
     * Fixed to 2 in the constructor, which selects the label order of the two top shortcuts.
     */
    public final int homeOrderType;
    Context mContext;
    /**
     * Set by bindTopData and read by onBannerClick; holds the list last given to the banner and
     * stays null until a top row is bound.
     */
    private ArrayList<HomeBannerEntity> bannerList;

    public HomeEnglishAdapter(Context context) {
        super(2);
        mContext = context;
        widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        homeOrderType = 2;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        // The top block's labels and icon size depend only on adapter-wide values, so they are set
        // once per holder here rather than on every bind.
        if (viewType == 1) {
            TextView tvLt = viewHolder.obtainView(R.id.tv_left_top);
            TextView tvLb = viewHolder.obtainView(R.id.tv_left_bottom);
            TextView tvRt = viewHolder.obtainView(R.id.tv_right_top);
            TextView tvRb = viewHolder.obtainView(R.id.tv_right_bottom);

            tvLt.setBackgroundResource(R.drawable.rect_orange_r8);
            if (homeOrderType == 1) {
                tvLt.setText("课本点读");
                tvRt.setText("课时闯关");
            } else {
                tvLt.setText("课时闯关");
                tvRt.setText("课本点读");
            }
            // Follows the application-wide aiCheck flag: 0 gives one label, any other value gives
            // the other.
            tvLb.setText(BaseApplication.getInstance().aiCheck == 0 ? "口语陪练" : "同步动画课");
            tvRb.setText("英文绘本");

            ImageView newIcon = viewHolder.obtainView(R.id.new_icon);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) newIcon.getLayoutParams();

            // Sizes scale with screen width against a reference width of 375; on a 1080-pixel
            // screen this gives left margin 103, width 89 and height 51, with integer division
            // dropping the fraction.
            layoutParams.leftMargin = widthPixels * 36 / 375;
            layoutParams.width = widthPixels * 31 / 375;
            layoutParams.height = widthPixels * 18 / 375;
            viewHolder.itemView.requestLayout();
        }
        return viewHolder;
    }

    @Override
    public void onBindHolder(ViewHolder holder, HomeBase entity, int position) {
        // Each case checks the holder and the entity's class before casting, so an entity whose
        // reported type does not match its class is skipped instead of crashing.
        switch (getItemViewType(position)) {
            case 1:
                if (holder != null && entity instanceof HomeEnglishTopEntity) {
                    bindTopData(holder, (HomeEnglishTopEntity) entity);
                }
                break;
            case 2:
                if (holder != null && entity instanceof HomeEnglishMiddleEntity) {
                    bindMiddleData(holder, (HomeEnglishMiddleEntity) entity);
                }
                break;
            case 3:
                if (holder != null && entity instanceof ProgramMenu) {
                    bindProgramMenu(holder, (ProgramMenu) entity);
                }
                break;
        }
    }

    private void bindProgramMenu(ViewHolder holder, ProgramMenu item) {
        RoundedImageView imageView = holder.obtainView(R.id.word_pic);
        TextView tv_title = holder.obtainView(R.id.tv_title);
        TextView tv_study_num = holder.obtainView(R.id.tv_study_num);
        Images.getInstance().display(item.videothumb, imageView);
        tv_title.setText(item.catname);
        tv_study_num.setText(String.format("%s在学习", item.guanzhu));

    }

    private void bindMiddleData(ViewHolder holder, HomeEnglishMiddleEntity entity) {
        holder.bindChildClick(R.id.reciteWord);
        holder.bindChildClick(R.id.wordDictation);
        holder.bindChildClick(R.id.reciteSentence);
        holder.bindChildClick(R.id.syncExam);
        holder.bindChildClick(R.id.repeat);
        holder.bindChildClick(R.id.oral);
        holder.bindChildClick(R.id.dubbing);
        holder.bindChildClick(R.id.dictation);
        holder.bindChildClick(R.id.read);
        holder.bindChildClick(R.id.composition);

        holder.bindChildClick(R.id.rl_special_class);

        // Unlike the shortcuts above, the newest-videos header opens its screen directly from
        // here.
        holder.obtainView(R.id.dubbing_hot_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                MovieNewVideoActivity.launch(v.getContext());
            }
        });

        //配音视频
        RecyclerView dubbingRecycler = holder.obtainView(R.id.dubbing_recyclerView);
        // A fresh video adapter is created on every bind and filled with the entity's newest
        // videos.
        MovieVideoAdapter movieVideoAdapter = new MovieVideoAdapter(widthPixels);
        movieVideoAdapter.needShowTime = true;
        movieVideoAdapter.bindData(true, entity.video_newest);
        dubbingRecycler.setFocusableInTouchMode(false);
        dubbingRecycler.requestFocus();
        // The cast assumes any layout manager already on the recycler is a GridLayoutManager; a
        // recycled holder keeps its manager, which is then just reset to two columns.
        GridLayoutManager layoutManager = (GridLayoutManager) dubbingRecycler.getLayoutManager();
        if (layoutManager == null) {
            dubbingRecycler.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 2));
        } else {
            layoutManager.setSpanCount(2);
        }
        movieVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, ViewHolder holder, View view, int position) {
                // The tapped video is read back from the video adapter's own data at the clicked
                // position and opened with its book id.
                UnitDetail unitDetail = ((MovieVideoAdapter) adapter).getData().get(position);
                DubbingVideoHomeActivity.launch(view.getContext(), unitDetail.book_id, unitDetail);
            }
        });
        dubbingRecycler.setAdapter(movieVideoAdapter);
    }

    private void bindTopData(ViewHolder holder, HomeEnglishTopEntity entity) {
        TextView tvLt = holder.obtainView(R.id.tv_left_top);
        TextView tvLb = holder.obtainView(R.id.tv_left_bottom);
        TextView tvRt = holder.obtainView(R.id.tv_right_top);
        TextView tvRb = holder.obtainView(R.id.tv_right_bottom);

        holder.bindChildClick(tvLt);
        holder.bindChildClick(tvLb);
        holder.bindChildClick(tvRt);
        holder.bindChildClick(tvRb);

        holder.bindChildClick(R.id.tvYinbiao);
        holder.bindChildClick(R.id.jiangjie_tv);

        holder.bindChildClick(R.id.tvResources);
        holder.bindChildClick(R.id.rlMingzhu);

        holder.bindChildClick(R.id.tvDubbing);
        holder.bindChildClick(R.id.tvPindu);
        holder.bindChildClick(R.id.tvPK);
        holder.bindChildClick(R.id.tvMorningReading);

        // Stored before the banner starts so onBannerClick indexes the same list the banner is
        // showing.
        bannerList = entity.banner;
        //轮播图
        Banner mBanner = holder.obtainView(R.id.banner);
        // The loader receives each banner element as its path, so the list passed to setImages
        // must hold HomeBannerEntity objects; pages rotate every 4.5 seconds.
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setDelayTime(4500);
        mBanner.setOnBannerListener(this::onBannerClick);
        mBanner.setImages(entity.banner);
        mBanner.start();

        holder.bindChildClick(R.id.resource);
    }

    private void onBannerClick(int position) {
        // The size check rejects a position outside the stored list, including when no top row has
        // been bound yet.
        if (bannerList != null && bannerList.size() > position) {
            HomeBannerEntity bannerEntity = bannerList.get(position);
            // The click is reported before dispatch, so it is sent even when the from type matches
            // no case below.
            addBannerClickRate(bannerEntity.getBannerId());
            switch (bannerEntity.getFromType()) {
                case 11:
                    //小程序
                    WXMiniProgramUtils.openMiniApp(mContext, bannerEntity.getUrl());
                    break;

                case 0://原生页面
                    ProgramMenu programMenu = new ProgramMenu();
                    programMenu.catid = bannerEntity.getCatid();
                    programMenu.catname = bannerEntity.getTitle();
                    programMenu.dir_type = bannerEntity.dir_type;
                    programMenu.type = bannerEntity.getType();
                    programMenu.is_book = bannerEntity.getIsBook();

                    // Checks run in order and the first match wins: a banner with exam_type 1 and
                    // dir_type 2 opens the T5 module list, since exam_type is tested before
                    // dir_type.
                    if ("3182".equals(bannerEntity.getCatid())) {
                        ProgramNatureSpellSectionListActivity.launch(mContext, programMenu);
                    } else if (bannerEntity.exam_type == 1) {
                        ProgramT5ModuleListActivity.launch(mContext, programMenu);
                    } else if (bannerEntity.dir_type > 0) {
                        // This screen and the article screen get a boolean that is true when
                        // isBook is 0, while the fallback screen gets the raw value.
                        ProgramHomeActivity.launch(mContext,
                                bannerEntity.getCatid(),
                                bannerEntity.getType(),
                                bannerEntity.dir_type,
                                bannerEntity.getIsBook() == 0,
                                null, false,null);
                    } else if (bannerEntity.getType() == 5
                            || bannerEntity.getType() == 6) {

                        ArticleDetailsT5T6Activity.launch(mContext,
                                bannerEntity.getCatid(),
                                bannerEntity.getIsBook() == 0);
                    } else {
                        com.evbedor.baby.ui.resources.activity.ProgramHomeActivity.launch(mContext,
                                bannerEntity.getCatid(),
                                bannerEntity.getType(),
                                bannerEntity.getIsBook());
                    }
                    break;
                case 2:
                    //h5
                    BaseWebActivity.launch(mContext, bannerEntity.getUrl());
                    break;
                // From types 3 and 22 both open the VIP page; any other unlisted type does nothing
                // beyond reporting the click.
                case 3:
                case 22:
                    //购买会员
                    VipHomeActivity.launch(mContext);
                    break;
            }
        }
    }

    private void addBannerClickRate(String bannerId) {
        RetrofitMethods.getInstance().setBannerClickNum(new RetrofitSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
            }
        }, bannerId);
    }


    @Override
    public int getItemViewType(int position) {
        // Positions reserved by the base adapter's BEHAVIOR_MODE take precedence over data: 1 or 3
        // reserves the first position as -1, and 2 or 3 reserves the last as -2.
        if (position == 0 && (BEHAVIOR_MODE == 1 || BEHAVIOR_MODE == 3)) {
            return -1;
        }

        if ((position + 1) == getItemCount() && (BEHAVIOR_MODE == 2 || BEHAVIOR_MODE == 3)) {
            return -2;
        }

        HomeBase model = getData().get(position);
        return model.getViewType();
    }

    @Override
    public int bindView(int viewType) {
        // Types 1 to 3 map to their layouts; the reserved types and any unknown type return 0.
        switch (viewType) {
            default:
                return 0;
            case 1:
                return R.layout.item_english_top;
            case 2:
                return R.layout.item_english_middle;
            case 3:
                return R.layout.item_english_unity;
        }
    }

    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The banner passes back the elements given to setImages, so each is cast to
            // HomeBannerEntity and its banner image address is loaded.
            HomeBannerEntity bannerEntity = (HomeBannerEntity) path;
            Glide.with(context)
                    .load(bannerEntity.getBanner())
                    .into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            RoundedImageView imageView = new RoundedImageView(context);
            imageView.setCornerRadius(DensityUtil.dip2px(imageView.getContext(), 6f));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }
    }
}
