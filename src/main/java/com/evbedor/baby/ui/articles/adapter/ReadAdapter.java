/*
 * Binds article paragraphs, each with a visible text, a second text hidden behind a tappable
 * overlay, and an optional image. Whether each row's second text is revealed is kept per position
 * in showCnArray, which is rebuilt whenever new data is bound. Tapping a word in either text opens
 * a shared word dialog, and a long press opens a copy and font-size menu. Image URLs are collected
 * as rows bind, and tapping an image opens the gallery at that image's index within the collected
 * list.
 */
package com.evbedor.baby.ui.articles.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.dialog.SkinDialogManager;
import com.evbedor.baby.entity.ArticleDetailsT12;
import com.evbedor.baby.ui.articles.PicBrowseGalleryActivity;
import com.evbedor.baby.ui.articles.T12Activity;
import com.evbedor.baby.ui.articles.entity.TypeT12;
import com.evbedor.baby.ui.resources.ArticleBaseActivity;
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.widget.ExtractWordEditText;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;
import java.util.List;

public class ReadAdapter extends BaseChangeConfigAdapter<ArticleDetailsT12.ContentEntity> implements View.OnClickListener, ExtractWordEditText.OnClickWordListener, ExtractWordEditText.OnLongPressWordListener {

    /**
     * Holds distinct image URLs in the order their rows first bind. Each image view's tag stores
     * its URL's index here for the gallery.
     */
    private ArrayList<String> pic_urls = new ArrayList<>();
    private final ClipboardManager cmb;
    private Context context;
    /**
     * One flag per item telling whether its second text is revealed. It is replaced in bindData,
     * so every item starts hidden after new data arrives.
     */
    private boolean[] showCnArray;
    private TypeT12 showType;
    /**
     * Built on the first word tap and then reused by the listeners of both text views.
     */
    private ExtractWordDialog extractWordDialog;
    private int imageWight;

