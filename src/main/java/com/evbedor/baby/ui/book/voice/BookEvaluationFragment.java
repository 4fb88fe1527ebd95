/*
 * Runs the read-along evaluation panel for one book page. It shows a ViewPager with one item page
 * per sentence plus a final result page, a sentence list that can replay the original audio or the
 * user's recording, and a score header. Playback state arrives from a system broadcast, from the
 * "dian_du_audio" RxStation bus and from local taps, and each is turned into onMusicPlayReceive
 * calls on this fragment and on the current item page. Each BookSpeechCommit event rebuilds and
 * stores the page's BookResult from arrayList and the elapsed time. nextToPage and replayCurrent
 * rebuild or reset arrayList off the main thread, then rerun initViewPagerData.
 */
package com.evbedor.baby.ui.book.voice;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.FragmentBookEvaluationBinding;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.AudioParagraph;
import com.evbedor.baby.ui.book.AudioProgress;
import com.evbedor.baby.ui.book.Book;
import com.evbedor.baby.ui.book.BookActivity;
import com.evbedor.baby.ui.book.BookDataManager;
import com.evbedor.baby.ui.book.MPS;
import com.evbedor.baby.ui.book.voice.entity.BookResult;
import com.evbedor.baby.ui.book.voice.entity.BookSentence;
import com.evbedor.baby.ui.book.voice.entity.BookSentenceManager;
import com.evbedor.baby.ui.book.voice.entity.SentenceCommitManager;
import com.evbedor.baby.ui.book.voice.msg.BookSpeechCommit;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.FileUtils;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.lib.utils.DensityUtil;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

