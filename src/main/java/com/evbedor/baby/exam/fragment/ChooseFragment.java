/*
 * Shows one multiple-choice exam question: its text, an optional picture or play button chosen by
 * question type, audio presence and show mode, and a list of options, then records and scores the
 * option the user taps. `getInstance` stores the entity and show mode as arguments.
 * `onActivityCreated` calls `initView`, which builds the adapter and ends with `updateAnswer`. A
 * tap in `onItemClick` writes a letter reply and a score into the shared `syncTestEntity` and
 * commits it through `event`. `updateAnswer` then shows right/wrong feedback and locks the list.
 * `binding` is cleared in `onDestroyView`, so background image callbacks check it before touching
 * views.
 */
package com.evbedor.baby.exam.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.evbedor.baby.exam.adapter.ExamChooseAdapter;
import com.evbedor.baby.exam.entity.SyncTestEntity;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.BookDataManager;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ChooseFragment extends BasePlayerFragment implements BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Non-null only between `onCreateView` and `onDestroyView`; the async bitmap callback and
     * `hideSoftKeyboard` test it for that reason.
     */
    private FragmentChooseBinding binding;
    /**
     * Resolved once in `onCreate` and later written with `%d` into an HTML font color attribute in
     * `updateAnswer`.
     */
    int colorGreen;
    int colorRed;
    /**
     * Created in `initView`; `updateAnswer` and `getOptionPic` dereference it, so they depend on
     * `initView` having run first.
     */
    private ExamChooseAdapter examChooseAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorGreen = ContextCompat.getColor(context, R.color.green_neutral);
        colorRed = ContextCompat.getColor(context, R.color.red_neutral);
    }

    public static ChooseFragment getInstance(SyncTestEntity syncTestEntity, int showType) {
        // The entity and show mode go into the argument Bundle, which the fragment manager keeps
        // across recreation, rather than into fields.
        ChooseFragment mFragment = new ChooseFragment();
        Bundle args = new Bundle();
        args.putParcelable("syncTestEntity", syncTestEntity);
        args.putInt("showType", showType);
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    protected boolean isOver() {
        // The question counts as finished as soon as any reply is stored; with no entity it is
        // never finished.
        return syncTestEntity != null && !syncTestEntity.replyIsEmpty();
    }

    @Override
    protected void updateTime(int time) {
        if (syncTestEntity != null) {
            // Time accumulates across calls, e.g. calls with 5 and then 3 add 8 to `used_time`;
            // calls with no entity are dropped.
            syncTestEntity.used_time += time;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Closes a keyboard possibly left open by a neighbouring page once this page becomes the
        // visible one.
        if (isVisibleToUser) {
            hideSoftKeyboard();
        }
    }

    //隐藏键盘
    private void hideSoftKeyboard() {
        final FragmentActivity activity = getActivity();
        if (activity == null || binding == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // `hideSoftInputFromWindow` only needs a token from this window, so when nothing has
            // focus the title view supplies one.
            view = binding.title;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null || binding == null) {
            return;
        }
        // Failures from the input method call are printed and swallowed so a page switch never
        // crashes here.
        try {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChooseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (syncTestEntity != null) {
            // Views are populated only when an entity exists; without one the layout stays empty.
            initView();
            // view第一次加载完之后，再播放语音
            if (getUserVisibleHint()) {
                play();
            }
        }
    }

    @Override
    public void replyExamTest() {
        // The feedback is redrawn from the stored reply before the audio is replayed.
        updateAnswer();
        play();
    }

    @Override
    protected void setFirstUserChoose() {
        final FragmentActivity activity = getActivity();
        // Skipped when detached; otherwise the score is pushed through `event` and the feedback
        // redrawn.
        if (activity == null) {
            return;
        }
        event.updateSyncTestScore(syncTestEntity);
        updateAnswer();
    }

    // 显示答题首页
    @Override
    protected void initView() {
        // 注册事件
        binding.ivPlay.setOnClickListener(this);
        binding.wordPic.setOnClickListener(this);
        setVoiceView(syncTestEntity.question_voice);

        // 判断显示模式
        boolean isNoBook = event.getShowType() == 2;
        boolean isHttpAudio = ShareManager.isHttp(syncTestEntity.voiceid);
        // Type 12 and above always shows the play button and the entity's own description. Type 18
        // loads its picture from `question`, or from the database by `id` when `question` is
        // empty. Types 14 and 21 hide both the picture and the title.
        if (syncTestEntity.type >= 12) {
            binding.ivPlay.setVisibility(View.VISIBLE);
            binding.typeDesc.setVisibility(View.VISIBLE);
            binding.typeDesc.setText(syncTestEntity.question_desc);
            switch (syncTestEntity.type) {
                case 18://图片选择型
                    binding.title.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(syncTestEntity.question)) {
                        binding.wordPic.setVisibility(View.VISIBLE);
                        Glide.with(this).load(syncTestEntity.question)
                                .apply(BaseApplication.getGlideDefault())
                                .into(binding.wordPic);
                    } else {
                        binding.wordPic.setVisibility(View.VISIBLE);
                        displayAnswerImage(syncTestEntity.id);
                    }
                    break;
                case 14:
                case 21:
                    binding.wordPic.setVisibility(View.GONE);
                    binding.title.setVisibility(View.GONE);
                    break;
                default:
                    binding.wordPic.setVisibility(View.GONE);
                    binding.title.setVisibility(View.VISIBLE);
                    break;
            }
        } else if (syncTestEntity.audioid <= 0 && (!isNoBook || !isHttpAudio)) {
            // 没有音频
            binding.ivPlay.setVisibility(View.GONE);
            // 显示图片
            if (event.getShowType() == 2 && !TextUtils.isEmpty(syncTestEntity.picture)) {
                binding.wordPic.setVisibility(View.VISIBLE);
                Images.getInstance().display(syncTestEntity.picture, binding.wordPic);
            } else if (ShareManager.isHttp(syncTestEntity.picture)) {

                Glide.with(this)
                        .load(syncTestEntity.picture)
                        .apply(BaseApplication.getGlideDefault())
                        .into(binding.wordPic);

            } else {
                binding.wordPic.setVisibility(View.GONE);
            }
            binding.typeDesc.setText("请选择正确的选项");
        } else {
            binding.ivPlay.setVisibility(View.VISIBLE);
            binding.wordPic.setVisibility(View.GONE);
            binding.typeDesc.setText("根据音频选择相应的选项");
        }
        // The title text is filled whenever a question exists, even in the branches above that hid
        // the title.
        if (!TextUtils.isEmpty(syncTestEntity.question)) {
            binding.title.setText(SpannableUtils.getExamHtmlText(syncTestEntity.question));
            attachVoiceIconToTitle(binding.title);
        }
        if (syncTestEntity.type == 14 || syncTestEntity.type == 21) {
            // Only types 14 and 21 get a two-column grid; the other types keep whatever layout
            // manager the list already has.
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        }
        examChooseAdapter = new ExamChooseAdapter(context, syncTestEntity.type, syncTestEntity.answer, showType);
        binding.recyclerView.setAdapter(examChooseAdapter);

        if (syncTestEntity.type == 14 || syncTestEntity.type == 21) {

            int width = getResources().getDisplayMetrics().widthPixels;
            // Item size is computed before binding so the adapter can use it. For example, on a
            // 1080 px wide screen at density 3, 45 dp is 135 px, so 540 − 135 = 405 wide and 405 ×
            // 4 / 5 = 324 high.
            int itemWidth = (width / 2 - DensityUtil.dip2px(this, 45));
            examChooseAdapter.itemHeight = itemWidth * 4 / 5;

            // Grid types bind only a non-empty option list; every other type binds its options
            // without that check.
            if (syncTestEntity.getOption() != null && !syncTestEntity.getOption().isEmpty()) {
                examChooseAdapter.bindData(true, syncTestEntity.getOption());
            }
        } else {
            examChooseAdapter.bindData(true, syncTestEntity.getOption());
        }
        // Runs last so that a reply saved earlier is shown on the freshly built list.
        updateAnswer();
    }

    // 显示图片选择
    private void getOptionPic() {
        // Show type 2 binds immediately. Otherwise each option's image bytes are read on a
        // computation thread into a new `picMap` keyed by the option string, so duplicate options
        // keep the last bytes. The list is bound on the main thread afterwards.
        if (showType == 2) {
            examChooseAdapter.bindData(true, syncTestEntity.getOption());
            return;
        }
        Observable.unsafeCreate((Observable.OnSubscribe<Object>) subscriber -> {
            ArrayList<String> options = syncTestEntity.getOption();
            examChooseAdapter.picMap = new HashMap<>();
            for (String s : options) {
                byte[] x = BookDataManager.i.daoManager.getConnectionPic(s);
                examChooseAdapter.picMap.put(s, x);
            }
            subscriber.onNext(null);
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        examChooseAdapter.bindData(true, syncTestEntity.getOption());
                    }
                });
    }

    /**
     * 显示答案配图（测试题）
     */
    private void displayAnswerImage(long cid) {
        // For type 12 and above `cid` is looked up as a question-bank tid, otherwise as a plain
        // id. RGB_565 uses two bytes per pixel instead of four. Missing bytes yield null, which
        // the callback ignores.
        Observable.just(cid).map((Func1<Long, Bitmap>) id -> {
            byte[] picBytes;
            if (syncTestEntity.type >= 12) {// 直接使用tid
                picBytes = BookDataManager.i.daoManager.getTikuPicByTid(id);
            } else {// 用id查
                picBytes = BookDataManager.i.daoManager.getTikuPic(id);
            }
            if (picBytes != null) {
                Bitmap bitmap;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                bitmap = BitmapFactory.decodeByteArray(picBytes, 0, picBytes.length, options);
                return bitmap;
            }
            return null;
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Bitmap>() {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        // The view may already be destroyed when decoding finishes.
                        if (bitmap == null || binding == null) {
                            return;
                        }
                        binding.wordPic.setVisibility(View.VISIBLE);
                        binding.wordPic.setImageBitmap(bitmap);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View itemView, int position) {
        // The position becomes a capital letter: 0 gives "A" (65) and 2 gives "C". Only an exact
        // string match with `answer` scores 100; anything else scores 0.
        syncTestEntity.reply = new String[]{String.valueOf((char) (position + 65))};
        if (syncTestEntity.reply[0].equals(syncTestEntity.answer)) {
            syncTestEntity.score = 100;
        } else {
            syncTestEntity.score = 0;
        }
        // The reply is committed before the redraw, and the redraw then removes the click listener
        // so the choice cannot change.
        event.commit("");
        updateAnswer();
    }

    private void updateAnswer() {
        if (syncTestEntity == null) {
            return;
        }
        if (syncTestEntity.replyIsEmpty()) {
            // With no reply the selection is cleared, all feedback is hidden and taps are accepted
            // again.
            examChooseAdapter.setCurrentSelectPosition(-1);
            binding.resultText.setVisibility(View.GONE);
            binding.errorLayout.errorDivider.setVisibility(View.GONE);
            binding.rightLayout.rightDivider.setVisibility(View.GONE);
            examChooseAdapter.setOnItemClickListener(this);
        } else {
            // Reverses the letter mapping, so "B" gives 1. A reply outside the option range, such
            // as "E" with four options or a lowercase letter, hides the result and leaves the
            // listener as it was.
            int selectPosition = syncTestEntity.reply[0].charAt(0) - 65;
            if (selectPosition < 0 || selectPosition >= syncTestEntity.getOption().size()) {
                binding.resultText.setVisibility(View.GONE);
                return;
            }

            binding.resultText.setVisibility(View.VISIBLE);
            examChooseAdapter.setCurrentSelectPosition(selectPosition);
            // Removing the listener freezes the list after a valid answer.
            examChooseAdapter.setOnItemClickListener(null);
            // For a correct reply the text is prepared but stays hidden and only the right marker
            // shows. A wrong reply shows both the correct answer in green and the user's answer in
            // red.
            if (syncTestEntity.reply[0].equals(syncTestEntity.answer)) {
                binding.errorLayout.errorDivider.setVisibility(View.GONE);
                binding.rightLayout.rightDivider.setVisibility(View.VISIBLE);
                binding.resultText.setVisibility(View.GONE);
                binding.resultText.setText(Html.fromHtml(String.format(Locale.US, "正确答案：<font color='%d'>%s</font>", colorGreen, syncTestEntity.answer)));
            } else {
                binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
                binding.rightLayout.getRoot().setVisibility(View.GONE);
                binding.resultText.setVisibility(View.VISIBLE);
                binding.resultText.setText(Html.fromHtml(String.format(Locale.US, "正确答案：<font color='%d'>%s</font>\t\t\t你的答案：<font color='%d'>%s</font>", colorGreen, syncTestEntity.answer, colorRed, syncTestEntity.reply[0])));
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_play) {
            onPlayClick();
        } else if (v.getId() == R.id.word_pic) {
            // The full-size picture is loaded into the expanded view only once; later taps reuse
            // the drawable before zooming.
            if (binding.expandedImage.getDrawable() == null) { // 只显示一次就好
                Images.getInstance().display(syncTestEntity.picture, binding.expandedImage);
            }
            zoomImageFromThumb(binding.wordPic, binding.expandedImage);
        }
    }

    @Override
    public void updatePlayStatus(boolean isPlaying) {
        // The play button's background must be an `AnimationDrawable`; its animation is started
        // and stopped to follow playback.
        final AnimationDrawable ad = (AnimationDrawable) binding.ivPlay.getBackground();
        if (isPlaying) {
            //语音\动画同步
            ad.start();
        } else {
            ad.stop();
        }
    }
}
