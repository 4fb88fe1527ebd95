/*
 * Shows the sentences of a listening text in a RecyclerView and runs a checkbox selection mode
 * whose picked sentences drive looped playback in the host activity. update(detail, showType,
 * articleID) works out each subtitle's character offset within its sentence and then hands the
 * list and display mode to the adapter; update(showType) only switches the mode. onViewCreated
 * must run before either update, because it finds the views and creates the adapter that both of
 * them touch. openSCAB enters or leaves selection mode. exitSC_editMode either clears the
 * selection or sorts it and starts looped playback from its first entry, then hides the edit
 * buttons and resumes the player.
 */
package com.evbedor.baby.ui.kewen_jingting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.mingzhu.PeriodicalExplainPointActivity;
import com.evbedor.baby.ui.articles.ArticleModule_PositionUnitLoop;
import com.evbedor.baby.ui.kewen_jingting.adapter.KewenJingtingSentenceAdapter;
import com.evbedor.baby.ui.kewen_jingting.entity.KewenJingtingDetail;
import com.evbedor.baby.ui.kewen_jingting.entity.KewenJingtingSentence;
import com.evbedor.baby.ui.kewen_jingting.entity.Subtitle;
import com.evbedor.baby.ui.resources.ArticleDetailsT3T4Activity;
import com.evbedor.baby.ui.word.entity.NewWordEntity;

import java.util.ArrayList;
import java.util.Collections;

public class KewenJingtingFragment extends BaseFragment {
    public RecyclerView recyclerView;
    private TextView tv_marked;
    private View no_network;
    private String articleID;
    private String showType;
    private KewenJingtingDetail detail;
    private KewenJingtingSentenceAdapter sentenceAdapter;
    private View mAddWord;
    private View mIvNext;
    private View ivJiangjie;
    //收藏的单词
    private ArrayList<NewWordEntity> adContentKetWords;
    private View subtitleCloseRl;

    /**
     * Needs onViewCreated to have run first, since subtitleCloseRl and sentenceAdapter are
     * dereferenced here; detail is also kept for exitSC_editMode, which unchecks sentences by
     * index in its list.
     */
    public void update(KewenJingtingDetail articleDetails, String showType, String articleID) {
        this.detail = articleDetails;
        this.articleID = articleID;
        this.showType = showType;
        for (KewenJingtingSentence sentence : articleDetails.getList()) {
            if (sentence.getSubtitles() == null || sentence.getSubtitles().isEmpty()) {
                continue;
            }
            // Offsets restart at 0 for every sentence, so they index within that sentence's text
            // only.
            int startIndex = 0;
            for (int i = 0; i < sentence.getSubtitles().size(); i++) {
                Subtitle subtitle = sentence.getSubtitles().get(i);
                subtitle.setStartIndex(startIndex);
                // Each word except the last counts one extra character for a separator; for words
                // "I", "am", "Tom" the result is start 0 length 2, start 2 length 3, start 5
                // length 3.
                if (i < sentence.getSubtitles().size() - 1) {
                    subtitle.setLength(subtitle.getW().length() + 1);
                } else {
                    subtitle.setLength(subtitle.getW().length());
                }
                startIndex += subtitle.getLength();
            }
        }
        // In this branch the close overlay is shown over the list.
        if (getString(R.string.article_subtitle_no).equals(showType)) {
            subtitleCloseRl.setVisibility(View.VISIBLE);
        } else {
            subtitleCloseRl.setVisibility(View.GONE);
        }
        // The adapter gets the list only after every offset is filled in, so it binds rows with
        // final start and length values.
        sentenceAdapter.setData(articleDetails.getList(), showType);
        ivJiangjie.setVisibility(View.GONE);
    }

