/*
 * Shows one Chinese character at a time for stroke-order practice. It runs in either unit mode,
 * where words are fetched for a textbook unit, or search mode, where words are pushed in by
 * refreshSearchData. Words fill a horizontal list, and the selected word goes through
 * displayTargetWord, which sets pinyin, stroke count, stroke paths and a grid of stroke names,
 * plays the word audio and starts the animated drawing two seconds later. The ChineseCharacterView
 * then calls back for each stroke; those callbacks play each stroke's audio and restart the
 * drawing when the character is complete, so the animation loops. One Player is created in
 * onActivityCreated, stopped in onPause and shut down in onDestroyView.
 */
package com.evbedor.baby.yuwen.strokes.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.readaloud.entity.TextChildUnit;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.SystemUtils;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.baby.widget.stroke.ChineseCharacterView;
import com.evbedor.baby.yuwen.strokes.activity.YuWenStrokesHomeActivity;
import com.evbedor.baby.yuwen.strokes.adapter.StrokeOrderAdapter;
import com.evbedor.baby.yuwen.strokes.adapter.StrokesWordsAdapter;
import com.evbedor.baby.yuwen.strokes.dialog.UnityBottomDialog;
import com.evbedor.baby.yuwen.strokes.entity.StrokeOrderEntity;
import com.evbedor.baby.yuwen.strokes.entity.YuWenStrokeInfoEntity;
import com.evbedor.lib.widget.AnimationImageView;

import java.util.ArrayList;
import java.util.List;

public class StrokesUnitFragment extends BaseFragment implements ChineseCharacterView.StrokeDrawListener {

