/*
 * Lays out a two-column timeline of lessons grouped under unit titles, with each item's view type
 * decided by its entity class and side. getItemViewType makes a DoubleListParent a title row and a
 * ProgramDetailItem a left or right content row, according to its left flag. bindView maps those
 * types to layouts, and onBindHolder casts the item and calls the matching bind method. Content
 * rows scale every decoration against the width given to the constructor, treating it as 360
 * design units, and mark the lesson whose id equals the value set by setCurrentStudy.
 */
package com.evbedor.baby.ui.boutique.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.ui.boutique.entity.DoubleListParent;
import com.evbedor.baby.ui.boutique.entity.T5ModuleBaseEntity;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

public class T5ModlueListAdapter extends BaseArrayRecyclerAdapter<T5ModuleBaseEntity> {
    /**
     * Type ids for the title row and the two content sides. Content rows are split by side, so a
     * recycled holder only ever receives margins for its own side.
     */
    private final int MODULE_NAME = 10001;
    private final int MODULE_CONTENT_LEFT = 10002;
    private final int MODULE_CONTENT_RIGHT = 10003;
    /**
     * Width from which every content-row size is scaled, counted in 360ths.
     */
    public int width;
    /**
     * Id of the lesson currently being studied. It is 0 until setCurrentStudy is called and is
     * compared against each item's parsed id.
     */
    private int newsId;
    private int examType;
    int dirType;
    Context mContext;

    public T5ModlueListAdapter(Context context, int width, int dirType, int examType) {
        this.width = width;
        this.mContext = context;
        this.dirType = dirType;
        this.examType = examType;
    }

