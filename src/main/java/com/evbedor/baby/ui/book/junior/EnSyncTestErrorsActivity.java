/*
 * Reviews wrong test questions one page at a time, from a list passed in the intent or from a
 * server fetch by category id. Each question gets a fragment chosen by its type, and the fragment
 * is kept in a list that runs parallel to questionEntities, so index i in one list matches index i
 * in the other. The pager adapter takes its page count from questionEntities and its pages from
 * the fragment list, and every change must keep both lists in step. Deleting sends the current
 * question's qid to the server; when the server confirms, the same index is removed from both
 * lists, the pager is refreshed, the index is broadcast on "remove_test_error", and the screen
 * closes once no pages remain.
 */
package com.evbedor.baby.ui.book.junior;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.databinding.ActivityEnSyncTestErrorsBinding;
import com.evbedor.baby.exam.TestEvent;
import com.evbedor.baby.exam.entity.SyncTestEntity;
import com.evbedor.baby.exam.fragment.ChooseFragment;
import com.evbedor.baby.exam.fragment.FillVacancyFragment;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.book.junior.entity.ErrorDeleteResult;
import com.evbedor.baby.ui.book.junior.fragment.ConnectionFragment;
import com.evbedor.baby.ui.book.junior.fragment.EnTestTableFillBlankFragment;
import com.evbedor.baby.ui.book.junior.fragment.MakeSentenceFragment;
import com.evbedor.baby.ui.book.junior.fragment.MatchFragment;
import com.evbedor.baby.ui.book.junior.fragment.ReadAndChooseFragment;
import com.evbedor.baby.ui.book.junior.fragment.WanxingTiankongFragment;
import com.evbedor.baby.utils.StatusBarUtil;

import java.util.ArrayList;

/**
 * Shows wrong questions one per page in review mode (getShowType returns ACTION_DISPLAY). Pages
 * can be deleted as they are reviewed.
 */
public class EnSyncTestErrorsActivity extends BaseActivity implements TestEvent, ViewPager.OnPageChangeListener {

    private ActivityEnSyncTestErrorsBinding binding;
    /**
     * Category id read from the "id" extra; it is used only when no question list was passed.
     */
    private int catid;
    private ArrayList<SyncTestEntity> questionEntities = new ArrayList<>();
    private QuestionPagerAdapter pagerAdapter;
    /**
     * Page to open first, read from "currentPosition"; it defaults to 0.
     */
    private int position;
    /**
     * Must hold exactly one fragment per entry of questionEntities, in the same order, because the
     * adapter reads its count from one list and its pages from the other.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public static void launch(Context context, ArrayList<SyncTestEntity> entities, int position) {
        context.startActivity(new Intent(context, EnSyncTestErrorsActivity.class)
                .putExtra("questionEntities", entities)
                .putExtra("currentPosition", position));
    }

    public static void launch(Context context, int id) {
        context.startActivity(new Intent(context, EnSyncTestErrorsActivity.class).putExtra("id", id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityEnSyncTestErrorsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Both extras default to 0 when the activity was started through the id-only launch.
        catid = getIntent().getIntExtra("id", 0);
        position = getIntent().getIntExtra("currentPosition", 0);
        ArrayList<SyncTestEntity> entities = getIntent().getParcelableArrayListExtra("questionEntities");
        // A passed-in list is shown at once; otherwise the list is fetched from the server using
        // catid.
        if (entities != null) {
            questionEntities.addAll(entities);
            initData();
        } else {
            getErrorList();
        }

        binding.ivBack.setOnClickListener(v -> finish());
        binding.ivDelete.setOnClickListener(v -> delete());
        binding.tvNext.setOnClickListener(v -> goNext());

    }

    public void getErrorList() {
        // Both lists are cleared before refilling so they stay aligned. A null response leaves the
        // screen without pages. The numbers 2 and 1 are passed through unchanged with catid.
        RetrofitMethods.getInstance().testErrors(new ProgressSubscriber<ArrayList<SyncTestEntity>>() {
            @Override
            public void onNext(ArrayList<SyncTestEntity> syncTestEntities) {
                if (syncTestEntities != null) {
                    questionEntities.clear();
                    fragments.clear();
                    questionEntities.addAll(syncTestEntities);
                    initData();
                }
            }
        }, 2, catid, 1);
    }

    /**
     * Appends to fragments, so fragments must be empty on entry. An empty question list returns
     * before any adapter is set.
     */
    private void initData() {
        if (questionEntities.isEmpty()) {
            return;
        }

        // pick the fragment for each question type; unknown types get an empty page
        for (SyncTestEntity entity : questionEntities) {
            // Every question adds exactly one fragment. For types [1, 5, 99], the pages are a
            // ChooseFragment, a MakeSentenceFragment and a blank Fragment, so three pages still
            // match three questions.
            switch (entity.type) {
                case 1:
                case 12:
                case 13:
                case 14:
                case 21:
                case 22:
                    fragments.add(ChooseFragment.getInstance(entity, getShowType()));
                    break;
                case 2:
                case 9:
                    // getShowType() always returns ACTION_DISPLAY here, so this argument is always
                    // true.
                    fragments.add(FillVacancyFragment.getInstance(entity, getShowType() == EnSyncTestActivity.ACTION_DISPLAY));
                    break;
                case 3:
                case 4:
                    fragments.add(ReadAndChooseFragment.newInstance(entity, getShowType()));
                    break;
                case 5:
                    fragments.add(MakeSentenceFragment.getInstance(entity, getShowType()));
                    break;
                case 6:
                    fragments.add(ConnectionFragment.getInstance(entity, getShowType()));
                    break;
                case 8:
                case 20:
                    fragments.add(FillVacancyFragment.getInstance(entity, getShowType() == EnSyncTestActivity.ACTION_DISPLAY));
                    break;
                case 11:
                case 28:
                    fragments.add(MatchFragment.getInstance(entity, getShowType()));
                    break;
                case 24:
                    fragments.add(EnTestTableFillBlankFragment.newInstance(entity, getShowType()));
                    break;
                case 25:
                    fragments.add(WanxingTiankongFragment.newInstance(entity, getShowType()));
                    break;
                default:
                    fragments.add(new Fragment());
                    break;
            }
        }

        pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(this);
        // With five questions opening at position 0 the title reads "错题详情(1/5)"; a single question
        // shows no counter.
        if (questionEntities.size() > 1) {
            binding.tvProgress.setText("错题详情(" + (position + 1) + "/" + questionEntities.size() + ")");
        } else {
            binding.tvProgress.setText("错题详情");
        }
        binding.viewPager.setCurrentItem(position, true);
        // The next button is hidden on the last page, for example at position 4 of 5.
        binding.tvNext.setVisibility(position < questionEntities.size() - 1 ? View.VISIBLE : View.GONE);

    }

