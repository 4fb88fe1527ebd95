/*
 * Shows one recorded reading of a picture book: its titles, cover, scores and counts, plus a
 * comment list and buttons to comment and share. launch puts the book, the record id and an
 * optional point into the intent. onCreate fills the titles and cover from the passed book and
 * starts the record-info request. When that request answers, initData overwrites the titles and
 * fills the scores. commitResult stays null until the response arrives, and the share handler
 * checks for that. Commenting needs a bound phone number and otherwise goes through phone binding
 * first.
 */
package com.evbedor.baby.ui.picturebook.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.dialog.GeneralDialog;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.ui.comment.fragment.CommentListFragment;
import com.evbedor.baby.ui.login.bind.BindPhoneActivity;
import com.evbedor.baby.ui.picturebook.entity.PictureBookList;
import com.evbedor.baby.ui.picturebook.record.CommitResult;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.MessageFormat;
import java.util.Locale;

public class PicDeaconDetailActivity extends BaseActivity {

    @BindView(R.id.content_iv)
    RoundedImageView mContentIv;
    @BindView(R.id.title_cn)
    TextView mTitleCn;
    @BindView(R.id.title_en)
    TextView mTitleEn;
    @BindView(R.id.score)
    TextView mScore;
    @BindView(R.id.praise_count)
    AppCompatTextView mPraiseCount;
    @BindView(R.id.accuracy)
    TextView mAccuracy;
    @BindView(R.id.fluency)
    TextView mFluency;
    @BindView(R.id.integrity)
    TextView mIntegrity;
    @BindView(R.id.play_count)
    AppCompatTextView mPlayCount;
    @BindView(R.id.people_count_layout)
    LinearLayout mPeopleCountLayout;
    @BindView(R.id.no_data_text)
    TextView mNoDataText;
    @BindView(R.id.layout_appbar)
    AppBarLayout mLayoutAppbar;
    @BindView(R.id.layout_coordinator)
    CoordinatorLayout mLayoutCoordinator;
    @BindView(R.id.sendComments)
    LinearLayout sendComments;
    private int typeFlag;

    /**
     * No point extra is set, so onCreate reads 0 and skips the share dialog.
     */
    public static void launch(Context context, PictureBookList pictureBookList, int recordId) {
        Intent intent = new Intent(context, PicDeaconDetailActivity.class);
        intent.putExtra("PictureBookList", pictureBookList);
        intent.putExtra("recordId", recordId);
        context.startActivity(intent);
    }

    /**
     * A positive point makes onCreate open a share dialog as soon as the screen is set up.
     */
    public static void launch(Context context, PictureBookList pictureBookList, int recordId, int point) {
        Intent intent = new Intent(context, PicDeaconDetailActivity.class);
        intent.putExtra("PictureBookList", pictureBookList);
        intent.putExtra("recordId", recordId);
        intent.putExtra("point", point);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_deacon_detail);
        ButterKnife.bind(this);


        // Both launch methods always supply the book, and the code below dereferences it without a
        // check.
        pictureBookList = getIntent().getParcelableExtra("PictureBookList");
        recordId = getIntent().getIntExtra("recordId", 0);
        point = getIntent().getIntExtra("point", 0);
        // The fixed value 9 is passed both to the comment list fragment and to the comment-sending
        // screen.
        typeFlag = 9;
        // The request is only started here. Its result arrives later, so the titles set next from
        // the intent stay visible until initData replaces them.
        getReadingAloudData();
        if (!TextUtils.isEmpty(pictureBookList.titleCn)) {
            mTitleCn.setText(pictureBookList.titleCn);
        }

        if (!TextUtils.isEmpty(pictureBookList.titleEn)) {
            mTitleEn.setText(pictureBookList.titleEn);
        }

        Images.getInstance().display(pictureBookList.icon, mContentIv);
        // Html.fromHtml renders the font tag so that one word of the prompt is coloured; this text
        // view is also a click target in onViewClicked.
        mNoDataText.setText(Html.fromHtml("还没人点评，你来<font color='#fc7217' >点评</font>一下"));

        initView();

