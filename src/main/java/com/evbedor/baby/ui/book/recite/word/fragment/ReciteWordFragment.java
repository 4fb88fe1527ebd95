/*
 * Shows one recite-word question and handles the answer. onActivityCreated wires the click
 * listeners, binds the word's options to the list and calls initData. initData picks the prompt
 * view from the word's type (1, 2, 3, 5 or 6) and plays the word for types 1, 2 and 5. Between
 * onResume and onPause, a receiver for those three types starts or stops the matching speaker
 * animation on playback broadcasts. Tapping an option reports a right or wrong answer to the
 * host's WordEvent, and a right answer or the next button moves on to the next word.
 */
package com.evbedor.baby.ui.book.recite.word.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.FragmentReciteWord123Binding;
import com.evbedor.baby.entity.AbsWord;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.ui.book.play.DbWordPlay;
import com.evbedor.baby.ui.book.recite.word.adapter.ReciteOptionAdapter;
import com.evbedor.baby.ui.book.recite.word.dialog.ParseWordDialog;
import com.evbedor.baby.utils.ItemDecorationUtils;

public class ReciteWordFragment extends ReciteBaseFragment implements BaseRecyclerAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * Stores the word in the arguments under WORD_ENTITY, where ReciteBaseFragment.onCreate reads
     * it back; because it travels in the arguments, the system can recreate the fragment with the
     * same word.
     */
    public static ReciteWordFragment getInstance(AbsWord wordEntity) {
        ReciteWordFragment fragment = new ReciteWordFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(WORD_ENTITY, wordEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    private FragmentReciteWord123Binding binding;
    private MusicPlayBroadcast musicplaybroadcast;
    private ParseWordDialog parseWordDialog;

    private ReciteOptionAdapter reciteOptionAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReciteWord123Binding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The base call runs first, so the title is set from the word's type before the views
        // below are filled.
        super.onActivityCreated(savedInstanceState);

        binding.wordPlay.setOnClickListener(this);
        binding.wordPlay1.setOnClickListener(this);
        binding.wordPlay2.setOnClickListener(this);
        binding.showParse.setOnClickListener(this);
        binding.next.setOnClickListener(this);

        // Type 5 lays the options out in a two-column grid with a spaced divider; other types get
        // no layout manager set here, only a full-width divider.
        if (wordEntity.getCurrentType() == 5) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            binding.recyclerView.addItemDecoration(ItemDecorationUtils.getCommTrans10Divider(getActivity(), false));
        } else {
            binding.recyclerView.addItemDecoration(ItemDecorationUtils.getCommFull1Divider(getActivity(), true));
        }
        reciteOptionAdapter = new ReciteOptionAdapter(context, wordEntity.getCurrentType());
        binding.recyclerView.setAdapter(reciteOptionAdapter);
        reciteOptionAdapter.bindData(true, wordEntity.getOptionList());
        reciteOptionAdapter.setOnItemClickListener(this);

        // initData runs after the adapter is bound, so the prompt and its pronunciation appear
        // with the options already in place.
        initData();
    }

    // Shows the question area that matches the current question type
    private void initData() {
        switch (wordEntity.getCurrentType()) {
            case 1:
                binding.rlWord.setVisibility(View.VISIBLE);
                binding.tvMeaning.setVisibility(View.GONE);
                binding.wordPlay1.setVisibility(View.GONE);
                binding.llWordSentence.setVisibility(View.GONE);
                binding.llPicture.setVisibility(View.GONE);
                binding.tvWord.setText(wordEntity.getWord());
                binding.tvSpell.setText(wordEntity.getSpell());
                // Types 1, 2 and 5 start pronunciation as soon as the prompt is shown; types 3 and
                // 6 do not play on load.
                DbWordPlay.getInstance().playWord(wordEntity.getWord());
                break;
            case 3:
                binding.rlWord.setVisibility(View.GONE);
                binding.tvMeaning.setVisibility(View.VISIBLE);
                binding.wordPlay1.setVisibility(View.GONE);
                binding.llWordSentence.setVisibility(View.GONE);
                binding.llPicture.setVisibility(View.GONE);
                binding.tvMeaning.setText(wordEntity.getMeaning());
                break;
            case 2:
                DbWordPlay.getInstance().playWord(wordEntity.getWord());
                binding.rlWord.setVisibility(View.GONE);
                binding.tvMeaning.setVisibility(View.GONE);
                binding.wordPlay1.setVisibility(View.VISIBLE);
                binding.llWordSentence.setVisibility(View.GONE);
                binding.llPicture.setVisibility(View.GONE);
                break;
            case 5:
                binding.rlWord.setVisibility(View.GONE);
                binding.tvMeaning.setVisibility(View.GONE);
                binding.wordPlay1.setVisibility(View.GONE);
                binding.llWordSentence.setVisibility(View.VISIBLE);
                binding.llPicture.setVisibility(View.GONE);
                binding.tvWordSentence.setText(wordEntity.getWord());
                // Without an English sentence the example block is hidden, but both sentence texts
                // are still set, so an empty value just leaves blank text.
                if (TextUtils.isEmpty(wordEntity.getSentenceEn())) {
                    binding.llSentence.setVisibility(View.GONE);
                } else {
                    binding.llSentence.setVisibility(View.VISIBLE);
                }
                binding.sentenceEn.setText(wordEntity.getSentenceEn());
                binding.sentenceCn.setText(wordEntity.getSentenceCn());
                DbWordPlay.getInstance().playWord(wordEntity.getWord());
                break;
            case 6:
                binding.tvMeaning2.setText(wordEntity.getMeaning());
                binding.rlWord.setVisibility(View.GONE);
                binding.tvMeaning.setVisibility(View.GONE);
                binding.wordPlay1.setVisibility(View.GONE);
                binding.llWordSentence.setVisibility(View.GONE);
                binding.llPicture.setVisibility(View.VISIBLE);
                // Only type 6 shows a picture; the word is cast to BackWordEntity to read
                // picturePath, which Glide loads as a bitmap into wordPic.
                Glide.with(getActivity()).asBitmap().load(((BackWordEntity) wordEntity).picturePath).into(binding.wordPic);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only types 1, 2 and 5 have a speaker icon to animate, so only they register for the
        // playback broadcast; a failure while registering is printed and ignored.
        try {
            switch (wordEntity.getCurrentType()) {
                case 1:
                case 2:
                case 5:
                    musicplaybroadcast = new MusicPlayBroadcast();
                    IntentFilter intFilter = new IntentFilter("com.evbedor.baby.media.voice.broadcast");
                    getActivity().registerReceiver(musicplaybroadcast, intFilter);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Null when onResume never registered, as for types 3 and 6; a failure while
            // unregistering is printed and ignored.
            if (musicplaybroadcast != null) {
                getActivity().unregisterReceiver(musicplaybroadcast);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.word_play:
            case R.id.word_play1:
            case R.id.word_play2:
                DbWordPlay.getInstance().playWord(wordEntity.getWord());
                break;
            case R.id.show_parse:
                // The dialog is built on first use and then reused; the receiver checks whether it
                // is showing and, if so, animates the dialog's icon instead.
                if (parseWordDialog == null) {
                    parseWordDialog = new ParseWordDialog(getActivity(), wordEntity);
                }
                parseWordDialog.show();
                break;
            case R.id.next:
                // Skipping moves on without reporting a right or wrong answer.
                event.nextWord();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding when the view is destroyed, since the fragment instance can
        // outlive its view.
        binding = null;
    }

    /**
     * Turns playback-state broadcasts into start or stop calls on the frame animation of the
     * speaker icon that belongs to the current type.
     */
    private class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (wordEntity == null) {
                return;
            }
            AnimationDrawable frameAnim = null;
            // Other types have no speaker icon, so their broadcasts are ignored.
            switch (wordEntity.getCurrentType()) {
                case 1:
                    frameAnim = (AnimationDrawable) binding.wordPlay.getDrawable();
                    break;
                case 2:
                    frameAnim = (AnimationDrawable) binding.wordPlay1.getDrawable();
                    break;
                case 5:
                    frameAnim = (AnimationDrawable) binding.wordPlay2.getDrawable();
                    break;
                default:
                    return;
            }

            // While the parse dialog is open, animate its play icon instead
            if (parseWordDialog != null && parseWordDialog.isShowing()) {
                try {
                    // If this cast fails, frameAnim stays on the page's own icon instead of
                    // aborting.
                    frameAnim = (AnimationDrawable) parseWordDialog.binding.wordPlay.getDrawable();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Checks the action again, even though the filter registered in onResume admits only
            // this one.
            if (intent.getAction().equals("com.evbedor.baby.media.voice.broadcast")) {

                // A missing state yields -1, which matches no case below, so the animation is left
                // unchanged.
                int data = intent.getIntExtra("PLAY_STATE_NAME", -1);
                final Bundle bundle = intent.getBundleExtra("channel");
                // A channel bundle without a Channel inside causes the broadcast to be dropped; a
                // broadcast with no bundle at all still goes through.
                if (bundle != null && (Channel) bundle.getParcelable("channel") == null) {
                    return;
                }
                switch (data) {
                    case 2:
                        frameAnim.start();
                        break;
                    case 3:
                    case 6:
                        frameAnim.stop();
                        break;
                }

            }
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View itemView, int position) {
        // This local is the tapped option and shadows the field; the question word is reached
        // through ReciteWordFragment.this.wordEntity below.
        AbsWord wordEntity = (AbsWord) reciteOptionAdapter.getItem(position);
        if (wordEntity == null) {
            return;
        }
        // The tapped row is recorded in the adapter whether the answer is right or wrong.
        reciteOptionAdapter.setCurrentSelectPosition(position);
        if (wordEntity.isRight()) {
            // A right answer reports the question word, not the option, after a 500 ms delay on
            // this thread's looper, then moves to the next word.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    event.correctlyWord(ReciteWordFragment.this.wordEntity);
                    event.nextWord();
                }
            }, 500);
        } else {
            // A wrong answer is reported at once and the error area is shown; there is no
            // automatic advance, so the user continues with the next button.
            event.errorWord(ReciteWordFragment.this.wordEntity);
            binding.llError.setVisibility(View.VISIBLE);
        }
        // Removing the listener after the first tap means later taps no longer reach this method,
        // so each question takes only one answer.
        reciteOptionAdapter.setOnItemClickListener(null);
    }
}
