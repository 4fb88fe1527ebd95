/*
 * Shows an editable English composition, checks its word count and a free-use quota, sends it for
 * remote scoring, then packs the scores into an EnCommitResult and hands it on. The launch extras
 * seed the editor in onCreate, and the commit click runs getTencentCorrectTextResult. That
 * method's success callback stores enResultEntity and calls commit, which reads that field along
 * with imageFile. The preference counter "en_photo_count" is read before each request and raised
 * after each successful one for non-members.
 */
package com.evbedor.baby.ui.composition;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.book.sentence.utils.SentenceUtils;
import com.evbedor.baby.ui.composition.dialog.PhotoTipDialog;
import com.evbedor.baby.ui.composition.entity.EnCommitResult;
import com.evbedor.baby.ui.composition.entity.EnResultEntity;
import com.evbedor.baby.ui.composition.entity.TencentResponse;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import com.evbedor.baby.ui.book.entity.BookWord;

public class EnCompositionEditActivity extends BaseActivity {
	
	/**
	 * The extra keys "content" and "imageFile" must match the ones read in onCreate; either value
	 * may be null and is passed on unchanged.
	 */
	public static void launch(Context context, String content,String imageFile) {
		Intent intent = new Intent(context, EnCompositionEditActivity.class);
		intent.putExtra("content", content);
		intent.putExtra("imageFile", imageFile);
		context.startActivity(intent);
	}
	
	/**
	 * Holds the latest scoring result; it is set in the request callback and read by commit, which
	 * returns early while it is null.
	 */
	EnResultEntity enResultEntity;
	private EnCommitResult enCommitResult;
	
	@BindView(R.id.tv_title) TextView mTvTitle;
	@BindView(R.id.content_view) AppCompatEditText mContentView;
	@BindView(R.id.content_layout) LinearLayout mContentLayout;

	private String content;
	private String imageFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtil.StatusBarLightMode(this);
		setContentView(R.layout.activity_en_composition_edit);
		ButterKnife.bind(this);
		content = getIntent().getStringExtra("content");
		imageFile = getIntent().getStringExtra("imageFile");
		Typeface typeface = Typeface.createFromAsset(getAssets(), "font/merriweather-regular.ttf");
		mContentView.setTypeface(typeface);
		mContentView.setText(content);
	}

	@OnClick({R.id.back_btn,R.id.commit}) public void onViewClicked(View view) {
		switch (view.getId()){
			case R.id.back_btn:
				finish();
				break;
			case R.id.commit:
				getTencentCorrectTextResult();
				break;
		}
	}

	/**
	 * 腾讯文理
	 */
	private void getTencentCorrectTextResult(){
		// The editor's text is read rather than the launch extra, so edits made on this screen are
		// what gets scored; the local content shadows the field.
		Editable content1 = mContentView.getText();
		if (content1 == null){
			return;
		}
		String content=content1.toString();
		if(TextUtils.isEmpty(content)){
			showToast("提交作文不能为空");
			return;
		}
		List<BookWord> words = SentenceUtils.getSplitWords(content, "[A-Za-z0-9$]+[\\\\.'\u2019:|-]?[A-Za-z0-9]?");
		// Accepted counts run from 40 to 199: 39 words shows the too-few toast, 200 shows the
		// too-many toast, and neither case sends a request.
		if (words.size()<40) {
			ToastUtils.showLongToast("作文词数过少(当前" + words.size() + "词)，建议80-100字。");
			return;
		}else if (words.size()>=200) {
			ToastUtils.showLongToast("作文词数过多(当前" + words.size() + "词)，建议80-100字。");
			return;
		}
		// Non-members are stopped once the stored counter reaches 10; at 9 the request still goes
		// out, and a success raises the counter to 10. The dialog's left button opens
		// EnPhotoActivity, and other buttons do nothing here.
		if (!MembershipManager.getInstance().isMembership(1)) {
			int mPhotoCount = SPUtil.get("en_photo_count", 0);
			if (mPhotoCount >= 10) {
				//剩余次数为0
				new PhotoTipDialog(this,mPhotoCount).setOnClickListener(v -> {
					switch (v.getId()) {
						case R.id.left_btn:
							EnPhotoActivity.launch(getThis());
							break;
						default:
							break;
					}
				}).show();
				return;
			}
		}
		RetrofitMethods.getInstance().getTencentCorrectTextResult(new ProgressSubscriber<TencentResponse>() {

			@Override public void onNext(TencentResponse response) {
				if(response!=null&&response.result!=null){
					enResultEntity = response.result;
					// The source is read from the editor again at response time, not taken from
					// the submitted string.
					enResultEntity.source=mContentView.getText().toString();
					// Only a non-null result counts against the quota, so a null response or
					// result leaves the counter unchanged.
					if(!MembershipManager.getInstance().isMembership(1)){
						Integer abc = SPUtil.get("en_photo_count", 0);
						SPUtil.put("en_photo_count", abc + 1);
					}
					commit();
				}else{
					showToast("成绩获取失败，请稍后重试");
				}
			}
		}, 3, content);
	}

	private void commit() {
		if (enResultEntity == null){
			return;
		}
		enCommitResult = new EnCommitResult();
		enCommitResult.time = RetrofitMethods.currentTimeMillis();
		enCommitResult.imageName = imageFile;
		// The (int) casts drop any fractional part of each score, so 87.6 becomes 87.
		enCommitResult.point = (int) enResultEntity.Score;
		enCommitResult.vocabulary = (int) enResultEntity.ScoreCat.Words.Score;
		enCommitResult.language = (int) enResultEntity.ScoreCat.Sentences.Score;
		enCommitResult.article = (int) enResultEntity.ScoreCat.Structure.Score;
		enCommitResult.correlation = (int) enResultEntity.ScoreCat.Content.Score;
		enCommitResult.result = enResultEntity;
		// The home screen opens and this activity finishes only once updatePicture's subscriber
		// receives its list.
		UpdatePictureManager.getInstance().updatePicture(enCommitResult, new ProgressSubscriber<ArrayList<String>>() {
			@Override
			public void onNext(ArrayList<String> strings) {
				EnCompositionHomeActivity.launch(getThis(),enCommitResult);
				finish();
			}
		});
	}
}
