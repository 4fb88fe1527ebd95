/*
 * Holds the CREATE TABLE IF NOT EXISTS statements for the app's local SQLite tables, one string
 * per static method, none of them executed here. Because of IF NOT EXISTS, running a statement
 * against a database that already has the table leaves that table unchanged, so a column added
 * here does not appear in an existing table. Many tables pair a user id with another key in a
 * UNIQUE constraint to keep one row per user and item. The last two statements take their names
 * from the adapter constants, which keeps them in step with the adapters' queries.
 */
package com.evbedor.baby.db;

class CreateSQL {

    /**
     * UNIQUE(col_user_id, col_book_id) allows one row per user per book, so a second insert for
     * the same pair hits a conflict that the caller's insert mode must handle. LONG is not a
     * SQLite type name; by SQLite's affinity rules it gets NUMERIC affinity, which stores whole
     * numbers as integers.
     */
    static String getBookDownloadDb(){
        return "CREATE TABLE IF NOT EXISTS " + "table_download_book" + "(" +
                "col_user_id" + " TEXT ," +
                "col_book_id" + " INTEGER ," +
                "col_course_name" + " TEXT ," +
                "col_book_icon" + " TEXT ," +
                "savedFilePath" + " TEXT ," +
                "savedFileOutPath" + " TEXT ," +
                "totalBytes" + " LONG ," +
                "dictStatus" + " TEXT ," +
                "downloadProgress" + " INTEGER DEFAULT 0 ," +
                "col_book_sort_num" + " INTEGER DEFAULT 1 ," +
                "col_book_sync_status" + " INTEGER DEFAULT 0 ," +
                "col_book_version" + " INTEGER DEFAULT 1 ," +
                "col_book_sdk_type" + " INTEGER DEFAULT 0 ," +
                "col_book_price" + " INTEGER DEFAULT 0 ," +
                "col_book_is_dian_du" + " INTEGER DEFAULT 1 ," +
                "col_book_is_oral" + " INTEGER DEFAULT 0 ," +
                "col_book_is_peiyin" + " INTEGER DEFAULT 0 ," +
                "col_book_is_exam" + " INTEGER DEFAULT 0 ," +
                "col_book_is_bjz" + " INTEGER DEFAULT 0 ," +
                "col_book_is_bdc" + " INTEGER DEFAULT 0 ," +
                "col_book_TERM" + " INTEGER DEFAULT 0 ," +
                "col_book_is_new_ting" + " INTEGER DEFAULT 0 ," +
                "col_book_is_old_ting" + " INTEGER DEFAULT 0 ," +
                "col_sdk_status" + " INTEGER DEFAULT 0 ," +
                "col_book_class_id" + " INTEGER DEFAULT 0 ," +
                "col_book_level" + " INTEGER DEFAULT 0 ," +
                "col_book_sdk_id" + " TEXT ," +
                "col_book_sdk_new_id" + " TEXT ," +
                "downUrl" + " TEXT ," +
                "col_book_shortname" + " TEXT ," +
                "COL_BOOK_COURSE_SHORT_NAME" + " TEXT ," +
                String.format("CONSTRAINT NAME_USERID UNIQUE (%s,%s)", "col_user_id", "col_book_id") + ")";
    }

    /**
     * Uses the same user and book uniqueness as the book download table, but here downloadProgress
     * is declared LONG where that table uses INTEGER DEFAULT 0.
     */
    static String getPBookDownloadDb(){
        return "CREATE TABLE IF NOT EXISTS " + "table_download_p_book" + "(" +
                "col_user_id" + " TEXT ," +
                "col_book_id" + " INTEGER ," +
                "col_cat_id" + " TEXT ," +
                "col_course_name" + " TEXT ," +
                "col_course_name_en" + " TEXT ," +
                "col_book_icon" + " TEXT ," +
                "savedFilePath" + " TEXT ," +
                "savedFileOutPath" + " TEXT ," +
                "totalBytes" + " LONG ," +
                "dictStatus" + " TEXT ," +
                "col_version" + " INTEGER ," +
                "downloadProgress" + " LONG ," +
                "downUrl" + " TEXT ," +
                "col_hits" + " INTEGER ," +
                "col_length" + " INTEGER ," +
                "col_size" + " INTEGER ," +
                "col_grade_msg" + " TEXT ," +
                "col_timestamp" + " LONG ," +
                String.format("CONSTRAINT NAME_USERID UNIQUE (%s,%s)", "col_user_id", "col_book_id") + ")";
    }

