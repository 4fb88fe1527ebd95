/*
 * Lets the user edit an English composition, checks its word count and usage limit, sends it to a
 * remote correction request for scoring, then saves the scored result and opens the result screen.
 * launch packs the extras that onCreate reads to fill the editor. The commit button runs
 * getTencentCorrectTextResult, whose success callback stores the score in enResultEntity and then
 * calls commit(). commit() copies the composition's identifiers and the scores into enCommitResult
 * and hands it to UpdatePictureManager. When that upload succeeds, it notifies the unit list,
 * launches the result screen and closes the editor.
 */
package com.evbedor.baby.ui.composition.junior;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.evbedor.baby.ui.composition.EnCompositionHomeActivity;
import com.evbedor.baby.ui.composition.UpdatePictureManager;
import com.evbedor.baby.ui.composition.dialog.PhotoTipDialog;
import com.evbedor.baby.ui.composition.entity.CompositionDetailEntity;
import com.evbedor.baby.ui.composition.entity.EnCommitResult;
import com.evbedor.baby.ui.composition.entity.EnResultEntity;
import com.evbedor.baby.ui.composition.entity.TencentResponse;
import com.evbedor.baby.ui.composition.junior.fragment.CompositionUnitFragment;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import com.evbedor.baby.ui.book.entity.BookWord;

import org.greenrobot.eventbus.EventBus;

public class EnCompositionEditActivity extends BaseActivity {

    /**
     * The extra keys must match the ones read in onCreate. The detail entity travels as a
     * Parcelable and is read back with getParcelableExtra.
     */
    public static void launch(Context context, int termId, int level, String content, CompositionDetailEntity compositionDetailEntity) {
        Intent intent = new Intent(context, EnCompositionEditActivity.class);
        intent.putExtra("termId", termId);
        intent.putExtra("level", level);
        intent.putExtra("content", content);
        intent.putExtra("compositionDetailEntity", compositionDetailEntity);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.content_view)
    AppCompatEditText mContentView;
    @BindView(R.id.content_layout)
    LinearLayout mContentLayout;
    private int termId;
    private int level;
    private String content;
    private CompositionDetailEntity compositionDetailEntity;
    /**
     * Set only in the scoring callback, and read by commit() right after, so the two steps share
     * the result through this field.
     */
    EnResultEntity enResultEntity;
    /**
     * Kept as a field so the upload callback can pass the same object to the result screen.
     */
    private EnCommitResult enCommitResult;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_en_composition_edit);
        ButterKnife.bind(this);
        // A missing extra falls back to the field's current value, which is 0 on a fresh activity.
        termId = getIntent().getIntExtra("termId", termId);
        level = getIntent().getIntExtra("level", level);
        content = getIntent().getStringExtra("content");
        // commit() reads this entity without a null check, so callers of launch must always supply
        // it.
        compositionDetailEntity = getIntent().getParcelableExtra("compositionDetailEntity");
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/merriweather-regular.ttf");
        mContentView.setTypeface(typeface);
        mContentView.setText(content);
    }

    @OnClick({R.id.back_btn, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit:
                getTencentCorrectTextResult();
                break;
        }
    }

    /**
     * Validates the editor text, applies the non-member usage limit, then requests a score. Each
     * rejection shows a message and returns before any network call.
     */
    private void getTencentCorrectTextResult() {
        Editable text = mContentView.getText();
        if (text == null) {
            return;
        }

        String compositionContent = text.toString();
        if (TextUtils.isEmpty(compositionContent)) {
            showToast("提交作文不能为空");
            return;
        }
        // The pattern counts a run of letters, digits or $ as a word. The run may be followed by
        // one of the listed marks and one more letter or digit, so "don't" matches as a single
        // word.
        final List<BookWord> wordsList = SentenceUtils.getSplitWords(compositionContent, "[A-Za-z0-9$]+[\\\\.'’:|-]?[A-Za-z0-9]?");
        // Only counts from 40 to 199 words are accepted. For example, 39 words is rejected here
        // and 200 words is rejected by the next check.
        if (wordsList.size() < 40) {
            ToastUtils.showLongToast("作文词数过少(当前" + wordsList.size() + "词)，建议80-100字。");
            return;
        }
        if (wordsList.size() >= 200) {
            ToastUtils.showLongToast("作文词数过多(当前" + wordsList.size() + "词)，建议80-100字。");
            return;
        }

        // Non-members get a stored counter. Once it reaches 10, the dialog's left button offers
        // EnPhotoActivity instead, and no request is sent.
        if (!MembershipManager.getInstance().isMembership(1)) {
            int enPhotoCount = SPUtil.get("en_photo_count", 0);
            if (enPhotoCount >= 10) {
                new PhotoTipDialog(this, enPhotoCount)
                        .setOnClickListener(v -> {
                            if (v.getId() == R.id.left_btn) {
                                EnPhotoActivity.launch(getThis(), termId, level, compositionDetailEntity);
                            }
                        }).show();
                return;
            }
        }

        RetrofitMethods.getInstance().getTencentCorrectTextResult(new ProgressSubscriber<TencentResponse>() {
            @Override
            public void onNext(TencentResponse tencentResponse) {
                // A missing response or a missing result both count as failure, and the counter is
                // not increased.
                if (tencentResponse == null || tencentResponse.result == null) {
                    showToast("成绩获取失败，请稍后重试");
                    return;
                }
                enResultEntity = tencentResponse.result;
                // The editor text is read again when the response arrives, rather than reusing
                // compositionContent.
                enResultEntity.source = mContentView.getText().toString();
                if (!MembershipManager.getInstance().isMembership(1)) {
                    int enPhotoCount = SPUtil.get("en_photo_count", 0);
                    // The counter is increased only after a successful score, so failed requests
                    // do not use up the limit.
                    SPUtil.put("en_photo_count", ++enPhotoCount);
                }
                commit();
            }
        }, level, compositionContent);
    }

    /**
     * Builds the commit record from the detail entity and the stored score, then uploads it.
     * ScoreCat and its four categories must be present, because each is dereferenced without a
     * check.
     */
    private void commit() {
        if (enResultEntity == null) {
            return;
        }
        enCommitResult = new EnCommitResult();
        enCommitResult.term = compositionDetailEntity.termId;
        enCommitResult.bookid = compositionDetailEntity.bookid;
        enCommitResult.unitid = compositionDetailEntity.unitid;
        enCommitResult.writeid = compositionDetailEntity.writeid;
        enCommitResult.time = RetrofitMethods.currentTimeMillis();
        enCommitResult.imageName = compositionDetailEntity.imageName;
        // Each score is narrowed to int with a cast before it is stored.
        enCommitResult.point = (int) enResultEntity.Score;
        enCommitResult.vocabulary = (int) enResultEntity.ScoreCat.Words.Score;
        enCommitResult.language = (int) enResultEntity.ScoreCat.Sentences.Score;
        enCommitResult.article = (int) enResultEntity.ScoreCat.Structure.Score;
        enCommitResult.correlation = (int) enResultEntity.ScoreCat.Content.Score;
        enCommitResult.result = enResultEntity;
        // On success, UnitUpdate is posted so the unit list can refresh. The result screen then
        // opens, and finish() removes the editor from the back stack.
        UpdatePictureManager.getInstance().updatePicture(enCommitResult, new ProgressSubscriber<ArrayList<String>>() {
            @Override
            public void onNext(ArrayList<String> strings) {
                EventBus.getDefault().post(new CompositionUnitFragment.UnitUpdate());
                EnCompositionHomeActivity.launch(getThis(), enCommitResult);
                finish();
            }
        });

    }
}
