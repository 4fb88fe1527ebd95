/*
 * Hosts an article's sentence list in a RecyclerView and runs a selection mode that picks
 * sentences for looped playback. The adapter is created in onViewCreated, so the update methods,
 * which rebind data or show type and toggle the overlay and explain button, must be called after
 * that. openSCAB enters selection mode by pausing the player and showing checkboxes.
 * exitSC_editMode then either discards the selection or hands the sorted indices to the host
 * activity's player and starts it.
 */
package com.evbedor.baby.ui.resources;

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
import com.evbedor.baby.entity.ArticleDetailsT34;
import com.evbedor.baby.mingzhu.PeriodicalExplainPointActivity;
import com.evbedor.baby.ui.articles.ArticleModule_PositionUnitLoop;
import com.evbedor.baby.ui.word.entity.NewWordEntity;

import java.util.ArrayList;
import java.util.Collections;

public class ArticleT34Fragment extends BaseFragment {

    public ArticleT34Adapter adapter;
    public RecyclerView recyclerView;
    private View no_network;
    private View mAddWord;
    private View ivJiangjie;
    private View subtitleCloseRl;
    private String showType;
    /**
     * Values are set directly on the instance instead of through an arguments Bundle, so they
     * exist only on this object.
     */
    public static ArticleT34Fragment newInstance(ArticleDetailsT34 articleDetails, String showType, String articleID) {
        ArticleT34Fragment af = new ArticleT34Fragment();
        af.articleDetails = articleDetails;
        af.articleID = articleID;
        af.showType = showType;
        return af;
    }

    private TextView tv_marked;
    private ArticleDetailsT34 articleDetails;
    private String articleID;
    private ArrayList<NewWordEntity> adContentKetWords;

    public void update(ArticleDetailsT34 articleDetails, String showType, String articleID) {
        this.articleDetails = articleDetails;
        this.articleID = articleID;
        this.showType = showType;
        if (getString(R.string.article_subtitle_no).equals(showType)) {
            subtitleCloseRl.setVisibility(View.VISIBLE);
        } else {
            subtitleCloseRl.setVisibility(View.GONE);
            if (articleDetails != null) adapter.setData(articleDetails.contents, showType);
        }
        // The explain button shows only when is_note is 1; a null article hides it.
        if ((articleDetails != null) && (articleDetails.is_note == 1)) {
            ivJiangjie.setVisibility(View.VISIBLE);
        } else {
            ivJiangjie.setVisibility(View.GONE);
        }
    }