    /**
     * col_cat_id is the primary key and there is no user column, so each category row is shared by
     * all users.
     */
    static String getPBookCatDb(){
        return "CREATE TABLE IF NOT EXISTS " + "table_download_p_cat" + "(" +
                "col_cat_id" + " TEXT PRIMARY KEY," +
                "col_cat_name" + " TEXT ," +
                "col_cat_icon" + " TEXT ," +
                "col_cat_grade" + " TEXT )";
    }


    /**
     * Uniqueness is on word text plus user, so the same word text is stored once per user whatever
     * its col_word_id. col_word_tag defaults to -1, and col_word_study_status defaults to 1.
     */
    static String getNewWordDbSql() {
        return "CREATE TABLE IF NOT EXISTS " + "T_NEW_WORD" + " (" +
                "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                "col_user_id" + " TEXT ," +
                "col_word_id" + " TEXT ," +
                "col_word_content" + " TEXT ," +
                "col_word_spell" + " TEXT ," +
                "col_word_spell_us" + " TEXT ," +
                "col_word_first" + " TEXT ," +
                "col_word_pronounciation" + " TEXT ," +
                "col_word_meaning" + " TEXT ," +
                "col_word_root" + " TEXT ," +
                "col_word_updatetime" + " TEXT ," +
                "col_word_cat_id" + " INTEGER DEFAULT 0 ," +
                "col_word_sync_status" + " INTEGER DEFAULT 0 ," +
                "col_word_study_status" + " INTEGER DEFAULT 1 ," +
                "col_word_change_time" + " LONG DEFAULT 0 ," +//最后修改时间
                "col_word_tag" + " INTEGER DEFAULT -1 ," +
                "col_word_time_millis" + " LONG DEFAULT 0 ," +
                String.format("CONSTRAINT word_user UNIQUE (%s,%s)", "col_word_content", "col_user_id") + ")";
    }

    /**
     * One row per category id per user.
     */
    static String getWordCategoryDb(){
        return "CREATE TABLE IF NOT EXISTS " + "TABLE_NEW_WORD_CATEGORY" + " (" +
                "col_word_category_id" + " INTEGER ," +
                "col_user_id" + " TEXT ," +
                "col_word_category_name" + " TEXT ," +
                "col_word_category_status" + " INTEGER ," +
                "col_word_category_num" + " INTEGER ," +
                "col_word_category_update_time" + " LONG ," +
                String.format("CONSTRAINT NAME_USERID UNIQUE (%s,%s)", "col_word_category_id", "col_user_id") + ")";
    }

    /**
     * Only the autoincrement _id is unique, so several rows may carry the same id or cid value.
     */
    public static String getProgramDownloadInfoSQL() {
        return "CREATE TABLE IF NOT EXISTS " + "table_download_program" + " (" +
                "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                "id" + " TEXT ," +
                "cid" + " TEXT ," +
                "description" + " TEXT ," +
                "icon" + " TEXT ," +
                "updateTime" + " TEXT ," +
                "totalBytes" + " LONG ," +
                "downloadTime" + " LONG ," +
                "appStatus" + " INTEGER DEFAULT 0 ," +
                "appFlag" + " INTEGER DEFAULT 0 ," +
                "savedFilepath" + " TEXT ," +
                "mp3hits" + " TEXT ," +
                "mp3len" + " TEXT ," +
                "downUrl" + " TEXT ," +
                "downloadProgress" + " LONG )";
    }

