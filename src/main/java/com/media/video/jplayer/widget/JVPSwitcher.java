/*
 * A clickable row that shows one item of a list as an icon with optional text. Each click advances
 * to the next item, wrapping to the first, redraws the row, and reports the new position and title
 * to the listener. initialize copies the items, clamps the starting position, and chooses between
 * smallIcon with the text shown or icon without it.
 */
package com.media.video.jplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbedor.baby.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换器：显示当前项的图标和文字，每点一次换到下一项
 */
public class JVPSwitcher extends LinearLayout implements View.OnClickListener {

    public static class item {
        public int smallIcon;
        public String title;
        public int icon;

        public item(int smallIcon, String title, int icon) {
            this.smallIcon = smallIcon;
            this.title = title;
            this.icon = icon;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String title);
    }

    private final List<item> items = new ArrayList<>();
    private int current;
    private boolean showTitle;
    private ImageView img;
    private TextView tv;
    private OnItemClickListener onItemClickListener;

    public JVPSwitcher(Context context) {
        this(context, null);
    }

    public JVPSwitcher(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JVPSwitcher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.jv_switcher_view, this, true);
        img = findViewById(R.id.switcher_img);
        tv = findViewById(R.id.switcher_tv);
        setOnClickListener(this);
    }

    /**
     * @param items     可切换的项
     * @param position  当前项
     * @param title     替代当前项文字的标题（null 时用项自己的文字）
     * @param showTitle 1：显示文字，0：只显示图标
     */
    public void initialize(List<item> items, int position, String title, int showTitle) {
        this.items.clear();
        if (items != null) this.items.addAll(items);
        this.showTitle = showTitle == 1;
        // Out-of-range positions are clamped: with 3 items, 5 becomes 2 and -1 becomes 0. An empty
        // list leaves 0, and show then draws nothing, so the views keep whatever they already
        // held.
        current = this.items.isEmpty() ? 0 : Math.max(0, Math.min(position, this.items.size() - 1));
        show(title);
    }

    private void show(String title) {
        if (items.isEmpty()) return;
        item it = items.get(current);
        img.setImageResource(showTitle ? it.smallIcon : it.icon);
        // The override title from initialize lasts only until the first click, which calls
        // show(null) and goes back to each item's own title.
        tv.setText(title != null ? title : it.title);
        tv.setVisibility(showTitle ? VISIBLE : GONE);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (items.isEmpty()) return;
        // Wraps around: on the last of 3 items (index 2), a click moves to 0.
        current = (current + 1) % items.size();
        show(null);
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(current, items.get(current).title);
        }
    }
}
