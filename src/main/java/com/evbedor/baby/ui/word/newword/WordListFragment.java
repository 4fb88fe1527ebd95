/*
 * Shows one page of a word list in a ListView. It loads words from the local word database for a
 * level derived from the page index, and inserts header rows so words are grouped by update date
 * or by first letter. Each load runs getDataInDb on a background thread and passes the result
 * through sort, which adds null placeholder entries and records their titles in tempMap. Then, on
 * the main thread, those titles move into dateMap or wordMap before the adapter redraws. Commands
 * from the hosting screen arrive through update as numbered notify types, and level changes reach
 * other pages as EventBus OnListChange events. In edit mode rows can be checked, then deleted or
 * moved to a category, after which the remaining words are re-sorted and the activity is told to
 * leave edit mode.
 */
package com.evbedor.baby.ui.word.newword;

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

import androidx.fragment.app.FragmentActivity;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.MyBaseAdapter;
import com.evbedor.baby.animation.ViewAnimation;
import com.evbedor.baby.comparetor.SortDate;
import com.evbedor.baby.comparetor.SortWord;
import com.evbedor.baby.databinding.FragmentNewWordBinding;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.observa.NewWordObservable;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.word.PlayWordManager;
import com.evbedor.baby.ui.word.WordDetailActivity;
import com.evbedor.baby.ui.word.db.NewWordDbAdapter;
import com.evbedor.baby.ui.word.db.WordCategoryNameDb;
import com.evbedor.baby.ui.word.entity.NewWordCategory;
import com.evbedor.baby.ui.word.entity.NewWordEntity;
import com.evbedor.baby.utils.SparseArray;
import com.evbedor.baby.utils.StringMatcher;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 生词列表页面
 */
