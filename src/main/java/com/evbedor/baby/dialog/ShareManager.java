/*
 * Builds share payloads for the social share SDK and reports finished shares to the server and
 * over EventBus. shareSingle selects a description and title, then builds a ShareAction on an io
 * thread, because getUMImage may read caches or download the thumbnail there, and calls share() on
 * the main thread. A ShareListener wraps the caller's optional listener: it shows a progress
 * dialog for record shares, and on success it calls sendShareAction with its content-type code
 * plus a platform code from getShareType. sendShareAction then sends picture-book stats, publishes
 * a recording or posts a ShareCallback, depending on the content type.
 */
package com.evbedor.baby.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.constant.PBookRecord;
import com.evbedor.baby.db.UserShareDbAdapter;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.entity.ProgramDetailCategory;
import com.evbedor.baby.exam.entity.ShareCallback;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.picturebook.msg.RecordCallback;
import com.evbedor.baby.utils.LogUtil;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 分享
 */

public class ShareManager {

    public static final String SHARE_TOTAL_MONEY = "share_total_money_";
    public static final String TODAY_SHARE_MONEY = "today_share_money_";
    public static final String SHARE_TOTAL_COUNT = "share_total_count_";
    public static final String TODAY_SHARE_APP_NUM = "today_share_app_num_";
    public static final String TODAY_SHARE_CONTENT_NUM = "today_share_content_num_";
    /**
     * Content-type codes passed in as shearType and held by ShareListener: 3, 4 and 6 trigger work
     * in sendShareAction, and 4 and 5 make the progress dialog appear while sharing.
     */
    public static final int SHARE_TYPE_ORDER = -1;
    public static final int SHARE_TYPE_APP = 1;
    public static final int SHARE_TYPE_CONTENT = 2;
    public static final int SHARE_TYPE_SHEECH = 3;
    public static final int SHARE_TYPE_RECORD_RELEASE = 4;
    public static final int SHARE_TYPE_RECORD_RELEASE_ORDER = 5;
    public static final int SHARE_TYPE_PROGRAM_TEST = 6;

    /**
     * 分享图片
     */
    public static void shareImage(Activity activity, SHARE_MEDIA share_media, Bitmap bitmap, UMShareListener umShareListener) {
        // Unlike shareSingle, this runs entirely on the calling thread, uses the image as its own
        // thumbnail and hands callbacks straight to the caller's listener, so no statistics are
        // sent.
        ShareAction shareAction = new ShareAction(activity);
        UMImage image = new UMImage(activity, bitmap);
        image.setThumb(image);
        shareAction.setPlatform(share_media).setCallback(umShareListener).withMedia(image);
        shareAction.share();
    }

    /**
     * Both short overloads end in the full one with a null listener; this one passes an empty
     * array, which sendRecordRelease treats the same as no data.
     */
    public static void shareSingle(Activity activity, SHARE_MEDIA share_media, AppShareEntity appShareEntity, int shearType) {
        shareSingle(activity, share_media, appShareEntity, shearType, new Object[0]);
    }

    public static void shareSingle(Activity activity, SHARE_MEDIA share_media, AppShareEntity appShareEntity, int shearType, Object... objects) {
        shareSingle(activity, share_media, appShareEntity, shearType, null, objects);
    }

    public static void shareSingle(Activity activity, SHARE_MEDIA share_media, AppShareEntity appShareEntity, int shearType, UMShareListener umShareListener, Object... objects) {

        String description;
        // With several descriptions one is picked at random; the array needs at least one entry,
        // since Random.nextInt(0) throws IllegalArgumentException.
        if (appShareEntity.description.length == 1) {
            description = appShareEntity.description[0];
        } else {
            int i = new Random().nextInt(appShareEntity.description.length);
            description = appShareEntity.description[i];
        }

        // The caller's entity is changed in place, so the fallback title, and for WEIXIN_CIRCLE
        // the description-as-title, stay on that object for later uses.
        if (TextUtils.isEmpty(appShareEntity.title)) {
            appShareEntity.title = activity.getString(R.string.app_name);
        }
        if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            appShareEntity.title = description;
        } else if (share_media == SHARE_MEDIA.SMS) {
            // For SMS only, the download URL is appended to the text, since that text is all the
            // message carries.
            description += ",下载地址" + appShareEntity.url;
        }

