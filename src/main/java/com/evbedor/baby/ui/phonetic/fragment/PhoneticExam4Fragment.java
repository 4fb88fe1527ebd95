/*
 * Shows a phonetic entry's words in a grid, with a header row before each group, and plays a
 * word's audio when it is tapped. The entity passed to getInstance supplies two things: the intro
 * clip that getFirstPlayUrl returns once, and the groups that onActivityCreated flattens into one
 * adapter list. Taps go through onItemClick to the inherited playUrl. The player callbacks
 * onStateChanged and onCompletion then reapply or clear the position the adapter marks as playing.
 */
package com.evbedor.baby.ui.phonetic.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.phonetic.adapter.WordGroupAdapter;
import com.evbedor.baby.ui.phonetic.entity.PhoneticDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class PhoneticExam4Fragment extends BaseExamFragment implements BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Set only by getInstance and not stored in the arguments, so it is null when the fragment is
     * created any other way; onActivityCreated then builds no list.
     */
    PhoneticDetailEntity phoneticDetailEntity;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    private WordGroupAdapter wordGroupAdapter;

    public static PhoneticExam4Fragment getInstance(PhoneticDetailEntity phoneticDetailEntity) {
        PhoneticExam4Fragment fragment = new PhoneticExam4Fragment();
        fragment.phoneticDetailEntity = phoneticDetailEntity;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_exam_4, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public String getFirstPlayUrl() {
        // Returns the intro clip only while isFirstShow is set and the clip is non-empty; clearing
        // the flag makes every later call fall back to the base class.
        if (isFirstShow && phoneticDetailEntity != null && !TextUtils.isEmpty(phoneticDetailEntity.enter_often)) {
            isFirstShow = false;
            return phoneticDetailEntity.enter_often;
        }
        return super.getFirstPlayUrl();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (phoneticDetailEntity != null && phoneticDetailEntity.groupInfo != null) {
            // Flattens the groups into one list, e.g. two groups of 3 and 2 words give 7 items,
            // each group's words preceded by one header item.
            List<PhoneticDetailEntity.WordsBean> beans = new ArrayList<>();
            for (PhoneticDetailEntity.GroupInfoBean groupInfoBean : phoneticDetailEntity.groupInfo) {

                // group header item carries only the group's soundmark
                PhoneticDetailEntity.WordsBean item = new PhoneticDetailEntity.WordsBean();
                item.soundmark = groupInfoBean.group;
                beans.add(item);

                beans.addAll(groupInfoBean.words);
            }
            wordGroupAdapter = new WordGroupAdapter();
            wordGroupAdapter.bindData(true, beans);
            wordGroupAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(wordGroupAdapter);

            RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            // The span lookup is installed only when the manager is a grid; items of view type 1
            // take 2 spans and all others take 1, so on a 2-span grid a type-1 row fills a whole
            // line while the other items sit two per line.
            if (layoutManager instanceof GridLayoutManager) {
                ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (wordGroupAdapter.getItemViewType(position) == 1) {
                            return 2;
                        }
                        return 1;
                    }
                });
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings after the superclass has torn down its view.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        PhoneticDetailEntity.WordsBean item = wordGroupAdapter.getItem(position);
        // An item without a word has nothing to play, so a tap on it changes neither playback nor
        // the marked position.
        if (item.word == null) {
            return;
        }
        playUrl(item.wordMp3);
        // Marks the tapped position so the adapter can show it as playing; onStateChanged and
        // onCompletion later reapply or clear that mark.
        wordGroupAdapter.setCurrentPlayPosition(position);
    }

    @Override
    public void onStateChanged(int state, boolean stateChange) {
        // 3: player ready
        if (state == 3) {
            if (stateChange) {
                // Sets the stored position again, so the row chosen in onItemClick is shown as
                // playing; -1 clears the mark.
                wordGroupAdapter.setCurrentPlayPosition(wordGroupAdapter.currentPlayPosition);
            } else {
                wordGroupAdapter.setCurrentPlayPosition(-1);

            }
        }
    }

    @Override
    public void onCompletion() {
        // -1 means no row is marked.
        wordGroupAdapter.setCurrentPlayPosition(-1);
    }
}
