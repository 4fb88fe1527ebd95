/*
 * Performs the startup data sync on an RxJava io thread, started from the launch screen. The steps
 * run in a fixed order: endpoint lookup by DNS TXT records, an upgrade check on the assets marker,
 * server config sync, restoring the selected book, and reading a light setting. Record counts and
 * ad config are fetched only after that, and only when a user id is present. Results go into
 * SPUtil and the config singletons. initFiles must run before initStaticParams, because it resets
 * stored config versions to -1, which the sync then compares against.
 */
package com.evbedor.baby.main;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.constant.Address;
import com.evbedor.baby.constant.FirstConfig;
import com.evbedor.baby.constant.PBookRecord;
import com.evbedor.baby.constant.ServerConfig;
import com.evbedor.baby.db.BookDownloadDbAdapter;
import com.evbedor.baby.entity.AdShowEntity;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.entity.ServerConfigEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.SelectBookConfig;
import com.evbedor.baby.ui.book.SyncBookCollectManager;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.lib.utils.DNSUtils;
import com.evbedor.lib.utils.ScreenLongUtils;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

public class InitManager {

    public static final String sdkBookId = "sdk_book_assist.db";
    public static final int defaultBookId = 0;

    public static void init() {
        // The body never signals the subscriber; subscribing only starts the steps on
        // Schedulers.io(), so the calling thread is not blocked.
        Observable.unsafeCreate(subscriber -> {
            getBaseUrl();
            initFiles();
            initStaticParams();
            initSelectBook();
            ScreenLongUtils.isOpenLight = (boolean) SPUtil.get("setting_play_light", false);
            // Without a user id, the user-specific record and ad requests below are skipped.
            if (TextUtils.isEmpty(RetrofitMethods.getInstance().userId)) {
                return;
            }
            initRecordCount();
            youdaoAdInfo();
        })
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber<Object>() {
                });
    }

    public static void getBaseUrl() {
        // Each lookup has its own try, so a failure in the first still lets the second run.
        try {
            DNSUtils.init(BaseApplication.getInstance());
            String HTTP_URL = DNSUtils.getTxtByDns("api_domain.service.example");
            // An empty result keeps the previously stored HTTP_URL.
            if (!TextUtils.isEmpty(HTTP_URL)) {
                SPUtil.put("HTTP_URL", HTTP_URL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String HTTP_URL = DNSUtils.getTxtByDns("api_play.service.example");
            if (!TextUtils.isEmpty(HTTP_URL)) {
                // A trailing "/" is appended, and both addresses share the same value; an empty
                // lookup leaves them unchanged.
                Address.downLoadUrl = HTTP_URL + "/";
                Address.playUrl = HTTP_URL + "/";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void initSelectBook() {
        // The saved config wins; only when it is empty is the database read, and the result is
        // saved back so later calls skip the database.
        CourseBook courseBook = SelectBookConfig.Companion.getEnglishBook();
        if (courseBook == null) {
            courseBook = BookDownloadDbAdapter.getInstance().getSelectBook();
            if (courseBook != null) {
                SelectBookConfig.Companion.saveEnglishBook(courseBook);
            }
        }
    }

    /**
     * 同步录音信息
     */
    public static void initRecordCount() {
        try {
            // Any exception from the request or the map lookups is printed, and the remaining
            // counts are skipped.
            Map<String, Integer> data = RetrofitMethods.getInstance().getRecordCount();
            Integer cnt = data.get("cnt");
            if (cnt != null) {
                // The server count is stored plus one, for example 4 becomes 5; the dubbing count
                // is handled the same way, while read_cnt is stored unchanged.
                PBookRecord.getInstance().setPBookRecordCount(cnt + 1);
            }
            Integer peiyin_cnt = data.get("peiyin_cnt");
            if (peiyin_cnt != null) {
                SPUtil.put("peiyin_count", peiyin_cnt + 1);
            }
            Integer readCount = data.get("read_cnt");
            if (readCount != null) {
                SPUtil.put("yuwen_read_book_count", readCount);
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    public static void youdaoAdInfo() {
        try {
            // Stored as raw JSON text; a null response keeps the previous list.
            JsonElement j = RetrofitMethods.getInstance().getAdConfig();
            if (j != null) {
                AdShowEntity.saveList(j.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 同步静态参数
     */
    public static void initStaticParams() {
        int version = RetrofitMethods.getInstance().getConfigVersion();
        // Fetches when the server version is newer or equals -2. For example, stored 3 and server
        // 5 fetches, while server 3 skips.
        if (version > ServerConfig.getInstance().getConfigVersion() || version == -2) {
            ServerConfigEntity entity = RetrofitMethods.getInstance().getConfigInfo();
            if (entity != null) {
                // Each section is applied only when present, so a missing one keeps its earlier
                // values.
                if (entity.weixin_fuwuhao != null) {
                    ServerConfig.getInstance().putConfigWeixin1(entity.weixin_fuwuhao.weixin1);
                    ServerConfig.getInstance().putConfigWeixin2(entity.weixin_fuwuhao.weixin2);
                    ServerConfig.getInstance().putConfigWeixin3(entity.weixin_fuwuhao.weixin3);
                }
                if (entity.appshare_android != null) {
                    String appShare = JsonFactory.toJson(entity.appshare_android);
                    if (!TextUtils.isEmpty(appShare)) {
                        AppShareEntity.saveEntity(appShare);
                    }
                }
                if (entity.qqgroup_android != null) {
                    SPUtil.put("qq_group_key", entity.qqgroup_android.key);
                }
                if (entity.word_pronounce != null) {
                    ServerConfig.getInstance().putConfigWordUrl(entity.word_pronounce.url);
                }
                if (entity.diandu_version != null) {
                    int configDiandu = ServerConfig.getInstance().getConfigDianDuVersion();
                    // For example, stored 2 and server 3 triggers a re-sync of collected books.
                    if (entity.diandu_version.version > configDiandu) {
                        int dianduVersion = entity.diandu_version.version;
                        // Returning here also skips the writes below, including putConfigVersion,
                        // so the next init fetches the config again.
                        if (TextUtils.isEmpty(RetrofitMethods.getInstance().userId)) {
                            return;
                        }
                        SyncBookCollectManager.getInstance()
                                .setListener(new SyncBookCollectManager.SyncCompleteListener() {
                                    @Override
                                    public void onSuccess(ArrayList<CourseBook> courseBooks) {
                                        // The new version is saved only on success, so a failed
                                        // sync is retried on a later launch.
                                        ServerConfig.getInstance().putConfigDianDuVersion(dianduVersion);
                                    }

                                    @Override
                                    public void onFailure() {

                                    }
                                })
                                .syncBookCollectCollect(1);
                    }
                }
                if (!TextUtils.isEmpty(entity.sentenceWordRegAndroid)) {
                    ServerConfig.getInstance().putConfigSentenceReg(entity.sentenceWordRegAndroid);
                }
                // Saved after the fields above, so an exception earlier leaves the old version and
                // forces a retry.
                ServerConfig.getInstance().putConfigVersion(version);
                if (entity.scholarship != null && entity.scholarship.show_type_list != null) {
                    ServerConfig.getInstance().putConfigScholarShip(JsonFactory.toJson(entity.scholarship.show_type_list));
                }
            }
        }
    }


    /**
     * 初始化文件
     */
    public static void initFiles() {
        int assetsVersion = FirstConfig.getInstance().getAssetsVersion();
        // A marker below 20702 resets both stored versions to -1, so initStaticParams refetches,
        // and then raises the marker so this runs once.
        if (assetsVersion < 20702) {
            ServerConfig.getInstance().putConfigVersion(-1);
            ServerConfig.getInstance().putConfigDianDuVersion(-1);
            // The marker is written only when the application context exists; otherwise the reset
            // repeats on the next init.
            if (BaseApplication.getInstance().getApplicationContext() != null) {
                try {
                    FirstConfig.getInstance().putAssetsVersion(20702);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
