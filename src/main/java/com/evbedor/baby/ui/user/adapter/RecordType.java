/*
 * Lists the kinds of practice record, each pairing a display title with a request method string.
 * Both fields are public and not final, and ReciteWord and NewReciteWord share the same title.
 */
package com.evbedor.baby.ui.user.adapter;

public enum RecordType {
    BookSpell("点读课本跟读记录", "text_read_gettxtbookreadlog"),
    ReciteWord("单词背诵记录", "text_read_getlistenexamlog"),
    ListenerWord("单词听写记录", "text_read_getlistenwritelog"),
    PBookSpell("绘本跟读记录", "text_read_gethuibenreadlog"),
    PBookRecord("绘本录音记录", "picture_book_getmemberrecords"),
    ReciteSentence("背诵句子记录", "text_read_getsentencelog"),
    BookOral("口语闯关记录", "text_read_getunitrepeatlog"),
    BookTing("听力训练记录", "text_read_getlistentrainlog"),
    SyncTest("同步测试记录", "text_read_getsynexamlog"),
    NewReciteWord("单词背诵记录", "text_read_getwordsexamlog");

    public String title;
    public String requestMethod;

    RecordType(String title, String method) {
        this.title = title;
        this.requestMethod = method;
    }
}
