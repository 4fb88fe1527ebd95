/*
 * Binds the program list rows, mixing ProgramDetailItem programs with HomeBannerEntity ads in one
 * IKekeAd list. A full bind sets the title, date, free badge, thumbnail, hit count, audio length,
 * download size, edit-mode check icons, playing indicator and read/unread title colour. A partial
 * bind, triggered by the payload from setEditMode, redoes only the status icon, the playing
 * indicator and the image margin. Both read the shared player from BaseApplication for its current
 * track id and play state. Both record the playing row in currentPlayPosition, which the full bind
 * then uses to keep that row's title blue.
 */
package com.evbedor.baby.ui.boutique.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.db.ReadDbAdapter;
import com.evbedor.baby.entity.IKekeAd;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.main.entity.HomeBannerEntity;
import com.evbedor.baby.ui.boutique.PlayCostDialog;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.widget.audio.AudioStateImageView;
import com.evbedor.lib.utils.Images;
import com.evbedor.media.LocalPlayerBinding;

import java.util.List;

/**
 * 查看目录
 */
public class ProgramRecyclerAdapter extends BaseArrayRecyclerAdapter<IKekeAd> {
    Context mContext;
    /**
     * Adapter position of the row found playing during the latest binds, or -1 once a bind sees no
     * track in play state 2. The full bind skips read/unread colouring for this position.
     */
    public int currentPlayPosition = -1;
    private PlayCostDialog playCostManage;
    /**
     * Zero hides the image on ad rows; any other value shows the banner image.
     */
    private int isPicture;
    /**
     * Only values below 5 enable the playing indicator; for other values mIvPlay is never changed
     * by the binds.
     */
    private int catType;
    /**
     * True switches rows to the download layout: the thumbnail, hit count and offline label are
     * hidden, and the file size is shown when it is not "0".
     */
    private boolean isLoad;
    private final ReadDbAdapter readDbAdapter;
    private final LocalPlayerBinding msm;
    private int normalItemTextColor, readItemTextColor;
    private final int blueColor;
    private boolean isEditMode = false;
    /**
     * Pixel widths of 44dp each, subtracted from the 20dp default end margin of the thumbnail when
     * the status or play icon is visible.
     */
    private final int mIvPlayWidth;
    private final int mCheckWidth;
    private final int defaultMargin;

    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * Notifies every row with payload 1 only when the mode really changes. onBindViewHolder then
     * takes its partial path, so rows swap check icons and play icons without rebinding text or
     * reloading images.
     */
    public void setEditMode(boolean editMode) {
        if (isEditMode != editMode) {
            isEditMode = editMode;
            notifyItemRangeChanged(0, getItemCount(), 1);
        }
    }

