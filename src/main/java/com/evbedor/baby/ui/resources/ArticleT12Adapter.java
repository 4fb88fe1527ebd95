/*
 * Binds article content rows, each with one ExtractWordEditText and an optional image, to a
 * ListView. showType chooses the text: cn only for "中文", en only for "英文", and otherwise both.
 * With both, des entries are highlighted through SpannableUtils, or, when there are none, en is
 * bold and the cn part gets colour 0xFF006200. setData replaces the rows and the type in place,
 * and setTextSizeOrNotify overrides the pixel size; both refresh the list. Word taps open one
 * shared ExtractWordDialog, and long presses offer to copy the whole text.
 */
package com.evbedor.baby.ui.resources;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.entity.ArticleDetailsT12;
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.widget.ExtractWordEditText;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;
import java.util.List;

public class ArticleT12Adapter extends BaseAdapter implements ExtractWordEditText.OnClickWordListener, View.OnClickListener, ExtractWordEditText.OnLongPressWordListener {

    private ArrayList<String> pic_urls = new ArrayList<>();
    /**
     * Size in pixels. 0 means no size was chosen, so the layout's text size is kept.
     */
    private int currentItemTextSize;
    private Context context;
    private List<ArticleDetailsT12.ContentEntity> contents;
    private final LayoutInflater inflater;
    public String showType;
    private ExtractWordDialog extractWordDialog;
    private final ClipboardManager clipboard;
    /**
     * Screen width minus 10dp on each side, used as the shown width when image heights are
     * computed.
     */
    private int imageWight=0;

    public ArticleT12Adapter(Context context, ArrayList<ArticleDetailsT12.ContentEntity> contentEntities, String showType) {
        int dip2px = DensityUtil.dip2px(context, 10);
        imageWight = context.getResources().getDisplayMetrics().widthPixels - dip2px - dip2px;
        this.context = context;
        // The caller's list is kept by reference, so a later setData clears and refills that same
        // list object.
        this.contents = contentEntities;
        this.showType = showType;

        int text_size = SPUtil.get("article_text_size",0);
        if (text_size != 0) {
            try {
                //切记如果字体大小为0是不行的
                currentItemTextSize= context.getResources().getDimensionPixelSize(text_size);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }

        inflater=LayoutInflater.from(context);
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

    }

    /**
     * Unlike the constructor, this method takes a size already in pixels, not a resource id.
     */
    public void setTextSizeOrNotify(int text_size) {
        this.currentItemTextSize= text_size;
        this.notifyDataSetChanged();
    }

    public void setData(ArrayList<ArticleDetailsT12.ContentEntity> content,String type){
        showType=type;
        // A null list is replaced by an empty one, and null content leaves it empty, so getCount
        // returns 0.
        if (this.contents==null){
            this.contents=new ArrayList<>();
        }
        this.contents.clear();
        if (content!=null){
            this.contents.addAll(content);
        }
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return contents == null ? 0 : contents.size();
    }

    @Override
    public Object getItem(int position) {
        // Both getItem and getItemId give placeholders, so callers must read rows from contents
        // themselves.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ArticleDetailsT12.ContentEntity contentEntity = contents.get(position);
        ViewHolder viewHoder;
        // Listeners are attached only to newly inflated views. Recycled views already carry their
        // holder and listeners.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.lv_ad_t1_2_content_item, parent, false);

            viewHoder=new ViewHolder();
            viewHoder.ewe_text= convertView.findViewById(R.id.ewe_text);
            viewHoder.iv_img = convertView.findViewById(R.id.iv_img);
            convertView.setTag(viewHoder);
            viewHoder.ewe_text.setOnClickWordListener(this);
            viewHoder.ewe_text.setOnLongPressWordListener(this);
        }else {
            viewHoder = (ViewHolder) convertView.getTag();
        }

        // The text is made visible again first, because this recycled view may have been hidden by
        // the youku case below.
        viewHoder.ewe_text.setVisibility(View.VISIBLE);
        if (contentEntity.des!=null && contentEntity.des.size()>0){
            if ("中文".equals(showType)){
                viewHoder.ewe_text.setText( contentEntity.cn + "\n");
            }else if ("英文".equals(showType)){
                viewHoder.ewe_text.setText(contentEntity.en + "\n");
            }else {
                if (TextUtils.isEmpty( contentEntity.en)){
                    // If en is empty, only cn is shown, with the des highlights applied to it.
                    SpannableString spannableString = SpannableUtils.setTextForeground(contentEntity.cn + "\n", contentEntity.des);
                    viewHoder.ewe_text.setText(spannableString);
                }else {
                    SpannableString spannableString = SpannableUtils.setTextForeground(contentEntity.en + "\n" + contentEntity.cn + "\n",contentEntity.des);
                    viewHoder.ewe_text.setText(spannableString);
                }
            }
        }else {
            if ("中文".equals(showType)){
                viewHoder.ewe_text.setText(contentEntity.cn + "\n");
            }else if ("英文".equals(showType)){
                viewHoder.ewe_text.setText(contentEntity.en + "\n");
            }else {
                if (!TextUtils.isEmpty(contentEntity.en)) {
                    String temp = contentEntity.en + "\n" + contentEntity.cn + "\n";
                    // For en "Hi" and cn "你好", temp is "Hi\n你好\n", 6 chars long. Chars 0 to 2 are
                    // bold, and the colour covers 2 to 6, which is the first newline plus the cn
                    // line.
                    SpannableString spannableString = SpannableUtils.setTextForeground(SpannableUtils.setTextBold(temp,0,contentEntity.en.length()),contentEntity.en.length(),temp.length(),0xFF006200);
                    viewHoder.ewe_text.setText(spannableString);
                }else{
                    viewHoder.ewe_text.setText(contentEntity.cn + "\n");
                    // A row with only cn and a non-empty youku hides its text entirely, leaving
                    // just the image, if any.
                    if (!TextUtils.isEmpty(contentEntity.youku)){
                        viewHoder.ewe_text.setVisibility(View.GONE);
                    }
                }
            }
        }

        if (currentItemTextSize!=0){
            viewHoder.ewe_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentItemTextSize);
        }

