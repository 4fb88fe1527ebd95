/*
 * Plays pronunciation of words and sentences through PlayWordManager. It first asks for a local
 * copy and only calls the general play method when that reports failure. Words pass 10 as the
 * third argument and sentences pass 30. The singleton itself holds no state.
 */
package com.evbedor.baby.ui.book.play;

import com.evbedor.baby.ui.word.PlayWordManager;

public class DbWordPlay {
    private static DbWordPlay dbWordPlay;

    private DbWordPlay() {}

    private DbWordPlay(String sound_path) {
        init(this, sound_path);
    }

    public static DbWordPlay getInstance() {
        if (dbWordPlay == null) {
            synchronized (DbWordPlay.class) {
                if (dbWordPlay == null) {
                    dbWordPlay = new DbWordPlay();
                }
            }
        }
        return dbWordPlay;
    }

    /**
     * The path is only passed on when this call creates the instance. Once any getInstance has
     * run, the argument is ignored.
     */
    public static DbWordPlay getInstance(String sound_path) {
        if (dbWordPlay == null) {
            synchronized (DbWordPlay.class) {
                if (dbWordPlay == null) {
                    dbWordPlay = new DbWordPlay(sound_path);
                }
            }
        }
        return dbWordPlay;
    }

    private static void init(DbWordPlay dbWordPlay, String sound_path) {
    }


    /**
     * 播放单词发音
     *
     * @param word 单词
     */
    public void playWord(String word) {
        // Defaults the second argument to 1.
        playWord(word, 1);
    }

    /**
     * 播放句子发音
     *
     * @param sid      句子id
     * @param sentence 句子内容
     */
    public void playSentence(int sid, String sentence) {
        // 先尝试播放本地
        if (PlayWordManager.playLocalRet(sentence, 1, 30)) {
            // Local playback succeeded, so the general play call is skipped.
            return;
        }
        PlayWordManager.play(sentence, 1, 30);
    }

    /**
     * 播放单词发音
     *
     * @param word 单词
     * @param uk   类型
     */
    public void playWord(String word, int uk) {
        // 先尝试播放本地
        if (PlayWordManager.playLocalRet(word, uk, 10)) {
            // Local playback succeeded, so the general play call is skipped.
            return;
        }
        PlayWordManager.play(word, uk, 10);
    }

}
