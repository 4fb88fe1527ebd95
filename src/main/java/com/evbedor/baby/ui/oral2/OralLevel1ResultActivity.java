/*
 * Shows a stored level-1 oral exercise result and decides what the user can do next. onCreate
 * rebuilds the launch arguments from the intent and loads the result through the category's DAO.
 * It fills the views only when a result is found, then branches on category: the common category
 * fetches a "beat" percentage for the rank line and starts SyncOral2Result, while every other
 * category registers a commit listener on the OralClassWorkResult singleton and starts its sync.
 * The loaded result's sync_status is the shared state: 1 marks synced and 2 marks submitted, and
 * any other value counts as not yet synced. isAutoCommit bridges a submit request made before
 * syncing has finished.
 */
package com.evbedor.baby.ui.oral2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.constant.FlowerUtils;
import com.evbedor.baby.constant.StaticColor;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.exception.RetrofitServerException;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.class_.oral.OralClassWorkResult;
import com.evbedor.baby.ui.keshi.ModuleHomeActivity;
import com.evbedor.baby.ui.keshi.entity.KeshiPoint;
import com.evbedor.baby.ui.keshi.entity.KeshiPointManager;
import com.evbedor.baby.ui.oral2.entity.ImgListBean;
import com.evbedor.baby.ui.oral2.entity.Level1ClassWorkDao;
import com.evbedor.baby.ui.oral2.entity.OralResultEntity;
import com.evbedor.baby.ui.rank.KouyuRankActivity;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.lib.widget.RoundProgressBar;

import java.text.MessageFormat;
import java.util.Locale;

public class OralLevel1ResultActivity extends BaseActivity {
    @BindView(R.id.roundProgress)
    RoundProgressBar mRoundProgress;
    @BindView(R.id.textProgress)
    TextView mTextProgress;
    @BindView(R.id.use_time)
    TextView mUseTime;
    @BindView(R.id.score1)
    TextView mScore1;
    @BindView(R.id.score2)
    TextView mScore2;
    @BindView(R.id.score3)
    TextView mScore3;
    @BindView(R.id.result_tag)
    TextView mResultTag;
    @BindView(R.id.rank_desc)
    TextView mOralDesc;
    @BindView(R.id.rank)
    TextView mRank;
    @BindView(R.id.share)
    TextView mShare;
    @BindView(R.id.replay)
    TextView mReplay;
    @BindView(R.id.next_level)
    TextView mNextLevel;
    @BindView(R.id.layout1)
    LinearLayout mLayout1;
    @BindView(R.id.review_layout2)
    RelativeLayout mReviewLayout2;
    @BindView(R.id.bottom_layout)
    View mBottomLayout;
    @BindView(R.id.replay2)
    TextView mReplay2;
    private CourseBook courseBook;
    private UnitEntity unitEntity;
    private ImgListBean imgListBean;
    private OralResultEntity oralResult;
    private OralCategory oralCategory;

    /**
     * Set by checkCommitOperation when a submit is asked for before syncing has finished. The
     * commit listener's onSuccess reads it, submits, then clears it so later syncs do not submit
     * again.
     */
    boolean isAutoCommit = false;

