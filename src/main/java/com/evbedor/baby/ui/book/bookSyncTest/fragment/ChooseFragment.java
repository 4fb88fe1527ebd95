/*
 * Shows one multiple-choice test item: the question text, a picture or audio prompt, and an option
 * list where a tap records a lettered reply and scores it. getInstance packs the arguments,
 * initView lays out the page by item type and binds the options to ExamChooseAdapter, and
 * updateAnswer redraws the selection and the right or wrong result from syncTestEntity.reply. A
 * tap stores the reply, sets the score to 100 or 0, reports to the host through event.commit and
 * locks the options by removing the click listener. Becoming visible also hides the soft keyboard,
 * and the player state from the base class drives the animation on the ivPlay background.
 */
package com.evbedor.baby.ui.book.bookSyncTest.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.FragmentChooseBinding;
import com.evbedor.baby.dialog.ShareManager;
import com.evbedor.baby.ui.book.bookSyncTest.adapter.ExamChooseAdapter;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestEntity;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.SpannableUtils;

import java.util.Locale;

public class ChooseFragment extends BasePlayerFragment implements BaseRecyclerAdapter.OnItemClickListener {
    private FragmentChooseBinding binding;


    private ExamChooseAdapter examChooseAdapter;

    /**
     * Resolved once in onCreate and written as decimal ints into the font colors of the result
     * HTML.
     */
    int colorRed;
    int colorGreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorGreen = ContextCompat.getColor(context, R.color.skin_text_green);
        colorRed = ContextCompat.getColor(context, R.color.menu_red);
    }

    /**
     * These keys match the ones BasePlayerFragment.onCreate reads.
     */
    public static ChooseFragment getInstance(SyncTestEntity syncTestEntity, int showType) {
        ChooseFragment fragment = new ChooseFragment();
        Bundle args = new Bundle();
        args.putParcelable("syncTestEntity", syncTestEntity);
        args.putInt("showType", showType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isOver() {
        return syncTestEntity != null && !syncTestEntity.replyIsEmpty();
    }

    @Override
    protected void updateTime(int timeLen) {
        if (syncTestEntity != null) {
            syncTestEntity.used_time += timeLen;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            hideSoftKeyboard();
        }
    }

    private void hideSoftKeyboard() {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            View view = activity.getCurrentFocus();
            // Falls back to the title's window token, which needs binding to be set, so it only
            // works between onCreateView and onDestroyView.
            if (view == null) view = binding.title;
            InputMethodManager inputMethodManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null && view != null) {
                // Any exception from the input manager is printed and ignored, so hiding the
                // keyboard never stops the page from being shown.
                try {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChooseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views exist only from this point, so layout is done here, and playback starts if the
        // page is already visible.
        if (syncTestEntity != null) {
            initView();
            if (getUserVisibleHint()) {
                play();
            }
        }
    }

    @Override
    public void replyExamTest() {
        // Called through reExamTest after the reply has changed: it redraws the result and plays
        // the prompt again.
        updateAnswer();
        play();
    }

    @Override
    protected void setFirstUserChoose() {
        if (getActivity() != null) {
            // Runs when a page that was answered again is hidden: the item goes back to the host
            // for rescoring before the result is redrawn.
            event.updateSyncTestScore(syncTestEntity);
            updateAnswer();
        }
    }

    @Override
    protected void initView() {
        binding.ivPlay.setOnClickListener(v -> onPlayClick());
        // 设置题干语音 (question_voice)
        setVoiceView(syncTestEntity.question_voice);
        // For types below 12, ShareManager.isHttp on voiceid picks the layout: true shows the play
        // button, false shows the picture and hides the button.
        boolean isHttp = ShareManager.isHttp(syncTestEntity.voiceid);
        // Types 12 and above always show the play button and question_desc; 14, 18 and 21 hide the
        // text title, and 18 loads question as an image address.
        if (syncTestEntity.type >= 12) {
            binding.ivPlay.setVisibility(View.VISIBLE);
            binding.typeDesc.setVisibility(View.VISIBLE);
            binding.typeDesc.setText(syncTestEntity.question_desc);
            switch (syncTestEntity.type) {
                case 14: {
                    binding.wordPic.setVisibility(View.GONE);
                    binding.title.setVisibility(View.GONE);
                    break;
                }
                case 18:
                    binding.title.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(syncTestEntity.question)) {
                        binding.wordPic.setVisibility(View.VISIBLE);
                        Glide.with(this).load(syncTestEntity.question).apply(BaseApplication.getGlideDefault()).into(binding.wordPic);
                    } else {
                        binding.wordPic.setVisibility(View.GONE);
                    }
                    break;
                case 21: {
                    binding.wordPic.setVisibility(View.GONE);
                    binding.title.setVisibility(View.GONE);
                    break;
                }
                default:
                    binding.wordPic.setVisibility(View.GONE);
                    binding.title.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            if (isHttp) {
                binding.ivPlay.setVisibility(View.VISIBLE);
                binding.wordPic.setVisibility(View.GONE);
                binding.typeDesc.setText("根据音频选择相应的选项");
            } else {
                binding.ivPlay.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(syncTestEntity.picture)) {
                    binding.wordPic.setVisibility(View.VISIBLE);
                    Glide.with(this).load(syncTestEntity.picture).apply(BaseApplication.getGlideDefault()).into(binding.wordPic);
                } else {
                    binding.wordPic.setVisibility(View.GONE);
                }
                binding.typeDesc.setText("请选择正确的选项");
            }
        }
        // Title text and the speaker icon are set for every item with a question, including types
        // whose title was hidden above.
        if (!TextUtils.isEmpty(syncTestEntity.question)) {
            binding.title.setText(SpannableUtils.getExamHtmlText(syncTestEntity.question));
            attachVoiceIconToTitle(binding.title);
        }

        // Types 14 and 21 lay out the options in two columns.
        if (syncTestEntity.type == 14 || syncTestEntity.type == 21) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        }
        examChooseAdapter = new ExamChooseAdapter(context, syncTestEntity.type, syncTestEntity.answer);
        binding.recyclerView.setAdapter(examChooseAdapter);
        if (syncTestEntity.type == 14 || syncTestEntity.type == 21) {
            int widthPixels = getResources().getDisplayMetrics().widthPixels;
            // Item height is four fifths of half the screen width minus 45 dp. Example: for 1080
            // px, if 45 dp is 135 px, (540 − 135) × 4 / 5 = 324 px.
            examChooseAdapter.itemHeight = (widthPixels / 2 - DensityUtil.dip2px(this, 45f)) * 4 / 5;
            // Grid types bind options only when the list is non-empty; other types bind whatever
            // getOption returns.
            if (syncTestEntity.getOption() != null && syncTestEntity.getOption().size() > 0) {
                examChooseAdapter.bindData(true, syncTestEntity.getOption());
            }
        } else {
            examChooseAdapter.bindData(true, syncTestEntity.getOption());
        }
        updateAnswer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed views are not held; code that uses binding needs a view to
        // exist.
        binding = null;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder vh, View view, int position) {
        // Position 0 becomes "A", 1 becomes "B", and so on; the single letter is compared with
        // answer.
        syncTestEntity.reply = new String[]{String.valueOf((char) (65 + position))};
        if (syncTestEntity.reply[0].equals(syncTestEntity.answer)) {
            syncTestEntity.score = 100;
        } else {
            syncTestEntity.score = 0;
        }
        event.commit("");
        updateAnswer();
    }

    private void updateAnswer() {
        if (syncTestEntity == null) {
            return;
        }
        // With no reply, the selection is cleared, the results are hidden and the options accept
        // taps again.
        if (syncTestEntity.replyIsEmpty()) {
            examChooseAdapter.setCurrentSelectPosition(-1);
            binding.resultText.setVisibility(View.GONE);
            binding.errorLayout.errorDivider.setVisibility(View.GONE);
            binding.rightLayout.rightDivider.setVisibility(View.GONE);
            examChooseAdapter.setOnItemClickListener(this);
            return;
        }
        // Reverses the lettering: "C" gives 2.
        int currentReply = syncTestEntity.reply[0].charAt(0) - 65;
        // 纠错
        if (currentReply < 0 || currentReply >= syncTestEntity.getOption().size()) {
            // A letter outside the option range shows no result and leaves the selection and
            // listener unchanged.
            binding.resultText.setVisibility(View.GONE);
            return;
        }
        binding.resultText.setVisibility(View.VISIBLE);
        examChooseAdapter.setCurrentSelectPosition(currentReply);
        // A null listener locks the options once they are answered; only an empty reply turns taps
        // back on.
        examChooseAdapter.setOnItemClickListener(null);
        if (syncTestEntity.reply[0].equals(syncTestEntity.answer)) {
            binding.errorLayout.errorDivider.setVisibility(View.GONE);
            binding.rightLayout.rightDivider.setVisibility(View.VISIBLE);
            // For a right answer the result text is filled in but stays hidden, so only the right
            // divider marks it.
            binding.resultText.setVisibility(View.GONE);
            binding.resultText.setText(Html.fromHtml(String.format(Locale.US, "正确答案：<font color='%d'>%s</font>",
                    colorGreen, syncTestEntity.answer)));
        } else {
            binding.errorLayout.errorDivider.setVisibility(View.VISIBLE);
            binding.rightLayout.rightDivider.setVisibility(View.GONE);
            binding.resultText.setVisibility(View.VISIBLE);
            binding.resultText.setText(Html.fromHtml(String.format(Locale.US, "正确答案：<font color='%d'>%s</font>\t\t\t你的答案：<font color='%d'>%s</font>",
                    colorGreen, syncTestEntity.answer, colorRed, syncTestEntity.reply[0])));
        }

    }

    @Override
    public void updatePlayStatus(boolean isPlaying) {
        // The ivPlay background is cast to AnimationDrawable; it runs while the player plays and
        // stops otherwise.
        AnimationDrawable ad = (AnimationDrawable) binding.ivPlay.getBackground();
        if (isPlaying) {
            ad.start();
        } else {
            ad.stop();
        }
    }
}
