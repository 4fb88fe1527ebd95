/*
 * Keeps book state and track evaluations in one SQLite database at version 1, whose tables
 * onCreate makes on first open. The companion shares one helper per application, and each DAO
 * getter wraps it in a new DAO, so all DAOs of an application write the same database. BookInfoDao
 * upserts one row per book and deletes a book's rows from both tables; TrackEvaluationDao keeps
 * one result per book, track and mode.
 */
package com.renvatec.sdk.nb_tools.persistence.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The SDK's database: one row per book (downloaded or not, bookmark) and the evaluation results of
 * the tracks.
 */
class NBMagicBookDB private constructor(private val appContext: Context) :
    SQLiteOpenHelper(appContext, "nb_magic_book.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // download_state defaults to 0 and bookmark_page_id may be null, so a row that one update
        // creates leaves the other column at that default.
        db.execSQL("CREATE TABLE book_info (book_id TEXT PRIMARY KEY, download_state INTEGER NOT NULL DEFAULT 0, bookmark_page_id INTEGER)")
        // page_id is not part of the key: saving the same book, track and mode under another page
        // replaces the row and moves it to that page.
        db.execSQL("CREATE TABLE track_evaluation (book_id TEXT NOT NULL, page_id INTEGER NOT NULL, track_id INTEGER NOT NULL, mode TEXT NOT NULL, data TEXT, PRIMARY KEY (book_id, track_id, mode))")
    }

    /**
     * Only version 1 exists, so there is nothing to migrate.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        @Volatile
        private var instance: NBMagicBookDB? = null

        /** One database per application: a new application (as in each test) opens its own. */
        private fun get(context: Context): NBMagicBookDB = synchronized(this) {
            val app = context.applicationContext
            // The instance is reused only when it belongs to the same application object;
            // otherwise a new helper takes its place.
            instance?.takeIf { it.appContext === app } ?: NBMagicBookDB(app).also { instance = it }
        }

        @JvmStatic
        fun getBookInfoDao(context: Context): BookInfoDao = BookInfoDao(get(context))

        @JvmStatic
        fun getEvaluationDao(context: Context): TrackEvaluationDao = TrackEvaluationDao(get(context))
    }
}

data class NBBookInfo(
    val bookId: String,
    val downloadState: Int,
    val bookmarkPageId: Long?
)

class BookInfoDao internal constructor(private val helper: SQLiteOpenHelper) {

    fun getBookInfo(bookId: String): NBBookInfo? =
        helper.readableDatabase.rawQuery(
            "SELECT book_id, download_state, bookmark_page_id FROM book_info WHERE book_id = ?", arrayOf(bookId)
        ).use {
            // No row gives null; a null bookmark stays null rather than 0.
            if (!it.moveToFirst()) null
            else NBBookInfo(it.getString(0), it.getInt(1), if (it.isNull(2)) null else it.getLong(2))
        }

    /** 1 = downloaded, 0 = not. */
    fun updateDownloadState(bookId: String, state: Int) = upsert(bookId, ContentValues().apply { put("download_state", state) })

    fun saveBookmark(bookId: String, pageId: Long) = upsert(bookId, ContentValues().apply { put("bookmark_page_id", pageId) })

    fun delete(bookId: String) {
        helper.writableDatabase.delete("book_info", "book_id = ?", arrayOf(bookId))
        helper.writableDatabase.delete("track_evaluation", "book_id = ?", arrayOf(bookId))
    }

    fun deleteAll() {
        helper.writableDatabase.delete("book_info", null, null)
        helper.writableDatabase.delete("track_evaluation", null, null)
    }

    private fun upsert(bookId: String, values: ContentValues) {
        val db = helper.writableDatabase
        // Updates first and inserts only when no row matched. Example: saveBookmark("b1", 12) for
        // an unknown book updates nothing, then inserts (b1, 0, 12).
        if (db.update("book_info", values, "book_id = ?", arrayOf(bookId)) == 0) {
            values.put("book_id", bookId)
            db.insert("book_info", null, values)
        }
    }
}

class TrackEvaluationDao internal constructor(private val helper: SQLiteOpenHelper) {

    fun save(bookId: String, pageId: Long, trackId: Int, mode: String, data: String) {
        // CONFLICT_REPLACE removes any row with the same book, track and mode before inserting, so
        // the latest save wins.
        helper.writableDatabase.insertWithOnConflict("track_evaluation", null, ContentValues().apply {
            put("book_id", bookId)
            put("page_id", pageId)
            put("track_id", trackId)
            put("mode", mode)
            put("data", data)
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun ofPage(bookId: String, pageId: Long, mode: String): List<String> =
        helper.readableDatabase.rawQuery(
            "SELECT data FROM track_evaluation WHERE book_id = ? AND page_id = ? AND mode = ?",
            arrayOf(bookId, pageId.toString(), mode)
        ).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    /**
     * Runs one query per id, in the order of trackIds; ids with no saved row are skipped, and an
     * empty list gives an empty result.
     */
    fun ofTracks(bookId: String, trackIds: List<Int>, mode: String): List<String> = trackIds.mapNotNull { id ->
        helper.readableDatabase.rawQuery(
            "SELECT data FROM track_evaluation WHERE book_id = ? AND track_id = ? AND mode = ?",
            arrayOf(bookId, id.toString(), mode)
        ).use { if (it.moveToFirst()) it.getString(0) else null }
    }
}