    /**
     * As with the program table, rows are distinguished only by _id, and the numeric flags default
     * to 0 except examType, subject and mp3_type, which have no default.
     */
    public static String getMp3CategoryInfoSql() {
        return "CREATE TABLE IF NOT EXISTS " + "table_download_program_cat" + " (" +
                "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                "C_ID" + " TEXT ," +
                "TITLE" + " TEXT ," +
                "total" + " INTEGER DEFAULT 0 ," +
                "is_book" + " INTEGER DEFAULT 0 ," +
                "ICON" + " TEXT ," +
                "examType" + " INTEGER ," +
                "subject" + " INTEGER ," +
                "playCost" + " INTEGER DEFAULT 0 ," +
                "price" + " INTEGER DEFAULT 0 ," +
                "catListCount" + " INTEGER DEFAULT 0 ," +
                "isFinish" + " INTEGER DEFAULT 0 ," +
                "mp3_type" + " INTEGER )";
    }

    /**
     * The table holds only the key pair, so the presence of a row is the whole record, and the
     * UNIQUE pair keeps it to one per user and category.
     */
    static String getUserShareDb() {
        return "CREATE TABLE IF NOT EXISTS " + "table_share_speech" + "(" +
                "col_user_id" + " TEXT ," +
                "col_cat_id" + " INTEGER ," +
                String.format("CONSTRAINT NAME_USERID UNIQUE (%s,%s)", "col_user_id", "col_cat_id") + ")";
    }

    static String getUserReadTryDb() {
        String unique = String.format("CONSTRAINT USER_BOOK_PAGE UNIQUE (%s,%s,%s)", "col_user_id", "col_cat_id",
                "col_cat_page_one");
        return "CREATE TABLE IF NOT EXISTS " + "table_read_try_count" + " (" +
                "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                "col_user_id" + " TEXT ," +
                "col_cat_id" + " INTEGER ," +
                "col_cat_page_one" + " INTEGER )";
    }

    //日志排行榜点赞
    static String getRecordPraise(){
        // col_user_id is INTEGER here, while most other tables declare it TEXT, so stored user ids
        // take integer affinity in this table.
        return "CREATE TABLE IF NOT EXISTS " + "table_record_sort_praise" + "(" +
                "col_user_id" + " INTEGER ," +
                "col_record_id" + " INTEGER ," +
                String.format("CONSTRAINT NAME_USERID UNIQUE (%s,%s)", "col_user_id", "col_record_id") + ")";
    }
    /*图片学习*/
    static String getPicStudyHistoryDb() {
        // One row per user and book holds the two study options, and the user id is again declared
        // INTEGER.
        return "CREATE TABLE IF NOT EXISTS " + "table_pic_study_history" + "(" +
                "col_user_id" + " INTEGER ," +
                "col_book_id" + " INTEGER ," +

                //选择是否录音,和是否只听一遍
                "col_is_record" + " INTEGER ," +
                "col_is_listener" + " INTEGER ," +
                String.format("CONSTRAINT NAME_USERID UNIQUE (%s,%s)", "col_user_id", "col_book_id") + ")";
    }

