/*
 * Fills a list with an article's content entries, each row holding a word-tappable text view and
 * an optional image. showType picks the text: "中文" shows only Chinese, "英文" shows only English,
 * and any other value shows both, colored by des when des is present and otherwise bold English
 * with green Chinese. The text size comes from a saved dimension resource or setTextSizeOrNotify.
 * Image height is scaled to the screen width minus 10dp on each side. Tapping a word opens one
 * shared ExtractWordDialog.
 */
package com.evbedor.baby.ui.resources.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.text.ClipboardManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evbedor.baby.R;
import com.evbedor.baby.entity.ArticleDetailsT56;
import com.evbedor.baby.ui.word.PlayWordManager;
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.widget.ExtractWordEditText;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 文章 T5 内容adapter
 */
public class ArticleT56Adapter extends BaseAdapter implements ExtractWordEditText.OnClickWordListener, View.OnClickListener, ExtractWordEditText.OnLongPressWordListener {

    Intent intent_PicBrowse;
    private final LayoutInflater inflater;
    /**
     * Each distinct image URL, in the order its row is first bound.
     */
    private ArrayList<String> pic_urls = new ArrayList<>();
    private List<ArticleDetailsT56.ContentEntity> contents;
    // 文章中图片展示的宽度
    private int imageWight = 0;
    private String showType;
    private Context context;
    private final ClipboardManager cmb;
    /**
     * Text size in pixels; 0 leaves the layout's own size in place.
     */
    private int currentItemTextSize;