// 点读评测
public class BookEvaluationFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemChildClickListener, BaseRecyclerAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * SPUtil key that holds the continuous-mode checkbox state, read in onActivityCreated and
     * written whenever the checkbox is tapped.
     */
    private static final String IS_LIAN_XU = "IS_LIAN_XU";

    /**
     * Host activity, set in onCreate only when it implements EvaluationCall; otherwise it stays
     * null.
     */
    private EvaluationCall call;
    public FragmentBookEvaluationBinding binding;
    /**
     * Sentences of the current page, in pager order. Item page N shows arrayList.get(N), and page
     * arrayList.size() is the result page. The list is replaced by nextToPage and reset in place
     * by replayCurrent.
     */
    public ArrayList<BookSentence> arrayList;
    //当前单元的id
    public int currentUnitId;

    /**
     * Pager index to open first. It is kept so that a setCurrentPosition call made before the view
     * exists still takes effect in onActivityCreated.
     */
    private int firstPosition;
    private int course_id;
    public int pageId;
    /**
     * Cap for the animated pager height, 4/5 of the screen height (for example 1536 on a
     * 1920-pixel screen). It is set only when the host implements EvaluationCall, so otherwise it
     * stays 0.
     */
    private int maxPagerHeight;
    private MusicPlayBroadcast musicplaybroadcast;
    /**
     * The "dian_du_audio" bus subscription. register and unRegister keep at most one live
     * subscription.
     */
    private Subscription subscribe;
    private EvaluationPagerAdapter pagerAdapter;
    private SentenceAdapter sentenceAdapter;

    /**
     * Play icon of the list row whose original sentence audio is playing. Its AnimationDrawable is
     * started and stopped by onMusicPlayReceive for audio id 10.
     */
    ImageView currentPlaySentence = null;
    /**
     * Record icon of the row whose recording is playing. It is reset to null when that playback
     * pauses or stops, so a second tap on the same row is read as "pause".
     */
    ImageView currentPlayRecord = null;
    Handler handler;
    /**
     * True while an autoNext delayed advance is pending. onPageSelected clears it, so a manual
     * page change within the delay cancels the advance.
     */
    boolean isNext;
    /**
     * Set while the pager is moved to follow playback progress, so onPageSelected does not start
     * the sentence audio a second time.
     */
    public boolean isNoCallListener = false;
    /**
     * True after closeAll has hidden the whole panel. closeDetail then keeps the pager hidden, and
     * the next AudioProgress event reopens it.
     */
    public boolean isShowResult = false;

    /**
     * Stores the arguments straight into fields; current is the pager index to open and page_id
     * identifies the page together with course_id.
     */
    public static BookEvaluationFragment getInstance(ArrayList<BookSentence> arrayList, int current, int course_id, int page_id) {
        BookEvaluationFragment fragment = new BookEvaluationFragment();
        fragment.arrayList = arrayList;
        fragment.firstPosition = current;
        fragment.course_id = course_id;
        fragment.pageId = page_id;
        return fragment;
    }

    //统计总用时
    private long startTime;

    /**
     * Marks the start of timing only on the first call (startTime is 0 until then). If the page
     * already has a saved result, startTime is moved back by its used_time seconds, for example 30
     * seconds becomes now minus 30000 ms.
     */
    public void startSpeech() {
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
            BookResult resultById = BookSentenceManager.getInstance().getResultById(course_id, pageId);
            if (resultById != null) {
                startTime -= resultById.used_time * 1000;
            }
        }
    }

    //每次测试完成通知提交保存数据
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onSaveEvent(BookSpeechCommit event) {
        // Reuses the stored result for this course and page, or creates one tagged with the
        // current unit, course and page ids.
        BookResult result = BookSentenceManager.getInstance().getResultById(course_id, pageId);
        if (result == null) {
            result = new BookResult();
            result.unit_id = currentUnitId;
            result.book_id = course_id;
            result.page_id = pageId;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Time since the last save, or since startSpeech. startTime is moved to now after each
        // save, so the next save only adds the newly elapsed seconds; the division by 1000 drops
        // any sub-second remainder.
        long time = currentTimeMillis - startTime;
        if (time > 0) {
            startTime = currentTimeMillis;
            //记录总用时
            result.used_time += time / 1000;
        }
        result.time = currentTimeMillis;
        JsonArray array = new JsonArray();
        int complete = 0, score = 0;
        // A sentence counts as complete only when it has a checked result and a non-empty result
        // list. Only complete sentences add to the score sum and are serialised into the
        // test_result array.
        for (BookSentence sentence : arrayList) {
            if (sentence.getResultCheck() != null && sentence.result.size() > 0) {
                complete++;
                score += sentence.score;
                array.add(JsonFactory.toJsonTree(sentence));
            }
        }
        result.complate = complete;
        // Integer average over all sentences, counting incomplete ones as zero. For example,
        // scores 90 and 70 with a third sentence unscored give 160 / 3 = 53.
        result.point = score / arrayList.size();
        result.total = arrayList.size();
        //当用户评测完成了80%之后，就提交数据
        if (result.complate * 100 / result.total > 80) {
            result.setTest_result(array.toString());
            BookSentenceManager.getInstance().insertLog(result);
            SentenceCommitManager.getInstance().commitSpeechResult();
        } else {
            BookSentenceManager.getInstance().insertLog(result);
        }
    }

    /**
     * Turns swiping of the pager on or off; the binding must still exist.
     */
    public void setScrollable(boolean scrollable) {
        binding.viewPager.setScrollable(scrollable);
    }

    /**
     * Implemented by the host activity to dismiss this panel; closeFragment calls it.
     */
    public interface EvaluationCall {
        void onClose();
    }

    /**
     * dp320 and maxPagerHeight are computed here only for an EvaluationCall host. The EventBus
     * registration is always made and is matched by the unregister call in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof EvaluationCall) {
            maxPagerHeight = getResources().getDisplayMetrics().heightPixels * 4 / 5;
            call = (EvaluationCall) getActivity();
            dp320 = DensityUtil.dip2px(getActivity(), 320);
        }
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBookEvaluationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Wires the click listeners, builds the pager and then jumps to firstPosition. This order
     * matters because setCurrentPosition does nothing while pagerAdapter is null. It then fills
     * the sentence list, restores the continuous-mode checkbox, subscribes to the audio bus and
     * shows the initial average score.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.tvPosition.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.replay.setOnClickListener(this);
        binding.closePage.setOnClickListener(this);
        binding.nextPage.setOnClickListener(this);
        binding.llClose.setOnClickListener(this);
        binding.rlScore.setOnClickListener(this);
        binding.checkBoxLianxu.setOnClickListener(this);
        // Clearing first keeps a recreated view from stacking a second page listener.
        binding.viewPager.clearOnPageChangeListeners();
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                BookEvaluationFragment.this.onPageSelected(position);
            }
        });
        initViewPagerData();
        setCurrentPosition(firstPosition);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.addItemDecoration(ItemDecorationUtils.getCommFullDivider(getActivity(), true));
        sentenceAdapter = new SentenceAdapter();
        binding.recyclerView.setAdapter(sentenceAdapter);
        sentenceAdapter.setOnItemChildClickListener(this);
        sentenceAdapter.bindData(true, arrayList);
        sentenceAdapter.setOnItemClickListener(this);
        binding.checkBoxLianxu.setChecked((boolean) SPUtil.get(IS_LIAN_XU, false));
        register();
        updateScore();
    }

    /**
     * 切换页面时更新顶部栏，并播放所选句子的音频
     */
    private void onPageSelected(int position) {
        // Any page change, manual or automatic, cancels a pending autoNext advance.
        isNext = false;
        // The last pager page is the result page, so the counter and the checkbox are hidden
        // there.
        if (position == pagerAdapter.getCount() - 1) {
            closeTopView();
        } else {
            showTopView(position);
            try {
                // Skipped while the pager is being moved to follow playback, which is already
                // playing this sentence.
                if (isNoCallListener) return;
                BookSentence sentence = arrayList.get(position);
                // Plays the sentence through its anchor, looked up by audio id and then by
                // sequence. Any lookup failure is caught below and only printed.
                BookDataManager.i.audioLoader.playByAnchor(BookDataManager.i.getCurAnchors().get(sentence.aId).get(sentence.sequence));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as the overload below but takes the index from the pager itself, for callers that do
     * not have a position at hand.
     */
    private void showTopView() {
        binding.tvPosition.setVisibility(View.VISIBLE);
        binding.checkBoxLianxu.setVisibility(View.VISIBLE);
        binding.tvPosition.setText(MessageFormat.format("{0}/{1}", binding.viewPager.getCurrentItem() + 1, arrayList.size()));
    }

    private void showTopView(int position) {
        binding.tvPosition.setVisibility(View.VISIBLE);
        binding.checkBoxLianxu.setVisibility(View.VISIBLE);
        binding.tvPosition.setText(MessageFormat.format("{0}/{1}", position + 1, arrayList.size()));
    }

    private void closeTopView() {
        binding.tvPosition.setVisibility(View.GONE);
        binding.checkBoxLianxu.setVisibility(View.GONE);
    }

    /**
     * Averages only non-negative scores but divides by the full list size, so unscored sentences
     * (score -1) count as zero. For example, 80, 90 and -1 give 170 / 3 = 56. It also refreshes
     * the result page if that fragment already exists.
     */
    public void updateScore() {
        if (binding != null && arrayList != null && arrayList.size() > 0) {
            int sum = 0;
            for (BookSentence sentence : arrayList) {
                if (sentence.score >= 0)
                    sum += sentence.score;
            }
            updateScoreText(sum / arrayList.size());
            // Returns the result fragment only if the adapter has already created it under its
            // tag; otherwise there is nothing to refresh.
            Fragment resultFragment = pagerAdapter.getExitFragment(binding.viewPager, pagerAdapter.getCount() - 1);
            if (resultFragment instanceof EvaluationResultFragment) {
                ((EvaluationResultFragment) resultFragment).updateScore();
            }
        }
    }


    public void updateScoreText(int score) {
        if (binding != null) {
            binding.tvScore.setText(String.valueOf(score));
        }
    }

    /**
     * Linear search for the index whose sentence id equals aId, skipping null entries. It returns
     * -1 when nothing matches, and the first match wins if ids repeat.
     */
    private int getSentenceByLocation(ArrayList<BookSentence> arrayList, int aId) {
        for (int index = 0; index < arrayList.size(); index++) {
            BookSentence sentence = arrayList.get(index);
            if (sentence != null && sentence.id == aId) {
                return index;
            }
        }
        return -1;
    }

    /**
     * 320dp in pixels, the height the sentence list expands to. It is set only for an
     * EvaluationCall host.
     */
    int dp320;

    /**
     * Builds a fresh adapter over the current arrayList and resets the counter to 1/N. It is rerun
     * after nextToPage and replayCurrent replace or reset the list.
     */
    private void initViewPagerData() {
        if (arrayList == null) return;
        binding.tvPosition.setText(MessageFormat.format("{0}/{1}", 1, arrayList.size()));
        pagerAdapter = new EvaluationPagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tvPosition.setVisibility(View.VISIBLE);
        binding.checkBoxLianxu.setVisibility(View.VISIBLE);
        binding.viewPager.setCurrentItem(0, false);
        // Runs the page-selected logic for page 0 directly so that the top bar and the first
        // sentence's audio are set up whether or not the pager reports a change.
        onPageSelected(0);

    }

    /**
     * One EvaluationItemFragment per sentence plus one EvaluationResultFragment at the end.
     * Fragments are stored in the child fragment manager under "android:switcher:<pager
     * id>:<position>" tags, which getExitFragment rebuilds to find them again.
     */
    private class EvaluationPagerAdapter extends FragmentPagerAdapter {
        private final FragmentManager fragmentManager;
        /**
         * Content view whose height the pager was last animated to. The comparison below keeps
         * setPrimaryItem, which runs on every layout pass, from re-measuring the same page.
         */
        private View currentVisView;
        EvaluationPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        /**
         * Resizes the pager to fit the visible page's content.
         */
        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull final Object object) {
            if (object instanceof Fragment) {
                Fragment fragment = (Fragment) object;
                if (fragment.isVisible()) {
                    View view = fragment.getView();
                    if (view != null) {
                        // For a LinearLayout root, the measured view is its first child, or that
                        // child's own first child when it is a NestedScrollView.
                        if (view instanceof LinearLayout) {
                            view = ((LinearLayout) view).getChildAt(0);
                            if (view instanceof NestedScrollView) {
                                view = ((NestedScrollView) view).getChildAt(0);
                            }
                            if (currentVisView != view) {
                                currentVisView = view;
                                currentVisView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        // The listener removes itself so the height is taken once,
                                        // after the new page's first layout.
                                        currentVisView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                        int height1 = currentVisView.getHeight();
                                        ViewParent tabBarView = currentVisView.getParent().getParent();
                                        ViewParent linearLayout = currentVisView.getParent();
                                        if (tabBarView instanceof View && linearLayout instanceof View) {
                                            // Adds the space the grandparent uses outside the
                                            // direct parent. For example, content 600, grandparent
                                            // 900 and parent 700 give 800.
                                            height1 += ((View) tabBarView).getHeight() - ((View) linearLayout).getHeight();
                                        }
                                        // Caps the result at maxPagerHeight so a tall page scrolls
                                        // instead of filling the screen.
                                        int height = height1 > maxPagerHeight ? maxPagerHeight : height1;
                                        startAnimation(height);
                                    }
                                });
                            }
                        } else {
                            if (currentVisView != view) {
                                currentVisView = view;
                                // Other roots are measured unconstrained, so the height is their
                                // full natural height.
                                currentVisView.measure(0, 0);
                                int measuredHeight = currentVisView.getMeasuredHeight();
                                startAnimation(measuredHeight);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        /**
         * Finds an existing fragment for a position by its adapter tag, or returns null if that
         * page has not been created yet.
         */
        Fragment getExitFragment(@NonNull ViewGroup container, int position) {
            String tag = makeFragmentName(container.getId(), position);
            return fragmentManager.findFragmentByTag(tag);
        }

        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        /**
         * Positions below the sentence count are item pages; the single extra position is the
         * result page.
         */
        @Override
        public Fragment getItem(int position) {
            if (position < arrayList.size())
                return EvaluationItemFragment.getInstance();
            return new EvaluationResultFragment();
        }

        /**
         * Fragments are reused by tag, so after arrayList changes size a cached fragment can have
         * the wrong type for its position. It is removed with commitNow and recreated. Each item
         * page is then given its current sentence, so reused fragments show the new list.
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Object instance = super.instantiateItem(container, position);
            if (position == arrayList.size()) {
                if (!(instance instanceof EvaluationResultFragment)) {
                    fragmentManager.beginTransaction().remove((Fragment) instance).commitNow();
                    return super.instantiateItem(container, position);
                }
            } else {
                if (!(instance instanceof EvaluationItemFragment)) {
                    fragmentManager.beginTransaction().remove((Fragment) instance).commitNow();
                    instance = super.instantiateItem(container, position);
                }
                if (instance instanceof EvaluationItemFragment && (position >= 0 && position < arrayList.size())) {
                    ((EvaluationItemFragment) instance).update(arrayList.get(position));
                }
            }
            return instance;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
        }

        /**
         * One more than the sentence count because of the result page; 0 when there is no list.
         */
        @Override
        public int getCount() {
            if (arrayList == null) return 0;
            return arrayList.size() + 1;
        }
    }

    /**
     * Listens for player state broadcasts only while resumed; onPause removes the receiver.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            musicplaybroadcast = new MusicPlayBroadcast();
            IntentFilter intentFilter = new IntentFilter("com.evbedor.baby.media.voice.broadcast");
            getActivity().registerReceiver(musicplaybroadcast, intentFilter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so the
        // failure is caught and only printed.
        try {
            if (getActivity() != null) {
                getActivity().unregisterReceiver(musicplaybroadcast);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * play_word stops the previous row's animation and plays this sentence's anchor audio. The new
     * icon starts animating only when the player reports state 2 for audio id 10. play_record
     * plays or pauses this sentence's recording on the independent player.
     */
    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View child, int position) {
        BookSentence sentence = sentenceAdapter.getItem(position);
        int id = child.getId();
        if (id == R.id.play_word) {
            // 播放点读数据
            if (currentPlaySentence != null) {
                ((AnimationDrawable) currentPlaySentence.getDrawable()).stop();
            }
            currentPlaySentence = holder.obtainView(R.id.play_word);
            BookDataManager.i.audioLoader.playByAnchor(BookDataManager.i.getCurAnchors().get(sentence.aId).get(sentence.sequence));
        } else if (id == R.id.play_record) {
            // 播放录音
            if (sentenceAdapter.getItem(position).result != null) {
                ImageView cur = holder.obtainView(R.id.play_record);
                // A second tap on the row that is already playing pauses player 1, and resets the
                // icon as a pause (state 3, audio 20), which also clears currentPlayRecord.
                if (currentPlayRecord == cur) {
                    BaseApplication.getInstance().player.getMediaPlayer(1).pause();
                    onMusicPlayReceive(3, 20);
                    return;
                }
                if (currentPlayRecord != null) {
                    currentPlayRecord.setImageResource(R.drawable.svg_record_play);
                }
                currentPlayRecord = cur;
                // Id 20 marks this as a recording, so the later broadcast's cur_indie_play_id
                // routes the state change to currentPlayRecord.
                BaseApplication.getInstance().player.playByUriIndie(getSentenceRecordPath(sentence), 20);
            }
        }
    }

    /**
     * Path of a sentence's recording: the sentence evaluation directory, then the current user id,
     * then the sentence id with ".mp3".
     */
    public String getSentenceRecordPath(BookSentence audioParagraph) {
        return FilePathManager.getInstance().getSentenceEvalPath() + File.separator + RetrofitMethods.getInstance().userId + File.separator + audioParagraph.id + ".mp3";
    }

    /**
     * 设置到出现的位置
     */
    public void setCurrentPosition(int current) {
        firstPosition = current;
        // Accepts any index from 0 up to and including the result page; -1 or an index past the
        // count only updates firstPosition.
        if (current != -1 && pagerAdapter != null && current < pagerAdapter.getCount() && binding != null) {
            binding.viewPager.setCurrentItem(firstPosition, false);
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // 设置选中的position
        sentenceAdapter.setCurrentPosition(position);
    }

    // 播放状态：2 播放中，3 暂停，6 停止；音频：10 原句，20 录音
    public void onMusicPlayReceive(int onStatsChange, int onAudioId) {
        if (onAudioId == 10) {
            if (currentPlaySentence != null) {
                if (onStatsChange == 2) {
                    ((AnimationDrawable) currentPlaySentence.getDrawable()).start();
                } else if (onStatsChange == 3 || onStatsChange == 6) {
                    ((AnimationDrawable) currentPlaySentence.getDrawable()).stop();
                }
            }
        } else if (onAudioId == 20) {
            if (currentPlayRecord != null) {
                if (onStatsChange == 2) {
                    currentPlayRecord.setImageResource(R.drawable.svg_record_pause);
                } else if (onStatsChange == 3 || onStatsChange == 6) {
                    currentPlayRecord.setImageResource(R.drawable.svg_record_play);
                    // Clearing it means the next tap on any record icon starts playback rather
                    // than pausing.
                    currentPlayRecord = null;
                }
            }
        }
    }

    /**
     * Handles state broadcasts from the media player: a network tip for -2, an audio problem tip
     * for 0, and "Loading..." for 1. States 2, 3 and 6 are sent to the current item page and then
     * to this fragment.
     */
    private class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.evbedor.baby.media.voice.broadcast".equals(intent.getAction())) {
                int code = intent.getIntExtra("PLAY_STATE_NAME", -1);
                // Missing extras default to -1 for the state, which matches no branch, and to 10
                // (original sentence) for the audio id.
                int onAudioId = intent.getIntExtra("cur_indie_play_id", 10);
                if (code == -2) {
                    ToastUtils.showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                } else if (code == 0) {
                    ToastUtils.showTips(R.drawable.tips_cry, "音频出了点小问题\n请重试或跳过");
                } else if (code == 2 || code == 3 || code == 6) {
                    Fragment fragment = pagerAdapter.getExitFragment(binding.viewPager, binding.viewPager.getCurrentItem());
                    if (fragment instanceof EvaluationItemFragment) {
                        ((EvaluationItemFragment) fragment).onMusicPlayReceive(code, onAudioId);
                    }
                    BookEvaluationFragment.this.onMusicPlayReceive(code, onAudioId);
                } else if (code == 1) {
                    BookEvaluationFragment.this.showToast("Loading...");
                }
            }
        }
    }

    //连续模式下延时切换到下一句
    public void autoNext() {
        // Does nothing unless continuous mode is checked and the pager is not already on the
        // result page.
        if (binding.checkBoxLianxu.isChecked()) {
            if (binding.viewPager.getCurrentItem() != pagerAdapter.getCount() - 1) {
                if (handler == null) handler = new Handler();
                isNext = true;
                handler.postDelayed(() -> {
                    // The runnable checks isNext and binding, so a page change during the
                    // one-second delay or a destroyed view cancels the advance.
                    if (isNext && binding != null) {
                        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
                    }
                }, 1000);
            }
        }
    }

    /**
     * The bus subscription touches binding, so it is dropped before binding is cleared.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unRegister();
        binding = null;
    }

    /**
     * Submits any stored speech results one last time when the fragment goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegister();
        EventBus.getDefault().unregister(this);
        SentenceCommitManager.getInstance().commitSpeechResult();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close || id == R.id.ll_close) {
            // 弹出退出跟读的确认框
            showCloseDialog();
        } else if (id == R.id.rl_score) {
            showDetail();
        } else if (id == R.id.replay) {
            if (getActivity() != null) {
                new AlertDialog(getActivity()).builder()
                        .setTitle("温馨提示")
                        .setMsg("将删除本页所有记录")
                        .setPositiveButton("", (v1) -> replayCurrent())
                        .setNegativeButton("", null)
                        .show();
            }
        } else if (id == R.id.close_page) {
            closeDetail();
        } else if (id == R.id.checkBox_lianxu) {
            if (binding.checkBoxLianxu.isChecked()) {
                showToast("录音后自动切换下一句");
            } else {
                showToast("录音后手动切换下一句");
            }
            SPUtil.put(IS_LIAN_XU, binding.checkBoxLianxu.isChecked());
        } else if (id == R.id.next_page) {
            // 先判断会员，如果不是就弹出开通会员的对话框
            BookActivity bookActivity = AppManager.getActivity(BookActivity.class);
            // Counts as bought only if the activity marks the book bought and the book has a
            // positive price.
            boolean buy = bookActivity != null && bookActivity.isBuy && bookActivity.courseBook.price > 0;
            // Parsed as (bookCanDiandu on an existing activity) or membership level 1 or bought.
            // Any one of them allows moving to the next page; otherwise the membership dialog is
            // shown.
            if (bookActivity != null && bookActivity.bookCanDiandu || MembershipManager.getInstance().isMembership(1) || buy) {
                // 可点读会员、vip用户跳转下一页的逻辑
                nextToPage();
            } else {
                // 不是会员就弹出对话框
                if (getActivity() != null) {
                    new PayVipDialog(getActivity())
                            .setTitle(getString(R.string.ponit_read_vip_title))
                            .setContent(getString(R.string.point_read_vip_content))
                            .setPositiveButton(v1 -> VipHomeActivity.launch(getActivity()))
                            .show();
                }
            }
        }
    }

    /**
     * Does nothing when there is no next page. Otherwise it sets pageId at once, tells the content
     * pager to advance, and builds the new sentence list on an io thread.
     */
    private void nextToPage() {
        int index = BookDataManager.i.getCurPageIndex();
        Book.Page page = BookDataManager.i.getPageByIndex(index + 1);
        if (page != null) {
            pageId = page.id;
            //通知上下页切换
            RxStation.bus("book_order").send("vp_content:setCurrentItem:next");
            Observable.just(page.contents).map(contents -> {
                ArrayList<BookSentence> sentences = new ArrayList<>();
                for (AudioParagraph content : contents) {
                    // Reuses the saved sentence for this paragraph id, with its stored result, but
                    // takes the audio id from the current paragraph. New paragraphs are converted
                    // fresh.
                    BookSentence sentence = BookSentenceManager.getInstance().getSentence(content.id);
                    if (sentence == null) {
                        sentence = BookSentence.fromParagraph(content);
                    } else {
                        sentence.aId = content.audioId;
                    }
                    sentences.add(sentence);
                }
                return sentences;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<ArrayList<BookSentence>>() {
                @Override
                public void onNext(ArrayList<BookSentence> sentences) {
                    // A page with sentences replaces arrayList, resets both adapters, leaves any
                    // detail view and rebuilds the pager. An empty page shows a tip and closes the
                    // panel.
                    if (sentences != null && !sentences.isEmpty()) {
                        currentUnitId = BookDataManager.i.getCurPage().unit_id;
                        arrayList = sentences;
                        pagerAdapter.notifyDataSetChanged();
                        sentenceAdapter.bindData(true, arrayList);

                        closeDetail();
                        initViewPagerData();

                    } else {
                        showToast("本页暂无评测内容");
                        closeFragment();
                    }

                }

                @Override
                public void onError(Throwable e) {
                }
            });
        }
    }

    // 展示关闭跟读页面的弹窗
    private void showCloseDialog() {
        if (getActivity() == null) return;
        new AlertDialog(getActivity()).builder()
                .setTitle("温馨提示")
                .setMsg("您确定要退出跟读吗？")
                .setNegativeButton("继续跟读", null)
                .setPositiveButton("退出跟读", (v) -> closeFragment())
                .show();
    }

    /**
     * Asks the host to close the panel and stops listening to the audio bus.
     */
    private void closeFragment() {
        call.onClose();
        unRegister();
    }

    /**
     * Returns early while a live subscription exists, so repeated calls never subscribe twice.
     * Events are handled on the main thread.
     */
    public void register() {
        if (subscribe != null && !subscribe.isUnsubscribed()) return;
        subscribe = RxStation.bus("dian_du_audio").observeOn(AndroidSchedulers.mainThread()).subscribe(new RxStation.BuSubscriber<Object>() {
            @Override
            public void onReceive(Object event) {
                // Player state from the bus always concerns the original sentence (audio id 10):
                // PLAYING maps to state 2 and PAUSE maps to state 3.
                if (event instanceof MPS) {
                    MPS mps = (MPS) event;
                    if (mps.equals(MPS.PLAYING)) {
                        Fragment fragment = pagerAdapter.getExitFragment(binding.viewPager, binding.viewPager.getCurrentItem());
                        if (fragment instanceof EvaluationItemFragment) {
                            ((EvaluationItemFragment) fragment).onMusicPlayReceive(2, 10);
                        }
                        onMusicPlayReceive(2, 10);
                    } else if (mps.equals(MPS.PAUSE)) {
                        Fragment fragment = pagerAdapter.getExitFragment(binding.viewPager, binding.viewPager.getCurrentItem());
                        if (fragment instanceof EvaluationItemFragment) {
                            ((EvaluationItemFragment) fragment).onMusicPlayReceive(3, 10);
                        }
                        onMusicPlayReceive(3, 10);
                    }
                } else if (event instanceof AudioProgress) {
                    // Progress is ignored while the view is gone or while the sentence list is
                    // open.
                    if (binding == null || binding.recyclerView.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    // The panel hidden by closeAll is brought back on the next progress event.
                    if (binding.viewPager.getVisibility() == View.GONE && isShowResult) {
                        isShowResult = false;
                        closeDetail();
                    }
                    if (binding.viewPager.getVisibility() != View.GONE) {
                        AudioProgress progress = (AudioProgress) event;
                        // Only progress that starts a new paragraph moves the pager, to the
                        // sentence whose id equals the anchor id.
                        if (progress.isUpdateParaByStart) {
                            int current = getSentenceByLocation(arrayList, progress.anchor.id);
                            if (current != -1) {
                                // The flag stays set only during the programmatic setCurrentItem,
                                // so onPageSelected skips replaying audio that is already playing.
                                isNoCallListener = true;
                                if (binding.viewPager.getCurrentItem() != current)
                                    binding.viewPager.setCurrentItem(current, false);
                                isNoCallListener = false;
                                Fragment fragment = pagerAdapter.getExitFragment(binding.viewPager, current);
                                if (fragment instanceof EvaluationItemFragment) {
                                    ((EvaluationItemFragment) fragment).onMusicPlayReceive(2, 10);
                                }
                            }
                        }
                    }
                } else if (event instanceof String) {
                    // This bus message hides the whole panel through closeAll.
                    if ("anchorImageView:onAnchorNotClick".equals(event)) {
                        closeAll();
                    }
                }
            }
        });
    }

    /**
     * Nulls the field after unsubscribing so register can subscribe again.
     */
    private void unRegister() {
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
            subscribe = null;
        }
    }

    // 清除本页所有评测记录并重新开始
    private void replayCurrent() {
        // The early return guarantees at least one id below, so deleting the trailing comma always
        // has a character to remove.
        if (arrayList == null || arrayList.size() == 0) {
            return;
        }
        Observable.unsafeCreate(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                StringBuilder stringBuilder = new StringBuilder();
                // Runs on a computation thread. Each sentence goes back to unscored (-1) with no
                // result, and its recording file is deleted.
                for (BookSentence sentence : arrayList) {
                    sentence.score = -1;
                    if (sentence.result != null) {
                        sentence.result.clear();
                    }
                    sentence.result = null;
                    stringBuilder.append(sentence.id).append(",");
                    FileUtils.deleteFile(getSentenceRecordPath(sentence));
                }
                // Drops the trailing comma. For example, ids 12, 15 and 18 become "12,15,18" for
                // clearSentenceByIds.
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                // Restarts the timer, since the stored result with its used_time is deleted on the
                // next line.
                startTime = System.currentTimeMillis();
                BookSentenceManager.getInstance().clearSentenceByIds(stringBuilder.toString());
                BookSentenceManager.getInstance().clearResultById(course_id, pageId);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Object>() {
            @Override
            public void onCompleted() {
                // Back on the main thread, both adapters and the pager are rebuilt from the reset
                // list. isShowResult is cleared before closeDetail so the pager becomes visible
                // again.
                pagerAdapter.notifyDataSetChanged();
                sentenceAdapter.bindData(true, arrayList);

                isShowResult = false;
                closeDetail();

                updateScoreText(0);
                initViewPagerData();
                try {
                    if (getActivity() instanceof BookActivity) {
                        ((BookActivity) getActivity()).clearAllScore();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //刷新页面
                RxStation.bus("book_order").send("anchorImageView:postInvalidate");
            }
        });

    }

    /**
     * Key 0 grows the sentence list from the current height of the score layout (after closeAll)
     * or of the pager up to dp320. Any other key shrinks it to 0. The animation lasts 300 ms.
     */
    private void recycleViewShow(int key) {
        ValueAnimator animator;
        if (key == 0) {
            if (isShowResult) {
                animator = ValueAnimator.ofInt(binding.scoreLayout.getHeight(), dp320);
            } else {
                animator = ValueAnimator.ofInt(binding.viewPager.getHeight(), dp320);
            }
        } else
            animator = ValueAnimator.ofInt(binding.recyclerView.getHeight(), 0);
        animator.addUpdateListener(animation -> {
            binding.recyclerView.getLayoutParams().height = (int) animation.getAnimatedValue();
            binding.recyclerView.requestLayout();
        });
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Animates the pager's layout height from its current value to the target over 200 ms, and
     * skips the animation when they already match.
     */
    private void startAnimation(int height) {
        if (binding == null) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.viewPager.getLayoutParams();
        if (layoutParams.height != height) {
            ValueAnimator animator = ValueAnimator.ofInt(layoutParams.height, height);
            animator.addUpdateListener(animation -> {
                // The view can be destroyed while the animation runs, so each frame checks binding
                // first.
                if (binding == null) {
                    return;
                }
                int value = (int) animation.getAnimatedValue();
                if (value != binding.viewPager.getLayoutParams().height) {
                    binding.viewPager.getLayoutParams().height = value;
                    binding.viewPager.requestLayout();
                }
            });
            animator.setDuration(200);
            animator.start();
        }
    }

    /**
     * Hides every part of the panel and sets isShowResult, so closeDetail keeps it hidden until an
     * AudioProgress event reopens it.
     */
    public void closeAll() {
        isShowResult = true;
        binding.topLayout.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.bottomLayout.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.GONE);
    }

    /**
     * Swaps the pager for the sentence list and bottom bar, refreshing the rows first so new
     * scores show. The list expands with recycleViewShow(0).
     */
    public void showDetail() {
        sentenceAdapter.notifyDataSetChanged();
        binding.topLayout.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        recycleViewShow(0);
        binding.bottomLayout.setVisibility(View.VISIBLE);
        binding.viewPager.setVisibility(View.GONE);
        closeTopView();
    }

    /**
     * Hides the list and bottom bar. The pager and top bar come back only when isShowResult is
     * false, and the counter is shown only while the pager is not on the result page.
     */
    public void closeDetail() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.bottomLayout.setVisibility(View.GONE);
        if (!isShowResult) {
            binding.topLayout.setVisibility(View.VISIBLE);
            binding.viewPager.setVisibility(View.VISIBLE);
            if (binding.viewPager.getCurrentItem() < pagerAdapter.getCount() - 1) {
                showTopView();
            }
        } else {
            binding.topLayout.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.GONE);
        }
    }

}
