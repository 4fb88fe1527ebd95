/*
 * Shows the result of the most recent spelling record for one book unit. onCreate looks the record
 * up by book id, unit id and section id, then fills the header with the user's avatar and name,
 * the score, the word count and the time used. getErrorCount collects the wrong words into
 * errorList. The adapter, onItemClick and addError all read that list by position. The adapter and
 * LocalPlayerListener share the adapter's currentPosition to mark which row's play animation runs.
 * Whether ModuleHomeActivity is open decides the next button's label and what the restart and next
 * buttons do.
 */
package com.evbedor.baby.ui.book.study;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodeing.kmedia.PlayerListener;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.beidanci.WordFollowReadingHomeAct;
import com.evbedor.baby.dao.book.WordInfo;
import com.evbedor.baby.dao.book.WordSpellRecord;
import com.evbedor.baby.databinding.ActivityWordSpellResultBinding;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.book.entity.DictationWordOuter;
import com.evbedor.baby.ui.book.manager.SyncManager;
import com.evbedor.baby.ui.dictation.WordDictationWordListAct;
import com.evbedor.baby.ui.keshi.ModuleHomeActivity;
import com.evbedor.baby.ui.word.PlayWordManager;
import com.evbedor.baby.ui.word.utils.NewWordSyncUtils;
import com.evbedor.baby.utils.DateTools;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.lib.utils.Images;
import com.evbedor.media.ILocalPlayer;
import com.evbedor.media.LocalPlayer;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;

