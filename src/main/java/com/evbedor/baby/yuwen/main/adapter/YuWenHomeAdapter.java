/*
 * Renders the Chinese-language home screen as a grid list whose rows are chosen by each item's
 * home view type: a top course card with a download ring, a unit row with shortcut buttons and a
 * banner carousel, section titles, story covers, reading records and a PK row. getItemViewType
 * reads the type from each item, bindView maps it to a layout, and onBindHolder sends the holder
 * to the matching bind method after checking the item's class. Callers set the public bannerList
 * and call setDownloadProgress. Those values sit in fields that the unit row and top card read on
 * each bind. onAttachedToRecyclerView makes story covers share grid rows while every other type
 * spans the full width.
 */
package com.evbedor.baby.yuwen.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseWebActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.main.entity.HomeBannerEntity;
import com.evbedor.baby.ui.book.BookClickReadRecordManager;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.boutique.ProgramHomeActivity;
import com.evbedor.baby.ui.boutique.ProgramT5BaseActivity;
import com.evbedor.baby.ui.login.LoginActivity;
import com.evbedor.baby.ui.resources.ArticleDetailsT5T6Activity;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.yuwen.main.entity.PkItem;
import com.evbedor.baby.yuwen.main.entity.UnitPk;
import com.evbedor.baby.yuwen.main.entity.YuWenHomeBase;
import com.evbedor.baby.yuwen.main.entity.YuWenHomeNetEntity;
import com.evbedor.baby.yuwen.main.entity.YuWenStoryEntity;
import com.evbedor.baby.yuwen.main.entity.YuWenTitleEntity;
import com.evbedor.baby.yuwen.main.entity.YuWenUnitEntity;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.ColorfulRingProgressView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class YuWenHomeAdapter extends BaseArrayRecyclerAdapter<YuWenHomeBase> {
    /**
     * Context used by onBannerClick to start the screens a banner leads to.
     */
    private FragmentActivity activity;
    /**
     * Read on every unit-row bind and every banner click, so callers must fill it before the unit
     * row is bound or refreshed.
     */
    public ArrayList<HomeBannerEntity> bannerList;
    /**
     * Width passed in by the caller, used only to size the banner height in onCreateViewHolder.
     */
    private int width;
    public YuWenHomeAdapter(FragmentActivity activity, int width) {
        super(2);
        this.activity = activity;
        this.width = width;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Sizing is done once per created holder rather than per bind, because the banner height
        // depends only on the fixed width field.
        ViewHolder holder = super.onCreateViewHolder(viewGroup, viewType);
        if (viewType == 2) {
            Banner banner = holder.obtainView(R.id.banner);
            // Type 2 is the unit row holding the banner; the banner is kept at a 3:1 ratio, so a
            // width of 1080 gives a height of 360.
            banner.getLayoutParams().height = width / 3;
            banner.requestLayout();
        }
        return holder;
    }

    @Override
    public void onBindHolder(ViewHolder holder, YuWenHomeBase data, int position) {
        // Each case also checks the item's class, so an item whose declared type does not match
        // its class is left unbound instead of failing on a cast.
        switch (getItemViewType(position)) {
            case 1:
                if (holder instanceof ViewHolder && data instanceof CourseBook) {
                    bindTopData(holder, (CourseBook) data);
                }
                break;
            case 2:
                if (holder instanceof ViewHolder && data instanceof YuWenUnitEntity) {
                    bindUnitData(holder, (YuWenUnitEntity) data);
                }
                break;
            case 3:
                if (holder instanceof ViewHolder && data instanceof YuWenTitleEntity) {
                    bindTitleData(holder, (YuWenTitleEntity) data);
                }
                break;
            case 4:
                if (holder instanceof ViewHolder && data instanceof YuWenStoryEntity) {
                    bindStoryData(holder, (YuWenStoryEntity) data);
                }
                break;
            case 5:
                if (holder instanceof ViewHolder && data instanceof YuWenHomeNetEntity.ReadListBean) {
                    bindItemData(holder, (YuWenHomeNetEntity.ReadListBean) data);
                }
                break;
            case 9:
                if (holder instanceof ViewHolder && data instanceof UnitPk) {
                    bindUnitPkData(holder,((UnitPk) data) );
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills up to four PK slots. With exactly four items, the first goes to pk1 and items 1 to 3
     * to pk2 to pk4. With any other count, pk1 is hidden and items 0 to 2 fill pk2 to pk4, so the
     * list must hold at least three items, and items past the third are not shown.
     */
    private void bindUnitPkData(ViewHolder holder, UnitPk data) {
        View pk1  = holder.obtainView(R.id.pk1);
        TextView tv1 = holder.obtainView(R.id.tvPk11);
        TextView tv2 = holder.obtainView(R.id.tvPk12);

        View pk2  = holder.obtainView(R.id.pk2);
        TextView tv3 = holder.obtainView(R.id.tvPk21);
        TextView tv4 = holder.obtainView(R.id.tvPk22);

        View pk3  = holder.obtainView(R.id.pk3);
        TextView tv5 = holder.obtainView(R.id.tvPk31);
        TextView tv6 = holder.obtainView(R.id.tvPk32);

        View pk4  = holder.obtainView(R.id.pk4);
        TextView tv7 = holder.obtainView(R.id.tvPk41);
        TextView tv8 = holder.obtainView(R.id.tvPk42);
        // Holds the items left for the last three slots after the optional first slot is filled.
        List<PkItem> pkItems = new ArrayList<>();
        if (data.getPkItems().size() == 4) {
            pk1.setVisibility(View.VISIBLE);
            tv1.setText(data.getPkItems().get(0).getPk_name());
            tv2.setText(data.getPkItems().get(0).getPk_num() + "人比拼");
            pkItems.add(data.getPkItems().get(1));
            pkItems.add(data.getPkItems().get(2));
            pkItems.add(data.getPkItems().get(3));
        } else {
            pk1.setVisibility(View.GONE);
            pkItems.addAll(data.getPkItems());
        }

        tv3.setText(pkItems.get(0).getPk_name());
        tv4.setText(pkItems.get(0).getPk_num() + "人比拼");

        tv5.setText(pkItems.get(1).getPk_name());
        tv6.setText(pkItems.get(1).getPk_num() + "人比拼");

        tv7.setText(pkItems.get(2).getPk_name());
        tv8.setText(pkItems.get(2).getPk_num() + "人比拼");

        // All four slots report clicks through the holder, including pk1 when it is hidden.
        holder.bindChildClick(pk1);
        holder.bindChildClick(pk2);
        holder.bindChildClick(pk3);
        holder.bindChildClick(pk4);
    }

    private boolean showDownload;
    private int downloadProgress;
    /**
     * Stores the ring state in fields and rebinds position 0, where bindTopData reads them,
     * instead of reaching into the view directly.
     */
    public void setDownloadProgress(boolean showDownload,int progress){
        this.showDownload = showDownload;
        this.downloadProgress = progress;
        notifyItemChanged(0);
    }

    private void bindTopData(ViewHolder holder, CourseBook data) {
        FrameLayout framDownload = holder.obtainView(R.id.framDownload);
        ColorfulRingProgressView progressBar = holder.obtainView(R.id.progress_bar);
        TextView tvPercent = holder.obtainView(R.id.tvPercent);
        RoundedImageView bookImage = holder.obtainView(R.id.book_image);
        TextView tvName = holder.obtainView(R.id.tv_title);
        TextView tvDes = holder.obtainView(R.id.tv_des);
        TextView goTo = holder.obtainView(R.id.tv_go_to);

        RelativeLayout layoutTop = holder.obtainView(R.id.layoutTop);
        ConstraintLayout layoutLogin = holder.obtainView(R.id.layoutLogin);
        TextView tvLogin = holder.obtainView(R.id.tvLogin);
        // A new listener is set on every bind, replacing the one left from any earlier item on a
        // recycled holder.
        tvLogin.setOnClickListener(v->{
            LoginActivity.launchLogin();
        });

        holder.bindChildClick(R.id.tv_go_to);
        holder.bindChildClick(R.id.resource);
        holder.bindChildClick(R.id.tvSwitchBook);
        if(showDownload){
            framDownload.setVisibility(View.VISIBLE);
        }else{
            framDownload.setVisibility(View.GONE);
        }
        // The ring and the percent text are updated even while the frame is hidden, so they show
        // current values as soon as it becomes visible.
        progressBar.setPercent(downloadProgress);
        tvPercent.setText(downloadProgress+"%");

        // A missing book or a course_id of 0 means no course is chosen, so the login prompt
        // replaces the course card.
        if(data == null || data.course_id == 0){
            layoutTop.setVisibility(View.GONE);
            layoutLogin.setVisibility(View.VISIBLE);
        }else {
            // The course card is shown only when the application's aiCheck flag is 0. The login
            // layout stays hidden in both branches.
            if(BaseApplication.getInstance().aiCheck == 0){
                layoutTop.setVisibility(View.VISIBLE);
            }else {
                layoutTop.setVisibility(View.GONE);
            }
            layoutLogin.setVisibility(View.GONE);
            Images.getInstance().display(data.cover, bookImage);
            tvName.setText(data.course_name);
            tvDes.setText(data.shortname);
            // When the book has a saved read record, the button and description switch to resume
            // wording, and the description names the last unit studied. This overrides the
            // shortname set just above.
            if (BookClickReadRecordManager.getInstance().isExist(data.sdk_bookid)) {
                goTo.setText("继续点读");
                tvDes.setText(MessageFormat.format("上次学到：{0}", BookClickReadRecordManager.getInstance().getUnitName(data.sdk_bookid)));
            }
        }
    }

    private void bindUnitData(ViewHolder holder, YuWenUnitEntity data) {
        // The six shortcut buttons report clicks through the holder's child-click mechanism rather
        // than having listeners here.
        holder.bindChildClick(R.id.yuwenDictation);
        holder.bindChildClick(R.id.yuwenReading);
        holder.bindChildClick(R.id.yuwenOrderOfStrokes);
        holder.bindChildClick(R.id.yuwenPoems);
        holder.bindChildClick(R.id.yuwenSync);
        holder.bindChildClick(R.id.yuwenComposition);
        Banner banner = holder.obtainView(R.id.banner);
        // With a null or empty bannerList the carousel is hidden, so it does not start with
        // nothing to show.
        if(bannerList == null || bannerList.size() == 0){
            banner.setVisibility(View.GONE);
        }else {
            banner.setVisibility(View.VISIBLE);
            // The banner is configured again and restarted on every bind, so changes to bannerList
            // show up after the row is refreshed.
            banner.setImageLoader(new YuWenHomeAdapter.GlideImageLoader());
            //设置轮播时间
            banner.setDelayTime(4500);
            banner.setOnBannerListener(YuWenHomeAdapter.this::onBannerClick);
            //设置图片集合
            banner.setImages(bannerList);
            banner.start();
        }
    }


    private void onBannerClick(int i) {
        // Guards against a click index outside the current list, for example after bannerList was
        // replaced by a shorter one.
        if (bannerList == null || bannerList.size() <= i) return;
        HomeBannerEntity bannerBean = bannerList.get(i);
        // The click is reported before navigation, for every fromType, including types that open
        // nothing.
        addBannerClickRate(bannerBean.getBannerId());
        // fromType 2 opens the banner URL in a web page. 0 opens a program screen. 3 and 22 both
        // open the VIP home. Any other value does nothing beyond reporting the click.
        switch (bannerBean.getFromType()) {
            case 2:
                BaseWebActivity.launch(activity, bannerBean.getUrl());
                break;
            case 0:
                // For program banners, exam_type 0 takes the first screen. Otherwise a positive
                // dir_type takes the T5 screen. Otherwise types 5 and 6 open article details and
                // all other types open the resources program home. An isBook of 0 becomes true in
                // the boolean argument.
                if (bannerBean.exam_type == 0) {
                    ProgramHomeActivity.launch(activity, bannerBean.getCatid(), bannerBean.getType(),
                            bannerBean.dir_type, bannerBean.getIsBook() == 0,null,false,null);
                } else if (bannerBean.dir_type > 0) {
                    ProgramT5BaseActivity.launch(activity, bannerBean.getCatid(), bannerBean.getType(),
                            bannerBean.dir_type, bannerBean.getIsBook() == 0);
                } else {
                    if (bannerBean.getType() != 5 &&
                            bannerBean.getType() != 6) {
                        com.evbedor.baby.ui.resources.activity.ProgramHomeActivity.launch(activity, bannerBean.getCatid(), bannerBean.getType(), bannerBean.getIsBook());
                    } else {
                        ArticleDetailsT5T6Activity.launch(activity, bannerBean.getCatid(), bannerBean.getIsBook() == 0);
                    }
                }
                break;
            case 3:
            case 22:
                VipHomeActivity.launch(activity);
                break;
            default:
                break;
        }
    }
    private void addBannerClickRate(String banner_id) {
        // The request's result is ignored, since onNext does nothing, so a failed count does not
        // affect navigation.
        RetrofitMethods.getInstance().setBannerClickNum(new RetrofitSubscriber<Object>() {
            @Override
            public void onNext(Object o) {

            }
        }, banner_id);
    }

    private void bindTitleData(ViewHolder holder, YuWenTitleEntity data) {
        AppCompatTextView tvTitle = holder.obtainView(R.id.top_title);
        AppCompatImageView move = holder.obtainView(R.id.move);
        tvTitle.setText(data.text);
        // The arrow icon appears only for titles whose arrow flag is set.
        move.setVisibility(data.arrow ? View.VISIBLE : View.GONE);
    }

    private void bindStoryData(ViewHolder holder, YuWenStoryEntity data) {
        RoundedImageView bookImage = holder.obtainView(R.id.book_image);
        ViewGroup.MarginLayoutParams layoutParams =  (ViewGroup.MarginLayoutParams) bookImage.getLayoutParams();
        // The cover is square and sized in proportion to a 375-unit-wide design, using 160 of
        // those units. On a 1080-pixel-wide screen this gives 1080*160/375 = 460 after integer
        // division.
        layoutParams.width = bookImage.getContext().getResources().getDisplayMetrics().widthPixels*160/375 ;
        layoutParams.height = layoutParams.width;
        bookImage.setLayoutParams(layoutParams);
        Images.getInstance().display(data.cover, bookImage);
    }

    private void bindItemData(ViewHolder holder, YuWenHomeNetEntity.ReadListBean data) {
        TextView title = holder.obtainView(R.id.tv_title);
        TextView content = holder.obtainView(R.id.tv_des);
        RoundedImageView headerView = holder.obtainView(R.id.user_pic);
        TextView name = holder.obtainView(R.id.tv_user_name);
        TextView score = holder.obtainView(R.id.tv_score);
        title.setText(data.two_unit_name);
        content.setText(data.book_name);
        name.setText(data.user_name);
        // The %d format needs point to hold an integral value. For example, 95 is shown as "95分".
        score.setText(String.format("%d分", data.point));
        Images.getInstance().displayHeader(data.icon, headerView);
    }

    @Override
    public int getItemViewType(int position) {
        // The first position returns the reserved type -1 when BEHAVIOR_MODE is 1 or 3, and the
        // last position returns -2 when it is 2 or 3. All other positions use the item's own home
        // view type.
        if (position == 0 && (BEHAVIOR_MODE == 1 || BEHAVIOR_MODE == 3)) {
            return -1;
        } else if (position + 1 == getItemCount() && (BEHAVIOR_MODE == 2 || BEHAVIOR_MODE == 3)) {
            return -2;
        } else {
            return getData().get(position).getHomeViewType();
        }
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Without a layout manager there is nothing to configure. When one is present, it is
        // assumed to be a GridLayoutManager, and the cast fails for any other kind.
        if (recyclerView.getLayoutManager() == null) {
            return;
        }
        GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions past the end of dataList get a full row, as do all types other than 4.
                if (position < dataList.size()) {
                    switch (dataList.get(position).getHomeViewType()) {
                        case 1:
                        case 2:
                        case 3:
                        case 5:
                            return manager.getSpanCount() ;
                        // story items share a row
                        case 4:
                            // A story takes a single span, so with a span count of 2, two story
                            // covers sit side by side.
                            return 1;
                        default:
                            return manager.getSpanCount();
                    }
                } else {
                    return manager.getSpanCount();
                }
            }
        });
    }


    @Override
    public int bindView(int i) {
        // Any type with no layout here, including the reserved negative types, returns 0, which
        // leaves choosing the layout to the base adapter.
        int layoutId = 0;
        switch (i) {
            case 1:
                layoutId = R.layout.item_yuwen_home_top;
                break;
            case 2:
                layoutId = R.layout.item_yuwen_home_unit;
                break;
            case 3:
                layoutId = R.layout.item_yuwen_home_title;
                break;
            case 4:
                layoutId = R.layout.item_yuwen_home_story;
                break;
            case 5:
                layoutId = R.layout.item_yuwen_home_item;
                break;
            case 9:
                layoutId = R.layout.item_yuwen_home_pk;
                break;
            default:
                break;
        }
        return layoutId;
    }

    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The banner is given HomeBannerEntity objects as its images, so each path is cast
            // back to one and its banner image URL is loaded with Glide.
            HomeBannerEntity bannerBean = (HomeBannerEntity) path;
            Glide.with(context)
                    .load(bannerBean.getBanner())
                    .into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            // Each carousel page is a rounded image with 6dp corners, stretched with FIT_XY to
            // fill the banner's 3:1 area.
            RoundedImageView roundedImageView = new RoundedImageView(context);
            roundedImageView.setCornerRadius(DensityUtil.dip2px(roundedImageView.getContext(), 6.0F));
            roundedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return roundedImageView;
        }
    }
}
