/*
 * Shows a sheet anchored to the bottom of the screen with one word's text, meaning, spelling and
 * example sentences, plus its picture when it is a BackWordEntity with a picture path. The
 * constructor checks the new-word database before building the views, so the add button has the
 * right label from the start. The play buttons voice the word or the sentence. The add button puts
 * the word into or takes it out of the new-word book, then rereads the database to set the label
 * again. show and isShowing use the dialog created during construction.
 */
package com.evbedor.baby.ui.book.recite.word.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.LayoutParseWordDialogBinding;
import com.evbedor.baby.entity.AbsWord;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.ui.book.play.DbWordPlay;
import com.evbedor.baby.ui.word.PlayWordManager;
import com.evbedor.baby.ui.word.db.NewWordDbAdapter;
import com.evbedor.baby.ui.word.entity.NewWordEntity;
import com.evbedor.baby.ui.word.utils.NewWordSyncUtils;

public class ParseWordDialog implements View.OnClickListener {

    public LayoutParseWordDialogBinding binding;
    private final Context context;
    private Dialog dialog;
    private final AbsWord absWord;
    private final DisplayMetrics displayMetrics;
    private final NewWordDbAdapter dbAdapter;
    /**
     * Read from dbAdapter when the dialog is built, and again after each add or delete click.
     */
    private boolean wordExist;

    public ParseWordDialog(Context context, AbsWord<BackWordEntity> absWord) {
        this.context = context;
        this.absWord = absWord;
        displayMetrics = context.getResources().getDisplayMetrics();
        dbAdapter = NewWordDbAdapter.getInstance();
        wordExist = dbAdapter.wordExist(absWord.getWord());
        builder();
    }

    private void builder() {
        binding = LayoutParseWordDialogBinding.inflate(LayoutInflater.from(context));
        // Full screen width and two thirds of the height, dividing first in integers: 1920 px
        // gives 1280, 1000 px gives 666.
        binding.getRoot().setMinimumWidth(displayMetrics.widthPixels);
        binding.getRoot().setMinimumHeight(displayMetrics.heightPixels / 3 * 2);
        binding.addWord.setOnClickListener(this);
        binding.close.setOnClickListener(this);
        // The views are filled before the Dialog exists; initView touches only the binding.
        initView();
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(binding.getRoot());
        Window dialogWindow = dialog.getWindow();
        // Without a window only the gravity and offsets below are skipped; the dialog itself has
        // already been created.
        if (dialogWindow == null) {
            return;
        }
        // Start-bottom gravity with zero offsets pins the sheet to the bottom-left corner.
        dialogWindow.setGravity(Gravity.START | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
    }

    private void initView() {
        binding.tvWord.setText(absWord.getWord());
        binding.tvMeaning.setText(absWord.getMeaning());
        binding.tvSpell.setText(absWord.getSpell());
        binding.sentenceEn.setText(absWord.getSentenceEn());
        binding.sentenceCn.setText(absWord.getSentenceCn());
        binding.wordPlay.setOnClickListener(this);
        binding.sentencePlay.setOnClickListener(this);
        changeAddStatus();
        // Only a BackWordEntity with a non-empty picture path makes the picture view visible and
        // loads the image as a bitmap.
        if (absWord instanceof BackWordEntity && !TextUtils.isEmpty(((BackWordEntity) absWord).picturePath)) {
            binding.wordPic.setVisibility(View.VISIBLE);
            Glide.with(context).asBitmap().load(((BackWordEntity) absWord).picturePath).into(binding.wordPic);
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.wordPlay) {
            DbWordPlay.getInstance().playWord(absWord.getWord());
        } else if (v == binding.sentencePlay) {
            // BackWordEntity sentences play through DbWordPlay using the word id and the English
            // sentence; other words are passed to PlayWordManager with the sentence text.
            if (absWord instanceof BackWordEntity) {
                DbWordPlay.getInstance().playSentence(((BackWordEntity) absWord).wid, ((BackWordEntity) absWord).sentence_en);
            } else {
                PlayWordManager.play(absWord.getSentenceEn());
            }
        } else if (v == binding.addWord) {
            if (absWord != null) {
                if (wordExist) {
                    NewWordSyncUtils.getInstance().deleteWord(absWord.getWord());
                } else {
                    addWord();
                }
                // Rereads the database instead of flipping the flag, so the label matches what was
                // actually stored or deleted.
                wordExist = dbAdapter.wordExist(absWord.getWord());
                changeAddStatus();
            }
        } else if (v == binding.close) {
            dialog.dismiss();
        }
    }

    private void changeAddStatus() {
        if (wordExist) {
            // The label shows the delete action while the word is in the book and the add action
            // otherwise.
            binding.addWord.setText("删除生词");
        } else {
            binding.addWord.setText("加入生词本");
        }
    }

    private void addWord() {
        // Only these two types can be added. Any other AbsWord leaves the database unchanged, so
        // the reread flag and the label stay as they were.
        if (absWord instanceof NewWordEntity) {
            NewWordSyncUtils.getInstance().addWord((NewWordEntity) absWord);
        } else if (absWord instanceof BackWordEntity) {
            NewWordSyncUtils.getInstance().addWord(((BackWordEntity) absWord).toNewWord());
        }
    }
}
