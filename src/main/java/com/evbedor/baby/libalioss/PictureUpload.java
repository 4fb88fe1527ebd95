/*
 * Uploads batches of local files to Alibaba Cloud OSS and deletes objects from it, and getInstance
 * keeps one instance per integer type in a static list. setDatas resets the per-batch counter and
 * result containers, then starts one async put per map entry. As each callback fires, it counts
 * the entry and calls the listener once the count reaches the map size. These fields are shared
 * per instance, so a batch should finish before the next setDatas or deleteFile on the same
 * instance. The delete methods start tasks whose callbacks only log the outcome.
 */
package com.evbedor.baby.libalioss;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.evbedor.baby.http.RetrofitMethods;

import java.io.File;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**阿里云上传类
 */

public class PictureUpload {
    /**
     * Key under which getInstance finds this instance in list.
     */
    private int type;
    OSS oss;
    /**
     * Batch result: decoded file name mapped to the public URL built by formAliPath.
     */
    Map<String, Object> success = new HashMap<>();
    /**
     * Decoded local paths of files whose upload failed in the current batch.
     */
    List<String> failure = new ArrayList<>();
    UploadListener uploadListener;
    /**
     * Entries reported so far in the current batch, skipped empty paths included; it is only
     * changed under the PictureUpload class lock and compared with the input map size.
     */
    int number;
    /**
     * Per-type cache filled by getInstance; this class never removes from it, so each instance and
     * its OSS client stay alive.
     */
    public static ArrayList<PictureUpload> list;
    /**
     * Every upload and delete task started, kept so cancleTasks can reach the unfinished ones;
     * entries are appended and never pruned here.
     */
    List<OSSAsyncTask> ossAsyncTasks = new ArrayList<>();

    public PictureUpload(Context context, OSSCredentialProvider credetialProvider,int type) {
        ClientConfiguration conf = new ClientConfiguration();
        // 20-second connect and socket timeouts, at most 9 concurrent requests, and up to 3
        // retries for each failed request.
        conf.setConnectionTimeout(20*1000);
        conf.setSocketTimeout(20*1000);
        conf.setMaxConcurrentRequest(9);
        conf.setMaxErrorRetry(3);
        this.type = type;

        // Every bucket used by this class is reached through the Beijing endpoint (or the server
        // the setting baby.server names, which then takes the uploads; an IP endpoint needs its
        // Host header).
        String server = RetrofitMethods.SERVER;
        // getAuthority keeps only the host and optional port of the URI, without scheme or path.
        if (server != null) conf.setIpWithHeader(java.net.URI.create(server).getAuthority());
        oss = new OSSClient(context, server != null ? server : "oss-cn-beijing.aliyuncs.com", credetialProvider, conf);
    }

