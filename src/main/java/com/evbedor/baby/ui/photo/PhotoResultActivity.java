/*
 * Shows a checked photo of math answers: Glide loads the image, scale factors go into each
 * AnchorEntity, and an AnchorImageView draws the marks. initData counts the results whose
 * total_score is not 1 and shows them in a bottom dialog pager. A pager position maps to the n-th
 * such result, and a tapped anchor maps back to a position. Either the full picture view or the
 * simple one is active, chosen by the isSimple extra, and every highlight call goes through
 * getCurrentPicView. Sharing and the dialog's crops need the loaded bitmap, so both wait until the
 * load callback stores it.
 */
package com.evbedor.baby.ui.photo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.math.MathTextUtils;
import com.evbedor.baby.ui.photo.entity.AnchorEntity;
import com.evbedor.baby.ui.photo.entity.PhotoResult;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.FileUtils;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.SparseArray;
import com.evbedor.baby.utils.StatusBarUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description  结果展示页
 */
public class PhotoResultActivity extends BaseActivity {


    @BindView(R.id.picture_view)
    AnchorImageView mPictureView;
    @BindView(R.id.simple_picture_view)
    AnchorImageView mSimplePictureView;
    @BindView(R.id.bottom_title)
    TextView mBottomTitle;

    /**
     * Read from the intent in onCreate. Its result list drives the counts, the dialog pages and
     * the drawn marks.
     */
    private PhotoResult photoResult;
    /**
     * Null until Glide delivers the image. The share and check buttons do nothing but toast while
     * it is null, and dialog pages crop from it.
     */
    private Bitmap bitmap;
    @BindView(R.id.simple_layout)
    View mSimpleLayout;
    @BindView(R.id.bottom_layout)
    RelativeLayout mBottomLayout;
    /**
     * True only when started through launchSimple. It selects the bundled asset image and the
     * simple picture view.
     */
    private boolean isSimple;
    /**
     * Caches pager pages by position, so a page removed in destroyItem is added back rather than
     * inflated again. It is created only when at least one result is doubtful.
     */
    private SparseArray<View> dialogViews;
    private Dialog bottomDialog;
    private ViewHolder viewHolder;
    /**
     * Number of results with total_score other than 1. It is the page count of the dialog pager
     * and the denominator of its counter.
     */
    private int errorCount;
    @BindView(R.id.error_layout)
    RelativeLayout mErrorLayout;
    @BindView(R.id.right_layout)
    LinearLayout mRightLayout;