    /**
     * Colours and dp sizes are resolved once here so each bind only reads fields. The player and
     * ReadDbAdapter are taken from their singletons at construction.
     */
    public ProgramRecyclerAdapter(Context context, PlayCostDialog playCostManage, int isPicture, int catType, boolean isLoad) {
        super(2);
        mContext = context;
        this.playCostManage = playCostManage;
        this.isPicture = isPicture;
        this.catType = catType;
        this.isLoad = isLoad;
        readDbAdapter = ReadDbAdapter.getInstance();
        msm = BaseApplication.getInstance().player;

        normalItemTextColor = ContextCompat.getColor(context, R.color.skin_text_color_1);
        readItemTextColor = ContextCompat.getColor(context, R.color.skin_text_color_2);
        blueColor = ContextCompat.getColor(context, R.color.title_background);
        mIvPlayWidth = DensityUtil.dip2px(context, 44);
        mCheckWidth = DensityUtil.dip2px(context, 44);
        defaultMargin = DensityUtil.dip2px(context, 20);
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 gets a ProgramHolder with bound fields. Every other type is left to the
        // base adapter, and onBindHolder ignores holders that are not ProgramHolder.
        if (viewType == 0) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(bindView(viewType), parent, false);
            return new ProgramHolder(rootView);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, IKekeAd model, int position) {
        if (holder instanceof ProgramHolder) {
            ProgramHolder programHolder = (ProgramHolder) holder;
            if (model instanceof ProgramDetailItem) {
                ProgramDetailItem item = (ProgramDetailItem) model;
                final boolean hasPic;
                // hasPic is true for any non-empty thumb and decides both the title line count and
                // whether the thumbnail is shown; isLoad may still hide the thumbnail later.
                if (!TextUtils.isEmpty(item.thumb)) {
                    hasPic = true;
                } else {
                    hasPic = false;
                }
                programHolder.mTitle.setText(item.title);
                programHolder.mTime.setText(item.updatetime);
                // The badge needs all three conditions: the subject's play cost is above zero,
                // PlayCostDialog does not report the subject as free, and this item's own playcost
                // is zero or below. With the badge, the title has a minimum of one line and a
                // maximum of two.
                if (playCostManage.getPlayCost() > 0 && !PlayCostDialog.checkPlayWhetherFree(playCostManage.playCost, playCostManage.subjectType) && item.playcost <= 0) {//收费节目中的免费节目
                    programHolder.mFree.setVisibility(View.VISIBLE);
                    programHolder.mTitle.setLines(1);
                    programHolder.mTitle.setMaxLines(2);
                } else {
                    programHolder.mFree.setVisibility(View.GONE);
                    // Without the badge, a row with a thumbnail fixes the title at two lines; a
                    // row without one lets the title take one or two lines.
                    if (hasPic) {
                        programHolder.mTitle.setLines(2);
                    } else {
                        programHolder.mTitle.setLines(1);
                        programHolder.mTitle.setMaxLines(2);
                    }
                }
                if (hasPic) {
                    programHolder.mImage.setVisibility(View.VISIBLE);
                    Images.getInstance().display(item.thumb, programHolder.mImage);
                } else {
                    programHolder.mImage.setVisibility(View.GONE);
                }
                // Hits that are empty or "0" are hidden. In load mode the isLoad block below hides
                // mClickNum too.
                if (TextUtils.isEmpty(item.hits) || "0".equals(item.hits)) {
                    programHolder.mClickNum.setVisibility(View.GONE);
                } else {
                    programHolder.mClickNum.setText(item.hits);
                    programHolder.mClickNum.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(item.mp3len) || "0".equals(item.mp3len)) {//判断是否有mp3时间
                    programHolder.mMp3TimeLen.setVisibility(View.GONE);
                } else {
                    programHolder.mMp3TimeLen.setText(item.mp3len);
                    programHolder.mMp3TimeLen.setVisibility(View.VISIBLE);
                }
                // This block runs after the hit-count and image steps, so in load mode it
                // overrides both. For example, mp3size "12.5" shows "12.5M" and no hit count.
                if (isLoad) {
                    programHolder.mImage.setVisibility(View.GONE);
                    if (!item.mp3size.equals("0")) {
                        programHolder.mFileLength.setVisibility(View.VISIBLE);
                        programHolder.mClickNum.setVisibility(View.GONE);
                        programHolder.mFileLength.setText(String.format("%sM", item.mp3size));
                    } else {
                        programHolder.mFileLength.setVisibility(View.GONE);
                        programHolder.mClickNum.setVisibility(View.GONE);
                    }
                } else {
                    programHolder.mFileLength.setVisibility(View.GONE);
                }
                // Status 6 takes the loaded icon whatever isCheck says; otherwise isCheck picks
                // the checked or unchecked icon.
                if (isEditMode) {
                    programHolder.mIvStatus.setVisibility(View.VISIBLE);
                    if (item.getAppStatus() == 6) {
                        programHolder.mIvStatus.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_program_status_loaded));
                    } else if (item.isCheck) {
                        programHolder.mIvStatus.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_program_status_check));
                    } else {
                        programHolder.mIvStatus.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_program_status_no_check));
                    }
                } else {
                    programHolder.mIvStatus.setVisibility(View.GONE);
                    // The play indicator shows only when the player has a current id, its play
                    // state is 2, and that id equals this item's id. The matching row also records
                    // its position and turns its title blue.
                    if (catType < 5) {
                        String curPlayID = msm.getCurMusicId();
                        if (!TextUtils.isEmpty(curPlayID) && msm.getPlayState() == 2) {
                            if (item.id.equals(curPlayID) && msm.getPlayState() == 2) {
                                programHolder.mIvPlay.setVisibility(View.VISIBLE);
                                programHolder.mIvPlay.start();
                                currentPlayPosition = position;
                                programHolder.mTitle.setTextColor(blueColor);
                            } else {
                                programHolder.mIvPlay.setVisibility(View.GONE);
                                programHolder.mIvPlay.stop();
                            }
                        } else {
                            // No track is in play state 2, so the stored playing position is
                            // cleared and rows bound afterwards get read/unread colouring.
                            currentPlayPosition = -1;
                            programHolder.mIvPlay.setVisibility(View.GONE);
                            programHolder.mIvPlay.stop();
                        }
                    }
                }
                // The playing row keeps blueColor. Every other row gets readItemTextColor if
                // ReadDbAdapter has its id and normalItemTextColor if not. In edit mode
                // currentPlayPosition is not updated, so the value from the last normal bind still
                // decides which row is skipped.
                if (currentPlayPosition != position) {
                    if (readDbAdapter.exit(item.id)) {
                        programHolder.mTitle.setTextColor(readItemTextColor);
                    } else {
                        programHolder.mTitle.setTextColor(normalItemTextColor);
                    }
                }
                // With both icons hidden the margin is 20dp; with the status icon shown it is 20 -
                // 44 = -24dp; with both icons shown it is 20 - 44 - 44 = -68dp. The margin is set
                // and a layout requested only when the value differs from the current right
                // margin.
                int margin = defaultMargin - (programHolder.mIvStatus.getVisibility() == View.VISIBLE ? mCheckWidth : 0) - (programHolder.mIvPlay.getVisibility() == View.VISIBLE ? mIvPlayWidth : 0);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) programHolder.mImage.getLayoutParams();
                if (margin != layoutParams.rightMargin) {
                    layoutParams.setMarginEnd(margin);
                    programHolder.mImage.requestLayout();
                }
                // Status 6 shows mIsOffline in the normal list; load mode hides that label on
                // every row.
                if (item.getAppStatus() == 6) {
                    if (!isLoad) {
                        programHolder.mIsOffline.setVisibility(View.VISIBLE);
                    } else {
                        programHolder.mIsOffline.setVisibility(View.GONE);
                    }
                } else {
                    programHolder.mIsOffline.setVisibility(View.GONE);
                }
            } else if (model instanceof HomeBannerEntity) {
                programHolder.mTitle.setText(((HomeBannerEntity) model).getTitle());
                if (TextUtils.isEmpty(((HomeBannerEntity) model).getBanner())) {
                    programHolder.mTime.setText("广告");
                } else {
                    programHolder.mTime.setText(((HomeBannerEntity) model).getBanner());
                }
                if (isPicture == 0) {
                    programHolder.mImage.setVisibility(View.GONE);
                } else {
                    programHolder.mImage.setVisibility(View.VISIBLE);
                    Images.getInstance().display(((HomeBannerEntity) model).getBanner(), programHolder.mImage);
                }
                programHolder.mIvStatus.setVisibility(View.GONE);
                programHolder.mClickNum.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position, List<Object> p) {
        // With no payload this falls through to the two-argument onBindViewHolder for a normal
        // full bind.
        if (p.size() == 0) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof ProgramHolder) {
                IKekeAd model = getItem(position);
                // Ad rows have no partial path, so a payload bind for them also falls back to the
                // full bind.
                if (!(model instanceof ProgramDetailItem)) {
                    onBindViewHolder(holder, position);
                } else {
                    ProgramDetailItem item = (ProgramDetailItem) model;
                    ProgramHolder programHolder = (ProgramHolder) holder;
                    // This uses the same status and play logic as the full bind, but never sets
                    // the title colour. A row that starts playing turns its title blue only on its
                    // next full bind.
                    if (isEditMode) {
                        programHolder.mIvStatus.setVisibility(View.VISIBLE);
                        if (item.getAppStatus() == 6) {
                            programHolder.mIvStatus.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_program_status_loaded));
                        } else if (item.isCheck) {
                            programHolder.mIvStatus.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_program_status_check));
                        } else {
                            programHolder.mIvStatus.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_program_status_no_check));
                        }
                    } else {
                        programHolder.mIvStatus.setVisibility(View.GONE);
                        if (catType < 5) {
                            String curPlayID = msm.getCurMusicId();
                            if (!TextUtils.isEmpty(curPlayID) && msm.getPlayState() == 2) {
                                if (item.id.equals(curPlayID) && msm.getPlayState() == 2) {
                                    programHolder.mIvPlay.setVisibility(View.VISIBLE);
                                    programHolder.mIvPlay.start();
                                    currentPlayPosition = position;
                                } else {
                                    programHolder.mIvPlay.setVisibility(View.GONE);
                                    programHolder.mIvPlay.stop();
                                }
                            } else {
                                currentPlayPosition = -1;
                                programHolder.mIvPlay.setVisibility(View.GONE);
                                programHolder.mIvPlay.stop();
                            }
                        }
                    }
                    // The margin is recomputed because this path can change the visibility of both
                    // icons it depends on.
                    int margin = defaultMargin - (programHolder.mIvStatus.getVisibility() == View.VISIBLE ? mCheckWidth : 0) - (programHolder.mIvPlay.getVisibility() == View.VISIBLE ? mIvPlayWidth : 0);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) programHolder.mImage.getLayoutParams();
                    if (margin != layoutParams.rightMargin) {
                        layoutParams.setMarginEnd(margin);
                        programHolder.mImage.requestLayout();
                    }
                }
            }
        }

    }

    @Override
    public int bindView(int viewType) {
        // The same row layout is returned for every view type.
        return R.layout.item_program_recycler;
    }

    public class ProgramHolder extends BaseRecyclerAdapter.ViewHolder {
        @BindView(R.id.iv_status)
        ImageView mIvStatus;
        @BindView(R.id.iv_play)
        public AudioStateImageView mIvPlay;
        @BindView(R.id.left_layout)
        public View mLeftLayout;//左边的内容视图
        @BindView(R.id.free)
        public View mFree;//免费标志
        @BindView(R.id.image)
        public ImageView mImage;//图片
        @BindView(R.id.cost_tv)
        public TextView mCostTv;
        @BindView(R.id.title)
        public TextView mTitle;
        @BindView(R.id.time)
        public TextView mTime;
        @BindView(R.id.click_num)
        public TextView mClickNum;
        @BindView(R.id.mp3_time_len)
        public TextView mMp3TimeLen;//mp3时长
        @BindView(R.id.isOffline)
        public TextView mIsOffline;
        @BindView(R.id.file_length)
        public TextView mFileLength;

        ProgramHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