    /**
     * @param context 上下文
     * @return                  返回单例,避免随便创建
     */
    public static PictureUpload getInstance(Context context,OSSCredentialProvider credetialProvider) {
        // Uses type 1, so every caller of this overload shares one instance.
        return getInstance(context,credetialProvider,1);
    }
    /**
     * @param context 上下文
     * @param type 实例类型,每种类型只创建一个实例
     * @return                  返回单例,避免随便创建
     */
    public static PictureUpload getInstance(Context context,OSSCredentialProvider credetialProvider,int type) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Returns the first cached instance with a matching type, so the context and credential
        // provider passed by later calls are ignored.
        if (list.size() > 0) {
            for (PictureUpload pictureUpload : list) {
                if(pictureUpload.type==type){
                    return pictureUpload;
                }
            }
        }
        // No match, so a new instance is built and cached for this type.
        PictureUpload pictureUpload =  new PictureUpload(context,credetialProvider,type);
        list.add(pictureUpload);
        return pictureUpload;
    }

    /**
     * @return 返回随机产生的图片地址
     */
    private String getObjectKey() {
        return  "doing/" + UUID.randomUUID().toString() + ".jpg";
    }
    private String getObjectKey(String path,String exname) {
        return  path+"/" + UUID.randomUUID().toString() + "."+exname;
    }

    /**
     * @param uploadPath 上传的图片地址
     */
    public void setDatas(Map<String, String> uploadPath, UploadListener listener) {
        // Default bucket is pickekenet; map keys are object keys and values are local file paths.
        setDatas("pickekenet",uploadPath,listener);
    }
    public void setDatas(final String bucketName,final Map<String, String> uploadPath, UploadListener listener) {
        // Per-batch state is reset before any task is started.
        uploadListener = listener;
        number = 0;
        success.clear();
        failure.clear();
        Set<String> set = uploadPath.keySet();
        Iterator iterator = set.iterator();
        // An empty map is reported at once with empty results, because no callback would ever
        // raise number to the size.
        if (uploadPath.isEmpty()) {
            uploadListener.onUploadComplete(success, failure);
            return;
        }
        while (iterator.hasNext()) {
            final String objectKeys = (String) iterator.next();
            String filePath = uploadPath.get(objectKeys);
            // No upload task is started for an empty path, but it still counts as reported.
            if(TextUtils.isEmpty(filePath)) {
                // Same class monitor as the OSS callbacks, so increment and completion check
                // happen together; with two entries whose paths are both empty, the second pass
                // makes number 2 and reports.
                synchronized (PictureUpload.class) {
                    number++;
                    if (number == uploadPath.size()) {
                        uploadListener.onUploadComplete(success, failure);
                    }
                }
                continue;
            }
            File file = new File(filePath);
            // 构造上传请求
            ObjectMetadata metadata = new ObjectMetadata();
            // Name and path are URL-encoded into user metadata and decoded again in the callbacks,
            // which read them back from the request.
            metadata.addUserMetadata("fileName", URLEncoder.encode(file.getName()));
            metadata.addUserMetadata("filePath", URLEncoder.encode(file.getPath()));
            metadata.addUserMetadata("objectKey", objectKeys);
            PutObjectRequest put = new PutObjectRequest(bucketName, objectKeys, file.getPath());
            // Asks the SDK to verify a CRC64 checksum of the uploaded data.
            put.setCRC64(OSSRequest.CRC64Config.YES);
            put.setMetadata(metadata);

            // 设置进度回调
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                }
            });

            // 异步上传
            OSSAsyncTask task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    synchronized (PictureUpload.class) {
                        number++;
                        // The URL prefix depends on the bucket: kekeupload gets the upload host
                        // and every other bucket gets the picture host, then formAliPath appends
                        // the object key.
                        String path = bucketName.equals("kekeupload")?formAliPath(request,"https://upload.babyapp.example"):formAliPath(request,"http://picture.babyapp.example");
                        // Keyed by decoded file name, not object key, so two files with the same
                        // name in one batch keep only the URL that reports last.
                        success.put(URLDecoder.decode(request.getMetadata().getUserMetadata().get("fileName")), path);
                        // The listener fires when the last entry reports, whether it was uploaded,
                        // failed or skipped.
                        if (number == uploadPath.size()) {
                            uploadListener.onUploadComplete(success, failure);
                        }
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    synchronized (PictureUpload.class) {
                        number++;
                        // Only the decoded local path is recorded; the exceptions are not passed
                        // to the listener.
                        failure.add(URLDecoder.decode(request.getMetadata().getUserMetadata().get("filePath")));
                        if (number == uploadPath.size()) {
                            uploadListener.onUploadComplete(success, failure);
                        }
                    }
                }
            });
            ossAsyncTasks.add(task);
        }
    }

    /**取消未完成的任务
     */
    public void cancleTasks(){
        // Covers upload and delete tasks alike, since both are stored in ossAsyncTasks.
        for (OSSAsyncTask ossAsyncTask:ossAsyncTasks){
            if(ossAsyncTask.isCompleted()) continue;
            ossAsyncTask.cancel();
        }
    }

    /**
     * @param request 上传后的地址
     * @return 用于存储到数据库当中的地址
     */
    private String formAliPath(PutObjectRequest request,String oslurl) {
        // Joins prefix and key with a slash: key doing/a.jpg gives prefix/doing/a.jpg.
        return oslurl+"/"+request.getObjectKey();
    }

    private boolean isAliUrl(String ossurl,String oslurl){
        if(TextUtils.isEmpty(ossurl)) return false;
        // Plain substring test, so the prefix may appear anywhere in the URL.
        if(ossurl.contains(oslurl)) return true;
        else  return false;
    }

    private String fromUrl(String rawpath,String oslurl){
        if(TextUtils.isEmpty(rawpath)) return rawpath;
        // prefix plus slash is used as a regex, so each dot in it matches any character, and every
        // occurrence is removed.
        return rawpath.replaceAll(oslurl+"/","");
    }

    private String fromUrl(String rawpath){
        if(TextUtils.isEmpty(rawpath)) return rawpath;
        // Strings not starting with http are taken as object keys already and returned unchanged.
        if(!rawpath.startsWith("http")) return rawpath;
        return rawpath.replaceAll("(http|https)(://)[a-zA-Z.]*/","");
    }
    /**
     * 删除多个文件
     * @param rawpaths 文件的完整地址,会去掉协议和主机部分得到objectKey
     */
    public void deleteFile(final List<String> rawpaths,String bucketName) {
        // Resets the state shared with setDatas, though the delete callbacks never update it or
        // call the listener.
        number = 0;
        success.clear();
        failure.clear();
        for (String rawpath:rawpaths){
            String objectKey = fromUrl(rawpath);
            DeleteObjectRequest delete = new DeleteObjectRequest(bucketName, objectKey);
            // Same CRC64 checking as for uploads.
            delete.setCRC64(OSSRequest.CRC64Config.YES);
            OSSAsyncTask deleteTask = oss.asyncDeleteObject(delete, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
                @Override
                public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                    Log.d("asyncCopyAndDelObject", "success!");
                }

                @Override
                public void onFailure(DeleteObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    Log.e("asyncCopyAndDelObject", "onFailure!");
                }
            });
            ossAsyncTasks.add(deleteTask);
        }
    }
    public void deleteIFile(List<? extends IFile> rawpaths) {
        // Unlike deleteFile, this leaves number untouched and always targets the pickekenet
        // bucket.
        success.clear();
        failure.clear();
        for (IFile rawpath:rawpaths){
            String url = rawpath.getFileUrlPath();
            // Only URLs containing the picture host prefix are deleted; others, null or empty ones
            // included, are skipped.
            if(!isAliUrl(url,"http://picture.babyapp.example")) continue;
            // Stripping the prefix and its slash leaves the object key that formAliPath appended.
            String objectKey = fromUrl(url,"http://picture.babyapp.example");
            DeleteObjectRequest delete = new DeleteObjectRequest("pickekenet", objectKey);
            OSSAsyncTask deleteTask = oss.asyncDeleteObject(delete, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
                @Override
                public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                    Log.d("asyncCopyAndDelObject", "success!");
                }

                @Override
                public void onFailure(DeleteObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    Log.e("asyncCopyAndDelObject", "onFailure!");
                }
            });
            ossAsyncTasks.add(deleteTask);
        }
    }
}
