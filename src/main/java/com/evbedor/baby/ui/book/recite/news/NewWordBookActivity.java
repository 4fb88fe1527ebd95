/*
 * Shows a new-word book as three tabs (陌生, 模糊, 掌握), each a WordBookListFragment, and forwards
 * toolbar actions to those fragments through one NewWordObservable. Each action is an entity built
 * from a type code, a value and a page index: 1 display mode, 2 sort order, 4 delete, 5 menu, 6
 * check-all. Fragments are added as observers whenever the adapter creates or re-instantiates
 * them. They report their loaded counts back through onSuccess, which rewrites the tab title. The
 * sort choice is saved with SPUtil and read back at startup.
 */
package com.evbedor.baby.ui.book.recite.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityNewWordBookDetailBinding;
import com.evbedor.baby.observa.NewWordObservable;
import com.evbedor.baby.ui.book.recite.news.fragment.WordBookListFragment;
import com.evbedor.baby.utils.SPUtil;

public class NewWordBookActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public static final String ENTER_BOOK_ID = "ENTER_BOOK_ID";
    public static final String ENTER_TITLE = "ENTER_TITLE";
    private ActivityNewWordBookDetailBinding binding;
    /**
     * Preference key for the saved sort flag.
     */
    private static final String IS_SOFT_DATE = "isSoftDate";
    /**
     * Cycles 0 → 1 → 2 → 0; each value picks the svg_btn_switch_all, svg_btn_switch_en or
     * svg_btn_switch_ch icon, and the value is sent with event type 1.
     */
    private int showWordStatus = 0;
    /**
     * When true the sort button shows svg_btn_sort_date, otherwise svg_btn_sort_a; each fragment
     * receives the value at creation time.
     */
    private boolean isSortDate;
    private NewWordObservable observable;
    private int bookId;
    private String bookTitle;


    public static void launch(Context context, int bookId, String title) {
        Intent intent = new Intent(context, NewWordBookActivity.class);
        intent.putExtra(ENTER_BOOK_ID, bookId);
        intent.putExtra(ENTER_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewWordBookDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must exist before initViewPager, because the adapter adds fragments to it as observers.
        observable = new NewWordObservable();
        initArguments();
        setListener();
        initViewPager();
    }

    @Override
    protected void onDestroy() {
        // Drops every fragment observer so that notifications can no longer reach them once the
        // screen is gone.
        observable.deleteObservers();
        super.onDestroy();
    }

    private void initArguments() {
        // Uses the field's current value, false, as the default when nothing has been saved yet.
        isSortDate = (boolean) SPUtil.get(IS_SOFT_DATE, isSortDate);
        bookId = getIntent().getIntExtra(ENTER_BOOK_ID, 0);
        bookTitle = getIntent().getStringExtra(ENTER_TITLE);
        binding.title.setText(TextUtils.isEmpty(bookTitle) ? "生词本" : bookTitle);
    }

    private void setListener() {
        binding.titleGoback.setOnClickListener(this);
        binding.hide.setOnClickListener(this);
        binding.sort.setOnClickListener(this);
        binding.wordPlay.setOnClickListener(this);
        binding.wordTest.setOnClickListener(this);
        binding.menu.setOnClickListener(this);
        binding.delete.setOnClickListener(this);
        binding.sort.setImageResource(isSortDate ? R.drawable.svg_btn_sort_date : R.drawable.svg_btn_sort_a);
        binding.checkAll.setOnCheckedChangeListener(this);

        binding.llEdit.setVisibility(View.GONE);
    }

    private void initViewPager() {
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), bookTitle);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.indicator.setViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The current page index goes with the delete and menu events; the hide and sort events
        // pass -1 instead.
        int position = binding.viewPager.getCurrentItem();

        if (v == binding.hide) {
            // 切换模式
            showWordStatus = showWordStatus == 2 ? 0 : showWordStatus + 1;
            observable.notifyObservers(NewWordObservable.getEntity(1, showWordStatus, -1));
            int resId = showWordStatus == 0 ? R.drawable.svg_btn_switch_all :
                    showWordStatus == 1 ? R.drawable.svg_btn_switch_en : R.drawable.svg_btn_switch_ch;
            binding.hide.setImageResource(resId);
        } else if (v == binding.titleGoback) {
            finish();
        } else if (v == binding.sort) {
            // 排序
            isSortDate = !isSortDate;
            // Saved before notifying, so the next launch reads the same order in initArguments.
            SPUtil.put(IS_SOFT_DATE, isSortDate);
            observable.notifyObservers(NewWordObservable.getEntity(2, isSortDate, -1));
            if (isSortDate) {
                binding.sort.setImageResource(R.drawable.svg_btn_sort_date);
            } else {
                binding.sort.setImageResource(R.drawable.svg_btn_sort_a);
            }
        } else if (v == binding.delete) {
            observable.notifyObservers(NewWordObservable.getEntity(4, null, position));
        } else if (v == binding.menu) {
            observable.notifyObservers(NewWordObservable.getEntity(5, null, position));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int position = binding.viewPager.getCurrentItem();
        // Sends the check-all state (event 6) with the current page index.
        observable.notifyObservers(NewWordObservable.getEntity(6, isChecked, position));
    }

    public class ViewPagerAdapter extends FragmentPagerAdapter implements WordBookListFragment.OnLoaderSuccessListener {

        /**
         * Also serves as the base text that onSuccess extends with a count.
         */
        private final String[] tabColumns = new String[]{"陌生", "模糊", "掌握"};

        private final String bookTitle;

        ViewPagerAdapter(FragmentManager fm, String bookTitle) {
            super(fm);
            this.bookTitle = bookTitle;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabColumns[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object object = super.instantiateItem(container, position);
            if (object instanceof WordBookListFragment) {
                // Fragments restored by the FragmentManager skip getItem, so they are attached here too.
                ((WordBookListFragment) object).setOnLoaderSuccessListener(this);
                // Guards against restored fragments that never pass through getItem missing
                // toolbar events or count updates.
                observable.addObserver((WordBookListFragment) object);
            }
            return object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat each item as changed whenever the data set
            // changes.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return tabColumns.length;
        }

        @Override
        public Fragment getItem(int position) {
            // The position doubles as the tab index that the fragment later reports back in
            // onSuccess.
            WordBookListFragment fragment = WordBookListFragment.newInstance(bookId, isSortDate, bookTitle, position);
            fragment.setOnLoaderSuccessListener(this);
            observable.addObserver(fragment);
            return fragment;
        }

        @Override
        public void onSuccess(int pagerPosition, int size) {
            // Ignores out-of-range indexes; for example, a size of 12 on page 1 sets the title to
            // "模糊(12)".
            if (pagerPosition >= 0 && pagerPosition < tabColumns.length) {
                binding.indicator.setPagerTitle(pagerPosition, tabColumns[pagerPosition] + "(" + size + ")");
            }
        }
    }
}
