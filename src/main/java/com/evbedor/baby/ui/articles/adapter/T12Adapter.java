/*
 * Binds article paragraphs into list rows, each with a word-extracting text view and an optional
 * image. onBindHolder picks the text by showType: bilingual rows put bold English over tinted
 * Chinese, or highlight the des marks when there are any; single-language rows show one language.
 * Each bound image URL is added to pic_urls, so tapping an image opens the gallery at that image's
 * index. Tapping a word opens a shared ExtractWordDialog, and a long press opens a copy and
 * text-size menu that casts context to BaseActivity or ArticleBaseActivity.
 */
package com.evbedor.baby.ui.articles.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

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
import com.evbedor.baby.ui.resources.VideoT5DetailActivity;
import com.evbedor.baby.ui.word.PlayWordManager;
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.widget.ExtractWordEditText;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;

public class T12Adapter extends BaseChangeConfigAdapter<ArticleDetailsT12.ContentEntity> implements ExtractWordEditText.OnClickWordListener, ExtractWordEditText.OnLongPressWordListener, View.OnClickListener {
    private Context context;
    private TypeT12 showType;
    /**
     * Screen width minus 10dp on each side, e.g. 1080px at density 3 gives 1080 - 30 - 30 = 1020.
     */
    private int imageWight;
    private ExtractWordDialog extractWordDialog;
    private final ClipboardManager cmb;
    /**
     * Grows as rows are bound and skips URLs already present, so it holds the images bound so far,
     * in first-bound order, and serves as the gallery list.
     */
    private ArrayList<String> pic_urls = new ArrayList<>();
    /**
     * Created on the first image tap and reused; its extras are overwritten on each tap.
     */
    private Intent intent_PicBrowse;

    /**
     * Set only by the three-argument constructor; the two-argument one leaves it false.
     */
    private boolean isVideo;


    public T12Adapter(Context context, TypeT12 showType, boolean isVideo) {
        this.context = context;
        this.showType = showType;
        int w = DensityUtil.dip2px(context, 10);
        imageWight = context.getResources().getDisplayMetrics().widthPixels - w - w;
        cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        this.isVideo = isVideo;
    }

    public T12Adapter(Context context, TypeT12 showType) {
        this.context = context;
        this.showType = showType;
        int w = DensityUtil.dip2px(context, 10);
        imageWight = context.getResources().getDisplayMetrics().widthPixels - w - w;
        cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_article_t12;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ArticleDetailsT12.ContentEntity entity, int position) {
        ExtractWordEditText tv_text = holder.obtainView(R.id.ewe_text);
        ImageView iv_img = holder.obtainView(R.id.iv_img);

        // Runs before the colour override below, so a nonzero currentItemText1Color still replaces
        // this white.
        if (isVideo) {
            tv_text.setTextColor(context.getResources().getColor(R.color.white));
        }
        // 设置单词提取监听器
        tv_text.setOnClickWordListener(this);
        tv_text.setOnLongPressWordListener(this);

        // 修改文字颜色
        if (currentItemText1Color != 0) {
            tv_text.setTextColor(currentItemText1Color);
        }

        // A null or empty des list means no marked spans, so plain per-language formatting is
        // used.
        if (entity.des == null || entity.des.size() <= 0) {
            switch (showType) {
                //双语
                case ARTICLE:
                    // Only the first row inside VideoT5DetailActivity is centred; gravity is set
                    // on every bind because recycled views keep their old gravity.
                    if (position == 0 && context instanceof VideoT5DetailActivity) {
                        tv_text.setGravity(Gravity.CENTER);
                    } else {
                        tv_text.setGravity(Gravity.LEFT);
                    }

                    // English is empty but Chinese is not, so only the Chinese line is shown.
                    if (TextUtils.isEmpty(entity.en) && !TextUtils.isEmpty(entity.cn)) {
                        tv_text.setText(String.format("%s\n", entity.cn));
                    } else if (TextUtils.isEmpty(entity.en) && TextUtils.isEmpty(entity.cn)) {
                        tv_text.setText("");
                    } else {
                        // For en "Hi" and cn "你好", orig is "Hi\n你好\n" with length 6: characters
                        // 0–2 become bold and characters 2–6 (newline plus Chinese) get the fixed
                        // ARGB colour.
                        String orig = entity.en + "\n" + entity.cn + "\n";
                        tv_text.setText(SpannableUtils.setTextForeground(SpannableUtils.setTextBold(orig, 0, entity.en.length()), entity.en.length(), orig.length(), 0xFF006200));

                    }

                    break;
                //中文
                case ARTICLE_CN:
                    if ((entity.cn != null && !TextUtils.isEmpty(entity.cn)))
                        tv_text.setText(String.format("%s\n", entity.cn));
                    else
                        tv_text.setText("");
                    break;
                //英文
                case ARTICLE_EN:
                    tv_text.setText(String.format("%s\n", entity.en));
                    break;

            }
        } else {
            // 带有重点内容，按 des 标记高亮
            switch (showType) {
                //双语
                case ARTICLE:
                    // With marks present, Chinese alone is highlighted when English is empty;
                    // otherwise both lines go to SpannableUtils together with des.
                    if (TextUtils.isEmpty(entity.en)) {
                        tv_text.setText(SpannableUtils.setTextForeground(entity.cn + "\n", entity.des));
                    } else {
                        tv_text.setText(SpannableUtils.setTextForeground(entity.en + "\n" + entity.cn + "\n", entity.des));
                    }

                    break;
                //中文
                case ARTICLE_CN:
                    // The single-language modes ignore des and show plain text.
                    tv_text.setText(String.format("%s\n", entity.cn));
                    break;
                //英文
                case ARTICLE_EN:
                    tv_text.setText(String.format("%s\n", entity.en));
                    break;

            }
        }

        // 修改文字大小
        if (currentItemTextSize != 0) {
            // Applied in pixels, after the text is set.
            tv_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentItemTextSize);
        }