    /**
     * The category travels as its ordinal, and onCreate maps it back with values(). A missing
     * extra therefore reads as 0, the first constant.
     */
    public static void launch(Context context, CourseBook courseBook, UnitEntity unitEntity, ImgListBean imgListBean, OralCategory oralCategory) {
        Intent intent = new Intent(context, OralLevel1ResultActivity.class);
        intent.putExtra("courseBook", courseBook);
        intent.putExtra("unitEntity", unitEntity);
        intent.putExtra("imgListBean", imgListBean);
        intent.putExtra("oralCategory", oralCategory.ordinal());
        context.startActivity(intent);
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These extras must be read before the DAO lookup below, which dereferences unitEntity and
        // imgListBean.
        courseBook = getIntent().getParcelableExtra("courseBook");
        unitEntity = getIntent().getParcelableExtra("unitEntity");
        imgListBean = getIntent().getParcelableExtra("imgListBean");
        oralCategory = OralCategory.values()[getIntent().getIntExtra("oralCategory", 0)];
        setContentView(R.layout.activity_oral_level1_result);
        ButterKnife.bind(this);
        // The trailing 1 is the same constant this screen passes to the commit, rank, share and
        // review calls.
        oralResult = oralCategory.getDao().getResultEntity(unitEntity.bookId, imgListBean.imgid, unitEntity.hid, 1);
        // With no stored result the views keep their layout defaults, and neither a sync nor a
        // rank request is started.
        if (oralResult != null) {
            initView();
            if (oralCategory != OralCategory.type_common) {
                mRank.setVisibility(View.GONE);
                // onSuccess records the sync in memory (status 1) and runs a submit that was
                // waiting. onError only closes the dialog, so isAutoCommit stays set and the next
                // successful sync still submits.
                OralClassWorkResult.getInstance().setOnCommitListener(new OralClassWorkResult.OnCommitListener() {
                    @Override
                    public void onSuccess() {
                        closeProgressDialog();
                        oralResult.sync_status = 1;
                        if (isAutoCommit) {
                            commitOperation();
                            isAutoCommit = false;
                        }
                        updateGuidePoint();
                    }

                    @Override
                    public void onError() {
                        closeProgressDialog();
                    }
                });
                OralClassWorkResult.getInstance().startSync();
            } else {
                getRankInfo();
                mRank.setVisibility(View.VISIBLE);
                SyncOral2Result.startSync();
                // In the common branch, the parent point is recomputed here only while the local
                // result's status is still 0.
                if (oralResult.sync_status == 0) {
                    updateGuidePoint();
                }
            }
        }
    }

    /**
     * Writes this result's point into the matching child unit, then sets the parent point to the
     * integer average of all children. If any child is still -1 the parent becomes -1. Example:
     * children 80 and 91 give 171 / 2 = 85, while 80, 90 and -1 give -1. Nothing is stored when
     * the point or its child list is null.
     */
    private void updateGuidePoint() {
        KeshiPoint keshiPoint = KeshiPointManager.getInstance().getPoint(oralResult.guide_top_id, oralResult.guide_id);
        if (keshiPoint != null && keshiPoint.childPoint != null) {
            int total = 0;
            boolean isAllValid = true;
            for (UnitEntity entity : keshiPoint.childPoint) {
                if (entity.id == oralResult.unitid) {
                    entity.point = oralResult.point;
                }
                total += entity.point;
                if (entity.point == -1) {
                    isAllValid = false;
                }
            }
            if (isAllValid) {
                keshiPoint.point = total / keshiPoint.childPoint.size();
            } else {
                keshiPoint.point = -1;
            }
            KeshiPointManager.getInstance().insertPoint(keshiPoint);
        }
    }