        // 禁止拖动 AppBarLayout
        mLayoutAppbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the body run once, after the first layout. The
                // behaviour comes from the app bar's CoordinatorLayout params and may be null,
                // hence the check.
                mLayoutAppbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mLayoutAppbar.getLayoutParams();
                final AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
                if (behavior != null) {
                    // canDrag returning false stops touches on the app bar itself from collapsing
                    // or expanding it.
                    behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                        @Override
                        public boolean canDrag(AppBarLayout appBarLayout) {
                            return false;
                        }
                    });
                }
            }
        });

        // The comment list is keyed by the record id and the fixed typeFlag.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, CommentListFragment.newInstance(recordId, typeFlag));
        transaction.commit();
        // For example, point 5 builds a record share entity from the title, record id, point and
        // cover, then opens the dialog with share type 4 and the record id.
        if (point > 0) {
            AppShareEntity appShareEntity = AppShareEntity.getHuibenRecordShare(pictureBookList.titleCn, recordId, point, pictureBookList.icon);
            new ShareDialog(this).setAppShareEntity(appShareEntity).setShareType(4).setShareParams(recordId).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private PictureBookList pictureBookList;

    private int recordId;

    private void getReadingAloudData() {
        RetrofitMethods.getInstance().pictureBookGetRecordInfo(new RetrofitSubscriber<CommitResult>() {
            @Override
            public void onNext(CommitResult commitResult) {
                // A null response is ignored and leaves commitResult null, so the share button
                // keeps doing nothing.
                if (commitResult == null) {
                    return;
                }
                PicDeaconDetailActivity.this.commitResult = commitResult;
                initData();
            }
        }, recordId, 0);
    }

    /**
     * Null until a non-null response arrives; it is set only from the network callback.
     */
    CommitResult commitResult;

    private int point;

    /**
     * The book's titles are replaced only by non-empty response titles, so screens later launched
     * with pictureBookList see them. The text views, though, are set from the response even when
     * it is empty.
     */
    private void initData() {
        if (commitResult == null) {
            return;
        }
        if (!TextUtils.isEmpty(commitResult.title_cn)) {
            pictureBookList.titleCn = commitResult.title_cn;
        }

        if (!TextUtils.isEmpty(commitResult.title_en)) {
            pictureBookList.titleEn = commitResult.title_en;
        }

        mTitleCn.setText(commitResult.title_cn);
        mTitleEn.setText(commitResult.title_en);
        // With Locale.CHINA, a score of 87 becomes 87 followed by the unit suffix.
        mScore.setText(String.format(Locale.CHINA, "%d分", commitResult.score));

        mPraiseCount.setText(String.format(Locale.CHINA, "%d", commitResult.praise_num));
        // A negative integrity marks missing scores. Integrity -1 shows dashes in all three views,
        // while 0 or more shows the three numbers.
        if (commitResult.integrity > -1) {
            mAccuracy.setText(MessageFormat.format("流畅度：{0}", commitResult.fluency));
            mFluency.setText(MessageFormat.format("准确度：{0}", commitResult.accuracy));
            mIntegrity.setText(MessageFormat.format("完整度：{0}", commitResult.integrity));
        } else {
            mAccuracy.setText("流畅度：--");
            mFluency.setText("准确度：--");
            mIntegrity.setText("完整度：--");
        }
        mPlayCount.setText(String.format(Locale.CHINA, "播放次数：%d", commitResult.play_num));


    }

    @OnClick({R.id.back_btn, R.id.sendComments, R.id.share, R.id.content_iv, R.id.no_data_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.content_iv:
            case R.id.listener:
                PicRecordDisplayActivity.launch(this, pictureBookList, recordId);

                break;
            case R.id.no_data_text:
            case R.id.sendComments:
                // An empty stored phone means no bound number. The dialog offers binding, and on
                // success the callback opens the comment screen.
                if (TextUtils.isEmpty(UserConfig.getInstance().getUserPhone())) {
                    GeneralDialog generalDialog = new GeneralDialog(this)
                            .setIconRes(R.drawable.free_speech_no_lock_tip)
                            .setTitle(getString(R.string.comment_before_bind_phone_title))
                            .setContent(getString(R.string.comment_before_bind_phone_content))
                            .setNegativeButton("再想想", null)
                            .setPositiveButton("立即绑定", view1 -> BindPhoneActivity.launch(PicDeaconDetailActivity.this, new BindPhoneActivity.CallBack() {
                                @Override
                                public void call() {
                                    SendPicCommentsActivity.launch(PicDeaconDetailActivity.this, recordId, 9);
                                }

                                @Override
                                public void cancel() {

                                }
                            }));
                    generalDialog.show();
                    // Returning here keeps the comment screen from opening before binding
                    // finishes.
                    return;
                }
                SendPicCommentsActivity.launch(this, recordId, typeFlag);

                break;
            case R.id.share:
                // commitResult supplies the user name and record id, so tapping share before the
                // response arrives does nothing.
                if (pictureBookList == null || commitResult == null) {
                    return;
                }
                // An empty Chinese title also skips sharing without any message.
                if (!TextUtils.isEmpty(pictureBookList.titleCn)) {

                    AppShareEntity appShareEntity = AppShareEntity.getHuibenRecordShareOther(pictureBookList.titleCn, commitResult.user_name, commitResult.record_id);
                    new ShareDialog(this).setAppShareEntity(appShareEntity).show();
                }
                break;
        }
    }

    /**
     * Makes the send-comments bar visible. It runs from onCreate after the initial texts are set.
     */
    private void initView() {
        sendComments.setVisibility(View.VISIBLE);

    }
}
