/*
 * Shows the result page of a picture-book recording session and drives publishing a free recording
 * or submitting it as homework. The host PicRecordDetailActivity supplies the recorded pages.
 * updateScore averages them and switches between the unfinished and finished layouts. On later
 * calls with a passing average, it asks the activity to save a draft. Taps on the release button
 * lead to study, re-record, publish or submit, depending on isCommit, isFinish, the average and
 * whether a homework id is set. Upload results arrive as RecordCallback events on the main thread,
 * and onEvent can continue into goRelease when toRelease set isAutoCommit.
 */
package com.evbedor.baby.ui.picturebook.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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

import com.google.gson.JsonElement;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.picturebook.activity.PicDeaconDetailActivity;
import com.evbedor.baby.ui.picturebook.activity.PicRecordDetailActivity;
import com.evbedor.baby.ui.picturebook.entity.PictureBookList;
import com.evbedor.baby.ui.picturebook.msg.RecordCallback;
import com.evbedor.baby.ui.picturebook.record.RecordManager;
import com.evbedor.baby.ui.picturebook.record.RecordPage;
import com.evbedor.baby.ui.picturebook.record.RecordResult;
import com.evbedor.baby.ui.picturebook.record.UpdateManager;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordResultFragment extends BaseFragment {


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
    @BindView(R.id.record_desc)
    TextView mRecordDesc;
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
    /**
     * Set by toRelease before it uploads an unsynced result, so that the next type 3 event goes on
     * to goRelease. It is cleared right after that call so later events do not release again.
     */
    private boolean isAutoCommit = false;//是否需要提交自动发布成果


    private PictureBookList pictureBookList;
    /**
     * Average score over all pages from the last updateScore, truncated by integer division. It is
     * compared against the pass mark of 60 and passed to PicDeaconDetailActivity.
     */
    private int pingJun;

    /**
     * Non-null only between onCreateView and onDestroyView. updateScore returns early while it is
     * null, so it never touches unbound views.
     */
    Unbinder unbinder;

    /**
     * Homework id from the arguments, an empty string when absent. Empty selects the publish path
     * and non-empty the homework path. It is also half of the key for every RecordManager result
     * lookup.
     */
    private String hid;

    /**
     * Packs the book and homework id into the arguments so they survive fragment re-creation.
     * onCreate reads them back under the same keys.
     */
    public static RecordResultFragment getInstance(PictureBookList pictureBookList, String hid) {
        RecordResultFragment fragment = new RecordResultFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("pictureBookList", pictureBookList);
        bundle.putString("hid", hid);// 作业id
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            pictureBookList = bundle.getParcelable("pictureBookList");
            hid = bundle.getString("hid", "");
        }
        // Registered for the whole fragment lifetime and matched by the unregister in onDestroy,
        // so events can also arrive while no view exists. The isVisible check in onEvent drops
        // those.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecordCallback recordCallback) {
        // isVisible is false before the view exists, after it is destroyed and while the fragment
        // is hidden, so only a shown result page reacts.
        if (!isVisible()) {
            return;
        }
        switch (recordCallback.type) {
            // Type 1 re-reads the stored result. For homework it only shows a toast. For a free
            // recording it clears the book's stored sentences, opens the detail screen with the
            // record id and average, and finishes the host activity.
            case 1:
                RecordResult resultById = RecordManager.getInstance().getResultById(pictureBookList.bookId, hid);
                if (resultById != null) {
                    if (!TextUtils.isEmpty(hid)) {
                        showToast("作业提交成功");
                    } else {
                        showToast("发布成功");
                        RecordManager.getInstance().deleteSentenceByBookId(pictureBookList.bookId);
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            PicDeaconDetailActivity.launch(activity, pictureBookList, resultById.record_id, pingJun);
                            activity.finish();
                        }
                    }
                }
                break;
            case 2:
                showToast("发布失败");
                break;
            // Type 3 closes the dialog opened by toRelease or updateScore. If toRelease started
            // the upload, it continues to goRelease with the record id the event carries.
            case 3:
                if (TextUtils.isEmpty(hid)) {
                    showToast("成绩提交成功");
                }
                closeProgressDialog();
                if (isAutoCommit) {
                    goRelease(recordCallback.recordId);
                    isAutoCommit = false;
                }
                break;
            case 4:
                closeProgressDialog();
                showToast("提交成绩失败，请重试");
                break;
        }
    }

    /**
     * True only after updateScore found every page with a non-negative score. onViewClicked uses
     * it to choose between study and release.
     */
    boolean isFinish = false;

    /**
     * 当界面变成可见的时候调用:
     * 如  viewpager切换的时候，切换到哪一页，哪一页就可见，调用这个方法
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Passing false lets a passing average trigger the draft save, which the first call
            // from onActivityCreated skips.
            updateScore(false);
        }
    }


    /**
     * Averages score, accuracy, fluency and integrity over the host's pages and configures the
     * layouts. A page counts as finished when its score is 0 or more. The sums include only
     * finished pages, but each average divides by the total page count.
     */
    public void updateScore(boolean isOnCreate) {
        // Visibility changes and network callbacks can call this before onCreateView or after
        // onDestroyView, when the bound views are null.
        if (unbinder == null) {
            return;
        }
        PicRecordDetailActivity activity = getPicRecordDetailActivity();
        if (activity == null) {
            return;
        }
        ArrayList<RecordPage> recordPageList = activity.getRecordPageList();
        // A missing or empty page list leaves the views as they are, which also keeps the
        // divisions below from dividing by zero.
        if (recordPageList != null && !recordPageList.isEmpty()) {
            int scoreSum = 0; //总分
            int accuracySum = 0; //准确度
            int fluencySum = 0; //流畅度
            int integritySum = 0; //完整度
            int finishedCount = 0;
            for (RecordPage recordPage : recordPageList) {
                if (recordPage.score >= 0) {
                    scoreSum += recordPage.score;
                    accuracySum += recordPage.accuracy;
                    fluencySum += recordPage.fluency;
                    integritySum += recordPage.integrity;
                    finishedCount++;
                }
            }
            // Example: scores 85, 70 and 62 give 217 / 3 = 72 after truncation. With 80, 70 and
            // -1, finishedCount is 2, so the unfinished branch shows 2/3 and the average is not
            // displayed.
            pingJun = scoreSum / recordPageList.size();
            int accuracy = accuracySum / recordPageList.size(); //平均准确度
            int fluency = fluencySum / recordPageList.size(); //平均流畅度
            int integrity = integritySum / recordPageList.size(); //平均完整度

            if (finishedCount < recordPageList.size()) {// 录音没有全部完成
                isFinish = false;
                mScore.setText("很遗憾");
                mFinishedLayout.setVisibility(View.GONE);
                mUnfinishedLayout.setVisibility(View.VISIBLE);
                mRelease.setText("录绘本");
                mButtonIcon.setVisibility(View.VISIBLE);
                mButtonIcon.setImageResource(R.drawable.btn_picturebook_toolbar_record);
                mGoStudy.setVisibility(View.GONE);
                mProgress.setText(String.format(Locale.getDefault(), "%d/%d", finishedCount, recordPageList.size()));
                if (TextUtils.isEmpty(hid)) {
                    mRecordDesc.setText("录音未完成，不能发布成绩哦！");
                } else {
                    mRecordDesc.setText("录音未完成，不能提交作业哦！");
                }
                return;
            } else {// 录音全部完成
                isFinish = true;
                mUnfinishedLayout.setVisibility(View.GONE);
                mFinishedLayout.setVisibility(View.VISIBLE);
                // 18 dp converted to pixels and passed, with the number colour, to
                // SpannableUtils.setNumberColor for each metric label.
                int scale = DensityUtil.dip2px(this, 18.0F);
                mAccuracy.setText(SpannableUtils.setNumberColor(0xFF2E3033, scale, MessageFormat.format("{0}\n准确度", accuracy)));
                mFluency.setText(SpannableUtils.setNumberColor(0xFF2E3033, scale, MessageFormat.format("{0}\n流畅度", fluency)));
                mIntegrity.setText(SpannableUtils.setNumberColor(0xFF2E3033, scale, MessageFormat.format("{0}\n完整度", integrity)));

                if (TextUtils.isEmpty(hid)) {// 不是作业
                    mRelease.setText("发布作品");
                    mGoStudy.setVisibility(View.VISIBLE);
                    mButtonIcon.setVisibility(View.GONE);
                } else {
                    // isCommit belongs to the activity and is set in goRelease after a homework
                    // upload succeeds. From then on, the button only offers review.
                    if (activity.isCommit) {// 已经提交过
                        mRelease.setText("回顾作品");
                        mButtonIcon.setVisibility(View.GONE);
                        mGoStudy.setVisibility(View.GONE);
                    } else {
                        mRelease.setText("交作业");
                        mButtonIcon.setVisibility(View.VISIBLE);
                        mButtonIcon.setImageResource(R.drawable.btn_picturebook_toolbar_submit);
                        mGoStudy.setVisibility(View.VISIBLE);
                    }
                }
                // A failing average overrides whichever label was chosen above, so every finished
                // state below 60 turns into re-record.
                if (pingJun < 60) {
                    mButtonIcon.setVisibility(View.VISIBLE);
                    mButtonIcon.setImageResource(R.drawable.btn_picturebook_toolbar_record);
                    mRelease.setText("重录");
                }
                mScore.setText(MessageFormat.format("{0}分", pingJun));
                // Only later calls save a draft. The progress dialog opened for a free recording
                // is closed in onEvent on a type 3 or 4 callback.
                if (!isOnCreate) {
                    if (pingJun >= 60) {
                        // 及格自动提交
                        if (activity.saveDraft()) {
                            if (TextUtils.isEmpty(hid)) {//提示发布成绩
                                showProgressDialog();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when detached or hosted by any other activity, so every caller must check the
     * result before use.
     */
    private PicRecordDetailActivity getPicRecordDetailActivity() {
        FragmentActivity fragmentActivity = getActivity();
        if (!(fragmentActivity instanceof PicRecordDetailActivity)) {
            return null;
        }
        return (PicRecordDetailActivity) fragmentActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_record_result, container, false);
        // Binding here makes unbinder non-null, which updateScore checks before touching any view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requires the fragment to have been built through getInstance, so that pictureBookList is
        // set.
        Images.getInstance().display(pictureBookList.icon, mContentIv);
        Images.getInstance().display(UserConfig.getInstance().getUserPic(), mUserPic);
        mUserName.setText(UserConfig.getInstance().getUserName());
        // true skips the auto-save on first display. Later visibility changes call this with
        // false.
        updateScore(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing unbinder afterwards makes later updateScore calls return early instead of using
        // released views.
        unbinder.unbind();
        unbinder = null;
    }


    /**
     * The release button checks state in order. A committed homework goes back to the first page,
     * and an unfinished recording goes to study. A failing average asks to re-record. A passing
     * one publishes directly or, for homework, only after confirming it can be submitted once.
     */
    @OnClick({R.id.release_layout, R.id.go_study, R.id.iv_status})
    public void onViewClicked(View view) {
        PicRecordDetailActivity activity = getPicRecordDetailActivity();
        if (activity == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.release_layout:// 发布或者交作业
                if (activity.isCommit) {
                    // 跳到绘本首页
                    activity.goFirst();
                    return;
                } else if (!isFinish) {// 录音未完成
                    activity.goStudy();
                } else {
                    if (pingJun < 60) {
                        new AlertDialog(activity).builder().setTitle("温馨提示")
                                .setMsg("重新录音会删除所有记录")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", view1 -> deleteRecordReplay()).show();
                        return;
                    } else if (TextUtils.isEmpty(hid)) {// 发布作品
                        toRelease();
                    } else {// 交作业
                        new AlertDialog(activity).builder().setTitle("提示")
                                .setMsg("作业只能提交一次，提交后无法重新录音")
                                .setNegativeButton("我再想想", null)
                                .setPositiveButton("确认提交", view1 -> toRelease()).show();
                        return;
                    }
                }
                break;
            case R.id.go_study:// 重来一次
            case R.id.iv_status:// 重来一次
                // Both views only send the activity back to its first page; no records are
                // deleted.
                activity.goFirst();
                break;
            case R.id.replay:// 重录
                new AlertDialog(activity).builder().setTitle("温馨提示")
                        .setMsg("重新录音会删除所有记录")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", view1 -> deleteRecordReplay()).show();
                break;
        }
    }

    /**
     * 发布作品或者提交作业目前是一套流程
     */
    private void toRelease() {
        // Runs either on click or later from the confirmation dialog, so it reads the stored
        // result at that moment.
        RecordResult resultById = RecordManager.getInstance().getResultById(pictureBookList.bookId, hid);
        if (resultById == null) {
            showToast("错误，未找到成绩！");
            return;
        }
        // Without a synced server record, the result is uploaded first and isAutoCommit makes
        // onEvent continue into goRelease after the type 3 event. Otherwise the known record id is
        // used at once.
        if (resultById.sync_status == 0 || resultById.record_id == 0) {//成绩未同步到服务器
            isAutoCommit = true;
            showProgressDialog();
            UpdateManager.getInstance().commitRecordResultByBookId(resultById.book_id, hid);
        } else {
            goRelease(resultById.record_id);
        }
    }

    /**
     * Deletes the server record only when one exists (record_id above 0), without waiting for that
     * call. It then clears the local sentences, and the replay starts when that local deletion
     * completes.
     */
    private void deleteRecordReplay() {
        RecordResult result = RecordManager.getInstance().getResultById(pictureBookList.bookId, hid);
        if (result != null && result.record_id > 0) {
            RetrofitMethods.getInstance().deleteRecordInfo(null, result.record_id);
        }
        RecordManager.getInstance().deleteSentenceByBookId(pictureBookList.bookId, new SimpleSubscriber<Object>() {
            @Override
            public void onCompleted() {
                // Re-fetched at completion time because the fragment may have been detached while
                // the deletion ran.
                PicRecordDetailActivity activity = getPicRecordDetailActivity();
                if (activity == null) {
                    return;
                }
                activity.replay();
            }
        });
    }

    /**
     * Homework is sent as a class publish. On success the local sync status becomes 2,
     * CLASS_WORK_SCORE_UPDATE listeners get 1, isCommit is set and the view redraws. A free
     * recording takes the same steps as the type 1 event branch.
     */
    private void goRelease(int id) {
        if (!TextUtils.isEmpty(hid)) {// 交作业
            RetrofitMethods.getInstance().setRecordPublishByClass(new RetrofitSubscriber<JsonElement>() {
                @Override
                public void onNext(JsonElement jsonObject) {
                    RecordManager.getInstance().updateSyncStatusByHidId(pictureBookList.bookId, hid, 2);
                    RxStation.bus("CLASS_WORK_SCORE_UPDATE").send(1);
                    PicRecordDetailActivity activity = getPicRecordDetailActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.isCommit = true;
                    // Redraws with isCommit now set, so the release button switches to review.
                    updateScore(false);
                }
            }, pictureBookList.bookId, hid);
            return;
        }
        RecordResult resultById = RecordManager.getInstance().getResultById(pictureBookList.bookId, hid);
        if (resultById != null) {
            showToast("发布成功");
            RecordManager.getInstance().deleteSentenceByBookId(pictureBookList.bookId);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                PicDeaconDetailActivity.launch(activity, pictureBookList, resultById.record_id, pingJun);
                activity.finish();
            }
        }
    }
}
