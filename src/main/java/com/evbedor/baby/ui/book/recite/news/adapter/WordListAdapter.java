/*
 * Shows a list of words with spelling, meaning and a play button, optionally with check boxes and,
 * on the exam result screen, a familiarity label. Tapping a row or its play button plays the word
 * through DbWordPlay and records the position in currentPlayPosition. The inner MusicPlayBroadcast
 * receiver turns play-state broadcasts into payload updates for that row: payload 1 shows the
 * pressed voice icon and payload 2 the default one. Check mode and icon changes use partial binds
 * that touch only the check box and play icon, while full binds redraw the whole row.
 */
package com.evbedor.baby.ui.book.recite.news.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.ui.book.play.DbWordPlay;
import com.evbedor.lib.utils.DensityUtil;

import java.util.List;

public class WordListAdapter extends BaseArrayRecyclerAdapter<BackWordEntity> implements BaseRecyclerAdapter.OnItemChildClickListener, BaseRecyclerAdapter.OnItemClickListener {
    final private int textColor1;
    final private int textColor2;
    final private int colorRed, colorGreen, colorOrange;
    private Context context;
    private boolean isCheckMode = false;
    private boolean isFromResult;
    private boolean isReview;
    /**
     * The row whose word was played last, or -1 before any play; broadcasts only update this row's
     * icon.
     */
    private int currentPlayPosition = -1;

    public WordListAdapter(Context context, boolean isFromResult) {
        this(context, isFromResult, false);
    }

    /**
     * The adapter listens to its own item clicks and child clicks, so both routes end in playItem.
     */
    public WordListAdapter(Context context, boolean isFromResult, boolean isReview) {
        this.context = context;
        this.isFromResult = isFromResult;
        this.isReview = isReview;
        //设置行中播放按钮时间监听
        setOnItemChildClickListener(this);
        setOnItemClickListener(this);
        textColor1 = ContextCompat.getColor(context, R.color.skin_text_color_1);
        textColor2 = ContextCompat.getColor(context, R.color.skin_text_color_2);
        colorRed = ContextCompat.getColor(context, R.color.red);
        colorGreen = ContextCompat.getColor(context, R.color.skin_text_green);
        colorOrange = ContextCompat.getColor(context, R.color.skin_text_orange);
    }

    public void setCheckMode(boolean checkMode) {
        //是否是可勾选模式
        isCheckMode = checkMode;
        // The String payload makes rows rebind only their check box; the play icon stays as it is
        // because only Integer payloads change it.
        notifyItemRangeChanged(0, getCount(), "d");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewHolder viewHolder = super.onCreateViewHolder(viewGroup, viewType);
        // On the result screen each row is fixed at 55dp.
        if (isFromResult) {
            View view = viewHolder.itemView;
            view.getLayoutParams().height = DensityUtil.dip2px(viewGroup.getContext(), 55f);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // Every partial bind refreshes the check box from the item's isChecked. Only the first
        // payload is read, and only an Integer payload swaps the play icon.
        CheckBox viewCheck = holder.obtainView(R.id.checkBox);
        viewCheck.setVisibility(isCheckMode ? View.VISIBLE : View.GONE);
        viewCheck.setChecked(getItem(position).isChecked);
        Object payload = payloads.get(0);
        if (payload instanceof Integer) {
            ImageView view = holder.obtainView(R.id.play);
            // Payload 1 shows the pressed icon; any other integer, such as 2, restores the default
            // one.
            if ((int) payload == 1) {
                view.setImageResource(R.drawable.voice_pressed);
            } else {
                view.setImageResource(R.drawable.voice_default);
            }
        }
    }

    @Override
    public void onBindHolder(ViewHolder holder, BackWordEntity item, int position) {
        TextView textWord = holder.obtainView(R.id.word);
        TextView textSpell = holder.obtainView(R.id.spell);
        TextView textMeaning = holder.obtainView(R.id.desc);
        TextView levelText = holder.obtainView(R.id.word_lever);
        ImageView viewPlay = holder.obtainView(R.id.play);
        // The icon is reset on a full bind because a reused holder may still show the pressed
        // state.
        viewPlay.setImageResource(R.drawable.voice_default);
        CheckBox viewCheck = holder.obtainView(R.id.checkBox);
        textWord.setText(item.word);
        textSpell.setText(item.getDefaultSpell());
        textMeaning.setText(item.meaning);
        holder.bindChildClick(R.id.play);
        viewCheck.setVisibility(isCheckMode ? View.VISIBLE : View.GONE);
        viewCheck.setChecked(item.isChecked);

        // is_black 1 uses the first skin text color; any other value uses the second.
        if (item.is_black == 1) {
            textWord.setTextColor(textColor1);
        } else {
            textWord.setTextColor(textColor2);
        }

        // Labels appear only on the result screen outside review mode. Level 1 is shown in red as
        // unfamiliar, level 2 in orange as vague, and every other level, including 0, in green as
        // mastered.
        if (isFromResult && !isReview) {  //从测验-结果页进来
            switch (item.level) {
                case 1:
                    levelText.setText("陌生");
                    levelText.setTextColor(colorRed);
                    levelText.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    levelText.setText("模糊");
                    levelText.setTextColor(colorOrange);
                    levelText.setVisibility(View.VISIBLE);
                    break;
                default: //掌握的需要显示
                    levelText.setText("掌握");
                    levelText.setTextColor(colorGreen);
                    levelText.setVisibility(View.VISIBLE);
                    break;
            }
            return;
        }
        // In other modes the label is hidden, so reused rows do not keep an old label.
        levelText.setVisibility(View.GONE);
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, ViewHolder holder, View view, int position) {
        playItem(position);
    }

    /**
     * The previous row is switched back to the default icon before the position changes. The new
     * row's icon changes only when a play-state broadcast arrives.
     */
    private void playItem(int position) {
        if (currentPlayPosition != -1) {
            notifyItemChanged(currentPlayPosition, 2);
        }
        currentPlayPosition = position;
        DbWordPlay.getInstance().playWord(getItem(position).getWord());
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, ViewHolder holder, View view, int position) {
        playItem(position);
    }


    @Override
    public int bindView(int viewType) {
        return R.layout.item_book_word_list;
    }

    public class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the voice broadcast action is handled. A bundle that has no channel parcelable
            // stops processing, but a missing bundle does not.
            if ("com.evbedor.baby.media.voice.broadcast".equals(intent.getAction())) {
                // A missing extra gives -1, which matches no case below, so nothing changes.
                int playState = intent.getIntExtra("PLAY_STATE_NAME", -1);
                Bundle bundle = intent.getBundleExtra("channel");
                if (bundle != null) {
                    Channel channel = bundle.getParcelable("channel");
                    if (channel == null) {
                        return; //不处理
                    }
                }
                if (currentPlayPosition == -1) {
                    return;
                }
                // State 2 sets the pressed icon, and states 3 and 6 restore the default icon; any
                // other state is ignored.
                switch (playState) {
                    case 3:
                    case 6:
                        notifyItemChanged(currentPlayPosition, 2);
                        break;
                    case 2:
                        notifyItemChanged(currentPlayPosition, 1);
                        break;

                }
            }
        }
    }
}
