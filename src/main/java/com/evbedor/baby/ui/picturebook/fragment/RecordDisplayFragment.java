/*
 * Shows one page of a recorded reading, with the page picture, the reader's name and icon, English
 * and Chinese text and scores, and plays that page's recording with a progress ring. The page is
 * set through update, and the views are filled in onActivityCreated, in update and whenever the
 * page becomes visible; updateData reads the reader from PicRecordDisplayActivity and does nothing
 * inside any other activity. setUserVisibleHint drives playback: a visible page refreshes, shows
 * English, attaches its listener to the application's shared default player and starts the
 * recording, while a hidden page resets the player and detaches. When a recording finishes, the
 * ring is filled and the activity's next is called to turn the page. Tapping a word in the English
 * text opens a word dialog.
 */
package com.evbedor.baby.ui.picturebook.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.utils.TimeProgress;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.picturebook.PBookDaoManager;
import com.evbedor.baby.ui.picturebook.activity.PicRecordDisplayActivity;
import com.evbedor.baby.ui.picturebook.record.CommitResult;
import com.evbedor.baby.ui.picturebook.record.RecordPage;
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.widget.ExtractWordEditText;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.RoundProgressBar;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.MessageFormat;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 录音结果显示
 */
public class RecordDisplayFragment extends BaseFragment implements ExtractWordEditText.OnClickWordListener {
    @BindView(R.id.pic)
    ImageView mPic;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.text_en)
    ExtractWordEditText mTextEn;
    @BindView(R.id.text_cn)
    ExtractWordEditText mTextCn;
    @BindView(R.id.user_icon)
    RoundedImageView mUserIcon;
    @BindView(R.id.play_word_progress)
    RoundProgressBar mPlayWordProgress;
    @BindView(R.id.play_record_image)
    AppCompatImageView mPlayRecordImage;
    @BindView(R.id.play_record)
    FrameLayout mPlayRecord;
    Unbinder unbinder;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.accuracy)
    TextView mAccuracy;
    @BindView(R.id.fluency)
    TextView mFluency;
    @BindView(R.id.integrity)
    TextView mIntegrity;
    @BindView(R.id.score_layout)
    LinearLayout mScoreLayout;

    private RecordPage recordPage;
    /**
     * Spacing drawable sized 1 px wide and 35 dp tall, passed to SpannableUtils for both texts; it
     * stays null if no activity is attached during onCreate.
     */
    private Drawable drawable;
    /**
     * Taken from the application's playerAssist, so the same player object is shared by the pages
     * that use it; initPlayer resets it and attaches this page's listener.
     */
    private Player recordPlayer;
    private int bookId;
    private ExtractWordDialog extractWordDialog;

    public static RecordDisplayFragment getInstance() {
        return new RecordDisplayFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            drawable = ContextCompat.getDrawable(activity, R.drawable.paragraph_space);
            drawable.setBounds(0, 0, 1, DensityUtil.dip2px(this, 35.0F));
        }
    }

    /**
     * May be called before the view exists; updateData then returns early, and onActivityCreated
     * runs it again once the views are bound.
     */
    public void update(RecordPage audioParagraph, int bookId) {
        this.recordPage = audioParagraph;
        this.bookId = bookId;
        updateData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_display_item, container, false);
        unbinder = ButterKnife.bind(this, root);
        mTextEn.setOnClickWordListener(this);
        // 100 matches the scale passed to TimeProgress.progressValue in onPlayProgress and the
        // value set on completion.
        mPlayWordProgress.setMax(100);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updateData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cleared so the fragment does not keep the released binding.
        unbinder = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each time this page comes into view it rebuilds its content and restarts playback from a
        // reset player.
        if (isVisibleToUser) {
            this.updateData();
            this.showEn();
            initPlayer();
            playRecord();
        } else {
            resetPlayer();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaching the listener stops a finished recording from calling nextPage on a detached
        // fragment.
        if (recordPlayer != null) {
            recordPlayer.removeListener(recordPlayerListener);
        }
    }

    @OnClick({R.id.play_record})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.play_record) {
            playRecord();
        }
    }

    public void updateData() {
        // mPlayRecord is null before binding and after unbind, so this also guards calls made
        // while the view is gone.
        if (recordPage == null || mPlayRecord == null) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (!(activity instanceof PicRecordDisplayActivity)) {
            return;
        }
        CommitResult recordResult = ((PicRecordDisplayActivity) activity).recordResult;
        if (recordResult != null) {
            Images.getInstance().displayHeader(recordResult.user_icon, mUserIcon);
            mUserName.setText(MessageFormat.format("朗读者：{0}", recordResult.user_name));
        }

        // A negative score hides the score text; the breakdown shows only when accuracy is above
        // -1, so a score of 85 with accuracy -1 shows 85 alone.
        if (recordPage.score >= 0) {
            mTvScore.setVisibility(View.VISIBLE);
            mTvScore.setText(String.valueOf(recordPage.score));
            if (recordPage.accuracy > -1) {
                mScoreLayout.setVisibility(View.VISIBLE);
                mAccuracy.setText(MessageFormat.format("准确度：{0}", recordPage.accuracy));
                mFluency.setText(MessageFormat.format("流畅度：{0}", recordPage.fluency));
                mIntegrity.setText(MessageFormat.format("完整度：{0}", recordPage.integrity));
            } else {
                mScoreLayout.setVisibility(View.GONE);
            }

        } else {
            mTvScore.setVisibility(View.GONE);
        }

        SpannableString spannableString = SpannableUtils.setParagraphText(recordPage.getMergeSentence(), null, drawable);
        mTextEn.setText(spannableString);

        SpannableString cnSpannableString = SpannableUtils.setParagraphText(recordPage.getMergeSentenceCn(), null, drawable);
        mTextCn.setText(cnSpannableString);

        displayImage(recordPage.pageId);
    }

    /**
     * Loads the stored image bytes for the page id on a computation thread and decodes them as
     * RGB_565, which uses 2 bytes per pixel instead of the 4 of ARGB_8888; a page without stored
     * bytes maps to null and is skipped in onNext.
     */
    private void displayImage(long imgId) {
        Observable.just(imgId)
                .map(id -> {
                    byte[] imgByte = PBookDaoManager.getInstance().getImgByte(id);
                    if (imgByte != null) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        return BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length, options);
                    }
                    return null;
                }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Bitmap>() {

                    @Override
                    public void onNext(Bitmap bitmap) {
                        if (bitmap == null) return;
                        int width = mPic.getWidth();
                        ViewGroup.LayoutParams layoutParams = mPic.getLayoutParams();
                        // Sets the height to five eighths of the current width, e.g. a width of
                        // 800 px gives a height of 500 px.
                        layoutParams.height = (int) (width * 5 / 8.0);
                        mPic.setLayoutParams(layoutParams);
                        mPic.setImageBitmap(bitmap);
                    }

                    // Lookup or decode failures are ignored, leaving the image view as it was.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Reuses the shared player once fetched, resets it and attaches this page's listener, and
     * zeroes the progress ring for the new page.
     */
    private void initPlayer() {
        if (recordPlayer == null) {
            recordPlayer = BaseApplication.getInstance().playerAssist.getDefaultPlayer();
        }
        recordPlayer.reset();
        recordPlayer.removeListener(null);
        recordPlayer.addListener(recordPlayerListener);

        if (mPlayWordProgress != null) {
            mPlayWordProgress.setProgress(0);
        }
    }

    private PlayerListener recordPlayerListener = new PlayerListener() {


        @Override
        public void onStateChanged(int playbackState) {
            switch (playbackState) {
                // Only states 3 and 4 refresh the play or pause icon, taken from whether the
                // player is playing at that moment.
                case 3:
                case 4:
                    updatePlayRecordStatus(recordPlayer.isPlaying());
                    break;
            }

            super.onStateChanged(playbackState);
        }

        @Override
        public boolean onPlayProgress(long currentTime, long totalTime) {
            if (mPlayWordProgress != null) {
                mPlayWordProgress.setProgress(TimeProgress.progressValue(currentTime, totalTime, 100));
            }

            return true;
        }

        @Override
        public int onCompletion() {
            if (mPlayWordProgress != null) {
                mPlayWordProgress.setProgress(100);
            }
            // Finishing a recording turns the pager to the next page, which in turn starts that
            // page's recording when it becomes visible.
            nextPage();
            return super.onCompletion();
        }
    };

    /**
     * If the player already holds a playable source the tap toggles pause and resume; otherwise it
     * starts the page's voice address, or shows a toast when the page has no recording.
     */
    private void playRecord() {
        if (recordPlayer.isPlayable()) {
            if (recordPlayer.isPlaying()) {
                recordPlayer.pause();
            } else {
                recordPlayer.start();
            }
        } else {
            if (!TextUtils.isEmpty(recordPage.voice)) {
                recordPlayer.play(Uri.parse(recordPage.voice));
            } else {
                showToast("暂无录音");
            }
        }
    }


    /**
     * Runs when the page is hidden: the player is reset and this page's listener removed, so a
     * hidden page neither updates its views nor turns the pager, and its icon and ring go back to
     * the idle state.
     */
    private void resetPlayer() {
        if (recordPlayer != null) {
            recordPlayer.reset();
            recordPlayer.removeListener(recordPlayerListener);
        }

        updatePlayRecordStatus(false);
        if (mPlayWordProgress != null) {
            mPlayWordProgress.setProgress(0);
        }
    }

    /**
     * viewPager翻页
     */
    private void nextPage() {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof PicRecordDisplayActivity)) {
            return;
        }
        ((PicRecordDisplayActivity) activity).next();
    }

    private void updatePlayRecordStatus(boolean isPlaying) {
        if (mPlayRecordImage == null) {
            return;
        }
        if (isPlaying) {
            mPlayRecordImage.setImageResource(R.drawable.svg_pause_icon);
        } else {
            mPlayRecordImage.setImageResource(R.drawable.svg_play_icon);
        }
    }

    public void showCn() {
        // Only mTextEn is checked because both text views are bound and cleared together.
        if (mTextEn == null) return;
        mTextCn.setVisibility(View.VISIBLE);
        mTextEn.setVisibility(View.GONE);
    }

    public void showEn() {
        if (mTextEn == null) return;
        mTextEn.setVisibility(View.VISIBLE);
        mTextCn.setVisibility(View.GONE);
    }

    /**
     * The dialog is built once and reused. A non-empty word opens it, and on dismiss the text gets
     * focus back and is then made non-focusable; an empty word closes the dialog and resets the
     * focus the same way.
     */
    @Override
    public void onClickWord(String clickedWord, ExtractWordEditText ewe, float clickPointX, float clickPointY) {
        if (getActivity() == null) return;
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(getActivity()).builder();
        }

        if (!"".equals(clickedWord)) {
            extractWordDialog.show(clickedWord);
            extractWordDialog.setOnDismissListener(dialog -> {
                ewe.requestFocus();
                ewe.setFocusable(false);
            });
        } else {
            extractWordDialog.dismiss();
            ewe.requestFocus();
            ewe.setFocusable(false);
        }
    }
}
