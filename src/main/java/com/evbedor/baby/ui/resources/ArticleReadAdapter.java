/*
 * Binds article paragraphs to rows that show a main text, a translation hidden behind a
 * tap-to-reveal bar, and an optional image. The reveal state of each row is kept in showCnArray by
 * position and survives view recycling. Tapping a word in either text opens one shared
 * ExtractWordDialog with that word. A long press opens a menu that copies the whole text of the
 * pressed view to the clipboard. The text size comes from a stored dimension resource id, and each
 * image height is scaled to the screen width minus 10dp on each side.
 */
package com.evbedor.baby.ui.resources;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.MyBaseAdapter;
import com.evbedor.baby.entity.ArticleDetailsT12;
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.widget.ExtractWordEditText;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;

public class ArticleReadAdapter extends ChangeTextSizeAdapter<ArticleDetailsT12.ContentEntity> implements View.OnClickListener, ExtractWordEditText.OnClickWordListener, ExtractWordEditText.OnLongPressWordListener {
    private final ClipboardManager clipboard;
    private ArrayList<String> pic_urls = new ArrayList<>();
    private ExtractWordDialog extractWordDialog;
    /**
     * The width in pixels that images are scaled to. For example, a 1080px screen at 2x density
     * gives 1080 - 20 - 20 = 1040.
     */
    private int imageWight = 0;
    private String type;
    /**
     * One flag per row, where true means the translation is shown. Its length is fixed here from
     * mData, so bound positions must stay below the list's size at construction.
     */
    private boolean[] showCnArray;

