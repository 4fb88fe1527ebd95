/*
 * Base screen for articles that holds the reading and playback settings (text size id, subtitle
 * type, playback speed, timer minutes) and turns menu choices into actions. onCreate loads these
 * settings through initADConfig. showDetailMenu sets the popup's radio groups from them before the
 * listeners are attached. Later selections reach onCheckedChanged, which updates a field and then
 * calls a subclass hook, the shared player or the sleep timer. A separate list dialog also offers
 * text sizes and hands the choice to the two-argument updateTextSize. The sleep timer is an
 * AlarmManager broadcast to CloseReceiver, and one wake-lock helper is kept on the application
 * object.
 */
package com.evbedor.baby.ui.resources;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jcodeing.kmedia.assist.PowerMgrHelper;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.MyBaseAdapter;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.dialog.SkinDialogManager;
import com.evbedor.baby.entity.AbsChannel;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.manager.DialogManager;
import com.evbedor.baby.receiver.CloseReceiver;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.media.LocalPlayerBinding;

import java.util.ArrayList;

public abstract class ArticleBaseActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    public static final int UPDATE_LRC = 0x840;//歌词更新
    public static final int REFRESH_SEEK_PROGRESS = 181916;//刷新播放进度

    protected final static String SP_HEADSET_GUIDE = "headset_guide";

    /**
     * Taken from the application when the activity is created, so every article screen drives the
     * same player instance.
     */
    public LocalPlayerBinding msm = BaseApplication.getInstance().player;

    private AlertDialog alertDialog;//选择字体大小的dialog
    private ArticleDetailsMenu articleDetailsMenu;

    /**
     * Filled lazily on the first text-size dialog; an empty list is the sign that neither the list
     * nor sizeAdapter exists yet.
     */
    ArrayList<TextSizeEntity> list = new ArrayList<>();//大小字体大小的集合
    /**
     * Holds a dimension resource id, not a size in pixels; showDetailMenu matches it against four
     * ids to pick a button.
     */
    protected int currentTextSizeId = R.dimen.article_sp18;//目前使用的字体大小的id
    protected int currentBackgroundId = R.color.article_background_color_white;//目前使用的背景颜色的id
    protected String currentTextSizeDesc = "字体18号";//目前使用的字体大小的描述

    /**
     * Always holds one of four string resources and is compared by equals, so it must come from
     * getString and not a literal.
     */
    public String currentSubtitleType;//字幕显示类型 中 ，中英 和 英

    /**
     * Compared with exact float literals in showDetailMenu, so only 0.6, 0.8, 1.0 and 1.4 select
     * their own buttons.
     */
    float currentPlaybackSpeed;
    /**
     * Minutes until the timed close; 0 means no timer, and it starts at 0 on every create.
     */
    int currentTimingCloseTime;

    boolean isHoldLight;
    boolean isCollect;

    private boolean isAutoDown;
    private boolean isAutoPlay;//自动播放列表中下一条

    private SizeAdapter sizeAdapter;//选择字体大小的dialog的适配器


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so code in the base onCreate still sees the field defaults,
        // not the stored values.
        initADConfig();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void initADConfig() {
        // The stored value is a resource id, and the default also fixes the type SPUtil returns.
        currentTextSizeId = SPUtil.get("article_text_size", R.dimen.article_sp18);
        currentSubtitleType = getString(R.string.article_subtitle_cn_en);
        // The speed is only read into the field here; the player receives a speed when a speed
        // button is checked.
        currentPlaybackSpeed = SPUtil.get("PlaybackSpeed", 1.0f);
        currentTimingCloseTime = 0;
    }

    //菜单切换和转化
    protected void showDetailMenu(int popupWidthPx, View showLocationView) {
        // The menu is built once, so the width passed on the first call stays for all later shows.
        if (this.articleDetailsMenu == null) {
            this.articleDetailsMenu = new ArticleDetailsMenu(this).builder(popupWidthPx);
        }
        ArticleDetailsMenu.ViewHolder articleDetailsMenuVH = this.articleDetailsMenu.getViewHolder();
        articleDetailsMenuVH.mTextSize.setOnCheckedChangeListener(null);
        // Any id other than the four listed, including the sp27 size from the list dialog, shows
        // the middle button.
        switch (currentTextSizeId) {
            case R.dimen.article_sp15:
                // The listener is detached above and set again below, so a check() here does
                // not run onCheckedChanged.
                articleDetailsMenuVH.mTextSize.check(R.id.rb_text_small);
                break;
            case R.dimen.article_sp18:
                articleDetailsMenuVH.mTextSize.check(R.id.rb_text_middle);
                break;
            case R.dimen.article_sp21:
                articleDetailsMenuVH.mTextSize.check(R.id.rb_text_big);
                break;
            case R.dimen.article_sp24:
                articleDetailsMenuVH.mTextSize.check(R.id.rb_text_especially_big);
                break;
            default:
                articleDetailsMenuVH.mTextSize.check(R.id.rb_text_middle);
                break;
        }

        // Any text that matches none of the cn, en or no strings, including the cn_en default,
        // selects the cn_en button.
        if (currentSubtitleType.equals(getString(R.string.article_subtitle_cn))) {
            articleDetailsMenuVH.mSubtitleType.check(R.id.rb_subtitle_cn);
        } else if (currentSubtitleType.equals(getString(R.string.article_subtitle_en))) {
            articleDetailsMenuVH.mSubtitleType.check(R.id.rb_subtitle_en);
        } else if (currentSubtitleType.equals(getString(R.string.article_subtitle_no))) {
            articleDetailsMenuVH.mSubtitleType.check(R.id.rb_subtitle_no);
        } else {
            articleDetailsMenuVH.mSubtitleType.check(R.id.rb_subtitle_cn_en);
        }

        // Speeds other than 0.6, 0.8 and 1.4, such as 1.0 or a stored 1.2, fall through to the
        // normal-speed button.
        if (currentPlaybackSpeed == 0.6f) {
            articleDetailsMenuVH.mPlaybackSpeed.check(R.id.rb_s_0_6);
        } else if (currentPlaybackSpeed == 0.8f) {
            articleDetailsMenuVH.mPlaybackSpeed.check(R.id.rb_s_0_8);
        } else if (currentPlaybackSpeed == 1.4f) {
            articleDetailsMenuVH.mPlaybackSpeed.check(R.id.rb_s_1_4);
        } else {
            articleDetailsMenuVH.mPlaybackSpeed.check(R.id.rb_s_1);
        }

        // Minutes of 0 or any value other than 10, 20 or 30 show the no-timer button.
        switch (currentTimingCloseTime) {
            case 10:
                articleDetailsMenuVH.mTimingClose.check(R.id.rb_t10);
                break;
            case 20:
                articleDetailsMenuVH.mTimingClose.check(R.id.rb_t20);
                break;
            case 30:
                articleDetailsMenuVH.mTimingClose.check(R.id.rb_t30);
                break;
            default:
                articleDetailsMenuVH.mTimingClose.check(R.id.rb_t_no);
                break;
        }

        // Attached only after every group holds its state, so from here on only user taps reach
        // onCheckedChanged and onClick.
        articleDetailsMenuVH.mTextSize.setOnCheckedChangeListener(this);
        articleDetailsMenuVH.mSubtitleType.setOnCheckedChangeListener(this);
        articleDetailsMenuVH.mPlaybackSpeed.setOnCheckedChangeListener(this);
        articleDetailsMenuVH.mTimingClose.setOnCheckedChangeListener(this);
        articleDetailsMenuVH.mArticleLoop.setOnClickListener(this);
        articleDetailsMenuVH.mSentenceLoop.setOnClickListener(this);
        articleDetailsMenuVH.mShare.setOnClickListener(this);

        this.articleDetailsMenu.show(showLocationView);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Dispatches first on the group and then on the button. An unknown button id leaves the
        // field as it was, but the follow-up call still runs with that earlier value.
        switch (group.getId()) {
            case R.id.rg_text_size://文字大小切换
                switch (checkedId) {
                    case R.id.rb_text_small:
                        updateTextSize(R.dimen.article_sp15);
                        break;
                    case R.id.rb_text_middle:
                        updateTextSize(R.dimen.article_sp18);
                        break;
                    case R.id.rb_text_big:
                        updateTextSize(R.dimen.article_sp21);
                        break;
                    case R.id.rb_text_especially_big:
                        updateTextSize(R.dimen.article_sp24);
                        break;
                }
                break;
            case R.id.rg_subtitle_type://字幕切换
                switch (checkedId) {
                    case R.id.rb_subtitle_cn:
                        currentSubtitleType = getString(R.string.article_subtitle_cn);
                        break;
                    case R.id.rb_subtitle_cn_en:
                        currentSubtitleType = getString(R.string.article_subtitle_cn_en);
                        break;
                    case R.id.rb_subtitle_en:
                        currentSubtitleType = getString(R.string.article_subtitle_en);
                        break;
                    case R.id.rb_subtitle_no:
                        currentSubtitleType = getString(R.string.article_subtitle_no);
                        break;
                }
                // The subclass redraws subtitles for the chosen type.
                cutSubtitleType(currentSubtitleType);
                break;
            case R.id.rg_playback_speed://播放速度切换
                switch (checkedId) {
                    case R.id.rb_s_0_6:
                        currentPlaybackSpeed = 0.6f;
                        break;
                    case R.id.rb_s_0_8:
                        currentPlaybackSpeed = 0.8f;
                        break;
                    case R.id.rb_s_1:
                        currentPlaybackSpeed = 1.0f;
                        break;
                    case R.id.rb_s_1_4:
                        currentPlaybackSpeed = 1.4f;
                        break;
                }
                // Applied to the shared player at once, so the new speed also holds for other
                // screens using it.
                msm.setPlaybackSpeed(currentPlaybackSpeed);
                break;
            case R.id.rg_timing_close://定时关闭切换
                switch (checkedId) {
                    case R.id.rb_t10:
                        currentTimingCloseTime = 10;
                        break;
                    case R.id.rb_t20:
                        currentTimingCloseTime = 20;
                        break;
                    case R.id.rb_t30:
                        currentTimingCloseTime = 30;
                        break;
                    case R.id.rb_t_no:
                        currentTimingCloseTime = 0;
                        break;
                }
                // A choice of 0 minutes cancels any pending timer inside timingClose.
                timingClose(currentTimingCloseTime);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_article_loop:
                // The play-mode dialog opens with the player's current mode preselected.
                DialogManager.articlePlayMode_New(this, null, msm.getPlayMode());
                break;
            case R.id.ll_sentence_loop:
                sentenceLoop();
                break;
            case R.id.ll_share:
                // When loginIfNeed returns true, sharing is skipped for this tap.
                if (BaseApplication.getInstance().loginIfNeed()) {
                    return;
                }
                share();
                break;
        }
    }

    /**
     * Receives one of the four subtitle string resources chosen in onCheckedChanged.
     */
    protected abstract void cutSubtitleType(String subtitleType);

    /**
     * Default for articles without sentence loop; subclasses that support it override this.
     */
    protected void sentenceLoop() {
        showToast("该篇文章不支持单句循环");
    }

    /**
     * Cached on the application, so the first caller creates the helper and every later activity
     * reuses that same instance. This method does not acquire the wake lock.
     */
    public PowerMgrHelper powerManagerHelper() {
        PowerMgrHelper powerMgrHelper = BaseApplication.getInstance().powerMgrHelper;
        if (powerMgrHelper == null) {
            powerMgrHelper = new PowerMgrHelper((PowerManager) getSystemService(Context.POWER_SERVICE));
            powerMgrHelper.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "KKBaseActivity");
            BaseApplication.getInstance().powerMgrHelper = powerMgrHelper;
        }
        return powerMgrHelper;
    }

    //定时关闭
    public void timingClose(int minutes) {
        Intent closeIntent = new Intent(this, CloseReceiver.class);
        closeIntent.putExtra("music", true);
        // The same target class and request code 10 give a matching PendingIntent on every call,
        // so cancel and setExact act on the one earlier alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 10, closeIntent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Zero or negative minutes cancel the alarm and clear the stored status and time.
        if (minutes <= 0) {
            alarmManager.cancel(pendingIntent);
            ToastUtils.showTips(R.drawable.player_timing, "定时关闭已取消");
            SPUtil.put("close_status", false);
            SPUtil.put("closeTime", 0L);
        } else {
            // Minutes to milliseconds; for example, 20 gives 1,200,000.
            int cnt = 1000 * 60 * minutes;
            // RTC_WAKEUP counts wall-clock time and wakes the device when the alarm fires.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + cnt, pendingIntent);
            ToastUtils.showTips(R.drawable.player_timing, minutes + "分钟后关闭");

            SPUtil.put("close_status", true);
            // Stores the absolute close time in milliseconds. It is read from the clock a second
            // time, so it can differ from the alarm time by a few milliseconds.
            SPUtil.put("closeTime", System.currentTimeMillis() + cnt);
        }
    }

    protected void share() {
        try {
            // With isXuesi a plain share dialog opens; otherwise it uses share type 2 with the
            // subclass's entity.
            if (BaseApplication.isXuesi) {
                new ShareDialog(this).show();
            } else {
                new ShareDialog(this).setShareType(2).setAppShareEntity(getAppShareEntity()).show();
            }
        } catch (Exception ex) {
            // A failure to build or show the dialog is only printed; the screen stays as it was.
            ex.printStackTrace();
        }
    }

    protected abstract AppShareEntity getAppShareEntity();

    //更新字体
    protected abstract void updateTextSize(int textSizeId);

    /**
     * Target of the list dialog; it does nothing unless a subclass overrides it.
     */
    protected void updateTextSize(String textSizeDesc, int textSizeId) {
    }

    protected abstract AbsChannel getChannel();

    //选择字体大小的界面
    public void showTextSizeSelectDialog() {
        // The list and adapter are built together once and reused by later dialogs.
        if (list.size() == 0) {
            initList();
            sizeAdapter = new SizeAdapter(this, list);
        }
        // A new dialog is built on each call, and alertDialog keeps the latest one for the click
        // listener to dismiss.
        alertDialog = SkinDialogManager.getAlertDialog(this).setAdapter(sizeAdapter, onClickListener).setTitle("请选择字体大小").show();
    }

    private DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            alertDialog.dismiss();
            // which is the row index in initList order, so index 2 is the sp18 entry.
            TextSizeEntity textSizeEntity = list.get(which);
            // Choosing the size already in use only closes the dialog.
            if (textSizeEntity.textSizeId == currentTextSizeId) {
                return;
            }
            updateTextSize(textSizeEntity.content, textSizeEntity.textSizeId);
        }
    };

    private void initList() {
        // The order sets the dialog rows from largest to smallest and must match the indexes used
        // by the click listener.
        list.add(new TextSizeEntity("特大", R.dimen.article_sp27));
        list.add(new TextSizeEntity("大", R.dimen.article_sp21));
        list.add(new TextSizeEntity("中", R.dimen.article_sp18));
        list.add(new TextSizeEntity("小", R.dimen.article_sp15));
    }

    /**
     * Each row shows its label in the very size it offers.
     */
    private class SizeAdapter extends MyBaseAdapter<TextSizeEntity> {
        private final Resources resources;

        public SizeAdapter(Context context, ArrayList<TextSizeEntity> mData) {
            super(context, mData);
            resources = ArticleBaseActivity.this.getResources();
        }

        @Override
        protected void bindView(View view, TextSizeEntity data, int pos) {
            TextView item_content = (TextView) MyBaseAdapter.ViewHolder.get(view, R.id.text_content);
            item_content.setText(data.content);
            // getDimensionPixelSize already converts to pixels, so the size is set in px to avoid
            // scaling it twice.
            item_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(data.textSizeId));
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_text_size_select;
        }
    }

    /**
     * Inner class, so each entry holds a reference to its activity.
     */
    public class TextSizeEntity {
        public TextSizeEntity(String content, int textSizeId) {
            this.content = content;
            this.textSizeId = textSizeId;
        }

        public String content;//字体大小的描述
        public int textSizeId;//字体大小的id
    }
}
