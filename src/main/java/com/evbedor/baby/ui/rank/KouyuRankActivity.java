/*
 * Hosts three ranking pages for one book and image in a ViewPager, with a RadioGroup row of tabs
 * above it. The pager and the tab row each listen to the other, so swiping checks the matching
 * radio button and checking a button moves the pager. Each page is a KouyuRankFragment built with
 * the same bookId and imgId and an examType of 1, 2 or 3. The oralType extra picks which page is
 * shown first.
 */
package com.evbedor.baby.ui.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;

/**
 * 口语排行榜
 */
public class KouyuRankActivity extends BaseActivity {

    @BindView(R.id.title_group)
    RadioGroup mTitleGroup;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Writes the three ints under the keys that onCreate reads back; a key renamed on only one
     * side silently falls back to its default.
     */
    public static void launch(Context context, int bookId, int imgId, int oralType) {
        Intent intent = new Intent(context, KouyuRankActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("imgId", imgId);
        intent.putExtra("oralType", oralType);
        context.startActivity(intent);
    }

    private int bookId;
    private int imgId;
    private int oralType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bookId = getIntent().getIntExtra("bookId", 0);
        imgId = getIntent().getIntExtra("imgId", 0);
        // A missing oralType defaults to 1, which leaves the pager on its first page; only 2 and 3
        // move it.
        oralType = getIntent().getIntExtra("oralType", 1);
        setContentView(R.layout.activity_kouyu_rank);
        ButterKnife.bind(this);
        RankPagerAdapter adapter = new RankPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // Swiping checks the matching button, which fires the checked-change listener and calls
        // setCurrentItem for the page already shown.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        mTitleGroup.check(R.id.position1);
                        break;
                    case 1:
                        mTitleGroup.check(R.id.position2);
                        break;
                    case 2:
                        mTitleGroup.check(R.id.position3);
                        break;
                }
            }
        });
        mTitleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.position1:
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.position2:
                        mViewPager.setCurrentItem(1);
                        break;
                    case R.id.position3:
                        mViewPager.setCurrentItem(2);
                        break;
                }
            }
        });
        // This must run after both listeners are set, because the checked-change listener is what
        // moves the pager. For example, oralType 3 checks position3, and the listener then calls
        // setCurrentItem(2).
        if (oralType == 2) {
            mTitleGroup.check(R.id.position2);
        } else if (oralType == 3) {
            mTitleGroup.check(R.id.position3);
        }
    }


    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    private class RankPagerAdapter extends FragmentPagerAdapter {

        RankPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Page index 0..2 becomes examType 1..2..3, the same numbering that oralType uses in
            // launch.
            return KouyuRankFragment.getInstance(bookId, imgId, position + 1);
        }

        @Override
        public int getCount() {
            // Fixed at three pages, one for each radio button that the listeners handle.
            return 3;
        }
    }
}