    public ArticleReadAdapter(Context context, ArrayList<ArticleDetailsT12.ContentEntity> mData) {
        super(context, mData);
        int dip2px = DensityUtil.dip2px(context, 10);
        imageWight = context.getResources().getDisplayMetrics().widthPixels - dip2px - dip2px;
        // The stored value is a dimension resource id, not a size. A value of 0 means nothing was
        // saved, and the inherited currentItemTextSize is kept. An id that no longer resolves is
        // caught and also leaves the size unchanged.
        int text_size = SPUtil.get("article_text_size", 0);
        if (text_size != 0) {
            try {
                //切记如果字体大小为0是不行的
                currentItemTextSize = context.getResources().getDimensionPixelSize(text_size);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        showCnArray = new boolean[mData.size()];
    }

    public ArticleReadAdapter(Context context, ArrayList<ArticleDetailsT12.ContentEntity> mData,String show_type) {
        this(context,mData);
        // type is set only after the shared constructor runs, so it changes only how rows are
        // bound.
        this.type = show_type;
    }

    @Override
    protected void bindView(View convertView, final ArticleDetailsT12.ContentEntity item, final int position) {
        ImageView imageView = MyBaseAdapter.ViewHolder.get(convertView, R.id.iv_img);
        final ExtractWordEditText text = MyBaseAdapter.ViewHolder.get(convertView, R.id.text_en);
        final ExtractWordEditText textCn = MyBaseAdapter.ViewHolder.get(convertView, R.id.text_cn);
        TextView tView= MyBaseAdapter.ViewHolder.get(convertView, R.id.translucent_view);
        // When type is "中文", en and cn swap views, so cn becomes the main text and en the hidden
        // one. The bar label switches to match.
        if ("中文".equals(type)){
            textCn.setText(item.en);
            text.setText(item.cn);
            tView.setText("点击查看原文");
        }else {
            text.setText(item.en);
            textCn.setText(item.cn);
            tView.setText("点击查看译文");
        }
        text.setOnClickWordListener(this);
        text.setOnLongPressWordListener(this);
        // Both visibilities are set on every bind because convertView may come from another
        // position with a different reveal state.
        if (showCnArray[position]){
            tView.setVisibility(View.GONE);
            textCn.setVisibility(View.VISIBLE);
        }else {
            tView.setVisibility(View.VISIBLE);
            textCn.setVisibility(View.GONE);
        }
        // The listener captures this row's position and views and flips the same flag that the
        // next bind reads, so a toggle survives scrolling.
        tView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showCnArray[position]){
                    showCnArray[position] = false;
                    tView.setVisibility(View.VISIBLE);
                    textCn.setVisibility(View.GONE);
                }else {
                    showCnArray[position] = true;
                    tView.setVisibility(View.GONE);
                    textCn.setVisibility(View.VISIBLE);
                }
            }
        });
        textCn.setOnClickWordListener(new ExtractWordEditText.OnClickWordListener() {
            @Override
            public void onClickWord(String keyword, ExtractWordEditText ewe, float forTouchX, float forTouchY) {
                // A tap on the translation that hits no word collapses it back behind the bar
                // instead of opening the dialog.
                if (TextUtils.isEmpty(keyword)){
                    showCnArray[position] = false;
                    tView.setVisibility(View.VISIBLE);
                    textCn.setVisibility(View.GONE);
                }else {
                    if (extractWordDialog == null)
                        extractWordDialog=new ExtractWordDialog(context).builder();
                    extractWordDialog.show(keyword);
                }
            }
        });
        textCn.setOnLongPressWordListener(this);
        // A size of 0 means no size was chosen, so the sizes from the layout are left alone.
        if (currentItemTextSize != 0) {
            textCn.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentItemTextSize);
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentItemTextSize);
        }
        if (item.img != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageWight != 0) {
                try {
                    // height = imageWight / width * height. For example, 1040 / 800 * 600 = 780
                    // px. If width or height is not numeric, the exception is caught and the
                    // layout height stays as it was.
                    double layoutHeight = (1f * imageWight / (double) Integer.parseInt(item.img.width)) * (double) Integer.parseInt(item.img.height);
                    if (layoutHeight != 0) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                        layoutParams.height = (int) layoutHeight;
                        layoutParams.weight = -1;
                        imageView.setLayoutParams(layoutParams);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            Images.getInstance().display(item.img.url, imageView);
            // pic_urls keeps each URL only once, in first-seen order. The image's tag is that
            // URL's index, so repeated images share one index.
            if (!pic_urls.contains(item.img.url)) {
                pic_urls.add(item.img.url);
            }
            imageView.setOnClickListener(this);
            imageView.setTag(pic_urls.indexOf(item.img.url));
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickWord(String keyword, ExtractWordEditText ewe, float forTouchX, float forTouchY) {
        // The dialog is built on first use and then reused for every later tap in this adapter.
        if (extractWordDialog == null)
            extractWordDialog = new ExtractWordDialog(context).builder();
        if (!"".equals(keyword)) {
            extractWordDialog.show(keyword);
            extractWordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ewe.requestFocus();
                    ewe.setFocusable(false);
                }
            });
        } else {
            // An empty keyword means the tap missed a word. Any open dialog is closed and focus
            // goes back to the view, as on a normal dismiss.
            extractWordDialog.dismiss();
            ewe.requestFocus();
            ewe.setFocusable(false);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onLongPressWord(String keyword, ExtractWordEditText ewe, float forTouchX, float forTouchY) {
        // The keyword is ignored, and the copy menu always acts on the full text of the pressed
        // view.
        showCopyDialog(ewe);
    }

    /**
     * 选择复制文本弹出窗,并copy主框的内容到剪切板
     */
    private void showCopyDialog(final TextView ewe) {
        String[] items = {"复制文本", "字体大小", "取消（注：单击可划词）"};
        // The text is read when the menu opens, so the copy holds the content as it was at the
        // long press.
        final String textEnContent = ewe.getText().toString();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {
                    case 0:
                        // context must be a BaseActivity, otherwise the toast call below throws
                        // ClassCastException after the copy.
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, textEnContent));
                        ((BaseActivity) context).showToast("已复制到剪切板");
                        break;
                    case 1:
                        break;
                    case 2:
                        break;
                    default:
                        break;

                }
            }

        });
        builder.setCancelable(true);

        AlertDialog info = builder.create();
        info.setCanceledOnTouchOutside(true);
        info.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_article_read;
    }

}
