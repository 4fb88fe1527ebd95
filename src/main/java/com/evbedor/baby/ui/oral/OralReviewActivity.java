/*
 * Lists the sentences of one unit's oral practice result and plays either a sentence's slice of
 * the unit's shared audio or the user's own recording of that sentence, plus a mode that plays the
 * recordings one row after another. onCreate parses the sentence list from the stored result, and
 * initPlayer builds one Player that all three modes share. The field swm holds the running mode.
 * doSomeWork compares it with the requested mode to pause, resume, start or switch playback, while
 * the LocalPlayerListener callbacks update the row indicators and progress and advance the chained
 * playback. The adapter's currentPosition marks the active row, and a delayed post scrolls that
 * row toward the middle of the list.
 */
package com.evbedor.baby.ui.oral;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.oral.adapter.OralReviewAdapter;
import com.evbedor.baby.ui.oral.adapter.OralReviewAdapter.SpeechViewHolder;
import com.evbedor.baby.ui.oral.entity.OralDataManager;
import com.evbedor.baby.ui.oral.entity.OralResult;
import com.evbedor.baby.ui.oral.entity.OralSentence;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.LogUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Locale;

public class OralReviewActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemChildClickListener, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Only used to post delayed PositionRunnables that scroll the active row toward the middle of
     * the list.
     */
    public Handler moveHandler;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.play_all)
    TextView mAllPlay;
    private Player player;
    private OralReviewAdapter oralReviewAdapter;
    private UnitEntity unitEntity;
    private File fileAudio;
    /**
     * Extra pixels added before halving when centring a row; every scroll path sets it to 0 first,
     * so rows end up exactly centred.
     */
    private int moveOffset;

    /**
     * Audio for the whole unit; each sentence plays only the range between its start and end.
     */
    private String mp3Url;
    /**
     * Mode currently running, compared in doSomeWork with the requested one; it starts as
     * PLAY_SYSTEM and is set back to it when chained playback is turned off or runs past the last
     * row.
     */
    SWMode swm = SWMode.PLAY_SYSTEM;
    /**
     * Target row of the last move call, read by RecyclerViewListener when a long scroll comes to
     * rest.
     */
    int mIndex;
    /**
     * Set when the target row was off screen and needed smoothScrollToPosition; the scroll
     * listener then does a second, centring scroll once the list is idle.
     */
    boolean move;

    private LinearLayoutManager layoutManager;

    public OralReviewActivity() {
        super();
        moveHandler = new Handler(message -> {
            return false;
        });
    }

    /**
     * onCreate reads these extras back under the same keys, and it reads the unit with
     * getParcelableExtra.
     */
    public static void launch(Context context, UnitEntity unitEntity, String mp3Url) {
        Intent intent = new Intent(context, OralReviewActivity.class);
        intent.putExtra("unitEntity", unitEntity);
        intent.putExtra("mp3Url", mp3Url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oral_review);
        ButterKnife.bind(this);
        unitEntity = getIntent().getParcelableExtra("unitEntity");
        mp3Url = getIntent().getStringExtra("mp3Url");
        // A stored result must exist for this bookId and id, because its sentenceinfoes JSON is
        // read without a null check.
        OralResult oralResult = OralDataManager.getInstance().getResultById(unitEntity.bookId, unitEntity.id);
        // The TypeToken carries the full generic type, so the parser knows the array holds
        // OralSentence elements.
        Type type = new TypeToken<ArrayList<OralSentence>>() {
        }.getType();
        ArrayList<OralSentence> oralSentences = (ArrayList<OralSentence>) JsonFactory.fromJson(oralResult.sentenceinfoes, type);
        oralReviewAdapter = new OralReviewAdapter(this);
        mRecyclerView.setAdapter(oralReviewAdapter);
        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(this, true));
        // Finishes the centring after the long scrolls that smoothMoveToPosition starts.
        mRecyclerView.addOnScrollListener(new RecyclerViewListener());
        oralReviewAdapter.setOnItemChildClickListener(this);
        oralReviewAdapter.setOnItemClickListener(this);
        oralReviewAdapter.bindData(true, oralSentences);

        // Every click and playback path below uses this player.
        initPlayer();
    }


    @Override
    public void finish() {
        // The player was registered with AppManager in initPlayer and is shut down through it
        // whenever the screen closes via finish.
        super.finish();
        if (player != null) {
            AppManager.getAppManager().shutdownPlayer(player);
        }
    }

    /**
     * Handles the four header and toolbar buttons wired up in OralReviewActivity_ViewBinding.
     */
    @OnClick({R.id.title_goback, R.id.re_training, R.id.re_all, R.id.play_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.re_training:
                // After the user confirms, posts 3 on the book_oral_speech_notice bus; the handler
                // in this screen does nothing more than send it.
                new AlertDialog(this).builder().setTitle("温馨提示")
                        .setMsg("重新闯关将删除之前闯关记录")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                RxStation.bus("book_oral_speech_notice").send(3);
                            }
                        }).setNegativeButton("取消", null).show();
                break;
            case R.id.re_all:
                // Same confirm flow as re_training, but it posts 2.
                new AlertDialog(this).builder().setTitle("温馨提示")
                        .setMsg("重新预习将删除之前闯关记录")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                RxStation.bus("book_oral_speech_notice").send(2);
                            }
                        }).setNegativeButton("取消", null).show();
                break;
            case R.id.play_all:
                // Both branches call doSomeWork with PLAY_ALL_RECORD from row 0; doSomeWork itself
                // turns chained playback off when it is already running.
                if (swm == SWMode.PLAY_ALL_RECORD) {
                    doSomeWork(0, SWMode.PLAY_ALL_RECORD);
                } else {
                    doSomeWork(0, SWMode.PLAY_ALL_RECORD);
                }
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Moving to another row first resets the player, so doSomeWork starts that row from the
        // beginning. Taps on the current row reach doSomeWork with the player untouched, which
        // makes them pause and resume toggles.
        if (position != oralReviewAdapter.currentPosition) {
            player.reset();
            setCurrentItem(position);
        }
        switch (view.getId()) {
            case R.id.iv_play:
                doSomeWork(position, SWMode.PLAY_SYSTEM);
                break;
            case R.id.record_play:
                doSomeWork(position, SWMode.PLAY_RECORD);
                break;
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Resets the player before doSomeWork even when the row is already current, unlike
        // onItemChildClick.
        player.reset();
        setCurrentItem(position);
        doSomeWork(position, SWMode.PLAY_SYSTEM);
    }

    /**
     * Rebinds both the old and the new row so the adapter can redraw the highlight; when position
     * is already current, the same row is simply rebound twice.
     */
    private void setCurrentItem(int position) {
        int current = oralReviewAdapter.currentPosition;
        oralReviewAdapter.currentPosition = position;
        oralReviewAdapter.notifyItemChanged(current);
        oralReviewAdapter.notifyItemChanged(position);
    }

    private String getSoundPath(int currentPosition) {
        // Builds the path training dir/userId/bookId/unitId/position.mp3. For example, row 2 of
        // unit 7 in book 5 ends in /5/7/2.mp3, so recordings are keyed by list position.
        return String.format(Locale.getDefault(), "%s/%s/%s/%s/%d.mp3", FilePathManager.getInstance().getOralTrainingPath(), userId, unitEntity.bookId, unitEntity.id, currentPosition);
    }

    public void setSwm(SWMode swm) {
        this.swm = swm;
    }

    /**
     * 按播放模式处理播放操作
     *
     * @param position 位置
     */
    public void doSomeWork(int position, SWMode mode) {
        if (mode == SWMode.PLAY_SYSTEM) {
            if (swm == SWMode.PLAY_SYSTEM) {
                if (player.isPlaying()) {
                    player.pause();
                    updatePlayStatus(SWMode.PLAY_SYSTEM, 3);
                } else if (player.isPlayable()) {
                    player.start();
                    updatePlayStatus(SWMode.PLAY_SYSTEM, 1);
                } else {
                    OralSentence oralResult = oralReviewAdapter.getItem(position);
                    play(oralResult);
                    // Centres the row 500 ms after playback starts; the runnable keeps the
                    // position passed at post time.
                    moveHandler.postDelayed(new PositionRunnable(position) {
                        @Override
                        public void run() {
                            moveOffset = 0;
                            move(position);
                        }
                    }, 500);
                }
            } else if (swm == SWMode.PLAY_RECORD) {
                // Coming from a recording, the record icon goes back to play before the sentence
                // audio starts.
                updatePlayStatus(SWMode.PLAY_RECORD, 3);
                setSwm(mode);
                OralSentence oralResult = oralReviewAdapter.getItem(position);
                play(oralResult);
            } else if (swm == SWMode.PLAY_ALL_RECORD) {
                // Leaving chained playback stops it, resets the row's record icon and unselects
                // play_all so the button shows it is off.
                player.reset();
                updatePlayStatus(SWMode.PLAY_RECORD, 3);
                showToast("已关闭连续播放");
                mAllPlay.setSelected(false);
                setSwm(mode);
                OralSentence oralResult = oralReviewAdapter.getItem(position);
                play(oralResult);
            }
        } else if (mode == SWMode.PLAY_RECORD) {
            // With no recording the method returns before any mode change, so swm and the current
            // playback stay as they were.
            String path = getSoundPath(position);
            File file = new File(path);
            if (!file.exists()) {
                showToast("您还没有录音");
                return;
            }
            if (swm == SWMode.PLAY_RECORD) {
                if (player.isPlaying()) {
                    player.pause();
                } else if (player.isPlayable()) {
                    player.start();
                } else {
                    // clearAB drops the sentence range left over from slice playback, so the whole
                    // recording plays.
                    player.clearAB();
                    player.play(Uri.parse(file.getAbsolutePath()));
                }
            } else if (swm == SWMode.PLAY_SYSTEM) {
                updatePlayStatus(SWMode.PLAY_SYSTEM, 3);
                setSwm(mode);
                player.clearAB();
                player.play(Uri.parse(file.getAbsolutePath()));
            } else if (swm == SWMode.PLAY_ALL_RECORD) {
                // This first tap only ends chained playback and sets swm to PLAY_RECORD; a later
                // tap on record_play goes through the PLAY_RECORD branch above.
                player.reset();
                updatePlayStatus(SWMode.PLAY_RECORD, 3);
                showToast("已关闭连续播放");
                mAllPlay.setSelected(false);
                setSwm(mode);
            }
        } else if (mode == SWMode.PLAY_ALL_RECORD) {
            if (swm == SWMode.PLAY_SYSTEM) {
                // Stops whichever single playback is running and resets its row indicator before
                // the chain starts.
                player.reset();
                player.clearAB();
                updatePlayStatus(SWMode.PLAY_SYSTEM, 3);
            } else if (swm == SWMode.PLAY_RECORD) {
                player.reset();
                player.clearAB();
                updatePlayStatus(SWMode.PLAY_RECORD, 3);
            } else if (swm == SWMode.PLAY_ALL_RECORD) {
                // A second press of play_all while the chain runs turns it off and returns to
                // PLAY_SYSTEM.
                player.stop();
                updatePlayStatus(SWMode.PLAY_RECORD, 3);
                showToast("已关闭连续播放");
                mAllPlay.setSelected(false);
                setSwm(SWMode.PLAY_SYSTEM);
                return;
            }
            setSwm(mode);
            String path = getSoundPath(position);
            File file = new File(path);
            if (!file.exists()) {
                showToast("您还没有录音");
                return;
            }
            // Selected play_all marks the chain as active; onCompletion then advances one row
            // after each recording finishes.
            mAllPlay.setSelected(true);
            showToast("已开启连续播放");
            setCurrentItem(position);
            moveHandler.postDelayed(new PositionRunnable(position) {
                @Override
                public void run() {
                    moveOffset = 0;
                    move(position);
                }
            }, 500);
            player.clearAB();
            player.play(Uri.parse(file.getAbsolutePath()));
        }
    }

    /**
     * 初始化播放
     */
    private void initPlayer() {
        player = new Player()
                .init(new ExoMediaPlayer(this))
                .setUpdatePlayProgressDelayMs(100);
        // Registered so that finish can shut it down through AppManager.
        AppManager.getAppManager().addPlayer(player);
        player.addListener(new LocalPlayerListener());
        fileAudio = new File(FilePathManager.getInstance().getBookAudioPath());
        // mkdirs also creates any missing parent directories.
        if (!fileAudio.exists()) fileAudio.mkdirs();
    }

    private void play(OralSentence oralResult) {
        int audioId = oralResult.audioid;
        int start = oralResult.start;
        int end = oralResult.end;
        // Plays only the sentence's start to end range of the unit audio; the range end is
        // reported through onABProgress.
        play(mp3Url, start, end);
    }

    private void play(final String url, long start, long end) {
        player.setAB(start, end).play(Uri.parse(url));
    }

    /**
     * 更新当前项的播放状态
     *
     */
    private void updatePlayStatus(final SWMode swm, final int state) {
        // When the current row has no laid-out view, the update is deferred. The adapter gets a
        // listener carrying the same mode and state, and notifyItemChanged asks for that row to be
        // rebound; any exception from it is ignored.
        SpeechViewHolder viewHolder = getViewHolder(oralReviewAdapter.currentPosition);
        if (viewHolder == null) {
            oralReviewAdapter.setOnCurrentPositionVisibleListener((holder) -> {
                updatePlayStatus(swm, state, holder);
            });
            try {
                oralReviewAdapter.notifyItemChanged(oralReviewAdapter.currentPosition);
            } catch (Exception ignored) {
            }
        } else {
            updatePlayStatus(swm, state, viewHolder);
        }
    }

    /**
     * In the recording modes, state 1 shows the pause icon, and state 3 restores the play icon and
     * empties the progress bar. In PLAY_SYSTEM, state 1 starts the speaker animation and 3 stops
     * it. Other values change nothing. mIvPlay's background must be an AnimationDrawable, or the
     * cast throws.
     */
    private void updatePlayStatus(SWMode swm, int state, SpeechViewHolder viewHolder) {
        if (swm == SWMode.PLAY_RECORD || swm == SWMode.PLAY_ALL_RECORD) {
            if (state == 1)
                viewHolder.mRecordPlay.setImageResource(R.drawable.svg_record_pause);
            else if (state == 3) {
                viewHolder.mRecordPlay.setImageResource(R.drawable.svg_record_play);
                viewHolder.mRecordProgress.setProgress(0);
            }
        } else if (swm == SWMode.PLAY_SYSTEM) {
            if (state == 1) {
                ((AnimationDrawable) viewHolder.mIvPlay.getBackground()).start();
            } else if (state == 3) {
                ((AnimationDrawable) viewHolder.mIvPlay.getBackground()).stop();
            }
        }
    }

    private void updatePlayProgress(int progress, int duration) {
        final int position = oralReviewAdapter.currentPosition;
        SpeechViewHolder viewHolder = getViewHolder(position);
        // Only the recording modes have a progress bar, and rows with no laid-out view are
        // skipped.
        if (viewHolder == null || (swm != SWMode.PLAY_RECORD && swm != SWMode.PLAY_ALL_RECORD)) {
            return;
        }
        // Values that make no sense, such as duration 0 or progress past duration, empty the bar.
        // Example: progress 1500 of 3000 sets max 3000 and progress 1500, a half-full bar.
        if (progress < 0 || progress > duration || duration == 0) {
            viewHolder.mRecordProgress.setProgress(0);
        } else if (position == oralReviewAdapter.currentPosition) {
            viewHolder.mRecordProgress.setMax(duration);
            viewHolder.mRecordProgress.setProgress(progress);
        }
    }

    private SpeechViewHolder getViewHolder(int position) {
        // Returns null when the row is not laid out: findViewByPosition then gives null, the
        // holder lookup fails, and the exception is caught here.
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            View topView = layoutManager.findViewByPosition(position);
            return (SpeechViewHolder) mRecyclerView.getChildViewHolder(topView);
        } catch (Exception ignored) {
        }
        return null;
    }

    /*跳转到指定位置*/
    private void move(int n) {
        // Positions outside the list are ignored; stopScroll halts any running scroll so the new
        // one starts from a still list.
        if (n < 0 || n >= oralReviewAdapter.getItemCount()) {
            return;
        }
        mIndex = n;
        mRecyclerView.stopScroll();
        smoothMoveToPosition(n);
    }

    /*滑动使指定项居中*/
    private void smoothMoveToPosition(int n) {
        layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        LogUtil.e("firstItem = " + firstItem);
        LogUtil.e("lastItem = " + lastItem);
        LogUtil.e("n = " + n);
        if (n <= firstItem) {
            mRecyclerView.smoothScrollToPosition(n);
            move = true;
        } else if (n <= lastItem) {
            // Child indices count from the first visible row, so n - firstItem maps the adapter
            // position to its view.
            View childAt = mRecyclerView.getChildAt(n - firstItem);
            int top = childAt.getTop();
            // A row whose top sits above the list's edge is left where it is.
            if (top < 0) return;
            int height = mRecyclerView.getHeight();
            int itemHeight = childAt.getHeight();
            int r = (height - itemHeight + moveOffset) / 2;
            mRecyclerView.smoothScrollBy(0, top - r);
        } else {
            mRecyclerView.smoothScrollToPosition(n);
            move = true;
        }
    }

    /**
     * Second stage of a long scroll: once the list is idle after a flagged move, the target row,
     * now on screen, gets the same centring scroll as in smoothMoveToPosition.
     */
    private class RecyclerViewListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Cleared first so later idle events from other scrolls don't centre the row
                // again.
                move = false;
                layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                int n = mIndex - layoutManager.findFirstVisibleItemPosition();

                // Skips centring when the target is still outside the laid-out children.
                if (n >= 0 && n < mRecyclerView.getChildCount()) {
                    View childAt = mRecyclerView.getChildAt(n);
                    int top = childAt.getTop();
                    if (top < 0) return;
                    int height = mRecyclerView.getHeight();
                    int itemHeight = childAt.getHeight();
                    int r = (height - itemHeight + moveOffset) / 2;
                    mRecyclerView.smoothScrollBy(0, top - r);
                }
            }
        }
    }

    /**
     * Turns player events into row indicators and advances chained playback.
     */
    private class LocalPlayerListener extends PlayerListener {

        @Override
        public void onStateChanged(int state) {
            // For state value 3 the indicator follows isPlaying: playing sets status 1, otherwise
            // status 3.
            if (state == 3) {
                if (player.isPlaying()) {
                    updatePlayStatus(swm, 1);
                } else {
                    updatePlayStatus(swm, 3);
                }
            }
            super.onStateChanged(state);
        }

        @Override
        public void onABProgress(long progress, long duration, int ab) {
            // The ab value is passed on as the status. 1 shows the playing indicator, and 3 stops
            // the player and resets the indicator. After a recording, 3 also sets swm back to
            // PLAY_SYSTEM. PLAY_ALL_RECORD is not handled here.
            if (ab == 1) {
                if (swm == SWMode.PLAY_SYSTEM) {
                    updatePlayStatus(SWMode.PLAY_SYSTEM, ab);
                } else if (swm == SWMode.PLAY_RECORD) {
                    updatePlayStatus(SWMode.PLAY_RECORD, ab);
                }
            } else if (ab == 3) {
                if (swm == SWMode.PLAY_SYSTEM) {
                    player.stop();
                    updatePlayStatus(SWMode.PLAY_SYSTEM, 3);
                } else if (swm == SWMode.PLAY_RECORD) {
                    player.stop();
                    updatePlayStatus(SWMode.PLAY_RECORD, 3);
                    setSwm(SWMode.PLAY_SYSTEM);
                }
            }
        }

        @Override
        public boolean onPlayProgress(long progress, long duration) {
            // In the recording modes, progress feeds the bar after narrowing the long values to
            // int.
            if (swm == SWMode.PLAY_RECORD || swm == SWMode.PLAY_ALL_RECORD) {
                updatePlayProgress((int) progress, (int) duration);
                return true;
            }
            return super.onPlayProgress(progress, duration);
        }

        @Override
        public int onCompletion() {
            if (swm == SWMode.PLAY_RECORD) {
                updatePlayStatus(SWMode.PLAY_RECORD, 3);
            } else if (swm == SWMode.PLAY_ALL_RECORD) {
                // In chained mode each finished recording moves the highlight to the next row,
                // schedules the centring and plays that row's recording.
                updatePlayStatus(SWMode.PLAY_RECORD, 3);
                int n = oralReviewAdapter.currentPosition + 1;
                OralSentence item = oralReviewAdapter.getItem(n);
                if (item != null) {
                    setCurrentItem(n);
                    moveHandler.postDelayed(new PositionRunnable(n) {
                        @Override
                        public void run() {
                            moveOffset = 0;
                            move(position);
                        }
                    }, 500);
                    String path = getSoundPath(n);
                    File file = new File(path);
                    // A row without a recording shows a toast and plays nothing further.
                    if (!file.exists()) {
                        showToast("您还没有录音");
                        return super.onCompletion();
                    }
                    player.clearAB();
                    player.play(Uri.parse(file.getAbsolutePath()));
                } else {
                    // getItem gave null for the next index, so the chain ends and play_all is
                    // unselected.
                    player.stop();
                    mAllPlay.setSelected(false);
                    showToast("已关闭连续播放");
                    setSwm(SWMode.PLAY_SYSTEM);
                }
            }
            return super.onCompletion();
        }
    }

    /**
     * Compared only by identity here; the value held in swm selects which branch of doSomeWork and
     * the listener runs.
     */
    private enum SWMode {
        PLAY_SYSTEM//播放
        , PLAY_RECORD//播放录音
        , PLAY_ALL_RECORD//播放所有录音
    }

    /**
     * Holds the row index captured when the runnable is posted, so a delayed scroll targets that
     * row even if currentPosition changes meanwhile.
     */
    private static abstract class PositionRunnable implements Runnable {

        int position;

        PositionRunnable(int position) {
            this.position = position;
        }

    }
}