        // Rows are recycled, so the GONE branch is needed to hide an image left over from an
        // earlier item; the tag carries the URL that onClick looks up.
        if (entity.img != null) {
            iv_img.setVisibility(View.VISIBLE);
            iv_img.setOnClickListener(this);
            iv_img.setTag(entity.img.url);
            if (!pic_urls.contains(entity.img.url)) {
                pic_urls.add(entity.img.url);
            }
            Images.getInstance().display(entity.img.url, iv_img);
        } else {
            iv_img.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickWord(String enWord, final ExtractWordEditText ewe, float x, float y) {

        // Built on first use and reused for later taps.
        if (null == extractWordDialog)
            extractWordDialog = new ExtractWordDialog(context).builder();
        // An empty word is treated as a plain tap on the text: onClick falls to its last branch
        // for this view, then the dialog is closed.
        if (!"".equals(enWord)) {
            extractWordDialog.show(enWord);
            // The listener is replaced on each show, so it clears focus on the view that was
            // tapped last.
            extractWordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ewe.setFocusable(false);
                }
            });
        } else {
            onClick(ewe);

            extractWordDialog.dismiss();
            ewe.setFocusable(false);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_img) {//图片
            if (null == intent_PicBrowse) {
                intent_PicBrowse = new Intent(context, PicBrowseGalleryActivity.class);
            }
            String url = (String) view.getTag();
            // The URL was added to pic_urls when the row was bound, so indexOf finds it.
            intent_PicBrowse.putExtra("index", pic_urls.indexOf(url));
            intent_PicBrowse.putStringArrayListExtra("pic_urls", pic_urls);
            context.startActivity(intent_PicBrowse);
        } else if (id == R.id.tv_play) {//跟读
            PlayWordManager.play((String) view.getTag());
        } else {
            // Uses the view's own context, not the adapter's, to reach T12Activity.
            if (view.getContext() instanceof T12Activity)
                ((T12Activity) view.getContext()).showBottomAndHintDelayed();
        }


    }

    @Override
    public void onLongPressWord(final String enWord, ExtractWordEditText ewe, float x, float y) {
        // The word and touch coordinates are ignored; the menu acts on the whole text of the view.
        showCopyDialog(ewe);
    }

    private void showCopyDialog(final ExtractWordEditText ewe) {

        // The positions match the switch cases: 0 copies, 1 opens text size, 2 closes.
        String[] items = new String[]{"复制文本", "字体大小", "取消"};
        // Read once when the menu is built, so the copy uses the text as it was at the long press.
        final String copy_value = ewe.getText().toString();
        AlertDialog.Builder builder = SkinDialogManager.getAlertDialog(context);
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:// 复制文本
                        //将内容放到剪贴板中
                        ClipData mClipData = ClipData.newPlainText("", copy_value);
                        cmb.setPrimaryClip(mClipData);
                        ((BaseActivity) context).showToast("已复制到剪切板");
                        break;
                    case 1://字体大小
                        ((ArticleBaseActivity) context).showTextSizeSelectDialog();
                        break;
                    case 2://取消

                        break;
                    default:
                        break;
                }
            }
        });

        // The menu closes with the back key or a touch outside it.
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();


    }


}
