/*
 * Builds the text, title, link and logo for each kind of in-app share from a share config saved as
 * JSON, with built-in Chinese defaults as a fallback. Each public static getter calls
 * getAppShareEntityByConfig and overwrites title, description and sometimes url or logo from a
 * nested ShareEntity template, using String.format or literal replacement. When a template is
 * absent or formatting throws, the getters either return a hardcoded entity or leave the config
 * entity as it was. getAppDownloadUrl caches one link in static state, and that link feeds the
 * fallback entities.
 */
package com.evbedor.baby.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.constant.BigJsonConfig;
import com.evbedor.baby.constant.PBookRecord;
import com.evbedor.baby.constant.ServerConfig;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.decoder.Aes;
import com.evbedor.lib.utils.JsonFactory;

import java.net.URLEncoder;

public class AppShareEntity {
    /**
     * Read from resources when the class is first loaded, so the application instance must already
     * exist before any member of this class is touched.
     */
    private static final String appName = BaseApplication.getInstance().getString(R.string.app_name);
    /**
     * Lazily filled cache for getAppDownloadUrl; nothing in this class clears it, so JSON saved
     * later through saveEntity does not change a cached value.
     */
    private static String appDownloadUrl;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String[] description;

    @SerializedName("logo")
    public String logo;

    @SerializedName("url")
    public String url;

    @SerializedName("foreign_textbooks")
    public int foreign_textbooks;

    @SerializedName("wx_miniProgram_help")
    public String wx_miniProgram_help;

    /**
     * Returned by getAppDownloadUrl only when the config lookup yields null; that result is not
     * cached.
     */
    public static String SHARE_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=com.evbedor.baby";

    @SerializedName("huiben_share")
    public ShareEntity huiben_share;

    @SerializedName("yinbiao_share")
    public ShareEntity yinbiao_share;

    @SerializedName("pay_share")
    public ShareEntity pay_share;

    @SerializedName("huiben_record_share")
    public ShareEntity huiben_record_share;

    @SerializedName("huiben_record_share_others")
    public ShareEntity huiben_record_share_others;

    @SerializedName("peiyin_record_share")
    public ShareEntity peiyin_record_share;

    @SerializedName("peiyin_record_share_others")
    public ShareEntity peiyin_record_share_others;

    @SerializedName("downloadshare")
    public ShareEntity downloadshare;

    @SerializedName("class_share")
    public ShareEntity class_share;

    @SerializedName("class_test_share")
    public ShareEntity class_test_share;

    @SerializedName("class_kouyu_share")
    public ShareEntity class_kouyu_share;

    @SerializedName("invite_friends_share")
    public ShareEntity invite_friends_share;

    @SerializedName("math_kousuan_share")
    public ShareEntity math_kousuan_share;

    @SerializedName("math_kousuan_vertical_share")
    public ShareEntity math_kousuan_vertical_share;

    @SerializedName("yuwen_readbook_share")
    public ShareEntity yuwen_readbook_share;

    public ShareEntity invite_school_class;

    @SerializedName("bdcshare")
    public ShareEntity bdcshare;

    @SerializedName("tingshare")
    public ShareEntity tingshare;

    @SerializedName("examshare")
    public ShareEntity examshare;

    @SerializedName("trainshare")
    public ShareEntity trainshare;

    public AppShareEntity() {
    }

