/*
 * Multiple-choice word exercise. It shows a prompt suited to the exam type (the word, its meaning,
 * audio only, or a picture), asks the host for the other options, and inserts the correct word at
 * a random position among them. The first tap on an option is scored: a match scores 100 and
 * advances after half a second, a miss scores 0 and reveals the error area. Either way the score
 * is committed and further taps are disabled. playDrawable, chosen per exam type, is the icon that
 * the inherited playback hooks animate.
 */
package com.evbedor.baby.ui.book.recite.news.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.FragmentChooseWordBinding;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.play.DbWordPlay;
import com.evbedor.baby.ui.book.recite.news.adapter.NewReciteOptionAdapter;
import com.evbedor.baby.ui.book.recite.news.entity.ExamEntity;
import com.evbedor.baby.ui.book.recite.news.entity.ExamType;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;
import java.util.Random;

/**
 * 背单词选词
 */
public class ChooseWordFragment extends BaseReciteFragment implements BaseRecyclerAdapter.OnItemClickListener
        , View.OnClickListener {

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private FragmentChooseWordBinding binding;
    /**
     * Stays null for the meaning-prompt and picture-prompt types, in which case the play hooks do
     * nothing.
     */
    private AnimationDrawable playDrawable;
    private NewReciteOptionAdapter reciteOptionAdapter;

    /**
     * Arguments are built by the base class so that its onCreate can read them.
     */
    public static ChooseWordFragment getInstance(ExamEntity examEntity, BackWordEntity wordEntity) {
        ChooseWordFragment fragment = new ChooseWordFragment();
        Bundle bundle = getPublicBundle(examEntity, wordEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChooseWordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.wordPlay.setOnClickListener(this);
        binding.wordPlay1.setOnClickListener(this);
        binding.showParse.setOnClickListener(this);
        binding.next.setOnClickListener(this);
        // The picture-choice layout gets a two-column grid. The else branch only adds a divider
        // and sets no layout manager here.
        if (examEntity.examType == ExamType.choose_word_to_pic) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            binding.recyclerView.addItemDecoration(ItemDecorationUtils.getCommTrans10Divider(getActivity(), false));
        } else {
            binding.recyclerView.addItemDecoration(ItemDecorationUtils.getCommFull1Divider(getActivity(), true));
        }
        reciteOptionAdapter = new NewReciteOptionAdapter(context, examEntity.examType);
        binding.recyclerView.setAdapter(reciteOptionAdapter);
        // The other options arrive asynchronously for this word's wid, so the list may be filled
        // after initData has already run.
        event.getOptionWord(new SimpleSubscriber<ArrayList<BackWordEntity>>() {
            @Override
            public void onNext(ArrayList<BackWordEntity> backWordEntities) {
                // Flags the target word before it joins the options. This object is the same
                // wordEntity this fragment holds.
                wordEntity.isRight = true;
                // The index is 0 to 3. When the list is shorter than the index, the word is
                // appended instead. With 3 options, index 1 inserts at position 1 and index 3
                // appends, giving 4 entries either way.
                int index = new Random().nextInt(4);
                if (index >= backWordEntities.size())
                    backWordEntities.add(wordEntity);
                else
                    backWordEntities.add(index, wordEntity);
                reciteOptionAdapter.bindData(true, backWordEntities);
            }
        }, wordEntity.wid);
        reciteOptionAdapter.setOnItemClickListener(this);
        initData();
    }

    private void initData() {
        // Each case makes exactly one prompt container visible: rlWord, tvMeaning, wordPlay1 or
        // llPicture. The word and audio prompts also play the word immediately.
        switch (examEntity.examType) {
            case choose_word_to_pic://选词题
                binding.rlWord.setVisibility(View.VISIBLE);
                binding.tvMeaning.setVisibility(View.GONE);
                binding.wordPlay1.setVisibility(View.GONE);
                binding.llPicture.setVisibility(View.GONE);
                binding.tvWord.setText(wordEntity.getWord());
                binding.tvSpell.setText(wordEntity.getSpell());
                // The example sentence is shown only when is_attach is 1.
                if (wordEntity.is_attach == 1) {
                    binding.sentenceEn.setVisibility(View.VISIBLE);
                    binding.sentenceEn.setText(wordEntity.sentence_en);
                } else {
                    binding.sentenceEn.setVisibility(View.GONE);
                }
                playDrawable = (AnimationDrawable) binding.wordPlay.getDrawable();
                DbWordPlay.getInstance().playWord(wordEntity.getWord());
                break;
            case choose_word_to_mean://音标选择释义
                binding.rlWord.setVisibility(View.VISIBLE);
                binding.tvMeaning.setVisibility(View.GONE);
                binding.wordPlay1.setVisibility(View.GONE);
                binding.llPicture.setVisibility(View.GONE);
                binding.tvWord.setText(wordEntity.getWord());
                binding.tvSpell.setText(wordEntity.getSpell());
                playDrawable = (AnimationDrawable) binding.wordPlay.getDrawable();
                DbWordPlay.getInstance().playWord(wordEntity.getWord());
                break;
            case choose_mean_to_word://释义选择词
                binding.rlWord.setVisibility(View.GONE);
                binding.tvMeaning.setVisibility(View.VISIBLE);
                binding.wordPlay1.setVisibility(View.GONE);
                binding.llPicture.setVisibility(View.GONE);
                binding.tvMeaning.setText(wordEntity.getMeaning());
                break;
            case choose_listener_to_mean://听力选择释义
            case choose_listener_to_word://听力选词
                binding.rlWord.setVisibility(View.GONE);
                binding.tvMeaning.setVisibility(View.GONE);
                binding.wordPlay1.setVisibility(View.VISIBLE);
                binding.llPicture.setVisibility(View.GONE);
                playDrawable = (AnimationDrawable) binding.wordPlay1.getDrawable();
                DbWordPlay.getInstance().playWord(wordEntity.getWord());
                break;
            case choose_pic_to_word://图片选择词
                binding.tvMeaning2.setText(wordEntity.getMeaning());
                binding.rlWord.setVisibility(View.GONE);
                binding.tvMeaning.setVisibility(View.GONE);
                binding.wordPlay1.setVisibility(View.GONE);
                binding.llPicture.setVisibility(View.VISIBLE);
                if (wordEntity.is_attach == 1) {
                    binding.sentenceEn.setVisibility(View.VISIBLE);
                    String encNew;
                    if (wordEntity.sentence_en.contains(wordEntity.word)) {
                        encNew = wordEntity.sentence_en.replaceAll("\\b" + wordEntity.word + "\\b", "_____");
                    } else {
                        encNew = wordEntity.sentence_cn;
                    }
                    binding.sentenceEn.setText(encNew);
                } else {
                    binding.sentenceEn.setVisibility(View.GONE);
                }
                Images.getInstance().display(wordEntity.picturePath, binding.wordPic);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onPlayStart() {
        // A null check is needed because the meaning and picture types never assign playDrawable.
        if (playDrawable != null)
            playDrawable.start();
    }

    @Override
    protected void onPlayStop() {
        if (playDrawable != null)
            playDrawable.stop();
    }

    @Override
    public void onClick(View v) {
        // Every play button replays the same word. Next advances without committing a score.
        switch (v.getId()) {
            case R.id.word_play:
            case R.id.word_play1:
            case R.id.word_play2:
                DbWordPlay.getInstance().playWord(wordEntity.getWord());
                break;
            case R.id.show_parse:
                showParseDialog();
                break;
            case R.id.next:
                event.nextWord();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view binding so the destroyed view hierarchy is not kept alive.
        binding = null;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View itemView, int position) {
        // A null item is ignored and leaves the options clickable.
        BackWordEntity backWordEntity = reciteOptionAdapter.getItem(position);
        if (backWordEntity == null) return;
        reciteOptionAdapter.setCurrentSelectPosition(position);
        // Correctness is decided by comparing wid with the target word, not by the isRight flag.
        if (backWordEntity.wid == wordEntity.wid) {
            examEntity.score = 100;
        } else {
            examEntity.score = 0;
        }
        // The score is committed before any advance, and it also sets the non-negative score that
        // enables the swipe-to-next gesture.
        commit(examEntity.score);
        if (examEntity.score >= 100) {
            // The half-second delay lets the selected option show before the next word replaces
            // it.
            new Handler().postDelayed(() -> event.nextWord(), 500);
        } else {
            binding.llError.setVisibility(View.VISIBLE);
        }

        // Removing the listener means only the first valid tap is scored.
        reciteOptionAdapter.setOnItemClickListener(null);
    }
}