        if (contentEntity.img!=null) {
            viewHoder.iv_img.setVisibility(View.VISIBLE);
            viewHoder.iv_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageWight !=0) {
                try {
                    // The cast to double keeps the ratio from being cut by integer division. For
                    // example, 1040 / 800 * 600 = 780 px. A width or height that is not numeric is
                    // caught, and the layout height stays as it was.
                    double layoutHeight = ((double) imageWight / Integer.parseInt(contentEntity.img.width)) * Integer.parseInt(contentEntity.img.height);
                    if (layoutHeight != 0) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHoder.iv_img.getLayoutParams();
                        layoutParams.height = (int) layoutHeight;
                        layoutParams.weight = -1;
                        viewHoder.iv_img.setLayoutParams(layoutParams);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            viewHoder.iv_img.setOnClickListener(this);

            // This adapter tags the image with the URL itself, not an index into pic_urls.
            viewHoder.iv_img.setTag(contentEntity.img.url);
            if (!pic_urls.contains(contentEntity.img.url)) {
                pic_urls.add(contentEntity.img.url);
            }
            Images.getInstance().display(contentEntity.img.url, viewHoder.iv_img);
        }else{
            viewHoder.iv_img.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder{
        ExtractWordEditText ewe_text;
        ImageView iv_img;
    }


    @Override
    public void onClickWord(String keyword, final ExtractWordEditText ewe, float forTouchX, float forTouchY) {

        // The dialog is built on first use and then reused for every row.
        if (extractWordDialog == null)
            extractWordDialog=new ExtractWordDialog(context).builder();

        if (!"".equals(keyword)) {
            extractWordDialog.show(keyword);
            extractWordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface arg0) {
                    ewe.requestFocus();
                    ewe.setFocusable(false);
                }
            });
        } else {
            // An empty keyword means the tap hit no word. The dialog is closed and focus handling
            // matches the dismiss path.
            extractWordDialog.dismiss();
            ewe.requestFocus();
            ewe.setFocusable(false);
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_img:
                break;
        }
    }

    /**
     * 选择复制文本弹出窗,并copy主框的内容到剪切板<br>
     *
     */
    @Override
    public void onLongPressWord(String keyword, ExtractWordEditText ewe, float around_x, float around_y) {
        showCopyDialog(ewe);
    }
    private void showCopyDialog(final ExtractWordEditText ewe) {
        String[] items = {"复制文本","取消"};
        // The text is read when the menu opens, so later changes to the view are not copied.
        final String textEnContent  = ewe.getText().toString();
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        // This uses the android.text.ClipboardManager setText method and stores
                        // the text as plain text. context must be a BaseActivity for the toast
                        // call that follows.
                        clipboard.setText(textEnContent);
                        ((BaseActivity)context).showToast("已复制到剪切板");
                        break;

                    case 1:
                        break;

                    default:
                        break;

                }
            }

        });
        builder.setCancelable(true);

        android.app.AlertDialog info = builder.create();
        info.setCanceledOnTouchOutside(true);
        info.show();
    }

}