    /**
     * An empty id marks a locally stored photo: it is loaded from a file under getDirPath and
     * shown without a transition animation.
     */
    public static void launch(Context context, PhotoResult photoResult) {
        Intent intent = new Intent(context, PhotoResultActivity.class);
        intent.putExtra("photoResult", photoResult);
        if (TextUtils.isEmpty(photoResult.id)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        context.startActivity(intent);
    }

    /**
     * Always opens without animation and sets isSimple, so onCreate shows the bundled asset image
     * instead of the result's own picture.
     */
    public static void launchSimple(Context context, PhotoResult photoResult) {
        Intent intent = new Intent(context, PhotoResultActivity.class);
        intent.putExtra("photoResult", photoResult);
        intent.putExtra("isSimple", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        this.photoResult = getIntent().getParcelableExtra("photoResult");
        this.isSimple = getIntent().getBooleanExtra("isSimple", false);
        setContentView(R.layout.activity_photo_result);
        ButterKnife.bind(this);
        RequestOptions options;
        // For a local file, Glide skips both its disk and memory caches, so every open decodes the
        // file on disk again rather than a cached copy.
        if (TextUtils.isEmpty(photoResult.id)) {
            options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerInside().dontAnimate().skipMemoryCache(true);
        } else {
            options = new RequestOptions();
        }
        RequestBuilder<Bitmap> asBitmap = Glide.with(this).asBitmap().apply(options).listener(
                new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(
                            @Nullable GlideException e, Object model, Target<Bitmap> target,
                            boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide. bitmap stays null, so
                        // share and check keep showing the loading toast.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(
                            Bitmap resource, Object model, Target<Bitmap> target,
                            DataSource dataSource, boolean isFirstResource) {
                        if (resource != null) {
                            bitmap = resource;
                            // These are scale factors from the result's coordinate space to the
                            // loaded bitmap. For example, a 1080 px wide bitmap with w = 540 gives
                            // widthFlexible 2.0, which every entity then carries.
                            float widthFlexible = (float) resource.getWidth() / photoResult.w;
                            float heightFlexible = (float) resource.getHeight() / photoResult.h;
                            for (AnchorEntity entity : photoResult.result) {
                                entity.widthFlexible = widthFlexible;
                                entity.heightFlexible = heightFlexible;
                            }
                        }
                        // This runs even when resource is null, so the view still receives the
                        // entity list. Returning false lets Glide go on to put the bitmap into the
                        // target view.
                        getCurrentPicView().initData(photoResult.result);
                        getCurrentPicView().setOnDrawAnchorListener(
                                (entity, index, canvas, paint) -> {
                                }, true);
                        return false;
                    }
                });
        if (isSimple) {
            mSimpleLayout.setVisibility(View.VISIBLE);
            asBitmap.load("file:///android_asset/math_simple.jpg").into(mSimplePictureView);
            // A tapped anchor is highlighted by its index, and the dialog opens at the page that
            // getIndexById derives from that index.
            mSimplePictureView.setOnAnchorClickListener((entity, index, left, top) -> {
                mSimplePictureView.setCurrentSelectId(index);
                showResultDialog(getIndexById(index));
            });
        } else {
            if (TextUtils.isEmpty(photoResult.id)) {
                asBitmap.load(new File(getDirPath(), photoResult.imageName)).into(mPictureView);
            } else {
                asBitmap.load(photoResult.res_pic).into(mPictureView);
            }
            mPictureView.setOnAnchorClickListener((entity, index, left, top) -> {
                mPictureView.setCurrentSelectId(index);
                showResultDialog(getIndexById(index));

            });
        }
        // Runs right after the load starts, without waiting for it, since it only needs the result
        // list.
        initData();
    }

    private void initData() {
        // Reset before counting. With five results of which two score other than 1, the title
        // reports 3 right and 2 doubtful and the error layout shows. With none, the all-correct
        // layout replaces it and dialogViews stays null.
        errorCount = 0;
        for (AnchorEntity entity : photoResult.result) {
            if (entity.total_score != 1) {
                errorCount++;
            }
        }
        if (errorCount > 0) {
            mBottomTitle.setText(String.format(Locale.CHINA, "答对 %d 题，存疑 %d 题",
                    photoResult.result.size() - errorCount, errorCount));
            mErrorLayout.setVisibility(View.VISIBLE);
            mRightLayout.setVisibility(View.GONE);
            dialogViews = new SparseArray<>();
        } else {
            mBottomTitle.setText("恭喜你，全答对了！");
            mErrorLayout.setVisibility(View.GONE);
            mRightLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Directory of locally stored photos; onCreate joins it with imageName when id is empty.
     */
    public String getDirPath() {
        return FilePathManager.getInstance().getPhotoMathPath();
    }

    @OnClick({R.id.iv_capture, R.id.tv_capture, R.id.tv_check, R.id.start_camera, R.id.iv_share2,
            R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_capture:
            case R.id.tv_capture:
            case R.id.start_camera:
                // A local photo just closes this screen. Otherwise the camera screen is launched
                // first and then this one is closed.
                if (TextUtils.isEmpty(photoResult.id)) {
                    finish();
                } else {
                    MathPhotoActivity.launch(this);
                    finish();
                }
                break;
            case R.id.iv_share:
            case R.id.iv_share2:
                // Both actions depend on the loaded bitmap, so they stop with a toast until
                // onResourceReady has stored it.
                if (bitmap == null) {
                    showToast("图片加载中，请稍候...");
                    return;
                }
                savePic();
                break;
            case R.id.tv_check:
                if (bitmap == null) {
                    showToast("图片加载中，请稍候...");
                    return;
                }
                // Opens the dialog at the first doubtful result.
                showResultDialog(0);
                break;
            default:
                break;
        }
    }

    private void savePic() {
        // Drawing and file writing run inside the observable. Any exception is only printed, so
        // onCompleted still fires and the share screen opens even if the file was not written.
        Observable.<Object>unsafeCreate(subscriber -> {
            ByteArrayOutputStream output = null;
            try {
                // Canvas needs a mutable bitmap, so the loaded one is copied as mutable ARGB_8888
                // and all marks are drawn on the copy.
                Bitmap newBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(newBitmap);
                int radius = DensityUtil.dip2px(getThis(), 4);
                RectF rect = new RectF();
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(DensityUtil.dip2px(getThis(), 1));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setColor(0xFFFF3300);
                // Each mark icon is drawn as a square whose side is the error drawable's intrinsic
                // width.
                int imageSize = mPictureView.errorDrawable.getIntrinsicWidth();
                for (AnchorEntity entity : photoResult.result) {
                    // Centres the icon vertically on the box and places it just right of it. For
                    // top 100, bottom 160 and imageSize 40, offset is 10 + 100 = 110, so the icon
                    // spans 110 to 150 vertically and right to right + 40 horizontally.
                    float offset = ((entity.getBottom() - entity.getTop()) - imageSize) / 2
                            + entity.getTop();
                    if (entity.total_score == 1) {
                        mPictureView.rightDrawable.setBounds((int) entity.getRight(), (int) offset,
                                (int) (entity.getRight() + imageSize), (int) offset + imageSize);
                        mPictureView.rightDrawable.draw(canvas);
                    } else {
                        //非满分的题画个框
                        mPictureView.errorDrawable.setBounds((int) entity.getRight(),
                                (int) offset, (int) (entity.getRight() + imageSize),
                                (int) offset + imageSize);
                        mPictureView.errorDrawable.draw(canvas);
                        rect.set(entity.getLeft(), entity.getTop(), entity.getRight(),
                                entity.getBottom());
                        canvas.drawRoundRect(rect, radius, radius, paint);
                    }
                }
                output = new ByteArrayOutputStream();
                // PNG is lossless, so the quality of 100 has no effect. The bytes go to the share
                // picture path.
                newBitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                FileUtils.writeByteToFile(output.toByteArray(), new File(
                        FilePathManager.getInstance().getPhotoMathSharePic()));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (output != null) {
                    try {
                        output.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // The share screen receives the number of results that scored 1.
                        PhotoShareActivity.launch(getThis(),
                                photoResult.result.size() - errorCount);
                    }
                });
    }

    /**
     * Maps a pager position to the position-th result with total_score not 1, in list order.
     * Returns null when there are fewer such results.
     */
    private AnchorEntity getEntityByPosition(int position) {
        int index = 0;
        for (AnchorEntity entity : photoResult.result) {
            if (entity.total_score != 1) {
                if (position == index) {
                    return entity;
                }
                index++;
            }
        }
        return null;
    }

    /**
     * Counts the total_score not 1 results that come before the one whose index equals id, or returns
     * -1 if none matches. For example, scores [1, 0, 0] with the third entity's index gives 1.
     */
    private int getIndexById(int id) {
        int index = 0;
        for (AnchorEntity entity : photoResult.result) {
            if (entity.index == id) {
                return index;
            }
            if (entity.total_score != 1) {
                index++;
            }
        }
        return -1;
    }

    /**
     * The dialog, its holder, pager and adapter are built on the first call only. Later calls
     * reuse them and just move to the requested page.
     */
    private void showResultDialog(int position) {
        if (bottomDialog == null) {
            View view =
                    LayoutInflater.from(this).inflate(R.layout.photo_bottom_dialog, null, false);
            viewHolder = new ViewHolder(view);
            bottomDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            bottomDialog.setContentView(view);
            bottomDialog.setOnDismissListener(
                    dialog -> getCurrentPicView().setCurrentSelectId(-1));
            BottomPagerAdapter bottomAdapter = new BottomPagerAdapter();
            viewHolder.mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Keeps the picture's highlight, the n/total counter and the arrows in step
                    // with the page. An arrow is dimmed to half alpha at its end: with three
                    // pages, the left one on page 0 and the right one on page 2.
                    AnchorEntity entity = getEntityByPosition(position);
                    if (entity != null) {
                        getCurrentPicView().setCurrentSelectId(entity.index);
                    }
                    viewHolder.mPosition.setText(String.format(Locale.CHINA, "%d/%d", position + 1,
                            errorCount));
                    if (position == 0) {
                        viewHolder.mViewLeft.setAlpha(0.5f);
                    } else {
                        viewHolder.mViewLeft.setAlpha(1f);
                    }
                    if (position == errorCount - 1) {
                        viewHolder.mViewRight.setAlpha(0.5f);
                    } else {
                        viewHolder.mViewRight.setAlpha(1f);
                    }
                }
            });
            viewHolder.mViewPager.setAdapter(bottomAdapter);
            Window window = bottomDialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams wl = window.getAttributes();
                wl.x = 0;
                wl.y = 0;
                wl.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(wl);
            }
        }
        // Moving to the page already shown fires no onPageSelected, so the counter is written here
        // as well. For example, position 0 with three doubtful results shows 1/3.
        viewHolder.mPosition.setText(
                String.format(Locale.CHINA, "%d/%d", position + 1, errorCount));
        viewHolder.mViewPager.setCurrentItem(position);
        bottomDialog.show();
    }

    /**
     * Holds the dialog's views, which ButterKnife binds from the inflated dialog layout in the
     * constructor.
     */
    class ViewHolder {

        @BindView(R.id.close)
        AppCompatImageView mClose;
        @BindView(R.id.viewPager)
        ViewPager mViewPager;
        @BindView(R.id.view_left)
        AppCompatImageView mViewLeft;
        @BindView(R.id.view_right)
        AppCompatImageView mViewRight;
        @BindView(R.id.position)
        TextView mPosition;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Close dismisses the dialog if it exists. The right arrow moves forward while the current
         * item is below errorCount, and the left arrow moves back while it is above 0.
         */
        @OnClick({R.id.close, R.id.view_left, R.id.view_right})
        public void onViewClick(View view) {
            int i = view.getId();
            if (i == R.id.close) {
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
                return;
            }
            if (i == R.id.view_right) {
                int pos = mViewPager.getCurrentItem();
                if (pos < errorCount) {
                    mViewPager.setCurrentItem(pos + 1);
                }
                return;
            } else if (i != R.id.view_left) {
                return;
            }

            int pos = mViewPager.getCurrentItem();
            if (pos > 0) {
                mViewPager.setCurrentItem(pos - 1);
            }
        }

    }

    /**
     * Pages through the doubtful results, with errorCount pages. Each page view is also its key
     * object, which is why isViewFromObject compares identity.
     */
    public class BottomPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return errorCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Reuses the cached page for this position, so a page detached in destroyItem keeps
            // its rendered formula and crop when it returns.
            View view = dialogViews.get(position);
            if (view == null) {
                view = getView(container, position);
                dialogViews.put(position, view);
            }
            container.addView(view);
            return view;
        }
    }

    private AnchorImageView getCurrentPicView() {
        if (isSimple) {
            return mSimplePictureView;
        }
        return mPictureView;
    }

    @NonNull
    private View getView(ViewGroup container, final int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.math_bottom_view, container,
                false);
        ImageView pic = view.findViewById(R.id.exam_pic);
        TextView content = view.findViewById(R.id.exam_content);
        // A position past the last doubtful result gives null, which leaves the inflated page
        // empty.
        AnchorEntity entity = getEntityByPosition(position);
        if (entity != null) {
            try {
                LogUtil.e("content == " + entity.word_content);
                // The content is wrapped in $ delimiters for LaTeX rendering. A rendering error is
                // printed, and the page still shows the crop.
                MathTextUtils.setLaTeXStr(content, "$" + entity.word_content + "$");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Crops the answer's box out of the loaded bitmap, so bitmap must already be set. For
            // example, left 100, top 50, right 300 and bottom 90 give a 200 by 40 crop taken at
            // (100, 50).
            pic.setImageBitmap(
                    Bitmap.createBitmap(bitmap, (int) entity.getLeft(), (int) entity.getTop(),
                            (int) (entity.getRight() - entity.getLeft()),
                            (int) (entity.getBottom() - entity.getTop()), null, false));
        }
        return view;
    }

    /**
     * For each result whose word_content exactly matches one of the listed expressions, the box is
     * narrowed by fixed amounts, added to left and top and subtracted from right and bottom. The
     * whole PhotoResult is then marshalled through a Parcel and its bytes written to a fixed file
     * path.
     */
    public void changeOffset() {
        for (AnchorEntity entity : photoResult.result) {
            if ("9 \\times 6 - 1 3 = 3 7".equals(entity.word_content)) {
                entity.left += 20;
                entity.right -= 8;
            } else if ("5 6 + 1 2 = 6 8".equals(entity.word_content)) {
                entity.right -= 5;
            } else if ("6 4 - 3 2 = 3 2".equals(entity.word_content)) {
                entity.right -= 10;
            } else if ("2 3 + 2 8 = 5 7".equals(entity.word_content)) {
                entity.left += 12;
                entity.right -= 10;
                entity.top += 8;
                entity.bottom -= 4;
            } else if ("7 + 5 6 = 6 2".equals(entity.word_content)) {
                entity.left += 22;
                entity.right -= 12;
                entity.top += 8;
                entity.bottom -= 4;
            } else if ("3 3 + 6 = 3 8".equals(entity.word_content)) {
                entity.left += 10;
                entity.right -= 10;
                entity.top += 10;
                entity.bottom -= 10;
            } else if ("1 3 + 9 = 2 1".equals(entity.word_content)) {
                entity.left += 15;
                entity.right -= 5;
                entity.top += 4;
                entity.bottom -= 4;
            } else if ("2 4 \\div 4 < 2 4 \\div 4".equals(entity.word_content)) {
                entity.left += 8;
                entity.right -= 8;
                entity.top += 10;
                entity.bottom -= 10;
            }
        }
        Parcel parcel = Parcel.obtain();
        parcel.setDataPosition(0);
        photoResult.writeToParcel(parcel, 0);
        FileUtils.writeByteToFile(parcel.marshall(), "/sdcard/test.by");
    }
}
