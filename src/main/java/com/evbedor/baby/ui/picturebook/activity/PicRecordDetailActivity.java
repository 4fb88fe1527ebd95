/*
 * Shows a picture book's read-aloud pages in a pager: one page per RecordPage, plus a final result
 * page. The pages come from the book's DAO, and each one is swapped for the locally saved copy
 * with the same pageId and hid. Only then is the adapter built, so evaluationPagerAdapter stays
 * null until loading finishes. Microphone permission is requested at start, and the recording
 * directory is created only once it is granted. Public methods drive paging, score feedback sounds
 * and draft saving. A fresh study (empty hid) saves its draft on pause, and asks whether to keep
 * or discard it on back.
 */
package com.evbedor.baby.ui.picturebook.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.db.PicStudyHistoryDbAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.PermissionRequestTipDialog;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.ui.book.BookViewPager;
import com.evbedor.baby.ui.picturebook.AudioAssist;
import com.evbedor.baby.ui.picturebook.PBookDaoManager;
import com.evbedor.baby.ui.picturebook.entity.PictureBookList;
import com.evbedor.baby.ui.picturebook.fragment.RecordItemFragment;
import com.evbedor.baby.ui.picturebook.fragment.RecordResultFragment;
import com.evbedor.baby.ui.picturebook.msg.StudyStatusUpdate;
import com.evbedor.baby.ui.picturebook.record.RecordManager;
import com.evbedor.baby.ui.picturebook.record.RecordPage;
import com.evbedor.baby.ui.picturebook.record.RecordResult;
import com.evbedor.baby.ui.picturebook.record.UpdateManager;
import com.evbedor.baby.ui.word.dialog.ExtractWordGuideActivity;
import com.evbedor.baby.ui.word.dialog.WordDialogMsg;
import com.evbedor.lib.utils.JsonFactory;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PicRecordDetailActivity extends BaseActivity {

    BookViewPager mViewPager;
    TextView mShowTranslate;
    TextView mTitle;
    private EvaluationPagerAdapter evaluationPagerAdapter;
    private AudioAssist audioAssist;
    private PermissionRequestTipDialog permissionRequestTipDialog;
    private PictureBookList pictureBookList;
    /**
     * Start page from the launch intent: 0 opens the first page and sets its title; a negative
     * value jumps to the last (result) page. The value -1 is also read by setPrimaryItem, which
     * changes it to -2.
     */
    private int initPosition;
    /**
     * Moment timing began. onResume sets it only when it is 0 and onPause zeroes it, so time spent
     * paused is never counted; saveDraft adds the elapsed seconds and moves it forward to now.
     */
    private long startTime;
    private MediaPlayer mediaPlayer;
    /**
     * Empty for a fresh study, non-empty when reopening a history record. It decides whether
     * drafts are saved and which record directory and result row are used.
     */
    private String hid = "";
    /**
     * Message code for the delayed auto-advance posted by next().
     */
    static final int nextPageWait = 10;
    /**
     * True while there are results not yet written by saveDraft. It starts true when the stored
     * result has sync_status 0, and is cleared after a save or a discard.
     */
    public boolean isChange;
    public boolean isCommit;//本地是否提交过
    public boolean isShowCn;//是否已经切换为显示中文
    /**
     * Moves one page forward when the delayed message arrives. limit is the result page's index.
     * With 5 record pages, getCount is 6 and limit is 5, so the pager steps up to index 5 and
     * never past it.
     */
    Handler oHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case nextPageWait: {
                    // While any WordDialogMsg subscriber is registered the advance is dropped, not
                    // retried; only a new next() call schedules another.
                    if (EventBus.getDefault().hasSubscriberForEvent(WordDialogMsg.class)) {
                        return false;
                    }
                    int limit = evaluationPagerAdapter.getCount() - 1;
                    int i = mViewPager.getCurrentItem();
                    if (i <= limit - 1)
                        mViewPager.setCurrentItem(++i);
                    break;
                }
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Each launch overload checks login first and returns without starting anything if login is
     * needed. Shorter overloads pass position 0 and an empty hid.
     */
    public static void launch(Context context, PictureBookList pictureBookList) {
        if (BaseApplication.getInstance().loginIfNeed()) return;  //检查是否登录,未登录则跳转到登录界面
        launch(context, pictureBookList, "");
    }


    //历史课程
    public static void launch(Context context, PictureBookList pictureBookList, String hid) {
        if (BaseApplication.getInstance().loginIfNeed()) return;
        launch(context, pictureBookList, 0, hid);
    }

    /**
     * The extra keys here must match the ones read back in onCreate.
     */
    public static void launch(Context context, PictureBookList pictureBookList, int position, String hid) {
        if (BaseApplication.getInstance().loginIfNeed()) return;
        Intent intent = new Intent(context, PicRecordDetailActivity.class);
        intent.putExtra("PictureBookList", pictureBookList);
        intent.putExtra("position", position);
        intent.putExtra("hid", hid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_record_detail);
        initViews(); //初始化界面
        isChange = false;
        OralManager.getInstance().initKEngine(this);
        mediaPlayer = new MediaPlayer();
        pictureBookList = getIntent().getParcelableExtra("PictureBookList");
        initPosition = getIntent().getIntExtra("position", 0); //如果没有找到"position"的key, 默认取值为0
        hid = getIntent().getStringExtra("hid");
        // An existing result for this book and hid sets the unsaved and committed flags from its
        // sync_status.
        RecordResult recordResult = RecordManager.getInstance().getResultById(pictureBookList.bookId, hid);
        if (recordResult != null) {
            isChange = recordResult.sync_status == 0;
            isCommit = recordResult.sync_status == 2;
        }
        PBookDaoManager daoManager = PBookDaoManager.getInstance(pictureBookList.getOutPath());
        // The mapping step merges stored progress into the loaded pages. A page saved locally
        // under the same pageId and hid replaces the fresh one, but it takes the book's current
        // sentences, so stored results survive while the text comes from the book data.
        daoManager.getRecordPageList(oList -> {
            if (oList != null) {
                RecordManager manager = RecordManager.getInstance();
                for (int i = 0; i < oList.size(); i++) {
                    RecordPage page = oList.get(i);
                    page.bookId = pictureBookList.bookId;
                    page.hid = hid;
                    RecordPage local = manager.getSentence(page.pageId, hid);
                    if (local != null) {
                        local.sentences = page.sentences;
                        local.hid = hid;
                        oList.set(i, local); //用本地已保存的页替换
                    }
                }
            }
            return oList;
        }, new RetrofitSubscriber<ArrayList<RecordPage>>() {
            @Override
            public void onNext(ArrayList<RecordPage> recordPages) {
                // The adapter exists only from this point; getRecordPageList, saveDraft and
                // updateTitle check for null before it.
                evaluationPagerAdapter = new EvaluationPagerAdapter(getSupportFragmentManager());
                evaluationPagerAdapter.setRecordPages(recordPages);
                mViewPager.setAdapter(evaluationPagerAdapter);
                // onPageSelected does not fire for the page shown first, so the title for page 0
                // is set by hand. A negative position jumps to the last item, whose selection
                // hides the title.
                if (initPosition == 0) {
                    updateTitle(0);
                } else if (initPosition < 0) {
                    mViewPager.setCurrentItem(evaluationPagerAdapter.getCount() - 1);
                }
            }
        });
        // Any page change cancels a pending auto-advance and updates the title. It also resets the
        // translation toggle, so each page opens in the original text.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                oHandler.removeMessages(nextPageWait);
                updateTitle(position);
                isShowCn = false;
                mShowTranslate.setText("显示译文");
            }
        });

        // The same AudioAssist is handed to every RecordItemFragment through update() and is shut
        // down in finish().
        audioAssist = new AudioAssist(new Player(this).init(new ExoMediaPlayer(this)), daoManager);
        // The tip dialog and permission request start here; the recording directory is created
        // only after the permission is granted.
        checkPermission();
        ExtractWordGuideActivity.launch(this);
    }

    //PicRecordDetailActivity初始化界面
    private void initViews() {
        mViewPager = findViewById(R.id.viewPager);
        mShowTranslate = findViewById(R.id.show_translate);
        mTitle = findViewById(R.id.title);
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
        // Switches the current page between Chinese and English. The flag and button label flip
        // even when the current page is the result page, where there is no RecordItemFragment to
        // update.
        findViewById(R.id.show_translate).setOnClickListener(v -> {
            // Finds the already-added fragment by the tag FragmentPagerAdapter gives it. The
            // result is null if that page has not been created yet.
            Fragment fragment = evaluationPagerAdapter.getExitFragment(mViewPager, mViewPager.getCurrentItem());
            if (fragment instanceof RecordItemFragment) {
                if (isShowCn) {
                    ((RecordItemFragment) fragment).showEn();
                } else {
                    ((RecordItemFragment) fragment).showCn();
                }
            }

            if (isShowCn) {
                mShowTranslate.setText("显示译文");
            } else {
                mShowTranslate.setText("显示原文");
            }
            isShowCn = !isShowCn;
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Releases the book audio player and resets the app-wide player as soon as the activity
        // finishes, not waiting for onDestroy.
        audioAssist.shutdown();
        BaseApplication.getInstance().playerAssist.reset();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }

    /**
     * Plays a feedback clip from assets/score chosen by percent: 80 and above gives excellent, 60
     * to 79 gives goodjob, below 60 gives tryagain. For example, 72 plays score/goodjob.mp3.
     * Playback in progress is stopped and the player reset before the new source is prepared
     * synchronously.
     */
    public void play(int percent) {
        try {
            String path = "excellent.mp3";
            if (percent >= 80) {
                path = "excellent.mp3";
            } else if (percent < 60) {
                path = "tryagain.mp3";
            } else if (percent >= 60) {
                path = "goodjob.mp3";
            }
            path = "score/" + path;
            AssetFileDescriptor descriptor = getAssets().openFd(path);
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Resetting after any failure returns the player to the idle state, so the next call
            // can set a data source again.
            mediaPlayer.reset();
        }
    }

    private void checkPermission() {//检查录音权限

        permissionRequestTipDialog = new PermissionRequestTipDialog(PicRecordDetailActivity.this, "为跟读开启麦克风权限吧～", "方便您使用语音输入、语音跟读等功能进行口语练习。");
        permissionRequestTipDialog.show();
        RxPermissions permission = new RxPermissions(this);
        permission.request(Manifest.permission.RECORD_AUDIO).subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) { //根据权限，判断是否继续下一步评测录音
                permissionRequestTipDialog.dismiss();
                if (aBoolean) {
                    PicRecordDetailActivity.this.initRecord();
                } else {
                    String name = getString(R.string.app_name);
                    // Without the permission the activity cannot continue. The dialog cannot be
                    // cancelled, and its only button finishes the activity.
                    new AlertDialog(getThis())
                            .builder()
                            .setMsg("由于权限限制，" + name + "不能正常使用，请在设置-应用-" + name + "中开启录音权限")
                            .setPositiveButton("", view -> PicRecordDetailActivity.this.finish())
                            .setCancelable(false)
                            .show();
                }
            }
        });
    }

    /**
     * Jumps to the first page whose getResultCheck is null or empty. If every page has a result,
     * the pager stays where it is.
     */
    public void goStudy() {
        ArrayList<RecordPage> pageList = evaluationPagerAdapter.recordPages;
        if (pageList == null || pageList.isEmpty()) return;//课程列表为空
        int limit = pageList.size();
        for (int i = 0; i < limit; i++) {
            List list = pageList.get(i).getResultCheck();
            if (list == null || list.isEmpty()) { //当某个句子没有评分时
                mViewPager.setCurrentItem(i);

                return;
            }
        }
    }

    public void goFirst() {
        mViewPager.setCurrentItem(0);
    }

    /**
     * Deletes the results of every page, then returns to the first page so the study starts over.
     */
    public void replay() {
        ArrayList<RecordPage> pageList = evaluationPagerAdapter.recordPages;
        if (pageList == null || pageList.isEmpty()) return;
        int count = pageList.size();
        for (int i = 0; i < count; i++) {
            pageList.get(i).deleteResult();
        }
        mViewPager.setCurrentItem(0);
    }

    public void next() {
        oHandler.obtainMessage();
        // Schedules an auto-advance in 3 seconds. It is cancelled by a page change or by
        // removeHandler().
        oHandler.sendEmptyMessageDelayed(nextPageWait, 3000);
    }

    public void removeHandler() {
        oHandler.removeMessages(nextPageWait);
    }

    /**
     * Returns null until the page list has loaded.
     */
    public ArrayList<RecordPage> getRecordPageList() {
        if (evaluationPagerAdapter == null) return null;
        return evaluationPagerAdapter.recordPages;
    }

    /**
     * 初始化评测录音目录
     */
    protected void initRecord() {

        // Creates the per-user recording directory off the main thread. The subscriber only reacts
        // to errors, so a failed mkdirs is thrown and shown as a toast on the main thread.
        Observable.unsafeCreate(oSubscriber -> {
            String path = getSoundPath();
            File file = new File(path);
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    throw new RuntimeException("初始化评测目录失败");
                }
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A timer already running is kept as it is, so resuming twice without a pause does not
        // restart it.
        if (startTime <= 0) {
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a fresh study saves a draft automatically; history records are left unchanged on
        // pause.
        if (TextUtils.isEmpty(hid)) {//未从HId中取出的值，保存评测结果到数据库
            saveDraft();
        }
        startTime = 0;
    }

    /**
     * Writes the current results to the local record and starts the upload. It returns false when
     * nothing changed, pages are not loaded, or no page has a result yet. Averages divide by the
     * total page count, not by the pages scored. For example, with 4 pages and scores 90, 80 and
     * 70, progress is "3/4", score is 240/4 = 60 and complete is 0. Integer division drops any
     * fraction.
     */
    public boolean saveDraft() {
        if (!isChange || evaluationPagerAdapter == null) return false;
        RecordResult recordResult = RecordManager.getInstance().getResultById(pictureBookList.bookId, hid);
        long now = System.currentTimeMillis();

        if (recordResult == null) {
            recordResult = new RecordResult();
            recordResult.book_id = pictureBookList.bookId;
            recordResult.hid = hid;
            // file_code is the creation time in whole seconds and is set only when the record is
            // new.
            recordResult.file_code = (int) (now / 1000);
        }
        long time = now - startTime;
        if (time > 0) { //计时
            startTime = now;
            recordResult.used_time += (int) (time / 1000);
        }
        JsonArray jsonArray = new JsonArray();
        int progress = 0;
        int score = 0;
        int accu = 0;
        int flue = 0;
        int integ = 0;
        for (RecordPage oPage : evaluationPagerAdapter.recordPages) {
            // Pages with no result are left out of the sums and the JSON, but still count in the
            // divisor below.
            if (oPage.getResultCheck() == null || oPage.result.isEmpty()) continue;
            progress++;
            score += oPage.score;
            accu += oPage.accuracy;
            flue += oPage.fluency;
            integ += oPage.integrity;
            JsonElement element = JsonFactory.toJsonExposeTree(oPage);
            jsonArray.add(element);
        }
        recordResult.complete = progress == evaluationPagerAdapter.recordPages.size() ? 1 : 0;
        recordResult.progress = progress + "/" + evaluationPagerAdapter.recordPages.size();
        recordResult.score = score / evaluationPagerAdapter.recordPages.size();
        recordResult.accuracy = accu / evaluationPagerAdapter.recordPages.size();
        recordResult.fluency = flue / evaluationPagerAdapter.recordPages.size();
        recordResult.integrity = integ / evaluationPagerAdapter.recordPages.size();
        // Nothing is stored until at least one page is scored. The study is marked done in history
        // and announced when at most one page is missing. With 4 pages, 3 scored is enough, but
        // only for a fresh study.
        if (progress > 0) {
            recordResult.setTest_result(jsonArray.toString());
            RecordManager.getInstance().insertLog(recordResult);
            if (progress >= evaluationPagerAdapter.recordPages.size() - 1 && TextUtils.isEmpty(hid)) {
                PicStudyHistoryDbAdapter.getInstance().updateRecordStatus(pictureBookList.bookId);
                EventBus.getDefault().post(new StudyStatusUpdate(pictureBookList.bookId, 1, 0));
            }
            // Clearing the flag stops onPause and back handling from saving the same results
            // again.
            isChange = false;
            UpdateManager.getInstance().commitRecordResultByBookId(recordResult.book_id, hid);
            return true;
        }
        return false;
    }

    /**
     * Paging is locked while recording so a swipe cannot leave the page mid-speech; exitSpeech
     * unlocks it.
     */
    public void startSpeech() {
        mViewPager.setScrollable(false);
    }

    public void exitSpeech() {
        mViewPager.setScrollable(true);
    }

    /**
     * Recording directory: record root/userId/bookId for a fresh study, or record
     * root/userId/hid/bookId for a history record.
     */
    private String getSoundPath() {
        if (TextUtils.isEmpty(hid)) {
            return String.format(Locale.getDefault(), "%s/%s/%s",
                    FilePathManager.getInstance().getPBookRecordPath(),
                    userId,
                    pictureBookList.bookId);
        } else {
            return String.format(Locale.getDefault(), "%s/%s/%s/%s",
                    FilePathManager.getInstance().getPBookRecordPath(),
                    userId,
                    hid,
                    pictureBookList.bookId);
        }
    }

    /**
     * title显示当前页码/总页数，在结果页时隐藏title和翻译按钮
     */
    private void updateTitle(int position) {
        if (evaluationPagerAdapter == null || evaluationPagerAdapter.recordPages == null) {
            mTitle.setVisibility(View.GONE);
            mShowTranslate.setVisibility(View.GONE);
            return;
        }
        // Shows a one-based page number over the record page count. For example, position 2 of 5
        // pages shows "3/5". The text is set even on the result page, where it is then hidden.
        mTitle.setText(MessageFormat.format("{0}/{1}", position + 1, evaluationPagerAdapter.recordPages.size()));
        // Position equal to the page count is the extra result page, where the title and translate
        // button are hidden.
        if (position >= evaluationPagerAdapter.recordPages.size()) {
            mTitle.setVisibility(View.GONE);
            mShowTranslate.setVisibility(View.GONE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
            mShowTranslate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Prompts only for a fresh study with unsaved results. Save just finishes, and the draft
        // is then written by onPause because isChange is still true. Cancel clears isChange first,
        // so onPause skips saving, and finishes only after the book's saved sentences are deleted.
        if (isChange && TextUtils.isEmpty(hid)) {
            new AlertDialog(this)
                    .builder()
                    .setTitle("温馨提示")
                    .setMsg("是否保存到草稿")
                    .setNegativeButton("取消", v -> {
                        isChange = false;
                        RecordManager.getInstance().deleteSentenceByBookId(pictureBookList.bookId, new SimpleSubscriber<Object>() {
                            @Override
                            public void onCompleted() {
                                finish();

                            }
                        });
                    })

                    .setPositiveButton("保存", v -> finish()).show();
        } else {
            // With nothing to save, or for a history record, back behaves normally.
            super.onBackPressed();
        }
    }

    /**
     * fragment生命周期可以忽略，直接看getItem，instantiateItem.
     * 总体来说，此适配器，就是要把一段评测句子的评测结果全部显示出来，评测界面和评测结果fragment
     */
    private class EvaluationPagerAdapter extends FragmentPagerAdapter {
        /**
         * Holds the page count plus one extra item for the result page.
         */
        ArrayList<RecordPage> recordPages;
        private final FragmentManager fragmentManager;

        void setRecordPages(ArrayList<RecordPage> recordPages) {
            this.recordPages = recordPages;
        }

        EvaluationPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, final Object object) {
            // When the launch position is -1, the first primary-item call for page 0 is skipped,
            // so page 0 is not made primary while the pager jumps to the last page. Changing the
            // value to -2 limits this to one call.
            if (initPosition == -1 && position == 0) {
                initPosition = -2;
                return;
            }

            super.setPrimaryItem(container, position, object);
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        /**
         * Builds the same tag FragmentPagerAdapter uses, with the position standing in as the item
         * id.
         */
        Fragment getExitFragment(ViewGroup parent, int id) {
            String tag = makeFragmentName(parent.getId(), id);
            return fragmentManager.findFragmentByTag(tag);
        }

        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        @Override
        public Fragment getItem(int position) {
            // Indices below the page count get a sentence fragment; the one extra index gets the
            // result fragment.
            if (position < this.recordPages.size()) {
                return RecordItemFragment.getInstance(hid);
            } else {
                return RecordResultFragment.getInstance(pictureBookList, hid);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter may hand back a fragment already held by the FragmentManager
            // under this position's tag. If it has the wrong type, it is removed synchronously
            // with commitNow so the second call creates a new one through getItem.
            Object o = super.instantiateItem(container, position);

            if (position == this.recordPages.size()) {
                if (!(o instanceof RecordResultFragment)) {
                    fragmentManager.beginTransaction().remove((Fragment) o).commitNow();
                    return super.instantiateItem(container, position);
                }
            } else {
                //NOTE: 如果不是评测结果页面，有可能复用了一个非RecordItemFragment的Fragment
                if (!(o instanceof RecordItemFragment)) {
                    fragmentManager.beginTransaction().remove((Fragment) o).commitNow();
                    return super.instantiateItem(container, position);
                }
                // A reused or new sentence fragment is bound here to its page, the shared audio
                // helper and the book id, so it always shows the page at this position.
                if (position >= 0 && position < this.recordPages.size()) {
                    ((RecordItemFragment) o).update(this.recordPages.get(position), audioAssist, pictureBookList.bookId);
                }
            }
            return o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            // Zero until pages are set; otherwise every record page plus the result page.
            return recordPages == null ? 0 : recordPages.size() + 1;
        }
    }


}
