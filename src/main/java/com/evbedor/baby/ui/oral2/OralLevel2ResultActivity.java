/*
 * Shows the result of an oral exam stage (examType 2 or 3) stored locally for one course, image
 * and unit: score, time used, a flower rating and the list of scored sentences. In the common
 * category it also fetches a percentile from the server, shown as a tappable line that opens the
 * ranking screen. In the class category it runs a homework submission, with state kept in
 * resultEntity.sync_status: 2 means already committed, 1 means synced and ready to commit, and any
 * other value means it must first sync and then commit. Buttons go through onViewClicked, which
 * either opens dialogs and screens or sends integer codes on RxStation buses for other screens to
 * act on.
 */
package com.evbedor.baby.ui.oral2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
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
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.class_.oral.OralClassWorkResult;
import com.evbedor.baby.ui.oral2.adapter.ResultSentenceAdapter;
import com.evbedor.baby.ui.oral2.entity.ImgListBean;
import com.evbedor.baby.ui.oral2.entity.Level1ClassWorkDao;
import com.evbedor.baby.ui.oral2.entity.OralNewSentence;
import com.evbedor.baby.ui.oral2.entity.OralResultEntity;
import com.evbedor.baby.ui.rank.KouyuRankActivity;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.lib.widget.RoundProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 口语结果
 */
public class OralLevel2ResultActivity extends BaseActivity {

	@BindView(R.id.title_content)
	TextView mTitleContent;
	@BindView(R.id.list_title)
	TextView mListTitle;
	@BindView(R.id.root_view)
	LinearLayout mRootView;
	@BindView(R.id.bottom_layout)
	LinearLayout mBottomLayout;
	@BindView(R.id.content_layout)
	LinearLayout mContentLayout;
	@BindView(R.id.replay)
	TextView mReplay;
	@BindView(R.id.replay2)
	AppCompatTextView mReplay2;
	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;
	@BindView(R.id.list_btn)
	TextView mListBtn;
	@BindView(R.id.next_level)
	TextView mNextLevel;
	@BindView(R.id.progress)
	RoundProgressBar mProgress;
	@BindView(R.id.score)
	TextView mScore;
	@BindView(R.id.rank)
	TextView mRank;
	@BindView(R.id.time)
	TextView mTime;
	@BindView(R.id.result_tag)
	TextView mResultTag;
	@BindView(R.id.ratingBar)
	RatingBar mRatingBar;
	@BindView(R.id.rank_desc)
	TextView mRankDesc;
	@BindDimen(R.dimen.scoreSize)
	int scoreSize;
	/**
	 * Loaded once in onCreate; its sync_status is later changed by the sync listener and by
	 * commitOperation.
	 */
	private OralResultEntity resultEntity;
	private ResultSentenceAdapter sentenceAdapter;
	private CourseBook courseBook;
	private ImgListBean imgListBean;
	private int examType;
	private UnitEntity unitEntity;
	/**
	 * Set only when checkCommitOperation starts a sync, so that a successful sync goes straight on
	 * to commit. The sync listener clears it after committing. onError leaves it set, so a later
	 * successful sync still commits.
	 */
	boolean isAutoCommit = false;

	/**
	 * The category travels as its ordinal, and onCreate maps it back with values(); both sides
	 * rely on the same enum order.
	 */
	public static void launch(Context context, CourseBook courseBook, UnitEntity unitEntity, ImgListBean imgListBean, int type, OralCategory category) {
		Intent intent = new Intent(context, OralLevel2ResultActivity.class);
		intent.putExtra("courseBook", courseBook);
		intent.putExtra("unitEntity", unitEntity);
		intent.putExtra("imgListBean", imgListBean);
		intent.putExtra("examType", type);
		intent.putExtra("oralCategory", category.ordinal());
		context.startActivity(intent);
	}

