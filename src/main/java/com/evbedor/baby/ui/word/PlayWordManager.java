/*
 * Plays word pronunciations, keeping a local MP3 cache per word. A word maps to a fixed cache
 * file: a first-letter folder plus MD5Utils.encoder of the lowercased word, under one folder for
 * play_type 2 and another for every other type. If that file exists it is played; otherwise the
 * remote URL, when given, is played and a download to the cache path starts, so later plays of the
 * word are local. Remote URLs come from a server-configured format string filled with the word and
 * play_type.
 */
package com.evbedor.baby.ui.word;

import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.constant.ServerConfig;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.utils.MD5Utils;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.download.DownloadService;
import com.evbedor.media.LocalPlayer;
import com.evbedor.media.LocalPlayerBinding;

import java.io.File;
import java.util.Locale;

public class PlayWordManager {

    private static final String YOUDAO_VOICE = "http://dict.youdao.com/dictvoice?audio=%s&le=auto";//有道发音接口

    private static final String WORD_PLAY_NORMAL = RetrofitMethods.URL + "/keke/mobile/wordmp3.php?params=%s&terminal=3&version=1.0";
    private static final String WORD_PLAY_DEVELOP = RetrofitMethods.URL + "/exploitation/mobile/wordmp3.php?params=%s&terminal=3&version=1.0";
    public static final String AD_CONTENT_KEYWORDS_PLAY = WORD_PLAY_NORMAL;

    /**
     * Read once when the class loads; later changes to the server config are not picked up here.
     */
    private static String configWordUrl = ServerConfig.getInstance().getConfigWordUrl();

