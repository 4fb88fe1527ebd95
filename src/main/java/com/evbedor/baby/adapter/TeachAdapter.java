/*
 * Binds Teach items into list rows whose text view is an ExtractWordEditText showing the item's cn
 * and des fields, styled through SpannableUtils.setTextForeground, in a Times font loaded once
 * from assets. Tapping a word in any row goes through the row's click-word listener to
 * onLongPressWord. That method lazily builds a single ExtractWordDialog shared by all rows, shows
 * it for a word, or closes it and adjusts the view's focus. The text size follows the base class's
 * currentItemTextSize when that is nonzero.
 */
package com.evbedor.baby.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import com.evbedor.baby.R;
import com.evbedor.baby.entity.Teach;
import com.evbedor.baby.ui.resources.ChangeTextSizeAdapter;
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.widget.ExtractWordEditText;

import java.util.ArrayList;

public class TeachAdapter extends ChangeTextSizeAdapter<Teach> {
    /**
     * Created on the first word event and reused afterwards, so each adapter holds at most one
     * dialog.
     */
    private ExtractWordDialog adExtractWordPop;
    private final Typeface typeFace;

    public TeachAdapter(Context context, ArrayList<Teach> mData) {
        super(context, mData);
        // Loaded once per adapter instead of once per bound row.
        typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/times.ttf");
    }

    public void onLongPressWord(String word, ExtractWordEditText ewe) {
        if (adExtractWordPop == null) {
            adExtractWordPop = new ExtractWordDialog(context).builder();
        }
        // Only the exact empty string takes the dismiss branch; a null word is not equal to "" and
        // is passed to show.
        if(!"".equals(word)){
            adExtractWordPop.show(word);
        }else {
            adExtractWordPop.dismiss();
            ewe.requestFocus();
            ewe.setFocusable(false);
        }
    }

    @Override
    protected void bindView(View convertView, Teach item, int position) {
        final ExtractWordEditText tvTeach = (ExtractWordEditText) MyBaseAdapter.ViewHolder.get(convertView, R.id.tv_teach);
        try {
            tvTeach.setTypeface(typeFace);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A value of 0 keeps the size from the layout; any other value is applied as pixels.
        if (currentItemTextSize != 0) {
            tvTeach.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentItemTextSize);
        }
        // Set on every bind, so a recycled row reports the word for its current item; despite the
        // handler's name, the word arrives through the click callback and x and y are ignored.
        tvTeach.setOnClickWordListener(new ExtractWordEditText.OnClickWordListener() {
            @Override
            public void onClickWord(String word, ExtractWordEditText ewe, float x, float y) {
                onLongPressWord(word, ewe);
            }
        });

        tvTeach.setText(SpannableUtils.setTextForeground(item.cn, item.des));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_teach;
    }
}
