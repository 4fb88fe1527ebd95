/*
 * Binds article sentences to a RecyclerView in step with audio playback, one row per Content with
 * English text, Chinese text and an optional checkbox. setIndexOrNotify takes the playback time,
 * picks the row whose time range holds it, and records how far into that row's English text the
 * spoken subtitles reach. onBindHolder then tints that row, colors that much of its text, and
 * enables word taps only there. A tapped word opens a shared ExtractWordDialog, and showType,
 * isShowCheckBox and the text size are set from outside and take effect on the next redraw.
 */
package com.evbedor.baby.ui.resources;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.Content;
import com.evbedor.baby.ui.kewen_jingting.entity.Subtitle;
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.lib.widget.ExtractWordTextView;

import java.util.ArrayList;

public class ArticleT34Adapter extends BaseArrayRecyclerAdapter<Content> implements ExtractWordTextView.OnClickWordListener {
    public boolean isNight = false;
    public int index = 0;
    private int currentItemTextSize;
    public String showType;
    private Context context;
    private ExtractWordDialog extractWordDialog;
    private int colorGreen;
    private int textColorBlack;
    public boolean isShowCheckBox;

    public ArticleT34Adapter(Context context, String showType) {
        this.showType = showType;
        this.context = context;
        // The stored value is a dimension resource id, not a size. A stored 0, or an id that does
        // not resolve, leaves currentItemTextSize at 0, and onBindHolder then keeps the layout's
        // own text sizes.
        int payTextSize = SPUtil.get("article_text_size", 0);
        if (payTextSize != 0)
            try {
                currentItemTextSize = context.getResources().getDimensionPixelSize(payTextSize);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        colorGreen = ContextCompat.getColor(context, R.color.skin_text_color_en);
        textColorBlack = ContextCompat.getColor(context, R.color.skin_text_color_1);
    }

    public void setData(ArrayList<Content> data, String showType) {
        this.showType = showType;
        // Resetting index moves the highlight back to the first row of the new data.
        index = 0;
        super.bindData(true, data);
    }

    public void setTextSizeOrNotify(int currentItemTextSize) {
        this.currentItemTextSize = currentItemTextSize;
        notifyDataSetChanged();
    }

    /**
     * Finds the first row whose inclusive millisecond to endMillisecond range holds the time; if
     * no row does, index keeps its previous value. It then scans that row's subtitles from the
     * last one, and the first subtitle that has already started sets subtitlePlayingIndex to where
     * its text ends. Example: subtitles starting at 0 ms (start 0, length 5) and 1200 ms (start 6,
     * length 4), at 1500 ms, give 6 + 4 = 10, so ten characters turn green.
     */
    public void setIndexOrNotify(int audioIndex, long millisecond) {
        for (int i = 0; i < getData().size(); i++) {
            Content content = getItem(i);
            if ((millisecond >= content.millisecond) && (millisecond <= content.endMillisecond)) {
                index = i;
                break;
            }
        }
        Content content = getItem(index);
        if ((content != null) && (content.subtitles != null) && (!content.subtitles.isEmpty())) {
            for (int i = content.subtitles.size() - 1; i >= 0; i--) {
                Subtitle subtitle = content.subtitles.get(i);
                if (millisecond >= subtitle.getS()) {
                    content.subtitlePlayingIndex = subtitle.getStartIndex() + subtitle.getLength();
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, Content item, final int position) {
        ExtractWordTextView wordTextView = holder.obtainView(R.id.ewe_text);
        TextView cnTv = ((TextView) holder.obtainView(R.id.tvCn));
        CheckBox checkBox = holder.obtainView(R.id.checkBox);
        // Rows are recycled, so both branches must set the background and the listener; only the
        // current row accepts word taps.
        wordTextView.setEnableClickWord(position == index);
        if (position == index) {
            holder.itemView.setBackgroundColor(0x0fff9900);
            wordTextView.setOnClickWordListener(this);
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            wordTextView.setOnClickWordListener(null);
        }
        if (currentItemTextSize != 0) {
            wordTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (currentItemTextSize));
            // The Chinese line is drawn 4 dp smaller than the English line, after converting those
            // 4 dp to pixels.
            cnTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (currentItemTextSize - DensityUtil.dip2px(context, 4.0F)));
        }

        //设置中英文

        if (context.getString(R.string.article_subtitle_cn).equals(showType)) {
            wordTextView.setVisibility(View.GONE);
            cnTv.setVisibility(View.VISIBLE);
        } else if (context.getString(R.string.article_subtitle_en).equals(showType)) {
            wordTextView.setVisibility(View.VISIBLE);
            cnTv.setVisibility(View.GONE);
        } else {
            wordTextView.setVisibility(View.VISIBLE);
            cnTv.setVisibility(View.VISIBLE);
        }

        if (isShowCheckBox) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(item.isCheck);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        cnTv.setText(item.cn);
        // A checked row is underlined across its whole English text and skips playback coloring.
        if (item.isCheck) {
            wordTextView.setText(SpannableUtils.setTextUnderline(item.en, 0, item.en.length()));
        } else {
            // Rows other than the current one drop their progress and are drawn plain black.
            if (position != index) {
                item.subtitlePlayingIndex = 0;
                wordTextView.setTextColor(textColorBlack);
                wordTextView.setText(item.en);
            } else {
                if ((item.subtitles != null) && (!item.subtitles.isEmpty())) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(item.en);
                    // Example with "Hello world" (11 characters): subtitlePlayingIndex 5 colors
                    // characters 0 to 5 green and 5 to 11 black. A value of 11 or more colors the
                    // whole text green, and 0 leaves it all black.
                    if (item.subtitlePlayingIndex >= item.en.length()) {
                        builder.setSpan(new ForegroundColorSpan(colorGreen), 0, item.en.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    } else if (item.subtitlePlayingIndex > 0) {
                        builder.setSpan(new ForegroundColorSpan(colorGreen), 0, item.subtitlePlayingIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        builder.setSpan(new ForegroundColorSpan(textColorBlack), item.subtitlePlayingIndex, item.en.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    } else {
                        builder.setSpan(new ForegroundColorSpan(textColorBlack), 0, item.en.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    wordTextView.setText(builder);
                } else {
                    // A current row without subtitle timing is colored green as a whole.
                    wordTextView.setTextColor(colorGreen);
                    wordTextView.setText(item.en);
                }
            }
        }

    }

    @Override
    public void onClickWord(String word, final ExtractWordTextView wordTextView) {
        if (wordTextView.getContext() == null) {
            return;
        }
        // The dialog is built from the context of the first tapped view and reused for later taps.
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(wordTextView.getContext()).builder();
        }
        if (!TextUtils.isEmpty(word)) {
            extractWordDialog.show(word);
            // The listener is set again on each tap. Dismissing the dialog therefore clears the
            // selection of the most recently tapped view, and resumes the shared player only when
            // it reports it can play.
            extractWordDialog.setOnDismissListener(dialog -> {
                wordTextView.dismissSelected();
                if (BaseApplication.getInstance().player.isPlayable())
                    BaseApplication.getInstance().player.play();
            });
        } else {
            // An empty word closes any open dialog and takes focus off the text view.
            extractWordDialog.dismiss();
            wordTextView.setFocusable(false);
        }
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.lv_ad_t3_4_content_item;
    }

}
