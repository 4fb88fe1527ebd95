/*
 * Shows a picture book's landing screen: header fields come from the PictureBookList passed in the
 * Intent, and a tabbed pager holds three PicHomeSortListFragment lists for the same book, indexed
 * 0 to 2 to match the titles array. After the first layout the app bar's own drag is disabled. The
 * cover and listen button open the book reader, share opens a share dialog, and the record button
 * is greyed out and refused when is_record is not 1; otherwise it hands opening the recording
 * screen to RecordManager's draft check.
 */
package com.evbedor.baby.ui.picturebook.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.NewsFragmentPagerAdapter;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.ui.picturebook.PBookActivity;
import com.evbedor.baby.ui.picturebook.entity.PictureBookList;
import com.evbedor.baby.ui.picturebook.fragment.PicHomeSortListFragment;
import com.evbedor.baby.ui.picturebook.record.RecordManager;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.MessageFormat;
import java.util.ArrayList;

public class PicRecordHomeActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.content_iv)
    RoundedImageView mContentIv;
    @BindView(R.id.title_cn)
    TextView mTitleCn;
    @BindView(R.id.title_en)
    TextView mTitleEn;
    @BindView(R.id.people_count)
    AppCompatTextView mPeopleCount;
    @BindView(R.id.category_name)
    TextView mCategoryName;
    @BindView(R.id.layout_appbar)
    AppBarLayout mLayoutAppbar;
    @BindView(R.id.record)
    View mRecord;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.layout_coordinator)
    CoordinatorLayout mLayoutCoordinator;
    @BindView(R.id.indicator)
    PagerSlidingTabStrip mIndicator;

    /**
     * Tab labels in the same order as the fragments added in onCreate; each fragment's index
     * argument is its position in this array.
     */
    String[] titles = {"排行榜", "最赞录音", "最新动态"};
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();

    private PictureBookList pictureBookList;
    private String catTitle;

    /**
     * catTitle is only kept here to be forwarded to PBookActivity when the book is opened.
     */
    public static void launch(Context context, PictureBookList pictureBookList, String catTitle) {
        Intent intent = new Intent(context, PicRecordHomeActivity.class);
        intent.putExtra("PictureBookList", pictureBookList);
        intent.putExtra("catTitle", catTitle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_record_home);
        ButterKnife.bind(this);
        // The book is dereferenced right below, so launch must pass a non-null PictureBookList.
        pictureBookList = getIntent().getParcelableExtra("PictureBookList");
        catTitle = getIntent().getStringExtra("catTitle");

        mTitleCn.setText(pictureBookList.titleCn);
        mTitleEn.setText(pictureBookList.titleEn);
        Images.getInstance().display(pictureBookList.icon, mContentIv);
        mPeopleCount.setText(MessageFormat.format("总播放：{0}", pictureBookList.hits));
        mCategoryName.setText(MessageFormat.format("适用：{0}", pictureBookList.grade_msg));
        // Only is_record == 1 counts as recordable; the same test refuses the record click below.
        if (pictureBookList.is_record != 1) {
            mRecord.setBackgroundColor(ContextCompat.getColor(this, R.color.skin_text_color_2));
        }
        mFragmentList.add(PicHomeSortListFragment.getInstance(pictureBookList, 0));
        mFragmentList.add(PicHomeSortListFragment.getInstance(pictureBookList, 1));
        mFragmentList.add(PicHomeSortListFragment.getInstance(pictureBookList, 2));
        NewsFragmentPagerAdapter mAdapter = new NewsFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        mAdapter.setTitles(titles);
        //给ViewPager设置适配器
        mViewPager.setAdapter(mAdapter);
        mIndicator.setViewPager(mViewPager);

        //禁止直接拖动 appbarlayout
        mLayoutAppbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself first so the behavior is configured once; the behavior is read
                // after layout, and if it is still null dragging is left unchanged.
                mLayoutAppbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mLayoutAppbar.getLayoutParams();
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
                if (behavior != null) {
                    // Refusing every drag means the app bar moves only as the pager's content
                    // scrolls, not when touched directly.
                    behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                        @Override
                        public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                            return false;
                        }
                    });
                }
            }
        });
    }

    @OnClick({R.id.back_btn, R.id.share, R.id.content_iv, R.id.listener, R.id.record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            // Cover image and listen button share one action.
            case R.id.content_iv:
            case R.id.listener:
                PBookActivity.launch(this, pictureBookList, catTitle);
                break;
            case R.id.share:
                // Any failure building or showing the share dialog is printed and otherwise
                // ignored.
                try {
                    AppShareEntity entity = AppShareEntity.getHuibenShare(pictureBookList.titleCn, pictureBookList.icon);
                    ShareDialog shareDialog = new ShareDialog(this).setAppShareEntity(entity);
                    shareDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.record:
                if (pictureBookList.is_record != 1) {
                    showToast("该绘本暂不支持录音");
                    return;
                }

                // The recording screen is opened only through this callback, handed to
                // RecordManager's draft check for this book.
                RecordManager.getInstance().checkRecordDraft(pictureBookList.bookId, () -> PicRecordDetailActivity.launch(getThis(), pictureBookList));

                break;
        }
    }
}
