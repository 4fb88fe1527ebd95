/*
 * Shows the stroke order of Chinese characters, one character at a time, for a textbook unit or
 * for a search result. The unit's character list is loaded over the network into a horizontal
 * list. Selecting a character calls displayTargetWord, which loads the character into
 * ChineseCharacterView, plays its pronunciation on one player, and two seconds later starts
 * per-stroke audio on a second player. The stroke player's listener drives the drawing and chains
 * the strokes: each completion plays the next stroke, and after the last stroke the whole sequence
 * restarts. Pausing works through the isStop flag and the tag on tvVoicePause, both shared by the
 * click handler, displayTargetWord and the listeners.
 */
package com.evbedor.baby.yuwen.strokes.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.main.entity.StudyPositionConfig;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.readaloud.entity.TextChildUnit;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.SystemUtils;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.baby.widget.stroke.ChineseCharacterView;
import com.evbedor.baby.yuwen.strokes.adapter.StrokeOrderAdapter;
import com.evbedor.baby.yuwen.strokes.adapter.StrokesWordsAdapter;
import com.evbedor.baby.yuwen.strokes.dialog.UnityBottomDialog;
import com.evbedor.baby.yuwen.strokes.entity.StrokeOrderEntity;
import com.evbedor.baby.yuwen.strokes.entity.YuWenStrokeInfoEntity;
import com.evbedor.lib.widget.AnimationImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YuWenStrokesDetailActivity extends BaseActivity {


    @BindView(R.id.tv_unit_name)
    TextView tvUnitName;
    @BindView(R.id.rl_unity)
    RelativeLayout rlUnity;
    @BindView(R.id.cn_stroke_view)
    ChineseCharacterView mChineseCharacterView;
    @BindView(R.id.iv_play1)
    AnimationImageView ivPlay1;
    @BindView(R.id.tv_pinyin)
    TextView tvPinyin;
    @BindView(R.id.tv_divide)
    TextView tvDivide;
    @BindView(R.id.tv_text_stroke_num)
    TextView tvTextStrokeNum;
    @BindView(R.id.tv_stroke_name)
    TextView tvStrokeName;
    @BindView(R.id.tv_voice_pause)
    TextView tvVoicePause;
    @BindView(R.id.re_stroke_play)
    ImageView reStrokePlay;
    @BindView(R.id.iv_search)
    AppCompatImageView ivSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rcv_strokes_words)
    RecyclerView rcvStrokesWords;
    @BindView(R.id.rcv_strokes_order)
    RecyclerView rcvStrokesOrder;
    @BindView(R.id.nsv)
    View nsv;
    @BindView(R.id.rl_character_view)
    RelativeLayout rlCharacterView;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.et_search)
    EditText etSearch;

    private int strokeType;

    /**
     * STROKE_UNITY and STROKE_SEARCH are layout modes passed only to setLayoutStrokes. Their
     * values overlap with STROKE_STOP and STROKE_START, but each pair is only compared within its
     * own use.
     */
    public static final int STROKE_UNITY = 1;
    public static final int STROKE_SEARCH = 2;
    /**
     * These are the tags stored on tvVoicePause. STROKE_START means stroke audio is running and
     * the button offers to pause. STROKE_STOP means the user paused and the button offers to
     * continue.
     */
    public static final int STROKE_START = 2;
    public static final int STROKE_STOP = 1;


    /**
     * mAdapter holds the displayed characters. currentPosition is the index of the selected one,
     * and exactly one item has select set after each refresh.
     */
    StrokesWordsAdapter mAdapter;
    private int currentPosition = 0;
    StrokeOrderAdapter mOrderAdapter;
    /**
     * This list is reused and refilled by displayTargetWord for each character's stroke grid.
     */
    List<StrokeOrderEntity> orderEntities = new ArrayList<>();


    /**
     * The unit comes from the launch intent or from the unit dialog. displayTargetWord reads its
     * twoUnitName, and initNetData does nothing while it is null.
     */
    TextChildUnit childUnit;
    UnityBottomDialog unityBottomDialog;

    /**
     * This holds the last loaded unit list, so that cancelling a search can restore it without a
     * new request.
     */
    List<YuWenStrokeInfoEntity> preStrokeLists = new ArrayList<>();

    boolean isVoice, isSearch;

    private Unbinder bind;

    /**
     * When true, the next onPrepared of the stroke player starts the character drawing from zero.
     * When false, onPrepared draws the next stroke instead. currentIndex is the position in
     * currentStrokeInfo.bihua of the stroke whose audio is playing.
     */
    boolean isStartIndexOne = true;
    int currentIndex = 0;

    YuWenStrokeInfoEntity currentStrokeInfo;

    /**
     * The Handler is created on the UI thread and runs the 2-second delayed stroke start and the
     * 1-second replay. displayTargetWord and onDestroy clear all of its pending posts.
     */
    private final Handler mHandler = new Handler();

    /**
     * Records the study position, then passes the unit as the "childUnit" parcelable extra, which
     * initViewConfig reads back.
     */
    public static void launch(Context context, TextChildUnit childUnit) {
        StudyPositionConfig.i().setCurrentName(105, childUnit.bookId, childUnit.twoUnitName);
        Intent intent = new Intent(context, YuWenStrokesDetailActivity.class);
        intent.putExtra("childUnit", childUnit);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. Views must be bound before the listeners are attached. Both players
        // must exist before initNetData, because its callback calls displayTargetWord, and that
        // method uses player and voicePayer.
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_yuwen_strokes_detail);
        bind = ButterKnife.bind(this);
        addEditListener();
        initViewConfig();
        initExoPlayer();
        initVoiceExoPlayer();
        initNetData();
    }

    private void addEditListener() {
        // The filter inspects each inserted chunk. If the chunk has no character in the range 4e00
        // to 9fa5, the whole chunk is dropped. If it has at least one, the entire chunk is kept,
        // including any non-Chinese characters. For example, typing "a" inserts nothing, while
        // pasting "a字" keeps both characters.
        InputFilter inputFilter = new InputFilter() {
            Pattern ptn = Pattern.compile("[\\u4e00-\\u9fa5]");

            @Override
            public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
                Matcher m = ptn.matcher(charSequence);
                if (!m.find()) {//找不到汉字返回空
                    return "";
                } else {//找到了汉字返回
                    return charSequence;
                }
            }
        };
        etSearch.setFilters(new InputFilter[]{inputFilter});
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search runs only on the keyboard's search action with non-blank text.
                // Returning false lets the default editor action still run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (canSearch(etSearch)) {
                        RetrofitMethods.getInstance().searchStrokeWordStrokesOrder(new ProgressSubscriber<List<YuWenStrokeInfoEntity>>() {
                            @Override
                            public void onNext(List<YuWenStrokeInfoEntity> entities) {
                                // An empty result leaves the current list and selection untouched.
                                // A non-empty result enters search mode, and refreshSearchData
                                // resets the selection to the first item.
                                if (entities == null || entities.size() == 0) {
                                    ToastUtils.showShortToast("没有数据");
                                    return;
                                }
                                isSearch = true;
                                refreshSearchData(entities, true);
                            }
                        }, etSearch.getText().toString().trim());
                    }
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text is capped at 30 characters. Calling setText re-enters this method, but with
                // exactly 30 characters, so it does not loop. The cursor is then moved to the end.
                String editable = s.toString();
                if (editable.length() > 30) {
                    etSearch.setText(editable.substring(0,30));
                    etSearch.setSelection(etSearch.getText().toString().length());
                    ToastUtils.showShortToast("搜索的字最多不超过30个");
                }
            }
        });
    }

    /**
     * Returns true only when the trimmed text is non-empty, so input of only spaces does not
     * search.
     */
    private boolean canSearch(EditText etSearch) {
        String searchStr = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(searchStr)) {
            return false;
        }
        return true;
    }

    /**
     * New search results always start at the first item; restoring the unit list (isSearch false)
     * keeps the previous selection when it fits that list, else starts at the first item.
     */
    public void refreshSearchData(List<YuWenStrokeInfoEntity> yuWenStrokeInfoEntities, boolean isSearch) {
        if (yuWenStrokeInfoEntities == null || yuWenStrokeInfoEntities.size() == 0) {
            return;
        }

        // For example, restoring a 5-item unit list with currentPosition 3 keeps item 3. Restoring
        // a 2-item list resets to 0. All flags are cleared first so only one item stays
        // highlighted.
        if (isSearch || currentPosition >= yuWenStrokeInfoEntities.size())
            currentPosition = 0;
        for (YuWenStrokeInfoEntity strokeInfoEntity : yuWenStrokeInfoEntities) {
            strokeInfoEntity.select = false;
        }
        yuWenStrokeInfoEntities.get(currentPosition).select = true;
        mAdapter.bindData(true, yuWenStrokeInfoEntities);
        displayTargetWord(yuWenStrokeInfoEntities.get(currentPosition));
    }

    private void initViewConfig() {

        childUnit = getIntent().getParcelableExtra("childUnit");

        // The initial tag is STROKE_START, so the view starts in the playing state.
        tvVoicePause.setTag(STROKE_START);

        rcvStrokesWords.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new StrokesWordsAdapter();
        rcvStrokesWords.setAdapter(mAdapter);
        // Nested scrolling is turned off on both lists so that the enclosing scroll container does
        // the scrolling.
        rcvStrokesOrder.setNestedScrollingEnabled(false);
        rcvStrokesWords.setNestedScrollingEnabled(false);
        rcvStrokesWords.setHasFixedSize(true);
        rcvStrokesOrder.setLayoutManager(new GridLayoutManager(this, 3));
        mOrderAdapter = new StrokeOrderAdapter();
        rcvStrokesOrder.setAdapter(mOrderAdapter);


        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
                // Tapping the selected item again re-displays it, which restarts its audio and
                // drawing. Tapping another item moves the highlight and refreshes only the two
                // affected rows.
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
                }
                displayTargetWord(mAdapter.getData(position));
            }
        });

    }

    private Player player;

    private void initExoPlayer() {
        // This player handles the per-stroke mp3 clips and reports progress every 200 ms. It is
        // registered with AppManager, which shuts it down in onDestroy.
        player = (new Player()).init(new ExoMediaPlayer(this))
                .setUpdatePlayProgressDelayMs(200);
        AppManager.getAppManager().addPlayer(player);
        player.addListener(new LocalPlayerListener());
    }

    private void play(String url) {
        // While the user has paused, every request is dropped silently. This is how the pause
        // stops the chain, because the completion handler, the delayed runnables and resume all go
        // through this method. The replay button instead calls player.play directly, after
        // clearing isStop.
        if(isStop)
            return;
        if (!TextUtils.isEmpty(url))
            player.play(Uri.parse(url));
        else
            ToastUtils.showShortToast("音频播放链接有误！");
    }

    private class LocalPlayerListener extends PlayerListener {
        @Override
        public void onPrepared() {
            // For the first stroke, auto draw is enabled and the animation is reset to 0, so
            // drawing starts together with the first clip. The flag is then cleared, so later
            // clips draw one more stroke each through weavesDraw.
            if (isStartIndexOne) {
                if (mChineseCharacterView != null) {
                    mChineseCharacterView.setAutoDraw(true);
                    mChineseCharacterView.setAnimateValue(0f);
                }
                isStartIndexOne = false;
            } else {
                if (canStroke()) {
                    Log.i("StrokesUnit", "调用的是 >>>>>>onStrokeDrawComplete()");
                    mChineseCharacterView.weavesDraw();
                }
            }
            super.onPrepared();
        }

        @Override
        public void onSeekComplete() {
            super.onSeekComplete();
        }

        @Override
        public int onCompletion() {
            if (ivPlay1!=null){
                ivPlay1.stop();
            }
            // With 3 strokes, completing index 0 plays index 1, and completing index 1 plays index
            // 2. Completing index 2 meets 2 + 1 == 3, so after 1 second the index resets to 0,
            // isStartIndexOne is set again and the drawing restarts. The player is reset before
            // each new clip.
            if (canStroke()) {
                if (currentIndex + 1 == currentStrokeInfo.bihua.size()) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            currentIndex = 0;
                            if (currentStrokeInfo.bihua != null && currentStrokeInfo.bihua.size() > 0) {
                                player.reset();
                                isStartIndexOne = true;
                                play(currentStrokeInfo.bihua.get(currentIndex).mp3);
                                tvStrokeName.setText(currentStrokeInfo.bihua.get(currentIndex).name);
                            }
                            if (mChineseCharacterView != null) {
                                //重放
                                mChineseCharacterView.restratDraw();
                            }
                        }
                    }, 1000);
                } else {
                    currentIndex++;
                    Log.i("StrokesUnit", "调用的是 >>>>>>onStrokeStartDraw()");
                    tvStrokeName.setText(currentStrokeInfo.bihua.get(currentIndex).name);
                    player.reset();
                    play(currentStrokeInfo.bihua.get(currentIndex).mp3);
                }
            }

            return super.onCompletion();
        }
    }

    /**
     * The second player is only for the character's pronunciation, so it does not disturb the
     * stroke player's completion chain. Its listener only starts and stops the ivPlay1 animation.
     */
    private Player voicePayer;

    private void initVoiceExoPlayer() {
        voicePayer = (new Player()).init(new ExoMediaPlayer(this))
                .setUpdatePlayProgressDelayMs(200);
        AppManager.getAppManager().addPlayer(voicePayer);
        voicePayer.addListener(new VoiceLocalPlayerListener());

    }

    private void voicePlay(String url) {
        if (!TextUtils.isEmpty(url))
            voicePayer.play(Uri.parse(url));
        else
            ToastUtils.showShortToast("音频播放链接有误！");
    }

    private class VoiceLocalPlayerListener extends PlayerListener {
        @Override
        public void onPrepared() {

            super.onPrepared();
            if (ivPlay1 != null) {
                ivPlay1.start();
            }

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

    public void initNetData() {
        // Without a unit there is nothing to request.
        if (childUnit == null)
            return;
        RetrofitMethods.getInstance().getStrokesHomeDetailData(new SimpleSubscriber<List<YuWenStrokeInfoEntity>>() {
            @Override
            public void onNext(List<YuWenStrokeInfoEntity> strokeInfoEntities) {
                // An empty response keeps whatever is already shown. Otherwise the list is saved
                // for search cancel, and the item at currentPosition is selected and displayed.
                // Callers that switch units set currentPosition to 0 first.
                if (strokeInfoEntities == null || strokeInfoEntities.size() == 0) {
                    return;
                }
                preStrokeLists.clear();
                preStrokeLists.addAll(strokeInfoEntities);
                strokeInfoEntities.get(currentPosition).select = true;
                mAdapter.bindData(true, strokeInfoEntities);
                displayTargetWord(strokeInfoEntities.get(currentPosition));
            }
        }, childUnit.twoUnitId, childUnit.bookId);
    }

    @OnClick({R.id.iv_search, R.id.rl_unity, R.id.re_stroke_play, R.id.tv_cancel, R.id.iv_play1, R.id.tv_voice_pause,R.id.iv_back,R.id.iv_delete})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.re_stroke_play:
                // Replay is available only when the view reports it can play and the character has
                // stroke data. If the user had paused, the playing state is restored first. Then
                // the sequence restarts from stroke 0 with a fresh drawing, and onPrepared begins
                // the auto draw.
                if(mChineseCharacterView.canPlay()&&canStroke()){
                    if ((int) tvVoicePause.getTag() == STROKE_STOP) {
                        if (player != null&&player.isPlayable()) {
                            player.start();
                        }
                        ivPlay1.start();
                        isStop = false;
                        mChineseCharacterView.setGap(1f);
                        tvVoicePause.setTag(STROKE_START);
                        tvVoicePause.setText("暂停语音");
                    }
                    isStartIndexOne = true;
                    currentIndex = 0;
                    mChineseCharacterView.restratDraw();
                    player.play(Uri.parse(currentStrokeInfo.bihua.get(currentIndex).mp3));
                }
                break;
            case R.id.rl_unity:
                // The dialog is built once and reused. The item listener is set again on every
                // open. Only TextChildUnit items switch the unit; they reset the selection to the
                // first character and reload.
                if (unityBottomDialog == null) {
                    unityBottomDialog = new UnityBottomDialog(this, childUnit);
                }
                unityBottomDialog.setSelectState(childUnit.twoUnitId);
                unityBottomDialog.show();
                unityBottomDialog.getInnnerAdapter().setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
                        if (unityBottomDialog.getInnnerAdapter().getData().get(position) instanceof TextChildUnit) {
                            childUnit = (TextChildUnit) unityBottomDialog.getInnnerAdapter().getData().get(position);
                            currentPosition = 0;
                            initNetData();
                            tvUnitName.setText(childUnit.twoUnitName);
                            unityBottomDialog.dis();
                        }
                    }
                });
                break;
            case R.id.iv_play1:
                // This replays only the pronunciation; the stroke sequence is not affected.
                isVoice = true;
                if (currentStrokeInfo != null)
                    voicePlay(currentStrokeInfo.voice);
                break;
            case R.id.iv_search:
                // Search mode hides the unit row and moves the character list down; see
                // setLayoutStrokes.
                ivSearch.setVisibility(View.GONE);
                rlSearch.setVisibility(View.VISIBLE);
                setLayoutStrokes(STROKE_SEARCH);
                SystemUtils.showSoftKeyBoard(this);
                etSearch.setFocusable(true);
                break;
            case R.id.tv_cancel:
                // Leaving search restores the saved unit list and keeps the previous selection if
                // it still fits.
                isSearch = false;
                ivSearch.setVisibility(View.VISIBLE);
                rlSearch.setVisibility(View.GONE);
                etSearch.setText("");
                setLayoutStrokes(STROKE_UNITY);
                refreshSearchData(preStrokeLists, false);
                SystemUtils.hideSoftKeyBoard(this);
                etSearch.clearFocus();
                break;
            case R.id.tv_voice_pause:
                switch ((int) tvVoicePause.getTag()) {
                    case STROKE_START:
                        // Pausing stops the current clip and sets isStop. Any pending 1-second
                        // replay or 2-second start then reaches play and is ignored.
                        if (player != null)
                            player.stop();
                        isStop = true;
                        tvVoicePause.setTag(STROKE_STOP);
                        tvVoicePause.setText("继续播放");
                        break;
                    case STROKE_STOP:
                        // Resuming does not repeat the interrupted stroke; it moves on to the next
                        // one. For example, pausing during index 1 of 4 resumes at index 2.
                        // Pausing on the last stroke restarts from stroke 0 with a new drawing.
                        isStop = false;
                        if (player != null&&player.isPlayable()) {
                            player.start();
                        }
                        mChineseCharacterView.setGap(1.5f);
                        if (currentStrokeInfo == null) {
                            // Nothing has loaded yet, so there is no stroke to continue.
                        } else if (currentIndex + 1 == currentStrokeInfo.bihua.size()) {
                            currentIndex = 0;
                            player.reset();
                            isStartIndexOne = true;
                            play(currentStrokeInfo.bihua.get(currentIndex).mp3);
                            tvStrokeName.setText(currentStrokeInfo.bihua.get(currentIndex).name);
                            if (mChineseCharacterView != null) {
                                mChineseCharacterView.restratDraw();
                            }
                        }else{
                            ++currentIndex;
                            play(currentStrokeInfo.bihua.get(currentIndex).mp3);
                        }

                        tvVoicePause.setTag(STROKE_START);
                        tvVoicePause.setText("暂停语音");

                        break;
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                etSearch.setText("");
                break;
        }
    }

    /**
     * Unit mode shows the unit row with a 22dp top margin on the character list. Search mode hides
     * the row and uses 33dp.
     */
    private void setLayoutStrokes(int type) {

        rlUnity.setVisibility(type == STROKE_UNITY ? View.VISIBLE : View.GONE);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) rcvStrokesWords.getLayoutParams();
        marginLayoutParams.topMargin = type == STROKE_UNITY ? DensityUtil.dip2px(this, 22) : DensityUtil.dip2px(this, 33);
        rcvStrokesWords.setLayoutParams(marginLayoutParams);

    }

    /**
     * Switches the display to one character. The first stroke's name is shown only when its bihua
     * has entries.
     */
    private void displayTargetWord(YuWenStrokeInfoEntity infoEntity) {
        // If the user had paused, the playing state is restored first, so that a newly chosen
        // character always plays.
        if ((int) tvVoicePause.getTag() == STROKE_STOP) {
            if (player != null&&player.isPlayable()) {
                player.start();
            }
            ivPlay1.start();
            isStop = false;
            //改变延迟
            mChineseCharacterView.setGap(1f);
            tvVoicePause.setTag(STROKE_START);
            tvVoicePause.setText("暂停语音");
        }
        // Any clip of the previous character is stopped, and the stroke index restarts at 0.
        if(player!=null)
        player.stop();
        currentIndex = 0;
        if (infoEntity.bihua != null && infoEntity.bihua.size() > 0)
            tvStrokeName.setText(infoEntity.bihua.get(currentIndex).name);
        mChineseCharacterView.setAutoDraw(false);
        isVoice = true;
        this.isStartIndexOne = true;
        // The pronunciation plays at once when a voice URL exists. Otherwise the voice icon is
        // hidden.
        if (!TextUtils.isEmpty(infoEntity.voice)) {
            voicePlay(infoEntity.voice);
            ivPlay1.setVisibility(View.VISIBLE);
        } else {
            ivPlay1.setVisibility(View.GONE);
        }
        this.currentStrokeInfo = infoEntity;

        tvPinyin.setText(String.format("[%s]", infoEntity.pinyin));
        // For example, a name X with a bihua_num of 3 gives "X字共3画".
        tvTextStrokeNum.setText(String.format("%s字共%d画", infoEntity.name, infoEntity.bihua_num));

        tvUnitName.setText(childUnit.twoUnitName);

        mChineseCharacterView
                .setStrokeInfo(currentStrokeInfo.stroke)
                .setMedianPaths(currentStrokeInfo.median);
        mChineseCharacterView.redraw(true);
        // Removing all pending posts cancels an earlier 2-second start or 1-second replay. Without
        // it, fast switching could play the previous character's strokes. The runnable reads
        // currentIndex when it runs, not when it is posted.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (infoEntity.bihua != null && infoEntity.bihua.size() > 0) {
                    isVoice = false;
                    play(infoEntity.bihua.get(currentIndex).mp3);
                }
            }
        }, 2000);
        // Each grid entry carries the whole character's stroke and median data plus one stroke
        // name, with index running 0 to n-1.
        if (infoEntity.bihua != null && infoEntity.bihua.size() > 0) {
            orderEntities.clear();
            YuWenStrokeInfoEntity.BihuaBean bihuaBean;
            StrokeOrderEntity orderEntity;
            int index = 0;
            for (int i = 0; i < infoEntity.bihua.size(); i++) {
                bihuaBean = infoEntity.bihua.get(i);
                orderEntity = new StrokeOrderEntity();
                orderEntity.stroke = infoEntity.stroke;
                orderEntity.median = infoEntity.median;
                orderEntity.bihua = bihuaBean.name;
                orderEntity.index = index;
                index++;
                orderEntities.add(orderEntity);
            }
        }
        mOrderAdapter.bindData(true, orderEntities);

    }

    /**
     * Shows a toast and returns false when the character has no stroke list. It requires
     * currentStrokeInfo to be set, so it is only called after displayTargetWord.
     */
    private boolean canStroke() {
        if (currentStrokeInfo.bihua == null || currentStrokeInfo.bihua.size() == 0) {
            ToastUtils.showShortToast("笔画顺序数据异常！");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending posts are removed before the players are shut down, so the delayed runnables
        // never call into released players. Views are unbound last, after the character view's
        // draw listener is cleared.
        mHandler.removeCallbacksAndMessages(null);
        AppManager.getAppManager().shutdownPlayer(player);
        AppManager.getAppManager().shutdownPlayer(voicePayer);
        mChineseCharacterView.reSetStrokeDrawListenerNull();
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * True only while the user has paused stroke audio with tvVoicePause; play checks it before
     * every clip.
     */
    private boolean isStop = false;
}
