/*
 * Lazily created single instance of BookSentenceBase whose per-user database file name begins with
 * book_sentence_preview; creation is guarded by a lock on the class.
 */
package com.evbedor.baby.ui.book.entity;

public class BookSentenceManager extends BookSentenceBase{

    private static BookSentenceManager instance;

    private BookSentenceManager() {
        super();
    }

    @Override
    protected String getDbName() {
        return "book_sentence_preview";
    }

    public static BookSentenceManager getInstance(){
        if(instance == null){
            synchronized (BookSentenceManager.class){
                if(instance == null){
                    instance = new BookSentenceManager();
                }
            }
        }
        return instance;
    }


}