    /**
     * In the no-subtitle case the adapter's showType is left unchanged, so the list beneath the
     * overlay keeps its previous mode.
     */
    public void update(String showType) {
        if (getString(R.string.article_subtitle_no).equals(showType)) {
            subtitleCloseRl.setVisibility(View.VISIBLE);
        } else {
            subtitleCloseRl.setVisibility(View.GONE);
            sentenceAdapter.showType = showType;
            sentenceAdapter.notifyDataSetChanged();
        }
        ivJiangjie.setVisibility(View.GONE);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_kewen_jingting_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_marked = view.findViewById(R.id.tv_marked);
        no_network = view.findViewById(R.id.no_network);
        mAddWord = view.findViewById(R.id.iv_add);
        ivJiangjie = view.findViewById(R.id.ivJiangjie);
        mIvNext = view.findViewById(R.id.iv_next);
        subtitleCloseRl = view.findViewById(R.id.rl_subtitle_close);
        recyclerView = view.findViewById(R.id.recyclerView);
        // With the item animator removed, the notifyDataSetChanged calls that toggle checkboxes
        // redraw rows without any item animation.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(null);
        // The add-word button stays hidden until openSCAB shows it as the confirm button of
        // selection mode.
        tv_marked.setVisibility(View.GONE);
        mAddWord.setVisibility(View.GONE);
        //jiangjie
        ivJiangjie.setOnClickListener(v -> {
            // The click is ignored once the fragment is detached, because there is no activity to
            // launch from.
            if (getActivity() != null) {
                // Audio that is still playing is reset before the explanation screen opens; the
                // cast below requires the host to be an ArticleDetailsT3T4Activity.
                if (BaseApplication.getInstance().player.isPlaying()) {
                    BaseApplication.getInstance().player.reset();
                }
                PeriodicalExplainPointActivity.launch(getActivity(), ((ArticleDetailsT3T4Activity) getActivity()).channel);
            }
        });
        // With any other host, mAM_PosUnitLoop stays null and both openSCAB and exitSC_editMode do
        // nothing.
        if (getActivity() instanceof ArticleModule_PositionUnitLoop) {//绑定--父
            mAM_PosUnitLoop = (ArticleModule_PositionUnitLoop) getActivity();
        }
        // showType can still be null here; the adapter receives the real mode later through
        // update.
        sentenceAdapter = new KewenJingtingSentenceAdapter(getActivity(), showType);
        recyclerView.setAdapter(sentenceAdapter);
    }

    /**
     * Acts as a toggle: while checkboxes are shown it leaves selection mode with the selection
     * cleared, and otherwise it pauses playback and enters selection mode.
     */
    public void openSCAB() {
        if (sentenceAdapter == null || mAM_PosUnitLoop == null) {
            return;
        }
        if (sentenceAdapter.isShowCheckBox) {//true
            exitSC_editMode(true);
        } else {//false
            mAM_PosUnitLoop.getPlayer().pause();

            sentenceAdapter.isShowCheckBox = true;
            sentenceAdapter.notifyDataSetChanged();

            // In selection mode mIvNext works as cancel (exit with isClean true) and mAddWord as
            // confirm (exit with isClean false).
            mIvNext.setVisibility(View.VISIBLE);
            mIvNext.setBackgroundResource(R.drawable.rivb_wrong_selector);
            mIvNext.setOnClickListener(view -> exitSC_editMode(true));

            mAddWord.setVisibility(View.VISIBLE);
            ivJiangjie.setVisibility(View.GONE);
            mAddWord.setBackgroundResource(R.drawable.rivb_right_selector);
            mAddWord.setOnClickListener(view -> exitSC_editMode(false));
        }
    }

    //相当回调
    ArticleModule_PositionUnitLoop mAM_PosUnitLoop;

    /**
     * isClean true turns looping off, unchecks every selected sentence and empties the index list;
     * false with a non-empty list turns looping on, sorts the indices and starts at the first one.
     */
    public void exitSC_editMode(boolean isClean) {
        if (mAM_PosUnitLoop != null) {
            if (isClean) {
                mAM_PosUnitLoop.setEnabledPositionUnitLoop(false, 316111518,
                        316111518, true);
                if (!mAM_PosUnitLoop.getPositionUnitLoopIndexList().isEmpty()) {
                    for (Integer integer : mAM_PosUnitLoop.getPositionUnitLoopIndexList()) {
                        // Each stored index is a position in detail.getList(), so detail must have
                        // been set by update before selection mode is used.
                        detail.getList().get(integer).setCheck(false);
                    }
                    mAM_PosUnitLoop.getPositionUnitLoopIndexList().clear();
                }
            } else {
                if (!mAM_PosUnitLoop.getPositionUnitLoopIndexList().isEmpty()) {
                    mAM_PosUnitLoop.setEnabledPositionUnitLoop(true, 0,
                            316111518,
                            true);
                    // Sorting makes playback follow text order: a selection of [4, 1, 2] becomes
                    // [1, 2, 4], and the entry at position 0 starts sentence 1.
                    Collections.sort(mAM_PosUnitLoop.getPositionUnitLoopIndexList());//排序
                    mAM_PosUnitLoop.playPositionUnitLoopListIndex(0);
                }
            }
            // After a clean exit the list is empty, so the player's own index list is not
            // replaced.
            if (!mAM_PosUnitLoop.getPositionUnitLoopIndexList().isEmpty()) {
                mAM_PosUnitLoop.getPlayer().setPositionUnitLoopIndexList(mAM_PosUnitLoop.getPositionUnitLoopIndexList());
            }

            sentenceAdapter.isShowCheckBox = false;
            sentenceAdapter.notifyDataSetChanged();

            mIvNext.setVisibility(View.GONE);

            mAddWord.setVisibility(View.GONE);
            ivJiangjie.setVisibility(View.GONE);
            // Playback resumes in both branches, including after cancel.
            if (!mAM_PosUnitLoop.getPlayer().isPlaying()) {
                mAM_PosUnitLoop.getPlayer().start();
            }
        }
    }

}
