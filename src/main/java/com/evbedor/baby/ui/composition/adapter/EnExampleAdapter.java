/*
 * Lists the sections of a model composition and, when analysis text is given, adds one extra last
 * row showing that analysis and a comment. Item rows show styled text with alignment set per item,
 * plus an optional image scaled to the screen width less a margin. The analysis row gets a spacing
 * image after each line break and an underline on every heading that matches the pattern. Tapping
 * a word in item text opens a word dialog, created once and then reused.
 */
package com.evbedor.baby.ui.composition.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.composition.entity.CompositionDetailEntity;
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.ExtractWordTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 写作范文
 */

public class EnExampleAdapter extends BaseArrayRecyclerAdapter<CompositionDetailEntity.QuestionBean>
        implements ExtractWordTextView.OnClickWordListener {

    private final String analyze;
    private final String comment;
    /**
     * Screen width minus 24dp, used as the width of every item image.
     */
    private final int imageWight;
    private Context context;
    /**
     * View type of the extra analysis row.
     */
    private static final int BOTTOM_TYPE = 10;

    /**
     * Created on the first word tap, then reused for all later taps.
     */
    private ExtractWordDialog extractWordDialog;

    /**
     * Matches the heading text followed by a single Chinese numeral from one to ten; each match is
     * underlined.
     */
    private Pattern pattern;

    public EnExampleAdapter(Context context) {
        this(context, "", "");
    }

    public EnExampleAdapter(Context context, String analyze, String comment) {
        imageWight = context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(context, 24);
        this.context = context;
        this.analyze = analyze;
        this.comment = comment;
        //范文解析高分句型下划线规则
        pattern = Pattern.compile("高分句型[一二三四五六七八九十]");

    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, CompositionDetailEntity.QuestionBean entity, int position) {
        // The analysis row sits at the position just past the base adapter's item count and exists
        // only when the analysis text is non-empty.
        if (position == super.getItemCount() && !TextUtils.isEmpty(analyze)) {
            TextView analyzeTextView = (TextView) holder.obtainView(R.id.analyze);
            TextView commentTextView = (TextView) holder.obtainView(R.id.comment);
            // Each newline is followed by a carriage return, giving every break one extra
            // character that can hold the spacing span.
            String analyze1 = analyze.replace("\n", "\n\r");
            //获取段落换行的位置
            List<Integer> demos = new ArrayList<>();
            // Collects the index of every "\n\r" pair; for "ab\ncd" the text becomes "ab\n\rcd"
            // and the list holds 2.
            int i = analyze1.indexOf("\n\r");
            if (i != -1)
                demos.add(i);
            while (i != -1) {
                i = analyze1.indexOf("\n\r", i + "\n\r".length());
                if (i != -1)
                    demos.add(i);
            }
            //获取一行的高度
            float lineHeight = analyzeTextView.getLineHeight();


            SpannableString spannableString = new SpannableString(analyze1);
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.paragraph_space);
            // One pixel wide, and as tall as the line height divided by 1.2 plus 10dp; a 48px line
            // at density 2 gives 40 + 20 = 60px.
            drawable.setBounds(0, 0, 1, (int) ((lineHeight / 1.2) + (10 * context.getResources().getDisplayMetrics().density)));  //设置边界
            ImageSpan imageSpan;
            if (demos.size() > 0) {
                //在段落之间插入间距图片
                for (Integer demo : demos) {
                    imageSpan = new ImageSpan(drawable);
                    // Spans demo + 1 to demo + 2, which is the inserted carriage return, so for
                    // the example above the span covers index 3 to 4.
                    spannableString.setSpan(imageSpan, demo + 1, demo + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            //寻找高分句型
            Matcher matcher = pattern.matcher(analyze1);
            // Every match is underlined, not just the first.
            while (matcher.find()) {
                UnderlineSpan underlineSpan = new UnderlineSpan();
                spannableString.setSpan(underlineSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            analyzeTextView.setText(spannableString);
            commentTextView.setText(comment);
            // Returns early so the analysis row never reaches the item binding below.
            return;
        }

        final ExtractWordTextView content = (ExtractWordTextView) holder.obtainView(R.id.cn);
        final ImageView image = (ImageView) holder.obtainView(R.id.image);
        // Empty text hides the text view entirely.
        if (TextUtils.isEmpty(entity.cn)) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            // Gravity 1 centres the text and makes it bold, 2 aligns it to the end, and any other
            // value aligns it to the start; boldness is set in every branch because recycled
            // holders keep the previous setting.
            if (entity.gravity == 1) {
                content.setGravity(Gravity.CENTER);
                content.getPaint().setFakeBoldText(true);
            } else if (entity.gravity == 2) {
                content.setGravity(Gravity.END);
                content.getPaint().setFakeBoldText(false);
            } else {
                content.setGravity(Gravity.START);
                content.getPaint().setFakeBoldText(false);
            }
            content.setText(SpannableUtils.getExamHtmlText(entity.cn));
            // Word taps from this view come back to onClickWord.
            content.setOnClickWordListener(this);
        }

        // Hidden when the item has no image.
        if (entity.img == null) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            Images.getInstance().display(entity.img.url, image);
            if (imageWight != 0) {
                try {
                    // Scales the image to the fixed width; a 500 by 300 image with a 1000px width
                    // gives zoom 2 and a 600px height.
                    double zoom = (double) imageWight / entity.img.width;
                    double viewHeight = zoom * entity.img.height;
                    // A zero height leaves the layout params as they were.
                    if (viewHeight != 0.0) {
                        ViewGroup.LayoutParams params = image.getLayoutParams();
                        // The cast needs a LinearLayout parent; any other params type is caught
                        // below and the image keeps its layout size.
                        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) params;
                        params1.height = (int) viewHeight;
                        params1.width = imageWight;
                        image.setLayoutParams(params1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public void onClickWord(String word, final ExtractWordTextView view) {
        // Does nothing if the view has no context to build the dialog from.
        if (view.getContext() == null) {
            return;
        }
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(view.getContext()).builder();
        }
        // A non-empty word shows the dialog, and dismissing it clears the word selection; an empty
        // word closes the dialog and removes the view's focusability.
        if (!TextUtils.isEmpty(word)) {
            extractWordDialog.show(word);
            extractWordDialog.setOnDismissListener((di) -> view.dismissSelected());
        } else {
            extractWordDialog.dismiss();
            view.setFocusable(false);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one for the analysis row when there is analysis text.
        if (!TextUtils.isEmpty(analyze))
            return super.getCount() + 1;
        return super.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == super.getItemCount() && !TextUtils.isEmpty(analyze))
            return BOTTOM_TYPE;
        return super.getItemViewType(position);
    }

    @Override
    public int bindView(int viewtype) {
        if (viewtype == BOTTOM_TYPE)
            return R.layout.item_en_example_bottom;
        return R.layout.item_en_example;
    }

}
