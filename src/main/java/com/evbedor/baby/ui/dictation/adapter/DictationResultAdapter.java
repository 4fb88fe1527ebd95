/*
 * Lists the words of one dictation result, each colored by its type and carrying an action that
 * adds it to or removes it from the new-word list kept by NewWordSyncUtils. Removal runs here and
 * then rebinds the row. Adding is handed to the adapter's item click listener. Type 0 rows get a
 * fixed label and an action that does nothing.
 */
package com.evbedor.baby.ui.dictation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.dictation.entity.DictationWord;
import com.evbedor.baby.ui.word.utils.NewWordSyncUtils;
import com.evbedor.baby.utils.ToastUtils;

public class DictationResultAdapter extends BaseArrayRecyclerAdapter<DictationWord> {
    private Context context;

    public DictationResultAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_dictation_result;
    }

    @Override
    public void onBindHolder(ViewHolder holder, DictationWord dictationWord, int position) {
        TextView tvItemWord = (TextView) holder.obtainView(R.id.tv_item_word);
        TextView tv_correct_word = (TextView) holder.obtainView(R.id.tv_correct_word);
        TextView tvItemAction = (TextView) holder.obtainView(R.id.tv_item_action);
        TextView tv_item_correct_title = (TextView) holder.obtainView(R.id.tv_item_correct_title);

        int color;
        // Only type 1 is drawn green; types 0 and 2 both use red.
        if (dictationWord.type == 1) {
            color = ContextCompat.getColor(context, R.color.green_neutral);
        } else {
            color = ContextCompat.getColor(context, R.color.red_neutral);
        }

        // Read once per bind and captured by the click lambda below, so the row has to be rebound
        // after the list changes for its label and action to follow.
        boolean existWord = NewWordSyncUtils.getInstance().wordExists(dictationWord.word);

        int actionTextColor;
        // Common text color when the action does nothing (type 0) or would remove a saved word;
        // blue only when the word can still be added.
        if (dictationWord.type == 0) {
            actionTextColor = ContextCompat.getColor(context, R.color.text_color_common);
        } else {
            if (existWord) {
                actionTextColor = ContextCompat.getColor(context, R.color.text_color_common);
            } else {
                actionTextColor = ContextCompat.getColor(context, R.color.blue_neutral);
            }
        }

        // The correct-word text and its title appear only when the item has a similar word.
        tv_correct_word.setVisibility(dictationWord.similarWord == null ? View.GONE : View.VISIBLE);
        tv_item_correct_title.setVisibility(dictationWord.similarWord != null ? View.VISIBLE : View.GONE);

        if (dictationWord.type == 1) {
            tvItemWord.setText(dictationWord.word);
        } else if (dictationWord.type == 2) {
            tvItemWord.setText(dictationWord.similarWord);
            tv_correct_word.setText(dictationWord.word);
        } else {
            tvItemWord.setText(dictationWord.word);
        }

        tvItemWord.setTextColor(color);
        tvItemAction.setTextColor(color);

        tvItemAction.setText(dictationWord.type == 0 ? "多写单词"
                : (existWord ? "删除生词" : "添加生词"));
        tvItemAction.setTextColor(actionTextColor);
        tvItemAction.setOnClickListener(view -> {
            if (dictationWord.type == 0) {
                return;
            }

            if (existWord) {
                NewWordSyncUtils.getInstance().deleteWord(dictationWord.word);
                ToastUtils.showShortToast("移除成功");
                // Rebinding reads wordExists again, so after a deletion the label turns back to
                // the add action.
                notifyItemChanged(position);
            } else {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(DictationResultAdapter.this, holder, view, position);
                }
            }
        });
    }
}
