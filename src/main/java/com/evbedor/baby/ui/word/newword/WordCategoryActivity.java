/*
 * Both list layouts, by category and by date, are inflated into one container and the segmented
 * tab only toggles which is visible. onResume and a successful sync call loadData, which runs two
 * asynchronous database reads and hands their results to the adapters. The sync button opens a
 * progress dialog and starts NewWordSyncUtils.syncWord; the outcome arrives later as an Integer on
 * the "word_sync" bus, whose subscription lives from onCreate to onDestroy.
 */
package com.evbedor.baby.ui.word.newword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.MyBaseAdapter;
import com.evbedor.baby.databinding.ActivityWordCategoryBinding;
import com.evbedor.baby.databinding.FragmentWordCategoryDateBinding;
import com.evbedor.baby.databinding.FragmentWordCategoryNameBinding;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.word.WordCategoryDate;
import com.evbedor.baby.ui.word.db.NewWordDbAdapter;
import com.evbedor.baby.ui.word.db.WordCategoryNameDb;
import com.evbedor.baby.ui.word.entity.NewWordCategory;
import com.evbedor.baby.ui.word.utils.NewWordSyncUtils;

import java.util.ArrayList;

import rx.Subscription;

/**
 * 生词本: the saved words by category (all words first, then the user's categories) or by the day
 * they were saved; a row opens its words in WordListActivity. The sync button sends the changed
 * words to the server and takes its changes, after which both lists are read again.
 */
public class WordCategoryActivity extends BaseActivity implements View.OnClickListener {