        // Built before the switch to the io thread, so the constructor looks up the current
        // activity and creates its progress dialog on the calling thread.
        ShareListener shareListener = new ShareListener(umShareListener, shearType, objects);
        // Arguments travel as one array and are read back by index in map, so the order here must
        // match the casts below; index 4 is never read.
        Observable.just(new Object[]{activity, share_media, appShareEntity, description, shearType, shareListener})
                .map(os -> {
                    Activity activity1 = (Activity) os[0];
                    SHARE_MEDIA share_media1 = (SHARE_MEDIA) os[1];
                    AppShareEntity appShareEntity1 = (AppShareEntity) os[2];
                    String description1 = (String) os[3];
                    UMShareListener shareListener1 = (UMShareListener) os[5];
                    ShareAction shareAction = new ShareAction(activity1);
                    // A WEIXIN share whose extras are a ProgramDetailCategory becomes a
                    // mini-program card whose path carries that category; for example dirType 2
                    // and catid 15 give a path ending in type=2&id=15, and the title is the chosen
                    // description, not the entity title.
                    if (share_media1 == SHARE_MEDIA.WEIXIN && appShareEntity1.extras instanceof ProgramDetailCategory) {
                        ProgramDetailCategory programDetailCategory = (ProgramDetailCategory) appShareEntity1.extras;
                        UMMin web = new UMMin(appShareEntity1.url);
                        web.setThumb(getUMImage(activity1, appShareEntity1.logo, true));
                        web.setTitle(description1);
                        web.setPath("pages/index/index?fromApp=1&fromAppShare=1&jump=1&type=" + programDetailCategory.dirType + "&id=" + programDetailCategory.catid);
                        // The mini-program user name comes from class_share.AppID when it is
                        // present and non-empty; otherwise a fixed value is used.
                        if (appShareEntity1.class_share != null && !TextUtils.isEmpty(appShareEntity1.class_share.AppID)) {
                            web.setUserName(appShareEntity1.class_share.AppID);
                        } else {
                            web.setUserName("YOUR_MINI_PROGRAM_ID");
                        }
                        shareAction.setPlatform(share_media1).setCallback(shareListener1).withMedia(web);
                    } else if (share_media1 == SHARE_MEDIA.SINA) {
                        // SINA gets the same web card as other platforms plus a text body of the
                        // description followed by a fixed tag.
                        UMWeb web = getUMWeb(activity1, appShareEntity1, description1);
                        shareAction.setPlatform(share_media1).setCallback(shareListener1).withText(description1 + "@示例学习").withMedia(web);
                    } else {

                        UMWeb web = getUMWeb(activity1, appShareEntity1, description1);
                        shareAction.setPlatform(share_media1).setCallback(shareListener1).withMedia(web);
                    }
                    return shareAction;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ShareAction>() {
                    @Override
                    public void onNext(ShareAction shareAction) {
                        shareAction.share();
                    }
                });
    }

    /**
     * The card title comes from the entity, which shareSingle has already filled or replaced, and
     * the body is the chosen description; the thumbnail is padded to at least 4:5.
     */
    private static UMWeb getUMWeb(Activity activity, AppShareEntity appShareEntity, String description) {
        UMWeb web = new UMWeb(appShareEntity.url);
        web.setThumb(getUMImage(activity, appShareEntity.logo, true));
        web.setTitle(appShareEntity.title);
        web.setDescription(description);
        return web;
    }

    private static UMImage getUMImage(Activity activity, String image) {
        return getUMImage(activity, image, false);
    }

