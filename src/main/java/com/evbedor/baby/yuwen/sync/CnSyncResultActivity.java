/*
 * Shows the report for a finished Chinese sync test. It loads the stored result, uploads any
 * handwritten answer images and the result JSON, and lets the user retry, go on to the next unit,
 * or submit class homework. onCreate loads the CnSyncResult by book, unit and hid, then runs
 * initData, calcTypeResult, commitResult and getRankInfo in that order. The result's isSync field
 * drives the flow: 0 until commitResultJson succeeds, 1 after that, and 2 after
 * checkCommitOperation submits the homework. Each change is saved back to CnSyncDbManager and the
 * buttons are refreshed.
 */
package com.evbedor.baby.yuwen.sync;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.exam.entity.CommitServerResult;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.http.ali.OSSProvider;
import com.evbedor.baby.libalioss.CalendarUtils;
import com.evbedor.baby.libalioss.PictureUpload;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.readaloud.entity.TextChildUnit;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.baby.yuwen.sync.entity.CnSyncDbManager;
import com.evbedor.baby.yuwen.sync.entity.CnSyncResult;
import com.evbedor.baby.yuwen.sync.entity.CnSyncTestEntity;
import com.evbedor.baby.yuwen.sync.entity.ImageReply;
import com.evbedor.baby.yuwen.sync.rank.CnSyncRankActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CnSyncResultActivity extends BaseActivity{

	@BindView(R.id.title_content)
	TextView mTitleContent;
	@BindView(R.id.iv_confirm_state_top)
	ImageView mIvConfirmStateTop;
	@BindView(R.id.iv_confirm_state_end)
	ImageView mIvConfirmStateEnd;
	@BindView(R.id.tv_score)
	TextView mTvScore;
	@BindView(R.id.tv_used_time)
	TextView mTvUsedTime;
	@BindView(R.id.answerLayout)
	FlowLayout mAnswerLayout;
	@BindView(R.id.replay)
	AppCompatTextView mReplay;
	@BindView(R.id.next)
	AppCompatTextView mNext;
	@BindView(R.id.rank_desc)
	TextView mRankDesc;

	/**
	 * Stored result for this unit. It is loaded in onCreate, changed in place as isSync advances,
	 * and saved back through CnSyncDbManager.
	 */
	private CnSyncResult cnSyncResult;

	/**
	 * textChildUnit comes from the launching intent. initData sets nextUnit only when hid is
	 * empty, and it stays null when the home activity is gone or has no following unit.
	 */
	private TextChildUnit textChildUnit, nextUnit;

	/**
	 * Uploader obtained in onCreate. pathMap maps each remote object key to its local image path,
	 * and its size is compared with the upload callback's map to judge success.
	 */
	private PictureUpload instance;
	private HashMap<String, String> pathMap;

	/**
	 * The unit travels as a Parcelable extra under the same key that onCreate reads back.
	 */
	public static void launch(Context context, TextChildUnit textChildUnit) {
		Intent intent = new Intent(context, CnSyncResultActivity.class);
		intent.putExtra("textChildUnit", textChildUnit);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		textChildUnit = getIntent().getParcelableExtra("textChildUnit");
		instance = PictureUpload.getInstance(BaseApplication.getInstance(), OSSProvider.getInstance(3));
		// The drawable and pixel sizes are read here because calcTypeResult and inflaterTextView
		// use them for every answer cell.
		colorStateRed = ContextCompat.getDrawable(this, R.drawable.round_red_full);
		answerSize = DensityUtil.dip2px(this, 30);
		answerPadding = DensityUtil.dip2px(this, 6);
		setContentView(R.layout.activity_math_sync_result);
		ButterKnife.bind(this);

		mTitleContent.setText("测试报告");

		// With no stored result there is nothing to report, so the activity closes and the unit's
		// config for this hid is cleared.
		cnSyncResult = CnSyncDbManager.getInstance().getResult(textChildUnit.bookId, textChildUnit.twoUnitId, textChildUnit.hid);
		if (cnSyncResult == null) {
			finish();
			CnSyncConfig.getInstance().clearConfig(textChildUnit.twoUnitId, 0, textChildUnit.hid);
			return;
		}
		// The order matters: initData needs cnSyncResult, and commitResult may call initData again
		// once the server accepts the result.
		initData();
		calcTypeResult();
		commitResult();
		getRankInfo();
	}

	/**
	 * Sends the unit, book and score, and receives the share of students beaten under "info". The
	 * row is filled and shown only when a map arrives; for example, 85 is shown as 85% in orange.
	 */
	private void getRankInfo() {
		RetrofitMethods.getInstance().getCnSyncRankInfo(new ProgressSubscriber<Map<String, Integer>>() {
			@Override
			public void onNext(Map<String, Integer> map) {
				if (null != map) {
					Integer info = map.get("info");
					mRankDesc.setText(Html.fromHtml(String.format(Locale.CHINA, "少侠，你本次成绩已经打败 <font color='#fc7217' >%d%%</font> 的同学", info)));
					mRankDesc.setVisibility(View.VISIBLE);
				}
			}
		}, textChildUnit.twoUnitId, textChildUnit.bookId, cnSyncResult.point);
	}

	/**
	 * Inflates one numbered cell per question on a computation thread and adds them on the main
	 * thread. buffer(500) emits up to 500 views per batch, so a test of up to 500 questions is
	 * added in a single onNext.
	 */
	private void calcTypeResult() {
		Observable.unsafeCreate((Observable.OnSubscribe<View>) subscriber -> {
			for (int i = 0; i < cnSyncResult.test_result.size(); i++) {
				subscriber.onNext(inflaterTextView(i, cnSyncResult.test_result.get(i).point));
			}
			subscriber.onCompleted();
		}).buffer(500).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<View>>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onNext(List<View> views) {
				for (View view : views) {
					// Each cell is answerSize square (30dp) with answerPadding (6dp) on its left,
					// right and bottom.
					FlowLayout.LayoutParams pa = new FlowLayout.LayoutParams(answerSize, answerSize);
					pa.leftMargin = answerPadding;
					pa.rightMargin = answerPadding;
					pa.bottomMargin = answerPadding;
					view.setOnClickListener(answerOnclickListener);
					mAnswerLayout.addView(view, pa);
				}
			}
		});
	}


	/**
	 * Runs only while isSync is below 1. Once the result has been committed, the report is only
	 * displayed.
	 */
	private void commitResult() {
		if (cnSyncResult.isSync >= 1) {
			return;
		}
		// If the home activity is still alive and not finishing, passes it this unit's new score.
		CnSyncHomeActivity activity = AppManager.getActivity(CnSyncHomeActivity.class);
		if (null != activity && !activity.isFinishing()) {
			activity.refreshCurrentPoint(textChildUnit.twoUnitId, cnSyncResult.point);
		}

		pathMap = new HashMap<>();
		String basePath = CalendarUtils.getCnSyncWritePath(RetrofitMethods.currentTimeMillis());
		String randomCode = cnSyncResult.randomCode;
		int type;
		// Only questions of type 1, 16 and 17 have reply2 images. Each image gets the key
		// basePath/userId_bookId_questionId_index_randomCode.png; for example, question 42's
		// second image ends in _42_1_ followed by randomCode. img is set to the public URL before
		// the upload, so the JSON sent later already refers to it.
		for (CnSyncTestEntity entity : cnSyncResult.test_result) {
			type = entity.type;
			if (type == 1 || type == 16 || type == 17) {
				ImageReply[] reply2 = entity.reply2;
				for (int i = 0; i < reply2.length; i++) {
					ImageReply reply = reply2[i];
					String item = String.format(Locale.CHINA, "%s/%s_%s_%d_%d_%s.png",
							basePath, RetrofitMethods.getInstance().userId, cnSyncResult.book_id, entity.id, i, randomCode);
					reply.img = "https://upload.example/" + item;
					pathMap.put(item, reply.savePath);
				}
			}
		}

		// With images, the JSON is committed only when the callback reports as many uploaded
		// entries as were queued. Any shortfall shows a toast and leaves isSync at 0. With no
		// images, the JSON is sent at once.
		if (pathMap.size() > 0) {
			instance.setDatas("kekeupload", pathMap, (map, formFiles) -> {
				LogUtil.e("回掉线程：" + Thread.currentThread().getName());
				if (map.size() == pathMap.size()) {
					// 已经上传完毕
					commitResultJson();
				} else {
					showToast("图片上传失败");
				}
			});
		} else {
			commitResultJson();
		}
	}

	/**
	 * Sends a one-element array holding the whole result: header fields, hid only for homework,
	 * and one object per question. reply is serialized as plain JSON and reply2 with only its
	 * exposed fields. A null or empty server list leaves isSync unchanged; otherwise isSync
	 * becomes 1, the result is saved and initData refreshes the buttons.
	 */
	private void commitResultJson() {
		JsonArray jsonArray = new JsonArray();

		JsonObject rootObject = new JsonObject();
		rootObject.addProperty("book_id", cnSyncResult.book_id);
		rootObject.addProperty("unit_id", textChildUnit.unitId);
		rootObject.addProperty("two_unit_id", cnSyncResult.two_unit_id);
		rootObject.addProperty("used_time", cnSyncResult.used_time);
		rootObject.addProperty("point", cnSyncResult.point);
		rootObject.addProperty("time", cnSyncResult.time);
		if (!TextUtils.isEmpty(cnSyncResult.hid)) {
			rootObject.addProperty("hid", cnSyncResult.hid);
		}

		JsonArray subJsonArr = new JsonArray();
		for (CnSyncTestEntity entity : cnSyncResult.test_result) {
			JsonObject subJsonObj = new JsonObject();
			subJsonObj.addProperty("id", entity.id);
			subJsonObj.addProperty("catid", entity.catid);
			subJsonObj.addProperty("type", entity.type);
			subJsonObj.addProperty("point", entity.point);
			subJsonObj.addProperty("used_time", entity.used_time);
			subJsonObj.add("reply", JsonFactory.toJsonTree(entity.reply));
			subJsonObj.add("reply2", JsonFactory.toJsonExposeTree(entity.reply2));
			subJsonArr.add(subJsonObj);
		}
		rootObject.add("test_result", subJsonArr);

		jsonArray.add(rootObject);

		RetrofitMethods.getInstance().commitCnSyncTest(new RetrofitSubscriber<ArrayList<CommitServerResult>>() {
			@Override
			public void onNext(ArrayList<CommitServerResult> list) {
				if (null == list || list.isEmpty()) {
					return;
				}
				cnSyncResult.isSync = 1;
				CnSyncDbManager.getInstance().saveResult(cnSyncResult);
				initData();
			}
		}, jsonArray);
	}

	/**
	 * inflater is created lazily in inflaterTextView. answerSize and answerPadding are pixel
	 * values set in onCreate.
	 */
	LayoutInflater inflater;
	int answerSize, answerPadding;
	private Drawable colorStateRed;

	/**
	 * 生成答案布局
	 */
	private TextView inflaterTextView(int index, int point) {
		// Called on the computation thread from calcTypeResult. The tag holds the zero-based index
		// while the text shows index plus one, so question 0 reads 1. Any point other than 100
		// gets the red background.
		if (null == inflater) {
			inflater = LayoutInflater.from(this);
		}
		TextView textView = (TextView) inflater.inflate(R.layout.item_math_result_score, mAnswerLayout, false);
		textView.setText(String.valueOf(index + 1));
		textView.setTag(index);
		if (point != 100) {
			ViewCompat.setBackground(textView, colorStateRed);
		}
		return textView;
	}

	/**
	 * Opens the detail screen at the question index read from the tapped view's tag. Exceptions,
	 * such as a view without an int tag, are printed and ignored.
	 */
	public View.OnClickListener answerOnclickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				int tag = (int) v.getTag();
				CnSyncDetailActivity.launchDisplay(getThis(), textChildUnit, tag, cnSyncResult);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Sets the button labels, visibility and score header. For self-practice, next reads "next
	 * level" when the home activity returns a following unit and "back" otherwise. For homework,
	 * isSync 2 hides replay and shows "back", and any other state offers "submit". Below 60 the
	 * failure images are used, so 59 fails and 60 passes, and next is hidden only when the result
	 * has no hid.
	 */
	private void initData() {
		// hid 为空 表示不是班级作业
		if (TextUtils.isEmpty(textChildUnit.hid)) {
			CnSyncHomeActivity activity = AppManager.getActivity(CnSyncHomeActivity.class);
			if (null != activity) {
				nextUnit = activity.getNextUnit(textChildUnit);
				if (nextUnit != null) {
					mNext.setText("下一关");
				} else {
					mNext.setText("返回");
				}
			} else {
				mNext.setText("返回");
			}
		} else {
			// 上传完成  显示返回
			if (cnSyncResult.isSync == 2) {
				mReplay.setVisibility(View.GONE);
				mNext.setText("返回");
			} else {
				mReplay.setVisibility(View.VISIBLE);
				// 显示提交成绩
				mNext.setText("提交成绩");
			}
		}
		if (TextUtils.isEmpty(cnSyncResult.hid)) {
			// 如果小于60分。不显示更过按钮
			if (cnSyncResult.point >= 60) {
				mNext.setVisibility(View.VISIBLE);
			} else {
				mNext.setVisibility(View.GONE);
			}
		}

		if (cnSyncResult.point >= 60) {
			mIvConfirmStateTop.setImageResource(R.drawable.ic_result_succeed_top);
			mIvConfirmStateEnd.setImageResource(R.drawable.ic_result_succeed_end);
		} else {
			mIvConfirmStateTop.setImageResource(R.drawable.ic_result_failure_top);
			mIvConfirmStateEnd.setImageResource(R.drawable.ic_result_failure_end);
		}
		mTvScore.setText(String.format(Locale.CHINA, "%d分", cnSyncResult.point));
		mTvUsedTime.setText(String.format("耗时%s", TimeUtils.getFormatRecordM(cnSyncResult.used_time)));
	}

	/**
	 * For self-practice, next shows the pay dialog for a VIP-only next unit and keeps this screen
	 * open; otherwise it launches the next unit, if there is one, and finishes. For homework,
	 * isSync 1 asks for confirmation before the one-time submission, 0 means the result is still
	 * being committed, and 2 just closes.
	 */
	@OnClick({R.id.replay, R.id.next, R.id.back_btn, R.id.right_btn})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.back_btn:
				finish();
				break;
			case R.id.right_btn:
				CnSyncRankActivity.launch(this, textChildUnit.twoUnitId, textChildUnit.bookId);
				break;
			case R.id.replay:
				// Confirming clears the stored answers and the config for this unit and hid, then
				// relaunches the test and closes the report.
				new AlertDialog(CnSyncResultActivity.this).builder().setTitle("提示").setMsg("要重新测试一遍吗？").setNegativeButton("取消", null)
						.setPositiveButton("确定", v -> {
									// 清空答题数据
									CnSyncDbManager.getInstance().clearExam(textChildUnit.bookId, textChildUnit.twoUnitId, textChildUnit.hid);
									CnSyncConfig.getInstance().clearConfig(textChildUnit.twoUnitId, 0, textChildUnit.hid);
									CnSyncDetailActivity.launch(getThis(), textChildUnit);
									finish();
								}
						).show();
				break;
			case R.id.next:
				if (TextUtils.isEmpty(textChildUnit.hid)) {
					if (null != nextUnit) {
						if (nextUnit.isVip == 1) {
							new PayVipDialog(getThis()).
									setPositiveButton(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											VipHomeActivity.launch(getThis());
										}
									})
									.show();
							return;
						}
						CnSyncDetailActivity.launch(getThis(), nextUnit);
					}
					finish();
				} else {
					if (cnSyncResult.isSync == 1) {
						new AlertDialog(this).builder().setTitle("提示").setMsg("作业只能提交一次，提交后无法更改")
								.setNegativeButton("我再想想", null).setPositiveButton("确认提交", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								checkCommitOperation();
							}
						}).show();
					} else if (cnSyncResult.isSync == 0) {
						showToast("成绩上传中，请稍候...");
					} else {
						// 上传成功。直接finish
						finish();
					}
				}
				break;
		}
	}


	/**
	 * Does nothing unless isSync is 1. On success it sets isSync to 2, saves the result, sends 1
	 * on the CLASS_WORK_SCORE_UPDATE bus, hides replay and relabels next as "back".
	 */
	private void checkCommitOperation() {
		if (cnSyncResult.isSync == 1) {
			RetrofitMethods.getInstance().cnSyncWork(new ProgressSubscriber<Object>() {
				@Override
				public void onNext(Object o) {
					cnSyncResult.isSync = 2;
					CnSyncDbManager.getInstance().saveResult(cnSyncResult);
					ToastUtils.showShortToast("作业提交成功");
					RxStation.bus("CLASS_WORK_SCORE_UPDATE").send(1);
					mReplay.setVisibility(View.GONE);
					mNext.setText("返回");
				}
			}, textChildUnit.hid, textChildUnit.twoUnitId);
		}
	}
}
