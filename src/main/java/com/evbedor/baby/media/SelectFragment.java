/*
 * Image picker: a four-column grid of the device's images, optionally headed by a camera entry,
 * with a folder switcher and a done button, all built in code. A host activity that implements the
 * Operator contract registers itself in onAttach, handles camera requests and closing, and reports
 * back through onOpenCameraSuccess or onCameraPermissionDenied. Images are read in the background
 * and grouped into folders, and taps update mSelected as the options allow. handleResult then
 * either starts cropping the first pick or hands all chosen paths to the callback before asking
 * the host to close, and camera and crop results rejoin that path through onActivityResult.
 */
package com.evbedor.baby.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evbedor.baby.R;
import com.evbedor.baby.media.adapter.ImageAdapter;
import com.evbedor.baby.media.adapter.ImageFolderAdapter;
import com.evbedor.baby.media.bean.Image;
import com.evbedor.baby.media.bean.ImageFolder;
import com.evbedor.baby.media.config.ImageLoaderListener;
import com.evbedor.baby.media.config.SelectOptions;
import com.evbedor.baby.media.contract.SelectImageContract;
import com.evbedor.baby.media.crop.CropActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * 选图页：相册图片网格（可带拍照入口）、目录切换，选好后按参数裁剪再回调
 */
public class SelectFragment extends Fragment implements SelectImageContract.View {

    /**
     * Request codes that tell camera and crop results apart in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 0x03;
    private static final int REQUEST_CROP = 0x04;
    /**
     * Authority passed to FileProvider for the camera output file; getUriForFile throws if no
     * provider with this authority is declared.
     */
    private static final String AUTHORITY = "com.evbedor.baby.fileprovider";

    private SelectOptions mOption;
    private SelectImageContract.Operator mOperator;
    private ImageAdapter mImageAdapter;
    private ImageFolderAdapter mFolderAdapter;
    /**
     * Picked images in tap order; remove compares entries by reference because Image does not
     * override equals.
     */
    private final List<Image> mSelected = new ArrayList<>();
    private final List<ImageFolder> mFolders = new ArrayList<>();
    private TextView mFolderTv;
    private TextView mDoneTv;
    /**
     * Path of the file the camera writes to; set before the camera starts and checked when the
     * result comes back.
     */
    private String mCamImagePath;

    /**
     * Loads thumbnails center-cropped, for both the grid and the folder list.
     */
    private final ImageLoaderListener mLoader = new ImageLoaderListener() {
        @Override
        public void displayImage(android.widget.ImageView imageView, String imagePath) {
            Glide.with(imageView).load(imagePath).centerCrop().into(imageView);
        }
    };