	private OralCategory oralCategory;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_oral_level2_result);

		ButterKnife.bind(this);

		// launch must supply all three parcelables: courseBook, imgListBean and unitEntity are
		// dereferenced at once when the result is loaded.
		courseBook = getIntent().getParcelableExtra("courseBook");
		unitEntity = getIntent().getParcelableExtra("unitEntity");
		imgListBean = getIntent().getParcelableExtra("imgListBean");
		// A missing examType is read as 2 and a missing category as ordinal 0.
		examType = getIntent().getIntExtra("examType", 2);
		oralCategory = OralCategory.values()[getIntent().getIntExtra("oralCategory", 0)];
		resultEntity = oralCategory.getDao().getResultEntity(courseBook.course_id, imgListBean.imgid, unitEntity.hid, examType);

		// With no stored result nothing is bound. The screen closes before initView, which leaves
		// sentenceAdapter null for finish().
		if (resultEntity == null) {
			finish();
			return;
		}
		initView();

		if (oralCategory == OralCategory.type_common) {
			getRankInfo();
			mRank.setVisibility(View.VISIBLE);
			SyncOral2Result.startSync();
		} else {
			mRank.setVisibility(View.GONE);
			// 注册通知
			OralClassWorkResult.getInstance().setOnCommitListener(new OralClassWorkResult.OnCommitListener() {
				@Override
				public void onSuccess() {
					closeProgressDialog();
					resultEntity.sync_status = 1;
					if (isAutoCommit) {
						commitOperation();
						isAutoCommit = false;
					}
				}

				@Override
				public void onError() {
					closeProgressDialog();
				}
			});
			OralClassWorkResult.getInstance().startSync();
		}
	}

	private void getRankInfo() {
		RetrofitMethods.getInstance().getKouyuBeatInfo(new ProgressSubscriber<JsonObject>() {
			@Override
			public void onNext(JsonObject jsonObject) {
				// The "info" primitive is the whole percentage: 85 gives "…超过 85% 的同学", and "%%"
				// prints the literal percent sign.
				int percent = jsonObject.getAsJsonPrimitive("info").getAsInt();
				String str = String.format(Locale.CHINA, "%s同学\n你本次成绩已经超过 %d%% 的同学  " +
						"查看排名", UserConfig.getInstance().getUserName(), percent);
				// 点击事件
				View.OnClickListener openRank = new View.OnClickListener() {
					@Override
					public void onClick(View widget) {
						mRank.setText(mRank.getText());
						KouyuRankActivity.launch(OralLevel2ResultActivity.this.getThis(), imgListBean.bookid, imgListBean.imgid, examType);
					}
				};
				// The helper colours the numbers and attaches openRank as a click span.
				// setMovementMethod with LinkMovementMethod is what lets clickable spans in a
				// TextView react to taps.
				SpannableString spannableString = SpannableUtils.setNumberColorAndClickSpan(StaticColor.getInstance().getColor(R.color.skin_text_red), str,
						openRank);
				mRank.setText(spannableString);
				mRank.setMovementMethod(LinkMovementMethod.getInstance());
			}
		}, courseBook.course_id, imgListBean.imgid, examType, resultEntity.point);
	}

	/**
	 * On success the result is marked 2 both in memory and in the DAO. initView is re-run, the
	 * class-work bus is told 1, and the screen closes.
	 */
	private void commitOperation() {
		ProgressSubscriber subscriber = new ProgressSubscriber<JsonElement>() {
			@Override
			public void onNext(JsonElement s) {
				resultEntity.sync_status = 2;
				Level1ClassWorkDao.getInstance()
						.updateResultStatus(resultEntity.bookid, imgListBean.imgid, unitEntity.hid, 2);
				showToast("成绩提交成功");
				initView();
				//发送消息到通知页面，更新成绩
				RxStation.bus("CLASS_WORK_SCORE_UPDATE").send(1);
				finish();
			}

			@Override
			public void onError(Throwable e) {
				// Server code 40002 is handled as a successful submission: the dialog is dismissed
				// and the success path runs with a null argument, which onNext never reads.
				if (e instanceof RetrofitServerException && ((RetrofitServerException) e).code == 40002) {
					dismissProgressDialog();
					onNext(null);
				} else {
					super.onError(e);
				}
			}
		};
		RetrofitMethods.getInstance().setCommitClassWorkKouyu(subscriber, resultEntity.bookid, unitEntity.hid, unitEntity.id, imgListBean.imgid, examType,
				unitEntity.topId);
	}

	/**
	 * Status 2 does nothing, status 1 commits now, and anything else shows a progress dialog and
	 * syncs; the sync listener then commits because isAutoCommit is true.
	 */
	private void checkCommitOperation() {
		if (resultEntity.sync_status == 2) {
			return;
		} else if (resultEntity.sync_status == 1) {
			commitOperation();
		} else {  // 尚未同步，先同步，成功后自动提交
			showProgressDialog("成绩提交中...", true);
			isAutoCommit = true;
			OralClassWorkResult.getInstance().startSync();
		}
	}

	/**
	 * flower runs 0–3 and also sets the star rating. 0 gets the failure message and 1–3 the
	 * success message. Any other value leaves the tag, rating and message as they were.
	 */
	private void setTag(int flower) {
		switch (flower) {
			case 0:
				mResultTag.setText("有待提高");
				mResultTag.setTextColor(ContextCompat.getColor(OralLevel2ResultActivity.this, R.color.skin_text_green));
				mResultTag.setBackgroundResource(R.drawable.rect_green_stoke);
				mRatingBar.setRating(0);
				mRankDesc.setText("很遗憾！闯关失败，继续努力！");
				break;
			case 1:
				mResultTag.setText("继续努力");
				mResultTag.setTextColor(ContextCompat.getColor(OralLevel2ResultActivity.this, R.color.skin_text_green));
				mResultTag.setBackgroundResource(R.drawable.rect_green_stoke);
				mRatingBar.setRating(1);
				mRankDesc.setText("恭喜您！闯关成功！");
				break;
			case 2:
				mResultTag.setText("你真棒");
				mResultTag.setTextColor(ContextCompat.getColor(OralLevel2ResultActivity.this, R.color.skin_text_orange));
				mResultTag.setBackgroundResource(R.drawable.rect_orange_stoke);
				mRatingBar.setRating(2);
				mRankDesc.setText("恭喜您！闯关成功！");
				break;
			case 3:
				mResultTag.setText("太厉害了");
				mResultTag.setTextColor(ContextCompat.getColor(OralLevel2ResultActivity.this, R.color.skin_text_orange));
				mResultTag.setBackgroundResource(R.drawable.rect_orange_stoke);
				mRatingBar.setRating(3);
				mRankDesc.setText("恭喜您！闯关成功！");
				break;
		}
	}

	/**
	 * The adapter is shut down on every close path, including the early finish in onCreate, where
	 * it is still null; hence the check.
	 */
	@Override
	public void finish() {
		super.finish();
		if (sentenceAdapter != null) {
			sentenceAdapter.shutdown();
		}
	}

	private void initView() {
		mProgress.setProgress(resultEntity.point);
		// Produces text such as "85分", with the number styled at scoreSize.
		mScore.setText(SpannableUtils.setNumberColor(-16729493, scoreSize, resultEntity.point + "分"));
		mTime.setText(TimeUtils.getFormatRecordM(resultEntity.usedTime));
		sentenceAdapter = new ResultSentenceAdapter(this, imgListBean.imgMp3);
		mRecyclerView.setAdapter(sentenceAdapter);
		mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(this, false));
		// A last sentence whose end is before its start gets an open end: start 12000, end 0 makes
		// end Integer.MAX_VALUE.
		if (resultEntity.sentenceinfoes != null && resultEntity.sentenceinfoes.size() > 0) {
			OralNewSentence sentence = resultEntity.sentenceinfoes.get(resultEntity.sentenceinfoes.size() - 1);
			if (sentence.end < sentence.start) {
				sentence.end = Integer.MAX_VALUE;
			}
		}
		// Exam type 3 lists only sentences with is_heavy == 1. A missing sentenceinfoes gives an
		// empty list.
		if (examType == 3) {
			List<OralNewSentence> normalSen = new ArrayList<>();
			for (OralNewSentence newSentence : resultEntity.sentenceinfoes != null ? resultEntity.sentenceinfoes : new ArrayList<OralNewSentence>()) {
				if (newSentence.is_heavy == 1) {
					normalSen.add(newSentence);
				}
			}
			sentenceAdapter.bindData(true, normalSen);
		} else {
			sentenceAdapter.bindData(true, resultEntity.sentenceinfoes);
		}
		// FlowerUtils turns the point score into the flower count that setTag displays.
		setTag(FlowerUtils.getFlower(resultEntity.point));

		// Only types 2 and 3 change the titles; any other type keeps the layout's text.
		if (examType == 2) {
			mTitleContent.setText("重点复述报告");
			mListTitle.setText("重点复述句子");
			mListBtn.setVisibility(View.GONE);
			mNextLevel.setText("交际对话");
		} else if (examType == 3) {
			mTitleContent.setText("交际问答报告");
			mListTitle.setText("交际问答句子");
			mListBtn.setVisibility(View.VISIBLE);
			mNextLevel.setText("完成");
		}

		if (oralCategory == OralCategory.type_common) {
			// Common category: 60 or more shows the bottom buttons, including next_level, while 59
			// shows only the single replay2 button.
			if (resultEntity.point >= 60) {
				mBottomLayout.setVisibility(View.VISIBLE);
				mReplay2.setVisibility(View.GONE);
			} else {
				mBottomLayout.setVisibility(View.GONE);
				mReplay2.setVisibility(View.VISIBLE);
			}
		} else {
			// 作业已提交则只显示返回
			if (resultEntity.sync_status == 2) {
				mBottomLayout.setVisibility(View.GONE);
				mReplay2.setVisibility(View.VISIBLE);
				mReplay2.setText("返回");
			} else {
				// Not yet submitted: next_level becomes the submit button, overriding the label
				// set for the exam type above.
				mBottomLayout.setVisibility(View.VISIBLE);
				mReplay2.setVisibility(View.GONE);
				mReplay.setText("重新闯关");
				mNextLevel.setText("提交成绩");
			}
		}
	}

	/**
	 * One handler serves every button, so each case keys on the view id.
	 */
	@OnClick({R.id.replay, R.id.next_level, R.id.list_btn, R.id.title_goback, R.id.replay2,
			R.id.menu_more})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.menu_more:
				if (courseBook != null && resultEntity != null) {
					ShareDialog.getOral2Dialog(this, courseBook.shortname, courseBook.course_name, examType, resultEntity.point, courseBook.ico)
							.show();
				}
				break;
			case R.id.title_goback:
				finish();
				break;
			case R.id.list_btn:
				Oral2ReviewActivity.launch(this, unitEntity, imgListBean, examType, oralCategory);
				break;
			case R.id.next_level:
				// Common category: next_level only sends -3 (type 2) or -4 (type 3) on the book
				// bus; this screen neither navigates nor finishes here.
				if (oralCategory == OralCategory.type_common) {
					// 重点复述，直接去交际
					if (examType == 2) {
						RxStation.bus("book_oral2_all_notice").send(-3);
					} else if (examType == 3) {
						RxStation.bus("book_oral2_all_notice").send(-4);
					}
				} else {
					// Class category: submission runs only after the user confirms, through
					// checkCommitOperation.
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
				// In the class category replay2 is the "返回" button shown after submission, so it
				// just closes the screen.
				if (oralCategory == OralCategory.type_class && view.getId() == R.id.replay2) {
					finish();
				} else {
					new AlertDialog(this)
							.builder()
							.setTitle("温馨提示")
							.setMsg("重新闯关将删除之前闯关记录")
							.setPositiveButton("确定", new View.OnClickListener() {
								@Override
								public void onClick(View v) {

									// Confirming a replay sends 4 (type 2) or 5 (type 3) on the
									// bus that matches the category; the screen itself stays open.
									if (oralCategory == OralCategory.type_common) {
										if (examType == 2) {
											RxStation.bus("book_oral2_all_notice").send(4);
										} else if (examType == 3) {
											RxStation.bus("book_oral2_all_notice").send(5);
										}
									} else {
										if (examType == 2) {
											RxStation.bus("CLASS_WORK_SCORE_UPDATE").send(4);
										} else if (examType == 3) {
											RxStation.bus("CLASS_WORK_SCORE_UPDATE").send(5);
										}
									}
								}
							}).setNegativeButton("取消", null).show();
				}
				break;
		}
	}

	@Override
	protected boolean isSetGuideBackground() {
		return true;
	}
}
