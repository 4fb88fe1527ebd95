/*
 * Shows one tab of an article, chosen by showType: either a list of key words fetched from the
 * server or the article content in a RecyclerView. newInstance puts the article data, tab type and
 * ID into fields. onCreateView inflates the binding and registers on the default EventBus.
 * onActivityCreated then picks an adapter, and for the content tabs initConfig applies the text
 * size and background saved in SPUtil. Later TextSizeChange and BackgroundChange events restyle
 * the content tabs. In the WORD tab, a button toggles an edit mode whose checked words are saved
 * to the new-word book on the second press, and tapping a word outside edit mode opens a word
 * dialog.
 */
package com.evbedor.baby.ui.articles.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.adapter.MyBaseAdapter;
import com.evbedor.baby.databinding.FragmentArticleT12Binding;
import com.evbedor.baby.entity.ArticleDetailsT12;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.ui.articles.T12Activity;
import com.evbedor.baby.ui.articles.adapter.BaseChangeConfigAdapter;
import com.evbedor.baby.ui.articles.adapter.ReadAdapter;
import com.evbedor.baby.ui.articles.adapter.RecyclerWordAdapter;
import com.evbedor.baby.ui.articles.adapter.T12Adapter;
import com.evbedor.baby.ui.articles.entity.BackgroundChange;
import com.evbedor.baby.ui.articles.entity.TextSizeChange;
import com.evbedor.baby.ui.articles.entity.TypeT12;
import com.evbedor.baby.ui.word.db.NewWordDbAdapter;
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog;
import com.evbedor.baby.ui.word.entity.NewWordEntity;
import com.evbedor.baby.ui.word.utils.NewWordSyncUtils;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.baby.utils.NetworkUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class T12Fragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Selects the onActivityCreated branch and makes both event handlers ignore the WORD tab; a
     * switch on a null enum throws NullPointerException.
     */
    private TypeT12 showType;
    private ArticleDetailsT12 articleDetails;
    private String articleID;
    private FragmentArticleT12Binding binding;
    /**
     * Key words from the last server reply; onItemClick looks up tapped positions in this list and
     * addWordOrCancel reads and clears its isCheck flags.
     */
    private ArrayList<NewWordEntity> adContentKetWords;
    /**
     * Built on the first tap outside edit mode and reused after that.
     */
    private ExtractWordDialog adExtractWordPop;
    /**
     * Writes straight into the fields that onActivityCreated and initDataKeyWords read later.
     */
    public static T12Fragment newInstance(ArticleDetailsT12 articleDetails, TypeT12 showType,String articleID) {
        T12Fragment arcticleT12Fragment = new T12Fragment();
        arcticleT12Fragment.articleDetails = articleDetails;
        arcticleT12Fragment.articleID = articleID;
        arcticleT12Fragment.showType = showType;
        return arcticleT12Fragment;
    }

    public String getArticleID() {
        return articleID;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentArticleT12Binding.inflate(inflater, container, false);
        // The flag stops a second registration when a new view is created while the fragment lives
        // on, because only onDestroy unregisters; EventBus throws if the same subscriber registers
        // twice.
        if (!isRegister) {
            EventBus.getDefault().register(this);
            isRegister = true;
        }
        return binding.getRoot();
    }
    public boolean isRegister = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        isRegister = false;
    }

    /**
     * Runs on the main thread; the binding check skips events that arrive after onDestroyView,
     * while the subscription is still active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextSizeChange textSizeChange) {
        if (binding != null && showType != TypeT12.WORD) {
            RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
            if (adapter instanceof BaseChangeConfigAdapter) {
                ((BaseChangeConfigAdapter) adapter).setTextSizeOrNotify(textSizeChange.textSize);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BackgroundChange backgroundChange) {
        if (binding != null && showType != TypeT12.WORD) {
            RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
            // The background goes on the RecyclerView itself, while the adapter gets the two text
            // colors.
            binding.recyclerView.setBackgroundColor(backgroundChange.backgroundColor);
            if (adapter instanceof BaseChangeConfigAdapter) {
                ((BaseChangeConfigAdapter) adapter).setTextColorOrNotify(backgroundChange.text1Color, backgroundChange.text2Color);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() == null) {
            return;
        }

        // Without content the list stays empty and no adapter or scroll listener is attached.
        if (articleDetails == null || articleDetails.content == null) {
            return;
        }
        binding.recyclerView.setFocusableInTouchMode(false);
        switch (showType) {
            case WORD:
                binding.rivbOne.setVisibility(View.VISIBLE);
                // Only the WORD tab shows the add-word button; its list adapter is attached later,
                // when initDataKeyWords gets a reply.
                binding.rivbOne.setOnClickListener(addWordClick);
                initDataKeyWords();
                break;
            case ARTICLE:
                T12Adapter adapter = new T12Adapter(getActivity(),showType);
                adapter.bindData(true, articleDetails.content);
                binding.recyclerView.setAdapter(adapter);
                // Scrolling up (negative dy) asks the host to show its bottom bar; the cast
                // assumes the host is a T12Activity.
                binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        if (dy < 0) {
                            ((T12Activity) getActivity()).showBottomAndHintDelayed();
                        }
                        super.onScrolled(recyclerView, dx, dy);
                    }
                });
                // initConfig must follow setAdapter, because it reads the adapter back from the
                // RecyclerView to apply the saved style.
                initConfig();
                break;
            case ARTICLE_CN:
            case ARTICLE_EN:
                ReadAdapter adapter2 = new ReadAdapter(getActivity(),showType);
                adapter2.bindData(true, articleDetails.content);
                binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        if (dy < 0) {
                            ((T12Activity) getActivity()).showBottomAndHintDelayed();
                        }
                        super.onScrolled(recyclerView, dx, dy);
                    }
                });
                binding.recyclerView.setAdapter(adapter2);
                // As in the ARTICLE branch, the adapter is set before initConfig reads it.
                initConfig();
                break;
        }
    }

    private void initConfig() {
        if (getActivity() == null) {
            return;
        }
        // The stored value is a dimension resource ID, not pixels; 0 means nothing was saved, so
        // the adapter keeps its default. An ID that no longer resolves throws NotFoundException,
        // which is logged and ignored.
        int textSize = SPUtil.get("article_text_size", 0);
        if (textSize != 0) {
            try {
                int newTextSize = getActivity().getResources().getDimensionPixelSize(textSize);
                RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
                if (adapter != null && (adapter instanceof BaseChangeConfigAdapter)) {
                    ((BaseChangeConfigAdapter) adapter).initTextSize(newTextSize);
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }

        }

        // The preference holds a color resource ID; white is the default and needs no change, so
        // only the other choices restyle the list.
        int backgroundColor = SPUtil.get("Article_background_color", R.color.article_background_color_white);

        if (backgroundColor != R.color.article_background_color_white) {
            // With the black background both text colors are the white variants; with any other
            // non-white background they are text_color_1 and text_color_common.
            int textColor = backgroundColor == R.color.article_background_color_black ? R.color.text_color_white : R.color.text_color_1;
            int textColor2 = backgroundColor == R.color.article_background_color_black ? R.color.text_color_white_common : R.color.text_color_common;
            // Resource IDs become ARGB color ints here, before they reach the adapter and
            // setBackgroundColor.
            backgroundColor = ContextCompat.getColor(getActivity(), backgroundColor);
            textColor = ContextCompat.getColor(getActivity(), textColor);
            textColor2 = ContextCompat.getColor(getActivity(), textColor2);

            RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
            if (adapter != null && (adapter instanceof BaseChangeConfigAdapter)) {
                ((BaseChangeConfigAdapter) adapter).initTextColor(textColor, textColor2);
            }
            binding.recyclerView.setBackgroundColor(backgroundColor);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    public void initDataKeyWords() {
        // When offline, this shows the no-network view, hides the list and sends no request, so
        // the spinner never appears.
        if (!NetworkUtils.detectionNetworkIsOk(getActivity())) {
            binding.noNetwork.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            return;
        }
        binding.pbLoading.setVisibility(View.VISIBLE);
        // Callbacks can arrive after onDestroyView, so each one first checks that binding is still
        // set.
        RetrofitMethods.getInstance().getNewsKeyWord(new RetrofitSubscriber<ArrayList<NewWordEntity>>() {
            @Override
            public void onNext(ArrayList<NewWordEntity> newWordEntities) {
                if (binding == null) {
                    return;
                }
                try {
                    adContentKetWords = newWordEntities;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A null or empty reply hides the list and shows the empty-list message in
                // tvMarked instead.
                if (adContentKetWords != null && adContentKetWords.size() > 0) {
                    RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
                    // On a repeat call the attached RecyclerWordAdapter is rebound with the new
                    // list; only a newly created adapter gets the click listener and the
                    // visibility changes.
                    if (adapter instanceof RecyclerWordAdapter) {
                        ((RecyclerWordAdapter) adapter).bindData(true, adContentKetWords);
                    } else {
                        RecyclerWordAdapter myPureWordAdapter = new RecyclerWordAdapter();
                        myPureWordAdapter.bindData(true, adContentKetWords);
                        myPureWordAdapter.setOnItemClickListener(T12Fragment.this);
                        binding.noNetwork.setVisibility(View.GONE);
                        binding.tvMarked.setVisibility(View.GONE);
                        binding.recyclerView.setAdapter(myPureWordAdapter);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.tvMarked.setVisibility(View.VISIBLE);
                    binding.noNetwork.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.tvMarked.setText("本文没有重点单词~");
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (binding == null) {
                    return;
                }
                // The spinner shown before the request is hidden once it finishes, unless the view
                // is already gone.
                binding.pbLoading.setVisibility(View.GONE);
            }
        }, articleID, 1);
    }


    /**
     * The first call turns edit mode on. The second call adds each checked word not yet in
     * NewWordDbAdapter through NewWordSyncUtils, unchecks every checked word and turns edit mode
     * off. Example: with three words checked and one already saved, two are added and count is 3.
     */
    private void addWordOrCancel(RecyclerWordAdapter adapter) {
        if (adapter.isEditMode) {
            NewWordDbAdapter newWordDbAdapter = NewWordDbAdapter.getInstance();
            NewWordEntity newWordEntity;
            int count = 0;
            for (NewWordEntity item : adContentKetWords) {
                if (item.isCheck) {
                    if (!newWordDbAdapter.wordExist(item.word)) {
                        newWordEntity = new NewWordEntity();
                        newWordEntity.word = item.word;
                        newWordEntity.spell = item.spell;
                        newWordEntity.meaning = item.meaning;
                        newWordEntity.setUpdateTime();
                        newWordEntity.setFirstChar();
                        NewWordSyncUtils.getInstance().addWord(newWordEntity);
                    }
                    item.isCheck = false;
                    // count also includes checked words that were already saved, so the toast
                    // reports every checked word.
                    ++count;
                }
            }
            // If nothing was checked, edit mode just ends with no toast.
            if (count != 0) {
                ToastUtils.showTips(R.drawable.tips_smile, "亲,\n您选的" + count + "个生词\n已经批量添加到生词本嘞!");
            }
            adapter.isEditMode = false;
            // Redraws every row so it reflects the new mode and the cleared checks.
            adapter.notifyDataSetChanged();
        } else {
            adapter.isEditMode = true;
            adapter.notifyDataSetChanged();
        }
    }


    private View.OnClickListener addWordClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Before the key words load, or when none came back, the button only shows a tip.
            if (adContentKetWords == null || adContentKetWords.size() == 0) {
                ToastUtils.showTips(R.drawable.tips_cry, "当前文章暂时\n没有要添加的生词");
                return;
            }
            RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
            if (!(adapter instanceof RecyclerWordAdapter)) {
                return;
            }
            addWordOrCancel((RecyclerWordAdapter) adapter);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding is what lets late network callbacks and events detect that the view
        // is gone.
        binding = null;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {
        if (!(adapter instanceof RecyclerWordAdapter)) {
            return;
        }
        // The position indexes adContentKetWords, on the assumption that the adapter shows that
        // list in the same order.
        NewWordEntity item = adContentKetWords.get(position);
        if (((RecyclerWordAdapter) adapter).isEditMode) {
            CheckBox checkBox;
            try {
                // In edit mode a tap flips the row's checkbox and copies its state into
                // item.isCheck, which addWordOrCancel later reads.
                checkBox = MyBaseAdapter.ViewHolder.get(v, R.id.checkbox);
                checkBox.setChecked(!checkBox.isChecked());
                item.isCheck = checkBox.isChecked();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (getActivity() != null) {
                if (adExtractWordPop == null) {
                    adExtractWordPop = new ExtractWordDialog(getActivity()).builder();
                }
                // A word that is null or empty dismisses the dialog instead of showing it.
                if (!TextUtils.isEmpty(item.word)) {
                    adExtractWordPop.show(item.word);
                } else {
                    adExtractWordPop.dismiss();
                }
            }
        }
    }
}
