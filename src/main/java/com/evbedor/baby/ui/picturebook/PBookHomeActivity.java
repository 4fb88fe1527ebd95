/*
 * Shows a picture-book home screen with a four-slot header of top categories above a ViewPager of
 * category lists. onCreate binds the views and requests the categories. When the reply has at
 * least four entries, the first four fill the header slots, get positions 1 to 4 and are stored by
 * id. The pager is then built with an extra page 0 for the unfiltered list. Tapping a slot reads
 * its id tag, looks the category up and moves to its page, while the page listener and the click
 * handler keep at most one slot indicator visible and none on page 0. A key press away from page 0
 * returns to page 0 instead of closing the screen.
 */
package com.evbedor.baby.ui.picturebook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.ui.picturebook.entity.PictureBookHTopClassify;
import com.evbedor.baby.ui.user.PBookSingleRecordActivity;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;

public class PBookHomeActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Each header slot has four bound views: the clickable container whose tag carries the
     * category id, its icon, its title, and an indicator shown while that slot's page is current.
     */
    @BindView(R.id.top_classify_one)
    View oneV;
    @BindView(R.id.top_classify_one_iv)
    ImageView oneIV;
    @BindView(R.id.top_classify_one_tv)
    TextView oneTV;
    @BindView(R.id.top_classify_one_index)
    View oneIndex;
    @BindView(R.id.top_classify_two)
    View twoV;
    @BindView(R.id.top_classify_two_iv)
    ImageView twoIV;
    @BindView(R.id.top_classify_two_tv)
    TextView twoTV;
    @BindView(R.id.top_classify_two_index)
    View twoIndex;
    @BindView(R.id.top_classify_three)
    View threeV;
    @BindView(R.id.top_classify_three_iv)
    ImageView threeIV;
    @BindView(R.id.top_classify_three_tv)
    TextView threeTV;
    @BindView(R.id.top_classify_three_index)
    View threeIndex;
    @BindView(R.id.top_classify_four)
    View fourV;
    @BindView(R.id.top_classify_four_iv)
    ImageView fourIV;
    @BindView(R.id.top_classify_four_tv)
    TextView fourTV;
    @BindView(R.id.top_classify_four_index)
    View fourIndex;

    /**
     * No extras are put on the intent, so all content comes from the request made in onCreate.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, PBookHomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Top categories keyed by id, each holding the position (1 to 4) that is also its pager page.
     * The map is refilled on each successful load, and an entry with a repeated id replaces the
     * earlier one, so the size can be below four.
     */
    SparseArray<PictureBookHTopClassify> topCategoryClassify = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_book_home);
        ButterKnife.bind(this);
        // The request is sent after binding because its reply writes into the bound header views.
        loadHeaderData();
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key code is not checked, so any key is consumed while a category page is shown: the
        // pager returns to page 0 and the indicators are hidden. Default handling runs only on
        // page 0.
        if (mViewPager.getCurrentItem() > 0) {
            disposeCategoryListContent(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.top_classify_one, R.id.top_classify_two, R.id.top_classify_three, R.id.top_classify_four, R.id.back_btn
            , R.id.detail_menu
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_classify_one:
            case R.id.top_classify_two:
            case R.id.top_classify_three:
            case R.id.top_classify_four:
                // The tag is the category id set in loadHeaderData. Before the reply arrives it is
                // unset, so the unboxing cast throws and the click is only logged. An id missing
                // from the map also fails inside this try, because onTopClassifyClick dereferences
                // the lookup result.
                try {
                    int tag = (int) view.getTag();
                    onTopClassifyClick(tag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.detail_menu:
                // When loginIfNeed returns true the click ends here and the record screen is not
                // opened.
                if (BaseApplication.getInstance().loginIfNeed()) {
                    return;
                }
                PBookSingleRecordActivity.launch(this, userId);
                break;
        }
    }

    /**
     * The indicators are cleared first without moving the pager, and the chosen one is then set
     * directly. This is needed because setCurrentItem fires onPageSelected only when the page
     * actually changes, so tapping the slot of the page already shown would otherwise leave it
     * unmarked. Example: the second header entry has position 2, so twoIndex shows and page 2 is
     * selected.
     */
    public void onTopClassifyClick(int id) {
        disposeCategoryListContent(true);
        PictureBookHTopClassify classify = topCategoryClassify.get(id);
        switch (classify.position) {
            case 0:
                oneIndex.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(classify.position);
                break;
            case 1:
                oneIndex.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(classify.position);
                break;
            case 2:
                twoIndex.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(classify.position);
                break;
            case 3:
                threeIndex.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(classify.position);
                break;
            case 4:
                fourIndex.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(classify.position);
                break;
        }

    }

    /**
     * With isShow false the pager also returns to page 0. Either way all four indicators end up
     * hidden, and callers that pass true set the one they want afterwards.
     */
    private void disposeCategoryListContent(boolean isShow) {
        if (!isShow) {
            mViewPager.setCurrentItem(0);
        }

        oneIndex.setVisibility(View.GONE);
        twoIndex.setVisibility(View.GONE);
        threeIndex.setVisibility(View.GONE);
        fourIndex.setVisibility(View.GONE);
    }

    /**
     * The adapter is attached only once the categories are known, because getCount depends on the
     * map size. The listener maps pages 1 to 4 onto slots one to four and leaves every indicator
     * hidden on page 0.
     */
    private void initCategoryList() {
        CategoryListFragmentAdapter adapter = new CategoryListFragmentAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                oneIndex.setVisibility(View.GONE);
                twoIndex.setVisibility(View.GONE);
                threeIndex.setVisibility(View.GONE);
                fourIndex.setVisibility(View.GONE);
                switch (position) {
                    case 1:
                        oneIndex.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        twoIndex.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        threeIndex.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        fourIndex.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * Serves page 0 as the unfiltered list and one page per stored category. Fragments are created
     * lazily through getItem.
     */
    public class CategoryListFragmentAdapter extends FragmentPagerAdapter {

        CategoryListFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            try {
                return super.instantiateItem(container, position);
            } catch (IllegalStateException ignored) {
                return getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
            }
        }

        @Override
        public int getCount() {
            // One page per distinct id plus page 0, so four distinct ids give 5 pages.
            return topCategoryClassify.size() + 1;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                // Page 0 passes -1 where the other pages pass a category id.
                return PBookCategoryListFragment.newInstance(-1, 6);
            }
            // Pages follow the order of the position set in loadHeaderData, which is the server
            // order. This line overwrites that position with the page index, which only differs
            // when two entries share an id and one map entry is left.
            PictureBookHTopClassify topClassify = null;
            // A candidate's rank is 1 plus the number of entries with a smaller position, and the
            // candidate whose rank equals the page is chosen. Example: positions 1, 2, 3 and 4
            // give ranks 1 to 4, so page 3 gets the third entry. If the first two ids match, only
            // positions 2, 3 and 4 remain, ranked 1, 2 and 3, so page 1 gets the second entry.
            for (int i = 0; i < topCategoryClassify.size(); i++) {
                PictureBookHTopClassify candidate = topCategoryClassify.valueAt(i);
                int rank = 1;
                for (int j = 0; j < topCategoryClassify.size(); j++) {
                    if (topCategoryClassify.valueAt(j).position < candidate.position) {
                        rank++;
                    }
                }
                if (rank == position) {
                    topClassify = candidate;
                }
            }
            // The stored positions are distinct and this overwrite keeps their order, so for each
            // page from 1 to size exactly one rank matches and topClassify is set.
            topClassify.position = position;
            return PBookCategoryListFragment.newInstance(topClassify.id, 6);
        }

    }


    /**
     * A null reply, or one with fewer than four entries, changes nothing: the header stays unset
     * and the pager gets no adapter. Only the first four entries are used, in the order received.
     */
    private void loadHeaderData() {
        RetrofitMethods.getInstance().pictureBookGettoplist(new RetrofitSubscriber<ArrayList<PictureBookHTopClassify>>() {
            @Override
            public void onNext(ArrayList<PictureBookHTopClassify> topClassifies) {
                if (topClassifies != null && topClassifies.size() >= 4) {
                    // Cleared so that a repeated load does not keep entries from an earlier reply.
                    topCategoryClassify.clear();
                    PictureBookHTopClassify topClassifyFisrt = topClassifies.get(0);
                    // onClick reads this tag back as the id. The position set below is the page
                    // that this slot selects.
                    oneV.setTag(topClassifyFisrt.id);
                    oneTV.setText(topClassifyFisrt.title);
                    Images.getInstance().displayOrDefaultResource(topClassifyFisrt.icon, oneIV, R.drawable.icon_hai_ni_man);
                    topClassifyFisrt.position = 1;
                    topCategoryClassify.put(topClassifyFisrt.id, topClassifyFisrt);

                    PictureBookHTopClassify topClassifySecond = topClassifies.get(1);
                    twoV.setTag(topClassifySecond.id);
                    twoTV.setText(topClassifySecond.title);
                    Images.getInstance().displayOrDefaultResource(topClassifySecond.icon, twoIV, R.drawable.icon_niu_jin_shu);
                    topClassifySecond.position = 2;
                    topCategoryClassify.put(topClassifySecond.id, topClassifySecond);

                    PictureBookHTopClassify topClassifyThree = topClassifies.get(2);
                    threeV.setTag(topClassifyThree.id);
                    threeTV.setText(topClassifyThree.title);
                    Images.getInstance().displayOrDefaultResource(topClassifyThree.icon, threeIV, R.drawable.icon_bai_ke);
                    topClassifyThree.position = 3;
                    topCategoryClassify.put(topClassifyThree.id, topClassifyThree);

                    PictureBookHTopClassify topClassifyFour = topClassifies.get(3);
                    fourV.setTag(topClassifyFour.id);
                    fourTV.setText(topClassifyFour.title);
                    Images.getInstance().displayOrDefaultResource(topClassifyFour.icon, fourIV, R.drawable.icon_zi_ran_pin_du);
                    topClassifyFour.position = 4;
                    topCategoryClassify.put(topClassifyFour.id, topClassifyFour);
                    // Built last so that getCount and getItem see every stored entry.
                    initCategoryList();
                }
            }

            @Override
            public void onCompleted() {
                // On both completion and error, the base handling runs first and the subscriber
                // then unsubscribes itself.
                super.onCompleted();
                unsubscribe();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                unsubscribe();
            }
        });
    }
}
