/*
 * Lets the user type a word, lists matching dictionary entries while typing, and on a search shows
 * the word's details in a child fragment and records the word in the search history. Each edit
 * goes from the TextWatcher to changeWord, which asks DictManager.likeWordEntities for matches and
 * fills the suggestion list. Tapping a suggestion or history row, the keyboard action and the
 * search button all lead to search(), which calls DictManager.getWordInfo and hands the result to
 * postResult. The mBlockCompletion flag is shared so that text set by the code does not reopen the
 * suggestions. mSubscription, mKey and mInterrupted let a running lookup be cancelled in onPause
 * and started again in onResume.
 */
package com.evbedor.baby.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.MyBaseAdapter;
import com.evbedor.baby.search.adapter.WordCursorAdapter;
import com.evbedor.baby.search.adapter.WordSearchDbAdapter;
import com.evbedor.baby.ui.word.DictManager;
import com.evbedor.baby.ui.word.WordInfoFragment;
import com.evbedor.baby.ui.word.entity.NewWordEntity;
import com.evbedor.baby.ui.word.entity.WordSearchEntity;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.SystemUtils;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;

public class WordSearchFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.find_edit)
    AutoCompleteTextView mFindEdit;
    @BindView(R.id.clear_edit)
    ImageView mClearEdit;
    @BindView(R.id.content)
    RelativeLayout mContent;
    @BindView(R.id.history_listView)
    ListView mHistoryListView;
    @BindView(R.id.word_listView)
    ListView mWordListView;
    @BindView(R.id.tipLayout)
    LinearLayout mTipLayout;
    /**
     * The word lookup started by the latest search; unSubscribe cancels it, and each new search
     * replaces it.
     */
    private Subscription mSubscription;
    /**
     * The last word passed to search(String), kept so that onResume can repeat an interrupted
     * lookup.
     */
    private String mKey;
    /**
     * True only when onPause cancelled a lookup that was still running; onResume clears it before
     * searching again.
     */
    private boolean mInterrupted;
    /**
     * Created on the first text change, so the adapter and its item listener are set up only once.
     */
    private WordCursorAdapter mWordCursorAdapter;
    private Unbinder mUnbinder;

    // 程序设置输入框文字时，不弹出联想列表
    private boolean mBlockCompletion;
    /**
     * Taken in onCreate; it reads, saves and deletes the search history.
     */
    private WordSearchDbAdapter wordSearchDbAdapter;
    private WordHistoryAdapter wordHistoryAdapter;

    public WordSearchFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken here rather than in onCreateView so that it is ready before onViewCreated reads
        // the history.
        wordSearchDbAdapter = WordSearchDbAdapter.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_find_word, container, false);
        // The bound view fields are null until this call; onDestroyView needs the returned
        // Unbinder to release them.
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // The history is read once per view creation; if it is null, the history list gets no
        // adapter and no click handling.
        ArrayList<NewWordEntity> allSearchHistory = wordSearchDbAdapter.getAllSearchHistory();
        if (allSearchHistory != null) {
            wordHistoryAdapter = new WordHistoryAdapter(getActivity(), allSearchHistory);
            mHistoryListView.setAdapter(wordHistoryAdapter);
            mHistoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // setText runs the TextWatcher at once, so the flag must be raised before it
                    // and lowered only after search(); otherwise the chosen word would start a new
                    // suggestion query.
                    mBlockCompletion = true;
                    mFindEdit.setText(wordHistoryAdapter.getItem(position).word);
                    search();
                    mBlockCompletion = false;
                }
            });
        }
    }

    public void initView() {
        // Every editor action, whatever its actionId, starts a search and is reported as handled.
        mFindEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search();
                return true;
            }
        });
        mFindEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the box holds text.
                if (TextUtils.isEmpty(s)) {
                    mClearEdit.setVisibility(View.GONE);
                } else {
                    mClearEdit.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text set by a suggestion or history click stops here, so the suggestion list
                // stays hidden.
                if (mBlockCompletion)
                    return;
                changeWord(s.toString());

                String wordPart = s.toString();
                if (mWordCursorAdapter == null) {
                    mWordCursorAdapter = new WordCursorAdapter(WordSearchFragment.this.getActivity(), null);
                    mWordListView.setAdapter(mWordCursorAdapter);
                    mWordListView.setOnItemClickListener(WordSearchFragment.this);
                }
                if (wordPart.length() == 0) {
                    mWordCursorAdapter.notifyDataSetChanged(null);
                    mWordListView.setVisibility(View.GONE);
                    return;
                }

                DictManager.getInstance().likeWordEntities(wordPart, new Subscriber<ArrayList<NewWordEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        //当数据库发生异常的时候，我们只让ListView消失
                        try {
                            mWordListView.setVisibility(View.GONE);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }

                    @Override
                    public void onNext(ArrayList<NewWordEntity> newWordEntities) {
                        if (newWordEntities != null && newWordEntities.size() != 0) {
                            mWordListView.setVisibility(View.VISIBLE);
                        } else {
                            mWordListView.setVisibility(View.GONE);
                        }
                        mWordCursorAdapter.notifyDataSetChanged(newWordEntities);
                    }
                });
            }
        });

    }

    /**
     * Shows dictionary entries matching the given text in the suggestion list. Empty text clears
     * the adapter and hides the list without a query, and nothing happens while mBlockCompletion
     * is set.
     */
    public void changeWord(String s) {
        if (mBlockCompletion)
            return;

        String wordPart = s.toString();

        // The adapter starts with no data, and this fragment becomes its item listener, so
        // onItemClick handles taps on suggestions.
        if (mWordCursorAdapter == null) {
            mWordCursorAdapter = new WordCursorAdapter(WordSearchFragment.this.getActivity(), null);
            mWordListView.setAdapter(mWordCursorAdapter);
            mWordListView.setOnItemClickListener(WordSearchFragment.this);
        }
        if (wordPart.length() == 0) {
            mWordCursorAdapter.notifyDataSetChanged(null);
            mWordListView.setVisibility(View.GONE);
            return;
        }

        // A non-empty result shows the list, while a null or empty result hides it; in both cases
        // the adapter gets the result. A database error only hides the list.
        DictManager.getInstance().likeWordEntities(wordPart, new Subscriber<ArrayList<NewWordEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                //当数据库发生异常的时候，我们只让ListView消失
                try {
                    mWordListView.setVisibility(View.GONE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onNext(ArrayList<NewWordEntity> newWordEntities) {
                if (newWordEntities != null && newWordEntities.size() != 0) {
                    mWordListView.setVisibility(View.VISIBLE);
                } else {
                    mWordListView.setVisibility(View.GONE);
                }
                mWordCursorAdapter.notifyDataSetChanged(newWordEntities);

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses the same flag pattern as a history click: the chosen word is put in the box without
        // a new suggestion query, and then it is searched.
        mBlockCompletion = true;
        mFindEdit.setText(mWordCursorAdapter.getItem(position).word);
        search();
        mBlockCompletion = false;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Focus follows visibility: hiding the fragment takes focus from the box, and showing
            // it asks for focus again.
            mFindEdit.clearFocus();
        } else {
            mFindEdit.requestFocus();
        }
    }

    private void tipIsShow() {
        long last_show_time = (long) SPUtil.get("last_show_time_dict", 0L);
        if (System.currentTimeMillis() - last_show_time > 24 * 60 * 60 * 1000) {
            mTipLayout.setVisibility(View.GONE);
        } else {
            mTipLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Reads the box with spaces trimmed, so "  apple " becomes "apple". An empty or blank entry
     * only shows a toast. Otherwise the suggestions are hidden before the lookup starts.
     */
    private void search() {

        String word = mFindEdit.getText().toString().trim();
        if (TextUtils.isEmpty(word)) {
            showToast("请输入要搜索的单词");
            return;
        }

        mWordListView.setVisibility(View.GONE);
        search(word.trim());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stores the key, hides the keyboard and starts the detailed lookup with a new subscriber from
     * getSubscriber.
     */
    private void search(String word) {
        mKey = word;
        SystemUtils.hideSoftKeyBoard(getActivity(), mFindEdit);
        Subscription subscribe = DictManager.getInstance().getWordInfo(getSubscriber(), word);
        // The new lookup starts before the old one is cancelled. The assignment after this line
        // always stores the new subscription, whether or not unSubscribe cleared the field.
        unSubscribe();
        mSubscription = subscribe;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pending word lookup is cancelled on pause and started again on resume.
        mInterrupted = mSubscription != null && !mSubscription.isUnsubscribed();
        unSubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mInterrupted) {
            mInterrupted = false;
            search(mKey);
        }
    }

    /**
     * Cancels and clears only a subscription that is still active; a finished one stays in the
     * field until the next search overwrites it.
     */
    private void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    /**
     * onStart shows the progress dialog, and both onCompleted and onError close it. onError also
     * shows the error message as a toast, and each result goes to postResult.
     */
    private Subscriber<WordSearchEntity> getSubscriber() {
        return new Subscriber<WordSearchEntity>() {
            @Override
            public void onCompleted() {
                closeProgressDialog();
                LogUtil.e("---------------结束查询");
            }

            @Override
            public void onError(Throwable e) {
                closeProgressDialog();
                showToast(e.getMessage());
            }

            @Override
            public void onNext(WordSearchEntity wordSearchEntity) {
                postResult(wordSearchEntity);
            }

            @Override
            public void onStart() {
                showProgressDialog();
                LogUtil.e("---------------开始查询");
            }
        };
    }

    /**
     * A null result only shows a "no result" toast. Otherwise the word and its meaning are saved
     * to the history, the content container is replaced with a WordInfoFragment for the result,
     * and the content is shown in place of the history list. commitAllowingStateLoss lets the
     * commit go ahead even after the state has been saved, since results arrive asynchronously.
     * Any exception, such as a null result.word, is printed, and the remaining steps are skipped.
     */
    private void postResult(WordSearchEntity result) {
        if (result == null) {
            showToast("很抱歉,没有查询到结果");
        } else {
            try {
                wordSearchDbAdapter.saveSearchHistory(result.word.word, result.word.meaning);
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.content, WordInfoFragment.newInstance(result));
                ft.commitAllowingStateLoss();
                mContent.setVisibility(View.VISIBLE);
                mHistoryListView.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; unbinding a second time throws an
        // IllegalStateException.
        mUnbinder.unbind();
    }

    @Override
    @OnClick({R.id.clear_edit, R.id.tipLayout, R.id.dict_ib_search, R.id.close})
    public void onClick(View view) {
        // clear_edit empties the box, and through the watcher this also hides the clear button and
        // the suggestions; it then toggles the soft keyboard. close hides the tip and stores the
        // current time under last_show_time_dict. Tapping the tip itself hides it without storing
        // anything.
        switch (view.getId()) {
            case R.id.tipLayout:
                mTipLayout.setVisibility(View.GONE);
                break;
            case R.id.dict_ib_search:
                search();
                break;
            case R.id.clear_edit:
                mFindEdit.setText("");
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.close:
                mTipLayout.setVisibility(View.GONE);
                SPUtil.put("last_show_time_dict", System.currentTimeMillis());
                break;
        }
    }

    /**
     * Shows one row per history entry, with its word and meaning. As an inner class it can reach
     * the fragment's wordSearchDbAdapter.
     */
    public class WordHistoryAdapter extends MyBaseAdapter<NewWordEntity> {

        public WordHistoryAdapter(Context mCtx, ArrayList<NewWordEntity> mDatas) {
            super(mCtx, mDatas);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_word_history;
        }

        @Override
        protected void bindView(View view, final NewWordEntity item, int position) {
            TextView text_word = ViewHolder.get(view, R.id.text_word);
            TextView text_desc = ViewHolder.get(view, R.id.text_desc);
            ImageView clear = ViewHolder.get(view, R.id.clear);
            text_word.setText(item.word);
            text_desc.setText(item.meaning);
            clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is removed from the adapter's list first, and then every stored
                    // history entry with the same word is deleted.
                    deleteItem(item);
                    wordSearchDbAdapter.deleteByWord(item.word);
                }
            });
        }
    }
}
