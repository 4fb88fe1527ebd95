/*
 * Runs a per-page read-along dialog for a picture book: a pager shows one slot per sentence plus a
 * final result slot, and a detail list plays the reference audio or the user's recording. One
 * shared list, arrayList, feeds the pager adapter, the list adapter, the progress text and the
 * saved results, and it is refilled in place when the page changes. Playback states arrive by
 * system broadcast (onResume to onPause) and by an Rx bus (onCreateView to onDestroyView), and
 * both end in onMusicPlayReceive, which swaps icons. SpeechCommit events log scores, and any
 * dismissal submits pending results.
 */
package com.evbedor.baby.ui.picturebook.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.jcodeing.kmedia.IMediaPlayer;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.ui.book.BookViewPager;
import com.evbedor.baby.ui.book.MPS;
import com.evbedor.baby.ui.book.ReadMode;
import com.evbedor.baby.ui.picturebook.PAudioLoader;
import com.evbedor.baby.ui.picturebook.PBookActivity;
import com.evbedor.baby.ui.picturebook.PBookDataManager;
import com.evbedor.baby.ui.picturebook.adapter.SentenceAdapter;
import com.evbedor.baby.ui.picturebook.entity.PBook;
import com.evbedor.baby.ui.picturebook.fragment.SpeechItemFragment;
import com.evbedor.baby.ui.picturebook.fragment.SpeechResultFragment;
import com.evbedor.baby.ui.picturebook.msg.SpeechCommit;
import com.evbedor.baby.ui.picturebook.sentence.PBookResult;
import com.evbedor.baby.ui.picturebook.sentence.PBookSentence;
import com.evbedor.baby.ui.picturebook.sentence.PBookSentenceManager;
import com.evbedor.baby.ui.picturebook.sentence.SentenceCommitManager;
import com.evbedor.baby.utils.FileUtils;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.lib.utils.DensityUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Set;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Hosts the pager, the sentence list and the navigation arrows, and implements the adapter
 * callbacks so that button taps on list rows come back to onItemChildClick.
 */
