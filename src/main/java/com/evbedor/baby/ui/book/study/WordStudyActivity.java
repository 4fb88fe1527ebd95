/*
 * Plays a list of words one at a time on a timer. launch passes the list and a start index, and
 * init reads the saved settings from SPUtil: list or shuffled order, seconds between words, accent
 * type and plays per word. A Timer fires PlayTask every spacingTime seconds. PlayTask posts a
 * message to the main-thread handler, which replays the current word in loop mode or while repeats
 * remain, stops at the end of the list, or otherwise shows the next word through switchData.
 * current_position always points one past the word on screen, so prev steps back two and next just
 * restarts the timer. The settings dialog writes changes back through onCheckedChanged.
 */
package com.evbedor.baby.ui.book.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityWordReviewBinding;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 单词音频播放
 */
public class WordStudyActivity extends BaseActivity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener, RadioGroup.OnCheckedChangeListener {


    /**
     * Set to 1 when the rb_uk option is checked and 2 otherwise, and saved under
     * WORD_STUDY_play_type.
     */
    public int playType;
    TimerTask task;
    private ActivityWordReviewBinding binding;
    private int singlePlayCount = 1;//单句复读标记，0 表示复读当前句
    private int rePlayCount = 0;//每个单词播放次数
    /**
     * Extra plays left for the word on screen, reset to rePlayCount-1 on each new word; with
     * rePlayCount 3 a word is shown and then replayed on the next two ticks before moving on.
     */
    private int currentReplayCount =0;
    private ArrayList<BackWordEntity> queueData = new ArrayList<>();
    private final ArrayList<BackWordEntity> randomData = new ArrayList<>();
    /**
     * Index of the next word to show, so the word on screen is current_position-1.
     */
    private int current_position = 0;
    private boolean isPlayIng = false;
    /**
     * Built on the main thread with the activity, so the timer ticks handled here touch views on
     * the UI thread.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            boolean flag = true;
            if (singlePlayCount == 0) {//如果是单句反复循环，就不执行切换下一句
                try {
                    // If wrFragment is still null, the exception is caught and the tick falls
                    // through to the normal advance below.
                    wrFragment.replay();
                    return flag;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (currentReplayCount > 0) {//当前单词重复播放
                try {
                    wrFragment.replay();
                    currentReplayCount--;
                    return flag;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The tick after the last word cancels the task, clears the fragment with null, shows
            // the paused icon and rewinds to 0.
            if (current_position == mData.size()) {
                task.cancel();
                switchData(null);
                binding.play.setImageResource(R.drawable.ad_player_paruse_selector);
                isPlayIng = false;
                current_position = 0;
                return flag;
            }

            // Shows a one-based index, e.g. current_position 0 of 10 words gives "(1/10)".
            binding.title.setText(String.format(Locale.getDefault(),"单词播放(%d/%d)",current_position+1,mData.size()));
            switchData(mData.get(current_position));
            current_position++;
            currentReplayCount = rePlayCount-1;
           return flag;
        }
    });
    private int spacingTime;
    /**
     * One Timer is reused; every play call cancels the previous task before scheduling a new one,
     * so only one task ticks.
     */
    Timer timer = new Timer();
    /**
     * Refers to queueData or randomData, chosen once in init from the saved order setting.
     */
    private ArrayList<BackWordEntity> mData;
    private WordPlayStudyFragment wrFragment;
    private GestureDetector gd;
    private SetWordConfigDialog setWordConfigDialog;

    /**
     * 传入数据集合，正序play 从position=0 进行
     * @param context 运行环境上下文
     * @param data 数据集合
     */
    public static void launch(Context context, ArrayList<BackWordEntity> data) {
        launch(context,data,0);
    }

    /**
     * 传入数据集合, 和 position 开始的单元位置
     * @param context 运行环境上下文
     * @param data 数据集合
     * @param position 开始单元起点
     */
    public static void launch(Context context, ArrayList<BackWordEntity> data,int position) {
        // Null or empty lists are ignored, and an out-of-range start becomes 0, e.g. position 5
        // with 3 words starts at 0.
        if (data == null || data.size() == 0) return;
        int index = (position<0||position>=data.size())?0:position;
        Intent intent = new Intent(context,WordStudyActivity.class);
        intent.putParcelableArrayListExtra("data",data);
        intent.putExtra("position",index);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWordReviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        queueData = getIntent().getParcelableArrayListExtra("data");
        current_position = getIntent().getIntExtra("position",0);
        init();
    }

