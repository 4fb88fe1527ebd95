/*
 * Runs a series of interactive question dialogs for one video and holds the settings they share. A
 * caller sets the list with setQuestions. Each showNext call then takes the question at the
 * cursor, picks a dialog class from its type, shows it and advances the cursor. Each dialog is
 * given this manager, so the title, coins, voice entity, audio type, is_num, activity and dismiss
 * listener stored here reach all of them.
 */
package com.evbedor.baby.ui.boutique.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.ui.boutique.entity.InteractiveQuestionsEntity;
import com.evbedor.baby.ui.reward.entity.VoiceUrlsEntity;

import java.util.List;

/**
 * 视频互动、闯关游戏弹窗管理
 **/
public class VideoInteractiveDialogManager {
    /**
     * Passed on only to the drag game and car game dialogs; the other dialog types get no title.
     */
    private final String videoTitle;
    /**
     * Protected, so the dialogs in this package can read these values through the manager they are
     * given.
     */
    protected int coins;
    protected VoiceUrlsEntity voices;
    protected int audioType;
    protected int is_num;
    protected Activity activity;
    protected OnDialogDismissListener onDialogDismissListener;

    protected static final String ANIM_GOOD_EN = "lottie/animate_good.zip";
    protected static final String ANIM_GOOD_CN = "lottie/animate_nobad.zip";

    /**
     * Static, so it is chosen only once, when the class first loads, from the login state at that
     * moment; logging in or out later does not change which asset these point to.
     */
    protected static String ANIM_EXCELLENT_EN = BaseApplication.getInstance().isLogin() ? "lottie/animate_excellent.zip" : "lottie/animate_excellent_no_coins.zip";
    protected static String ANIM_EXCELLENT_CN = BaseApplication.getInstance().isLogin() ? "lottie/animate_bang.zip" : "lottie/animate_bang_no_coins.zip";

    /**
     * Must be set through setQuestions before showNext is called, because showNext reads its size
     * without a null check.
     */
    private List<InteractiveQuestionsEntity.ListBean> questions = null;
    /**
     * Index of the next question to show; setQuestions does not reset it, so a new list continues
     * from the old position.
     */
    private int cursorPosition = 0;


    public interface OnDialogDismissListener {
        void onDialogDismiss(int score, int coins);
    }

    public void setOnDialogDismissListener(OnDialogDismissListener onDialogDismissListener) {
        this.onDialogDismissListener = onDialogDismissListener;
    }

    public VideoInteractiveDialogManager(Activity context, String title, int coins, VoiceUrlsEntity voiceUrlsEntity, int audioType, int is_num) {
        videoTitle = title;
        this.coins = coins;
        this.voices = voiceUrlsEntity;
        this.audioType = audioType;
        this.is_num = is_num;
        this.activity = context;
    }

    public void setQuestions(List<InteractiveQuestionsEntity.ListBean> questions) {
        this.questions = questions;
    }


    /**
     * 沉浸式系统栏：隐藏状态栏和导航栏（Dialog 需要在 window 上或 decorView 上调用）
     */
    public void applyFullscreenSystemBars(Dialog dialog) {
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window == null) return;
        View decor = window.getDecorView();
        // With the swipe behaviour set, a swipe shows the status and navigation bars only briefly,
        // and they hide again afterwards.
        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(window, decor);
        if (controller != null) {
            controller.setSystemBarsBehavior(
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            controller.hide(WindowInsetsCompat.Type.systemBars());
        }
        // 兼容旧机型
        decor.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        // Asks the decor view to dispatch insets again, so its layouts pick up the new bar state.
        ViewCompat.requestApplyInsets(decor);
    }

    public void showNext() {
        if (cursorPosition < questions.size()) {
            InteractiveQuestionsEntity.ListBean question = questions.get(cursorPosition);
            // A type with no case here, such as 6, shows nothing, but the cursor below still moves
            // past it.
            switch (question.type) {
                case 1: //选择句子
                case 2: //听看图片
                case 3: //圈点正确音节或字母
                case 4: //四连图片
                case 5: //六连图片
                    new VideoInteractiveDialog(this, question).show();
                    break;
                case 9: //4边框填句子
                case 10: //6边框填句子
                case 12://听动画选句子
                    new VideoInteractiveNoTitleDialog(this, question).show();
                    break;
                case 11://拖拽图片游戏
                    new VideoDragGameDialog(this, videoTitle, question).show();
                    break;
                case 13://智能汽车-选择句子游戏
                    new VideoCarGameDialog(this, videoTitle, question).show();
                    break;
                case 14://看拼读句子游戏
                    new WordSpellEvalDialog(this, question).show();
                    break;
                case 15://智能汽车-跑表游戏
                    // Uses the same dialog class as type 13; the extra true argument alone selects
                    // the stopwatch game.
                    new VideoCarGameDialog(this, videoTitle, question, true).show();
                    break;
            }
            // Example: with three questions, the first three calls show indexes 0, 1 and 2 and
            // leave the cursor at 3, after which showNext does nothing.
            cursorPosition++;
        }
    }
}