public class SpeechDialog extends DialogFragment implements BaseRecyclerAdapter.OnItemChildClickListener, BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Views are bound by ButterKnife in onCreateView and stay null before that call, which is why
     * updateFinishPosition checks mFinishPosition first.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.view_pager)
    BookViewPager mViewPager;
    @BindView(R.id.prev_pager)
    AppCompatImageView mPrevPager;
    @BindView(R.id.next_pager)
    AppCompatImageView mNextPager;
    @BindView(R.id.tv_position)
    TextView mTvPosition;
    @BindView(R.id.finish_position)
    TextView mFinishPosition;
    @BindView(R.id.close_detail)
    TextView mCloseDetail;

    /**
     * Sentences of the current page, shared by reference with both adapters. getNextPageSentence
     * clears and refills this same list, so every holder sees the new page. It stays null only
     * when the fragment has no arguments.
     */
    public ArrayList<PBookSentence> arrayList;

    private EvaluationPagerAdapter pagerAdapter;

    private int catId;
    private int bookId;
    /**
     * Page index written into saved results; getNextPageSentence replaces it when moving to the
     * next page.
     */
    public int pageId;
    protected View rootView;
    private SentenceAdapter sentenceAdapter;
    /**
     * Start of the timing span counted into used_time. It is zero until startSpeech first runs,
     * and onSaveEvent moves it forward each time it adds a span.
     */
    private long startTime;
    /**
     * Subscription to the reading-audio bus, released in onDestroyView.
     */
    private Subscription audioSubscribe;
    /**
     * A new receiver is created on each onResume and unregistered in onPause.
     */
    private MusicPlayBroadcast musicplaybroadcast;
    /**
     * Content view last used to size the pager. A different view triggers a new height, and null
     * before the first sizing lets setPrimaryItem request sizing for slot 0.
     */
    private View currentVisView;
    ImageView currentPlaySentence = null; // 正在播放的句子的按钮
    ImageView currentPlayRecord = null; // 正在播放的录音的按钮


    /**
     * Pixel height cap for the pager when its page is a ScrollView, converted from 200 dp in
     * onCreate.
     */
    int dp300;

    /**
     * Packs the sentences and ids into arguments so they survive recreation, and initialises the
     * oral evaluation engine before the dialog is shown.
     */
    public static SpeechDialog getInstance(ArrayList<PBookSentence> arrayList, int catid, int bookId, int curPageID) {
        SpeechDialog evaluationDialog = new SpeechDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("catId", catid);
        bundle.putInt("bookId", bookId);
        bundle.putInt("pageId", curPageID);
        bundle.putParcelableArrayList("sentences", arrayList);
        evaluationDialog.setArguments(bundle);

        OralManager.getInstance().initKEngine(BaseApplication.getInstance());
        return evaluationDialog;
    }

    /**
     * The window is resized only in landscape (width greater than height), to three quarters of
     * the screen width with content height. For example, a 1920x1080 display gives a 1440 px wide
     * dialog. In portrait the theme's size stays.
     */
    @Override
    public void onStart() {
        super.onStart();
        LogUtil.e("onStart");

        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null && dm.widthPixels > dm.heightPixels) {
                dialogWindow.setLayout((int) (dm.widthPixels * 0.75), WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }


    /**
     * Returns the subclass that routes outside touches and back presses through the confirmation
     * prompt.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new MyDialog(getActivity(), getTheme());
    }

    /**
     * Reads the arguments and registers for EventBus. With no arguments it returns early, without
     * registering and with arrayList left null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dp300 = DensityUtil.dip2px(getContext(), 200F);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        arrayList = bundle.getParcelableArrayList("sentences");
        catId = bundle.getInt("catId");
        bookId = bundle.getInt("bookId");
        pageId = bundle.getInt("pageId");

        // Paired with the unregister in onDestroy, so SpeechCommit events are received for the
        // whole fragment lifetime, even while the view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Every plain dismiss, the close button included, asks for confirmation first.
     */
    @Override
    public void dismiss() {
        dismiss(true);
    }

    /**
     * With prompt true, shows a confirm dialog whose positive button calls back here with false.
     * With false, restores page-reading mode, pauses the activity's sentence audio and really
     * dismisses. getActivity() must be a PBookActivity.
     */
    public void dismiss(boolean prompt) {
        if (prompt) {
            new AlertDialog(getActivity()).builder().setHorizontalWidth().setTitle("温馨提示")
                    .setMsg("确定退出跟读吗？")
                    .setNegativeButton("继续跟读", null)
                    .setPositiveButton("退出跟读",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dismiss(false);
                                }
                            }).show();
        } else {
            // Reset before dismissing so the activity goes back to reading page by page.
            PBookDataManager.instance.readMode = ReadMode.LIAN_DU_PAGE;
            ((PBookActivity) getActivity()).audioLoader.pause();
            super.dismiss();
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        LogUtil.e("onCancel");
    }

    /**
     * Runs on every dismissal path, so collected results are submitted even when the window closes
     * without the confirm prompt.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        LogUtil.e("onDismiss");

        SentenceCommitManager.getInstance().commitSpeechResult();
    }

    /**
     * Builds or updates the log row for this book page. It reuses the stored result if one exists
     * and otherwise creates one with the category, book and page ids. POSTING mode runs it on the
     * thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onSaveEvent(SpeechCommit speechResult) {
        PBookResult pBookResult = PBookSentenceManager.getInstance().getResultById(bookId, pageId);
        if (pBookResult == null) {
            pBookResult = new PBookResult();
            pBookResult.cate_id = catId;
            pBookResult.book_id = bookId;
            pBookResult.page_id = pageId;
        }

        // Adds the whole seconds elapsed since startTime to used_time, then moves startTime
        // forward so the same span is never counted twice. For example, startTime 10000 ms and now
        // 25500 ms adds 15 s.
        long time = System.currentTimeMillis();
        long duration = time - startTime;
        if (duration > 0) {
            startTime = time;
            pBookResult.used_time += duration / 1000;
        }
        pBookResult.time = time;

        // A sentence counts as finished only if its checked result is non-null and holds at least
        // one entry. Finished scores are summed, and those sentences are serialised to JSON.
        JsonArray resultArray = new JsonArray();
        int complate = 0;
        int totalScore = 0;
        for (PBookSentence sentence : arrayList) {
            if (sentence.getResultCheck() != null) {
                if (sentence.result.size() > 0) {
                    complate++;
                    totalScore += sentence.score;
                    resultArray.add(JsonFactory.toJsonTree(sentence));
                }
            }
        }

        pBookResult.complate = complate;
        pBookResult.total = arrayList.size();
        // point is the integer average over all sentences, with unfinished ones counting as zero.
        // For example, scores 80 and 90 on a four-sentence page give 170 / 4 = 42.
        pBookResult.point = totalScore / pBookResult.total;

        // Percentage finished, truncated. The detailed JSON is stored only above 80, so 4 of 5
        // sentences (80) is not enough, but 5 of 5 is.
        int process = pBookResult.complate * 100 / pBookResult.total;
        if (process > 80) {
            pBookResult.setTest_result(resultArray.toString());
        }

        // The row is written on every event, whatever the percentage.
        PBookSentenceManager.getInstance().insertLog(pBookResult);
    }

    /**
     * Inflates the layout and drops the title bar. It then binds the views and builds the pager
     * and the list before subscribing to audio events.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_book_speech, container, false);

        // requestFeature throws once content has been set, so the call is guarded and a failure is
        // only logged.
        try {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Binding must come before initView, which reads every bound view.
        ButterKnife.bind(this, rootView);

        initView();

        initAudio();

        return rootView;
    }

    /**
     * Sets up the pager, the progress text and the page listener. It applies slot 0 directly
     * because the listener fires only on changes, then wires the sentence list to this fragment's
     * click handlers.
     */
    private void initView() {
        initViewPagerData();

        updateFinishPosition();

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                SpeechDialog.this.onPageSelected(position);
            }
        });
        onPageSelected(0);

        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommFullDivider(getActivity(), true));
        sentenceAdapter = new SentenceAdapter();
        mRecyclerView.setAdapter(sentenceAdapter);

        sentenceAdapter.setOnItemChildClickListener(this);
        sentenceAdapter.bindData(true, arrayList);

        sentenceAdapter.setOnItemClickListener(this);
    }

    /**
     * Creates a fresh adapter on each call, so a replaced sentence list gets new slots. A null
     * list leaves the pager without an adapter.
     */
    private void initViewPagerData() {
        if (arrayList == null)
            return;

        pagerAdapter = new EvaluationPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
    }

    /**
     * A slot index equal to the sentence count is the result slot, where the n/m counter is
     * hidden. Otherwise the counter shows the 1-based position; for example, slot 2 of 5 sentences
     * reads 3/5. The arrows and the height are updated next, and the height update also starts the
     * sentence's audio.
     */
    private void onPageSelected(int position) {
        if (position >= arrayList.size()) {
            mTvPosition.setVisibility(View.GONE);
        } else {
            mTvPosition.setVisibility(View.VISIBLE);
            mTvPosition.setText(MessageFormat.format("{0}/{1}", position + 1, arrayList.size()));
        }

        updateShowButton(position);
        updateHeight(position);
    }

    /**
     * Besides sizing the pager, it first pauses the indie player with index 1 and resets the
     * record icon. It then plays the selected sentence through the activity's loader, or pauses
     * the loader on the result slot. Failures there are only logged, so sizing still runs.
     */
    private void updateHeight(int position) {
        try {
            BaseApplication application = BaseApplication.getInstance();
            IMediaPlayer musicService = application.player.getMediaPlayer(1);
            if (musicService != null) {
                musicService.pause();
                onMusicPlayReceive(3, 20);
            }
            // 播放句子
            PAudioLoader pAudioLoader = ((PBookActivity) getActivity()).audioLoader;
            if (position >= arrayList.size()) {
                pAudioLoader.pause();
            } else {
                PBookSentence audioParagraph = arrayList.get(position);
                pAudioLoader.playByIds((int) audioParagraph.contentID, audioParagraph.aId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Looks up the slot's fragment by the pager's tag. Sizing is skipped while that fragment
        // is not added or not visible, and setPrimaryItem then retries slot 0 later.
        Fragment itemFragment = pagerAdapter.getExitFragment(mViewPager, position);
        if (itemFragment != null && itemFragment.isVisible()) {
            View visView = itemFragment.getView();
            if (visView != null) {
                // A ScrollView page's real height is its child's, known only after layout, so a
                // one-shot global layout listener reads it and caps it at dp300. For example, 900
                // px of content with dp300 at 600 px gives a 600 px pager.
                if (visView instanceof ScrollView) {
                    visView = ((ScrollView) visView).getChildAt(0);
                    if (currentVisView != visView) {
                        currentVisView = visView;
                        currentVisView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Removed first so the listener runs only once for each content
                                // view.
                                currentVisView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                int visHeight = currentVisView.getHeight();

                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
                                if (layoutParams.height == visHeight)
                                    return;

                                // 最高是选定的高度
                                if (visHeight > dp300) {
                                    visHeight = dp300;
                                }

                                mViewPager.getLayoutParams().height = visHeight;
                                mViewPager.requestLayout();
                            }
                        });
                    }
                } else {
                    // Other views are measured right away with unspecified specs, and the pager
                    // takes that height without the cap.
                    if (currentVisView != visView) {

                        currentVisView = visView;
                        visView.measure(0, 0);
                        // 获取改变后view的高度
                        int visHeight = currentVisView.getMeasuredHeight();

                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
                        if (layoutParams.height == visHeight)
                            return;
                        mViewPager.getLayoutParams().height = visHeight;
                        mViewPager.requestLayout();
                    }
                }
            }
        }
    }

    /**
     * The first slot shows only the next arrow, the last slot (the result slot) shows only the
     * previous arrow, and middle slots show both. With a single slot, position 0 is matched first,
     * so the next arrow still shows.
     */
    public void updateShowButton(int position) {
        if (position == 0) {            // 显示下一页按钮
            mNextPager.setVisibility(View.VISIBLE);
            mPrevPager.setVisibility(View.GONE);
        } else if (position >= pagerAdapter.getCount() - 1) {           // 显示上一页按钮
            mPrevPager.setVisibility(View.VISIBLE);
            mNextPager.setVisibility(View.GONE);
        } else {
            mPrevPager.setVisibility(View.VISIBLE);
            mNextPager.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The arrow buttons move one slot at a time, and ViewPager clamps an index that falls outside
     * the slots.
     */
    @OnClick({R.id.close, R.id.close_detail, R.id.next_pager, R.id.prev_pager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close: {
                dismiss();
                break;
            }

            case R.id.prev_pager: {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                break;
            }

            case R.id.next_pager: {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                break;
            }

            case R.id.close_detail: {
                closeDetail();
                break;
            }

            case R.id.replay: {
                // Asks for confirmation before wiping every result on this page, then runs
                // replayCurrent.
                new AlertDialog(getActivity()).builder().setHorizontalWidth().setTitle("温馨提示")
                        .setMsg("将删除本页所有记录")
                        .setPositiveButton("",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        replayCurrent();
                                    }
                                }).setNegativeButton("", null).show();
                break;
            }

            // Moves the activity to the next page and reloads sentences only when such a page
            // exists; otherwise cutNextPage has already closed the dialog.
            case R.id.next_page: {
                // 切换页面
                boolean isHaversion = cutNextPage();
                if (isHaversion)
                    getNextPageSentence();
            }
        }
    }

    /**
     * For each sentence: sets the score to -1, drops the result list and deletes the recording
     * file. It then clears the stored rows for the comma-joined ids; for example, ids 12 and 15
     * give "12,15". This work runs on the computation scheduler, and the UI is rebuilt on the main
     * thread.
     */
    private void replayCurrent() {
        // The empty check matters because deleteCharAt on an empty builder would throw.
        if (arrayList != null && arrayList.size() != 0) {

            Observable.create(new Observable.OnSubscribe<Object>() {
                @Override
                public void call(Subscriber<? super Object> subscriber) {
                    StringBuilder sb = new StringBuilder();
                    for (PBookSentence sentence : arrayList) {
                        sentence.score = -1;
                        if (sentence.result != null) {
                            sentence.result.clear();
                        }
                        sentence.result = null;

                        sb.append(sentence.contentID);
                        sb.append(",");

                        String recordPath = getSentenceRecordPath(sentence);
                        FileUtils.deleteFile(recordPath);
                    }
                    // Strips the trailing comma left by the loop.
                    sb.deleteCharAt(sb.length() - 1);
                    PBookSentenceManager.getInstance().clearSentenceByIds(sb.toString());
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Object>() {
                // Once the data is reset, this rebuilds the pager from scratch and returns to the
                // first slot. It then asks the activity's anchor view to redraw, only logging a
                // failure.
                @Override
                public void onCompleted() {
                    pagerAdapter.notifyDataSetChanged();
                    sentenceAdapter.bindData(true, arrayList);

                    closeDetail();

                    initViewPagerData();
                    updateFinishPosition();
                    onPageSelected(0);

                    try {
                        PBookActivity activity = (PBookActivity) getActivity();
                        activity.anchorImageView.postInvalidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * The recording path is the evaluation folder, then the user id, then the sentence's content
     * id with .mp3. replayCurrent deletes this file and play_record plays it.
     */
    public String getSentenceRecordPath(PBookSentence audioParagraph) {
        String parentPath = FilePathManager.getInstance().getPSentenceEvalPath() + File.separator;
        parentPath += RetrofitMethods.getInstance().userId + File.separator;
        return parentPath + audioParagraph.contentID + ".mp3";
    }

    /**
     * Locks swiping and hides both arrows. exitSpeech unlocks swiping and recomputes the arrows
     * for the current slot.
     */
    public void startSpeech() {
        mViewPager.setScrollable(false);
        mPrevPager.setVisibility(View.GONE);
        mNextPager.setVisibility(View.GONE);
        // startTime is set only once per dialog. The stored used_time is not folded in here, as
        // onSaveEvent adds each span to it.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
    }

    public void exitSpeech() {
        mViewPager.setScrollable(true);
        updateShowButton(mViewPager.getCurrentItem());

    }

    /**
     * Swaps the pager for the full sentence list, refreshing the list first so scores made since
     * binding appear. closeDetail reverses each visibility.
     */
    public void showDetail() {
        sentenceAdapter.notifyDataSetChanged();

        mRecyclerView.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.GONE);
        mPrevPager.setVisibility(View.GONE);
        mNextPager.setVisibility(View.GONE);
        mCloseDetail.setVisibility(View.VISIBLE);
        mFinishPosition.setVisibility(View.GONE);
    }

    public void closeDetail() {
        mRecyclerView.setVisibility(View.GONE);
        mViewPager.setVisibility(View.VISIBLE);
        updateShowButton(mViewPager.getCurrentItem());
        mCloseDetail.setVisibility(View.GONE);
        mFinishPosition.setVisibility(View.VISIBLE);
    }

    /**
     * Counts finished sentences by the same rule as onSaveEvent and shows count/total with the
     * count in red through HTML; for example, 3 of 5 shows a red 3 followed by /5. It also
     * refreshes the result slot's score if that fragment exists. The null check covers calls made
     * before binding.
     */
    public void updateFinishPosition() {
        if (mFinishPosition != null) {
            int finishSize = 0;
            for (PBookSentence paragraph : arrayList) {
                if (paragraph.getResultCheck() != null) {
                    if (paragraph.result.size() > 0) {
                        finishSize++;
                    }
                }
            }

            String text = MessageFormat.format("本页已跟读：<font color='#ff0000'>{0}</font>/{1}", finishSize, arrayList.size());
            mFinishPosition.setText(Html.fromHtml(text));

            // The result slot is always the last one, at index getCount() - 1.
            Fragment fragment = pagerAdapter.getExitFragment(mViewPager, pagerAdapter.getCount() - 1);
            if (fragment != null && fragment instanceof SpeechResultFragment) {
                ((SpeechResultFragment) fragment).updateScore();
            }
        }
    }

    /**
     * Refills the shared list in place from the activity's current page. Each anchor id, in
     * ascending TreeMap key order, gives a stored sentence or one built from its audio paragraph.
     * With no anchors it dismisses without a prompt and shows a toast. It is meant to run after
     * cutNextPage has switched the page.
     */
    public void getNextPageSentence() {
        arrayList.clear();
        PBookDataManager bookDataManager = PBookDataManager.instance;
        TreeMap<Integer, PBook.Location> anchors = bookDataManager.getCurAnchors();
        if (anchors == null || anchors.size() == 0) {
            dismiss(false);
            ToastUtils.showShortToast("本页暂无跟读数据");
            return;
        }

        // pageId changes here so later saves go to the new page.
        pageId = bookDataManager.getCurPageIndex();

        Set<Integer> ids = anchors.keySet();
        for (Integer id : ids) {
            PBookSentence sentence = PBookSentenceManager.getInstance().getSentence(id);
            if (sentence == null) {
                sentence = PBookSentence.fromParagraph(bookDataManager.getAudioParagraphs(id));
            }
            arrayList.add(sentence);
        }
        // A new adapter is needed because both the slot count and the content have changed.
        initViewPagerData();
        sentenceAdapter.bindData(true, arrayList);
        onPageSelected(0);
    }

    /**
     * Has one slot per sentence plus a trailing result slot. Child fragments are found by tag even
     * across adapter instances, so instantiateItem replaces any fragment whose type no longer fits
     * its slot.
     */
    private class EvaluationPagerAdapter extends FragmentPagerAdapter {
        private final FragmentManager fragmentManager;

        EvaluationPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull final Object object) {
            // Sizes the pager for slot 0 the first time that slot becomes primary, because
            // onPageSelected(0) in initView can run before the fragment is visible.
            if (position == 0 && currentVisView == null) {
                updateHeight(0);
            }
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        /**
         * Finds a live fragment for a slot with the tag scheme FragmentPagerAdapter uses: the
         * container id and the item id, which is the position because getItemId is not overridden
         * here.
         */
        Fragment getExitFragment(ViewGroup container, int itemId) {
            String tag = makeFragmentName(container.getId(), itemId);
            return fragmentManager.findFragmentByTag(tag);
        }

        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        /**
         * Sentence slots get an item fragment, and the slot after them gets the result fragment.
         */
        @Override
        public Fragment getItem(int position) {
            if (position < arrayList.size()) {
                return new SpeechItemFragment();
            } else {
                return new SpeechResultFragment();
            }
        }


        /**
         * super may return a fragment left under the same tag by an earlier adapter; for example,
         * after a page change from 5 sentences to 3, slot 3 may still hold an item fragment. A
         * mismatch is removed synchronously with commitNow, so the second super call creates the
         * right type through getItem.
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Object object = super.instantiateItem(container, position);

            if (position == arrayList.size()) {
                if (object instanceof SpeechResultFragment) {
                    return object;
                } else {
                    fragmentManager.beginTransaction().remove((Fragment) object).commitNow();
                    return super.instantiateItem(container, position);
                }
            }

            if (!(object instanceof SpeechItemFragment)) {
                fragmentManager.beginTransaction().remove((Fragment) object).commitNow();
                object = super.instantiateItem(container, position);
            }

            // Sentence slots receive their sentence on every instantiation, so a reused fragment
            // shows the current page's data.
            if (object instanceof SpeechItemFragment && position >= 0 && position < arrayList.size()) {
                ((SpeechItemFragment) object).update(arrayList.get(position));
            }
            return object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        /**
         * One extra slot holds the results. An empty list still yields a single result slot, and
         * the count is zero only when the list is null.
         */
        @Override
        public int getCount() {
            return arrayList == null ? 0 : arrayList.size() + 1;
        }
    }

    /**
     * Handles the two buttons on rows of the detail list; getActivity() must be a PBookActivity.
     */
    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        PAudioLoader audioLoader = ((PBookActivity) getActivity()).audioLoader;
        final PBookSentence item = sentenceAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.play_word: {
                // The previous sentence icon's animation is stopped first. Tapping the same icon
                // again acts as a stop, clearing it and pausing the loader.
                if (currentPlaySentence != null) {
                    ((AnimationDrawable) currentPlaySentence.getDrawable()).stop();
                }

                ImageView imageView = holder.obtainView(R.id.play_word);
                if (currentPlaySentence == imageView) {
                    currentPlaySentence = null;
                    audioLoader.pause();
                } else {
                    // Starting sentence audio first pauses the indie player with index 1 and
                    // resets the record icon, as updateHeight does.
                    BaseApplication application = BaseApplication.getInstance();
                    IMediaPlayer musicService = application.player.getMediaPlayer(1);
                    if (musicService != null) {
                        musicService.pause();
                        onMusicPlayReceive(3, 20);
                    }

                    currentPlaySentence = imageView;
                    audioLoader.playByIds((int) item.contentID, item.aId);
                }
                break;
            }

            // A sentence with no result has no recording to play, so the tap does nothing.
            case R.id.play_record: {
                if (sentenceAdapter.getItem(position).result == null)
                    break;

                ImageView imageView = holder.obtainView(R.id.play_record);
                // A second tap on the playing recording pauses the player and resets the icon at
                // once, without waiting for a broadcast.
                if (currentPlayRecord == imageView) {
                    BaseApplication application = BaseApplication.getInstance();
                    application.player.getMediaPlayer(1).pause();

                    onMusicPlayReceive(3, 20);
                    return;
                }

                if (currentPlayRecord != null) {
                    currentPlayRecord.setImageResource(R.drawable.svg_record_play);
                }
                // Sentence audio is paused if it is playing, so the recording does not play over
                // it.
                if (audioLoader.getPlayState().equals(MPS.PLAYING)) {
                    audioLoader.pause();
                }
                currentPlayRecord = imageView;

                BaseApplication application = BaseApplication.getInstance();
                // Played under index 20, the id that onMusicPlayReceive uses to update
                // currentPlayRecord.
                application.player.playByUriIndie(getSentenceRecordPath(item), 20);
            }
        }
    }

    /**
     * Row clicks are accepted but do nothing.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {

    }

    /**
     * Turns player broadcasts into UI changes: the state extra selects a loading toast, an error
     * tip, or forwarding to the current item fragment and to onMusicPlayReceive. The id extra
     * defaults to 10 when absent.
     */
    private class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.evbedor.baby.media.voice.broadcast")) {
                int state = intent.getIntExtra("PLAY_STATE_NAME", -1);
                int playId = intent.getIntExtra("cur_indie_play_id", 10);          // 哪个实例
                switch (state) {
                    case 1: {
                        ToastUtils.showLongToast("Loading...");
                        break;
                    }
                    // States 2, 3 and 6 reach the visible slot's fragment only when it is a
                    // sentence slot, and then reach the dialog's own icons.
                    case 2:
                    case 6:
                    case 3: {
                        Fragment itemFragment = SpeechDialog.this.pagerAdapter.getExitFragment(mViewPager, mViewPager.getCurrentItem());
                        if (itemFragment != null && itemFragment instanceof SpeechItemFragment) {
                            ((SpeechItemFragment) itemFragment).onMusicPlayReceive(state, playId);
                        }
                        onMusicPlayReceive(state, playId);
                        break;
                    }

                    case 0: {
                        ToastUtils.showTips(R.drawable.tips_cry, "音频出了点小问题\n请重试或跳过");
                        break;
                    }

                    case -2: {
                        ToastUtils.showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                        break;
                    }
                }
            }
        }
    }

    /**
     * Id 10 drives the sentence icon's frame animation, starting it on 2 and stopping it on 3 or
     * 6. Id 20 drives the record icon, showing pause on 2, and on 3 or 6 restoring play and
     * clearing currentPlayRecord. Other ids and states, or a missing icon, are ignored.
     */
    public void onMusicPlayReceive(int state, int playId) {
        if (playId == 10) {
            if (currentPlaySentence != null) {
                if (state == 2) {
                    ((AnimationDrawable) currentPlaySentence.getDrawable()).start();
                } else if (state == 3 || state == 6) {
                    ((AnimationDrawable) currentPlaySentence.getDrawable()).stop();
                }
            }
        } else if (playId == 20) {
            if (currentPlayRecord != null) {
                switch (state) {
                    case 2: {
                        currentPlayRecord.setImageResource(R.drawable.svg_record_pause);
                        break;
                    }

                    case 3:
                    case 6: {
                        currentPlayRecord.setImageResource(R.drawable.svg_record_play);
                        // Clearing it lets a later tap on the same row start playback again
                        // instead of being taken as the pause tap.
                        currentPlayRecord = null;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Animates the pager height from its current layout value to the target over 200 ms, skipping
     * frames that would set the same value again.
     */
    private void startAnimation(int height) {
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
        if (layoutParams.height == height)
            return;

        ValueAnimator animator = ValueAnimator.ofInt(layoutParams.height, height);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();

                if (value == mViewPager.getLayoutParams().height)
                    return;

                mViewPager.getLayoutParams().height = value;
                mViewPager.requestLayout();
            }
        });
        animator.setDuration(200);
        animator.start();
    }

    /**
     * Returns true after asking the activity to switch to the next page. When getNextPageIndex
     * returns -1, it reports completion to the activity, closes without a prompt and returns
     * false.
     */
    public boolean cutNextPage() {
        int nextPageId = PBookDataManager.instance.getNextPageIndex();
        if (nextPageId != -1) {
            ((PBookActivity) getActivity()).cutPage(nextPageId);
            return true;
        } else {
            // 跟读完成
            ((PBookActivity) getActivity()).onPBookPlayCompletion();
            dismiss(false);
            return false;
        }
    }

    /**
     * Maps reading-audio states from the bus onto icon updates with id 10, PLAYING as 2 and PAUSE
     * as 3, for the dialog and for the current sentence slot; other values are ignored. Events are
     * observed on the main thread because they touch views.
     */
    public void initAudio() {
        audioSubscribe = RxStation.bus("pbook_dian_du_audio").observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                if (o instanceof MPS) {
                    MPS mps = (MPS) o;

                    if (mps.equals(MPS.PLAYING)) {
                        onMusicPlayReceive(2, 10);
                    } else if (mps.equals(MPS.PAUSE)) {
                        onMusicPlayReceive(3, 10);
                    }

                    ViewPager viewPager = (ViewPager) SpeechDialog.this.mViewPager;
                    Fragment itemFragment = SpeechDialog.this.pagerAdapter.getExitFragment(viewPager, viewPager.getCurrentItem());
                    if (itemFragment != null && itemFragment instanceof SpeechItemFragment) {
                        if (mps.equals(MPS.PLAYING)) {
                            ((SpeechItemFragment) itemFragment).onMusicPlayReceive(2, 10);
                        } else if (mps.equals(MPS.PAUSE)) {
                            ((SpeechItemFragment) itemFragment).onMusicPlayReceive(3, 10);
                        }
                    }
                }
            }
        });
    }

    /**
     * Releases the bus subscription together with the view, so events stop reaching views that no
     * longer exist.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (audioSubscribe != null && !audioSubscribe.isUnsubscribed()) {
            audioSubscribe.unsubscribe();
        }
    }

    /**
     * A new receiver is registered on each resume and paired with the unregister in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();

        musicplaybroadcast = new MusicPlayBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.evbedor.baby.media.voice.broadcast");
        getActivity().registerReceiver(musicplaybroadcast, filter);
    }

    @Override
    public void onPause() {
        super.onPause();

        // unregisterReceiver throws for a receiver that is not registered, so a failure here is
        // only logged.
        try {
            getActivity().unregisterReceiver(musicplaybroadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtil.e("onSaveInstanceState");
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        LogUtil.e("onViewStateRestored");
    }

    /**
     * Dialog that sends back presses and outside touches to the confirming dismiss instead of
     * closing directly.
     */
    public class MyDialog extends Dialog {

        public MyDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            boolean shouldCloseOnTouch;
            try {
                // Window.shouldCloseOnTouch is hidden, so it is looked up by reflection
                Window window = this.getWindow();
                Method shouldClose = window.getClass().getMethod("shouldCloseOnTouch", new Class[]{Context.class, MotionEvent.class});
                shouldCloseOnTouch = (boolean) shouldClose.invoke(window, new Object[]{this.getContext(), event});
                // super is never called, so the default close-on-outside-touch never runs and the
                // prompt decides instead. If the reflective call fails, the touch is just ignored.
                if (this.isShowing() && shouldCloseOnTouch) {
                    SpeechDialog.this.dismiss(true);
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        public void onBackPressed() {
            SpeechDialog.this.dismiss(true);
        }
    }
}
