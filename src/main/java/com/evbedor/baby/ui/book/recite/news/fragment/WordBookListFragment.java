/*
 * Shows one level of a word book's words in a ListView, loaded from the database off the main
 * thread and grouped either by date or by first letter. The groups are marked by null placeholder
 * entries that act as header rows. initData reads the rows and sortDataAndNotify sorts them and
 * inserts the headers on a computation thread. Back on the main thread it copies the header
 * positions from tempMap into dateMap or wordMap and refills wordEntityList, which the adapter,
 * scroll listener and click handler all read by position. Commands arrive through update() as
 * notify entities filtered by pager position. In the flip-card display modes, a click turns a row
 * over and animHandle turns it back after four seconds.
 */
package com.evbedor.baby.ui.book.recite.news.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.MyBaseAdapter;
import com.evbedor.baby.animation.ViewAnimation;
import com.evbedor.baby.comparetor.SortDate;
import com.evbedor.baby.comparetor.SortWord;
import com.evbedor.baby.databinding.FragmentNewWordBinding;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.observa.NewWordObservable;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.recite.news.db.WordBookDbAdapter;
import com.evbedor.baby.ui.word.PlayWordManager;
import com.evbedor.baby.ui.word.WordDetailActivity;
import com.evbedor.baby.ui.word.db.WordCategoryNameDb;
import com.evbedor.baby.ui.word.entity.NewWordCategory;
import com.evbedor.baby.utils.SparseArray;
import com.evbedor.baby.utils.StringMatcher;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Observer;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WordBookListFragment extends BaseFragment implements AbsListView.OnScrollListener, Observer, AdapterView.OnItemClickListener {
    /**
     * 加载成功后调用
     */
    public interface OnLoaderSuccessListener {
        /**
         * position is the pager position this fragment was created with; dataNum counts word rows
         * only, with header rows left out.
         */
        void onSuccess(int position, int dataNum);
    }

    /**
     * Mixed list: a null entry is a header row whose text sits in dateMap or wordMap under the
     * same index, and a non-null entry is a word row; it is replaced only on the main thread
     * inside sortDataAndNotify.
     */
    private final ArrayList<BackWordEntity> wordEntityList = new ArrayList<>();
    private int bookId;
    private int pagerPosition;
    private WordListAdapter wordListAdapter;
    private ArrayList<NewWordCategory> allCategory;
    private WordCategoryNameDb categoryNameDb;
    private FragmentNewWordBinding binding;
    /**
     * Any nonzero value switches rows to the flip card: 1 puts the word on the front and the
     * meaning on the back, and other nonzero values swap them, as getView shows.
     */
    private int showWordStatus = 0; // 是否展示翻译, 0 默认， 1展示   2翻译
    private boolean isEditMode = false; // 编辑模式
    private boolean isSortDate;

    private boolean isNotify;
    /**
     * Counts checked word rows; it changes on edit-mode item clicks and on select-all, and delete
     * and move refuse to start while it is zero.
     */
    private int checkedNum = 0;
    /**
     * Header position to uppercase first letter when sorting by word; dateMap holds header
     * position to updatetime when sorting by date, and only one of the two is filled after a load.
     */
    private final SparseArray<String> wordMap = new SparseArray<>();
    private final SparseArray<String> dateMap = new SparseArray<>();
    /**
     * Filled by sort() on a computation thread, then copied into dateMap or wordMap on the main
     * thread and cleared.
     */
    private final SparseArray<String> tempMap = new SparseArray<>();
    private OnLoaderSuccessListener loaderSuccessListener;

    DialogInterface.OnClickListener moveCategory = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // which is an index into allCategory for a list click; the negative button passes a
            // negative constant, so that path only dismisses.
            if (which >= 0) {
                NewWordCategory category = allCategory.get(which);
                moveWordCategory(category.id);
            }
            dialog.dismiss();
        }
    };

    public WordBookListFragment() {
    }

    /**
     * Arguments go in a Bundle so they survive fragment recreation; onCreate reads them back into
     * fields.
     */
    public static WordBookListFragment newInstance(int bookId, boolean isSortDate, String bookTitle, int pagerPosition) {
        WordBookListFragment fragment = new WordBookListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bookId", bookId);
        bundle.putBoolean("isSortDate", isSortDate);
        bundle.putString("bookTitle", bookTitle);
        bundle.putInt("pagerPosition", pagerPosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnLoaderSuccessListener(OnLoaderSuccessListener successListener) {
        loaderSuccessListener = successListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryNameDb = WordCategoryNameDb.getInstance();
        Bundle bundle = getArguments();
        if (bundle != null) {
            bookId = bundle.getInt("bookId");
            isSortDate = bundle.getBoolean("isSortDate");
            bundle.getString("bookTitle");
            // pagerPosition also picks the database level (pagerPosition + 1) and filters
            // broadcast notifications in update().
            pagerPosition = bundle.getInt("pagerPosition");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNewWordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before initData runs, because the load ends by calling
        // wordListAdapter.notifyDataSetChanged.
        wordListAdapter = new WordListAdapter();
        binding.listView.setAdapter(wordListAdapter);
        binding.listView.setOnScrollListener(this);
        binding.listView.setOnItemClickListener(this);

        initData();
    }

    private void initData() {
        // Emits the whole database result as one item: the query runs on a computation thread and
        // the result is handed to sortDataAndNotify on the main thread, which schedules a second
        // computation pass for sorting.
        Observable.<ArrayList<BackWordEntity>>unsafeCreate(subscriber -> {
            subscriber.onNext(getDataInDb());
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ArrayList<BackWordEntity>>() {
                    @Override
                    public void onNext(ArrayList<BackWordEntity> newWordEntities) {
                        sortDataAndNotify(newWordEntities);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Callbacks that can arrive after the view is gone (animHandle, the load result,
        // checkNoData) test binding for null.
        binding = null;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Skips scroll events before the list is loaded or while it is shorter than the first
        // visible index.
        if (wordEntityList == null || wordEntityList.size() <= firstVisibleItem) {
            return;
        }
        // Keeps the floating title on the current group: a word row shows its own date or
        // uppercase first letter, and a header row (null) shows its text from the map for the
        // active sort.
        if (isSortDate) {
            BackWordEntity entity = wordEntityList.get(firstVisibleItem);
            if (entity != null) {
                binding.title.setText(entity.updatetime);
            } else {
                binding.title.setText(dateMap.get(firstVisibleItem));
            }
        } else {
            BackWordEntity entity = wordEntityList.get(firstVisibleItem);
            if (entity != null) {
                binding.title.setText(entity.firstChar.toUpperCase());
            } else {
                binding.title.setText(wordMap.get(firstVisibleItem));
            }
        }
    }

    @Override
    public void update(java.util.Observable observable, Object o) {
        if (o instanceof NewWordObservable.NotifyEntity) {
            // Commands are ignored until data has loaded.
            if (wordEntityList == null || wordEntityList.size() == 0) {
                return;
            }
            NewWordObservable.NotifyEntity notifyEntity = (NewWordObservable.NotifyEntity) o;
            // A currentPosition of -1 is sent to every page; any other value targets only the page
            // with that pager position.
            if (notifyEntity.currentPosition != -1 && notifyEntity.currentPosition != pagerPosition) {
                return;
            }
            boolean isCheckedAll;
            int mapSize;
            switch (notifyEntity.notifyType) {
                case 1:
                    // Display mode change; falls through to the adapter refresh below so every row
                    // is rebound.
                    showWordStatus = (int) notifyEntity.data;
                    break;
                case 2:
                    // Changing sort order reloads from the database because the header rows must
                    // be rebuilt; it returns early since the reload refreshes the adapter itself.
                    isSortDate = (boolean) notifyEntity.data;
                    initData();
                    return;
                case 3:
                    isEditMode = (boolean) notifyEntity.data;
                    break;
                case 4:
                    // Delete and move both need at least one checked word and open a dialog
                    // instead of refreshing.
                    if (checkedNum == 0) {
                        showToast("你还没有选择单词");
                        return;
                    }
                    showDeleteDialog();
                    return;
                case 5:
                    if (checkedNum == 0) {
                        showToast("你还没有选择单词");
                        return;
                    }
                    showMoveWordDialog();
                    return;
                case 6:
                    isCheckedAll = (boolean) notifyEntity.data;
                    changeAllCheckStatus(isCheckedAll);
                    // Header rows cannot be checked, so the count is total entries minus header
                    // entries: e.g. 10 entries with 3 headers gives checkedNum 7.
                    mapSize = isSortDate ? dateMap.size() : wordMap.size();
                    checkedNum = isCheckedAll ? wordEntityList.size() - mapSize : 0;
                    break;
            }
            // Guards against a command arriving before onActivityCreated has created the adapter.
            if (wordListAdapter != null) {
                wordListAdapter.notifyDataSetChanged();
            }
        }
    }

    private void showDeleteDialog() {
        // The positive button hands off to deleteWordList; the negative button only closes the
        // dialog.
        new AlertDialog(getActivity())
                .builder()
                .setMsg("警告！删除操作会将你在服务器上的生词全部删除").setPositiveButton("删除", v -> deleteWordList())
                .setNegativeButton("取消", null).show();
    }


    private void changeAllCheckStatus(boolean isCheckAll) {
        for (BackWordEntity entity : wordEntityList) {
            // Null entries are header rows and carry no check state.
            if (entity != null) {
                entity.isChecked = isCheckAll;
            }
        }
    }

    private void showMoveWordDialog() {
        // Categories are read fresh each time and kept in allCategory so moveCategory can index
        // them by which.
        allCategory = categoryNameDb.getAllCategory();
        if (allCategory == null || allCategory.size() == 0) {
            showToast("你还没有创建分类，去创建一个分类吧");
            return;
        }
        ArrayAdapter<NewWordCategory> arrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_list_item_1, allCategory);
        android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(getActivity());
        // A tap on any list item calls moveCategory at once, so the preselected index 0 does
        // nothing until a tap.
        dialog.setTitle("移动生词到分类").setSingleChoiceItems(arrayAdapter, 0, moveCategory)
                .setNegativeButton("取消", moveCategory).show();
    }

    private void deleteWordList() {
    }

    private void moveWordCategory(int destCategoryId) {
    }

    /**
     * Sorts the list in place on a computation thread (which also fills tempMap), then swaps the
     * results in on the main thread.
     */
    private void sortDataAndNotify(ArrayList<BackWordEntity> tempList) {
        Observable.just(tempList).map(new Func1<ArrayList<BackWordEntity>, ArrayList<BackWordEntity>>() {
            @Override
            public ArrayList<BackWordEntity> call(ArrayList<BackWordEntity> newWordEntities) {
                sort(newWordEntities);
                return newWordEntities;
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ArrayList<BackWordEntity>>() {
                    @Override
                    public void onNext(ArrayList<BackWordEntity> newWordEntities) {
                        // The header maps are rebuilt before the list is replaced and the adapter
                        // notified, so getView never pairs new positions with old header keys.
                        dateMap.clear();
                        wordMap.clear();
                        if (isSortDate) {
                            dateMap.putAll(tempMap);
                        } else {
                            wordMap.putAll(tempMap);
                        }
                        tempMap.clear();
                        wordEntityList.clear();
                        if (newWordEntities != null) {
                            wordEntityList.addAll(newWordEntities);
                        }
                        wordListAdapter.notifyDataSetChanged();
                        if (!isNotify) {
                            isNotify = true;
                        }

                        if (loaderSuccessListener != null) {
                            // Only one of the two maps is non-empty, so subtracting both leaves
                            // the number of word rows.
                            loaderSuccessListener.onSuccess(pagerPosition, wordEntityList.size() - dateMap.size() - wordMap.size());
                        }

                        if (binding != null) {
                            // Fast scroll is enabled only in letter order, matching the adapter's
                            // A–Z sections.
                            binding.listView.setFastScrollEnabled(!isSortDate);
                            binding.listView.setScrollerSize(binding.listView.getWidth(), binding.listView.getHeight(), binding.listView.getWidth(), binding.listView.getHeight());
                        }
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BackWordEntity entity = wordEntityList.get(position);
        // Header rows are not clickable.
        if (entity == null) {
            return;
        }
        // The flip-card mode takes precedence over edit mode, so clicks then flip rows instead of
        // toggling checks.
        if (showWordStatus != 0) {
            startItemAnim(view, position, true);
        } else {
            if (isEditMode) {
                entity.isChecked = !entity.isChecked;
                CheckBox checkBox = view.findViewById(R.id.checkBox);
                if (checkBox != null) {
                    checkBox.setChecked(entity.isChecked);
                }
                // The pre-increment or pre-decrement already updates the field and the same value
                // is assigned back, a net change of plus or minus one.
                checkedNum = entity.isChecked ? ++checkedNum : --checkedNum;
            } else {
                // In normal mode a click opens the word's detail screen.
                WordDetailActivity.launch(getActivity(), entity.word);
            }
        }
    }

    /**
     * @param itemView ItemView
     * @param position item position
     * @param isClick  whether triggered by a click
     */
    public void startItemAnim(View itemView, int position, boolean isClick) {
        // entity.isBack records which face is showing. A front-to-back flip happens only on a
        // click and also plays the word. A back-to-front flip happens on a click or when the timer
        // fires with isClick false.
        BackWordEntity entity = wordEntityList.get(position);
        if (entity == null) {
            return;
        }
        final int fromF;
        int toF;
        if (!entity.isBack) {
            if (!isClick) {
                return;
            }
            fromF = 0;
            toF = 1;
            PlayWordManager.play(entity.word);
        } else {
            fromF = 2;
            toF = 3;
        }
        // Each face gets its own animation with the flag pair chosen above, and fillAfter keeps
        // the final state once the animation ends.
        ViewAnimation frontAnim = new ViewAnimation();
        frontAnim.flag = fromF;
        frontAnim.setFillAfter(true);
        ViewAnimation backAnim = new ViewAnimation();
        backAnim.flag = toF;
        backAnim.setFillAfter(true);
        View back = itemView.findViewById(R.id.back);
        View front = itemView.findViewById(R.id.front);
        front.startAnimation(frontAnim);
        back.startAnimation(backAnim);
        entity.isBack = !entity.isBack;
        // The message is keyed by position so a manual flip back can cancel it: clicking row 5
        // queues what=5 for 4000 ms, and clicking row 5 again within that time removes it.
        if (entity.isBack) {
            // flip back automatically after a delay
            Message message = animHandle.obtainMessage();
            message.obj = itemView;
            message.what = position;
            animHandle.sendMessageDelayed(message, 4000);
        } else {
            animHandle.removeMessages(position);
        }
    }

    /**
     * msg.obj is the row view captured at click time; the flip runs only if that position is still
     * between the first and last visible rows. Outside that range the view may have been recycled
     * for a different row.
     */
    public Handler animHandle = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (binding == null) {
                return false;
            }
            binding.listView.getFirstVisiblePosition();
            binding.listView.getLastVisiblePosition();
            if (msg.what <= binding.listView.getLastVisiblePosition() &&
                    msg.what >= binding.listView.getFirstVisiblePosition()) {
                View itemView = (View) msg.obj;
                startItemAnim(itemView, msg.what, false);
            }
            return true;
        }
    });

    private ArrayList<BackWordEntity> getDataInDb() {
        // Level numbering starts at 1 while pager positions start at 0, so page 0 loads level 1.
        return WordBookDbAdapter.getInstance().getWordListByCatIdAndLevel(bookId, pagerPosition + 1);
    }

    // sorts the list and inserts a null header entry before each new date / first letter group
    private void sort(ArrayList<BackWordEntity> tempEntity) {
        // Clearing first means an empty or null input leaves no header keys behind.
        tempMap.clear();
        if (tempEntity == null || tempEntity.size() == 0) {
            return;
        }
        // A null header is inserted at the first index where a group key has not yet been
        // recorded. The loop then reaches the same entity at i + 1, finds its key and moves on.
        // Example: [apple, ant, bee] becomes [null, apple, ant, null, bee] with keys 0→A and 3→B.
        if (isSortDate) {
            Collections.sort(tempEntity, new SortDate());
            for (int i = 0; i < tempEntity.size(); i++) {
                BackWordEntity entity = tempEntity.get(i);
                if (entity == null) {
                    tempEntity.remove(i);
                } else {
                    int index = tempMap.indexOfValue(entity.updatetime);
                    if (index == -1) {
                        tempMap.put(i, entity.updatetime);
                        tempEntity.add(i, null);
                    }
                }
            }
        } else {
            Collections.sort(tempEntity, new SortWord());
            for (int i = 0; i < tempEntity.size(); i++) {
                BackWordEntity entity = tempEntity.get(i);
                if (entity == null) {
                    tempEntity.remove(i);
                } else {
                    int index = tempMap.indexOfValue(entity.firstChar.toUpperCase());
                    if (index == -1) {
                        tempMap.put(i, entity.firstChar.toUpperCase());
                        tempEntity.add(i, null);
                    }
                }
            }
        }
    }

    /**
     * Binds header rows (title only) and word rows (full row or flip card), plays words from the
     * row's play button, and supplies A–Z sections for fast scroll.
     */
    private class WordListAdapter extends BaseAdapter implements View.OnClickListener, SectionIndexer {

        private final LayoutInflater inflater;
        private final int dp20;
        /**
         * Each character becomes one fast-scroll section, 26 in all.
         */
        private String mSections = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

        WordListAdapter() {
            inflater = LayoutInflater.from(getActivity());
            dp20 = DensityUtil.dip2px(getActivity(), 20);
        }

        @Override
        public void notifyDataSetChanged() {
            // The empty-state view is updated on every refresh, before the list itself redraws.
            checkNoData();
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return wordEntityList == null ? 0 : wordEntityList.size();
        }

        @Override
        public String getItem(int position) {
            try {
                BackWordEntity entity = wordEntityList.get(position);
                // A header row yields its letter in lower case and a word row yields the word; any
                // exception, such as a missing header text, yields "a".
                return entity == null ? wordMap.get(position).toLowerCase() : entity.word;
            } catch (Exception e) {
                return "a";
            }
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater
                        .inflate(R.layout.item_new_word_super, parent, false);
            }
            TextView title = MyBaseAdapter.ViewHolder.get(convertView, R.id.title);
            View showAll = MyBaseAdapter.ViewHolder.get(convertView, R.id.show_all);
            View showWord = MyBaseAdapter.ViewHolder.get(convertView, R.id.show_word);
            TextView word = MyBaseAdapter.ViewHolder.get(convertView, R.id.word);
            MyBaseAdapter.ViewHolder.get(convertView, R.id.word_tag);
            TextView spell = MyBaseAdapter.ViewHolder.get(convertView, R.id.spell);
            TextView desc = MyBaseAdapter.ViewHolder.get(convertView, R.id.desc);
            ImageView play = MyBaseAdapter.ViewHolder.get(convertView, R.id.play);
            CheckBox checkBox = MyBaseAdapter.ViewHolder.get(convertView, R.id.checkBox);
            TextView front = MyBaseAdapter.ViewHolder.get(convertView, R.id.front);
            TextView back = MyBaseAdapter.ViewHolder.get(convertView, R.id.back);

            if (isSortDate) {
                // Recycled row views keep their old visibility, so a header row hides both word
                // layouts and shows the title, and a word row later hides the title.
                if (dateMap.indexOfKey(position) >= 0) {
                    showAll.setVisibility(View.GONE);
                    showWord.setVisibility(View.GONE);
                    title.setVisibility(View.VISIBLE);
                    title.setText(dateMap.get(position));
                    return convertView;
                }
                showAll.setPadding(0, 0, 0, 0);
            } else {
                if (wordMap.indexOfKey(position) >= 0) {
                    showAll.setVisibility(View.GONE);
                    showWord.setVisibility(View.GONE);
                    title.setVisibility(View.VISIBLE);
                    title.setText(wordMap.get(position));
                    return convertView;
                }
                // Letter order leaves 20 dp on the right, room for the fast-scroll bar that is
                // enabled only in this order.
                showAll.setPadding(0, 0, dp20, 0);
            }

            BackWordEntity entity = wordEntityList.get(position);
            // Defensive return for a null entry whose position has no key in the active header
            // map.
            if (entity == null) {
                return convertView;
            }
            title.setVisibility(View.GONE);

            if (showWordStatus != 0) {
                showAll.setVisibility(View.GONE);
                showWord.setVisibility(View.VISIBLE);
                // A recycled view may still be mid-flip, so animations are cleared and the entity
                // reset to its front face.
                front.clearAnimation();
                back.clearAnimation();
                entity.isBack = false;
                if (showWordStatus == 1) {
                    front.setText(entity.word);
                    back.setText(entity.meaning);
                } else {
                    back.setText(entity.word);
                    front.setText(entity.meaning);
                }
            } else {
                showWord.setVisibility(View.GONE);
                showAll.setVisibility(View.VISIBLE);
            }
            word.setText(entity.word);
            spell.setText(entity.spell);
            desc.setText(entity.meaning);
            if (isEditMode) {
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(entity.isChecked);
            } else {
                checkBox.setVisibility(View.GONE);
            }
            // The word travels in the button's tag, and onClick reads it back to play it.
            play.setTag(entity.word);
            play.setOnClickListener(this);
            return convertView;
        }


        @Override
        public void onClick(View v) {
            try {
                PlayWordManager.play((String) v.getTag());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public Object[] getSections() {
            String[] sections = new String[mSections.length()];
            for (int i = 0; i < mSections.length(); i++) {
                sections[i] = String.valueOf(mSections.charAt(i));
            }
            return sections;
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            // Works down from the requested section to earlier ones and returns the first row
            // whose first character matches. Example: if no row starts with C (index 2), the first
            // B row is returned. Section 0 compares only the digits 0–9, and 0 is returned when
            // nothing matches.
            for (int i = sectionIndex; i >= 0; i--) {
                for (int j = 0; j < getCount(); j++) {
                    if (i != 0) {
                        if (StringMatcher.match(String.valueOf(getItem(j).charAt(0)),
                                String.valueOf(mSections.charAt(i)))) {
                            return j;
                        }
                    } else {
                        for (int k = 0; k <= 9; k++) {
                            if (StringMatcher.match(String.valueOf(getItem(j).charAt(0)),
                                    String.valueOf(k)))
                                return j;
                        }
                    }
                }
            }
            return 0;
        }

        @Override
        public int getSectionForPosition(int position) {
            return 0;
        }
    }


    /**
     * Shows the no-data view only when the list is empty, and header rows count as entries.
     */
    private void checkNoData() {
        if (binding == null) {
            return;
        }
        if (wordEntityList == null || wordEntityList.size() == 0) {
            binding.noData.setVisibility(View.VISIBLE);
        } else {
            binding.noData.setVisibility(View.GONE);
        }
    }
}
