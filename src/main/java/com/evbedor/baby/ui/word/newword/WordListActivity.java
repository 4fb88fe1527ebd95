/*
 * Shows a three-page word list (陌生, 模糊, 掌握) and relays toolbar actions to every page through one
 * NewWordObservable. launch packs the entry type, extra argument and title into the Intent, and
 * onCreate reads them, wires the buttons and builds the ViewPagerAdapter. Each page's
 * WordListFragment is registered on the observable and as the adapter's load listener in
 * instantiateItem. Button clicks become observable events with an integer kind, a value and, for
 * page-specific actions, the current page index, while fragments report their loaded item count
 * back through onSuccess to relabel their tabs. The date-sort choice persists in SPUtil, while
 * show-word and edit state live only in this activity.
 */
package com.evbedor.baby.ui.word.newword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityNewWordDetailBinding;
import com.evbedor.baby.observa.NewWordObservable;
import com.evbedor.baby.utils.SPUtil;

public class WordListActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public static final String ENTER_TYPE = "ENTER_TYPE"; //进入类型 0 所有类别 1:单词分类 2：日期分类

    /**
     * 所有类别
     */
    public static final int ENTER_TYPE_ALL_CATEGORY = 0;

    /**
     * 单词分类
     */
    public static final int ENTER_TYPE_NAME_CATEGORY = 1;

    /**
     * 日期分类
     */
    public static final int ENTER_TYPE_DATE_CATEGORY = 2;

    public static final String ENTER_EXTRA = "ENTER_EXTRA"; //根据类型需要的额外参数
    /**
     * Intent key for the heading text; an absent or empty value falls back to 生词本 in
     * initArguments.
     */
    public static final String ENTER_TITLE = "ENTER_TITLE";

    /**
     * SPUtil key under which the date-sort choice is kept across launches.
     */
    private static final String IS_SOFT_DATE = "isSoftDate";

    private int enterType;

    private String extra; //额外的参数

    /**
     * True while sorting by date; loaded from SPUtil, flipped by the sort button, and passed to
     * the adapter when it is built.
     */
    private boolean isSortDate;

    public boolean isShowWord = false; //是否显示单词

    public boolean isEditStatus = false; // 默认退出编辑模式

    private ActivityNewWordDetailBinding binding;
    private NewWordObservable observable;

    /**
     * Any Context works, but a non-activity context may need FLAG_ACTIVITY_NEW_TASK to start an
     * activity, and none is set here.
     */
    public static void launch(Context context, int enterType, String extra,String title) {
        Intent it = new Intent(context, WordListActivity.class);
        it.putExtra(ENTER_TYPE, enterType);
        it.putExtra(ENTER_EXTRA, extra);
        it.putExtra(ENTER_TITLE, title);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityNewWordDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must be created before initViewPager, because instantiateItem registers every page
        // fragment on it.
        observable = new NewWordObservable();
        // Must run before setListener, which picks the sort icon from isSortDate, and before
        // initViewPager, which hands isSortDate, enterType and extra to the adapter.
        initArguments();
        setListener();
        initViewPager();
    }

    @Override
    protected void onDestroy() {
        // Unregisters every fragment added in instantiateItem, so no notification reaches them
        // once the screen is gone.
        observable.deleteObservers();
        super.onDestroy();
    }

    private void initArguments() {

        // The second argument is the default, so with nothing stored the mode stays the field's
        // initial false, sorting by word.
        isSortDate = (boolean) SPUtil.get(IS_SOFT_DATE, isSortDate);
        // A missing type reads as 0, ENTER_TYPE_ALL_CATEGORY.
        enterType = getIntent().getIntExtra(ENTER_TYPE, 0);
        extra = getIntent().getStringExtra(ENTER_EXTRA);

        String title = getIntent().getStringExtra(ENTER_TITLE);
        binding.title.setText(TextUtils.isEmpty(title) ? "生词本" : title);
    }

    private void setListener() {
        binding.backBtn.setOnClickListener(this);
        binding.hide.setOnClickListener(this);
        binding.sort.setOnClickListener(this);
        binding.edit.setOnClickListener(this);
        binding.menu.setOnClickListener(this);
        binding.delete.setOnClickListener(this);
        binding.sort.setImageResource(isSortDate ? R.drawable.word_sort_date : R.drawable.word_sort_word);

        binding.checkAll.setOnCheckedChangeListener(this);

        // The edit bar starts hidden to match isEditStatus starting false; checkEditStatus keeps
        // the two in step afterwards.
        binding.llEdit.setVisibility(View.GONE);
    }


    private void initViewPager() {
        // The adapter keeps its own copies of these values for the pages it creates; later sort
        // toggles reach existing pages only through observable event kind 2.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), isSortDate, enterType, extra);
        binding.viewPager.setAdapter(adapter);
        binding.indicator.setViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                // changeEditMode toggles, so calling it only while editing always turns edit mode
                // off; it passes -1 instead of a page index.
                if (isEditStatus) {
                    changeEditMode(-1); //切换页面后退出编辑模式
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Read once so the edit, delete and menu events all name the page visible at the moment of
        // the click.
        int pagerPosition = binding.viewPager.getCurrentItem();
        if (v == binding.hide) {
            isShowWord = !isShowWord;
            // Kind 1 carries the new show-word flag with position -1, since it applies to all
            // pages.
            observable.notifyObservers(NewWordObservable.getEntity(1, isShowWord, -1));

        } else if (v == binding.backBtn) {
            finish();
        } else if (v == binding.sort) {
            isSortDate = !isSortDate;
            // Stored before notifying so the next launch of this screen starts in the same sort
            // mode.
            SPUtil.put(IS_SOFT_DATE, isSortDate);
            observable.notifyObservers(NewWordObservable.getEntity(2, isSortDate, -1));
            if (isSortDate) {
                binding.sort.setImageResource(R.drawable.word_sort_date);
            } else {
                binding.sort.setImageResource(R.drawable.word_sort_word);
            }
        } else if (v == binding.edit) {
            //点击编辑按钮
            changeEditMode(pagerPosition);
        } else if (v == binding.delete) {
            //点击删除按钮
            observable.notifyObservers(NewWordObservable.getEntity(4, null, pagerPosition));
        } else if (v == binding.menu) {
            //点击菜单按钮
            observable.notifyObservers(NewWordObservable.getEntity(5, null, pagerPosition));
        }
    }

    /**
     * 切换编辑状态
     */
    public void changeEditMode(int pagerPosition) {
        // Flip first, then update the edit bar, then tell the pages with kind 3, so observers see
        // the bar already matching the new state.
        isEditStatus = !isEditStatus;
        checkEditStatus();
        observable.notifyObservers(NewWordObservable.getEntity(3, isEditStatus, pagerPosition));
    }

    /**
     * 根据编辑状态显示或隐藏编辑栏
     */
    public void checkEditStatus() {
        if (isEditStatus) {
            binding.llEdit.setVisibility(View.VISIBLE);
        } else {
            binding.llEdit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged( CompoundButton compoundButton, boolean isChecked) {
        int currentItem = binding.viewPager.getCurrentItem();
        // Kind 6 carries the check-all box state together with the page it applies to.
        observable.notifyObservers(NewWordObservable.getEntity(6, isChecked, currentItem));
    }

    /**
     * Non-static inner class, so it reaches the activity's observable and binding directly.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter implements WordListFragment.OnLoaderSuccessListener {

        /**
         * The length fixes the page count at three and bounds the index check in onSuccess.
         */
        private final String[] tabColumns = {"陌生", "模糊", "掌握"};

        private final boolean isSortDate;

        private final int enterType;

        private final String extra;

        public ViewPagerAdapter(FragmentManager fm, boolean isSortDate, int enterType, String extra) {
            super(fm);
            this.isSortDate = isSortDate;
            this.enterType = enterType;
            this.extra = extra;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabColumns[position];
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            // super returns the fragment the FragmentManager already holds for this position or
            // creates one through getItem; other object types are returned without registration.
            Object object = super.instantiateItem(container, position);
            if (object instanceof WordListFragment) {
                WordListFragment wordListFragment = (WordListFragment) object;
                wordListFragment.setOnLoaderSuccessListener(this);
                observable.addObserver(wordListFragment);
            }
            return object;
        }

        /**
         * The body is empty, so super.destroyItem never runs and fragments for pages scrolled away
         * are not detached; they stay on the observable until onDestroy.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        }

        @Override
        public int getCount() {
            return tabColumns.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Runs only when the fragment manager holds no fragment for this position. The page,
            // new or restored, is registered in instantiateItem.
            return WordListFragment.newInstance(isSortDate, enterType, extra, position);
        }

        @Override
        public void onSuccess(int pagerPosition, int size) {
            // Positions outside 0..2 are ignored; for example, page 1 with size 12 relabels its
            // tab as 模糊(12).
            if (pagerPosition >= 0 && pagerPosition < tabColumns.length) {
                binding.indicator.setPagerTitle(pagerPosition, tabColumns[pagerPosition] + "(" + size + ")");
            }
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager treat every page as gone whenever notifyDataSetChanged
            // is called, so all pages are re-instantiated.
            return POSITION_NONE;
        }
    }
}