    public ArticleT56Adapter(Context context, ArrayList<ArticleDetailsT56.ContentEntity> contents, String type) {
        super();
        // For example, a 1080px-wide screen at density 3 gives 10dp = 30px, so images are 1080 -
        // 60 = 1020px wide.
        int w10 = DensityUtil.dip2px(context, 10);
        imageWight = context.getResources().getDisplayMetrics().widthPixels - w10 - w10;
        this.context = context;
        this.contents = contents;
        this.showType = type;
        // The preference holds a dimension resource id rather than a size; 0 means unset, and an
        // id that is not found leaves the size at 0.
        int i = SPUtil.get("article_text_size", 0);
        if (i != 0) {
            try {
                currentItemTextSize = context.getResources().getDimensionPixelSize(i);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
        inflater = LayoutInflater.from(context);
        cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Expects pixels because getView applies it with COMPLEX_UNIT_PX; notifyDataSetChanged rebinds
     * the visible rows.
     */
    public void setTextSizeOrNotify(int textSize) {
        currentItemTextSize = textSize;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null content yields an empty list instead of a crash.
        return contents == null ? 0 : contents.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup parent) {
        final ViewHolder holder;
        final ArticleDetailsT56.ContentEntity entity = contents.get(i);
        // Listeners are attached only to new views; recycled views keep their holder and
        // listeners.
        if (view == null) {
            view = inflater.inflate(R.layout.lv_ad_t5_6_content_item, parent, false);
            holder = new ViewHolder();
            holder.ewe_text = view.findViewById(R.id.ewe_text);
            holder.iv_img = view.findViewById(R.id.iv_img);
            view.setTag(holder);
            holder.ewe_text.setOnClickWordListener(this);
            holder.ewe_text.setOnLongPressWordListener(this);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Resets visibility because a recycled view may still be GONE from an earlier youku row.
        holder.ewe_text.setVisibility(View.VISIBLE);
        if (entity.des != null && 0 < entity.des.size()) {
            if ("中文".equals(showType)) {
                holder.ewe_text.setText(entity.cn + "\n");
            } else if ("英文".equals(showType)) {
                holder.ewe_text.setText(entity.en + "\n");
            } else {
                if (TextUtils.isEmpty(entity.en)) {
                    // With no English, only the Chinese line is colored from des.
                    SpannableString ss = SpannableUtils.setTextForeground(entity.cn + "\n", entity.des);
                    holder.ewe_text.setText(ss);
                } else {
                    SpannableString ss = SpannableUtils.setTextForeground(entity.en + "\n" + entity.cn + "\n", entity.des);
                    holder.ewe_text.setText(ss);
                }
            }
        } else {
            if ("中文".equals(showType)) {
                holder.ewe_text.setText(entity.cn + "\n");
            } else if ("英文".equals(showType)) {
                holder.ewe_text.setText(entity.en + "\n");
            } else {
                // Example: en "Hi" and cn "你好" give s = "Hi\n你好\n"; characters 0 to 2 become bold
                // and 2 to 6 green (0xff006200).
                if (!TextUtils.isEmpty(entity.en)) {
                    String s = entity.en + "\n" + entity.cn + "\n";
                    SpannableString ss = SpannableUtils.setTextBold(s, 0, entity.en.length());
                    ss = SpannableUtils.setTextForeground(ss, entity.en.length(), s.length(), 0xff006200);
                    holder.ewe_text.setText(ss);
                } else {
                    if (!TextUtils.isEmpty(entity.cn)) {
                        // Replaces the [qh] marker with a newline and writes the result back to
                        // the entity, so later binds skip the replace.
                        if (entity.cn.contains("[qh]")) {
                            entity.cn = entity.cn.replace("[qh]", "\n");
                        }
                        holder.ewe_text.setText(entity.cn + "\n");
                    } else {
                        holder.ewe_text.setText(null);
                    }
                    // Only in the mixed branch with no English does a youku value hide the text
                    // view.
                    if (!TextUtils.isEmpty(entity.youku)) {
                        holder.ewe_text.setVisibility(View.GONE);
                    }
                }

            }
        }

        // With size 0 no size is applied, so a recycled view keeps whatever size it had.
        if (currentItemTextSize != 0) {
            holder.ewe_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentItemTextSize);
        }
        if (entity.img != null) {
            holder.iv_img.setVisibility(View.VISIBLE);
            holder.iv_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageWight != 0) {
                try {
                    // Height is width scaled by the image's ratio: a 500x300 image at 1020px wide
                    // gets 1020/500*300 = 612px. A width or height that is missing or not a number
                    // throws and is caught below.
                    double resize = ((double) imageWight) / Integer.parseInt(entity.img.width) * Integer.parseInt(entity.img.height);
                    if (resize != 0) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.iv_img.getLayoutParams();
                        layoutParams.height = (int) (resize);
                        layoutParams.weight = -1;
                        holder.iv_img.setLayoutParams(layoutParams);
                    }

                } catch (Exception e) {
                    e.printStackTrace(); // 防止有的数据没有相对应的width和height值
                }

            }
            holder.iv_img.setOnClickListener(this);
            // The tag carries the image URL to whoever handles the click.
            holder.iv_img.setTag(entity.img.url);
            // Prevents duplicates when the same row is bound again while scrolling.
            if (!pic_urls.contains(entity.img.url)) {
                pic_urls.add(entity.img.url);
            }
            Images.getInstance().display(entity.img.url, holder.iv_img);
        } else {
            holder.iv_img.setVisibility(View.GONE);
        }
        return view;
    }


    private ExtractWordDialog extractWordDialog;

    @Override
    public void onClickWord(String word, final ExtractWordEditText ewe, float x, float y) {
        // Created once on the first tap and reused for every row.
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(context).builder();
        }
        // A non-empty word opens the dialog; an empty one closes it and resets the text view's
        // focus.
        if (!"".equals(word)) {
            extractWordDialog.show(word);
            // The listener is set again on each tap so it acts on the view tapped last.
            extractWordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    ewe.requestFocus();
                    ewe.setFocusable(false);
                }
            });
        } else {
            extractWordDialog.dismiss();
            ewe.requestFocus();
            ewe.setFocusable(false);
        }
    }

    @Override
    public void onLongPressWord(String word, ExtractWordEditText e, float x, float y) {

    }

    /**
     * Caches the row's two views so recycled rows skip findViewById.
     */
    class ViewHolder {
        ExtractWordEditText ewe_text;
        ImageView iv_img;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Plays the word stored as a String in the tapped view's tag.
            case R.id.tv_play:
                PlayWordManager.play((String) v.getTag());
                break;
            default:
                break;
        }
    }
}
