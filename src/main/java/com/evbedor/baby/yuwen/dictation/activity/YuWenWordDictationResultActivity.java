/*
 * Shows the score, time used and a per-word right and wrong breakdown of one unit's word
 * dictation, then lets the user retry, move on or submit. launch passes the unit entity as a
 * parcelable extra. onCreate reads it back, binds views, sets up two four-column grids and
 * requests the result, and the request's callback fills the screen. Whether childBean.hid is empty
 * sets the next button's label and whether a low score hides it. The click handler branches on
 * whether the map-list activity is still open, and isSync records whether this screen's own upload
 * has succeeded.
 */
package com.evbedor.baby.yuwen.dictation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.baby.yuwen.dictation.entity.YuWenDictationResult;
import com.evbedor.baby.yuwen.dictation.entity.YuWenUnityEntity;
import com.evbedor.baby.yuwen.dictation.manager.WorkUnCommitConfig;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;
import java.util.List;

/**
 * 语文字词听写结果页
 */
public class YuWenWordDictationResultActivity extends BaseActivity {
    @BindView(R.id.iv_confirm_state_top)
    ImageView ivConfirmStateTop;
    @BindView(R.id.iv_confirm_state_end)
    ImageView ivConfirmStateEnd;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_used_time)
    TextView tvUsedTime;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    @BindView(R.id.rv_error)
    RecyclerView rvError;
    @BindView(R.id.rl_error)
    RelativeLayout rlError;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_confirm_next)
    TextView tvConfirmNext;
    @BindView(R.id.tv_again_confirm)
    AppCompatTextView tvAgainConfirm;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_error_text)
    TextView tvErrorText;
    /**
     * Released in onDestroy; stays null if onCreate stops before binding.
     */
    private Unbinder bind;
    ImageAdapter rightAdapter;
    ImageAdapter errorAdapter;
    YuWenUnityEntity.ChildBean childBean;
    List<YuWenDictationResult.TestResultBean> rightLists = new ArrayList<>();
    List<YuWenDictationResult.TestResultBean> wrongLists = new ArrayList<>();
    /**
     * 0 until the upload in checkCommitOperation succeeds, then 1; it blocks a second upload and
     * turns the next button into a plain close.
     */
    int isSync = 0;

    /**
     * The entity travels as a parcelable under the key childBean, which onCreate reads back;
     * callers must pass a non-null entity, since its fields are read unconditionally.
     */
    public static void launch(Context context, YuWenUnityEntity.ChildBean childBean) {
        Intent intent = new Intent(context, YuWenWordDictationResultActivity.class);
        intent.putExtra("childBean", childBean);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves childBean null, and the request and hid check below then throw a
        // NullPointerException.
        childBean = getIntent().getParcelableExtra("childBean");
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_yunwen_word_dictation_result);
        bind = ButterKnife.bind(this);
        initRecyclerView();
        initNetData();
        // An empty hid labels the button for dictating the next lesson; any other hid labels it
        // for submitting the score.
        if (TextUtils.isEmpty(childBean.hid)) {
            tvConfirmNext.setText("听写下一课");
        } else {
            tvConfirmNext.setText("提交成绩");
        }
    }

    private void initRecyclerView() {
        // Both grids show four words per row and each gets its own adapter instance, so the right
        // and wrong lists stay separate.
        rvRight.setLayoutManager(new GridLayoutManager(this, 4));
        rvError.setLayoutManager(new GridLayoutManager(this, 4));
        rightAdapter = new ImageAdapter();
        errorAdapter = new ImageAdapter();
        rvRight.setAdapter(rightAdapter);
        rvError.setAdapter(errorAdapter);
    }

    class ImageAdapter extends BaseArrayRecyclerAdapter<YuWenDictationResult.TestResultBean> {
        @Override
        public int bindView(int viewType) {
            return R.layout.item_image_hanzi;
        }

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, YuWenDictationResult.TestResultBean testResultBean, int position) {
            // The pinyin goes into the view with id tv_yinpin, and the word image is loaded into
            // the view with id tv_text, with the given drawable as its fallback.
            TextView tvText = holder.obtainView(R.id.tv_yinpin);
            ImageView tvYinpin = holder.obtainView(R.id.tv_text);
            tvText.setText(testResultBean.pinyin);
            Images.getInstance().display(testResultBean.wpic, tvYinpin, R.drawable.cn_bg_my_word_mi_jpg);
        }
    }


    private void initNetData() {
        RetrofitMethods.getInstance().getYuWenUnityDictationResult(new ProgressSubscriber<YuWenDictationResult>() {
            @Override
            public void onNext(YuWenDictationResult yuWenDictationResult) {
                // A null result leaves every view at its layout default.
                if (yuWenDictationResult == null) return;
                fluteData(yuWenDictationResult);
            }
        }, childBean.two_unit_id, childBean.book_id);
    }

    private void fluteData(YuWenDictationResult yuWenDictationResult) {
        // Only in the empty-hid mode does a failing score hide the next button; with a hid, its
        // visibility is left unchanged so the score can still be submitted.
        if (TextUtils.isEmpty(childBean.hid)) {
            if (yuWenDictationResult.point >= 60) {
                tvConfirmNext.setVisibility(View.VISIBLE);
            } else {
                tvConfirmNext.setVisibility(View.GONE);
            }
        }
        // 60 is the pass mark for the result images, e.g. a point of 60 shows success and 59 shows
        // failure.
        if (yuWenDictationResult.point >= 60) {
            ivConfirmStateTop.setImageResource(R.drawable.ic_result_succeed_top);
            ivConfirmStateEnd.setImageResource(R.drawable.ic_result_succeed_end);
        } else {
            ivConfirmStateTop.setImageResource(R.drawable.ic_result_failure_top);
            ivConfirmStateEnd.setImageResource(R.drawable.ic_result_failure_end);
        }
        // A point of 85, for example, shows as 85分; used_time is formatted by TimeUtils before
        // being placed after 耗时.
        tvScore.setText(yuWenDictationResult.point + "分");
        tvUsedTime.setText(String.format("耗时%s", TimeUtils.getFormatRecordM(yuWenDictationResult.used_time)));
        if (yuWenDictationResult.test_result != null && yuWenDictationResult.test_result.size() > 0) {
            for (int i = 0; i < yuWenDictationResult.test_result.size(); i++) {
                YuWenDictationResult.TestResultBean testResultBean = yuWenDictationResult.test_result.get(i);
                // Only a word point of exactly 100 counts as right, e.g. a word scored 90 goes
                // into the wrong list.
                if (testResultBean.point == 100) {
                    rightLists.add(testResultBean);
                } else {
                    wrongLists.add(testResultBean);
                }
            }
        }
        // A section with no words is hidden entirely rather than shown empty.
        if (rightLists.size() == 0) {
            rlRight.setVisibility(View.GONE);
        } else {
            rlRight.setVisibility(View.VISIBLE);
            rightAdapter.bindData(true, rightLists);
        }
        if (wrongLists.size() == 0) {
            rlError.setVisibility(View.GONE);
        } else {
            rlError.setVisibility(View.VISIBLE);
            errorAdapter.bindData(true, wrongLists);
        }

    }

    @OnClick({R.id.tv_again_confirm, R.id.tv_confirm_next, R.id.back_btn})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_next://  听写下一课
                // The map-list activity is looked up among open activities; when present it
                // decides what comes next, otherwise this screen handles submission itself.
                YuWenModleMapListActivity nextActivity = AppManager.getActivity(YuWenModleMapListActivity.class);

                if (nextActivity != null) {
                    // If the next lesson needs VIP, a pay dialog opens whose positive button
                    // launches the VIP home page, and this screen stays open.
                    if (nextActivity.judgeNextIsVip()) {
                        PayVipDialog payVipDialog = new PayVipDialog(this);

                        payVipDialog.setPositiveButton((v) -> {
                            VipHomeActivity.launch(getThis());
                        });
                        payVipDialog.show();
                        return;
                    }
                    // nextPoint receives false here, whereas the retry branch below passes true.
                    nextActivity.nextPoint(false);
                    finish();
                } else {
                    // After a successful submit the button reads 返回, so a click only closes the
                    // screen; before that, a click starts the upload.
                    if (isSync == 1) {
                        finish();
                    } else {
                        checkCommitOperation();
                    }
                }
                break;
            case R.id.tv_again_confirm://重新听写
                // Retry either calls nextPoint(true) on the open map list or, without one, reopens
                // the dictation screen with the same entity; both paths then close this screen.
                nextActivity = AppManager.getActivity(YuWenModleMapListActivity.class);
                if (nextActivity != null) {
                    nextActivity.nextPoint(true);
                } else {
                    YuWenWordDictationActivity.launchThis(YuWenWordDictationResultActivity.this, childBean);
                }
                finish();
                break;
            case R.id.back_btn://返回
                finish();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind is null if onCreate stopped before ButterKnife.bind ran.
        if (bind != null) {
            bind.unbind();
        }
    }

    private void checkCommitOperation() {
        // The guard skips the upload once isSync is 1.
        if (isSync == 0) {
            RetrofitMethods.getInstance().uploadWriteWork(new ProgressSubscriber<Object>() {
                @Override
                public void onNext(Object o) {
                    // On success the state flips first, then the hid is removed from the
                    // uncommitted record for its unit, listeners on the CLASS_WORK_SCORE_UPDATE
                    // bus are notified, retry is hidden and the next button becomes 返回.
                    isSync = 1;
                    WorkUnCommitConfig.getInstance().deleteHid(childBean.two_unit_id, childBean.hid);
                    ToastUtils.showShortToast("作业提交成功");
                    RxStation.bus("CLASS_WORK_SCORE_UPDATE").send(1);
                    tvAgainConfirm.setVisibility(View.GONE);
                    tvConfirmNext.setText("返回");
                }
            }, childBean.hid, childBean.two_unit_id);
        }
    }
}
