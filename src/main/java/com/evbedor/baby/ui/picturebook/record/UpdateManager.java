/*
 * Sends reading results to the server for the results RecordManager reports as uncommitted for a
 * book and hid, handling each one separately. For each result, it uploads the page audio files.
 * Only when every file succeeds does it post the result JSON to one of two server calls, chosen by
 * whether hid is empty. It then passes the returned number to RecordManager and posts a
 * RecordCallback on EventBus. The upload and response work runs in callbacks, so
 * commitRecordResultByBookId can return before any of it finishes.
 */
package com.evbedor.baby.ui.picturebook.record;

import android.text.TextUtils;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.http.ali.OSSProvider;
import com.evbedor.baby.libalioss.PictureUpload;
import com.evbedor.baby.ui.picturebook.msg.RecordCallback;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UpdateManager {
    private UpdateManager() {

    }

    /**
     * The holder class is loaded on the first getInstance call, so the instance is created lazily,
     * and JVM class initialisation ensures that happens once.
     */
    private static class SingletonHolder {
        private static final UpdateManager INSTANCE = new UpdateManager();
    }

    public static UpdateManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void commitRecordResultByBookId(int bookId, String hid) {
        List<RecordResult> unCommitList = RecordManager.getInstance().getUnCommitListByBookId(bookId, hid);
        commit(unCommitList);
    }

    private void commit(List<RecordResult> unCommitList) {
        if (unCommitList != null) {
            if (!unCommitList.isEmpty()) {
                // Each result is committed on its own, so a failed upload for one does not stop
                // the others.
                for (RecordResult unCommitResult : unCommitList) {
                    commitSingle(unCommitResult);
                }
            }
        }
    }

    private void commitSingle(RecordResult unCommitResult) {
        // The result is serialised with only Expose fields and parsed into a CommitResult. The
        // subtitle clearing and voice rewriting below act on that parsed object, not on
        // unCommitResult.
        String recordJson = JsonFactory.toJsonExpose(unCommitResult);
        LogUtil.logD("request", recordJson);
        CommitResult commitResult = JsonFactory.fromJson(recordJson, CommitResult.class);
        //去除页面数据中的字幕信息
        if (commitResult.test_result != null) {
            for (RecordPage page : commitResult.test_result) {
                page.subtitles = null;
            }
        }
        final PictureUpload pictureUpload = PictureUpload.getInstance(BaseApplication.getInstance(), OSSProvider.getInstance(2), 2);
        //声音文件批量上传audio
        final Map<String, String> voiceMp3Files = new HashMap<>();
        Calendar calendar = Calendar.getInstance();
        // The year used in the object key comes from RetrofitMethods.currentTimeMillis().
        calendar.setTimeInMillis(RetrofitMethods.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        if (commitResult.test_result != null) {
        for (RecordPage recordPage : commitResult.test_result) {
            String path = recordPage.getSentenceRecordPath(unCommitResult.getBook_id(), unCommitResult.hid);//声音文件路径
            File file = new File(path);
            //语音文件必须存在，且大于1000字节
            if (file.exists() && file.length() > 1000) {
                //文件路径格式：huiben/年/bookId/userId_pageNum_fileCode.mp3
                final String objectKey = String.format(Locale.CHINA, "huiben/%d/%d/%s_%d_%s%s", year, unCommitResult.getBook_id(), RetrofitMethods.getInstance().userId, recordPage.pageNum, unCommitResult.getFile_code(), ".mp3");
                //修改页面的录音地址
                recordPage.voice = "http://voice.example/" + objectKey;
                // For example, book 12, page 3 and file code 5 give the key
                // huiben/<year>/12/<userId>_3_5.mp3. The page's voice is pointed at that key, and
                // the key maps to the local path for upload. Pages whose file is missing or at
                // most 1000 bytes keep their voice and are not uploaded.
                voiceMp3Files.put(objectKey, path);
            }
        }
        }

        //声音文件批量上传
        pictureUpload.setDatas("voicemp3", voiceMp3Files, (uploaded, failed) -> {
            //全部文件上传成功才提交评测结果
            if (uploaded.size() == voiceMp3Files.size()) {// 成功，发到服务器
                // An empty or null hid selects pictureBookAddRecord, which answers with integers;
                // otherwise pictureBookAddRecordByClass answers with ResultSid items. In both
                // cases only the first element is used, and an empty or null list changes nothing.
                if (TextUtils.isEmpty(commitResult.hid)) {
                    //个人套餐
                    RetrofitMethods.getInstance().pictureBookAddRecord(new RetrofitSubscriber<ArrayList<Integer>>() {
                        @Override
                        public void onNext(ArrayList<Integer> jsonObject) {
                            if (jsonObject != null) {
                                if (!jsonObject.isEmpty()) {
                                    int integer = jsonObject.get(0);
                                    //更新本地评测记录，上传状态
                                    RecordManager.getInstance().updateSyncStatusById(commitResult.book_id, commitResult.hid, integer);
                                    //通知app上传完成
                                    EventBus.getDefault().post(new RecordCallback(3, integer));
                                }
                            }
                        }
                    }, JsonFactory.toJsonExposeTree(commitResult));
                } else {
                    //班级套餐
                    RetrofitMethods.getInstance().pictureBookAddRecordByClass(new RetrofitSubscriber<ArrayList<ResultSid>>() {
                        @Override
                        public void onNext(ArrayList<ResultSid> jsonObject) {
                            if (jsonObject != null) {
                                if (!jsonObject.isEmpty()) {
                                    ResultSid resultSid = jsonObject.get(0);
                                    // The sid string is turned into an int with String.hashCode,
                                    // and that int is what gets stored through RecordManager and
                                    // posted in the callback.
                                    int integer = resultSid.sid.hashCode();
                                    //更新本地评测记录，上传状态
                                    RecordManager.getInstance().updateSyncStatusById(commitResult.book_id, commitResult.hid, integer);
                                    //通知app上传完成
                                    EventBus.getDefault().post(new RecordCallback(3, integer));
                                }
                            }
                        }
                    }, JsonFactory.toJsonExposeTree(commitResult));
                }
            } else {
                //上传失败提示
                EventBus.getDefault().post(new RecordCallback(4, 0));
            }

        });
    }

}