public class WordListFragment extends BaseFragment
        implements AbsListView.OnScrollListener,
        Observer,
        AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    /**
     * Rows in display order. A null entry is a header row whose title sits in dateMap or wordMap
     * under the same position, so every index lookup here must allow for null.
     */
    private ArrayList<NewWordEntity> wordEntityList = new ArrayList<>();

    private WordListAdapter wordListAdapter;
    /**
     * True groups rows by update time and false by first letter. Notify type 2 can flip it later,
     * and that triggers a full reload.
     */
    private boolean isSortDate;
    /**
     * Set after the first successful load, so locationToTag jumps to a tagged word only once for
     * this fragment instance.
     */
    private boolean isNotify;
    /**
     * Level filter passed to the database queries for enterType 1 and 2; derived from
     * pagerPosition in onViewCreated.
     */
    private int wordLevel;
    /**
     * When true, word rows show a flip card with the word on the front and the meaning on the
     * back, instead of the full row.
     */
    private boolean isShowWord = false;
    private boolean isEditMode = false;
    /**
     * Number of checked word rows, kept up to date by onItemClick and notify type 6; delete and
     * move refuse to start while it is zero.
     */
    private int checkedNum = 0;
    /**
     * Chooses the query in getDataInDb: 0 loads all words, 1 filters by category and level, 2 by
     * date and level; extra carries the category or date key.
     */
    private int enterType;
    private String extra;
    private NewWordDbAdapter newWordDbAdapter;
    //分组标题：key为列表位置，value为标题文字（字母或日期）
    private SparseArray<String> wordMap = new SparseArray<>();
    private SparseArray<String> dateMap = new SparseArray<>();
    /**
     * Filled by sort on a background thread, then copied into dateMap or wordMap on the main
     * thread and cleared, so after a load only the map matching isSortDate holds titles.
     */
    private SparseArray<String> tempMap = new SparseArray<>();
    /**
     * Reloaded each time the move dialog opens; moveCategory indexes into it with the chosen list
     * position.
     */
    private ArrayList<NewWordCategory> allCategory;
    private WordCategoryNameDb categoryNameDb;
    /**
     * Page index inside the host pager; matched against NotifyEntity.currentPosition and reported
     * back through the load listener.
     */
    private int pagerPosition;
    private OnLoaderSuccessListener loaderSuccessListener;
    private FragmentNewWordBinding binding;


    /**
     * Options go into the arguments bundle so Android keeps them across fragment recreation; they
     * are read back in onViewCreated.
     */
    public static WordListFragment newInstance(boolean isSortDate, int enterType, String extra, int pagerPosition) {
        WordListFragment fragment = new WordListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSortDate", isSortDate);
        bundle.putInt("enterType", enterType);
        bundle.putString("extra", extra);
        bundle.putInt("pagerPosition", pagerPosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The listener receives the page index and the word count with header rows excluded, after
     * each load and after a level change.
     */
    public void setOnLoaderSuccessListener(OnLoaderSuccessListener loaderSuccessListener) {
        this.loaderSuccessListener = loaderSuccessListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNewWordBinding.inflate(inflater);

        // Registered here and unregistered in onDestroyView, so OnListChange events only reach
        // pages whose view currently exists.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }


    /**
     * Reloads only when the event names this page's level or -1, which means every page. Example:
     * a word moved to level 3 posts 3, so the page at index 1 (level 1*2+1) reloads while the
     * other pages return early.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnListChange onListChange) {
        if (onListChange.level != wordLevel && onListChange.level != -1) {
            return;
        }
        //重新加载数据
        initData();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both database helpers must be set before initData, because getDataInDb and the move
        // dialog use them.
        newWordDbAdapter = NewWordDbAdapter.getInstance();
        categoryNameDb = WordCategoryNameDb.getInstance();
        Bundle arguments = getArguments();
        if (arguments != null) {
            //设置查询的规则
            this.isSortDate = arguments.getBoolean("isSortDate");
            this.enterType = arguments.getInt("enterType");
            this.extra = arguments.getString("extra");
            // The page index maps to the odd levels used in showMoveLevelDialog: page 0 gives
            // level 1, page 1 gives 3 and page 2 gives 5. Without arguments, pagerPosition and
            // wordLevel stay 0.
            this.pagerPosition = arguments.getInt("pagerPosition");
            //单词等级
            wordLevel = (pagerPosition * 2) + 1;
        }

        // The adapter must be in place before the first load finishes, since sortDataAndNotify
        // calls notifyDataSetChanged on it.
        wordListAdapter = new WordListAdapter();
        binding.listView.setAdapter(wordListAdapter);
        binding.listView.setOnScrollListener(this);
        binding.listView.setOnItemClickListener(this);
        binding.listView.setOnItemLongClickListener(this);

        initData();
    }

    /**
     * Reads the database on a computation thread. The unsorted list then goes to
     * sortDataAndNotify, which sorts on another background thread before the shared list is
     * replaced on the main thread.
     */
    private void initData() {
        Observable.create(new Observable.OnSubscribe<ArrayList<NewWordEntity>>() {
            @Override
            public void call(Subscriber<? super ArrayList<NewWordEntity>> subscriber) {
                subscriber.onNext(getDataInDb());
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ArrayList<NewWordEntity>>() {
                    @Override
                    public void onNext(ArrayList<NewWordEntity> newWordEntities) {
                        sortDataAndNotify(newWordEntities);
                    }
                });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keeps the pinned title in step with the first visible row. A word row shows its own date or
     * upper-cased first letter, the same text sort used for its header, and a header row shows its
     * stored title. The size check covers an index beyond the current list.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // 根据第一个可见项更新顶部标题
        if (wordEntityList != null && wordEntityList.size() > firstVisibleItem) {
            NewWordEntity newWordEntity = wordEntityList.get(firstVisibleItem);
            if (isSortDate) {
                if (newWordEntity != null) {
                    binding.title.setText(newWordEntity.updatetime);
                } else {
                    binding.title.setText(dateMap.get(firstVisibleItem));
                }
            } else {
                if (newWordEntity != null) {
                    binding.title.setText(newWordEntity.firstChar.toUpperCase());
                } else {
                    binding.title.setText(wordMap.get(firstVisibleItem));
                }
            }
        }


    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Commands from the host apply only when currentPosition is -1 (all pages) or equals this
     * page, and an empty list ignores them all. isUpdate decides whether the adapter redraws in
     * place; type 2 leaves it false because the reload redraws when done.
     */
    @Override
    public void update(java.util.Observable observable, Object data) {
        if (data instanceof NewWordObservable.NotifyEntity) {
            if (wordEntityList == null || wordEntityList.size() == 0) {
                return;
            }
            boolean isUpdate = false;
            NewWordObservable.NotifyEntity entity = (NewWordObservable.NotifyEntity) data;
            if (entity.currentPosition == -1 || entity.currentPosition == pagerPosition) {
                switch (entity.notifyType) {
                    case 1:  // 切换显示单词模式
                        isShowWord = (boolean) entity.data;
                        isUpdate = true;
                        break;
                    case 2:    // 排序方式改变了
                        isSortDate = (boolean) entity.data;
                        initData();
                        isUpdate = false;
                        break;
                    case 3: // 是否是编辑模式
                        isEditMode = (boolean) entity.data;
                        isUpdate = true;
                        // Entering edit mode turns card mode off both here and in the activity, so
                        // checkbox rows are shown instead of cards.
                        if (isEditMode) {
                            isShowWord = false;
                            WordListActivity activity = (WordListActivity) getActivity();
                            activity.isShowWord = isShowWord;
                        }
                        break;
                    case 4: {// 删除单词
                        // With nothing checked there is nothing to delete, so the dialog is
                        // skipped.
                        if (checkedNum == 0) {
                            showToast("你还没有选择单词");
                            break;
                        }
                        showDeleteDialog();
                        break;

                    }
                    case 5: // 移动单词
                        if (checkedNum == 0) {
                            showToast("你还没有选择单词");
                            break;
                        }
                        showMoveWordDialog();
                        break;
                    case 6: { // 全选反选
                        isUpdate = true;
                        boolean isCheckAll = (boolean) entity.data;
                        changeAllCheckStatus(isCheckAll);
                        // Header rows are null and never checked, so they are subtracted: with 10
                        // rows and 3 headers, checking all sets checkedNum to 7.
                        int wordCount = isSortDate ? dateMap.size() : wordMap.size();
                        checkedNum = isCheckAll ? wordEntityList.size() - wordCount : 0;
                        break;
                    }
                    default:
                        isUpdate = true;
                        break;

                }
                if (isUpdate && wordListAdapter != null) {
                    wordListAdapter.notifyDataSetChanged();
                }
            }

        }

    }

    /**
     * 显示删除对话框
     */
    private void showDeleteDialog() {
        // Deletion runs only from the positive button of this dialog.
        new AlertDialog(getActivity()).builder()
                .setMsg("警告！删除操作会将你在服务器上的生词全部删除")
                .setPositiveButton("删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteWordList();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 删除选中的单词
     */
    private void deleteWordList() {

        // On an io thread, deletes each checked word from the database by its word text and
        // collects the unchecked ones. Header nulls are dropped so that sort can rebuild them for
        // the remaining words.
        Observable.create(new Observable.OnSubscribe<ArrayList<NewWordEntity>>() {
            @Override
            public void call(Subscriber<? super ArrayList<NewWordEntity>> subscriber) {
                ArrayList<NewWordEntity> tempEntity = new ArrayList<>();
                for (int i = 0; i < wordEntityList.size(); i++) {
                    NewWordEntity wordEntity = wordEntityList.get(i);
                    if (wordEntity == null) continue;
                    if (wordEntity.isChecked) {
                        newWordDbAdapter.deleteWord(wordEntity.word);
                    } else {
                        tempEntity.add(wordEntity);
                    }
                }
                subscriber.onNext(tempEntity);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getWordAction());

    }

    /**
     * Shared result step for delete and move. It leaves edit mode locally and in the activity,
     * then re-sorts the surviving words, which rebuilds the headers and redraws. If the fragment
     * is no longer attached, the result is dropped.
     */
    private Subscriber<? super ArrayList<NewWordEntity>> getWordAction() {
        return new ProgressSubscriber<ArrayList<NewWordEntity>>() {
            @Override
            public void onNext(ArrayList<NewWordEntity> tempList) {
                FragmentActivity activity = getActivity();
                if (activity == null) return;
                WordListActivity wordListActivity = (WordListActivity) activity;
                isEditMode = false;
                wordListActivity.changeEditMode(-1);
                sortDataAndNotify(tempList);

            }
        };
    }

    /**
     * Null header rows are skipped; only word rows carry a check state.
     */
    private void changeAllCheckStatus(boolean isChecked) {
        for (NewWordEntity entity : wordEntityList) {
            if (entity != null)
                entity.isChecked = isChecked;
        }
    }

    //移动
    private void showMoveWordDialog() {
        // Categories are read again on every open, so the dialog lists the current ones.
        allCategory = categoryNameDb.getAllCategory();
        if (allCategory == null || allCategory.size() == 0) {
            showToast("你还没有创建分类，去创建一个分类吧");
            return;
        }
        ArrayAdapter<NewWordCategory> arrayAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.simple_list_item_1, allCategory);
        // Tapping a list item moves the checked words at once; the only button is cancel.
        new android.app.AlertDialog.Builder(getActivity())
                .setTitle("移动生词到分类")
                .setSingleChoiceItems(arrayAdapter, 0, moveCategory)
                .setNegativeButton("取消", moveCategory)
                .show();
    }

    /**
     * A list item passes an index of 0 or more, while the cancel button passes a negative button
     * constant, so cancel only closes the dialog.
     */
    DialogInterface.OnClickListener moveCategory = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which >= 0) {  //选择第几个分类
                NewWordCategory entity = allCategory.get(which);
                moveWordCategory(entity.id);
            }
            dialog.dismiss();

        }
    };

    /**
     * Checked words whose category differs get the new cid, sync status 3 and a created time in
     * seconds, and are saved; they leave this list. Checked words already in that category and all
     * unchecked words stay.
     */
    private void moveWordCategory(final int cid) {
        Observable.just(cid).map(new Func1<Integer, ArrayList<NewWordEntity>>() {
            @Override
            public ArrayList<NewWordEntity> call(Integer cid) {
                ArrayList<NewWordEntity> tempEntity = new ArrayList<>();
                long now = System.currentTimeMillis() / 1000;
                for (int i = 0; i < wordEntityList.size(); i++) {
                    NewWordEntity wordEntity = wordEntityList.get(i);
                    if (wordEntity == null) continue;
                    if (wordEntity.isChecked && wordEntity.cid != cid.intValue()) {
                        wordEntity.cid = cid;
                        wordEntity.syncStatus = 3;
                        wordEntity.created_time = now;
                        newWordDbAdapter.saveNewWord(wordEntity);
                    } else {
                        tempEntity.add(wordEntity);
                    }
                }
                return tempEntity;
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getWordAction());
    }


    /**
     * sort runs on a computation thread and fills tempMap. The main-thread step then moves those
     * titles into the map for the current mode before replacing wordEntityList, so header
     * positions and rows come from the same pass.
     */
    private void sortDataAndNotify(ArrayList<NewWordEntity> newWordEntities) {
        Observable.just(newWordEntities).map(new Func1<ArrayList<NewWordEntity>, ArrayList<NewWordEntity>>() {
            @Override
            public ArrayList<NewWordEntity> call(ArrayList<NewWordEntity> newWordEntities) {
                sort(newWordEntities);
                return newWordEntities;
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ArrayList<NewWordEntity>>() {
                    @Override
                    public void onNext(ArrayList<NewWordEntity> newWordEntities) {
                        // Both maps are cleared so that switching mode leaves no stale titles from
                        // the other mode.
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
                            //如果有标签，定位到第一个有标签的tag
                            locationToTag();
                        }

                        if (loaderSuccessListener != null) {
                            // Reports words only, without headers: 12 rows with 4 headers reports
                            // 8.
                            loaderSuccessListener.onSuccess(pagerPosition, wordEntityList.size() - dateMap.size() - wordMap.size());
                        }

                        // Fast scroll is offered only when grouped by letter, matching the
                        // adapter's A to Z sections.
                        binding.listView.setFastScrollEnabled(!isSortDate);
                        binding.listView.setScrollerSize(binding.listView.getWidth(),
                                binding.listView.getHeight(),
                                binding.listView.getWidth(),
                                binding.listView.getHeight());
                    }
                });
    }

    /**
     * 查找第一个有标签的tag
     */
    private void locationToTag() {
        if (wordEntityList.isEmpty())
            return;
        for (int i = 0; i < wordEntityList.size(); i++) {
            NewWordEntity entity = wordEntityList.get(i);
            if (entity == null) continue;
            if (entity.wordTag != -1) {
                // Selects the row just above the first tagged word, which is its header when that
                // word starts its group.
                binding.listView.setSelection(i - 1);
                break;
            }
        }
    }


    /**
     * Header rows are null and ignored. Otherwise card mode flips the card, edit mode toggles the
     * check and updates the visible checkbox without a redraw, and normal mode opens the detail
     * screen.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NewWordEntity entity = wordEntityList.get(position);
        if (entity == null) {
            return;
        }

        if (isShowWord) {

            startItemAnim(view, position, true);
        } else if (isEditMode) {
            entity.isChecked = !entity.isChecked;
            CheckBox checkBox = view.findViewById(R.id.checkBox);
            if (checkBox != null) {
                checkBox.setChecked(entity.isChecked);
            }
            checkedNum += entity.isChecked ? 1 : -1;
        } else {
            WordDetailActivity.launch(getActivity(), entity.word);
        }
    }

    /**
     * A card showing its back flips to the front. A card showing its front flips and plays the
     * word only when isPlay is true, so the delayed call from animHandle (isPlay false) can turn a
     * card back over but never start a new flip. After a flip to the back, a message turns it over
     * again after 4000 ms; a flip to the front cancels that message.
     */
    public void startItemAnim(View view, int position, boolean isPlay) {
        NewWordEntity entity = wordEntityList.get(position);
        if (entity != null) {
            int type = 0;
            int front = 0;
            if (entity.isBack) {
                front = 2;
                type = 3;
            } else {
                if (!isPlay) {
                    return;
                }
                PlayWordManager.play(entity.word);
                type = 1;
            }
            ViewAnimation viewAnimation = new ViewAnimation();
            viewAnimation.flag = front;
            viewAnimation.setFillAfter(true);

            ViewAnimation animation = new ViewAnimation();
            animation.flag = type;
            animation.setFillAfter(true);

            View back = view.findViewById(R.id.back);
            View front1 = view.findViewById(R.id.front);
            front1.startAnimation(viewAnimation);
            back.startAnimation(animation);
            entity.isBack = !entity.isBack;
            if (entity.isBack) {
                // 翻到背面后延时自动翻回
                Message message = animHandle.obtainMessage();
                message.obj = view;
                // Using the row position as the message code lets removeMessages cancel only this
                // row's pending flip.
                message.what = position;
                animHandle.sendMessageDelayed(message, 4000);
            } else {
                animHandle.removeMessages(position);
            }

        }
    }

    /**
     * Returns true to consume the long press; header rows return false.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        NewWordEntity entity = wordEntityList.get(position);
        if (entity == null) {
            return false;
        }
        showMoveLevelDialog(entity, position);
        return true;
    }

    /**
     * 修改单词等级或设置标签
     */
    private void showMoveLevelDialog(final NewWordEntity entity, final int position) {
        // Levels 1, 3 and 5 each offer the other two as choices, plus the tag toggle as the third
        // item; any other level shows no dialog.
        String[] items = new String[3];
        switch (entity.level) {
            case 1: // 陌生
                items[0] = "设置为模糊";
                items[1] = "设置为掌握";
                break;
            case 3: // 模糊
                items[0] = "设置为陌生";
                items[1] = "设置为掌握";
                break;
            case 5: // 掌握
                items[0] = "设置为陌生";
                items[1] = "设置为模糊";
                break;
            default:
                return;
        }
        items[2] = entity.wordTag == -1 ? "设置为标签" : "取消标签设置";
        new android.app.AlertDialog.Builder(getActivity())
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 2) {
                            setOrCancerTag(entity);
                            return;
                        }
                        int newLevel;
                        // Maps the chosen item to a level: for example, a level 3 word with item 1
                        // becomes level 5.
                        switch (entity.level) {
                            case 1:
                                newLevel = which == 0 ? 3 : 5;
                                break;
                            case 3:
                                newLevel = which == 0 ? 1 : 5;
                                break;
                            case 5:
                                newLevel = which == 0 ? 1 : 3;
                                break;
                            default:
                                return;
                        }
                        entity.level = newLevel;
                        // Timestamp in seconds and sync status 3, the same values moveWordCategory
                        // sets when a word changes category.
                        entity.created_time = System.currentTimeMillis() / 1000;
                        entity.setUpdateTime();
                        entity.syncStatus = 3;
                        newWordDbAdapter.saveNewWord(entity);
                        // The row is the same object as entity, so its level is already the new
                        // one and the target level's page reloads. The row stays until initData
                        // finishes; the count passed below leaves this word out.
                        NewWordEntity removed = wordEntityList.get(position);
                        initData();
                        //通知目标等级的列表刷新
                        EventBus.getDefault().post(new OnListChange(removed.level));
                        if (loaderSuccessListener != null) {
                            // Example: with 8 words on this page the listener receives 7, the word
                            // that changed level being subtracted.
                            loaderSuccessListener.onSuccess(pagerPosition, wordEntityList.size() - dateMap.size() - wordMap.size() - 1);
                        }
                    }
                })
                .setCancelable(true)
                .show();
    }

    /**
     * -1 means untagged. Any other value is an ARGB colour that getView paints on the tag strip;
     * 0xFFFF0000 is opaque red and, as an int, never equals -1. The change is saved and redrawn in
     * place without a reload.
     */
    private void setOrCancerTag(NewWordEntity entity) {
        if (entity.wordTag == -1) {
            entity.wordTag = 0xFFFF0000; // 红色标签
        } else {
            entity.wordTag = -1;
        }
        newWordDbAdapter.saveNewWord(entity);
        wordListAdapter.notifyDataSetChanged();
    }

    /**
     * Performs the delayed flip-back. msg.what is the row position and msg.obj the row view
     * captured when the message was posted. The flip runs only while that position is still on
     * screen, because a view that scrolled away may now be bound to another row.
     */
    public Handler animHandle = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (binding.listView == null) return false;
            int first = binding.listView.getFirstVisiblePosition();
            int end = binding.listView.getLastVisiblePosition();
            if (msg.what <= binding.listView.getLastVisiblePosition() && msg.what >= binding.listView.getFirstVisiblePosition()) {
                View view = (View) msg.obj;
                startItemAnim(view, msg.what, false);
            }
            return true;
        }
    });


    /**
     * Adapter over wordEntityList. It also handles clicks on the play buttons and acts as a
     * SectionIndexer for letter fast scroll.
     */
    private class WordListAdapter extends BaseAdapter implements View.OnClickListener, SectionIndexer {

        private String mSections = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        private final LayoutInflater inflater = LayoutInflater.from(getActivity());
        private final int dp20 = DensityUtil.dip2px(getActivity(), 20);

        /**
         * Updates the empty-data view before every redraw, so each refresh path keeps it in step
         * with the list.
         */
        @Override
        public void notifyDataSetChanged() {
            checkNoData();
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return wordEntityList == null ? 0 : wordEntityList.size();
        }

        /**
         * Header rows return their title letter in lower case so getPositionForSection can match
         * them the same way as words. Any failure while looking up the row or its title yields
         * "a".
         */
        @Override
        public String getItem(int position) {
            try {
                NewWordEntity entity = wordEntityList.get(position);
                return entity == null ? wordMap.get(position).toLowerCase() : entity.word;
            } catch (Exception e) {
                return "a";
            }
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Row views are recycled, so each branch sets the visibility of the title, the full row
         * and the card again.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_new_word_super, parent, false);
            }

            TextView title = (TextView) MyBaseAdapter.ViewHolder.get(convertView, R.id.title);
            View showAll = MyBaseAdapter.ViewHolder.get(convertView, R.id.show_all);
            View show_word = MyBaseAdapter.ViewHolder.get(convertView, R.id.show_word);
            TextView word = (TextView) MyBaseAdapter.ViewHolder.get(convertView, R.id.word);
            View wordTag = MyBaseAdapter.ViewHolder.get(convertView, R.id.word_tag);
            TextView spell = (TextView) MyBaseAdapter.ViewHolder.get(convertView, R.id.spell);
            TextView desc = (TextView) MyBaseAdapter.ViewHolder.get(convertView, R.id.desc);
            ImageView play = (ImageView) MyBaseAdapter.ViewHolder.get(convertView, R.id.play);
            CheckBox checkBox = (CheckBox) MyBaseAdapter.ViewHolder.get(convertView, R.id.checkBox);
            TextView front = (TextView) MyBaseAdapter.ViewHolder.get(convertView, R.id.front);
            TextView back = (TextView) MyBaseAdapter.ViewHolder.get(convertView, R.id.back);

            // Header check comes first; a header position shows only its title and returns.
            if (isSortDate && dateMap.indexOfKey(position) >= 0) {
                showAll.setVisibility(View.GONE);
                show_word.setVisibility(View.GONE);
                title.setVisibility(View.VISIBLE);
                title.setText(dateMap.get(position));
                return convertView;
            } else if (!isSortDate && wordMap.indexOfKey(position) >= 0) {
                showAll.setVisibility(View.GONE);
                show_word.setVisibility(View.GONE);
                title.setVisibility(View.VISIBLE);
                title.setText(wordMap.get(position));
                return convertView;
            } else {
                // Word rows get 20 dp of right padding only in letter mode, where fast scroll is
                // on.
                showAll.setPadding(0, 0, isSortDate ? 0 : dp20, 0);
            }
            NewWordEntity entity = wordEntityList.get(position);

            if (entity == null) return convertView;
            title.setVisibility(View.GONE);
            // Card mode resets each bound card to its front, clearing animations and isBack, so a
            // recycled view never shows a stale back side.
            if (isShowWord) {
                showAll.setVisibility(View.GONE);
                show_word.setVisibility(View.VISIBLE);
                front.clearAnimation();
                back.clearAnimation();
                entity.isBack = false;
                front.setText(entity.word);
                back.setText(entity.meaning);

            } else {
                show_word.setVisibility(View.GONE);
                showAll.setVisibility(View.VISIBLE);
            }


            word.setText(entity.word);
            // wordTag -1 hides the strip; any other value is used directly as its background
            // colour.
            if (entity.wordTag == -1) {
                wordTag.setVisibility(View.GONE);
            } else {
                wordTag.setVisibility(View.VISIBLE);
                wordTag.setBackgroundColor(entity.wordTag);
            }
            spell.setText(entity.spell);
            desc.setText(entity.meaning);

            if (isEditMode) {
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(entity.isChecked);
            } else {
                checkBox.setVisibility(View.GONE);
            }
            // The word is stored in the view tag so one listener can serve every row's play
            // button.
            play.setTag(entity.word);
            play.setOnClickListener(this);
            return convertView;
        }

        @Override
        public void onClick(View v) {
            try {
                String word = (String) v.getTag();
                PlayWordManager.play(word);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 26 sections, one per letter from A to Z.
         */
        @Override
        public Object[] getSections() {
            String[] sections = new String[mSections.length()];
            for (int i = 0; i < mSections.length(); i++)
                sections[i] = String.valueOf(mSections.charAt(i));
            return sections;
        }

        /**
         * Scans from the requested section down to 0 and returns the first row whose first
         * character StringMatcher matches with that letter. A letter with no rows falls back to
         * the nearest earlier letter, section 0 tests the digits 0 to 9 instead, and 0 is returned
         * if nothing matches. Example: asking for D with no D words but some C words returns the C
         * header row, whose item is "c".
         */
        @Override
        public int getPositionForSection(int section) {


            for (int i = section; i >= 0; i--) {
                for (int j = 0; j < getCount(); j++) {
                    if (i == 0) {
                        // For numeric section
                        for (int k = 0; k <= 9; k++) {
                            if (StringMatcher.match(String.valueOf(getItem(j).charAt(0)), String.valueOf(k)))
                                return j;
                        }
                    } else {
                        if (StringMatcher.match(String.valueOf(getItem(j).charAt(0)), String.valueOf(mSections.charAt(i))))
                            return j;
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
     * EventBus payload naming the level whose pages should reload, or -1 for every page.
     */
    private static class OnListChange {
        public int level;

        OnListChange(int level) {
            this.level = level;
        }
    }

    //数据加载完成后回调页码和单词数量
    interface OnLoaderSuccessListener {
        void onSuccess(int pagerPosition, int count);
    }


    /**
     * Shows the no-data view when the list is empty. sort adds header rows only when there are
     * words.
     */
    private void checkNoData() {
        if (wordEntityList == null || wordEntityList.size() == 0) {
            binding.noData.setVisibility(View.VISIBLE);
        } else {
            binding.noData.setVisibility(View.GONE);
        }
    }


    /**
     * An unknown enterType returns null, which sort and sortDataAndNotify treat as an empty
     * result.
     */
    private ArrayList<NewWordEntity> getDataInDb() {
        switch (enterType) {
            case 0: //所有生词
                return newWordDbAdapter.getAllNewWord();
            case 1: //按cid
                return newWordDbAdapter.getWordListByCatIdAndLevel(extra, wordLevel);
            case 2: //按时间
                return newWordDbAdapter.getWordListByDateAndLevel(extra, wordLevel);
        }
        return null;
    }

    /**
     * Sorts with the comparator for the current mode, then walks the list. At the first word of
     * each new group, it records the title in tempMap under that index and inserts a null
     * placeholder there. Example in letter mode: apple, ant, bee becomes null, apple, ant, null,
     * bee, with 0 mapped to "A" and 3 to "B".
     */
    private void sort(ArrayList<NewWordEntity> tempEntity) {
        tempMap.clear();
        if (tempEntity == null || tempEntity.size() == 0) {
            return;
        }
        if (isSortDate) {
            Collections.sort(tempEntity, new SortDate());
            for (int i = 0; i < tempEntity.size(); i++) {
                NewWordEntity newWordEntity = tempEntity.get(i);
                if (newWordEntity == null) {
                    tempEntity.remove(i);
                    continue;
                }
                // After the insert, the next loop index reaches this same word, which now finds
                // its title in tempMap, so each group gets exactly one header.
                if (tempMap.indexOfValue(newWordEntity.updatetime) == -1) {
                    tempMap.put(i, newWordEntity.updatetime);
                    tempEntity.add(i, null);
                }
            }
        } else {
            Collections.sort(tempEntity, new SortWord());
            for (int i = 0; i < tempEntity.size(); i++) {
                NewWordEntity newWordEntity = tempEntity.get(i);
                if (newWordEntity == null) {
                    tempEntity.remove(i);
                    continue;
                }
                if (tempMap.indexOfValue(newWordEntity.firstChar.toUpperCase()) == -1) {
                    tempMap.put(i, newWordEntity.firstChar.toUpperCase());
                    tempEntity.add(i, null);
                }
            }
        }

    }

}