    @Override
    protected boolean isSetGuideBackground(){
        return true;
    }
    private void init() {
        // The shuffled copy holds the same entries as the list, so the order setting changes only
        // the sequence.
        randomData.addAll(queueData);
        Collections.shuffle(randomData);
        // The defaults are list order, 5 seconds, type 1 and one play per word.
        boolean isQueue = SPUtil.get("WORD_STUDY_PLAY_IS_QUEUE", true);
        spacingTime = SPUtil.get("WORD_STUDY_SPACING_TIME", 5);
        playType = SPUtil.get("WORD_STUDY_play_type", 1);
        rePlayCount = SPUtil.get("word_study_replay_count", 1);
        currentReplayCount = rePlayCount-1;
        if (isQueue) {
            mData = queueData;
        } else {
            mData = randomData;
        }
        gesture();
        setListener();
        play();
        cancelReplay();
   
    }

    private void play() {
        play(true);
    }

    /**
     * When isStraightway is true the first tick fires at once; otherwise it waits one interval,
     * e.g. spacingTime 5 gives a 5000 ms delay and a 5000 ms period.
     */
    private void play(boolean isStraightway) {
        if (task != null) {
            task.cancel();
        }
        binding.play.setImageResource(R.drawable.ad_player_mp3_selector);
        task = new PlayTask();
        timer.schedule(task, isStraightway?0:spacingTime * 1000, spacingTime * 1000);
        isPlayIng = true;
    }

    private void replay() {
        binding.isReplay.setVisibility(View.VISIBLE);
        binding.replayDesc.setText("点击此处取消复读");
        singlePlayCount = 0;
    }

    private void cancelReplay() {
        binding.isReplay.setVisibility(View.INVISIBLE);
        binding.replayDesc.setText("点击此处可复读当前句");
        singlePlayCount = 1;
    }