    /**
     * Submits the class-work result. On success it marks status 2 both in memory and in
     * Level1ClassWorkDao, and re-renders so the buttons switch to the submitted layout. It then
     * notifies CLASS_WORK_SCORE_UPDATE subscribers and closes both this screen and
     * OralLevel1PrevActivity.
     */
    private void commitOperation() {
        RetrofitMethods.getInstance().setCommitClassWorkKouyu(new ProgressSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                oralResult.sync_status = 2;
                Level1ClassWorkDao.getInstance().updateResultStatus(oralResult.bookid, imgListBean.imgid, unitEntity.hid, 2);
                showToast("成绩提交成功");
                initView();
                RxStation.bus("CLASS_WORK_SCORE_UPDATE").send(1);
                finish();
                AppManager.getAppManager().finishActivity(OralLevel1PrevActivity.class);
            }

            @Override
            public void onError(Throwable e) {
                // Server code 40002 is handled as a success path. onNext never reads its argument,
                // so passing null reaches the same status update and close. All other errors fall
                // through to ProgressSubscriber's default handling.
                if (e instanceof RetrofitServerException && ((RetrofitServerException) e).code == 40002) {
                    dismissProgressDialog();
                    onNext(null);
                } else {
                    super.onError(e);
                }
            }
        }, oralResult.bookid, unitEntity.hid, unitEntity.id, imgListBean.imgid, 1, unitEntity.topId);
    }

    /**
     * This is reached only from the confirm dialog for non-common categories. Status 2 does
     * nothing. Status 1 submits at once. Any other status shows a progress dialog, flags
     * isAutoCommit and restarts the sync, so the listener set up in onCreate submits once syncing
     * succeeds.
     */
    private void checkCommitOperation() {
        if (oralResult.sync_status == 2) {//已经提交过

        } else if (oralResult.sync_status == 1) {//已经同步过了
            commitOperation();
        } else {//还没有同步成功
            showProgressDialog("成绩提交中...", true);
            isAutoCommit = true;
            OralClassWorkResult.getInstance().startSync();
        }
    }

    private void getRankInfo() {
        RetrofitMethods.getInstance().getKouyuBeatInfo(new ProgressSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonObject) {
                // The "info" field is read as an integer percentage. %% in the format string
                // prints a literal percent sign after it.
                int beat = jsonObject.getAsJsonPrimitive("info").getAsInt();
                String text = String.format(Locale.CHINA, "%s同学\n你本次成绩已经超过 %d%% 的同学  查看排名", UserConfig.getInstance().getUserName(), beat);
                // The numbers are colored and the text is made clickable so it opens the rank
                // screen. The LinkMovementMethod set below is what lets taps on the span fire.
                SpannableString spannableString = SpannableUtils.setNumberColorAndClickSpan(StaticColor.getInstance().getColor(R.color.skin_text_red),
                        text, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mRank.setText(mRank.getText());
                                KouyuRankActivity.launch(getThis(), imgListBean.bookid, imgListBean.imgid, 1);
                            }
                        });
                mRank.setText(spannableString);
                mRank.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }, imgListBean.bookid, imgListBean.imgid, 1, oralResult.point);
    }

    /**
     * Renders the result's point into the progress ring, the total score, the labelled progress
     * text and the flower tag. It is also called again after a successful submit.
     */
    private void initView() {
        mRoundProgress.setProgress(oralResult.point);
        mScore1.setText(MessageFormat.format("{0}分", oralResult.ab_point));
        mScore2.setText(MessageFormat.format("{0}分", oralResult.ba_point));
        mLayout1.setVisibility(View.VISIBLE);
        mReviewLayout2.setVisibility(View.GONE);
        mScore3.setText(MessageFormat.format("{0}分", oralResult.point));
        int color = 0xFF00BA6B;
        int size = DensityUtil.dip2px(this, 26);
        mTextProgress.setText(SpannableUtils.setNumberColor(color, size, oralResult.point + "分"));
        mUseTime.setText(TimeUtils.getFormatRecordM(oralResult.usedTime));
        setTag(FlowerUtils.getFlower(oralResult.point));
        // Common category: a point of 60 or more shows the bottom bar, and lower points show only
        // replay2 (59 hides the bar). The label is replaced whenever a ModuleHomeActivity is open,
        // even when the bar is hidden.
        if (oralCategory == OralCategory.type_common) {
            if (oralResult.point >= 60) {
                mBottomLayout.setVisibility(View.VISIBLE);
                mReplay2.setVisibility(View.GONE);
                mNextLevel.setText("重点复述");
            } else {
                mBottomLayout.setVisibility(View.GONE);
                mReplay2.setVisibility(View.VISIBLE);
            }
            ModuleHomeActivity moduleHomeActivity = AppManager.getActivity(ModuleHomeActivity.class);
            if (moduleHomeActivity != null) {
                mNextLevel.setText("返回");
            }
        } else {
            // Other categories: once submitted (status 2), only replay2 is shown, as a return
            // button. Otherwise the bar offers replay and submit.
            if (oralResult.sync_status == 2) {
                mBottomLayout.setVisibility(View.GONE);
                mReplay2.setVisibility(View.VISIBLE);
                mReplay2.setText("返回");
            } else {
                mBottomLayout.setVisibility(View.VISIBLE);
                mReplay2.setVisibility(View.GONE);
                mReplay.setText("重新闯关");
                mNextLevel.setText("提交成绩");
            }
        }
    }

    /**
     * type comes from FlowerUtils.getFlower(point). Case 0 uses the failure message and green
     * styling, 1 is green, and 2 and 3 are orange. Any other value leaves these views as they
     * were.
     */
    private void setTag(int type) {
        switch (type) {
            case 0:
                mResultTag.setText("有待提高");
                mResultTag.setTextColor(ContextCompat.getColor(this, R.color.skin_text_green));
                mResultTag.setBackgroundResource(R.drawable.rect_green_stoke);
                mOralDesc.setText("很遗憾！闯关失败，继续努力！");
                mShare.setText("寻求安慰");
                break;
            case 1:
                mResultTag.setText("继续努力");
                mResultTag.setTextColor(ContextCompat.getColor(this, R.color.skin_text_green));
                mResultTag.setBackgroundResource(R.drawable.rect_green_stoke);
                mOralDesc.setText("恭喜您！闯关成功！");
                mShare.setText("炫耀一下");
                break;
            case 2:
                mResultTag.setText("你真棒");
                mResultTag.setTextColor(ContextCompat.getColor(this, R.color.skin_text_orange));
                mResultTag.setBackgroundResource(R.drawable.rect_orange_stoke);
                mOralDesc.setText("恭喜您！闯关成功！");
                mShare.setText("炫耀一下");
                break;
            case 3:
                mResultTag.setText("太厉害了");
                mResultTag.setTextColor(ContextCompat.getColor(this, R.color.skin_text_orange));
                mResultTag.setBackgroundResource(R.drawable.rect_orange_stoke);
                mOralDesc.setText("恭喜您！闯关成功！");
                mShare.setText("炫耀一下");
                break;
        }
    }

    /**
     * share and menu_more open the same dialog and require both courseBook and oralResult. goback
     * just finishes.
     */
    @OnClick({R.id.share, R.id.next_level, R.id.replay, R.id.review_layout2, R.id.replay2, R.id.review_layout, R.id.menu_more, R.id.goback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goback:
                finish();
                break;
            case R.id.share:
            case R.id.menu_more:
                if (courseBook != null && oralResult != null) {
                    ShareDialog.getOral2Dialog(this, courseBook.shortname, courseBook.course_name, 1, oralResult.point, courseBook.ico).show();
                }
                break;
            case R.id.next_level:
                // Common category: if a ModuleHomeActivity is open, this screen just closes.
                // Otherwise -2 is posted on book_oral2_all_notice for the listener of that bus to
                // handle.
                if (oralCategory == OralCategory.type_common) {
                    //普通口语训练
                    ModuleHomeActivity moduleHomeActivity = AppManager.getActivity(ModuleHomeActivity.class);
                    if (moduleHomeActivity != null) {
                        finish();
                    } else {
                        RxStation.bus("book_oral2_all_notice").send(-2);//重点复述
                    }
                } else {
                    new AlertDialog(this).builder()
                            .setTitle("提示")
                            .setMsg("作业只能提交一次，提交后无法更改")
                            .setNegativeButton("我再想想", null)
                            .setPositiveButton("确认提交", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    checkCommitOperation();
                                }
                            }).show();
                }
                break;
            case R.id.replay:
            case R.id.replay2:
                // Only type_class finishes on replay2, matching the return label initView gives it
                // after submit. Every other case confirms, then posts 3 on book_oral2_all_notice.
                if (oralCategory == OralCategory.type_class && view.getId() == R.id.replay2) {
                    finish();
                } else {
                    //重新闯关
                    new AlertDialog(this).builder()
                            .setTitle("温馨提示")
                            .setMsg("重新闯关将删除之前闯关记录")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    RxStation.bus("book_oral2_all_notice").send(3);//重新闯关
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                }
                break;
            // Both review views open the same review screen with the constant 1.
            case R.id.review_layout:
            case R.id.review_layout2:
                Oral2ReviewActivity.launch(this, unitEntity, imgListBean, 1, oralCategory);
                break;
        }
    }
}
