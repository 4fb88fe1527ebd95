/*
 * Each ranking has a screen title and the method string sent with getOralSort. Intents and
 * arguments store constants by ordinal, so their order matters.
 */
package com.evbedor.baby.ui.rank;

public enum RankType {
    word("背单词排行榜", "text_read_recitationwordsort"),
    sentence("背句子排行榜", "text_read_recitationsentencesort"),
    oral("口语闯关排行榜", "text_read_getunitreapeatsort"),
    hear("听力闯关排行榜", "text_read_listentrainsort"),
    exam("同步测试排行榜", "text_read_synexamsort"),
    reciteWord("单词背诵排行榜", "text_read_wordspasspointsort");

    public String title;
    public String method;


    RankType(String title, String method) {
        this.title = title;
        this.method = method;
    }
}