    /**
     * Returns null unless external storage is mounted, though the folder itself lives under the
     * app's internal files directory; creates it on first use.
     */
    public static String getMp3Path() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            String bsPath = BaseApplication.getInstance().getFilesDir() + "/.keke";
            File fileLocal = new File(bsPath + "/mp3_word");
            if (!fileLocal.exists()) {
                fileLocal.mkdirs();
            }
            return fileLocal.getAbsolutePath();
        }
        return null;
    }

    /**
     * Same rules as getMp3Path, for the play_type 2 cache folder.
     */
    public static String getMp3UsPath() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            String bsPath = BaseApplication.getInstance().getFilesDir() + "/.keke";
            File fileLocal = new File(bsPath + "/mp3_us_word");
            if (!fileLocal.exists()) {
                fileLocal.mkdirs();
            }
            return fileLocal.getAbsolutePath();
        }
        return null;
    }

    /**
     * Does nothing when word and word_mp3 are both empty; with only word empty, plays word_mp3
     * directly and skips the cache. Any exception is printed and swallowed.
     */
    public static void play(String word, String word_mp3, int play_type, int mode) {
        try {
            if (!TextUtils.isEmpty(word) || !TextUtils.isEmpty(word_mp3)) {
                LocalPlayerBinding musicPlayer = BaseApplication.getInstance().player;
                if (TextUtils.isEmpty(word)) {
                    musicPlayer.playByUriIndie(word_mp3, mode);
                    return;
                }
                if (play_type == 2) {
                    // Example: word Apple gives <mp3_us_word folder>/a/<MD5Utils.encoder of
                    // apple>.mp3, the same path getFileName returns.
                    String s = getMp3UsPath() + "/" + word.toLowerCase().charAt(0) + "/" + MD5Utils.encoder(word.toLowerCase()) + ".mp3";
                    File file1 = new File(s);
                    if (file1.exists()) {
                        musicPlayer.playByUriIndie(s, mode);
                    } else if (!TextUtils.isEmpty(word_mp3)) {
                        musicPlayer.playByUriIndie(word_mp3, mode);
                        // Playback streams the remote file while the download fills the cache for
                        // next time.
                        downloadWordPlayFile(s, word_mp3);
                    }
                } else {
                    String s = getMp3Path() + "/" + word.toLowerCase().charAt(0) + "/" + MD5Utils.encoder(word.toLowerCase()) + ".mp3";
                    File file = new File(s);
                    if (file.exists()) {
                        musicPlayer.playByUriIndie(s, mode);
                    } else if (!TextUtils.isEmpty(word_mp3)) {
                        musicPlayer.playByUriIndie(word_mp3, mode);
                        downloadWordPlayFile(s, word_mp3);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as the LocalPlayerBinding overloads, but plays through the given LocalPlayer as a
     * Uri and takes no mode.
     */
    public static void play(LocalPlayer mLocalPlayerBinding, String word, int play_type) {
        if (TextUtils.isEmpty(word))
            return;
        String musicUrl = getWordPlayUrl(word, play_type);
        play(mLocalPlayerBinding, word, musicUrl, play_type);
    }

    public static void play(LocalPlayer mLocalPlayerBinding, String word, String word_mp3, int play_type) {
        try {
            if (TextUtils.isEmpty(word) && TextUtils.isEmpty(word_mp3)) {
                return;
            }
            if (TextUtils.isEmpty(word)) {
                mLocalPlayerBinding.play(Uri.parse(word_mp3));
                return;
            }
            if (play_type == 2) {
                String s = getMp3UsPath() + "/" + word.toLowerCase().charAt(0) + "/" + MD5Utils.encoder(word.toLowerCase()) + ".mp3";
                File file1 = new File(s);
                if (file1.exists()) {
                    mLocalPlayerBinding.play(Uri.parse(s));
                } else if (!TextUtils.isEmpty(word_mp3)) {
                    mLocalPlayerBinding.play(Uri.parse(word_mp3));
                    downloadWordPlayFile(s, word_mp3);
                }
            } else {
                String s = getMp3Path() + "/" + word.toLowerCase().charAt(0) + "/" + MD5Utils.encoder(word.toLowerCase()) + ".mp3";
                File file = new File(s);
                if (file.exists()) {
                    mLocalPlayerBinding.play(Uri.parse(s));
                } else if (!TextUtils.isEmpty(word_mp3)) {
                    mLocalPlayerBinding.play(Uri.parse(word_mp3));
                    downloadWordPlayFile(s, word_mp3);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays only from the cache and never from the network; true only when the cached file
     * existed. word must be non-empty: charAt(0) on an empty string throws, and nothing here
     * catches it.
     */
    public static boolean playLocalRet(String word, int play_type, int mode) {
        LocalPlayerBinding musicPlayer = BaseApplication.getInstance().player;
        if (play_type == 2) {
            String s = getMp3UsPath() + "/" + word.toLowerCase().charAt(0) + "/" + MD5Utils.encoder(word.toLowerCase()) + ".mp3";
            File file1 = new File(s);
            if (file1.exists()) {
                musicPlayer.playByUriIndie(s, mode);
                return true;
            }
        } else {
            String s = getMp3Path() + "/" + word.toLowerCase().charAt(0) + "/" + MD5Utils.encoder(word.toLowerCase()) + ".mp3";
            File file = new File(s);
            if (file.exists()) {
                musicPlayer.playByUriIndie(s, mode);
                return true;
            }
        }
        return false;
    }

    /**
     * Gives the cache path play would use for this word and type.
     */
    public static String getFileName(String word, int play_type) {
        if (play_type == 2) {
            return getMp3UsPath() + "/" + word.toLowerCase().charAt(0) + "/" + MD5Utils.encoder(word.toLowerCase()) + ".mp3";
        } else {
            return getMp3Path() + "/" + word.toLowerCase().charAt(0) + "/" + MD5Utils.encoder(word.toLowerCase()) + ".mp3";
        }
    }

    public static void play(String word) {
        play(word, 1);
    }

    /**
     * Uses the play type saved under WORD_STUDY_play_type, defaulting to 1.
     */
    public static void playByReciteWord(String word) {
        play(word, SPUtil.get("WORD_STUDY_play_type", Integer.valueOf(1)).intValue());
    }

    public static void play(String word, int play_type) {
        if (TextUtils.isEmpty(word))
            return;
        String musicUrl = getWordPlayUrl(word, play_type);
        // Passes mode 10 when the caller gives none.
        play(word, musicUrl, play_type, 10);
    }

    public static void play(String word, int play_type, int mode) {
        if (TextUtils.isEmpty(word))
            return;
        String musicUrl = getWordPlayUrl(word, play_type);
        play(word, musicUrl, play_type, mode);
    }

    //播放类型：2为美音
    public static String getWordPlayUrl(String word, int play_type) {
        // configWordUrl must take the word first and play_type second; the word is put in as is,
        // without URL encoding.
        return String.format(Locale.getDefault(), configWordUrl, word, play_type);
    }

    private static void downloadWordPlayFile(String wordSavePath, String word_mp3) {
        // Each whitespace character becomes %20 so the download URL stays valid, e.g. ice cream
        // becomes ice%20cream.
        String replaceAll = word_mp3.replaceAll("\\s", "%20");
        DownloadService.getDownloadService().executeAdvanceDownloadTask(replaceAll, wordSavePath, null, null, "application/octet-stream", true, 3);
    }

    /**
     * Fills the audio parameter with eng as is, without URL encoding.
     */
    public static String getYouDaoVoiceUrl(String eng) {
        return String.format(YOUDAO_VOICE, eng);
    }
}