    public ReadAdapter(Context context, TypeT12 showType) {
        this.context = context;
        this.showType = showType;

        // Image display width is the screen width minus 10dp on each side, in pixels. For example,
        // 1080 px with 30 px padding per side gives 1020.
        int padding = DensityUtil.dip2px(context, 10);
        imageWight = context.getResources().getDisplayMetrics().widthPixels - padding - padding;
        // A stored value of 0 means nothing was saved. Any other value is used as a dimension
        // resource id and resolved to pixels. An unknown id is caught and leaves the size at 0.
        int text_size = (int) SPUtil.get("article_text_size", 0);
        if (text_size != 0) {
            try {
                currentItemTextSize = context.getResources().getDimensionPixelSize(text_size);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }

        cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public boolean bindData(boolean isRefresh, List<? extends ArticleDetailsT12.ContentEntity> data) {
        // The array is replaced before the base class receives the data, so its length matches the
        // incoming list.
        showCnArray = new boolean[data.size()];
        return super.bindData(isRefresh, data);
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_article_read;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder viewHolder, final ArticleDetailsT12.ContentEntity data, final int position) {
        ImageView iv_img = viewHolder.obtainView(R.id.iv_img);
        ExtractWordEditText text_en = viewHolder.obtainView(R.id.text_en);
        final ExtractWordEditText text_cn = viewHolder.obtainView(R.id.text_cn);
        final TextView translucent_view = viewHolder.obtainView(R.id.translucent_view);

        // For ARTICLE_CN the two fields swap: the Chinese text goes in the always-visible text_en
        // and the English in the hidden text_cn, and the overlay label changes to match.
        if (showType == TypeT12.ARTICLE_CN) {
            text_cn.setText(data.en);
            text_en.setText(data.cn);
            translucent_view.setText("点击查看原文");
        } else {
            text_en.setText(data.en);
            text_cn.setText(data.cn);
            translucent_view.setText("点击查看译文");
        }
        text_en.setOnClickWordListener(this);
        text_en.setOnLongPressWordListener(this);

        // Visibility is set in both branches because recycled views may carry another position's
        // state.
        if (showCnArray[position]) {
            translucent_view.setVisibility(View.GONE);
            text_cn.setVisibility(View.VISIBLE);
        } else {
            translucent_view.setVisibility(View.VISIBLE);
            text_cn.setVisibility(View.GONE);
        }
        // The listener captures this row's position. It flips that row's flag and the two views in
        // place, without notifying the adapter.
        translucent_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showCnArray[position]) {
                    showCnArray[position] = false;
                    translucent_view.setVisibility(View.VISIBLE);
                    text_cn.setVisibility(View.GONE);
                } else {
                    showCnArray[position] = true;
                    translucent_view.setVisibility(View.GONE);
                    text_cn.setVisibility(View.VISIBLE);
                }
            }
        });
        text_cn.setOnClickWordListener(new ExtractWordEditText.OnClickWordListener() {
            @Override
            public void onClickWord(String words, ExtractWordEditText view, float x, float y) {
                // An empty word hides the second text again instead of opening the dialog, the
                // same as tapping the overlay while it is revealed.
                if (TextUtils.isEmpty(words)) {
                    showCnArray[position] = false;
                    translucent_view.setVisibility(View.VISIBLE);
                    text_cn.setVisibility(View.GONE);
                    return;
                }

                if (extractWordDialog == null) {
                    extractWordDialog = new ExtractWordDialog(context).builder();
                }
                extractWordDialog.show(words);
            }
        });
        text_cn.setOnLongPressWordListener(this);
        // Zero means unset, so the layout's own size and colours stay. Only text1's colour is
        // tested, and text2's colour is applied together with it.
        if (currentItemTextSize != 0) {
            text_cn.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentItemTextSize);
            text_en.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentItemTextSize);
        }
        if (currentItemText1Color != 0) {
            text_en.setTextColor(currentItemText1Color);
            text_cn.setTextColor(currentItemText2Color);
        }

        if (data.img != null) {
            iv_img.setVisibility(View.VISIBLE);
            iv_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageWight != 0) {
                try {
                    // Scales the height to keep the image's aspect ratio at imageWight. For
                    // example, width 1000, height 500 and imageWight 1020 give 1020 / 1000 × 500 =
                    // 510 px. Sizes that are not numbers throw and are caught below, leaving the
                    // layout height unchanged.
                    double v = (double) imageWight / Integer.parseInt(data.img.width) * Integer.parseInt(data.img.height);
                    if (v != 0) {
                        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) iv_img.getLayoutParams();
                        ll.height = (int) v;
                        ll.weight = -1;
                        iv_img.setLayoutParams(ll);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // An OutOfMemoryError from loading is caught so a single large image does not crash
            // the list.
            try {
                Images.getInstance().display(data.img.url, iv_img);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            // Duplicate URLs are stored once, so rows with the same URL share one index.
            if (!pic_urls.contains(data.img.url)) {
                pic_urls.add(data.img.url);
            }
            iv_img.setOnClickListener(this);
            iv_img.setTag(pic_urls.indexOf(data.img.url));
        } else {
            iv_img.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Any view other than the image, including a text view forwarded from onClickWord, calls
        // the hosting T12Activity, so the view's context must be one.
        if (v.getId() != R.id.iv_img) {
            ((T12Activity) v.getContext()).showBottomAndHintDelayed();
        } else {
            Intent intent = new Intent(context, PicBrowseGalleryActivity.class);
            // The tag is the Integer index set in onBindHolder. The gallery gets every URL
            // collected so far, so only images from rows that have already bound can be swiped to.
            intent.putExtra("index", (int) v.getTag());
            intent.putStringArrayListExtra("pic_urls", pic_urls);
            context.startActivity(intent);
        }
    }

    @Override
    public void onClickWord(String words, final ExtractWordEditText view, float x, float y) {
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(context).builder();
        }
        // A non-empty word opens the dialog and makes the text unfocusable when the dialog closes.
        // An empty word is handled as a plain tap: it forwards the view to onClick, dismisses the
        // dialog and clears focusability.
        if (!"".equals(words)) {
            extractWordDialog.show(words);
            extractWordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    view.setFocusable(false);
                }
            });
        } else {
            onClick(view);
            extractWordDialog.dismiss();
            view.setFocusable(false);
        }

    }

    @Override
    public void onLongPressWord(String words, ExtractWordEditText view, float x, float y) {
        showCopyDialog(view);
    }

    /**
     * The copy item copies the text captured when the menu opens. The copy toast needs the context
     * to be a BaseActivity, and the font-size item needs it to be an ArticleBaseActivity. Cancel
     * does nothing.
     */
    private void showCopyDialog(TextView text_en) {
        String[] items = new String[3];
        items[0] = "复制文本";
        items[1] = "字体大小";
        items[2] = "取消（注：单击可划词）";
        final String textEnContent = text_en.getText().toString();
        AlertDialog.Builder alertDialog = SkinDialogManager.getAlertDialog(context);
        alertDialog.setItems(items,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // which的取值为：0 复制 1 字体大小 2 取消
                        switch (which) {
                            case 0:
                                cmb.setPrimaryClip(ClipData.newPlainText(null, textEnContent));
                                ((BaseActivity) context).showToast("已复制到剪切板");
                                break;
                            case 1:
                                ((ArticleBaseActivity) context).showTextSizeSelectDialog();
                                break;
                            case 2:
                                break;
                        }
                    }
                });
        alertDialog.setCancelable(true);
        AlertDialog dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

}