    /**
     * Used for built-in defaults and the fallbacks in the catch blocks; Gson does not call it, so
     * only entities built here get bdcshare and tingshare copied from the top-level title and
     * description[0].
     */
    private AppShareEntity(String logo, String title, String[] description, String url) {
        this.logo = logo;
        this.title = title;
        this.description = description;
        this.url = url;

        // Each copy has its own try, so a null or empty description only breaks that block;
        // bdcshare is still assigned before description[0] throws, leaving it with a null share.
        try {
            bdcshare = new ShareEntity();
            bdcshare.share = description[0];
            bdcshare.title = title;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            tingshare = new ShareEntity();
            tingshare.share = description[0];
            tingshare.title = title;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Typical getter: if tingshare is missing, the NPE comes after entity is assigned, so the
     * config's own title and description are returned unchanged, not the default entity.
     */
    public static AppShareEntity getTingShare() {
        AppShareEntity entity = null;
        try {
            entity = getAppShareEntityByConfig();
            entity.description = new String[]{entity.tingshare.share};
            entity.title = entity.tingshare.title;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached with null only when getAppShareEntityByConfig throws or yields null.
        if (entity == null) entity = getDefaultShareEntity();
        return entity;
    }

    public static AppShareEntity getExamShare() {
        AppShareEntity entity = null;
        try {
            entity = getAppShareEntityByConfig();
            entity.description = new String[]{entity.examshare.share};
            entity.title = entity.examshare.title;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (entity == null) entity = getDefaultShareEntity();
        return entity;
    }

    /**
     * With no saved JSON, trainshare is never set on the built-in entity, so this falls through to
     * that entity's generic text.
     */
    public static AppShareEntity gettTrainShare() {
        AppShareEntity entity = null;
        try {
            entity = getAppShareEntityByConfig();
            entity.description = new String[]{entity.trainshare.share};
            entity.title = entity.trainshare.title;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (entity == null) entity = getDefaultShareEntity();
        return entity;
    }

    public static AppShareEntity getBdcEntity() {
        AppShareEntity entity = null;
        try {
            entity = getAppShareEntityByConfig();
            entity.description = new String[]{entity.bdcshare.share};
            entity.title = entity.bdcshare.title;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (entity == null) entity = getDefaultShareEntity();
        return entity;
    }

    /**
     * Unlike the null-check getters, any failure here returns a fresh hardcoded entity, e.g. a
     * missing huiben_share or a template with more format specifiers than the single bookName
     * argument.
     */
    public static AppShareEntity getHuibenShare(String bookName, String icon) {
        try {
            AppShareEntity entity = getAppShareEntityByConfig();
            // The template receives bookName as its only argument; a template without a specifier
            // ignores it.
            entity.description = new String[]{String.format(entity.huiben_share.share, bookName)};
            entity.title = String.format(entity.huiben_share.title, bookName);
            entity.logo = icon;
            return entity;
        } catch (Exception e) {
            // The fallback's link comes from getAppDownloadUrl, and its logo is the empty string
            // rather than icon.
            return new AppShareEntity("", "《" + bookName + "》有声双语绘本", new String[]{"我正在收听绘本《" + bookName + "》，觉得很棒，你也来听听看!"},
                    getAppDownloadUrl());
        }
    }

    public static AppShareEntity getPhoneticShare(String bookName) {
        try {
            AppShareEntity entity = getAppShareEntityByConfig();
            entity.description = new String[]{entity.yinbiao_share.share};
            entity.title = String.format(entity.yinbiao_share.title, bookName);
            return entity;
        } catch (Exception e) {
            return new AppShareEntity("", "我已经成功闯过" + appName + "音标关《" + bookName + "》", new String[]{"这些音标你都认识吗？" + appName + "帮你一起结识他们！"},
                    getAppDownloadUrl());
        }
    }

    /**
     * The link is share_url formatted with the integer 1 and then orderId, in that order, so the
     * template's specifiers must accept them in that order.
     */
    public static AppShareEntity getPayShare(String orderId) {
        try {
            AppShareEntity entity = getAppShareEntityByConfig();
            entity.description = new String[]{entity.pay_share.description};
            entity.title = entity.pay_share.title;

            entity.url = String.format(entity.pay_share.share_url, 1, orderId);
            return entity;
        } catch (Exception e) {
            // The fallback builds the pay page link from the fixed RetrofitMethods.URL plus a
            // path, with orderId appended unescaped.
            return new AppShareEntity("", "快来帮我付款吧", new String[]{"开通" + appName + "会员，语数英同步讲解、同步测试免费学，寓教于乐，终身受益！"},
                    RetrofitMethods.URL + "/keke/page/pay_share.php?app_flag=1&order_id=" + orderId + "&appflag=1");
        }
    }

    /**
     * The template arguments are the stored recording count, the book name and the score, in that
     * order; the record id reaches the link only in encrypted form through getEncodeStr.
     */
    public static AppShareEntity getHuibenRecordShare(String book, int record_id, int score, String cover_url) {
        try {
            AppShareEntity entity = getAppShareEntityByConfig();
            entity.description = new String[]{String.format(entity.huiben_record_share.share, PBookRecord.getInstance().getPBookRecordCount(), book, score)};
            entity.title = String.format(entity.huiben_record_share.title, book);
            entity.url = String.format(entity.huiben_record_share.share_url, getEncodeStr(record_id));
            entity.logo = cover_url;
            return entity;
        } catch (Exception e) {
            // This fallback calls PBookRecord and getEncodeStr again, and anything they throw here
            // is not caught.
            return new AppShareEntity("", "绘本《" + book + "》朗读作品", new String[]{"我朗读的第" + PBookRecord.getInstance().getPBookRecordCount() + "个绘本作品《" + book + "》，" +
                    "得了" + score + "分，敢不敢和我PK一下!"}, RetrofitMethods.URL + "/exploitation/page/huiben_share.php?t=3&record_id=" + getEncodeStr(record_id));
        }
    }

    /**
     * Turns an id into a URL-safe token: the decimal string is passed to Aes.encrypt and the
     * result is URL-encoded with the platform default charset; if anything throws, the plain
     * decimal text is returned, e.g. 42 gives "42".
     */
    public static String getEncodeStr(int id) {
        try {
            String encode = Aes.encrypt(id + "", "1", "");
            return URLEncoder.encode(encode);
        } catch (Exception e) {
            e.printStackTrace();
            return id + "";
        }
    }

    /**
     * The share template takes nickname then book; the title template takes only book.
     */
    public static AppShareEntity getHuibenRecordShareOther(String book, String nickname, int record_id) {
        try {
            AppShareEntity entity = getAppShareEntityByConfig();
            entity.description = new String[]{String.format(entity.huiben_record_share_others.share, nickname, book)};
            entity.title = String.format(entity.huiben_record_share_others.title, book);
            entity.url = String.format(entity.huiben_record_share_others.share_url, getEncodeStr(record_id));
            return entity;
        } catch (Exception e) {
            return new AppShareEntity("", "绘本《" + book + "》朗读作品", new String[]{nickname + "朗读的绘本《" + book + "》真棒，你也来听听吧！"},
                    RetrofitMethods.URL + "/exploitation/page/huiben_share.php?t=3&record_id=" + getEncodeStr(record_id));
        }
    }

    /**
     * Never reads the saved config: the title is always the app name from resources, and the link
     * comes from getAppDownloadUrl.
     */
    public static AppShareEntity getSpeechEntity(String uuid, String title) {
        // This local shadows the static appName, which is why the constructor call below uses the
        // qualified AppShareEntity.appName.
        String appName = title;
        if (!TextUtils.isEmpty(uuid)) {
            // Runs only with a non-empty uuid, so title must then be non-null. replaceAll treats
            // the pattern as a regex, but it has no special characters, so every literal
            // occurrence is removed.
            appName = appName.replaceAll("小学", "");
        } else {
            // Keeps a null uuid from turning into the text "null" in the concatenation below.
            uuid = "";
        }
        return new AppShareEntity("", AppShareEntity.appName, new String[]{"我正在点读《" + uuid + appName + "》课文，还能同步跟读打分，你也来试试吧！"}, getAppDownloadUrl());
    }

    /**
     * Returns the whole config without changing any text, so callers see the top-level title,
     * description and url.
     */
    public static AppShareEntity getEntity() {
        AppShareEntity entity = null;
        try {
            entity = getAppShareEntityByConfig();
        } catch (Exception e) {
            // A failed read or parse of the stored config records a config version of 0 in
            // ServerConfig.
            ServerConfig.getInstance().putConfigVersion(0);
        }
        if (entity == null) entity = getDefaultShareEntity();

        // The logo is cleared on every call unless BaseApplication.isXuesi is set.
        if (!BaseApplication.isXuesi) entity.logo = null;
        return entity;
    }

    /**
     * Stores the raw string unchecked; a malformed value surfaces only later, when a getter parses
     * it and falls back.
     */
    public static void saveEntity(String json) {
        BigJsonConfig.getInstance().putString("AppShareEntity", json);
    }

    public static AppShareEntity getDownloadShare(String title) {
        AppShareEntity entity = null;
        try {
            entity = getAppShareEntityByConfig();
            // Replaces every literal "xxxx" in the template with title; the entity's own title is
            // left as configured.
            entity.description = new String[]{entity.downloadshare.share.replace("xxxx", title)};
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (entity == null) entity = getDefaultShareEntity();
        return entity;
    }

    public static AppShareEntity getProgramSyncExamDialog(String title) {
        AppShareEntity entity = null;
        try {
            entity = getAppShareEntityByConfig();
            entity.title = String.format(entity.class_test_share.title, title);
            entity.description = new String[]{String.format(entity.class_test_share.share, title)};
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (entity == null) entity = getDefaultShareEntity();
        return entity;
    }

    /**
     * type 1 picks the horizontal template and any other value picks the vertical one; both take
     * description for the title and grade then count for the text.
     */
    public static AppShareEntity getKousuan(int type, String description, int grade, int count) {
        AppShareEntity entity = null;
        try {
            entity = getAppShareEntityByConfig();
            if (type == 1) {
                entity.title = String.format(entity.math_kousuan_share.title, description);
                entity.description = new String[]{String.format(entity.math_kousuan_share.share, grade, count)};
            } else {
                entity.title = String.format(entity.math_kousuan_vertical_share.title, description);
                entity.description = new String[]{String.format(entity.math_kousuan_vertical_share.share, grade, count)};
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (entity == null) entity = getDefaultShareEntity();
        return entity;
    }

    /**
     * The text is fixed here, so the config only supplies the url and logo; the try only guards
     * the config read.
     */
    public static AppShareEntity getMathPkEntity(String beforeGrade, String afterGrade) {
        AppShareEntity entity = null;
        try {
            entity = getAppShareEntityByConfig();
            entity.description = new String[]{"我已经从" + beforeGrade + "段位晋级到" + afterGrade + "段位，你也来挑战一下吧！"};
            entity.title = "我在可可数学口算PK挑战赛晋级啦！";
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (entity == null) entity = getDefaultShareEntity();
        return entity;
    }

    public static AppShareEntity getYuwenPkEntity(String grade, String beforeGrade, String afterGrade) {
        AppShareEntity entity = null;
        try {
            entity = getAppShareEntityByConfig();
            entity.description = new String[]{"我已经从" + beforeGrade + "段位晋级到" + afterGrade + "段位，你也来挑战一下吧！"};
            entity.title = "我在可可" + grade + "PK挑战赛晋级啦！";
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (entity == null) entity = getDefaultShareEntity();
        return entity;
    }

    public static AppShareEntity getProgramOralDialog(String title) {
        AppShareEntity entity = null;
        try {
            entity = getAppShareEntityByConfig();
            entity.title = String.format(entity.class_kouyu_share.title, title);
            entity.description = new String[]{String.format(entity.class_kouyu_share.share, title)};
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (entity == null) entity = getDefaultShareEntity();
        return entity;
    }

    /**
     * The class_share link is used only when the top-level url is null or empty, so a configured
     * top-level url wins.
     */
    public static AppShareEntity getProgramEntity(String title) {
        AppShareEntity entity = null;
        try {
            entity = getAppShareEntityByConfig();
            entity.description = new String[]{String.format(entity.class_share.share, title)};
            entity.title = String.format(entity.class_share.title, title);
            if (TextUtils.isEmpty(entity.url)) entity.url = entity.class_share.url;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (entity == null) entity = getDefaultShareEntity();
        return entity;
    }

    /**
     * The title template is formatted with record_id, the text template with nickname then
     * record_id, and share_url with the title argument.
     */
    public static AppShareEntity getOtherPeiyinEntity(String record_id, String nickname, String title) {
        AppShareEntity entity = null;
        try {
            entity = getAppShareEntityByConfig();
            entity.title = String.format(entity.peiyin_record_share_others.title, record_id);
            entity.description = new String[]{String.format(entity.peiyin_record_share_others.share, nickname, record_id)};
            entity.url = String.format(entity.peiyin_record_share_others.share_url, title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (entity == null) entity = getDefaultShareEntity();
        return entity;
    }

    /**
     * The text template receives num, record_id and score in that order.
     */
    public static AppShareEntity getPeiyinEntity(String record_id, int num, int score, String title) {
        AppShareEntity entity = null;
        try {
            entity = getAppShareEntityByConfig();
            entity.title = String.format(entity.peiyin_record_share.title, record_id);
            entity.description = new String[]{String.format(entity.peiyin_record_share.share, num, record_id, score)};
            entity.url = String.format(entity.peiyin_record_share.share_url, title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (entity == null) entity = getDefaultShareEntity();
        return entity;
    }

    public static AppShareEntity getKeshiShareEntity() {
        AppShareEntity entity = null;
        try {
            entity = getAppShareEntityByConfig();
            entity.title = entity.invite_friends_share.title;
            entity.description = new String[]{entity.invite_friends_share.share};
            // The link is formatted with the string "1" and then the current user id from
            // RetrofitMethods.
            entity.url = String.format(entity.invite_friends_share.share_url, "1", RetrofitMethods.getInstance().userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (entity == null) entity = getDefaultShareEntity();
        return entity;
    }

    public static AppShareEntity getReadbookEntity(String record_id, int num, int score, String title) {
        AppShareEntity entity = null;
        try {
            entity = getAppShareEntityByConfig();
            entity.title = String.format(entity.yuwen_readbook_share.title, record_id);
            entity.description = new String[]{String.format(entity.yuwen_readbook_share.share, num, record_id, score)};
            entity.url = String.format(entity.yuwen_readbook_share.share_url, title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (entity == null) entity = getDefaultShareEntity();
        return entity;
    }

    /**
     * Any failure, including a missing invite_school_class, returns a hardcoded entity whose link
     * embeds user_id and class_num.
     */
    public static AppShareEntity getClassInviteEntity(String user_id, String class_num) {
        try {
            AppShareEntity entity = getAppShareEntityByConfig();
            entity.description = new String[]{entity.invite_school_class.share};
            entity.title = entity.invite_school_class.title;
            entity.url = String.format(entity.invite_school_class.share_url, user_id, class_num);
            return entity;
        } catch (Exception e) {
            return new AppShareEntity("http://img.example/m/images/applogo.png", "邀请你加入班级一起学习", new String[]{"课本点读+同步动画讲解+智能同步训练+双语绘本!"},
                    String.format(RetrofitMethods.URL + "/exploitation/page/share_school_class.php?uid=%s&class_num=%s", user_id, class_num));
        }
    }

    /**
     * Same text as the built-in config entity, but the link comes from getAppDownloadUrl rather
     * than the fixed link. This does not recurse, because getAppDownloadUrl calls
     * getAppShareEntityByConfig and not this method.
     */
    private static AppShareEntity getDefaultShareEntity() {
        return new AppShareEntity("", "英语听说学习神器", new String[]{"教育类APP排名前十，海量英语节目，可进行听力训练和口语跟读评分，快点击体验吧！"},
                getAppDownloadUrl());
    }

    // Uses the share config saved by saveEntity, falling back to built-in defaults when none is stored
    private static AppShareEntity getAppShareEntityByConfig() {
        // The built-in entity is created new on every call, so getters that edit it never change
        // shared state when no JSON is stored.
        AppShareEntity entity = new AppShareEntity("", "英语听说学习神器", new String[]{"教育类APP排名前十，海量英语节目，可进行听力训练和口语跟读评分，快点击体验吧！"},
                "https://a.app.qq.com/o/simple.jsp?pkgname=com.evbedor.baby");
        String json = BigJsonConfig.getInstance().getString("AppShareEntity");
        if (!TextUtils.isEmpty(json)) {
            // An entity parsed by Gson has no bdcshare or tingshare unless the JSON provides them.
            // If the parse yields null, callers that use the result throw and take their own
            // fallback.
            entity = JsonFactory.fromJson(json, AppShareEntity.class);
        }
        return entity;
    }

    public static AppShareEntity getEnSyncTestShare(String publish, String paperTitle, String imgUrl) {
        AppShareEntity entity = null;
        try {
            entity = getAppShareEntityByConfig();
            entity.description = new String[]{String.format("我在进行《%s %s》试题的测试，你也来试试看看能得多少分", publish, paperTitle)};
            entity.title = String.format("《%s》同步测试训练", paperTitle);
            entity.logo = imgUrl;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (entity == null) entity = getDefaultShareEntity();
        return entity;
    }

    /**
     * The first call with an empty cache reads the config and stores its url. If that url is null
     * or empty, the cache stays empty and the lookup repeats on the next call.
     */
    public static String getAppDownloadUrl() {
        if (TextUtils.isEmpty(appDownloadUrl)) {
            AppShareEntity share = getAppShareEntityByConfig();
            if (share == null) {
                return SHARE_URL;
            }
            appDownloadUrl = share.url;
        }
        return appDownloadUrl;
    }

    /**
     * Reads the stored JSON directly, with no empty check. title, desc and url come entirely from
     * the caller, so the config contributes only the remaining fields such as the logo.
     */
    public static AppShareEntity getWeeklyReport(String title, String desc, String url) {
        AppShareEntity entity = null;
        try {
            String json = BigJsonConfig.getInstance().getString("AppShareEntity");
            entity = JsonFactory.fromJson(json, AppShareEntity.class);
            entity.description = new String[]{desc};
            entity.title = title;
            entity.url = url;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (entity == null) entity = getDefaultShareEntity();
        return entity;
    }

    /**
     * Template for one share kind. title and share are usually format strings, and share_url takes
     * the arguments each getter passes. description is read only for pay_share, url only for
     * class_share, and AppID is not read here.
     */
    public static class ShareEntity {
        @SerializedName("title")
        public String title;

        @SerializedName("description")
        public String description;

        @SerializedName("AppID")
        public String AppID;

        @SerializedName("share")
        public String share;

        @SerializedName("url")
        public String url;

        @SerializedName("share_url")
        public String share_url;
    }

    /**
     * Not read or written anywhere here.
     */
    public Object extras;
}