public class WordSpellResultActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Holds only the words answered wrongly, in record order; grid positions are indexes into this
     * list.
     */
    ArrayList<BackWordEntity> errorList = new ArrayList<>();
    private int bookId;
    private UnitEntity unitEntity;
    private WordSpellRecord lastSpellRecord;
    /**
     * Incremented once per wrong word by getErrorCount; zero selects the all-right panel instead
     * of the error panel.
     */
    private int errorCount;
    private WordAdapter adapter;
    private LocalPlayer player;
    /**
     * Replaced in onCreate by the accent from WordFollowReadingHomeAct and passed to every
     * PlayWordManager.play call.
     */
    private int accent=1;

    /**
     * The extra keys must match those read in onCreate; the entity is read back with
     * getParcelableExtra.
     */
    public static void launch(Context context, int id, UnitEntity entity) {
        Intent intent = new Intent(context, WordSpellResultActivity.class);
        intent.putExtra("bookId", id);
        intent.putExtra("unitEntity", entity);
        context.startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // player is only created when a spell record exists
        if (player != null) {
            player.reset();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWordSpellResultBinding binding = ActivityWordSpellResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        accent = WordFollowReadingHomeAct.Companion.getAccent();
        binding.titleGoback.setOnClickListener(this);
        binding.addWord.setOnClickListener(this);
        binding.restartLevel.setOnClickListener(this);
        binding.nextLevel.setOnClickListener(this);
        bookId = getIntent().getIntExtra("bookId", 0);
        unitEntity = getIntent().getParcelableExtra("unitEntity");
        // With no record, onCreate returns before the views, adapter and player are set up,
        // leaving player null for onDestroy.
        lastSpellRecord = BookDaoManager.getInstance().getLastSpellRecord(bookId, unitEntity.id, unitEntity.sectionid);
        if (lastSpellRecord == null) return;

        //设置用户信息
        Images.getInstance().displayHeader(BaseApplication.getInstance().getUserInfo().icon, binding.ivAvatar);
        binding.tvName.setText(BaseApplication.getInstance().getUserInfo().username);
        // The time shown is the moment this screen is created, not a time stored in the record.
        binding.tvTime.setText("跟读时间：" + TimeUtils.getDisplayTime(System.currentTimeMillis()));
        //统计错误单词  errorCount 错误个数
        getErrorCount();
        SpannableString str;
        // Scores of 60 and up are coloured green and lower ones red, e.g. 60 is green, 59 is red.
        if (lastSpellRecord.getScore() >= 60) {
            str = SpannableUtils.setNumberColor(getColor(R.color.green_light), String.format(Locale.getDefault(), "%d", lastSpellRecord.getScore()));
        } else {
            str = SpannableUtils.setNumberColor(getColor(R.color.red_light), String.format(Locale.getDefault(), "%d", lastSpellRecord.getScore()));
        }

        binding.correctRate.setText(str);

        binding.leftInfo.setText(String.format(Locale.getDefault(), "%d", lastSpellRecord.getWords().size()));
        // The user time is taken as seconds and multiplied by 1000L so the product is a long in
        // milliseconds, e.g. 95 becomes 95000.
        binding.rightInfo.setText(DateTools.getStrTime_ms(lastSpellRecord.getUserTime() * 1000L));
        binding.errorNum.setText(MessageFormat.format("听写错{0}词", errorCount));

        adapter = new WordAdapter();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Even positions (left column) get a 4dp right gap and odd positions a 4dp left gap,
        // giving 8dp between columns and none at the outer edges; every cell also gets an 8dp
        // bottom gap.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition % 2 == 0) {
                    outRect.left = 0;
                    outRect.right = DensityUtil.dip2px(WordSpellResultActivity.this, 4);
                } else {
                    outRect.left = DensityUtil.dip2px(WordSpellResultActivity.this, 4);
                    outRect.right = 0;
                }
                outRect.bottom = DensityUtil.dip2px(WordSpellResultActivity.this, 8);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // onItemClick toggles errorList.get(position), so the order bound here must stay the order
        // of errorList.
        adapter.bindData(true, errorList);
        if (errorCount == 0) {
            binding.llError.setVisibility(View.GONE);
            binding.llRight.setVisibility(View.VISIBLE);
        } else {
            binding.llError.setVisibility(View.VISIBLE);
            binding.llRight.setVisibility(View.GONE);
        }
        SyncManager.getInstance().syncWordSpellRecord(true);

        // Closes the spelling screen so going back does not return to the finished exercise.
        AppManager.getAppManager().finishActivity(WordSpellActivity.class);
        ModuleHomeActivity activity = (ModuleHomeActivity) AppManager.getActivity(ModuleHomeActivity.class);
        if (activity != null) {
            binding.nextLevel.setText("返回");
        } else {
            binding.nextLevel.setText("下一单元");
        }
        initPlayer();
    }

    private void initPlayer() {
        player = new LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1);
        player.addListener(new LocalPlayerListener());
    }

    /**
     * Converts each WordInfo with BackWordEntity.fromGreenWord and keeps only those whose
     * getIsRight is false; e.g. 10 words with 3 wrong give errorCount 3 and three list entries. A
     * null or empty word list leaves errorList empty.
     */
    public void getErrorCount() {
        errorList.clear();
        if (lastSpellRecord.getWords() == null || lastSpellRecord.getWords().isEmpty()) return;
        for (WordInfo wordInfo : lastSpellRecord.getWords()) {
            BackWordEntity entity = BackWordEntity.fromGreenWord(wordInfo);
            if (!wordInfo.getIsRight()) {  //说明错误
                errorCount++;
                errorList.add(entity);
            }
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_goback) {
            finish();
        } else if (id == R.id.add_word) {
            addError();
        } else if (id == R.id.restart_level) {
            // The positive button deletes the stored record first, so the current score is lost
            // whether or not the restart completes.
            AlertDialog alertDialog = new AlertDialog(this).builder()
                    .setTitle("温馨提示")
                    .setMsg("重新练习将删除本次成绩")
                    .setNegativeButton("", null)
                    .setPositiveButton("重来", v12 -> {
                        BookDaoManager.getInstance().deleteSpellRecord(bookId, unitEntity.id, unitEntity.sectionid);
                        ModuleHomeActivity activity = (ModuleHomeActivity) AppManager.getActivity(ModuleHomeActivity.class);
                        if (activity != null) {
                            // Fetches the dictation word list for the unit's fourUnitId and
                            // bookId; only on success does it close this screen and start
                            // WordSpellActivity with the fetched words.
                            RetrofitMethods.getInstance().getWordListDictation(new ProgressSubscriber<DictationWordOuter>() {
                                @Override
                                public void onNext(DictationWordOuter outer) {
                                    WordSpellResultActivity.this.finish();
                                    WordSpellActivity.launchCheck(getThis(), bookId, unitEntity, outer.words_list);
                                }
                            }, unitEntity.fourUnitId, unitEntity.bookId);

                        } else {
                            finish();
                            // Posts 1 on the Book_word_notice bus for a restart, while the next
                            // button posts 2, so subscribers can tell the two apart.
                            RxStation.bus("Book_word_notice").send(1);

                        }
                    });
            alertDialog.show();
        } else if (id == R.id.next_level) {
            //首先判断是否从ModuleHomeActivity进入，如果是，直接返回，否则，结束WordDictationWordListAct
            ModuleHomeActivity appManager = (ModuleHomeActivity) AppManager.getActivity(ModuleHomeActivity.class);
            if (appManager != null) {
                finish();
            } else {
                RxStation.bus("Book_word_notice").send(2);
                // Also closes the word list screen so the flow returns past it.
                AppManager.getAppManager().finishActivity(WordDictationWordListAct.class);
                finish();
            }
        }

    }

    /**
     * Each checked wrong word is added to the new word book through NewWordSyncUtils; j counts
     * them only to choose which toast to show.
     */
    private void addError() {
        if (errorList.isEmpty()) {
            showToast("没有错误单词");
            return;
        }
        int j = 0;
        for (BackWordEntity w : errorList) {
            if (w.isChecked) {
                NewWordSyncUtils.getInstance().addWord(w.toNewWord());
                j++;
            }
        }
        if (j > 0) {
            showToast("已添加到生词本");
        } else {
            showToast("没有勾选单词");
        }
    }

    public void showVipDialog() {

    }


    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Flips the checked state of the tapped word and refreshes all rows so its checkbox is
        // redrawn from isChecked.
        BackWordEntity entity = errorList.get(position);
        entity.isChecked = !entity.isChecked;
        adapter.notifyDataSetChanged();
    }

    private class WordAdapter extends BaseArrayRecyclerAdapter<BackWordEntity> {

        /**
         * Index of the row whose audio was started last; it starts at 0 and is read by
         * LocalPlayerListener when playback completes.
         */
        public int currentPosition = 0;
        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, BackWordEntity backWordEntity, int position) {
            CheckBox box = holder.obtainView(R.id.isRight);
            TextView word = holder.obtainView(R.id.word);
            ImageView ivPlay = holder.obtainView(R.id.ivPlay);
            word.setText(backWordEntity.word);
            box.setChecked(backWordEntity.isChecked);
            // Each bind starts or stops the row's animation from the entity's playing flag, so
            // recycled views show the right state.
            AnimationDrawable drawable = (AnimationDrawable) ivPlay.getDrawable();
            if(backWordEntity.playing){
                drawable.start();
            }else {
                drawable.stop();
            }
            // Clears the playing flag on the previous row and sets it on this one, redraws both
            // rows, then plays the word with the saved accent.
            ivPlay.setOnClickListener((v)->{
                //停止上一个
                getItem(currentPosition).playing= false;
                notifyItemChanged(currentPosition);
                currentPosition = position;
                backWordEntity.playing= true;
                notifyItemChanged(position);
                PlayWordManager.play(player,backWordEntity.word,accent);
            });
        }


        @Override
        public int bindView(int viewType) {
            return R.layout.item_book_spell_result;
        }
    }
    /**
     * When playback completes, the row at currentPosition is marked not playing and redrawn, which
     * stops its animation.
     */
    private class LocalPlayerListener extends PlayerListener {
        @Override
        public int onCompletion() {
            adapter.getItem(adapter.currentPosition).playing=false;
            adapter.notifyItemChanged(adapter.currentPosition);
            return super.onCompletion();
        }
    }
}