    /*新的生词本*/
    static String getNewWordBookDbSql(){
        // Uniqueness spans category id, word id and user, so the same word id may appear once
        // under each category. The three is_ flags default to 1, col_word_is_envoice defaults to
        // 0, and col_word_tag defaults to -1.
        return "CREATE TABLE IF NOT EXISTS " + "T_NEW_WORD_BOOK" + " (" +
                "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                "col_user_id" + " TEXT ," +
                "col_word_id" + " INTEGER ," +
                "col_word_content" + " TEXT ," +
                "COL_WORD_LETTERSPELL" + " TEXT ," +
                "col_word_sentence_en" + " TEXT ," +
                "col_word_sentence_cn" + " TEXT ," +
                "col_word_spell" + " TEXT ," +
                "col_word_spell_us" + " TEXT ," +
                "col_word_first" + " TEXT ," +
                "col_word_pronounciation" + " TEXT ," +
                "col_word_meaning" + " TEXT ," +
                "col_word_root" + " TEXT ," +
                "col_word_updatetime" + " TEXT ," +
                "col_word_pic_path" + " TEXT ," +
                "col_word_cat_id" + " INTEGER DEFAULT 0 ," +
                "col_word_sync_status" + " INTEGER DEFAULT 0 ," +

                "col_word_is_black" + " INTEGER DEFAULT 1 ," +
                "col_word_is_attach" + " INTEGER DEFAULT 1 ," +
                "col_word_is_spell" + " INTEGER DEFAULT 1 ," +
                "col_word_is_envoice" + " INTEGER DEFAULT 0 ," +

                "col_word_error_type" + " INTEGER DEFAULT 0 ," +//单词的错误类型

                //点读词汇有学习中和学会了两种状态
                "col_word_study_status" + " INTEGER DEFAULT 1 ," +
                "col_word_change_time" + " LONG DEFAULT 0 ," +//最后修改时间
                "col_word_tag" + " INTEGER DEFAULT -1 ," +
                "col_word_time_millis" + " LONG DEFAULT 0 ," +

                String.format("CONSTRAINT bookId_wid_user UNIQUE (%s,%s,%s)", "col_word_cat_id"
                        , "col_word_id", "col_user_id") + ")";
    }

    /*搜索词汇*/
    static String getSearchHistoryWordSql(){
        // The search text has no UNIQUE constraint, so repeating a search adds a new row.
        return "CREATE TABLE IF NOT EXISTS " + "TABLE_WORD_SEARCH_HISTORY" + " (" +
                "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                "COL_WORD_TEXT" + " TEXT )";
    }

    static String getReadHistory(){
        // Pairs a user with a history id, with no uniqueness beyond _id.
        return "CREATE TABLE IF NOT EXISTS " + "T_READ_HISTORY" + " (" +
                "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                "col_user_id" + " TEXT ," +
                "col_history_id" + " TEXT )";
    }

    //目录列表的类型
    static String getDirTypeDb(){
        // COL_CAT_ID is NOT NULL UNIQUE, so each category has at most one directory type,
        // defaulting to 0.
        return "CREATE TABLE IF NOT EXISTS " + "table_dir_type" + "(" +
                "COL_CAT_ID" + " TEXT NOT NULL UNIQUE ," +
                "COL_DIR_TYPE" + " INTEGER default 0 )";
    }

    /**
     * The UNIQUE id column is what lets CategoryCacheDb.save use insert or REPLACE to overwrite an
     * earlier entry.
     */
    static String getCategoryCacheDb() {
        return "CREATE TABLE IF NOT EXISTS " + CategoryCacheDb.TABLE_CATEGORY_CACHE + "(" +
                CategoryCacheDb.COL_CAT_ID + " TEXT NOT NULL UNIQUE ," +
                CategoryCacheDb.COL_ENTITY + " TEXT )";
    }

    /**
     * The table has no key or UNIQUE constraint. A single word stays single only because
     * BookWordDbAdapter.saveDownloadItems checks for the book and word pair before inserting.
     */
    static String getBookWordDb() {
        return "CREATE TABLE IF NOT EXISTS " + BookWordDbAdapter.TABLE_BOOK_WORD + "(" +
                BookWordDbAdapter.COL_BOOK_ID + " INTEGER ," +
                BookWordDbAdapter.COL_WID + " INTEGER ," +
                BookWordDbAdapter.COL_WORD + " TEXT ," +
                BookWordDbAdapter.COL_ABSTRACT + " TEXT ," +
                BookWordDbAdapter.COL_PICTURE + " TEXT )";
    }
}
