/*
 * Wraps a focusable PopupWindow that holds the article settings layout. builder inflates the
 * layout, binds its views into a ViewHolder and creates the window. It must run before
 * getViewHolder or show, or both meet null fields. show places the popup's top-left corner at the
 * anchor view's position on screen.
 */
package com.evbedor.baby.ui.resources;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbedor.baby.R;

public class ArticleDetailsMenu {
    private Context context;

    private PopupWindow popupWindow;
    private ViewHolder createHolder;


    public ArticleDetailsMenu(Context context) {
        this.context = context;
    }

    public ArticleDetailsMenu builder(int popupWidthPx) {

        // 获取菜单布局的视图
        View customView = LayoutInflater.from(context).inflate(R.layout.dialog_article_details_config, null, false);
        // Binding happens here, so the holder's views exist as soon as builder returns.
        createHolder = new ViewHolder(customView);

        // Height wraps the content; the final true makes the popup focusable, so it takes input
        // focus while shown.
        popupWindow = new PopupWindow(customView, popupWidthPx, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        setLayout();
        return this;
    }

    public ViewHolder getViewHolder() {
        return createHolder;
    }

    private void setLayout() {
        // 设置透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(false);
    }

    public void show(View showLocationView) {
        // 获取参照控件相对屏幕的x y坐标
        int[] location = new int[2];
        // location receives the anchor's x and y in screen pixels.
        showLocationView.getLocationOnScreen(location);
        // 设置popupWindow显示的位置，参数依次是参照View 显示方式 x偏移，y偏移
        popupWindow.showAtLocation(showLocationView, Gravity.NO_GRAVITY, location[0], location[1]);
    }

    /**
     * Fields are package-private or public because the binding class and ArticleBaseActivity write
     * and read them directly.
     */
    public static class ViewHolder {
        @BindView(R.id.lLayout_bg)
        LinearLayout mLLayoutBg;
        @BindView(R.id.ll_article_loop)
        LinearLayout mArticleLoop;
        @BindView(R.id.ll_sentence_loop)
        LinearLayout mSentenceLoop;
        @BindView(R.id.ll_share)
        LinearLayout mShare;
        @BindView(R.id.rg_text_size)
        public RadioGroup mTextSize;
        @BindView(R.id.rg_subtitle_type)
        public RadioGroup mSubtitleType;
        @BindView(R.id.rg_playback_speed)
        public RadioGroup mPlaybackSpeed;
        @BindView(R.id.rg_timing_close)
        public RadioGroup mTimingClose;

        ViewHolder(View view) {
            // ButterKnife finds the matching binding class for this holder and fills the fields
            // from view.
            ButterKnife.bind(this, view);
        }
    }

}