    private ActivityWordCategoryBinding binding;
    private FragmentWordCategoryNameBinding nameBinding;
    private FragmentWordCategoryDateBinding dateBinding;
    private CategoryAdapter categoryAdapter;
    private DateAdapter dateAdapter;
    /**
     * Kept so onDestroy can cancel the bus subscription.
     */
    private Subscription syncSubscription;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, WordCategoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWordCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both tab layouts are attached to binding.container at once; showTab only changes their
        // visibility.
        nameBinding = FragmentWordCategoryNameBinding.inflate(getLayoutInflater(), binding.container, true);
        dateBinding = FragmentWordCategoryDateBinding.inflate(getLayoutInflater(), binding.container, true);
        // Adapters start empty; rows appear when loadData's reads complete, first called from
        // onResume.
        categoryAdapter = new CategoryAdapter(this, new ArrayList<>());
        dateAdapter = new DateAdapter(this, new ArrayList<>());
        nameBinding.listView.setAdapter(categoryAdapter);
        dateBinding.listView.setAdapter(dateAdapter);
        nameBinding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NewWordCategory category = categoryAdapter.getItem(position);
                // Row 0 is the "全部生词" entry that loadData inserts, not a stored category, so it
                // opens the all-words list with no id or name; other rows pass their id as a
                // string and their catname.
                if (position == 0) {
                    WordListActivity.launch(WordCategoryActivity.this, WordListActivity.ENTER_TYPE_ALL_CATEGORY, null, null);
                } else {
                    WordListActivity.launch(WordCategoryActivity.this, WordListActivity.ENTER_TYPE_NAME_CATEGORY, String.valueOf(category.id), category.catname);
                }
            }
        });
        dateBinding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WordCategoryDate date = dateAdapter.getItem(position);
                // Passes the group's updateTime and its showDate, as a string, as
                // WordListActivity's third and fourth arguments.
                WordListActivity.launch(WordCategoryActivity.this, WordListActivity.ENTER_TYPE_DATE_CATEGORY, date.updateTime, String.valueOf(date.showDate));
            }
        });
        // The add-category control of the name layout is hidden on this screen.
        nameBinding.addCategory.setVisibility(View.GONE);
        binding.backBtn.setOnClickListener(this);
        binding.syncData.setOnClickListener(this);
        // The left tab shows the category list; any other tab shows the date list.
        binding.segmentedTab.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId == R.id.tab_left));
        // showTab(true) is also called directly, so the category list is shown even if the check
        // state does not change and no event fires.
        binding.tabLeft.setChecked(true);
        showTab(true);
        syncSubscription = RxStation.<Integer>bus("word_sync").receive(new RxStation.BuSubscriber<Integer>() {
            @Override
            public void onReceive(Integer status) {
                // The dialog opened in onClick is closed for both outcomes.
                closeProgressDialog();
                // Null or any value other than SYNC_SUCCESS counts as failure and leaves the lists
                // as they are.
                if (status != null && status == NewWordSyncUtils.SYNC_SUCCESS) {
                    nameBinding.lastSync.setText("已同步");
                    loadData();
                } else {
                    showToast("同步失败");
                }
            }
        });
    }

    /**
     * Lists are read again each time the screen returns to the front, including the first time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    private void showTab(boolean byName) {
        nameBinding.getRoot().setVisibility(byName ? View.VISIBLE : View.GONE);
        dateBinding.getRoot().setVisibility(byName ? View.GONE : View.VISIBLE);
    }

    /**
     * The two reads are independent and may finish in either order; each replaces only its own
     * adapter's rows.
     */
    private void loadData() {
        WordCategoryNameDb.getInstance().getAllCategorySync(new SimpleSubscriber<ArrayList<NewWordCategory>>() {
            @Override
            public void onNext(ArrayList<NewWordCategory> categories) {
                ArrayList<NewWordCategory> list = new ArrayList<>();
                // Synthetic first row: it has no id, and its wordNum is the total from
                // getWordCount.
                NewWordCategory all = new NewWordCategory();
                all.catname = "全部生词";
                all.wordNum = NewWordDbAdapter.getInstance().getWordCount();
                list.add(all);
                // With null categories only the all-words row is shown.
                if (categories != null) {
                    // The categories go through setWordCount before they are listed.
                    NewWordDbAdapter.getInstance().setWordCount(categories);
                    list.addAll(categories);
                }
                categoryAdapter.notifyDataSetChanged(list);
            }
        });
        NewWordDbAdapter.getInstance().getWordCategoryDateDescSync(new SimpleSubscriber<ArrayList<WordCategoryDate>>() {
            @Override
            public void onNext(ArrayList<WordCategoryDate> dates) {
                dateAdapter.notifyDataSetChanged(dates);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == binding.backBtn) {
            finish();
        } else if (v == binding.syncData) {
            // The dialog stays up until the bus subscriber set up in onCreate receives the sync
            // status.
            showProgressDialog();
            NewWordSyncUtils.getInstance().syncWord();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps later bus events from reaching this destroyed activity's views.
        if (syncSubscription != null) {
            syncSubscription.unsubscribe();
        }
    }

    /**
     * Category rows show the name and the count with a "词" suffix, so wordNum 12 reads "12词".
     */
    private static class CategoryAdapter extends MyBaseAdapter<NewWordCategory> {
        CategoryAdapter(Context context, ArrayList<NewWordCategory> datas) {
            super(context, datas);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_word_category_name;
        }

        @Override
        protected void bindView(View view, NewWordCategory item, int position) {
            ((android.widget.TextView) ViewHolder.get(view, R.id.category_name)).setText(item.catname);
            ((android.widget.TextView) ViewHolder.get(view, R.id.word_num)).setText(item.wordNum + "词");
        }
    }

    /**
     * Date rows show the group's showDate and its count with the same suffix.
     */
    private static class DateAdapter extends MyBaseAdapter<WordCategoryDate> {
        DateAdapter(Context context, ArrayList<WordCategoryDate> datas) {
            super(context, datas);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_word_category_date;
        }

        @Override
        protected void bindView(View view, WordCategoryDate item, int position) {
            ((android.widget.TextView) ViewHolder.get(view, R.id.date_name)).setText(item.showDate);
            ((android.widget.TextView) ViewHolder.get(view, R.id.word_num)).setText(item.wordNum + "词");
        }
    }
}
