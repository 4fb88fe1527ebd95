/*
 * Shows recognized words as a cropped line image next to an editable field, and writes every edit
 * straight back into the shared dataList. Each ViewHolder gets one ITextWatcher at creation, and
 * onBindViewHolder points it at the bound position before setting the text. setEditable switches
 * editing for all rows at once. getWordsLongString then joins the current words, keeping one copy
 * of each.
 */
package com.evbedor.baby.ui.dictation.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.dictation.entity.WordRecognizeBean;

import java.util.HashSet;
import java.util.List;

public class WordRecognizeAdapter extends RecyclerView.Adapter<WordRecognizeAdapter.ViewHolder> {

    private List<WordRecognizeBean> dataList;
    private boolean editable;

    public WordRecognizeAdapter(List<WordRecognizeBean> dataList) {
        this.dataList = dataList;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // Full refresh so every visible row rebinds with the new enabled state and underline.
        notifyDataSetChanged();
    }

    public boolean isEditable() {
        return editable;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_word_recognized, parent, false), new ITextWatcher());

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Must run before setText below. setText fires afterTextChanged, which writes into
        // dataList at the watcher's position, so a stale position left by a recycled holder would
        // overwrite another item's words. That call then stores the trimmed text back into this
        // same bean.
        holder.iTextWatcher.bindPosition(position);

        WordRecognizeBean wordRecognizeBean = dataList.get(position);
        holder.ivWord.setImageBitmap(wordRecognizeBean.wordLineBitmap);
        holder.etWord.setEnabled(editable);
        //利用visibility gone掉，反正也不显示下划线
        holder.underLine.setVisibility(editable ? View.VISIBLE : View.GONE);
        //反正每次都刷新一下
        holder.etWord.setText(wordRecognizeBean.words);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * 获取最终的识别词语串
     */
    public String getWordsLongString() {
        // Words keep the order they first appear in, exact repeats are skipped, each word is
        // followed by a space, and the result starts with a space. For example, cat, dog, cat
        // gives " cat dog ".
        StringBuilder stringBuilder = new StringBuilder();
        HashSet<String> tempSet = new HashSet<>();
        for (WordRecognizeBean wordRecognizeBean : dataList) {
            if (!tempSet.contains(wordRecognizeBean.words)) {
                stringBuilder.append(wordRecognizeBean.words).append(" ");
                tempSet.add(wordRecognizeBean.words);
            }
        }
        return " " + stringBuilder.toString();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivWord;
        EditText etWord;
        View underLine;
        ITextWatcher iTextWatcher;

        public ViewHolder(View itemView, ITextWatcher iTextWatcher) {
            super(itemView);
            this.iTextWatcher = iTextWatcher;
            ivWord = itemView.findViewById(R.id.iv_word);
            etWord = itemView.findViewById(R.id.et_word);
            underLine = itemView.findViewById(R.id.under_line);
            etWord.addTextChangedListener(iTextWatcher);
        }
    }

    /**
     * One instance per holder, not per item. Its position changes on every bind, so it always
     * follows the row the holder currently shows.
     */
    class ITextWatcher implements TextWatcher {

        private int position;

        public void bindPosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text is trimmed on each change, so words stored from edits carry no leading or
            // trailing whitespace.
            dataList.get(position).words = s.toString().trim();
        }
    }
}