    public void update(String showType) {
        if (getString(R.string.article_subtitle_no).equals(showType)) {
            subtitleCloseRl.setVisibility(View.VISIBLE);
        } else {
            subtitleCloseRl.setVisibility(View.GONE);
            adapter.showType = showType;
            adapter.notifyDataSetChanged();
        }
        if ((articleDetails != null) && (articleDetails.is_note == 1)) {
            ivJiangjie.setVisibility(View.VISIBLE);
        } else {
            ivJiangjie.setVisibility(View.GONE);
        }

    }
    /**
     * Stays null unless the host activity implements ArticleModule_PositionUnitLoop, and while it
     * is null openSCAB and exitSC_editMode return without acting.
     */
    ArticleModule_PositionUnitLoop mAM_PosUnitLoop;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getActivity() instanceof ArticleModule_PositionUnitLoop){
            mAM_PosUnitLoop = (ArticleModule_PositionUnitLoop) getActivity();
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_article_t34, container, false);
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
        recyclerView = view.findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        tv_marked.setVisibility(View.GONE);
        // showType is read here, so a value given to newInstance reaches the adapter when the
        // adapter is constructed.
        adapter = new ArticleT34Adapter(getActivity(), showType);
        recyclerView.setAdapter(adapter);
        mAddWord.setVisibility(View.GONE);
        // Playback is reset before the explain screen opens. The host is cast to
        // ArticleDetailsT3T4Activity to get its channel, so this fragment must live in that
        // activity.
        ivJiangjie.setOnClickListener(v -> {
            if (getActivity() != null) {
                if (BaseApplication.getInstance().player.isPlaying()) {
                    BaseApplication.getInstance().player.reset();
                }
                PeriodicalExplainPointActivity.launch(v.getContext(), ((ArticleDetailsT3T4Activity) getActivity()).channel);
            }
        });
    }

    private View mIvNext;

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Calling this again while the checkboxes are shown leaves selection mode as a cancel. On
     * entry, mIvNext becomes the cancel button and mAddWord the confirm button, and the explain
     * button is hidden while selecting.
     */
    public void openSCAB() {
        if(adapter==null ||  mAM_PosUnitLoop ==null)
            return;
        if (!adapter.isShowCheckBox) {
            mAM_PosUnitLoop.getPlayer().pause();
            adapter.isShowCheckBox = true;
            adapter.notifyDataSetChanged();
            mIvNext.setVisibility(View.VISIBLE);
            mIvNext.setBackgroundResource(R.drawable.rivb_wrong_selector);
            mIvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitSC_editMode(true);
                }
            });
            mAddWord.setVisibility(View.VISIBLE);
            ivJiangjie.setVisibility(View.GONE);
            mAddWord.setBackgroundResource(R.drawable.rivb_right_selector);
            mAddWord.setOnClickListener(view -> exitSC_editMode(false));
        } else {
            exitSC_editMode(true);
        }
    }

    /**
     * With true, the selection is dropped: looping is turned off, isCheck is cleared on each
     * listed row of articleDetails.contents, and the index list is emptied. With false, a
     * non-empty list is sorted ascending and playback loops starting from its first entry. In both
     * cases the buttons return to normal and the player starts if it is not playing.
     */
    public void exitSC_editMode(boolean updateOrginData) {
        if(mAM_PosUnitLoop!=null){
            if(updateOrginData){
                mAM_PosUnitLoop.setEnabledPositionUnitLoop(false, 316111518, 316111518, true);
                if (mAM_PosUnitLoop.getPositionUnitLoopIndexList().size()>0){
                    for (Integer index : mAM_PosUnitLoop.getPositionUnitLoopIndexList()) {
                        articleDetails.contents.get(index).isCheck = false;
                    }
                    mAM_PosUnitLoop.getPositionUnitLoopIndexList().clear();
                }
            }else {
                if (mAM_PosUnitLoop.getPositionUnitLoopIndexList().size()>0){
                    mAM_PosUnitLoop.setEnabledPositionUnitLoop(true,0,316111518, true);
                    // Sorting makes the loop follow article order, whatever order the rows were
                    // picked in.
                    Collections.sort(mAM_PosUnitLoop.getPositionUnitLoopIndexList());
                    mAM_PosUnitLoop.playPositionUnitLoopListIndex(0);
                }
            }


            // The list is passed to the player only when it is non-empty, so after a cancel, which
            // has just cleared it, the player is not given a new list.
            if (!mAM_PosUnitLoop.getPositionUnitLoopIndexList().isEmpty()) {
                mAM_PosUnitLoop.getPlayer().setPositionUnitLoopIndexList(mAM_PosUnitLoop.getPositionUnitLoopIndexList());
            }
            adapter.isShowCheckBox = false;

            adapter.notifyDataSetChanged();
            mIvNext.setVisibility(View.GONE);
            mAddWord.setVisibility(View.GONE);
            if (articleDetails.is_note == 1) {
                ivJiangjie.setVisibility(View.VISIBLE);
            } else {
                ivJiangjie.setVisibility(View.GONE);
            }

            if (!mAM_PosUnitLoop.getPlayer().isPlaying()){
                mAM_PosUnitLoop.getPlayer().start();
            }

        }


    }

    public String getArticleID() {
        return articleID;
    }
}
