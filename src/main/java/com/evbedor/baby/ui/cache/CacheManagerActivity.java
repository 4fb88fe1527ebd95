/*
 * Lists five on-device cache kinds with their sizes and clears one kind after the user confirms on
 * its row. initData builds one CacheEntity per CacheType on the io scheduler, measuring each
 * through getCacheSizeByType and the getFilesInfo helpers, then binds the list on the main thread.
 * A row click opens a confirm dialog. Confirming runs clearCacheByType off the main thread through
 * the deleteFilesInfo overloads, then sets that row's size to "0.0M" and redraws it. Measuring and
 * clearing build the same location for each kind, so a path changed in one switch must be changed
 * in the other.
 */
package com.evbedor.baby.ui.cache;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.ActivityCacheManagerBinding;
import com.evbedor.baby.db.BookDownloadDbAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.manager.CacheManager;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.photo.diandu.dialog.DianduSettingDialog;
import com.evbedor.baby.photo.diandu.manager.DirPath;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.RJSDKView;
import com.evbedor.baby.utils.StatusBarUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CacheManagerActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener{
    private CacheAdapter cacheAdapter;
    /**
     * Starts this screen from any Context and passes no extras.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, CacheManagerActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        ActivityCacheManagerBinding binding=ActivityCacheManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.layoutTitle.backBtn.setOnClickListener(v -> {
            finish();
        });
        binding.layoutTitle.titleContent.setText("缓存空间管理");

        // The adapter and its click listener must be in place before initData, because the
        // subscriber's onNext binds into cacheAdapter.
        cacheAdapter=new CacheAdapter();
        binding.recyclerView.setAdapter(cacheAdapter);
        cacheAdapter.setOnItemClickListener(this);
        initData();
    }
    private void initData(){
        // Every size is a disk walk, so the work runs on Schedulers.io(). The list keeps the
        // enum's declaration order and arrives whole in a single onNext.
        Observable.unsafeCreate((Observable.OnSubscribe<ArrayList<CacheEntity>>) subscriber -> {
            ArrayList<CacheEntity> list=new ArrayList<>();
            for(CacheType type:CacheType.values()){
                CacheEntity entity=new CacheEntity();
                entity.cacheType=type;
                entity.cacheSize=getCacheSizeByType(type);
                list.add(entity);
            }
            subscriber.onNext(list);
            subscriber.onCompleted();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ArrayList<CacheEntity>>() {
                    @Override
                    public void onNext(ArrayList<CacheEntity> strings) {
                        cacheAdapter.bindData(true,strings);
                    }
                });
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View itemView, int position) {
        CacheEntity item=cacheAdapter.getItem(position);
        new AlertDialog(this).builder()
                .setMsg("清除"+item.cacheType.title+"缓存？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", v -> {
                    // The positive handler looks the item up again by the position captured at
                    // click time.
                    CacheEntity item1=cacheAdapter.getItem(position);
                    // The map runs on the io scheduler, and the row is reset on the main thread
                    // once deletion finishes.
                    Observable.just(item1.cacheType).map(type -> {
                        clearCacheByType(type);
                        return type;
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SimpleSubscriber<CacheType>() {
                                @Override
                                public void onNext(CacheType type) {
                                    // The size is not measured again after deletion; the row just
                                    // shows "0.0M", the same text as the fallback in
                                    // getCacheSizeByType.
                                    item1.cacheSize="0.0M";
                                    cacheAdapter.notifyItemChanged(position);
                                }
                            });
                }).show();
    }

    /**
     * Each case calls the size helper that scans the place clearCacheByType empties for that kind.
     * The trailing "0.0M" is returned only for a constant that has no case.
     */
    private String getCacheSizeByType(CacheType value){
        switch (value){
            case download:
                return getDownloadSize();
            case dubbing:
                return getDubbingCache();
            case play:
                return getPlayCache();
            case picture:
                return getPicCache();
            case rj:
                return getRjCache();
        }
        return "0.0M";
    }
    private void clearCacheByType(CacheType cacheType){
        switch (cacheType){
            case download:
                // The download database adapter is called with status 0 before the contents of the
                // book directory are removed.
                BookDownloadDbAdapter.getInstance().updateDownloadAppStatus(0);
                deleteFilesInfo(FilePathManager.getInstance().getBookPath());
                break;
            case dubbing:
                String dubbingPath = FilePathManager.getInstance().getVideoDubbingPath();
                File dubbingFile = new File(dubbingPath);
                // Only files whose name ends exactly in ".mp4" are removed, which is the same
                // filter getDubbingCache measures.
                deleteFilesInfo(dubbingFile, ".mp4");
                break;
            case play:
                // The path is root + separator + CachePath + CachePathVoice, built the same way as
                // in getPlayCache.
                deleteFilesInfo(CacheManager.getRootPath(this, false) + File.separator + getResources().getString(R.string.CachePath) + getResources().getString(R.string.CachePathVoice));
                break;
            case picture:
                deleteFilesInfo(ImageLoader.getInstance().getDiskCache().getDirectory());
                break;
            case rj:
                File file = new File(new DirPath().path());
                // The SDK's own cache is cleared together with the DirPath directory, mirroring
                // getRjCache, which adds RJSDKView.cacheSize() to the directory total.
                RJSDKView.clearCache();
                deleteFilesInfo(file);
                DianduSettingDialog.Companion.removeDefaultCategoryName();//清除后应该取消掉选中的分类
                break;
        }
    }
    /**
     * 获取该路径下所有文件大小
     */
    private long getFilesInfo(File f)   //递归求取目录文件大小
    {
        // Returns 0 for null, an unlistable path or an empty directory. Otherwise it sums file
        // lengths, recursing into subdirectories: a.mp3 of 100 bytes plus sub/b.jpg of 50 bytes
        // gives 150.
        long size = 0;
        if (f == null) {
            return size;
        }
        File flist[] = f.listFiles();
        if (flist == null || flist.length == 0) {
            return size;
        }
        for (File file : flist) {
            if (file.isDirectory()) {
                size = size + getFilesInfo(file);
            } else {
                size = size + file.length();
            }
        }
        return size;
    }

    /**
     * 获取该路径下固定类型文件的大小
     */
    private long getFilesInfo(File f, String fileType) {
        // Only files whose suffix from the last dot equals fileType count, and case matters. With
        // ".mp4", "clip.mp4" counts but "clip.MP4" and "readme" do not. Subdirectories are always
        // descended.
        long size = 0;
        if (f == null) {
            return size;
        }
        File flist[] = f.listFiles();
        if (flist == null || flist.length == 0) {
            return size;
        }
        for (File file : flist) {
            if (file.isDirectory()) {
                size = size + getFilesInfo(file, fileType);
                continue;
            } else {
                String fileName = file.getName();
                int dot = fileName.lastIndexOf(".");
                if (dot >= 0 && fileType.equals(fileName.substring(dot)))
                    size = size + file.length();
            }
        }
        return size;
    }

    /**
     * @param url
     *            注释：删除该路径下所有文件和目录
     */
    private void deleteFilesInfo(String url) {
        // An empty path returns quietly. Any exception from the recursive walk is printed, so the
        // caller's io stream still reaches onNext.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        File newRootFile = new File(url);
        try {
            deleteFilesInfo(newRootFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void deleteFilesInfo(File f) {
        if (f == null) {
            return;
        }
        // Only the contents are removed; the directory passed in stays.
        File flist[] = f.listFiles();
        if (flist == null || flist.length == 0) {
            return;
        }
        for (File file : flist) {
            if (file.isDirectory()) {
                // Children are emptied first, because File.delete() fails on a non-empty
                // directory. Each delete result is logged.
                deleteFilesInfo(file);
            }
            LogUtil.e("delete:" + file.delete());
        }
    }
    /**
     *
     * @param f
     *            需要删除的文件夹
     * @param fileType
     *            需要删除的文件夹包括的文件类型
     */
    private void deleteFilesInfo(File f, String fileType) {
        if (f == null)
            return;
        File flist[] = f.listFiles();
        if (flist == null || flist.length == 0) {
            return;
        }
        for (File file : flist) {
            if (file.isDirectory()) {
                deleteFilesInfo(file, fileType);
            }
            String fileName = file.getName();
            int dot = fileName.lastIndexOf(".");
            if (dot >= 0 && fileType.equals(fileName.substring(dot)))
                LogUtil.e("delete:" + file.delete());
        }
    }

    /**
     * 获取图片缓存大小
     */
    private String getPicCache() {
        long size = getFilesInfo(ImageLoader.getInstance().getDiskCache().getDirectory());
        // Formatter.formatFileSize turns the byte total into a short, localized size string.
        return Formatter.formatFileSize(getApplicationContext(), size);
    }

    /**
     * 获取下载缓存大小
     */
    public String getDownloadSize() {
        // Book downloads are measured as the whole tree under getBookPath.
        String bookPath = FilePathManager.getInstance().getBookPath();
        long size = getFilesInfo(new File(bookPath));
        return Formatter.formatFileSize(this, size);
    }


    /**
     * 获取播放缓存大小
     */
    public String getPlayCache() {
        String rootPath = CacheManager.getRootPath(this, false);
        final String path = rootPath + File.separator + getResources().getString(R.string.CachePath) + getResources().getString(R.string.CachePathVoice);
        long size = getFilesInfo(new File(path));
        return Formatter.formatFileSize(this, size);
    }

    private String getDubbingCache() {
        String dubbingPath = FilePathManager.getInstance().getVideoDubbingPath();
        // Only .mp4 files count here, the same filter used when this kind is cleared.
        long size = getFilesInfo(new File(dubbingPath), ".mp4");
        return Formatter.formatFileSize(this, size);
    }
    private String getRjCache() {
        long size=getFilesInfo(new File(new DirPath().path()));
        // The SDK-reported cacheSize() is added to the directory bytes before formatting.
        return Formatter.formatFileSize(this, size+RJSDKView.cacheSize());
    }
}