    /**
     * Stores the current lesson id. With isRefresh false the list is not redrawn, so rows already
     * on screen keep their old marker until they are bound again.
     */
    public void setCurrentStudy(int news_id, boolean isRefresh) {
        this.newsId = news_id;
        if (isRefresh) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, T5ModuleBaseEntity data, int position) {
        int holderType = getItemViewType(position);

        // The instanceof checks also reject a null item before the casts.
        switch (holderType) {
            case MODULE_NAME:
                if (data != null && data instanceof DoubleListParent) {
                    bindItemTitle(holder, (DoubleListParent) data, position);
                }
                break;
            case MODULE_CONTENT_LEFT:
            case MODULE_CONTENT_RIGHT:
                if (data != null && data instanceof ProgramDetailItem) {
                    bindItemContentLeftOrRight(holder, (ProgramDetailItem) data, position);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Sizes and fills one lesson row. Each decoration's width is a fixed number of 360ths of
     * width, and its height follows from that width by a fixed ratio. Multiplication happens
     * before the integer division to keep precision, and margins go on the left or right edge
     * according to data.left.
     */
    private void bindItemContentLeftOrRight(BaseRecyclerAdapter.ViewHolder holder, ProgramDetailItem data, int position) {

        TextView tv_little_ellipse = (TextView) holder.obtainView(R.id.tv_little_ellipse);//小圆点
        TextView tv_big_ellipse = (TextView) holder.obtainView(R.id.tv_big_ellipse);//大圆点
        RelativeLayout rl_content_container = (RelativeLayout) holder.obtainView(R.id.rl_content_container);//线条容器
        TextView tv_bottom_ellipse = (TextView) holder.obtainView(R.id.tv_bottom_ellipse);//线条底部弧形圆
        RelativeLayout rl_content = (RelativeLayout) holder.obtainView(R.id.rl_content);//内容主体部分
        RoundedImageView riv_pic = (RoundedImageView) holder.obtainView(R.id.riv_pic);//图片
        RatingBar ratingBar = (RatingBar) holder.obtainView(R.id.ratingBar);//评分
        TextView tv_title = (TextView) holder.obtainView(R.id.tv_title);//标题
        RelativeLayout iv_has_sign = (RelativeLayout) holder.obtainView(R.id.iv_has_sign);//学到这里
        TextView tv_has_sign = (TextView) holder.obtainView(R.id.tv_has_sign);//学到这里
        RelativeLayout ll_module_content = (RelativeLayout) holder.obtainView(R.id.ll_module_content);//最外侧容器
        // The first lesson of a unit (unityFirst == 1) hides both connector dots.
        tv_big_ellipse.setVisibility(data.unityFirst == 1 ? View.GONE : View.VISIBLE);
        tv_little_ellipse.setVisibility(data.unityFirst == 1 ? View.GONE : View.VISIBLE);
        //小圆点，尺寸按屏幕宽360等比缩放
        ViewGroup.MarginLayoutParams layoutLittleEllipse = (ViewGroup.MarginLayoutParams) tv_little_ellipse.getLayoutParams();
        if (layoutLittleEllipse != null) {
            // With width 1080 this gives 19 * 1080 / 360 = 57 wide, 57 * 10 / 19 = 30 high, and a
            // side margin of 115 * 1080 / 360 = 345.
            layoutLittleEllipse.width = 19 * width / 360;
            layoutLittleEllipse.height = layoutLittleEllipse.width * 10 / 19;
            if (data.left) {
                layoutLittleEllipse.leftMargin = 115 * width / 360;
            } else {
                layoutLittleEllipse.rightMargin = 115 * width / 360;
            }
            tv_little_ellipse.setLayoutParams(layoutLittleEllipse);
        }


        //大圆点
        ViewGroup.MarginLayoutParams layoutBigEllipse = (ViewGroup.MarginLayoutParams) tv_big_ellipse.getLayoutParams();
        if (layoutBigEllipse != null) {
            layoutBigEllipse.width = 29 * width / 360;
            layoutBigEllipse.height = layoutLittleEllipse.width * 14 / 19;
            if (data.left) {
                layoutBigEllipse.leftMargin = 77 * width / 360;
            } else {
                layoutBigEllipse.rightMargin = 77 * width / 360;
            }
            tv_big_ellipse.setLayoutParams(layoutBigEllipse);
        }


        //线条容器
        ViewGroup.MarginLayoutParams layoutContainer = (ViewGroup.MarginLayoutParams) rl_content_container.getLayoutParams();
        if (layoutContainer != null) {
            // For width 1080 this gives 540 wide, 540 * 139 / 180 = 417 high, and a side margin of
            // 174.
            layoutContainer.width = 180 * width / 360;
            layoutContainer.height = layoutContainer.width * 139 / 180;
            if (data.left) {
                layoutContainer.leftMargin = 58 * width / 360;
            } else {
                layoutContainer.rightMargin = 58 * width / 360;
            }
            rl_content_container.setLayoutParams(layoutContainer);
        }


        //线条底部弧形圆
        ViewGroup.MarginLayoutParams layoutBottomEllipse = (ViewGroup.MarginLayoutParams) tv_bottom_ellipse.getLayoutParams();
        if (layoutBottomEllipse != null) {
            // For width 1080 this gives 375 wide, 375 * 18 / 125 = 54 high, and a bottom margin of
            // 375 * 19 / 125 = 57.
            layoutBottomEllipse.width = 125 * width / 360;
            layoutBottomEllipse.height = layoutBottomEllipse.width * 18 / 125;
            layoutBottomEllipse.bottomMargin = layoutBottomEllipse.width * 19 / 125;
            tv_bottom_ellipse.setLayoutParams(layoutBottomEllipse);
        }


        //主要内容部分
        ViewGroup.MarginLayoutParams layoutContent = (ViewGroup.MarginLayoutParams) rl_content.getLayoutParams();
        if (layoutContent != null) {
            // For width 1080 this gives 540 wide and 540 * 107 / 180 = 321 high.
            layoutContent.width = 180 * width / 360;
            layoutContent.height = layoutContent.width * 107 / 180;
            rl_content.setLayoutParams(layoutContent);
        }


        boolean isHasSign = false;
        // parseInt throws NumberFormatException if id is null or not a whole number. The current
        // lesson always shows the marker with the current-position label. Any other lesson shows
        // the check-in label, and only when news_sign is 1 and examType is not 1.
        if (Integer.parseInt(data.id) == newsId) {
            //当前所学
            isHasSign = true;
            tv_has_sign.setText("学\n到\n这");
        } else {
            tv_has_sign.setText("已\n打\n卡");
            isHasSign = (data.news_sign == 1 && examType != 1);
        }

        if (isHasSign) {
            iv_has_sign.setVisibility(View.VISIBLE);
        } else {
            iv_has_sign.setVisibility(View.GONE);
        }


        // An average of -1 hides the rating bar, and that value still falls through to the
        // zero-star branch below.
        ratingBar.setVisibility(data.avg_point == -1 ? View.GONE : View.VISIBLE);

        // Score bands: 70-79 gives one star, 80-89 two, 90-100 three. Scores outside 70..100 give
        // zero stars.
        if (data.avg_point <= 79 && data.avg_point >= 70) {
            ratingBar.setRating(1);
        } else if (data.avg_point <= 89 && data.avg_point >= 80) {
            ratingBar.setRating(2);
        } else if (data.avg_point <= 100 && data.avg_point >= 90) {
            ratingBar.setRating(3);
        } else {
            ratingBar.setRating(0);
        }


        //学到这
        ViewGroup.MarginLayoutParams layoutSign = (ViewGroup.MarginLayoutParams) iv_has_sign.getLayoutParams();
        // For width 1080 this gives 75 wide, 75 * 49 / 25 = 147 high, and a top margin of 75 * 29
        // / 25 = 87.
        layoutSign.width = 25 * width / 360;
        layoutSign.height = layoutSign.width * 49 / 25;
        layoutSign.topMargin = layoutSign.width * 29 / 25;
        iv_has_sign.setLayoutParams(layoutSign);

        Images.getInstance().displayOrDefaultResource(data.thumb, riv_pic, R.drawable.pic_tongbujiangjie_default);
        holder.setText(R.id.tv_title, data.title);


    }

    private void bindItemTitle(BaseRecyclerAdapter.ViewHolder holder, DoubleListParent data, int position) {

        TextView tvUnityName = (TextView) holder.obtainView(R.id.tv_unity_name);//模块名字
        holder.setText(R.id.tv_unity_name, data.title);

    }

    /**
     * Reads the item at position from dataList, so the position must lie within the list. Items of
     * any other class fall back to the base type, for which bindView returns 0 and onBindHolder
     * binds nothing.
     */
    @Override
    public int getItemViewType(int position) {
        T5ModuleBaseEntity data = dataList.get(position);
        if (data instanceof DoubleListParent) {
            return MODULE_NAME;
        }
        if (data instanceof ProgramDetailItem){
            if (((ProgramDetailItem) data).left){
                return MODULE_CONTENT_LEFT;
            }else {
                return MODULE_CONTENT_RIGHT;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public int bindView(int viewtype) {
        switch (viewtype) {
            case MODULE_NAME:

                return R.layout.item_t5_unity_title;
            case MODULE_CONTENT_LEFT:

                return R.layout.item_t5_modlue_left;
            case MODULE_CONTENT_RIGHT:

                return R.layout.item_t5_modlue_right;
        }
        return 0;
    }
}
