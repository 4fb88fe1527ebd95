/*
 * Shows one unit's word list taken from the host WordTableActivity. The unit is chosen by the
 * position argument that getInstance stores and onCreate reads. onCreateView builds the
 * RecyclerView and fills the adapter straight away, so the host must already hold that unit's
 * list. Tapping a word opens WordPlayActivity at that word. The public methods start preview,
 * spelling or a recite test with the same list.
 */
package com.evbedor.baby.ui.book.recite.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.book.recite.news.WordTableActivity;
import com.evbedor.baby.ui.book.recite.news.adapter.WordListAdapter;
import com.evbedor.baby.ui.book.recite.word.ReciteWordDetailActivity;
import com.evbedor.baby.ui.book.study.WordSpellActivity;
import com.evbedor.baby.ui.book.word.WordPlayActivity;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.baby.utils.LogUtil;

import java.util.ArrayList;

/**
 * 单元单词列表
 */

public class UnitWordListFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {
    private WordListAdapter wordListAdapter;

    /**
     * The position goes into the arguments so it survives fragment recreation; onCreate expects
     * this bundle to exist.
     */
    public static UnitWordListFragment getInstance(int position) {
        UnitWordListFragment fragment = new UnitWordListFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    private int position;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt("position");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unit_word_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        wordListAdapter = new WordListAdapter(context, false);
        recyclerView.setAdapter(wordListAdapter);
        recyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin20Divider(getActivity(), true));
        wordListAdapter.setOnItemClickListener(this);
        refreshData();
        LogUtil.e("onCreateView 数据");
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Data only comes from a WordTableActivity host; under any other activity the adapter stays
     * empty.
     */
    private void refreshData() {
        FragmentActivity activity = getActivity();
        if (activity instanceof WordTableActivity) {
            ArrayList<BackWordEntity> backWordEntities = ((WordTableActivity) activity).getWordList(position);
            wordListAdapter.bindData(true, backWordEntities);
        }
    }

    /**
     * tipBySimple returns false here, so every tap launches WordPlayActivity with the whole list
     * and the tapped position.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, BaseRecyclerAdapter.ViewHolder viewHolder, View view, int position) {
        if (tipBySimple()) {
            return;
        }
        WordPlayActivity.launch(getActivity(), wordListAdapter.getData(), position);
    }

    public void previewWord() {
        WordPlayActivity.launch(getActivity(), wordListAdapter.getData());
    }

    public void spellWord(int courseId, UnitEntity unitEntity) {
        WordSpellActivity.launchCheck(getActivity(), courseId, unitEntity, wordListAdapter.getData());
    }


    /**
     * A recite test needs at least four words; with fewer, a toast is shown and nothing is
     * launched.
     */
    public void enterReciteWord(int courseId, int unitId) {
        if (wordListAdapter.getCount() < 4) {
            showToast("不足4道题目，无法进行测试");
            return;
        }
        wordListAdapter.getCount();
        ArrayList<BackWordEntity> arrayList = wordListAdapter.getData();
        ReciteWordDetailActivity.launchChecked(getActivity(), courseId, unitId, arrayList);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private boolean tipBySimple() {
        return false;
    }

}