    /**
     * The TestEvent callbacks do nothing, because in review mode nothing is answered, scored or
     * recorded.
     */
    @Override
    public void startSpeech() {

    }

    @Override
    public void exitSpeech() {

    }

    @Override
    public void updateSyncTestScore(SyncTestEntity item) {

    }

    @Override
    public void commit(String reply) {

    }

    /**
     * This value is passed into each fragment factory in initData and puts every page in display
     * mode.
     */
    @Override
    public int getShowType() {
        return EnSyncTestActivity.ACTION_DISPLAY;
    }

    class QuestionPagerAdapter extends FragmentStatePagerAdapter {

        private FragmentManager fragmentManager;

        public QuestionPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return questionEntities.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // A fragment still in the list reports its current index, so after page 2 is deleted
            // the fragment that was at 3 reports 2. Any other fragment gets POSITION_NONE, which
            // makes the pager drop it.
            if (((Fragment) object).isAdded() && fragments.contains(object)) {
                return fragments.indexOf(object);
            }
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class may hand back a different instance from its saved state. In that case
            // the fragment from the list is added to the container right away and returned
            // instead, so the page always shows the list's fragment.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            Fragment f = fragments.get(position);

            if (fragment == f) {
                return fragment;
            }

            fragmentManager.beginTransaction().add(container.getId(), f).commitNowAllowingStateLoss();
            return f;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            Fragment f = (Fragment) object;
            // Fragments still in the list go through the normal state-keeping removal, while
            // deleted ones are removed from the manager immediately.
            if (fragments.contains(f)) {
                super.destroyItem(container, position, f);
            } else {
                fragmentManager.beginTransaction().remove(f).commitNowAllowingStateLoss();

            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Unlike initData, the counter is always shown here, so one remaining page reads "(1/1)".
        binding.tvProgress.setText("错题详情(" + (position + 1) + "/" + questionEntities.size() + ")");
        binding.tvNext.setVisibility(position < questionEntities.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void goNext() {
        // This local variable hides the field of the same name and reads the page currently shown.
        int position = binding.viewPager.getCurrentItem();
        if (position < fragments.size() - 1) {
            binding.viewPager.setCurrentItem(position + 1, true);
        }
    }

    private void delete() {
        // The index is captured when the button is pressed, and the callback removes that index
        // even if the user swipes to another page before the reply arrives.
        final int position = binding.viewPager.getCurrentItem();

        RetrofitMethods.getInstance().deleteTestError(new ProgressSubscriber<ErrorDeleteResult>() {
            @Override
            public void onNext(ErrorDeleteResult errorDeleteResult) {

                // Only a status of 1 removes anything; any other status leaves both lists and the
                // pager unchanged.
                if (errorDeleteResult.status == 1) {
                    questionEntities.remove(position);
                    fragments.remove(position);
                    pagerAdapter.notifyDataSetChanged();
                    // The removed index is broadcast after both lists have shrunk, so subscribers
                    // can drop the same index from their own copy.
                    RxStation.bus("remove_test_error").send(position);
                    if (fragments.size() == 0) {
                        finish();
                    }

                }
            }
        }, questionEntities.get(position).qid);
    }
}