    private void setListener() {
        binding.goback.setOnClickListener(this);
        binding.play.setOnClickListener(this);
        binding.playerPrev.setOnClickListener(this);
        binding.playerNext.setOnClickListener(this);
        binding.menu.setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ticking stops while paused and does not resume by itself; the user must press play
        // again.
        if (task != null) {
            task.cancel();
            binding.play.setImageResource(R.drawable.ad_player_paruse_selector);
            isPlayIng = false;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        return true;
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        int id = radioGroup.getId();
        if (id == R.id.rg_time) {
            if (i == R.id.rb_3s) {
                spacingTime = 3;
            } else if (i == R.id.rb_6s) {
                spacingTime = 6;
            } else if (i == R.id.rb_9s) {
                spacingTime = 9;
            }
            SPUtil.put("WORD_STUDY_SPACING_TIME", spacingTime);
            if (timer != null) {
                // timer is assigned only at field initialisation, so a new interval always
                // reschedules, waiting one full new interval before the next word.
                play(false);
            }
        } else if (id == R.id.rg_play_type) {
            playType = (i == R.id.rb_uk)?1:2;
            SPUtil.put("WORD_STUDY_play_type",playType);
        } else if(id == R.id.rg_replay) {
            if (i == R.id.rb_replay_1) {
                rePlayCount = 1;
            } else if (i == R.id.rb_replay_2) {
                rePlayCount = 2;
            } else if (i == R.id.rb_replay_3) {
                rePlayCount = 3;
            }
            // The new repeat count applies at once to the word on screen.
            currentReplayCount = rePlayCount-1;
            SPUtil.put("word_study_replay_count",rePlayCount);
        }
    }

    /**
     * Runs on the Timer thread and only posts a message, leaving all view work to the handler.
     */
    private class PlayTask extends TimerTask {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    private void gesture() {
        gd = new GestureDetector(WordStudyActivity.this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A horizontal swipe of more than 50dp counts: right to left goes to the next
                // word, left to right to the previous one.
                int x = DensityUtil.dip2px(getApplicationContext(), 50);
                if (e1.getRawX() - e2.getRawX() > x) {
                    next();
                    return true;
                }
                if (e2.getRawX() - e1.getRawX() > x) {
                    prev();
                    return true;
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    /**
     * At the end of the list it pauses and rewinds; otherwise it drops the remaining repeats and
     * ticks at once, showing the word at current_position.
     */
    private void next() {
        if (current_position == mData.size()) {
            pause();
            switchData(null);
            current_position = 0;
            return;
        }
        currentReplayCount = 0;
        play();
    }

    /**
     * current_position is one past the shown word, so subtracting two and ticking at once shows
     * the previous word, e.g. showing index 2 (position 3) moves to index 1; below 2 there is no
     * earlier word.
     */
    private void prev() {
        if (current_position < 2) {
            return;
        }
        currentReplayCount = 0;
        current_position--;
        current_position--;
        play();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch passes through the gesture detector before normal dispatch, so swipes work
        // over any child view.
        gd.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    private void switchData(BackWordEntity entity) {
        // The first call creates the fragment with commitAllowingStateLoss, which does not throw
        // if state is already saved when a handler tick arrives; later calls only pass the new
        // entity, which may be null.
        if (wrFragment == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            wrFragment = WordPlayStudyFragment.newInstance(entity);
            ft.replace(R.id.content, wrFragment);
            ft.commitAllowingStateLoss();
        } else {
            wrFragment.setData(entity);
        }
    }

    /**
     * Rewinds to the first word; if already playing, next ticks at once from position 0.
     */
    public void againStudy() {
        current_position = 0;
        if(!isPlayIng){
            play();
        }else {
            next();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.goback) {
            finish();
        } else if (v == binding.play) {
            if(isPlayIng){
                pause();
            }else {
                play();
            }
        } else if (v == binding.playerPrev) {
            prev();
        } else if (v == binding.playerNext) {
            next();
        }else if(v == binding.menu){
            showSetDialog();
        }
    }

    public void pause() {
       if(task == null || binding == null) return;
        task.cancel();
        binding.play.setImageResource(R.drawable.ad_player_paruse_selector);
        isPlayIng = false;
    }

    private void showSetDialog(){
        // The dialog is built once. Its radio groups are preset from the current values before the
        // listeners are attached, so the preset checks do not fire onCheckedChanged.
        if(setWordConfigDialog == null) {
            setWordConfigDialog = new SetWordConfigDialog(this).setTitle("单词播放设置")
                    .setNegativeButton("",null)
                    .setPositiveButton("",null);
            SetWordConfigDialog.ViewHolder holder = setWordConfigDialog.getViewHolder();
            //界面初始化
            switch (spacingTime) {
                case 3:
                    holder.binding.rgTime.check(R.id.rb_3s);
                    break;
                case 6:
                    holder.binding.rgTime.check(R.id.rb_6s);
                    break;
                case 9:
                    holder.binding.rgTime.check(R.id.rb_9s);
                    break;
            }

            switch (playType){
                case 1:
                    holder.binding.rgPlayType.check(R.id.rb_uk);
                    break;
                default:
                    holder.binding.rgPlayType.check(R.id.rb_us);
                    break;

            }

            // Any count other than 1 or 2 selects the three-plays option.
            switch (rePlayCount){
                case 1:
                    holder.binding.rgReplay.check(R.id.rb_replay_1);
                    break;
                case 2:
                    holder.binding.rgReplay.check(R.id.rb_replay_2);
                    break;
                default:
                    holder.binding.rgReplay.check(R.id.rb_replay_3);
                    break;
            }

            holder.binding.rgTime.setOnCheckedChangeListener(this);
            holder.binding.rgReplay.setOnCheckedChangeListener(this);
            holder.binding.rgPlayType.setOnCheckedChangeListener(this);

        }
        setWordConfigDialog.show();
    }


    /**
     * Toggles between looping the current word (singlePlayCount 0) and normal advance (1).
     */
    public void fullClick(View view) {
        if (singlePlayCount == 1) {
            replay();
        } else if (singlePlayCount == 0) {
            cancelReplay();
        }

    }
}
