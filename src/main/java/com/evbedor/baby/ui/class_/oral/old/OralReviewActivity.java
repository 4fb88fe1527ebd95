/*
 * Shows the oral-practice sentences saved for one unit and plays either a reference clip or the
 * user's own recording for each one. There is also a continuous mode that plays every recording in
 * order. The sentences are parsed from the stored result JSON and bound to the list adapter, whose
 * currentPosition marks the active row. Click handlers and the player listener share one Player
 * and the mode field swm: doSomeWork decides what to play from the requested mode and the current
 * one, and the listener updates the row's icons, progress and advancing as playback changes. Each
 * time a new row becomes current, a delayed scroll brings it to the vertical centre of the list.
 */
package com.evbedor.baby.ui.class_.oral.old;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.evbedor.baby.ui.book.BookDataManager;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.class_.oral.old.adapter.OralReviewAdapter;
import com.evbedor.baby.ui.class_.oral.old.entity.OralDataManager;
import com.evbedor.baby.ui.class_.oral.old.entity.OralResult;
import com.evbedor.baby.ui.class_.oral.old.entity.OralSentence;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.LogUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 句型复习
 */
public class OralReviewActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemChildClickListener, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.bottom_layout)
    View mBottomLayout;

    private Player player;
    private OralReviewAdapter oralReviewAdapter;
    private UnitEntity unitEntity;
    @BindView(R.id.play_all)
    TextView mAllPlay;

    /**
     * Passes the unit as a Parcelable extra under the key "unitEntity", which onCreate reads back
     * with the same key.
     */
    public static void launch(Context context, UnitEntity unitEntity) {
        Intent intent = new Intent(context, OralReviewActivity.class);
        intent.putExtra("unitEntity", unitEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oral_review);
        ButterKnife.bind(this);
        // A unit is required here, because every later lookup and path uses its bookId, id and
        // hid.
        unitEntity = getIntent().getParcelableExtra("unitEntity");
        mBottomLayout.setVisibility(View.GONE);
        OralResult oralResult = OralDataManager.getInstance().getResultById(unitEntity.bookId, unitEntity.id, unitEntity.hid);
        Type listType = new TypeToken<ArrayList<OralSentence>>() {
        }.getType();
        // The saved result stores the sentence list as JSON in sentenceinfoes, and the TypeToken
        // lets it be parsed into a typed ArrayList of OralSentence.
        ArrayList<OralSentence> list = (ArrayList<OralSentence>) JsonFactory.fromJson(oralResult.sentenceinfoes, listType);
        oralReviewAdapter = new OralReviewAdapter(this);
        mRecyclerView.setAdapter(oralReviewAdapter);
        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(this, true));
        mRecyclerView.addOnScrollListener(new RecyclerViewListener());
        oralReviewAdapter.setOnItemChildClickListener(this);
        oralReviewAdapter.setOnItemClickListener(this);
        oralReviewAdapter.bindData(true, list);
        // The player is created after binding, and every click handler calls it directly.
        initPlayer();
    }

    @Override
    public void finish() {
        super.finish();
        // The player was registered with AppManager in initPlayer, so it is handed back there to
        // be shut down when the screen closes.
        if (player != null) {
            AppManager.getAppManager().shutdownPlayer(player);
        }
    }

    @OnClick({R.id.title_goback, R.id.play_all, R.id.re_training, R.id.re_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.re_training:
                new AlertDialog(this).builder().setTitle("温馨提示").setMsg("重新闯关将删除之前闯关记录").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends 3 on the "book_oral_speech_notice" bus, while the re_all dialog
                        // sends 2 on the same bus, so a listener can tell the two confirmations
                        // apart by value.
                        RxStation.bus("book_oral_speech_notice").send(3);
                    }
                }).setNegativeButton("取消", null).show();
                break;
            case R.id.re_all:
                new AlertDialog(this).builder().setTitle("温馨提示").setMsg("重新预习将删除之前闯关记录").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RxStation.bus("book_oral_speech_notice").send(2);
                    }
                }).setNegativeButton("取消", null).show();

                break;
            case R.id.play_all:
                // Both branches request PLAY_ALL_RECORD from the first row, and doSomeWork itself
                // decides whether this starts continuous play or turns it off.
                if (swm == SWMode.PLAY_ALL_RECORD) {
                    doSomeWork(0, SWMode.PLAY_ALL_RECORD);
                } else {
                    doSomeWork(0, SWMode.PLAY_ALL_RECORD);
                }
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter mAdapter, BaseRecyclerAdapter.ViewHolder vh, View view, int position) {
        // Resetting the player when the row changes makes it unplayable, so doSomeWork starts
        // fresh media for the new row instead of resuming the old row's audio.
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
    public void onItemClick(BaseRecyclerAdapter mAdapter, BaseRecyclerAdapter.ViewHolder vh, View view, int position) {
        // A whole-row click always resets the player and restarts the reference clip, so it never
        // acts as a pause toggle.
        player.reset();
        setCurrentItem(position);
        doSomeWork(position, SWMode.PLAY_SYSTEM);
    }


    private void setCurrentItem(int position) {

        // Both the old and the new position are notified, so the old row redraws without the
        // current-item state and the new row redraws with it.
        int oldPosition = oralReviewAdapter.currentPosition;
        oralReviewAdapter.currentPosition = position;
        oralReviewAdapter.notifyItemChanged(oldPosition);
        oralReviewAdapter.notifyItemChanged(position);

    }

    /**
     * The recording path depends on hid, userId, bookId, unit id and the row index. For example,
     * row 2 resolves to <oralTrainingPath>/classWork/<hid>/<userId>/<bookId>/<id>/2.mp3.
     */
    private String getSoundPath(int position) {
        return String.format(Locale.getDefault(), "%s/classWork/%s/%s/%s/%s/%d.mp3",
                FilePathManager.getInstance().getOralTrainingPath(),
                unitEntity.hid,
                userId,
                unitEntity.bookId,
                unitEntity.id,
                position);
    }


    /**
     * The three modes are: reference clip (PLAY_SYSTEM), a single recording (PLAY_RECORD) and
     * recordings in sequence (PLAY_ALL_RECORD).
     */
    private enum SWMode {
        PLAY_SYSTEM, PLAY_RECORD, PLAY_ALL_RECORD
    }

    /**
     * The current mode, which doSomeWork compares with the requested mode and the player listener
     * reads on every callback.
     */
    SWMode swm = SWMode.PLAY_SYSTEM;

    public void setSwm(SWMode swm) {
        this.swm = swm;
    }

    /**
     * When the requested mode equals swm, the call toggles pause and resume, or starts playing if
     * nothing is loaded. When the modes differ, the old mode's indicator is reset and swm switches
     * before playback starts.
     */
    public void doSomeWork(int position, SWMode swMode) {
        if (swMode == SWMode.PLAY_SYSTEM) {
            if (swm == SWMode.PLAY_SYSTEM) {
                // Pausing shows the stopped animation state (3), and resuming shows the running
                // state (1).
                if (player.isPlaying()) {
                    player.pause();
                    updatePlayStatus(SWMode.PLAY_SYSTEM, 3);
                } else if (player.isPlayable()) {
                    player.start();
                    updatePlayStatus(SWMode.PLAY_SYSTEM, 1);
                } else {
                    play(oralReviewAdapter.getItem(position));
                    // Centring is posted 500 ms later on moveHandler, with the centring offset
                    // reset to 0.
                    moveHandler.postDelayed(new PositionRunnable(position) {
                        @Override
                        public void run() {
                            moveOffset = 0;
                            move(position);
                        }
                    }, 500);
                }
            } else if (swm == SWMode.PLAY_RECORD) {
                updatePlayStatus(SWMode.PLAY_RECORD, 3);
                setSwm(swMode);
                play(oralReviewAdapter.getItem(position));
            } else if (swm == SWMode.PLAY_ALL_RECORD) {
                player.reset();
                // Leaving continuous mode resets the player, clears the selected state of the
                // play-all button and shows a toast, and only then plays the clip.
                updatePlayStatus(SWMode.PLAY_RECORD, 3);
                showToast("已关闭连续播放");
                mAllPlay.setSelected(false);
                setSwm(swMode);
                play(oralReviewAdapter.getItem(position));
            }
        } else if (swMode == SWMode.PLAY_RECORD) {
            String path = getSoundPath(position);
            File file = new File(path);
            // A row without a recording file shows a toast and leaves swm unchanged.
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
                    player.clearAB();
                    player.play(Uri.parse(file.getAbsolutePath()));
                }
            } else if (swm == SWMode.PLAY_SYSTEM) {
                updatePlayStatus(SWMode.PLAY_SYSTEM, 3);
                setSwm(swMode);
                player.clearAB();
                player.play(Uri.parse(file.getAbsolutePath()));
            } else if (swm == SWMode.PLAY_ALL_RECORD) {
                // Choosing a single recording while continuous mode is active resets the player,
                // turns continuous mode off and switches swm to PLAY_RECORD.
                player.reset();
                updatePlayStatus(SWMode.PLAY_RECORD, 3);
                showToast("已关闭连续播放");
                mAllPlay.setSelected(false);
                setSwm(swMode);
            }
        } else if (swMode == SWMode.PLAY_ALL_RECORD) {
            // Before continuous play starts, the current single-mode playback is reset and its
            // indicator is cleared. If continuous play is already on, this request turns it off
            // and returns.
            if (swm == SWMode.PLAY_SYSTEM) {
                player.reset();
                player.clearAB();
                updatePlayStatus(SWMode.PLAY_SYSTEM, 3);
            } else if (swm == SWMode.PLAY_RECORD) {
                player.reset();
                player.clearAB();
                updatePlayStatus(SWMode.PLAY_RECORD, 3);
            } else if (swm == SWMode.PLAY_ALL_RECORD) {
                player.stop();
                updatePlayStatus(SWMode.PLAY_RECORD, 3);
                showToast("已关闭连续播放");
                mAllPlay.setSelected(false);
                setSwm(SWMode.PLAY_SYSTEM);
                return;
            }
            // swm is set before the first recording is checked, so the mode is already
            // PLAY_ALL_RECORD when the missing-file toast returns.
            setSwm(swMode);
            String path = getSoundPath(position);
            File file = new File(path);
            if (!file.exists()) {
                showToast("您还没有录音");
                return;
            }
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
            // The A-B range left by a reference clip is cleared so the recording plays in full.
            // After that, onCompletion moves on to the next row.
            player.clearAB();
            player.play(Uri.parse(file.getAbsolutePath()));
        }
    }

    /**
     * The ExoMediaPlayer backend reports playback progress every 100 ms. Registering with
     * AppManager pairs with the shutdown call in finish.
     */
    private void initPlayer() {
        //设置AB重调的播放器
        player = new Player()
                .init(new ExoMediaPlayer(this)).setUpdatePlayProgressDelayMs(100);
        AppManager.getAppManager().addPlayer(player);
        player.addListener(new LocalPlayerListener());
        // The book audio directory is created here so that play() can write extracted clips into
        // it.
        fileAudio = new File(FilePathManager.getInstance().getBookAudioPath());
        if (!fileAudio.exists()) {
            fileAudio.mkdirs();
        }
    }

    /**
     * The reference clip is the audioId's file, played only between the sentence's start and end
     * through the player's A-B range.
     */
    private void play(OralSentence sentence) {
        final int aid = sentence.audioId;
        final int start = sentence.start, end = sentence.end;
        // bookId and aid are joined with an underscore, so bookId 12 and aid 34 give the file name
        // "12_34".
        final String file_name = FilePathManager.getInstance().getBookAudioPath() + File.separator + unitEntity.bookId + "_" + aid;  //音频保存路径

        fileAudio = new File(file_name);
        // A clip not yet on disk is written by the book DAO on a computation thread. The result
        // comes back on the main thread, and playback starts only on true. An exception is emitted
        // as false, so nothing plays.
        if (!fileAudio.exists()) {
            Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    try {
                        subscriber.onNext(BookDataManager.i.daoManager.getAudioWriteToFile(aid, new File(file_name)));
                    } catch (Exception e) {
                        subscriber.onNext(false);
                    }
                }
            })
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (aBoolean) {
                                play(file_name, start, end);
                            }
                        }
                    });

        } else {
            play(file_name, start, end);
        }
    }

    private void play(String filePath, long start, long end) {
        player.setAB(start, end).play(Uri.parse(filePath));
    }

    /**
     * If the current row is off-screen, a listener is left on the adapter to apply the state when
     * that row next becomes visible, and a rebind of the row is requested.
     */
    private void updatePlayStatus(final SWMode swMode, final int abState) {
        final OralReviewAdapter.SpeechViewHolder viewHolder = getViewHolder(oralReviewAdapter.currentPosition);
        if (viewHolder == null) {
            oralReviewAdapter.setOnCurrentPositionVisibleListener(new OralReviewAdapter.OnCurrentPositionVisibleListener() {
                @Override
                public void onVisible(OralReviewAdapter.SpeechViewHolder holder) {
                    updatePlayStatus(swMode, abState, holder);
                }
            });
            try {
                // notifyItemChanged can throw while the RecyclerView is computing layout or
                // scrolling, and that exception is swallowed here.
                oralReviewAdapter.notifyItemChanged(oralReviewAdapter.currentPosition);
            } catch (Exception e) {
            }
        } else {
            updatePlayStatus(swMode, abState, viewHolder);
        }
    }

    private void updatePlayStatus(SWMode swMode, int abState, OralReviewAdapter.SpeechViewHolder viewHolder) {
        // Recording modes swap the record button between pause (1) and play (3) and zero the
        // progress bar on 3. The reference mode starts or stops the AnimationDrawable set as the
        // play icon's background.
        if (swMode == SWMode.PLAY_RECORD || swMode == SWMode.PLAY_ALL_RECORD) {
            if (abState == 1) {
                viewHolder.mRecordPlay.setImageResource(R.drawable.svg_record_pause);
            } else if (abState == 3) {
                viewHolder.mRecordPlay.setImageResource(R.drawable.svg_record_play);
                viewHolder.mRecordProgress.setProgress(0);
            }
        } else if (swMode == SWMode.PLAY_SYSTEM) {
            if (abState == 1) {
                ((AnimationDrawable) viewHolder.mIvPlay.getBackground()).start();
            } else if (abState == 3) {
                ((AnimationDrawable) viewHolder.mIvPlay.getBackground()).stop();
            }
        }
    }

    /**
     * This only affects the recording modes. A negative position, a position beyond the duration,
     * or a zero duration zeroes the bar. Otherwise the bar's max is set to the duration and its
     * progress to the position.
     */
    private void updatePlayProgress(int position, int duration) {
        int p = oralReviewAdapter.currentPosition;
        OralReviewAdapter.SpeechViewHolder viewHolder = getViewHolder(p);
        if (viewHolder == null) {
            return;
        }
        if (swm == SWMode.PLAY_RECORD || swm == SWMode.PLAY_ALL_RECORD) {
            if (position < 0 || position > duration || duration == 0) {
                viewHolder.mRecordProgress.setProgress(0);
            } else {
                if (p == oralReviewAdapter.currentPosition) {
                    viewHolder.mRecordProgress.setMax(duration);
                    viewHolder.mRecordProgress.setProgress(position);
                }
            }
        }
    }


    /**
     * Any exception during the lookup, including the cast, gives null, and callers treat null as
     * the row not being visible.
     */
    private OralReviewAdapter.SpeechViewHolder getViewHolder(int p) {
        try {
            RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            View view = ((LinearLayoutManager) layoutManager).findViewByPosition(p);
            return (OralReviewAdapter.SpeechViewHolder) mRecyclerView.getChildViewHolder(view);
        } catch (Exception e) {
            return null;
        }
    }

    private File fileAudio;

    /**
     * The callback handles no messages, and the handler is only used for postDelayed centring
     * runnables.
     */
    public Handler moveHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    /**
     * mIndex is the row being centred. move is set while a smoothScrollToPosition is running, so
     * that the scroll listener centres the row once scrolling stops. moveOffset shifts the centre
     * point, and every caller shown here sets it to 0.
     */
    int mIndex;
    boolean move;
    private int moveOffset;
    private LinearLayoutManager layoutManager;

    private void move(int n) {

        // Out-of-range indexes are ignored, and any scroll already running is stopped before the
        // new one starts.
        if (n < 0 || n >= oralReviewAdapter.getItemCount()) {

            return;

        }
        mIndex = n;

        mRecyclerView.stopScroll();

        smoothMoveToPosition(n);

    }

    //使用滚动使得目标项显示在中间位置
    private void smoothMoveToPosition(int n) {

        layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

        // 第一个可见位置

        int firstItem = layoutManager.findFirstVisibleItemPosition();
        // 最后一个可见位置
        int lastItem = layoutManager.findLastVisibleItemPosition();
        LogUtil.e("firstItem = " + firstItem);
        LogUtil.e("lastItem = " + lastItem);
        LogUtil.e("n = " + n);
        // A row at or above the first visible one, or below the last, is first scrolled into view
        // and then centred later by the scroll listener. A row already visible is centred at once.
        if (n <= firstItem) {
            mRecyclerView.smoothScrollToPosition(n);
            move = true;
        } else if (n <= lastItem) {
            // The child index is the adapter position minus the first visible position. A row
            // whose top is above the list edge is left where it is.
            View childAt = mRecyclerView.getChildAt(n - firstItem);
            int top = childAt.getTop();
            if (top < 0) return;
            int h = childAt.getHeight();
            // The row's top is moved to (list height minus row height plus moveOffset) / 2. For
            // example, with a 1000 px list, a 200 px row and an offset of 0, d is 400, so a top at
            // 600 scrolls by 200.
            int d = (mRecyclerView.getHeight() - h + moveOffset) / 2;

            mRecyclerView.smoothScrollBy(0, top - d);

        } else {

            mRecyclerView.smoothScrollToPosition(n);

            move = true;

        }

    }

    private class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // The second centring pass runs only once, when the pending scroll reaches idle, and
            // it uses the same arithmetic as smoothMoveToPosition.
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {

                move = false;

                layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

                int n = mIndex - layoutManager.findFirstVisibleItemPosition();

                if (n >= 0 && n < mRecyclerView.getChildCount()) {

                    View childAt = mRecyclerView.getChildAt(n);

                    int top = childAt.getTop();
                    if (top < 0) return;
                    int h = childAt.getHeight();
                    int d = (mRecyclerView.getHeight() - h + moveOffset) / 2;

                    mRecyclerView.smoothScrollBy(0, top - d);

                }

            }

        }
    }

    /**
     * Carries the row index into the delayed centring runnables.
     */
    private static abstract class PositionRunnable implements Runnable {
        int position;

        PositionRunnable(int position) {
            this.position = position;
        }
    }

    private class LocalPlayerListener extends PlayerListener {
        @Override
        public void onStateChanged(int state) {
            // Only for state 3 does the listener refresh the indicator of the current mode,
            // choosing 1 or 3 by whether the player reports that it is playing.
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
        public void onABProgress(long position, long currentPosition, int abState) {
            if (abState == 1) {
                if (swm == SWMode.PLAY_SYSTEM) {
                    updatePlayStatus(SWMode.PLAY_SYSTEM, 1);
                } else if (swm == SWMode.PLAY_RECORD) {
                    updatePlayStatus(SWMode.PLAY_RECORD, 1);
                }
            } else if (abState == 3) {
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
        public boolean onPlayProgress(long position, long timeMs) {
            // In the recording modes, progress drives the record row's bar and the method returns
            // true instead of deferring to the base implementation.
            if (swm == SWMode.PLAY_RECORD || swm == SWMode.PLAY_ALL_RECORD) {
                updatePlayProgress((int) position, (int) timeMs);
                return true;
            }
            return super.onPlayProgress(position, timeMs);
        }

        @Override
        public int onCompletion() {
            if (swm == SWMode.PLAY_RECORD) {
                updatePlayStatus(SWMode.PLAY_RECORD, 3);
            } else if (swm == SWMode.PLAY_ALL_RECORD) {
                updatePlayStatus(SWMode.PLAY_RECORD, 3);
                // Continuous mode moves to the next row and centres it. A row without a recording
                // shows a toast and plays nothing. When getItem yields null, the sequence ends,
                // and continuous mode and the play-all button are turned off.
                int position = oralReviewAdapter.currentPosition + 1;
                OralSentence sentence = oralReviewAdapter.getItem(position);
                if (sentence != null) {
                    setCurrentItem(position);
                    moveHandler.postDelayed(new PositionRunnable(position) {
                        @Override
                        public void run() {
                            moveOffset = 0;
                            move(position);
                        }
                    }, 500);
                    String path = getSoundPath(position);
                    File file = new File(path);
                    if (!file.exists()) {
                        showToast("您还没有录音");
                    } else {
                        player.clearAB();
                        player.play(Uri.parse(file.getAbsolutePath()));
                    }
                } else {
                    player.stop();
                    mAllPlay.setSelected(false);
                    showToast("已关闭连续播放");
                    setSwm(SWMode.PLAY_SYSTEM);
                }
            }
            return super.onCompletion();
        }
    }

}