    @BindView(R.id.rl_unity)
    RelativeLayout rlUnity;
    @BindView(R.id.rcv_strokes_words)
    RecyclerView rcvStrokesWords;
    @BindView(R.id.tv_pinyin)
    TextView tvPinyin;
    @BindView(R.id.iv_play1)
    AnimationImageView ivPlay1;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.cn_stroke_view)
    ChineseCharacterView mChineseCharacterView;
    @BindView(R.id.re_stroke_play)
    ImageView reStrokePlay;//重新写字
    @BindView(R.id.rl_character_view)
    RelativeLayout rlCharacterView;
    @BindView(R.id.tv_stroke_name)
    TextView tvStrokeName;
    @BindView(R.id.tv_voice_pause)
    TextView tvVoicePause;
    @BindView(R.id.tv_divide)
    TextView tvDivide;
    @BindView(R.id.tv_text_stroke_num)
    TextView tvTextStrokeNum;
    @BindView(R.id.rcv_strokes_order)
    RecyclerView rcvStrokesOrder;
    Unbinder unbinder;
    @BindView(R.id.nsv)
    View nsv;
    @BindView(R.id.tv_unit_name)
    TextView tvUnitName;
    StrokesWordsAdapter mAdapter;
    TextChildUnit childUnit;
    StrokeOrderAdapter mOrderAdapter;
    /**
     * Read from the "strokeType" argument. STROKE_UNITY shows the unit picker and uses the smaller
     * list margin; STROKE_SEARCH opens the soft keyboard and hides it again when the scroll area
     * is touched.
     */
    private int strokeType;// 1为单元笔画
    public static final int STROKE_UNITY = 1;
    public static final int STROKE_SEARCH = 2;
    /**
     * Index of the selected word in mAdapter's data; that item holds select = true, and it is the
     * index read whenever a word list is bound.
     */
    private int currentPosition = 0;
    UnityBottomDialog unityBottomDialog;
    /**
     * STROKE_START and STROKE_STOP are stored as tvVoicePause's tag. START means audio and drawing
     * are running, so the next tap pauses; STOP means they are paused, so the next tap resumes.
     */
    public static final int STROKE_START = 2;
    public static final int STROKE_STOP = 1;
    YuWenStrokeInfoEntity currentStrokeInfo;
    private Player player;
    List<StrokeOrderEntity> orderEntities = new ArrayList<>();
    /**
     * Reset to 0 before every restart of the drawing, and used as the stroke index when a
     * one-stroke character's audio is replayed.
     */
    private int index = 0;
    /**
     * Stroke index whose audio last started, or -1 before any. onStrokeStartDraw plays audio only
     * when the index changes, so repeated callbacks for the same stroke do not restart the sound.
     */
    int preIndex = -1;
    /**
     * Becomes true once refreshSearchData receives results; until then, picking a word in search
     * mode is not reported to the activity.
     */
    boolean isSearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without "childUnit", initNetData returns without loading
        // anything.
        if (getArguments() != null) {
            childUnit = getArguments().getParcelable("childUnit");
            strokeType = getArguments().getInt("strokeType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_strokes_unit, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        nsv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (strokeType == STROKE_SEARCH) {
                    SystemUtils.hideSoftKeyBoard(getActivity());
                }

                // Returning false leaves the touch unconsumed, so the view still scrolls.
                return false;
            }
        });
        initViewConfig();
        initExoPlayer();
        initNetData();
    }


    private void initViewConfig() {
        rlUnity.setVisibility(strokeType == STROKE_UNITY ? View.VISIBLE : View.GONE);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rcvStrokesWords.
                getLayoutParams();
        // 22dp under the unit bar in unit mode, and 33dp in search mode, where the unit bar is
        // gone.
        layoutParams.topMargin = DensityUtil.dip2px(getActivity(), (float) (strokeType == STROKE_UNITY ? 22 : 33));
        rcvStrokesWords.setLayoutParams(layoutParams);
        if (strokeType == STROKE_SEARCH) {
            SystemUtils.showSoftKeyBoard(getActivity());
        }
        // The pause button must carry an Integer tag before its first click, because onClickView
        // casts the tag to int.
        tvVoicePause.setTag(STROKE_START);
        rcvStrokesWords.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new StrokesWordsAdapter();
        // Snaps the horizontal word list so scrolling settles with one item centered.
        new LinearSnapHelper().attachToRecyclerView(rcvStrokesWords);
        rcvStrokesWords.setAdapter(mAdapter);
        mChineseCharacterView.setStrokeDrawListener(this);

        // Nested scrolling is off on both lists so that the enclosing scroll container handles
        // vertical scrolling.
        rcvStrokesOrder.setNestedScrollingEnabled(false);
        rcvStrokesWords.setNestedScrollingEnabled(false);
        rcvStrokesWords.setHasFixedSize(true);
        // Stroke names are laid out three per row.
        rcvStrokesOrder.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rcvStrokesOrder.setAdapter(mOrderAdapter = new StrokeOrderAdapter());
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {
                // Tapping the already selected word only refreshes its item and redraws it.
                // Tapping another word clears the old selection, marks the new one and refreshes
                // both rows. Example: with the selection at 0, tapping 2 unselects item 0, selects
                // item 2 and sets currentPosition to 2.
                if (position == currentPosition) {
                    currentPosition = position;
                    mAdapter.getData().get(position).select = true;
                    mAdapter.notifyItemChanged(position);
                } else {
                    mAdapter.getData().get(currentPosition).select = false;
                    mAdapter.getData().get(position).select = true;
                    mAdapter.notifyItemChanged(currentPosition);
                    mAdapter.notifyItemChanged(position);
                    currentPosition = position;
                    // The activity is told the new position in unit mode, and in search mode only
                    // once results exist.
                    if (strokeType != STROKE_SEARCH || isSearch) {
                        ((YuWenStrokesHomeActivity) getActivity()).getSearchPosition(position);
                    }
                }
                displayTargetWord(mAdapter.getData(position));
            }
        });

    }

    //对单元位置的切换
    public void updateInnerData(TextChildUnit unit, int position) {
        // Stores the unit and the word index to show; neither takes effect on screen until
        // initNetData runs.
        this.currentPosition = position;
        this.childUnit = unit;
    }

    public void initNetData() {
        if (childUnit == null) {
            return;
        }
        // Requests the unit's words by book and unit id. The selected index must lie within the
        // returned list, or get throws. A null or empty result leaves the current display
        // unchanged.
        RetrofitMethods.getInstance().getStrokesHomeDetailData(new SimpleSubscriber<List<YuWenStrokeInfoEntity>>() {
            @Override
            public void onNext(List<YuWenStrokeInfoEntity> strokeInfoEntities) {
                if (strokeInfoEntities == null || strokeInfoEntities.isEmpty()) {
                    return;
                }
                strokeInfoEntities.get(currentPosition).select = true;
                mAdapter.bindData(true, strokeInfoEntities);
                displayTargetWord(strokeInfoEntities.get(currentPosition));
            }
        }, childUnit.bookId, childUnit.twoUnitId);
    }

    //显示目标文字
    private void displayTargetWord(YuWenStrokeInfoEntity infoEntity) {
        // Auto drawing stays off while the new strokes are loaded and redrawn. The delayed task
        // below turns it back on after 2000 ms with the animation value at 0, so the animation
        // starts from the beginning two seconds after the word appears.
        mChineseCharacterView.setAutoDraw(false);
        play(infoEntity.voice);
        this.currentStrokeInfo = infoEntity;
        tvPinyin.setText(String.format("[%s]", infoEntity.pinyin));
        tvTextStrokeNum.setText(String.format("%s字共%d画", infoEntity.name, infoEntity.bihua_num));
        tvUnitName.setText(childUnit.twoUnitName);
        mChineseCharacterView.setStrokeInfo(currentStrokeInfo.stroke)
                .setMedianPaths(currentStrokeInfo.median);
        mChineseCharacterView.redraw(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view field is null after onDestroyView unbinds, and this task can run after
                // that.
                if (mChineseCharacterView != null) {
                    mChineseCharacterView.setAutoDraw(true);
                    mChineseCharacterView.setAnimateValue(0.0f);
                }
            }
        }, 2000);

        // Each stroke name becomes one grid entry carrying the whole character's stroke and median
        // paths plus its own position; for example, a three-stroke character gives entries with
        // index 0, 1 and 2.
        if (infoEntity.bihua != null && infoEntity.bihua.size() > 0) {
            int index = 0;
            orderEntities.clear();
            for (YuWenStrokeInfoEntity.BihuaBean bean : infoEntity.bihua) {
                StrokeOrderEntity orderEntity = new StrokeOrderEntity();
                orderEntity.stroke = infoEntity.stroke;
                orderEntity.median = infoEntity.median;
                orderEntity.bihua = bean.name;
                orderEntity.index = index;
                index++;
                orderEntities.add(orderEntity);
            }
        }
        //笔画顺序
        mOrderAdapter.bindData(true, orderEntities);
    }

    private void initExoPlayer() {
        // Progress updates every 200 ms. The player is registered with AppManager, which also
        // shuts it down in onDestroyView.
        player = new Player()
                .init(new ExoMediaPlayer(getActivity()))
                .setUpdatePlayProgressDelayMs(200);
        AppManager.getAppManager().addPlayer(player);
        player.addListener(new LocalPlayerListener());
    }

    private void play(String voice_ting) {
        // A null or empty URL shows a toast instead of playing.
        if (!TextUtils.isEmpty(voice_ting)) {
            player.play(Uri.parse(voice_ting));
        } else {
            ToastUtils.showShortToast("音频播放链接有误！");
        }
    }


    @Override
    public void onStrokeDrawComplete() {
        // When a stroke finishes drawing, the view is asked to continue with weavesDraw, provided
        // the word has stroke-order data.
        if (canStroke()) {
            Log.i("StrokesUnit", "调用的是 >>>>>>onStrokeDrawComplete()");
            mChineseCharacterView.weavesDraw();
        }
    }

    @Override
    public void onStrokeStartDraw(int index) {
        if (!canStroke()) {
            return;
        }
        // For each new stroke, the label shows the stroke's name and the player is reset before
        // playing that stroke's audio, cutting off whatever was playing.
        if (preIndex != index) {
            Log.i("StrokesUnit", "调用的是 >>>>>>onStrokeStartDraw()");
            tvStrokeName.setText(currentStrokeInfo.bihua.get(index).name);
            player.reset();
            play(currentStrokeInfo.bihua.get(index).mp3);
            preIndex = index;
        }

    }

    @Override
    public void onStrokenAllPaintComplete() {
        if (canStroke()) {
            Log.i("StrokesUnit", "调用的是 >>>>>>onStrokenAllPaintComplete()");
            // With one stroke, the next pass reports index 0 again, which equals preIndex, so
            // onStrokeStartDraw would stay silent; the audio is replayed here instead. With
            // several strokes, the jump from the last index back to 0 already triggers playback.
            if (currentStrokeInfo.bihua != null && currentStrokeInfo.bihua.size() == 1) {
                player.reset();
                play(currentStrokeInfo.bihua.get(index).mp3);
            }
            index = 0;
            // Restarting here makes the drawing loop for as long as the word stays on screen.
            mChineseCharacterView.restratDraw();
        }
    }

    public void refreshSearchData(List<YuWenStrokeInfoEntity> yuWenStrokeInfoEntities) {
        // A null or empty result is ignored; otherwise the first result is selected and shown.
        if (yuWenStrokeInfoEntities != null && yuWenStrokeInfoEntities.size() != 0) {
            isSearch = true;
            currentPosition = 0;
            yuWenStrokeInfoEntities.get(currentPosition).select = true;
            mAdapter.bindData(true, yuWenStrokeInfoEntities);
            displayTargetWord(yuWenStrokeInfoEntities.get(0));
        }
    }

    public void getSearchPosition(int searchPosition) {
        // Only moves the selection index; the list and the display are not refreshed.
        currentPosition = searchPosition;
    }

    @OnClick({R.id.iv_play1, R.id.re_stroke_play, R.id.rl_unity, R.id.tv_voice_pause})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.rl_unity:
                // The dialog is created once, with the unit current at that moment; later opens
                // only update which unit is marked.
                if (unityBottomDialog == null) {
                    unityBottomDialog = new UnityBottomDialog(getActivity(), childUnit);
                }
                unityBottomDialog.setSelectState(childUnit.twoUnitId);
                unityBottomDialog.show();
                unityBottomDialog.getInnnerAdapter().setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {
                        // Only TextChildUnit entries switch units. The activity receives the old
                        // word index before it is reset to 0, and then the new unit's words load
                        // starting from the first word.
                        if (unityBottomDialog.getInnnerAdapter().getData().get(position) instanceof TextChildUnit) {
                            childUnit = (TextChildUnit) unityBottomDialog.getInnnerAdapter().getData().get(position);
                            ((YuWenStrokesHomeActivity) getActivity()).RefreshData(childUnit, currentPosition);
                            currentPosition = 0;
                            initNetData();
                            tvUnitName.setText(childUnit.twoUnitName);
                            unityBottomDialog.dis();
                        }
                    }
                });
                break;
            case R.id.iv_play1:
                if (currentStrokeInfo != null) {
                    play(currentStrokeInfo.voice);
                }
                break;
            case R.id.re_stroke_play:
                // Restarting needs the view to report canPlay and the word to have stroke data.
                if (mChineseCharacterView.canPlay() && canStroke()) {
                    index = 0;
                    mChineseCharacterView.restratDraw();
                }

                break;

            case R.id.tv_voice_pause:
                // Pausing stops the audio, stops the speaker animation and sets the character gap
                // to 0. Resuming reverses each step and swaps the tag and label back.
                switch ((int) tvVoicePause.getTag()) {
                    case STROKE_START:  // ->停止
                        if (player != null && player.isPlaying()) {
                            player.stop();
                        }
                        ivPlay1.stop();
                        mChineseCharacterView.setGap(0f);
                        tvVoicePause.setTag(STROKE_STOP);
                        tvVoicePause.setText("继续播放");
                        break;
                    case STROKE_STOP: //-> 恢复
                        if (player != null && player.isPlayable()) {
                            player.start();
                        }
                        ivPlay1.start();
                        mChineseCharacterView.setGap(1f);
                        tvVoicePause.setTag(STROKE_START);
                        tvVoicePause.setText("暂停语音");
                        break;
                }
                break;
        }
    }


    /**
     * Precondition: currentStrokeInfo must already have been set by displayTargetWord. Missing or
     * empty stroke names show a toast and block all stroke callbacks and the restart button.
     */
    private boolean canStroke() {
        if (currentStrokeInfo.bihua == null || currentStrokeInfo.bihua.size() == 0) {
            ToastUtils.showShortToast("笔画顺序数据异常！");
            return false;
        }
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Same steps as the pause branch of onClickView, for callers outside the fragment; startPlayer
     * mirrors the resume branch.
     */
    public void stopPlayer() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        ivPlay1.stop();
        mChineseCharacterView.setGap(0f);
        tvVoicePause.setTag(STROKE_STOP);
        tvVoicePause.setText("继续播放");
    }

    public void startPlayer() {
        if (player != null && player.isPlayable()) {
            player.start();
        }
        ivPlay1.start();
        mChineseCharacterView.setGap(1f);
        tvVoicePause.setTag(STROKE_START);
        tvVoicePause.setText("暂停语音");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here keeps audio from playing on while the fragment is paused.
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player and the view's stroke listener are released before unbind sets the view
        // fields to null.
        AppManager.getAppManager().shutdownPlayer(player);
        mChineseCharacterView.reSetStrokeDrawListenerNull();
        unbinder.unbind();
    }

    /**
     * Starts the speaker animation when audio is prepared and stops it when playback completes.
     * Both check for null because callbacks can arrive after the views are unbound.
     */
    private class LocalPlayerListener extends PlayerListener {

        @Override
        public void onPrepared() {
            if (ivPlay1 != null) {
                ivPlay1.start();
            }
            super.onPrepared();
        }

        @Override
        public void onSeekComplete() {
            super.onSeekComplete();
        }

        @Override
        public int onCompletion() {
            if (ivPlay1 != null) {
                ivPlay1.stop();
            }
            return super.onCompletion();
        }
    }

}