    public static SelectFragment newInstance(SelectOptions options) {
        SelectFragment fragment = new SelectFragment();
        fragment.mOption = options;
        // The options hold the caller's callback, which no Bundle can carry: the fragment itself is
        // kept across a configuration change instead.
        fragment.setRetainInstance(true);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SelectImageContract.Operator) {
            mOperator = (SelectImageContract.Operator) context;
            mOperator.setDataView(this);
        }
        // Without options from newInstance, defaults apply: one image, no camera, no crop and no
        // callback.
        if (mOption == null) {
            mOption = new SelectOptions.Builder().build();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);

        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, 4));
        grid.addItemDecoration(new SpaceGridItemDecoration((int) Util.dipTopx(context, 2)));
        mImageAdapter = new ImageAdapter(mLoader);
        mImageAdapter.setOnItemClickListener((adapter, holder, view, position) -> onImageClick(position));
        grid.setAdapter(mImageAdapter);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) Util.dipTopx(context, 12);
        bar.setPadding(pad, pad, pad, pad);
        mFolderTv = new TextView(context);
        mFolderTv.setTextColor(Color.WHITE);
        mFolderTv.setText("全部照片");
        mFolderTv.setOnClickListener(v -> showFolders(v));
        bar.addView(mFolderTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mDoneTv = new TextView(context);
        mDoneTv.setTextColor(Color.WHITE);
        mDoneTv.setOnClickListener(v -> handleResult());
        // The done button is only needed for multi-select; with one image a tap finishes at once.
        mDoneTv.setVisibility(mOption.getSelectCount() > 1 ? View.VISIBLE : View.GONE);
        bar.addView(mDoneTv);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mFolderAdapter = new ImageFolderAdapter();
        mFolderAdapter.setLoader(mLoader);
        updateDone();
        loadImages(context.getApplicationContext());
        return root;
    }

    /**
     * 在后台读出相册中的图片，按所在目录分组
     */
    private void loadImages(final Context context) {
        final Handler main = new Handler(Looper.getMainLooper());
        Executors.newSingleThreadExecutor().execute(() -> {
            final Map<String, ImageFolder> folders = new LinkedHashMap<>();
            ImageFolder all = new ImageFolder("全部照片");
            // The empty key holds the all-photos folder; inserted first into an insertion-ordered
            // map, it stays at index 0 of mFolders, which the first display uses.
            folders.put("", all);
            String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
            try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(1);
                    // Rows without a path, or whose file no longer exists, are skipped.
                    if (path == null || !new File(path).exists()) continue;
                    Image image = new Image(cursor.getInt(0), path, cursor.getLong(2));
                    String bucket = cursor.getString(3) == null ? "" : cursor.getString(3);
                    all.getImages().add(image);
                    // Images without a folder name appear only under all photos.
                    if (!bucket.isEmpty()) {
                        ImageFolder folder = folders.get(bucket);
                        if (folder == null) {
                            folder = new ImageFolder(bucket);
                            folder.setAlbumPath(path);
                            folders.put(bucket, folder);
                        }
                        folder.getImages().add(image);
                    }
                }
            }
            if (!all.getImages().isEmpty()) all.setAlbumPath(all.getImages().get(0).getPath());
            // Adapters and views are touched only on the main thread, so the result is handed back
            // through the main-looper handler.
            main.post(() -> {
                mFolders.clear();
                mFolders.addAll(folders.values());
                showFolder(mFolders.get(0));
            });
        });
    }

    private void showFolder(ImageFolder folder) {
        mFolderTv.setText(folder.getName());
        List<Image> images = new ArrayList<>();
        if (mOption.isHasCam()) {
            // Placeholder with id 0 and an empty path that the grid shows as the camera entry; it
            // shifts every real image down one position.
            images.add(new Image(0, "", 0));
        }
        images.addAll(folder.getImages());
        mImageAdapter.bindData(true, images);
    }

    private void showFolders(View anchor) {
        if (mFolders.isEmpty()) return;
        View content = LayoutInflater.from(anchor.getContext()).inflate(R.layout.popup_window_folder, null);
        RecyclerView list = content.findViewById(R.id.rv_popup_folder);
        list.setLayoutManager(new LinearLayoutManager(anchor.getContext()));
        list.setAdapter(mFolderAdapter);
        mFolderAdapter.bindData(true, mFolders);
        final PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                (int) Util.dipTopx(anchor.getContext(), 400), true);
        mFolderAdapter.setOnItemClickListener((adapter, holder, view, position) -> {
            // Positions in the folder list match mFolders because that list was just bound to the
            // adapter.
            showFolder(mFolders.get(position));
            popup.dismiss();
        });
        popup.showAsDropDown(anchor);
    }

    private void onImageClick(int position) {
        Image image = mImageAdapter.getItem(position);
        if (image == null) return;
        if (image.getId() == 0) {
            // When a multi-select is full, taking another photo is refused; in single mode the
            // camera is always allowed because the new photo replaces the pick.
            if (mSelected.size() >= mOption.getSelectCount() && mOption.getSelectCount() > 1) {
                Toast.makeText(getContext(), "最多只能选择 " + mOption.getSelectCount() + " 张图片", Toast.LENGTH_SHORT).show();
                return;
            }
            if (mOperator != null) mOperator.requestCamera();
            return;
        }
        // Single-select finishes on the first tap and replaces any earlier pick.
        if (mOption.getSelectCount() <= 1) {
            mSelected.clear();
            mSelected.add(image);
            handleResult();
            return;
        }
        // Example with a limit of 3: two picks plus a tap on a new image make three; a fourth new
        // image only shows the toast, while tapping a picked image unpicks it.
        if (image.isSelect()) {
            image.setSelect(false);
            mSelected.remove(image);
        } else if (mSelected.size() < mOption.getSelectCount()) {
            image.setSelect(true);
            mSelected.add(image);
        } else {
            Toast.makeText(getContext(), "最多只能选择 " + mOption.getSelectCount() + " 张图片", Toast.LENGTH_SHORT).show();
        }
        mImageAdapter.notifyItemChanged(position);
        updateDone();
    }

    private void updateDone() {
        // Shows the count against the limit, such as 2 of 9; the button stays disabled while
        // nothing is picked.
        mDoneTv.setText(String.format("完成(%s/%s)", mSelected.size(), mOption.getSelectCount()));
        mDoneTv.setEnabled(!mSelected.isEmpty());
    }

    private void handleResult() {
        if (mSelected.isEmpty()) return;
        if (mOption.isCrop()) {
            // isCrop holds only for single-select, so the first pick is the only one; the cropped
            // file comes back through onActivityResult.
            CropActivity.show(this, mSelected.get(0).getPath(), mOption.getCropWidth(), mOption.getCropHeight(), REQUEST_CROP);
            return;
        }
        String[] paths = new String[mSelected.size()];
        for (int i = 0; i < paths.length; i++) paths[i] = mSelected.get(i).getPath();
        deliver(paths);
    }

    private void deliver(String[] paths) {
        if (mOption.getCallback() != null) {
            mOption.getCallback().doSelected(paths);
        }
        // The callback runs before the host is asked to close.
        if (mOperator != null) mOperator.onBack();
    }

    @Override
    public void onOpenCameraSuccess() {
        // The photo goes to the app's external pictures folder, or to internal files when that
        // folder is unavailable.
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = getContext().getFilesDir();
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        mCamImagePath = file.getAbsolutePath();
        Uri uri = FileProvider.getUriForFile(getContext(), AUTHORITY, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write into the file behind the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onCameraPermissionDenied() {
        Toast.makeText(getContext(), "没有相机权限，无法拍照", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or crop leaves the selection unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == REQUEST_CAMERA && mCamImagePath != null && new File(mCamImagePath).exists()) {
            // Id -1 keeps the photo apart from the camera placeholder, whose id is 0.
            Image image = new Image(-1, mCamImagePath, System.currentTimeMillis());
            if (mOption.getSelectCount() <= 1) mSelected.clear();
            // In multi-select the new photo joins the earlier picks and everything is delivered at
            // once, without going back to the grid.
            mSelected.add(image);
            handleResult();
        } else if (requestCode == REQUEST_CROP && data != null) {
            // The crop screen returns its output path in the KEY_CROP_PATH extra.
            deliver(new String[]{data.getStringExtra(CropActivity.KEY_CROP_PATH)});
        }
    }
}
