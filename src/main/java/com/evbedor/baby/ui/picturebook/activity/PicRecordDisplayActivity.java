/*
 * Shows a finished picture-book recording page by page. onCreate reads the book and record id from
 * the Intent, fetches the record's CommitResult, and builds a pager with one RecordDisplayFragment
 * per RecordPage plus a closing RecordDisplayResultFragment. Each page change updates the
 * "n/total" title, hides the title and translate button on the result page, cancels any pending
 * auto-advance and resets the translation toggle. next() lets a page ask for a move to the
 * following page one second later, and the translate button flips the current page between
 * original and translated text using the isShowCn flag.
 */
package com.evbedor.baby.ui.picturebook.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.picturebook.entity.PictureBookList;
import com.evbedor.baby.ui.picturebook.fragment.RecordDisplayFragment;
import com.evbedor.baby.ui.picturebook.fragment.RecordDisplayResultFragment;
import com.evbedor.baby.ui.picturebook.record.CommitResult;
import com.evbedor.baby.ui.picturebook.record.RecordPage;
import com.evbedor.baby.ui.word.dialog.ExtractWordGuideActivity;
import com.evbedor.baby.ui.word.dialog.WordDialogMsg;

import java.text.MessageFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PicRecordDisplayActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.show_translate)
    TextView mShowTranslate;
    private EvaluationPagerAdapter evaluationPagerAdapter;
    public boolean isChange;
    /**
     * Message code for the delayed auto-advance; next() posts it and onPageSelected removes it, so
     * a manual page change cancels an advance that is still pending.
     */
    static final int nextPageWait = 10;
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == nextPageWait) {
                // Don't turn the page while a word dialog is listening
                if (EventBus.getDefault().hasSubscriberForEvent(WordDialogMsg.class)) {
                    return false;
                }
                int index = mViewPager.getCurrentItem();
                // Advances only while a later page exists: with 3 record pages getCount() is 4, so
                // index 2 moves to the result page at 3 and index 3 stays put.
                if (index <= evaluationPagerAdapter.getCount() - 2) {
                    mViewPager.setCurrentItem(index + 1);
                }
            }
            return false;
        }
    });

    public CommitResult recordResult;

    public PictureBookList pictureBookList;

    /**
     * The record itself is not passed; onCreate fetches it from the server by recordId.
     */
    public static void launch(Context context, PictureBookList pictureBookList, int recordId) {
        Intent intent = new Intent(context, PicRecordDisplayActivity.class);
        intent.putExtra("PictureBookList", pictureBookList);
        intent.putExtra("recordId", recordId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_record_detail);
        ButterKnife.bind(this);
        isChange = false;
        pictureBookList = getIntent().getParcelableExtra("PictureBookList");
        // A missing extra falls back to 0, which is still sent to the record request.
        int recordId = getIntent().getIntExtra("recordId", 0);
        RetrofitMethods.getInstance().pictureBookGetRecordInfo(new ProgressSubscriber<CommitResult>() {
            @Override
            public void onNext(CommitResult t) {
                recordResult = t;
                // The adapter is only created here, so until the request succeeds getCount() is 0
                // and the title and translate button stay as they were.
                evaluationPagerAdapter = new EvaluationPagerAdapter(getSupportFragmentManager());
                evaluationPagerAdapter.setRecordPages(t.test_result);
                mViewPager.setAdapter(evaluationPagerAdapter);
                updateTitle(0);
            }
        }, recordId);

        // Added before the request returns, so it already listens when the adapter is set.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                handler.removeMessages(nextPageWait);
                updateTitle(position);
                isShowCn = false;
                mShowTranslate.setText("显示译文");
            }
        });

        // Opens the word-extraction guide screen over this one each time the activity is created.
        ExtractWordGuideActivity.launch(this);
    }


    @Override
    public void finish() {
        super.finish();
        // Resets the application-wide playerAssist whenever this activity finishes, whether from
        // the back button or any other finish() call.
        BaseApplication.getInstance().playerAssist.reset();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * One page per RecordPage followed by a single result page; fragments are looked up and
     * rechecked by their pager tag so a reused fragment of the wrong type is replaced.
     */
    private class EvaluationPagerAdapter extends FragmentPagerAdapter {

        private final FragmentManager fragmentManager;
        /**
         * Null until setRecordPages; getCount() treats null as an empty pager.
         */
        List<RecordPage> recordPages;

        void setRecordPages(List<RecordPage> recordPages) {
            this.recordPages = recordPages;
        }

        EvaluationPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }


        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull final Object object) {
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        /**
         * Returns the fragment already attached for a page, or null if the pager has not created
         * it yet; itemId is the page position because getItemId is not overridden.
         */
        Fragment getExitFragment(ViewGroup container, int itemId) {
            String name = makeFragmentName(container.getId(), itemId);
            return fragmentManager.findFragmentByTag(name);
        }

        // Same tag format FragmentPagerAdapter uses for its fragments
        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions below recordPages.size() are record pages and the one at size() is the
            // result page; page content is filled in by instantiateItem, not here.
            if (position < recordPages.size()) {
                return RecordDisplayFragment.getInstance();
            } else {
                return RecordDisplayResultFragment.getInstance();
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // super returns a fragment already stored under this position's tag if one exists,
            // which can be the other type if the page list changed; a mismatch is removed with
            // commitNow so the tag is free and the second super call builds a fresh fragment
            // through getItem.
            Object object = super.instantiateItem(container, position);
            if (position == recordPages.size()) {
                if (!(object instanceof RecordDisplayResultFragment)) {
                    fragmentManager.beginTransaction().remove((Fragment) object).commitNow();
                    return super.instantiateItem(container, position);
                }
            } else {
                if (!(object instanceof RecordDisplayFragment)) {
                    fragmentManager.beginTransaction().remove((Fragment) object).commitNow();
                    return super.instantiateItem(container, position);
                }
                // Every record fragment, new or reused, is given its page and the book id on each
                // instantiation.
                if (position >= 0 && position < recordPages.size()) {
                    ((RecordDisplayFragment) object).update(recordPages.get(position), pictureBookList.bookId);
                }
            }
            return object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            // One extra page for the result; for example 4 record pages give 5 pager pages.
            return recordPages == null ? 0 : recordPages.size() + 1;
        }
    }


    /**
     * With 5 record pages, position 0 shows "1/5" and position 5 is the result page, where the
     * title and translate button are hidden; both also stay hidden before the record has loaded.
     */
    private void updateTitle(int position) {
        if (evaluationPagerAdapter != null && evaluationPagerAdapter.recordPages != null) {
            mTitle.setText(MessageFormat.format("{0}/{1}", position + 1, evaluationPagerAdapter.recordPages.size()));
            if (position >= evaluationPagerAdapter.recordPages.size()) {
                mTitle.setVisibility(View.GONE);
                mShowTranslate.setVisibility(View.GONE);
            } else {
                mTitle.setVisibility(View.VISIBLE);
                mShowTranslate.setVisibility(View.VISIBLE);
            }
        } else {
            mTitle.setVisibility(View.GONE);
            mShowTranslate.setVisibility(View.GONE);
        }
    }

    /**
     * Called to request an advance; the handler carries it out after 1000 ms unless the user
     * changes page first or a WordDialogMsg subscriber is registered at that moment.
     */
    public void next() {
        handler.obtainMessage();
        handler.sendEmptyMessageDelayed(nextPageWait, 1000);
    }

    public void goFirst() {
        mViewPager.setCurrentItem(0);
    }

    @OnClick({R.id.back_btn, R.id.show_translate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.show_translate:
                // If pressed before the record loads, evaluationPagerAdapter is null and the
                // resulting exception is caught and printed here.
                try {
                    Fragment fragment = evaluationPagerAdapter.getExitFragment(mViewPager, mViewPager.getCurrentItem());
                    if (fragment instanceof RecordDisplayFragment) {
                        if (isShowCn) {
                            ((RecordDisplayFragment) fragment).showEn();
                        } else {
                            ((RecordDisplayFragment) fragment).showCn();
                        }
                    }
                    // The label names the mode the next press switches to; isShowCn is flipped
                    // only after both checks so they read the state before this press.
                    if (isShowCn) {
                        mShowTranslate.setText("显示译文");
                    } else {
                        mShowTranslate.setText("显示原文");
                    }
                    isShowCn = !isShowCn;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * True while the current page shows the translation; onPageSelected sets it back to false, so
     * the label and the next press restart from the original-text state.
     */
    public boolean isShowCn;
}
