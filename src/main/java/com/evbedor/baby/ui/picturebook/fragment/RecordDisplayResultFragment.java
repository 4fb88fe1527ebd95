/*
 * Shows the result of a finished picture-book recording and handles the buttons on that screen.
 * All data comes from the hosting PicRecordDisplayActivity (`recordResult` and `pictureBookList`),
 * never from arguments, so every path first checks that the host is that activity. Views are bound
 * in onCreateView, and `unbinder` is non-null only while they exist, so updateScore and the async
 * praise callback test it before touching views. `isPraise` carries the praise state from
 * updateScore to the click handler and is changed by a successful praise request.
 */
package com.evbedor.baby.ui.picturebook.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.db.RecordSortPraise;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.picturebook.activity.PicRecordDetailActivity;
import com.evbedor.baby.ui.picturebook.activity.PicRecordDisplayActivity;
import com.evbedor.baby.ui.picturebook.entity.PictureBookList;
import com.evbedor.baby.ui.picturebook.record.CommitResult;
import com.evbedor.baby.ui.picturebook.record.RecordManager;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;

public class RecordDisplayResultFragment extends BaseFragment {


    @BindView(R.id.content_iv)
    RoundedImageView mContentIv;
    @BindView(R.id.score)
    TextView mScore;
    @BindView(R.id.release)
    TextView mRelease;
    @BindView(R.id.release_layout)
    View mReleaseLayout;
    @BindView(R.id.finished_layout)
    View mFinishedLayout;
    @BindView(R.id.progress)
    TextView mProgress;
    @BindView(R.id.go_study)
    ImageView mGoStudy;
    @BindView(R.id.unfinished_layout)
    LinearLayout mUnfinishedLayout;
    @BindView(R.id.user_pic)
    RoundedImageView mUserPic;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.iv_status)
    ImageView mIvStatus;
    @BindView(R.id.button_icon)
    ImageView mButtonIcon;
    @BindView(R.id.accuracy)
    TextView mAccuracy;
    @BindView(R.id.fluency)
    TextView mFluency;
    @BindView(R.id.integrity)
    TextView mIntegrity;
    @BindView(R.id.praise_icon)
    ImageView mPraiseIcon;
    @BindView(R.id.share)
    ImageView mShare;
    /**
     * Non-null only between onCreateView and onDestroyView; it is the flag the other methods use
     * to know the bound view fields are usable.
     */
    Unbinder unbinder;
    /**
     * 0 means not yet praised and 1 means praised; set from the local praise store in updateScore
     * and set to 1 only after the server accepts a praise.
     */
    private int isPraise;

    /**
     * Takes no arguments because all displayed data is read from the host activity at bind time.
     */
    public static RecordDisplayResultFragment getInstance() {
        return new RecordDisplayResultFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * Does nothing until views are bound. The toolbar buttons are configured before the data
     * checks, so they take this state even when the host has no result yet.
     */
    public void updateScore() {
        if (unbinder == null) {
            return;
        }
        mRelease.setText("录绘本");
        mButtonIcon.setVisibility(View.VISIBLE);
        mButtonIcon.setImageResource(R.drawable.btn_picturebook_toolbar_record);
        mGoStudy.setVisibility(View.GONE);
        mPraiseIcon.setVisibility(View.VISIBLE);
        mShare.setVisibility(View.VISIBLE);

        PicRecordDisplayActivity activity = getPicRecordDetailActivity();
        if (activity == null) {
            return;
        }
        CommitResult recordResult = activity.recordResult;
        if (recordResult == null) {
            return;
        }

        // MessageFormat applies locale number formatting, e.g. a score of 85 gives "85分" and 1234
        // would give "1,234分".
        mScore.setText(MessageFormat.format("{0}分", recordResult.score));
        mUserName.setText(recordResult.user_name);
        Images.getInstance().displayHeader(recordResult.user_icon, mUserPic);
        Images.getInstance().display(recordResult.icon, mContentIv);

        // 18 dp converted to pixels for the size passed to the span helper, alongside the ARGB
        // colour on the next line.
        int textSize = DensityUtil.dip2px(this, 18);
        int textColor = 0xff2e3033;
        // A negative accuracy shows placeholders instead of numbers
        if (recordResult.accuracy > -1) {

            // Each label is the value, a newline and a caption, handed to
            // SpannableUtils.setNumberColor with the colour and pixel size above.
            mAccuracy.setText(SpannableUtils.setNumberColor(textColor, textSize, MessageFormat.format("{0}\n准确度", recordResult.accuracy)));
            mFluency.setText(SpannableUtils.setNumberColor(textColor, textSize, MessageFormat.format("{0}\n流畅度", recordResult.fluency)));
            mIntegrity.setText(SpannableUtils.setNumberColor(textColor, textSize, MessageFormat.format("{0}\n完整度", recordResult.integrity)));
        } else {
            mAccuracy.setText(SpannableUtils.setNumberColor(textColor, textSize, "--\n准确度"));
            mFluency.setText(SpannableUtils.setNumberColor(textColor, textSize, "--\n流畅度"));
            mIntegrity.setText(SpannableUtils.setNumberColor(textColor, textSize, "--\n完整度"));
        }
        // Praise state comes from RecordSortPraise keyed by record_id, not from the commit result,
        // and picks which praise icon is shown.
        isPraise = RecordSortPraise.getInstance().isPraise(recordResult.record_id) ? 1 : 0;
        if (isPraise == 0) {
            mPraiseIcon.setImageResource(R.drawable.btn_picbook_end_zan);
        } else {
            mPraiseIcon.setImageResource(R.drawable.btn_picbook_end_zaned);
        }
    }


    /**
     * Returns null when the fragment is detached or hosted by another activity; every caller
     * returns early on null.
     */
    private PicRecordDisplayActivity getPicRecordDetailActivity() {
        FragmentActivity activity = getActivity();
        //noinspection ConstantConditions
        if (!(activity instanceof PicRecordDisplayActivity)) {
            return null;
        }
        return (PicRecordDisplayActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_result, container, false);
        // Keeping the unbinder marks the view fields as live for updateScore and the praise
        // callback.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the view exists and the host is attached, so the first fill can read the
        // host's result.
        updateScore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every view field; clearing `unbinder` afterwards makes later updateScore
        // calls and praise callbacks skip view access.
        unbinder.unbind();
        unbinder = null;
    }

    /**
     * One handler for four ids; each case fetches what it needs from the host and returns early if
     * it is missing.
     */
    @OnClick({R.id.iv_status, R.id.share, R.id.praise_icon, R.id.release})
    public void onViewClicked(View view) {
        PicRecordDisplayActivity activity = getPicRecordDetailActivity();
        if (activity == null) {
            return;
        }
        PictureBookList pictureBookList;
        switch (view.getId()) {
            case R.id.release:
                pictureBookList = activity.pictureBookList;
                if (pictureBookList == null) {
                    return;
                }

                // After the draft check for this book id, opens the detail screen and finishes the
                // host; getActivity is re-checked inside the callback because it may be null by
                // the time the callback runs.
                RecordManager.getInstance().checkRecordDraft(pictureBookList.bookId, () -> {
                    if (getActivity() != null) {
                        PicRecordDetailActivity.launch(getActivity(), pictureBookList);
                    }
                    try {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                break;
            case R.id.praise_icon:
                // Sends a request only when not yet praised and a result exists; isPraise becomes
                // 1 only in onNext, i.e. after success.
                if (isPraise == 0 && activity.recordResult != null) {
                    RetrofitMethods.getInstance().praiseRecord(new ProgressSubscriber<Object>() {
                        @Override
                        public void onNext(Object jsonObject) {
                            PicRecordDisplayActivity activity = getPicRecordDetailActivity();
                            if (activity == null) {
                                return;
                            }
                            // Storing the record id locally means a later updateScore shows the
                            // praised icon without asking the server.
                            RecordSortPraise.getInstance().addPraise(activity.recordResult.record_id);
                            isPraise = 1;
                            // The callback can arrive after onDestroyView, so the icon is changed
                            // only while views are still bound.
                            if (unbinder != null) {
                                mPraiseIcon.setImageResource(R.drawable.btn_picbook_end_zaned);
                            }

                        }
                    }, activity.recordResult.record_id);
                }
                break;
            case R.id.share:
                CommitResult recordResult = activity.recordResult;
                if (recordResult == null) {
                    return;
                }

                // The share entity is built from the book title, the user name and the record id
                // of the current result.
                AppShareEntity appShareEntity = AppShareEntity.getHuibenRecordShareOther(recordResult.title_cn, recordResult.user_name, recordResult.record_id);

                new ShareDialog(activity)
                        .setAppShareEntity(appShareEntity)
                        .setShareType(5)
                        .show();
                break;
            case R.id.iv_status:
                // Delegates the status button entirely to the host's goFirst.
                activity.goFirst();
                break;
        }
    }

}
