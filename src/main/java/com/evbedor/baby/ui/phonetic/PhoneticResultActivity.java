/*
 * Shows the outcome of a phonetic exam for the sound entry passed in the launching intent, and
 * offers sharing, a retry or moving on. onCreate reads the entry and an optional finish tip, calls
 * PhoneticCommitResult.startSync, loads the stored result by catid and yid, and switches the
 * screen between a pass layout (point >= 60) and a fail layout. The next button delegates
 * advancing to the PhoneticHomeListActivity found through AppManager. Replay clears the stored
 * exam and config for the entry before relaunching the detail screen.
 */
package com.evbedor.baby.ui.phonetic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.ShareManager;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.ui.phonetic.entity.PhoneticExamDbManager;
import com.evbedor.baby.ui.phonetic.entity.PhoneticExamResult;
import com.evbedor.baby.ui.phonetic.entity.SoundmarkEntity;
import com.evbedor.baby.utils.TimeUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.MessageFormat;

public class PhoneticResultActivity extends BaseActivity {
    @BindView(R.id.result_icon)
    AppCompatImageView mResultIcon;
    @BindView(R.id.result_text)
    TextView mResultText;
    /**
     * Sound entry read from the intent in onCreate; every click handler dereferences it, so the
     * activity must be started through launch.
     */
    private SoundmarkEntity.ChildBean childBean;
    @BindView(R.id.phonetic_tip)
    TextView mPhoneticTip;
    @BindView(R.id.tip_layout)
    View mTipLayout;
    @BindView(R.id.top_background)
    RelativeLayout mTopBackground;
    @BindView(R.id.success_layout)
    LinearLayout mSuccessLayout;
    @BindView(R.id.replay2)
    AppCompatTextView mReplay2;
    @BindView(R.id.next_btn)
    TextView mNextBtn;


    /**
     * Packs the entry under "childBean" and the optional tip under "finishContent", the same keys
     * onCreate reads back.
     */
    public static void launch(Context content, SoundmarkEntity.ChildBean childBean,String finishContent) {
        Intent intent = new Intent(content, PhoneticResultActivity.class);
        intent.putExtra("childBean", childBean);
        intent.putExtra("finishContent", finishContent);
        content.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phonetic_result);
        // Must follow setContentView so the annotated views exist; the view fields stay null until
        // this call.
        ButterKnife.bind(this);
        childBean = getIntent().getParcelableExtra("childBean");
        String phoneticTip = getIntent().getStringExtra("finishContent");
        PhoneticCommitResult.startSync();
        // Looks up the stored result by category id and entry id; the code below reads point and
        // used_time directly, so a result must already exist for this entry.
        PhoneticExamResult result = PhoneticExamDbManager.getInstance().getResult(childBean.catid, childBean.yid);
        // TextUtils.isEmpty is true for both null and "", so a missing tip hides the tip container
        // and its text.
        if (!TextUtils.isEmpty(phoneticTip)) {
            mTipLayout.setVisibility(View.VISIBLE);
            mPhoneticTip.setVisibility(View.VISIBLE);
            mPhoneticTip.setText(phoneticTip);
        } else {
            mTipLayout.setVisibility(View.GONE);
            mPhoneticTip.setVisibility(View.GONE);
        }
        // The pass threshold includes 60: a score of 60 shows the success layout, 59 the failure
        // layout.
        if (result.point >= 60) {
            mSuccessLayout.setVisibility(View.VISIBLE);
            mReplay2.setVisibility(View.GONE);
            mTopBackground.setBackgroundColor(ContextCompat.getColor(this, R.color.orange_neutral));
            mResultIcon.setImageResource(R.drawable.img_reeult_succeed);
            // MessageFormat puts the score in {0} and the time from TimeUtils.getFormatMS in {1};
            // numeric arguments get locale grouping, so 1000 would show as "1,000".
            mResultText.setText(MessageFormat.format("恭喜闯关成功\n总计 {0} 分，耗时 {1}", result.point, TimeUtils.getFormatMS(result.used_time)));
            // The home list is looked up among live activities; if none is found, the next button
            // keeps the text from the layout.
            PhoneticHomeListActivity activity = AppManager.getActivity(PhoneticHomeListActivity.class);
            if (activity != null) {
                // isNextSound only picks the label, "下一关" when another entry follows and "返回"
                // otherwise; any advancing happens on click.
                boolean isNext = activity.isNextSound(childBean);
                if (isNext) {
                    mNextBtn.setText("下一关");
                } else {
                    mNextBtn.setText("返回");
                }
            }
        } else {
            mSuccessLayout.setVisibility(View.GONE);
            mReplay2.setVisibility(View.VISIBLE);
            mTopBackground.setBackgroundColor(ContextCompat.getColor(this, R.color.blue_neutral));

            mResultIcon.setImageResource(R.drawable.img_reeult_shibai);
            mResultText.setText(MessageFormat.format("闯关失败\n总计 {0} 分，耗时 {1}", result.point, TimeUtils.getFormatMS(result.used_time)));
        }
    }

    /**
     * Maps each of the four share buttons to a SHARE_MEDIA target; any other id returns without
     * sharing.
     */
    @OnClick({R.id.share_weixin_circle, R.id.share_weixin, R.id.share_qq, R.id.share_sina})
    public void onShareClicked(View view) {
        SHARE_MEDIA share_media;
        switch (view.getId()) {
            case R.id.share_weixin_circle:
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.share_weixin:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.share_qq:
                share_media = SHARE_MEDIA.QQ;
                break;
            case R.id.share_sina:
                share_media = SHARE_MEDIA.SINA;
                break;
            default:
                return;
        }
        ShareManager.shareSingle(this,
                share_media,
                AppShareEntity.getPhoneticShare(childBean.title.replaceAll("\\|", "和")),
                2);
    }

    @OnClick({R.id.back_btn, R.id.next_btn, R.id.replay2, R.id.replay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.next_btn: {
                PhoneticHomeListActivity activity = AppManager.getActivity(PhoneticHomeListActivity.class);
                if (activity != null) {
                    // nextSound on the home list does the advancing, and this screen closes in
                    // both outcomes; when the home list is not found, the click does nothing.
                    boolean isNext = activity.nextSound(childBean);
                    if (isNext) {
                        finish();
                    } else {
                        finish();
                    }
                }
            }

            break;
            case R.id.replay:
            case R.id.replay2:
                // Clears this entry's stored exam and config so the new attempt does not see the
                // previous attempt's data.
                PhoneticExamDbManager.getInstance().clearExam(childBean.catid, childBean.yid);
                PhoneticConfig.getInstance().clearConfig(childBean.yid);
                PhoneticDetailActivity.launch(getThis(), childBean);
                // Closing after the launch keeps this result screen from remaining under the new
                // attempt.
                finish();
                break;
        }
    }
}