    /**
     * Thumbnails are chosen in this order: the bundled xuesi icon when BaseApplication.isXuesi is
     * set; the launcher icon for a null, empty or non-http(s) logo; the ImageLoader memory cache;
     * a decoded disk-cache file; then a synchronous download. If the download throws, a UMImage is
     * built from the URL string instead.
     */
    private static UMImage getUMImage(Activity activity, String image, boolean isAddWhite) {
        if (BaseApplication.isXuesi) {
            UMImage imageContent = new UMImage(activity, R.drawable.xuesi_ic_launcher);
            imageContent.compressFormat = Bitmap.CompressFormat.PNG;
            return imageContent;
        }

        if (!isHttp(image)) {
            UMImage imageContent = new UMImage(activity, R.mipmap.ic_launcher);
            imageContent.compressFormat = Bitmap.CompressFormat.PNG;
            return imageContent;
        }
        Bitmap bitmap = null;
        MemoryCache memCache = ImageLoader.getInstance().getMemoryCache();
        if (null != memCache) {
            bitmap = memCache.get(image);
            if (null != bitmap) {
                return getUmImage(activity, isAddWhite, bitmap);
            }
        }
        DiskCache diskCache = ImageLoader.getInstance().getDiskCache();
        if (null != diskCache) {
            File imgFile = diskCache.get(image);
            if (null != imgFile && imgFile.isFile()) {
                bitmap = BitmapFactory.decodeFile(imgFile.getPath());
                return getUmImage(activity, isAddWhite, bitmap);
            }
        }
        try {
            bitmap = ImageLoader.getInstance().loadImageSync(image);
            return getUmImage(activity, isAddWhite, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            if (image.startsWith("http")) {
                image = image.replace("http", "https");
            }
            return new UMImage(activity, image);

        }
    }

    /**
     * Wraps the bitmap, padded white when isAddWhite is set, as a JPEG that the SDK compresses by
     * lowering quality.
     */
    private static UMImage getUmImage(Activity activity, boolean isAddWhite, Bitmap bitmap) {
        Bitmap finalBitmap;
        if (isAddWhite) {
            finalBitmap = bg2WhiteBitmap(bitmap);
        } else {
            finalBitmap = bitmap;
        }
        final UMImage imageContent = new UMImage(activity, finalBitmap);
        imageContent.compressFormat = Bitmap.CompressFormat.JPEG;
        imageContent.compressStyle = UMImage.CompressStyle.QUALITY;
        return imageContent;
    }

    /**
     * 图片高度不足宽度的4/5时，用白色背景补足高度
     */
    public static Bitmap bg2WhiteBitmap(Bitmap bitmap) {

        // For example, a 500×300 image needs a height of 500 × 4 / 5 = 400, so it is drawn at the
        // top of a white 500×400 bitmap; a 500×450 image is returned unchanged.
        int height = bitmap.getHeight();
        float needHeight = bitmap.getWidth() * 4 / 5f;
        if (height < needHeight) {
            Bitmap whiteBitmap = Bitmap.createBitmap(bitmap.getWidth(), (int) needHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(whiteBitmap);
            canvas.drawColor(Color.WHITE);
            //第一个参数，即要往上画的Bitmap
            //第二个是需要往canvas上画的Bitmap的左边坐标
            //第三个是需要往canvas上画的Bitmap的顶边坐标
            canvas.drawBitmap(bitmap, 0f, 0f, null);
            return whiteBitmap;
        }

        return bitmap;
    }

    /**
     * Turns a platform into the code sent as shareType to sendShareAction, reusing the
     * content-type constants: WEIXIN_CIRCLE 1, QZONE 2, SINA 3, QQ 4 and WEIXIN 5, while any other
     * platform, such as SMS, also gets 1.
     */
    public static int getShareType(SHARE_MEDIA share_media) {
        int shareType;
        switch (share_media) {

            case WEIXIN_CIRCLE:
                shareType = SHARE_TYPE_APP;
                break;
            case QZONE:
                shareType = SHARE_TYPE_CONTENT;
                break;
            case SINA:
                shareType = SHARE_TYPE_SHEECH;
                break;
            case QQ:
                shareType = SHARE_TYPE_RECORD_RELEASE;
                break;
            case WEIXIN:
                shareType = SHARE_TYPE_RECORD_RELEASE_ORDER;
                break;
            default:
                shareType = SHARE_TYPE_APP;
        }
        return shareType;
    }


    public static boolean isHttp(String logo) {
        return !TextUtils.isEmpty(logo) && (logo.startsWith("http://") || logo.startsWith("https://"));
    }

    /**
     * 分享统计
     *
     * @param actionType 分享内容类型
     * @param shareType  分享平台类型
     */
    public static void sendShareAction(final int actionType, final int shareType) {
        sendShareAction(actionType, shareType, null);
    }

    /**
     * 分享统计，带数据
     *
     * @param actionType 分享内容类型
     * @param shareType  分享平台类型
     * @param objects    参数
     */
    public static void sendShareAction(final int actionType, final int shareType, Object[] objects) {
        // Only content types 3, 4 and 6 do anything here; every other type is ignored.
        if (actionType == SHARE_TYPE_SHEECH) {
            addBookShare(shareType, objects);
        } else if (actionType == SHARE_TYPE_RECORD_RELEASE) {
            sendRecordRelease(shareType, objects);
        } else if (actionType == SHARE_TYPE_PROGRAM_TEST) {
            EventBus.getDefault().post(new ShareCallback(1));
        }
    }

    /**
     * The array length selects the request: one element (an Integer) calls setRecordPublish and
     * stores num + 1 as the record count, and two elements add the second as a string for
     * setRecordPublishByClass. Null, empty or longer arrays send nothing.
     */
    private static void sendRecordRelease(int shareType, Object[] objects) {
        if (objects == null || objects.length == 0) {
            return;
        }
        if (objects.length == 1) {
            RetrofitMethods.getInstance().setRecordPublish(new SimpleSubscriber<JsonElement>() {
                @Override
                public void onNext(JsonElement jsonObject) {
                    // Expects the response to be a JSON object with an integer num, which goes out
                    // in RecordCallback with the first element.
                    int num = jsonObject.getAsJsonObject().get("num").getAsInt();
                    EventBus.getDefault().post(new RecordCallback(1, (int) objects[0], num));
                    PBookRecord.getInstance().setPBookRecordCount(num + 1);
                }
            }, (Integer) objects[0]);
        } else if (objects.length == 2) {
            RetrofitMethods.getInstance().setRecordPublishByClass(new SimpleSubscriber<JsonElement>() {
                @Override
                public void onNext(JsonElement jsonObject) {
                    int num = jsonObject.getAsJsonObject().get("num").getAsInt();
                    EventBus.getDefault().post(new RecordCallback(1, (int) objects[0], num));
                }
            }, (Integer) objects[0], String.valueOf(objects[1]));
        }

    }

    /**
     * The first element must be an int and is saved locally before the request; with no data, 0 is
     * used. The server response is ignored.
     */
    private static void addBookShare(int shareType, Object... objects) {
        int catId = 0;
        if (objects != null && objects.length > 0) {
            catId = (int) objects[0];
        }
        UserShareDbAdapter.getInstance().putCatId(catId);
        RetrofitMethods.getInstance().addBookShare(new SimpleSubscriber<Object>() {
            @Override
            public void onNext(Object jsonObject) {
            }
        }, catId, shareType);

    }

    /**
     * Wraps the caller's optional listener: before forwarding each callback it handles the dialog,
     * the statistics and the program-test events for its content type.
     */
    private static class ShareListener implements UMShareListener {

        private int shareType;
        private UMShareListener shareListener;
        /**
         * Stays null when there is no current activity or it is finishing, so every use checks for
         * null first.
         */
        private MyProgressDialog myProgressDialog;
        private Object[] objects;

        /**
         * This constructor leaves the wrapped listener, dialog and data null, so callbacks only
         * log and send statistics.
         */
        ShareListener(int shareType) {
            this.shareType = shareType;
        }

        ShareListener(UMShareListener shareListener, int shareType, Object... objects) {
            this.shareListener = shareListener;
            this.shareType = shareType;
            this.objects = objects;
            Activity activity = AppManager.getAppManager().currentActivity();
            if (activity != null && !activity.isFinishing()) {
                myProgressDialog = new MyProgressDialog(activity);
                myProgressDialog.setTitle("分享中");
                myProgressDialog.setCancelable(false);

            }
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Only the two record-release types show the blocking dialog, and it is dismissed by
            // onResult, onError or onCancel.
            if ((SHARE_TYPE_RECORD_RELEASE == shareType || SHARE_TYPE_RECORD_RELEASE_ORDER == shareType)
                    && myProgressDialog != null) {
                myProgressDialog.show();
            }
            if (shareListener != null) {
                shareListener.onStart(share_media);
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // This local platform code hides the field; the field still holds the content type,
            // and both go to sendShareAction.
            int shareType = ShareManager.getShareType(share_media);
            LogUtil.e("分享成功");
            sendShareAction(this.shareType, shareType, objects);
            dismissDialog();
            if (shareListener != null) {
                shareListener.onResult(share_media);
            }
        }

        private void dismissDialog() {
            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtil.e("分享失败");
            dismissDialog();
            // Program-test shares post ShareCallback 1 on success (through sendShareAction), 2 on
            // error and 0 on cancel.
            if (shareType == SHARE_TYPE_PROGRAM_TEST) {
                EventBus.getDefault().post(new ShareCallback(2));
            }

            if (shareListener != null) {
                shareListener.onError(share_media, throwable);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtil.e("分享取消");
            dismissDialog();
            // A cancel of a picture-book share is reported too, with the content type passed in
            // place of the platform code.
            if (this.shareType == SHARE_TYPE_SHEECH) {
                sendShareAction(this.shareType, this.shareType, objects);
            }
            if (shareType == SHARE_TYPE_PROGRAM_TEST) {
                EventBus.getDefault().post(new ShareCallback(0));
            }
            if (shareListener != null) {
                shareListener.onCancel(share_media);
            }
        }
    }
}
