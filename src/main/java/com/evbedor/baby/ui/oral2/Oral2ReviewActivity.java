/*
 * Shows the sentences of one stored oral-practice result in a list and plays audio for them with
 * one shared player. A sentence can play its segment of the image's reference mp3 or the user's
 * own recording, and a play-all mode runs through the recordings row after row. The field swm
 * holds the current mode. doSomeWork compares the requested mode with swm to toggle, switch or
 * stop playback, and LocalPlayerListener reads swm to update the row icons, the progress bar and
 * the play-all flow. After a row is selected, move and the scroll listener scroll that row to the
 * vertical middle of the list.
 */
package com.evbedor.baby.ui.oral2;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.oral2.adapter.Oral2ReviewAdapter;
import com.evbedor.baby.ui.oral2.entity.ImgListBean;
import com.evbedor.baby.ui.oral2.entity.OralNewSentence;
import com.evbedor.baby.ui.oral2.entity.OralResultEntity;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.baby.utils.LogUtil;

import java.io.File;
import java.util.Locale;

public class Oral2ReviewActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemChildClickListener, BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.play_all)
    TextView mAllPlay;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.bottom_layout)
    View mBottomLayout;

    private UnitEntity unitEntity;
    private OralCategory oralCategory;
    private ImgListBean imgListBean;
    private Player player;
    private Oral2ReviewAdapter oralReviewAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Current playback mode, shared by doSomeWork and the player listener. It starts as
     * PLAY_SYSTEM, and ending play-all or a recording's AB run sets it back to PLAY_SYSTEM.
     */
    SWMode swm = SWMode.PLAY_SYSTEM;
    /**
     * Target row of the last move call. The scroll listener reads it to finish centering once a
     * long smooth scroll stops.
     */
    int mIndex;
    /**
     * Set when smoothScrollToPosition was used because the target was outside the visible range.
     * The scroll listener clears it at idle and does a second, exact centering pass.
     */
    boolean move;
    private int oralType;
    /**
     * Added to the centering gap. Every posted move runnable sets it to 0 first, so rows are
     * centered exactly.
     */
    private int moveOffset;

    /**
     * The category is sent as its ordinal and rebuilt with values() in onCreate, so reordering
     * OralCategory constants changes how a pending Intent is read.
     */
    public static void launch(Context context, UnitEntity unitEntity, ImgListBean imgListBean, int oralType, OralCategory oralCategory) {
        Intent intent = new Intent(context, Oral2ReviewActivity.class);
        intent.putExtra("unitEntity", unitEntity);
        intent.putExtra("imgListBean", imgListBean);
        intent.putExtra("oralType", oralType);
        intent.putExtra("oralCategory", oralCategory.ordinal());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oral_review);
        ButterKnife.bind(this);
        unitEntity = getIntent().getParcelableExtra("unitEntity");
        imgListBean = getIntent().getParcelableExtra("imgListBean");
        // A missing extra means type 1, which also shows the bottom layout below.
        oralType = getIntent().getIntExtra("oralType", 1);
        // A missing category extra falls back to the first constant.
        oralCategory = OralCategory.values()[getIntent().getIntExtra("oralCategory", 0)];
        // The result is looked up by book id, image id, hid and oral type together.
        OralResultEntity resultEntity =
                oralCategory.getDao().getResultEntity(unitEntity.bookId, imgListBean.imgid, unitEntity.hid, oralType);
        // On an early return no adapter and no player exist. finish and the play-all button check
        // player for null for this case.
        if (resultEntity == null) {//数据错误
            return;
        }
        oralReviewAdapter = new Oral2ReviewAdapter(this);
        mRecyclerView.setAdapter(oralReviewAdapter);
        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(this, true));
        mRecyclerView.addOnScrollListener(new RecyclerViewListener());
        oralReviewAdapter.setOnItemChildClickListener(this);
        oralReviewAdapter.setOnItemClickListener(this);
        oralReviewAdapter.bindData(true, resultEntity.sentenceinfoes);
        // The player is created only after the adapter has data, because its listener reads
        // adapter rows.
        initPlayer();
        if (oralType == 1) {
            mBottomLayout.setVisibility(View.VISIBLE);
        } else mBottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void finish() {
        // The player was registered with AppManager in initPlayer, so every exit through finish,
        // the back arrow included, shuts it down.
        super.finish();
        if (player != null) AppManager.getAppManager().shutdownPlayer(player);
    }

    @OnClick({R.id.title_goback, R.id.re_training, R.id.re_all, R.id.play_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.play_all:
                // Play-all always starts at row 0. doSomeWork treats a second press while play-all
                // is active as a stop.
                if (player == null) break;
                if (swm == SWMode.PLAY_ALL_RECORD) {
                    doSomeWork(0, SWMode.PLAY_ALL_RECORD);
                } else {
                    doSomeWork(0, SWMode.PLAY_ALL_RECORD);
                }
                break;
            case R.id.re_all:
                // Only the positive button sends on the bus, code 2 here and 3 for the re-training
                // dialog. Cancel does nothing.
                new AlertDialog(this).builder()
                        .setTitle("温馨提示")
                        .setMsg("重新预习将删除之前闯关记录")
                        .setPositiveButton("确定", v ->
                                RxStation.bus("book_oral2_all_notice").send(2))
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.re_training:
                new AlertDialog(this).builder()
                        .setTitle("温馨提示")
                        .setMsg("重新闯关将删除之前闯关记录")
                        .setPositiveButton("确定", v ->
                                RxStation.bus("book_oral2_all_notice").send(3))
                        .setNegativeButton("取消", null)
                        .show();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter baseRecyclerAdapter, BaseRecyclerAdapter.ViewHolder viewHolder, View view, int position) {
        // Resetting when the row changes makes isPlayable false in doSomeWork, so the new row's
        // clip is loaded instead of resuming the old one.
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
    public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, BaseRecyclerAdapter.ViewHolder viewHolder, View view, int position) {
        // A row tap always resets, even on the current row, so it restarts the reference segment
        // rather than pausing it.
        player.reset();
        setCurrentItem(position);
        doSomeWork(position, SWMode.PLAY_SYSTEM);
    }

    /**
     * Both the old and the new row are notified so the highlight moves. If they are equal, the
     * same row is simply rebound twice.
     */
    private void setCurrentItem(int position) {
        int current = oralReviewAdapter.currentPosition;
        oralReviewAdapter.currentPosition = position;
        oralReviewAdapter.notifyItemChanged(current);
        oralReviewAdapter.notifyItemChanged(position);
    }

    /**
     * Recordings are named by list position. For example, oralPath "/a", userId 7, bookId 12,
     * imgid 5 and index 2 give "/a/7/12/5/2.mp3".
     */
    private String getSoundPath(int index) {
        String oralPath = oralCategory.getSoundPath(oralType, unitEntity.hid);
        return String.format(Locale.getDefault(), "%s/%s/%s/%s/%d.mp3",
                oralPath, userId, unitEntity.bookId, imgListBean.imgid, index);
    }

    public void setSwm(SWMode swm) {
        this.swm = swm;
    }

    /**
     * index is the adapter row. swm is the requested mode, and this.swm is the mode already
     * running.
     */
    public void doSomeWork(int index, SWMode swm) {
        if (swm == SWMode.PLAY_SYSTEM) {
            if (this.swm == SWMode.PLAY_SYSTEM) {
                // In the same mode, the call toggles pause and resume. If nothing is loaded, it
                // loads the row's segment and centers the row after 500 ms.
                if (player.isPlaying()) {
                    player.pause();
                    updatePlayStatus(SWMode.PLAY_SYSTEM, 3);
                } else if (player.isPlayable()) {
                    player.start();
                    updatePlayStatus(SWMode.PLAY_SYSTEM, 1);
                } else {
                    play(oralReviewAdapter.getItem(index));
                    moveHandler.postDelayed(new Oral2ReviewActivity.PositionRunnable(index) {
                        @Override
                        public void run() {
                            moveOffset = 0;
                            move(position);
                        }
                    }, 500L);

                }
            } else if (this.swm == SWMode.PLAY_RECORD) {
                // Leaving recording mode: the recording icon is reset before the reference segment
                // starts.
                updatePlayStatus(SWMode.PLAY_RECORD, 3);
                setSwm(swm);
                play(oralReviewAdapter.getItem(index));
            } else if (this.swm == SWMode.PLAY_ALL_RECORD) {
                // A single-row tap ends play-all. Its recording icon and the selected state of the
                // button are cleared before the segment plays.
                player.reset();
                updatePlayStatus(SWMode.PLAY_RECORD, 3);
                showToast("已关闭连续播放");
                mAllPlay.setSelected(false);
                setSwm(swm);
                play(oralReviewAdapter.getItem(index));
            }
        } else if (swm == SWMode.PLAY_RECORD) {
            // Recording playback needs the row's file on disk. Otherwise only a toast is shown.
            String soundPath = getSoundPath(index);
            File file = new File(soundPath);
            if (file.exists()) {
                // In the same mode this only toggles. The icons change through the listener's
                // state and progress callbacks.
                if (this.swm == SWMode.PLAY_RECORD) {
                    if (player.isPlaying()) {
                        player.pause();
                    } else if (player.isPlayable()) {
                        player.start();
                    } else {
                        // The AB bounds are cleared so the whole recording plays, not just the
                        // span of the last reference segment.
                        player.clearAB();
                        player.play(Uri.parse(file.getAbsolutePath()));
                    }
                } else if (this.swm == SWMode.PLAY_SYSTEM) {
                    // The reference animation is stopped first, because swm changes before the
                    // listener's next callback.
                    updatePlayStatus(SWMode.PLAY_SYSTEM, 3);
                    setSwm(swm);
                    player.clearAB();
                    player.play(Uri.parse(file.getAbsolutePath()));
                } else if (this.swm == SWMode.PLAY_ALL_RECORD) {
                    player.reset();
                    updatePlayStatus(SWMode.PLAY_RECORD, 3);
                    showToast("已关闭连续播放");
                    mAllPlay.setSelected(false);
                    setSwm(swm);
                }
            } else showToast("您还没有录音");
        } else if (swm == SWMode.PLAY_ALL_RECORD) {
            // From a single-row mode, the current sound is reset and its icon cleared, then
            // play-all starts.
            if (this.swm == SWMode.PLAY_SYSTEM) {
                player.reset();
                player.clearAB();
                updatePlayStatus(SWMode.PLAY_SYSTEM, 3);
            } else if (this.swm == SWMode.PLAY_RECORD) {
                player.reset();
                player.clearAB();
                updatePlayStatus(SWMode.PLAY_RECORD, 3);
            } else if (this.swm == SWMode.PLAY_ALL_RECORD) {
                player.stop();
                updatePlayStatus(SWMode.PLAY_RECORD, 3);
                showToast("已关闭连续播放");
                mAllPlay.setSelected(false);
                setSwm(SWMode.PLAY_SYSTEM);
                return;
            }
            setSwm(swm);
            String soundPath = getSoundPath(index);
            File file = new File(soundPath);
            if (!file.exists()) {
                showToast("您还没有录音");
                return;
            }
            mAllPlay.setSelected(true);
            showToast("已开启连续播放");
            // The starting row is selected first, because onCompletion advances from
            // currentPosition and the progress updates target that row.
            setCurrentItem(index);
            moveHandler.postDelayed(new Oral2ReviewActivity.PositionRunnable(index) {
                @Override
                public void run() {
                    moveOffset = 0;
                    move(position);
                }
            }, 500L);
            // The AB bounds are cleared so the recording plays in full.
            player.clearAB();
            player.play(Uri.parse(file.getAbsolutePath()));
        }
    }


    /**
     * Progress callbacks arrive every 100 ms. Registering with AppManager lets finish shut this
     * player down.
     */
    private void initPlayer() {
        player = new Player()
                .init(new ExoMediaPlayer(this))
                .setUpdatePlayProgressDelayMs(100L);
        AppManager.getAppManager().addPlayer(player);
        player.addListener(new Oral2ReviewActivity.LocalPlayerListener());
    }

    /**
     * Every sentence shares the image's single mp3. Only the sentence's start and end bounds
     * differ, widened from int to long.
     */
    private void play(OralNewSentence oralSentence) {
        int start = oralSentence.start;
        int end = oralSentence.end;
        play(imgListBean.imgMp3, start, end);
    }

    private void play(String path, long start, long end) {
        player.setAB(start, end).play(Uri.parse(path));
    }

    /**
     * If the current row has no bound holder, a one-shot visible listener is set on the adapter
     * and the row is rebound. The icon update is then applied when the holder appears.
     */
    private void updatePlayStatus(final SWMode swm, final int state) {
        Oral2ReviewAdapter.SpeechViewHolder viewHolder = getViewHolder(oralReviewAdapter.currentPosition);
        if (viewHolder == null) {
            oralReviewAdapter.setOnCurrentPositionVisibleListener(
                    new Oral2ReviewAdapter.OnCurrentPositionVisibleListener() {
                        @Override
                        public void onVisible(final Oral2ReviewAdapter.SpeechViewHolder holder) {
                            updatePlayStatus(swm, state, holder);
                        }
                    });
            try {
                oralReviewAdapter.notifyItemChanged(oralReviewAdapter.currentPosition);
            } catch (Exception e) {//第一次初始化的时候 当前没有正在显示的
            }
        } else updatePlayStatus(swm, state, viewHolder);
    }

    /**
     * State 1 shows the pause icon or starts the speaker animation. State 3 shows the play icon
     * and empties the bar, or stops the animation. Other values change nothing. The background
     * must be an AnimationDrawable for the casts to work.
     */
    private void updatePlayStatus(final SWMode swm, final int state, Oral2ReviewAdapter.SpeechViewHolder holder) {
        if (swm == SWMode.PLAY_RECORD || swm == SWMode.PLAY_ALL_RECORD) {
            if (state == 1) {
                holder.mRecordPlay.setImageResource(R.drawable.svg_record_pause);
            } else if (state == 3) {
                holder.mRecordPlay.setImageResource(R.drawable.svg_record_play);
                holder.mRecordProgress.setProgress(0);
            }
        } else if (swm == SWMode.PLAY_SYSTEM) {
            if (state == 1) {
                ((AnimationDrawable) holder.mIvPlay.getBackground()).start();
            } else if (state == 3) {
                ((AnimationDrawable) holder.mIvPlay.getBackground()).stop();
            }
        }
    }

    /**
     * The bar is driven only in the recording modes. A negative progress, a progress past the
     * duration or a zero duration resets it, so 1500 of 1200 shows 0. The max is set on every
     * tick, so the bar scales to each clip.
     */
    private void updatePlayProgress(int progress, int duration) {
        int p = oralReviewAdapter.currentPosition;
        Oral2ReviewAdapter.SpeechViewHolder viewHolder = getViewHolder(p);
        if (viewHolder != null && (swm == SWMode.PLAY_RECORD || swm == SWMode.PLAY_ALL_RECORD)) {
            if (progress < 0 || progress > duration || duration == 0)
                viewHolder.mRecordProgress.setProgress(0);
            else {
                if (p == oralReviewAdapter.currentPosition) {
                    viewHolder.mRecordProgress.setMax(duration);
                    viewHolder.mRecordProgress.setProgress(progress);
                }
            }
        }
    }

    /**
     * Any failure returns null, including a row that is not laid out, where findViewByPosition
     * gives null and the lookup fails. Callers treat null as off-screen.
     */
    private Oral2ReviewAdapter.SpeechViewHolder getViewHolder(int position) {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            View view = layoutManager.findViewByPosition(position);
            RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(view);
            return (Oral2ReviewAdapter.SpeechViewHolder) holder;
        } catch (Exception e) {
            return null;
        }
    }

    private enum SWMode {PLAY_SYSTEM, PLAY_RECORD, PLAY_ALL_RECORD}

    private class LocalPlayerListener extends PlayerListener {

        @Override
        public void onStateChanged(int state) {
            // On player state 3 the icon follows isPlaying: 1 while playing, 3 otherwise, in
            // whatever mode is current.
            if (state == 3) {
                if (player.isPlaying())
                    updatePlayStatus(swm, 1);
                else updatePlayStatus(swm, 3);
            }
            super.onStateChanged(state);
        }

        @Override
        public void onABProgress(long current, long duration, int mode) {
            // Mode 1 is passed on unchanged as the icon state. Play-all gets no update here.
            if (mode == 1) {
                if (swm == SWMode.PLAY_SYSTEM) {
                    updatePlayStatus(SWMode.PLAY_SYSTEM, mode);
                } else if (swm == SWMode.PLAY_RECORD) {
                    updatePlayStatus(SWMode.PLAY_RECORD, mode);
                }
            } else if (mode == 4) {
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
        public boolean onPlayProgress(long current, long duration) {
            // Recording progress is handled here. The other modes fall back to the base behaviour.
            if (swm == SWMode.PLAY_RECORD || swm == SWMode.PLAY_ALL_RECORD) {
                updatePlayProgress((int) current, (int) duration);
                return true;
            }
            return super.onPlayProgress(current, duration);
        }

        @Override
        public int onCompletion() {
            // A single recording just gets its play icon back. swm stays PLAY_RECORD, so the next
            // press on the row toggles or replays it.
            if (swm == SWMode.PLAY_RECORD) { //只播一段单独听录音
                updatePlayStatus(SWMode.PLAY_RECORD, 3);
            } else if (swm == SWMode.PLAY_ALL_RECORD) {
                updatePlayStatus(SWMode.PLAY_RECORD, 3);
                // Advance to the next row. With 3 rows and current row 2, c becomes 3, getItem
                // gives null and play-all ends.
                int c = oralReviewAdapter.currentPosition;
                c = c + 1;
                OralNewSentence sentence = oralReviewAdapter.getItem(c);
                if (sentence != null) {
                    setCurrentItem(c);
                    moveHandler.postDelayed(new Oral2ReviewActivity.PositionRunnable(c) {
                        @Override
                        public void run() {
                            moveOffset = 0;
                            move(position);
                        }
                    }, 500L);
                    // If the next recording file is missing, a toast is shown and nothing more is
                    // played.
                    String path = getSoundPath(c);
                    File file = new File(path);
                    if (!file.exists()) {
                        showToast("您还没有录音");
                    } else {
                        player.clearAB();
                        player.play(Uri.parse(file.getAbsolutePath()));
                    }
                } else {  //已完成全部跟读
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
     * Used only to post the delayed centering runnables. The callback returns false, so no message
     * is handled here.
     */
    public Handler moveHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    /**
     * Captures the row index at post time, so a later change to currentPosition does not change
     * which row gets centered.
     */
    private static abstract class PositionRunnable implements Runnable {
        int position;

        PositionRunnable(int position) {
            this.position = position;
        }
    }

    /*跳转至指定行后，居中显示*/
    private void move(int n) {
        // Out-of-range rows are ignored, so a stale index is never scrolled to.
        if (n < 0 || n >= oralReviewAdapter.getItemCount())
            return;
        mIndex = n;
        mRecyclerView.stopScroll();
        smoothMoveToPosition(n);
    }

    /**
     * Three cases: a target at or above the first visible row, one inside the visible range, and
     * one below it. Rows outside the range are scrolled into view, and the scroll listener centers
     * them at idle.
     */
    private void smoothMoveToPosition(int n) {
        layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        LogUtil.e("firstItem = " + firstItem);
        LogUtil.e("lastItem = " + lastItem);
        LogUtil.e("n = " + n);
        // The first visible row counts as outside, because it may be cut off at the top.
        if (n <= firstItem) {
            mRecyclerView.smoothScrollToPosition(n);
            move = true;
        } else if (n <= lastItem) {
            // Children are indexed from the first visible row, so row n is child n minus
            // firstItem.
            View child = mRecyclerView.getChildAt(n - firstItem);
            int top = child.getTop();
            // A row cut off at the top is left where it is.
            if (top < 0) {
                return;
            }
            // This is the gap that centers the row. With a height of 1000, a child of 200 and an
            // offset of 0, h is 400; a top of 700 then scrolls by 300.
            int h = (mRecyclerView.getHeight() - child.getHeight() + moveOffset) / 2;
            mRecyclerView.smoothScrollBy(0, top - h);
        } else {
            mRecyclerView.smoothScrollToPosition(n);
            move = true;
        }
    }


    /**
     * Does the second centering pass after smoothScrollToPosition, which only brings a row to the
     * edge of the list.
     */
    private class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                move = false;
                layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                int index = mIndex - layoutManager.findFirstVisibleItemPosition();
                // The target may have left the laid-out range by the time the scroll stops, so the
                // index is checked before getChildAt.
                if (index >= 0 && index < mRecyclerView.getChildCount()) {
                    View child = mRecyclerView.getChildAt(index);
                    int top = child.getTop();
                    if (top >= 0) {
                        int h = (mRecyclerView.getHeight() - child.getHeight() + moveOffset) / 2;
                        mRecyclerView.smoothScrollBy(0, top - h);// 将item移动到对应位置
                    }
                }

            }
        }
    }
}
