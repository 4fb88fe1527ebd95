/*
 * Reads one SQLite book file and turns its page, content, words, unit, tiku, exam and blob tables
 * into app entities, image bytes and audio files, and also writes sentence scores back. One shared
 * manager lives in the static field instance. getInstance(String) creates it, or closes and
 * replaces it when another path is asked for. The static helpers use it when the path matches and
 * otherwise open a short-lived manager that they close themselves. All reads pass through the two
 * query helpers, which return null instead of throwing, so most finders turn errors into null or
 * an empty list. The async methods wrap the sync finders in RxJava 1 Observables that run on the
 * computation or io scheduler and deliver on the Android main thread.
 */
package com.evbedor.baby.ui.book;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.SparseArray;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.db.util.CourseUtils;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.exam.entity.SyncTestEntity;
import com.evbedor.baby.ui.book.voice.entity.BookSentenceManager;
import com.evbedor.baby.ui.class_.oral.old.entity.OralSentence;
import com.evbedor.baby.ui.hearing.entity.ExamEntity;
import com.evbedor.baby.utils.FileUtils;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.libksecurity.AesEncryptionUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeMap;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BookDaoManager {
    /**
     * Test sentences of one page: the content rows with the given page number and is_test=1.
     * getContents reads the columns by position, so changing the column order here means changing
     * the index reads there too.
     */
    private static final String ContentsQueryPage2 = "select start, end, cn, number, rank, en, id, unitid, audioid from content where number=? and is_test=1";
    /**
     * The shared manager, created or replaced only through getInstance(String); getInstance()
     * returns it as it is, which is null until the first getInstance(String) call.
     */
    public static BookDaoManager instance;
    /**
     * Path of the open file. The constructor sets it only after init has run, and closeDB blanks
     * it to "", which is how getInstance(String) tells that a manager was closed.
     */
    private String dbPath;


    /**
     * Null when opening failed or after closeDB; the query helpers catch the exception this causes
     * and return a null cursor.
     */
    public SQLiteDatabase db;


    /**
     * If the shared manager already has this path, it answers directly. Otherwise a temporary
     * manager is opened, read and closed in finally, so the shared manager is left as it was. A
     * file that cannot be opened still yields 1, because getVersion gets a null cursor; 0 is
     * returned only when an exception escapes.
     */
    static int getBookVersion(String bookPath) {
        if (instance != null && instance.dbPath.equals(bookPath)) {
            return instance.getVersion();
        }
        int version = 0;
        BookDaoManager bookDaoManager = null;
        try {
            bookDaoManager = new BookDaoManager(bookPath);
            version = bookDaoManager.getVersion();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bookDaoManager != null) {
                bookDaoManager.closeDB();
            }
        }
        return version;
    }

    /**
     * Same reuse-or-temporary pattern as getBookVersion, here returning the is_unit value from
     * tiku_unit for topId, or 0 when there is no such row or the read fails.
     */
    public static int testIsUnit(int topId, String bookPath) {
        if (instance != null && instance.dbPath.equals(bookPath)) {
            return instance.getIsUnit(topId);
        }
        int version = 0;
        BookDaoManager bookDaoManager = null;
        try {
            bookDaoManager = new BookDaoManager(bookPath);
            version = bookDaoManager.getIsUnit(topId);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bookDaoManager != null) {
                bookDaoManager.closeDB();
            }
        }
        return version;
    }

    /**
     * Same pattern again, returning the unit's is_kouyu flag, or 0 when the unit is missing or the
     * file cannot be read.
     */
    public static int isKouyu(int unitId, String bookPath) {
        if (instance != null && instance.dbPath.equals(bookPath)) {
            return instance.getIsKouyu(unitId);
        }
        int version = 0;
        BookDaoManager bookDaoManager = null;
        try {
            bookDaoManager = new BookDaoManager(bookPath);
            version = bookDaoManager.getIsKouyu(unitId);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bookDaoManager != null) {
                bookDaoManager.closeDB();
            }
        }
        return version;
    }

    public static BookDaoManager getInstance() {
        return instance;
    }

    /**
     * On the first call the instance is built under a class lock with a second null check. Later
     * calls keep the instance only if it is open on the same path. Example: the instance is open
     * on file A and the call asks for B, so A is closed, the field is cleared, and the recursive
     * call builds a manager for B.
     */
    public static BookDaoManager getInstance(String dbPath) {
        if (instance == null) {
            synchronized (BookDaoManager.class) {
                if (instance == null) {
                    instance = new BookDaoManager(dbPath);
                }
            }
        } else {
            // An empty dbPath means closeDB already ran on this instance, and a null db means
            // opening failed; either way the instance is rebuilt, not handed out.
            if (TextUtils.isEmpty(instance.dbPath) || !instance.dbPath.equals(dbPath) || instance.db == null) {
                instance.closeDB();
                instance = null;
                return getInstance(dbPath);
            }
        }
        return instance;
    }


    /**
     * init runs while dbPath is still null, so its early return cannot fire here and the file is
     * always opened; the path is recorded afterwards even if opening failed.
     */
    private BookDaoManager(String bookPath) {
        init(bookPath);
        dbPath = bookPath;
    }

    /**
     * Called again with the path that is already open, this does nothing. Any other path closes
     * the current handle first and then opens the new file. Any failure, including a null path, is
     * printed and leaves db null. init itself never assigns dbPath.
     */
    public void init(String bookPath) {
        try {
            if (bookPath.equals(dbPath) && db != null) {
                return;
            }
            closeDB();
            // Read-write, as saveScoreAndResult and clearScoreAndResult update the content table;
            // nothing in this class creates tables or changes the schema of the book file.
            db = SQLiteDatabase.openDatabase(bookPath, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Does nothing when db is already null, so calling it more than once is harmless. Blanking
     * dbPath makes getInstance(String) discard this manager next time.
     */
    public void closeDB() {
        if (db != null) {
            LogUtil.e("closeDb," + dbPath);
            db.close();
            db = null;
            dbPath = "";
        }
    }


    /**
     * Null-tolerant close used in the finally blocks, because the query helpers may return null.
     */
    private void closeCourse(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }


    /**
     * Passed as the key and IV arguments to every AesEncryptionUtil.decrypt call in this class, so
     * a change here changes how every encrypted column is read.
     */
    public static final int PASSWORD = 5;
    public static final int IV = 5;

    /**
     * Never throws: an SQL error, or db being null after a failed open, prints the trace and
     * yields null, so every caller must check for null.
     */
    private Cursor query(String sql) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    /**
     * Same as the other overload, but the values fill the ? placeholders in order and failures are
     * dropped without any output.
     */
    private Cursor query(String sql, String... paramName) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, paramName);
        } catch (Exception e) {
        }
        return cursor;
    }


    /**
     * Builds a map from page number to page, in page-number order. Pages whose number is listed by
     * PageFilterConfig for courseTableId are left out. For any bookVersion other than 1, each page
     * also gets its test sentences, which costs one extra query per page. An empty page table or
     * any exception gives null.
     */
    TreeMap<Integer, Book.Page> getFcs(int courseTableId, int bookVersion) {
        long time = System.currentTimeMillis();
        // Arrays.binarySearch below needs this array sorted in ascending order; on an unsorted
        // array its result is undefined.
        int[] ids = PageFilterConfig.getInstance().getPageIds(courseTableId);
        Cursor cursor = null;
        try {
            cursor = query("select id, bookId, number, unitid, location from page ORDER BY number");
            if (cursor == null || cursor.getCount() <= 0) {
                return null;
            }
            TreeMap<Integer, Book.Page> map = new TreeMap<>();
            while (cursor.moveToNext()) {
                Book.Page page = getPage(cursor);
                // Example: ids {3, 5} and a page numbered 5 gives index 1, which is not negative,
                // so that page is skipped.
                if (Arrays.binarySearch(ids, page.page_num) >= 0) {
                    continue;
                }
                if (bookVersion != 1) {
                    page.contents = getContents(page.page_num);
                }
                map.put(page.page_num, page);
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
            // Runs on every exit, including the early null return, so the elapsed time is always
            // logged.
            LogUtil.e("总耗时" + (System.currentTimeMillis() - time));
        }

        return null;
    }


    /**
     * Reads the columns by position, in the order of the query in getFcs: id, bookId, number,
     * unitid, location. The location text is parsed only when it is not empty, otherwise
     * page.locations keeps its default.
     */
    private Book.Page getPage(Cursor cursor) {
        Book.Page page = new Book.Page();
        page.id = cursor.getInt(0);
        page.book_id = cursor.getInt(1);
        page.page_num = cursor.getInt(2);
        page.unit_id = cursor.getInt(3);
        String locationsStr = cursor.getString(4);
        if (!TextUtils.isEmpty(locationsStr)) {

            page.locations = getLocations(locationsStr);
        }
        return page;
    }


    /**
     * Decrypts the text, splits it into groups on ';' and each group into seven integers on ','.
     * In order these are left, right, top, bottom, sequence, unit_id and id. The result is nested
     * as unit_id, then sequence, then Location. Example: a decrypted group "10,50,20,40,1,7,99"
     * goes into the inner map of unit 7 under key 1. Returns null when decryption gives an empty
     * string or the outer step throws.
     */
    private TreeMap<Integer, TreeMap<Integer, Book.Location>> getLocations(String locations_enc) {
        try {
            String locations = AesEncryptionUtil.decrypt(locations_enc, PASSWORD, IV);
            if (TextUtils.isEmpty(locations)) return null;
            String[] groups = locations.split(";");
            TreeMap<Integer, Book.Location> map = null;
            TreeMap<Integer, TreeMap<Integer, Book.Location>> unitLocations = new TreeMap<>();
            for (String group : groups) {
                // Each group has its own catch, so a group with too few fields or a non-number is
                // printed and skipped while the others are still parsed.
                try {
                    String[] itemStr = group.split(",");
                    Book.Location location = new Book.Location();
                    location.left = Integer.valueOf(itemStr[0]);
                    location.right = Integer.valueOf(itemStr[1]);
                    location.top = Integer.valueOf(itemStr[2]);
                    location.bottom = Integer.valueOf(itemStr[3]);
                    location.sequence = Integer.valueOf(itemStr[4]);
                    location.unit_id = Integer.valueOf(itemStr[5]);
                    location.id = Integer.valueOf(itemStr[6]);

                    // Looks up or creates the inner map for this location's unit, so groups of the
                    // same unit need not be next to each other in the string.
                    if (map == null || map != unitLocations.get(location.unit_id)) {
                        map = unitLocations.get(location.unit_id);
                        if (map == null) {
                            map = new TreeMap<>();
                            unitLocations.put(location.unit_id, map);
                        }
                    }
                    // The key is sequence, so a later group with the same unit and sequence
                    // replaces the earlier one.
                    map.put(location.sequence, location);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return unitLocations;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs the query on the computation scheduler and passes its result through the caller's func1
     * on that same thread, because observeOn comes after both maps. The subscriber then gets the
     * result on the main thread. func1 receives null when the unit has no oral rows.
     */
    public void getContentsByUnitIdClass(Func1<ArrayList<OralSentence>, ArrayList<OralSentence>> func1,
                                         Subscriber<ArrayList<OralSentence>> subscriber, int unitId) {
        Observable.just(unitId)
                .map(new Func1<Integer, ArrayList<OralSentence>>() {
                    @Override
                    public ArrayList<OralSentence> call(Integer unitId) {
                        return getContentsByUnitIdClass(unitId);
                    }
                })
                .map(func1)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Oral sentences of a unit are the content rows with is_kouyu other than 0. The English text
     * in column en is decrypted; the Chinese text is used as stored. Returns null when the query
     * fails or finds no rows.
     */
    private ArrayList<OralSentence> getContentsByUnitIdClass(int unitId) {
        String sql = "select start, end, cn, number, rank, en, id, unitid, audioid from content where unitid=?" +
                " and is_kouyu!=0";
        Cursor cursor = query(sql, String.valueOf(unitId));
        if (cursor == null || !cursor.moveToFirst()) {
            return null;
        }
        ArrayList<OralSentence> contents = new ArrayList<>();
        do {
            OralSentence content = new OralSentence();
            content.start = cursor.getInt(0);
            content.end = cursor.getInt(1);
            content.subtitle_cn = cursor.getString(2);
            content.page_num = cursor.getInt(3);

            content.sequence = cursor.getInt(4);
            String subtitle = cursor.getString(5);

            String start = AesEncryptionUtil.decrypt(subtitle, PASSWORD, IV);
            content.subtitle_en = start;


            content.sentenceId = (cursor.getInt(6));
            content.unitId = (cursor.getInt(7));
            content.audioId = (cursor.getInt(8));
            contents.add(content);
        } while (cursor.moveToNext());
        return contents;
    }

    /**
     * Same flow as the other getContentsByUnitId wrapper, but for the OralSentence type in the
     * oral.entity package.
     */
    public void getContentsByUnitId(Func1<ArrayList<com.evbedor.baby.ui.oral.entity.OralSentence>, ArrayList<com.evbedor.baby.ui.oral.entity.OralSentence>> func1,
                                    Subscriber<ArrayList<com.evbedor.baby.ui.oral.entity.OralSentence>> subscriber, int unitId) {

        Observable.just(unitId)
                .map(new Func1<Integer, ArrayList<com.evbedor.baby.ui.oral.entity.OralSentence>>() {
                    @Override
                    public ArrayList<com.evbedor.baby.ui.oral.entity.OralSentence> call(Integer unitId) {
                        return getContentsByUnitId(unitId);
                    }
                })
                .map(func1)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * Same query and decryption as getContentsByUnitIdClass, but the sentence id goes into id and
     * the audio id into audioid, to match the fields of this entity type.
     */
    private ArrayList<com.evbedor.baby.ui.oral.entity.OralSentence> getContentsByUnitId(int unitId) {
        String sql = "select start, end, cn, number, rank, en, id, unitid, audioid from content where unitid=?" +
                " and is_kouyu!=0";
        Cursor cursor = query(sql, String.valueOf(unitId));
        if (cursor == null || !cursor.moveToFirst()) {
            return null;
        }
        ArrayList<com.evbedor.baby.ui.oral.entity.OralSentence> contents = new ArrayList<>();
        do {
            com.evbedor.baby.ui.oral.entity.OralSentence content = new com.evbedor.baby.ui.oral.entity.OralSentence();
            content.start = cursor.getInt(0);
            content.end = cursor.getInt(1);
            content.subtitle_cn = cursor.getString(2);
            content.page_num = cursor.getInt(3);

            content.sequence = cursor.getInt(4);
            String subtitle = cursor.getString(5);

            String start = AesEncryptionUtil.decrypt(subtitle, PASSWORD, IV);
            content.subtitle_en = start;


            content.id = (cursor.getInt(6));
            content.unitId = (cursor.getInt(7));
            content.audioid = (cursor.getInt(8));
            contents.add(content);
        } while (cursor.moveToNext());
        return contents;
    }


    /**
     * Unlike the oral readers, the en column is kept encrypted in enTemp. Each sentence's score is
     * looked up in BookSentenceManager by its id, and every item is marked as a test sentence.
     * Returns null when the page has no test rows or the read fails.
     */
    private ArrayList<AudioParagraph> getContents(int page_num) {
        Cursor cursor = null;
        try {

            cursor = query(ContentsQueryPage2, String.valueOf(page_num));
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            ArrayList<AudioParagraph> contents = new ArrayList<>();
            do {
                AudioParagraph content = new AudioParagraph();
                content.start = cursor.getInt(0);
                content.end = cursor.getInt(1);
                content.subtitle_cn = cursor.getString(2);
                content.page_num = cursor.getInt(3);

                content.sequence = cursor.getInt(4);
                String subtitle = cursor.getString(5);

                content.enTemp = subtitle;


                content.id = cursor.getInt(6);
                content.unitId = cursor.getInt(7);
                content.audioId = (cursor.getInt(8));
                content.score = BookSentenceManager.getInstance().getSentenceScore(content.id);
                content.isTest = true;
                contents.add(content);
            } while (cursor.moveToNext());
            return contents;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return null;
    }

    /**
     * The OnSubscribe runs the query on the computation scheduler and emits the map once through
     * onNext; it does not call onCompleted.
     */
    Observable<TreeMap<Integer, AudioParagraph>> getAudioParagraphs(final int unit_id) {
        return Observable.create(new Observable.OnSubscribe<TreeMap<Integer, AudioParagraph>>() {
            @Override
            public void call(Subscriber<? super TreeMap<Integer, AudioParagraph>> subscriber) {
                TreeMap<Integer, AudioParagraph> map = getAudioParagraphSync(unit_id);
                subscriber.onNext(map);
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Selects the content rows whose audioid equals the argument and keys them by rank. The en
     * text is passed on still encrypted, and a score is added from BookSentenceManager. Example:
     * rows with ranks 2, 0 and 1 come out in order 0, 1, 2, and a repeated rank keeps the last
     * row. No matching rows give an empty map; only a null cursor or an exception gives null.
     */
    TreeMap<Integer, AudioParagraph> getAudioParagraphSync(int unitId) {
        String sql = "select start, end, cn, number, rank, en, id from content where audioid=" + unitId;
        Cursor cursor = null;
        try {
            cursor = query(sql);
            if (cursor == null) return null;
            TreeMap<Integer, AudioParagraph> paragraphsByRank = new TreeMap<>();
            while (cursor.moveToNext()) {
                int start = cursor.getInt(0);
                int end = cursor.getInt(1);
                String cn = cursor.getString(2);
                int pageNum = cursor.getInt(3);
                int rank = cursor.getInt(4);
                String subtitle = cursor.getString(5);

                int sentenceId = cursor.getInt(6);
                int sentenceScore = BookSentenceManager.getInstance().getSentenceScore(sentenceId);
                AudioParagraph paragraph = new AudioParagraph(sentenceId, unitId, unitId, start, end, cn, pageNum, rank, subtitle, sentenceScore, null);
                paragraphsByRank.put(rank, paragraph);
            }
            return paragraphsByRank;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return null;

    }

    /**
     * id is put into the SQL text as it is and is not bound as a parameter. Returns the page's
     * image blob, or null when no row matches.
     */
    byte[] getImgByte(String id) {
        Cursor cursor = null;
        String imgQuery = "select page from page where id=" + id;
        try {

            cursor = query(imgQuery);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getBlob(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return null;
    }

    /**
     * Writes the mp3 blob of every matching audio row into file, one after another in cursor
     * order. No matching rows return true without creating the file. Only a failure to open or
     * write the file returns false, and any other exception is printed and still ends in true.
     */
    public boolean getAudioWriteToFile(int audio_id, File file) {
        Cursor cursor = null;
        BufferedOutputStream out = null;
        String sql = "select mp3 from audio where unitid=" + audio_id;
        try {


            cursor = query(sql);
            if (cursor == null || cursor.getCount() <= 0) {
                return true;
            }
            try {
                out = new BufferedOutputStream(new FileOutputStream(file));

                while (cursor.moveToNext()) {
                    byte[] in = cursor.getBlob(0);
                    out.write(in, 0, in.length);
                }
            } catch (Exception e) {
                return false;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return true;
    }


    /**
     * Emits the list once, which is null when there are no rows, and then completes.
     */
    public Observable<ArrayList<UnitEntity>> findNewWordUnitListAsync() {
        return Observable.unsafeCreate(new Observable.OnSubscribe<ArrayList<UnitEntity>>() {
            @Override
            public void call(Subscriber<? super ArrayList<UnitEntity>> subscriber) {
                subscriber.onNext(findNewWordUnitList());
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The first half of the union takes top-level sections (topid=0) that have words, with newrank
     * = rank+1 and partid 0. The second half takes child sections joined to their words, one row
     * per partid, with the parent's rank as newrank. Sorting is by newrank, then by rank. Example:
     * a top section of rank 2 sorts under 3, and a child whose parent has rank 2 sorts under 2.
     * Columns are read by name because select * leaves their positions open.
     */
    private ArrayList<UnitEntity> findNewWordUnitList() {

        ArrayList<UnitEntity> list = null;
        Cursor cursor = null;
        String sql = "select *,(rank+1) as newrank,0 as partid from words_section where topid=0 and words_num>0 union select b.*,(a.rank) as newrank,words.partid from words_section a inner join words_section b on a.unitid=b.topid inner join words on b.unitid=words.sectionid group by partid order by newrank,rank";

        try {
            cursor = query(sql);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            list = new ArrayList<>();
            do {
                UnitEntity entity = new UnitEntity();
                entity.id = cursor.getInt(cursor.getColumnIndex("unitid"));
                entity.bookId = cursor.getInt(cursor.getColumnIndex("bookid"));
                entity.title = cursor.getString(cursor.getColumnIndex("section"));
                entity.topId = cursor.getInt(cursor.getColumnIndex("topid"));
                entity.rank = cursor.getInt(cursor.getColumnIndex("newrank"));
                entity.partid = cursor.getInt(cursor.getColumnIndex("partid"));
                entity.flag = cursor.getInt(cursor.getColumnIndex("type"));
                entity.wordCount = cursor.getInt(cursor.getColumnIndex("words_num"));
                list.add(entity);
            } while (cursor.moveToNext());
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return list;

    }

    public void findRandomWordAsyncOld(Subscriber<ArrayList<BackWordEntity>> subscriber, final int wid) {
        Observable
                .just(wid)
                .map(new Func1<Integer, ArrayList<BackWordEntity>>() {
                    @Override
                    public ArrayList<BackWordEntity> call(Integer wid) {
                        return findRandomWordOld(wid);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Takes at most three words whose id differs from wid. There is no ORDER BY, so the rows come
     * in whatever order SQLite returns them. They are mapped with getWordClassWork, and no rows
     * give null.
     */
    private ArrayList<BackWordEntity> findRandomWordOld(int wid) {
        ArrayList<BackWordEntity> list = null;
        Cursor cursor = null;
        String sql = "select * from words where id!=? limit 3";
        try {
            cursor = query(sql, "" + wid);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            list = new ArrayList<>();
            do {
                list.add(getWordClassWork(cursor));
            } while (cursor.moveToNext());
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
            System.gc();
        }
        return list;

    }

    public void findRandomWordAsync(Subscriber<ArrayList<BackWordEntity>> subscriber, final int wid) {
        Observable
                .just(wid)
                .map(new Func1<Integer, ArrayList<BackWordEntity>>() {
                    @Override
                    public ArrayList<BackWordEntity> call(Integer wid) {
                        return findRandomWord(wid);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * At most three words that have a picture (is_picture=1) and a wid other than the given one,
     * mapped with getWordNew; no rows give null.
     */
    private ArrayList<BackWordEntity> findRandomWord(int wid) {
        ArrayList<BackWordEntity> list = null;
        Cursor cursor = null;
        String sql = "select * from words where wid!=? and is_picture=1 limit 3";
        try {
            cursor = query(sql, "" + wid);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            list = new ArrayList<>();
            do {
                list.add(getWordNew(cursor));
            } while (cursor.moveToNext());
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
            System.gc();
        }
        return list;

    }


    /**
     * wids is put straight into IN(...), so it must be a comma-separated list such as "3,8,12".
     * Matching is on the wid column and the words are mapped with getWordNew.
     */
    public ArrayList<BackWordEntity> findWords(String wids) {
        ArrayList<BackWordEntity> list = null;
        Cursor cursor = null;
        String sql = "select * from words where wid in(" + wids + ")";
        try {
            cursor = query(sql);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            list = new ArrayList<>();
            do {
                list.add(getWordNew(cursor));
            } while (cursor.moveToNext());
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
            System.gc();
        }
        return list;
    }


    /**
     * Despite the parameter name, this matches the id column and maps each row with
     * getWordClassWork.
     */
    public ArrayList<BackWordEntity> findWordByWid(String wid) {
        ArrayList<BackWordEntity> list = null;
        Cursor cursor = null;
        String sql = "select * from words where id in(" + wid + ")";
        try {
            cursor = query(sql);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            list = new ArrayList<>();
            do {
                BackWordEntity wordEntity = getWordClassWork(cursor);
                // Keeps is_spell at 1 only when the English sentence contains the word, ignoring
                // case. Example: word "Cat" and sentence "The cat sits." keep 1; an empty sentence
                // gives 0.
                if (wordEntity.is_spell == 1) {
                    wordEntity.is_spell = TextUtils.isEmpty(wordEntity.sentence_en) ? 0
                            : wordEntity.sentence_en.toLowerCase().contains(wordEntity.word.toLowerCase()) ? 1 : 0;
                }
                list.add(wordEntity);
            } while (cursor.moveToNext());
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
            System.gc();
        }
        return list;
    }

    /**
     * Older mapping: the row's id column goes into wid. Only the text columns are decrypted and
     * the picture cached; the flag columns read by getWordNew are not set here.
     */
    private BackWordEntity getWordClassWork(Cursor cursor) {
        BackWordEntity wordEntity = new BackWordEntity();
        wordEntity.wid = (cursor.getInt(cursor.getColumnIndex("id")));
        wordEntity.word = (getDecryptStr(cursor, "word"));

        wordEntity.meaning = (getDecryptStr(cursor, "abstract"));
        wordEntity.spell = (getDecryptStr(cursor, "uk"));
        wordEntity.spellUs = (getDecryptStr(cursor, "us"));
        wordEntity.sentence_en = (getDecryptStr(cursor, "en"));
        wordEntity.sentence_cn = (getDecryptStr(cursor, "cn"));
        try {
            // A failure to cache the picture only leaves picturePath unset; the word is still
            // returned.
            wordEntity.picturePath = whiteByteToFile(cursor, wordEntity.word);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wordEntity;

    }

    /**
     * Words of one part, mapped with getWordNew, with the same is_spell check as findWordByWid; no
     * rows give null.
     */
    public ArrayList<BackWordEntity> findWordByPartId(int partId) {
        ArrayList<BackWordEntity> list = null;
        Cursor cursor = null;
        String sql = "select * from words where partid=" + partId;
        try {
            cursor = query(sql);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            list = new ArrayList<>();
            do {
                BackWordEntity wordEntity = getWordNew(cursor);
                if (wordEntity.is_spell == 1) {
                    wordEntity.is_spell = TextUtils.isEmpty(wordEntity.sentence_en) ? 0
                            : wordEntity.sentence_en.toLowerCase().contains(wordEntity.word.toLowerCase()) ? 1 : 0;
                }
                list.add(wordEntity);
            } while (cursor.moveToNext());
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
            System.gc();
        }
        return list;
    }

    /**
     * Newer mapping: the row's id goes into id and the wid column into wid. The word is trimmed
     * before it names the cached picture file. Missing flag columns read as 0 through
     * getCursorInt.
     */
    private BackWordEntity getWordNew(Cursor cursor) {
        BackWordEntity wordEntity = new BackWordEntity();
        wordEntity.id = (cursor.getInt(cursor.getColumnIndex("id")));
        wordEntity.word = (getDecryptStr(cursor, "word").trim());

        wordEntity.meaning = (getDecryptStr(cursor, "abstract"));
        wordEntity.spell = (getDecryptStr(cursor, "uk"));
        wordEntity.spellUs = (getDecryptStr(cursor, "us"));
        wordEntity.sentence_en = (getDecryptStr(cursor, "en"));
        wordEntity.sentence_cn = (getDecryptStr(cursor, "cn"));

        wordEntity.wid = getCursorInt(cursor, "wid");
        wordEntity.is_black = getCursorInt(cursor, "is_black");
        wordEntity.is_attach = getCursorInt(cursor, "is_attach");
        wordEntity.is_spell = getCursorInt(cursor, "is_spell");
        wordEntity.is_envoice = getCursorInt(cursor, "is_envoice");
        // replaceAll handles non-overlapping pairs from left to right, so "c__a__t" becomes
        // "c_a_t" but four underscores in a row become two, not one.
        wordEntity.letterspell = getDecryptStr(cursor, "letterspell").replaceAll("__", "_");
        wordEntity.word_standard = getDecryptStr(cursor, "word_standard");
        wordEntity.sectionid = getCursorInt(cursor, "sectionid");
        wordEntity.is_picture = getCursorInt(cursor, "is_picture");

        try {
            wordEntity.picturePath = whiteByteToFile(cursor, wordEntity.word);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wordEntity;

    }


    /**
     * Reads the column as a string and maps one fixed sentinel value to "" without decrypting it.
     * If decryption gives an empty string, the raw stored text is returned, so unencrypted columns
     * pass through unchanged. Any exception, for example a missing column, gives "".
     */
    private String getDecryptStr(Cursor cursor, String columnName) {
        if (cursor == null) return "";
        String temp = "";
        try {
            temp = cursor.getString(cursor.getColumnIndex(columnName));
            if ("B5EF90C277CDD830D35CCD1205D1522B".equals(temp)) {
                return "";
            }
            temp = AesEncryptionUtil.decrypt(temp, PASSWORD, IV);
            if (TextUtils.isEmpty(temp)) {
                temp = cursor.getString(cursor.getColumnIndex(columnName));
            }
        } catch (Exception e) {
            temp = "";
        }
        return temp;
    }

    /**
     * Gives 0 for a null cursor, an empty column name, or any exception during the read, such as a
     * column that the current query did not select.
     */
    private int getCursorInt(Cursor cursor, String columnName) {
        if (cursor == null || TextUtils.isEmpty(columnName)) return 0;
        try {
            return cursor.getInt(cursor.getColumnIndex(columnName));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Same rules as getCursorInt, with "" as the fallback value.
     */
    private String getCursorString(Cursor cursor, String columnName) {
        if (cursor == null || TextUtils.isEmpty(columnName)) return "";
        try {
            return cursor.getString(cursor.getColumnIndex(columnName));
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * 异步线程
     */
    public Subscription findTopUnitListAsync(Subscriber<ArrayList<UnitEntity>> subscriber) {
        // Subscribes right away and returns the Subscription so the caller can unsubscribe. The
        // OnSubscribe emits the list once and does not call onCompleted.
        return Observable
                .create(new Observable.OnSubscribe<ArrayList<UnitEntity>>() {
                    @Override
                    public void call(Subscriber<? super ArrayList<UnitEntity>> subscriber) {
                        subscriber.onNext(findTopUnitList());
                    }
                }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * 获取单元列表 顶级（单元）
     */
    public ArrayList<UnitEntity> findTopUnitList() {
        ArrayList<UnitEntity> list = null;
        Cursor cursor = null;
        // The inner join keeps only top units (topId=0) that have at least one word. The eighth
        // column is that word count, which goes into wordCount.
        String sql = "SELECT unit.id,unit.bookId,unit.topId,unit.title,unit.number,unit" +
                ".rank,unit.flag,count(words.word) FROM unit INNER JOIN words ON words" +
                ".unitid = unit.id where unit.topId=0 group by unit.id;";
        try {
            cursor = query(sql);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            list = new ArrayList<>();
            do {
                UnitEntity entity = new UnitEntity();
                entity.id = (cursor.getInt(0));
                entity.bookId = (cursor.getInt(1));
                entity.topId = (cursor.getInt(2));
                entity.title = (cursor.getString(3));
                entity.number = (cursor.getInt(4));
                entity.rank = (cursor.getInt(5));
                entity.flag = (cursor.getInt(6));
                entity.wordCount = (cursor.getInt(7));
                list.add(entity);
            } while (cursor.moveToNext());

            return list;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return list;
    }

    /**
     * Same shape as findTopUnitListAsync, subscribing at once and emitting one onNext without
     * onCompleted.
     */
    public Subscription findTopUnitListBySentenceAsync(Subscriber<ArrayList<UnitEntity>> subscriber) {
        return Observable.create(new Observable.OnSubscribe<ArrayList<UnitEntity>>() {
            @Override
            public void call(Subscriber<? super ArrayList<UnitEntity>> subscriber) {
                subscriber.onNext(findTopUnitListBySentence());
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public ArrayList<UnitEntity> findTopUnitListBySentence() {
        ArrayList<UnitEntity> list = null;
        Cursor cursor = null;
        // Produces one row per topid. For the non-aggregated columns, SQLite takes the values from
        // one row of each group. count(sentence.unitid), the number of sentences in the group,
        // goes into wordCount.
        String sql = "SELECT unit.id,unit.bookId,unit.topId,unit.title,unit.number,unit" +
                ".rank,unit.flag,count(sentence.unitid) FROM unit INNER JOIN sentence ON sentence" +
                ".unitid = unit.id group by unit.topid;";
        try {
            cursor = query(sql);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            list = new ArrayList<>();
            do {
                UnitEntity entity = new UnitEntity();
                entity.id = (cursor.getInt(0));
                entity.bookId = (cursor.getInt(1));
                entity.topId = (cursor.getInt(2));
                // The title is not taken from the grouped row but looked up again as the title of
                // the unit whose id equals topId, which costs one query per row.
                entity.title = getUnitTitle(entity.topId);
                entity.number = (cursor.getInt(4));
                entity.rank = (cursor.getInt(5));
                entity.flag = (cursor.getInt(6));
                entity.wordCount = (cursor.getInt(7));
                list.add(entity);
            } while (cursor.moveToNext());

            return list;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return list;
    }

    /**
     * Returns "" when no unit has this id or the read fails.
     */
    private String getUnitTitle(int id) {
        Cursor cursor = null;
        String sql = "SELECT unit.title FROM unit where id=" + id;
        try {
            cursor = query(sql);
            return (cursor != null && cursor.moveToFirst()) ? cursor.getString(0) : "";
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return "";

    }


    /**
     * isEn equal to 1 reads the voice1 column and any other value reads voice2. The first row
     * whose word matches exactly supplies the blob; none gives null.
     */
    public byte[] getVoiceByWord(String word, int isEn) {
        byte[] voice = null;
        Cursor cursor = null;
        String sql = String.format("select %s from words where word=?", isEn == 1 ? "voice1" :
                "voice2");
        try {
            cursor = query(sql, word);
            return (cursor != null && cursor.moveToFirst()) ? cursor.getBlob(0) : voice;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return null;

    }

    /**
     * The int is formatted into a quoted literal for the wid comparison. Returns the envoice blob
     * of the first match, or null.
     */
    public byte[] getVoiceByWid(int wid) {
        byte[] voice = null;
        Cursor cursor = null;
        String sql = String.format("select envoice from words where wid='%s'", wid);
        try {
            cursor = query(sql);
            return (cursor != null && cursor.moveToFirst()) ? cursor.getBlob(0) : voice;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return null;

    }

    /**
     * Cold Observable: nothing is read until the caller subscribes. It then emits once on the io
     * scheduler and completes.
     */
    public Observable<ArrayList<UnitEntity>> findKouyuListAsync() {
        return Observable
                .create(new Observable.OnSubscribe<ArrayList<UnitEntity>>() {
                    @Override
                    public void call(Subscriber<? super ArrayList<UnitEntity>> subscriber) {
                        subscriber.onNext(findKouyuList());
                        subscriber.onCompleted();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Books that are not exam books emit null rather than an empty list, so subscribers must
     * handle null; the stream completes in both cases.
     */
    public Observable<ArrayList<UnitEntity>> findSyncTestListAsync() {
        return Observable
                .unsafeCreate(new Observable.OnSubscribe<ArrayList<UnitEntity>>() {

                    @Override
                    public void call(Subscriber<? super ArrayList<UnitEntity>> subscriber) {
                        if (isExamDb()) {
                            subscriber.onNext(findSyncTestList());
                        } else {
                            subscriber.onNext(null);
                        }
                        subscriber.onCompleted();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * True only when the first row of the version table has is_exam equal to 1. A missing table or
     * column makes query return null, which gives false.
     */
    public boolean isExamDb() {
        Cursor cursor = null;
        String sql = "select is_exam from version";
        try {
            cursor = query(sql);
            return (cursor != null && cursor.moveToFirst()) && cursor.getInt(0) == 1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return false;
    }

    public Observable<ArrayList<UnitEntity>> findSyncTestInnerListAsync(final int unitId) {
        return Observable
                .just(unitId)
                .map(new Func1<Integer, ArrayList<UnitEntity>>() {
                    @Override
                    public ArrayList<UnitEntity> call(Integer unitId) {

                        return findSyncInnerTestList(unitId);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Loads one question by id together with its category sortname. When no row matches, get(0)
     * throws on the empty list and the catch returns null.
     */
    public SyncTestEntity getExamEntity(long id) {
        Cursor cursor = null;
        String fidExam = "select tiku.id,bookid,unitid,sunitid,listid,catid,parent_qid," +
                "question_desc,question_read,question,picture,voiceid,option1,option2,option3," +
                "option4,answer,analyze,translate,type,ligature_type,is_picture,flag,tiku_category.sortname from tiku " +
                "inner join tiku_category on tiku.catid=tiku_category.id where tiku.id=? ";

        try {
            cursor = query(fidExam, "" + id);
            return (SyncTestEntity) getTestEntities(cursor).get(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return null;
    }

    public Observable<ArrayList<SyncTestEntity>> findSyncTestExam2ListAsync(final String ids) {
        return Observable
                .just(ids)
                .map(new Func1<String, ArrayList<SyncTestEntity>>() {
                    @Override
                    public ArrayList<SyncTestEntity> call(String ids) {
                        return findSyncTestExam2List(ids);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取题库
     */
    private ArrayList<SyncTestEntity> findSyncTestExam2List(String ids) {
        Cursor cursor = null;
        // ids is spliced into IN(...) as a comma-separated list. Only questions with recommand=0
        // and flag=1 are kept. The left join fills audioid, start and end from the content row
        // named by voiceid; these are null when there is no such row.
        String sql = "select tiku.id,tiku.bookid,tiku.unitid,tiku.sunitid,tiku.listid,tiku.catid,tiku.parent_qid,"
                + "tiku.question_desc,tiku.question_read,tiku.question,tiku.voiceid,tiku.option1,tiku.option2,tiku.option3,"

                + "tiku.option4,tiku.answer,tiku.analyze,tiku.translate,tiku.type,ligature_type,is_picture,tiku.flag,tiku.grade,"
                + "tiku_category.sortname,content.audioid,content.start,content.end "

                + " from tiku inner join tiku_category on tiku.catid=tiku_category.id "
                + "left outer join content on content.id=tiku.voiceid "
                + "where tiku.id in(" + ids + ") and recommand=0 and tiku.flag=1";

        try {
            // 先尝试带听力字段的查询，失败时退回原始语句
            String listenSql = sql.replaceFirst("tiku\\.grade", "tiku.grade,tiku.listen_voice,tiku.is_listen");
            try {
                // Calls db.rawQuery directly so that an error from a file without these columns
                // reaches the catch; query() would swallow it and return null, and the fallback
                // would never run.
                cursor = db.rawQuery(listenSql, null);
            } catch (Exception e) {
                cursor = query(sql);
            }
            return getTestEntities(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return new ArrayList<>();
    }


    public Observable<ArrayList<SyncTestEntity>> findSyncTestExamListAsync(final int unitId,
                                                                           final int isUnit) {
        // The SQL is built when this method is called, not when the Observable is subscribed.
        // Questions are chosen by listid equal to unitId.
        String sql = "select tiku.id,tiku.bookid,tiku.unitid,tiku.sunitid,tiku.listid,tiku.catid,tiku.parent_qid,"
                + "tiku.question_desc,tiku.question_read,tiku.question,tiku.voiceid,tiku.option1,tiku.option2,tiku.option3,"

                + "tiku.option4,tiku.answer,tiku.analyze,tiku.translate,tiku.type,ligature_type,is_picture,tiku.flag,tiku.grade,"
                + "tiku_category.sortname,content.audioid,content.start,content.end "

                + " from tiku inner join tiku_category on tiku.catid=tiku_category.id "
                + "left outer join content on content.id=tiku.voiceid "
                + "where tiku.flag=1 and listid=" + unitId;
        // Only isUnit equal to 1 adds the recommand=1 filter; any other value adds no recommand
        // condition.
        if (isUnit == 1) {
            sql += " and recommand=1";
        }
        return Observable
                .just(sql)
                .map(new Func1<String, ArrayList<SyncTestEntity>>() {
                    @Override
                    public ArrayList<SyncTestEntity> call(String s) {
                        return findSyncTestExamList(s);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 获取题库
     */
    private ArrayList<SyncTestEntity> findSyncTestExamList(String sql) {
        Cursor cursor = null;

        try {
            // Same fallback as in findSyncTestExam2List: first try the query with the two listen
            // columns added after tiku.grade, then run the plain statement through query() if that
            // fails.
            String listenSql = sql.replaceFirst("tiku\\.grade", "tiku.grade,tiku.listen_voice,tiku.is_listen");
            try {
                cursor = db.rawQuery(listenSql, null);
            } catch (Exception e) {
                cursor = query(sql);
            }
            return getTestEntities(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return new ArrayList<>();
    }

    /**
     * Never returns null: a null or empty cursor gives an empty list. Each row is mapped with
     * CourseUtils.course2bean and has its own catch, so one bad row is printed and skipped. A
     * continue in this do-while jumps to the moveToNext test, so the next row is still read.
     */
    private ArrayList<SyncTestEntity> getTestEntities(Cursor cursor) {
        ArrayList<SyncTestEntity> list = new ArrayList<>();
        if (cursor == null || !cursor.moveToFirst()) {
            return list;
        }

        do {
            try {
                SyncTestEntity entity = CourseUtils.course2bean(cursor, SyncTestEntity.class);
                if (entity == null) continue;

                entity.option = new ArrayList<>();
                // Reads option1 to option4 and stops at the first empty one, so an empty option3
                // also drops option4. Each option is decrypted, and the raw text is kept when
                // decryption gives an empty string.
                for (int i = 1; i < 5; i++) {
                    String option = cursor.getString(cursor.getColumnIndex("option" + i));
                    if (TextUtils.isEmpty(option)) break;
                    String s = AesEncryptionUtil.decrypt(option, PASSWORD, IV);
                    option = TextUtils.isEmpty(s) ? option : s;
                    // Only questions of type 1 get their option braces turned into underline tags.
                    // Example: "{am}" becomes "<U>am</U>".
                    if (entity.type == 1) {
                        option = option.replaceAll("[{]", "<U>").replaceAll("[}]", "</U>");
                    }
                    entity.option.add(option);
                }

                // Questions of every type get the same brace-to-underline change. Example: "I {am}
                // here" becomes "I <U>am</U> here".
                if (!TextUtils.isEmpty(entity.question)) {
                    entity.question = entity.question.replaceAll("[{]", "<U>");
                    entity.question = entity.question.replaceAll("[}]", "</U>");
                }
                list.add(entity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } while (cursor.moveToNext());
        return list;
    }


    /**
     * Returns the listening mp3 blob of one question voice, or null when no row matches.
     */
    public byte[] getTikuVoice(int voice_id) {
        Cursor cursor = null;
        try {
            cursor = query("select ting_mp3 from tiku_voice where id=?", "" + voice_id);
            return (cursor != null && cursor.moveToFirst()) ? cursor.getBlob(0) : null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return null;
    }

    /**
     * Writes the whole blob in one call. Returns true only after a successful write, and false
     * when there is no blob or opening or writing the file fails.
     */
    public boolean getTikuVoiceWriteToFile(int voiceId, File file) {
        try {
            byte[] in = getTikuVoice(voiceId);
            if (in != null) {
                BufferedOutputStream out = null;
                try {
                    out = new BufferedOutputStream(new FileOutputStream(file));
                    out.write(in, 0, in.length);
                } catch (Exception e) {
                    return false;
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * id is bound as a parameter and compared with tiku_photos.id; returns the first picture blob,
     * or null.
     */
    public byte[] getConnectionPic(String id) {
        Cursor cursor = null;
        try {
            cursor = query("select picture from tiku_photos where id=?", "" + id);
            return (cursor != null && cursor.moveToFirst()) ? cursor.getBlob(0) : null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return null;
    }

    /**
     * Same as getConnectionPic, but looks the photo up by the question id stored in tid.
     */
    public byte[] getTikuPicByTid(long tid) {
        Cursor cursor = null;
        try {
            cursor = query("select picture from tiku_photos where tid=?", "" + tid);
            return (cursor != null && cursor.moveToFirst()) ? cursor.getBlob(0) : null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return null;
    }

    /**
     * Reads the picture column of the tiku row itself instead of tiku_photos.
     */
    public byte[] getTikuPic(long id) {
        Cursor cursor = null;
        try {
            cursor = query("select picture from tiku where id=?", "" + id);
            return (cursor != null && cursor.moveToFirst()) ? cursor.getBlob(0) : null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return null;
    }

    /**
     * Reads a word's picture by its wid; displayAnswerImage uses this to fill the word picture
     * cache.
     */
    public byte[] getBdcPic(long id) {
        Cursor cursor = null;
        try {
            cursor = query("select picture from words where wid=?", "" + id);
            return (cursor != null && cursor.moveToFirst()) ? cursor.getBlob(0) : null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return null;
    }

    /**
     * 从数据库读取单词图片并写入缓存文件；缓存文件已存在时返回 null
     */
    public static void displayAnswerImage(Subscriber<Bitmap> subscriber, BackWordEntity entity) {
        Observable
                .just(entity)
                .map(new Func1<BackWordEntity, Bitmap>() {
                    @Override
                    public Bitmap call(BackWordEntity entity) {
                        // A cached file of 1000 bytes or less counts as missing and is fetched and
                        // written again.
                        boolean hasFileExist = false;
                        if (entity.picturePath != null) {
                            File file = new File(entity.picturePath);
                            hasFileExist = file.exists() && file.length() > 1000;
                            if (hasFileExist) return null;
                        }

                        // Uses BookDataManager.i.daoManager when it exists and otherwise the
                        // shared instance, which can still be null if getInstance(String) has not
                        // run.
                        byte[] in = BookDataManager.i == null
                                || BookDataManager.i.daoManager == null
                                ? BookDaoManager.getInstance().getBdcPic(entity.wid)
                                : BookDataManager.i.daoManager.getBdcPic(entity.wid);
                        if (in != null) {
                            FileUtils.writeByteToFile(in, entity.picturePath);
                            // RGB_565 stores two bytes per pixel instead of the four of the
                            // default ARGB_8888, which halves the bitmap's memory.
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inPreferredConfig = Bitmap.Config.RGB_565;
                            return BitmapFactory.decodeByteArray(in, 0, in.length, options);
                        }
                        return null;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public Observable<ArrayList<UnitEntity>> findHearListAsync() {
        return Observable
                .create(new Observable.OnSubscribe<ArrayList<UnitEntity>>() {
                    @Override
                    public void call(Subscriber<? super ArrayList<UnitEntity>> subscriber) {
                        subscriber.onNext(findHearList());
                        subscriber.onCompleted();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private ArrayList<UnitEntity> findHearList() {
        // Units with a nonzero is_ting, plus every top unit. is_ting is the eighth column, so
        // setUnit stores it in is_kouyu.
        String sql = "select id,bookId,topId,title,number,rank,flag,is_ting from unit where is_ting!=0 or topId=0 order by number ASC";
        return getUnitEntities(new SparseArray<UnitEntity>(), sql);
    }

    public Observable<ArrayList<UnitEntity>> findUnitListAsync() {
        return Observable
                .create(new Observable.OnSubscribe<ArrayList<UnitEntity>>() {
                    @Override
                    public void call(Subscriber<? super ArrayList<UnitEntity>> subscriber) {
                        // Emits the full unit list once on the io scheduler and then completes.
                        subscriber.onNext(findUnitList());
                        subscriber.onCompleted();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 题库里面的内层章节
     */
    public ArrayList<UnitEntity> findSyncInnerTestList(int topId) {
        ArrayList<UnitEntity> list = null;
        Cursor cursor = null;
        // Joins each tiku unit a to its parent b and keeps rows whose parent's topid equals the
        // argument, so the result holds the grandchildren of topId that have is_exam=1. The WHERE
        // on b.topid drops rows that have no parent. Sorting is by is_unit, then by the parent's
        // rank.
        String sql = "select a.id,a.bookid,a.topid,a.title,a.number,a.rank,a.teacher,a.exam_num,a.is_more,a" +
                ".is_unit,a.editor,b.rank as br from tiku_unit as a left outer join tiku_unit as b on a.topid = b.id where b.topid=? and a.is_exam=1 order by a" +
                ".is_unit,br ASC";
        try {
            cursor = query(sql, "" + topId);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            list = new ArrayList<>();
            do {
                UnitEntity entity = new UnitEntity();
                entity.id = (cursor.getInt(0));
                // first_topId records the top unit this list was requested for, which the query
                // itself does not return.
                entity.first_topId = topId;
                entity.bookId = (cursor.getInt(1));
                entity.topId = (cursor.getInt(2));
                entity.title = cursor.getString(3);
                entity.number = (cursor.getInt(4));
                entity.rank = (cursor.getInt(5));

                entity.teacher = cursor.getString(6);
                entity.exam_num = cursor.getInt(7);
                entity.is_more = cursor.getInt(8);
                entity.is_unit = cursor.getInt(9);
                entity.editor = cursor.getString(10);
                list.add(entity);
            } while (cursor.moveToNext());
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return list;
    }

    public ArrayList<Integer> getRandomId(int catId, int unitId, int size) {
        ArrayList<Integer> list = null;
        Cursor cursor = null;
        // Up to size ids in random order from SQLite's random(), limited to flagged,
        // non-recommended questions of the given category and unit. size is spliced into the SQL
        // text, and no rows give null.
        String sql = "select id from tiku where catid=? and unitid=? and tiku.flag=1 and recommand=0 order by random() limit " + size;

        try {
            cursor = query(sql, "" + catId, "" + unitId);
            if (cursor != null && cursor.moveToFirst()) {
                list = new ArrayList<>();
                do {
                    list.add(cursor.getInt(0));
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return list;
    }


    private ArrayList<UnitEntity> findSyncTestList() {
        ArrayList<UnitEntity> list = null;
        Cursor cursor = null;
        // Top-level exam units (topid=0, is_exam=1) in rank order, including their catid; no rows
        // give null.
        String sql = "select id,bookId,topId,title,number,rank,teacher,catid from tiku_unit where topid=0 and is_exam=1 order by  rank ASC";
        try {
            cursor = query(sql);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            list = new ArrayList<>();
            do {
                UnitEntity entity = new UnitEntity();
                entity.id = (cursor.getInt(0));
                entity.bookId = (cursor.getInt(1));
                entity.topId = (cursor.getInt(2));
                entity.title = cursor.getString(3);
                entity.number = (cursor.getInt(4));
                entity.rank = (cursor.getInt(5));

                entity.teacher = cursor.getString(6);
                entity.catid = cursor.getInt(7);
                list.add(entity);
            } while (cursor.moveToNext());
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return list;
    }

    private ArrayList<UnitEntity> findKouyuList() {
        // Same shape as findHearList, with is_kouyu as the eighth column.
        String sql = "select id,bookId,topId,title,number,rank,flag,is_kouyu from unit where is_kouyu!=0 or topId=0 order by number ASC";
        return getUnitEntities(new SparseArray<UnitEntity>(), sql);
    }

    /**
     * setUnit puts top units into map by id and child units into list. The loop then inserts each
     * top unit before the first child whose topId is its id and removes it from map, so later
     * children do not insert it again. Example: child list [C1a, C1b, C2a] and map {1:T1, 2:T2}
     * become [T1, C1a, C1b, T2, C2a]. Top units that have no child in the list stay in map and are
     * not returned.
     */
    private ArrayList<UnitEntity> getUnitEntities(SparseArray<UnitEntity> map, String sql) {
        ArrayList<UnitEntity> list = null;
        Cursor cursor = null;
        try {
            cursor = query(sql);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            list = new ArrayList<>();
            do {
                setUnit(list, map, cursor);
            } while (cursor.moveToNext());
            // 把顶级单元插到它的第一个子单元前面
            for (int i = 0; i < list.size(); ) {
                int key = map.indexOfKey(list.get(i).topId);
                if (key >= 0) {
                    UnitEntity entity = map.valueAt(key);
                    map.removeAt(key);
                    list.add(i, entity);
                    // Skips the child that the insert just moved to i+1, because the i++ below
                    // then moves on to the element after it.
                    i++;
                }
                i++;
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return list;
    }

    public ArrayList<UnitEntity> findUnitList() {
        // Selects only seven columns, so setUnit leaves is_kouyu unset for this list.
        String sql = "select id,bookId,topId,title,number,rank,flag from unit order by number ASC";
        return getUnitEntities(new SparseArray<UnitEntity>(), sql);
    }

    /**
     * Marks top units (topId 0) as unitType 1, counts their words and sends them to map. Children
     * get unitType 2 and go straight into list.
     */
    private void setUnit(ArrayList<UnitEntity> list, SparseArray<UnitEntity> map, Cursor cursor) {
        UnitEntity entity = new UnitEntity();
        entity.id = (cursor.getInt(0));
        entity.bookId = (cursor.getInt(1));
        entity.topId = (cursor.getInt(2));
        entity.title = cursor.getString(3);
        entity.number = (cursor.getInt(4));
        entity.rank = (cursor.getInt(5));
        entity.flag = (cursor.getInt(6));
        // The eighth column exists only in the kouyu and hearing queries, and either one ends up
        // in is_kouyu.
        if (cursor.getColumnCount() >= 8) {
            try {
                entity.is_kouyu = (cursor.getInt(7));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (entity.topId == 0) {
            entity.unitType = (1);
            entity.wordCount = (findWordCountByUnitId(entity.id));
            map.put(entity.id, entity);
        } else {
            entity.unitType = (2);
            list.add(entity);
        }
    }

    /**
     * count(word) skips rows whose word is NULL. Any failure gives 0.
     */
    private int findWordCountByUnitId(int unitId) {
        Cursor cursor = null;
        String sql = "select count(word) from words where unitid=" + unitId;
        try {
            cursor = query(sql);
            return cursor != null && cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return 0;

    }


    public Observable<ArrayList<ExamEntity>> findExamByUnitId(final int unitId) {
        return Observable
                .just(unitId)
                .map(new Func1<Integer, ArrayList<ExamEntity>>() {
                    @Override
                    public ArrayList<ExamEntity> call(Integer unitId) {
                        return findExamByUnitIdIn(unitId);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only exam rows with flag=1 and type 1 to 4, joined to their content row and ordered by
     * voiceid. exam.id is aliased examId because select * brings in both tables' id columns.
     */
    private ArrayList<ExamEntity> findExamByUnitIdIn(int unitId) {
        Cursor cursor = null;

        String sql = "select exam.id AS examId,*  from exam inner join content on exam" +
                ".voiceid=content.id where exam.flag" +
                "=1 and exam.type in(1,2,3,4) and exam.unitid= " + unitId + " order by exam.voiceid asc";
        try {
            cursor = query(sql);
            return getExamList(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return new ArrayList<>();

    }

    /**
     * Never returns null, and a bad row is printed and skipped. Unlike getTestEntities, the
     * options are kept as stored, while en is decrypted whenever it is not empty.
     */
    private ArrayList<ExamEntity> getExamList(Cursor cursor) {
        ArrayList<ExamEntity> list = new ArrayList<>();
        if (cursor == null || !cursor.moveToFirst()) {
            return list;
        }
        do {
            try {
                ExamEntity entity = CourseUtils.course2bean(cursor, ExamEntity.class);
                if (entity == null) continue;
                if (!TextUtils.isEmpty(entity.en)) {
                    entity.en = AesEncryptionUtil.decrypt(entity.en, PASSWORD, IV);
                }

                entity.option = new ArrayList<>();
                for (int i = 1; i < 5; i++) {
                    String option = cursor.getString(cursor.getColumnIndex("option" + i));
                    if (TextUtils.isEmpty(option)) break;
                    entity.option.add(option);
                }

                if (entity.type != 3) {
                    if (!TextUtils.isEmpty(entity.analyze)) {
                        // Example: "[a]{b}" becomes "<font color='#ff0000'>a</font><font
                        // color='#00ba6b'>b</font>". The last pattern is a character class, so a
                        // backslash is also replaced by </font>.
                        entity.analyze = entity.analyze.replaceAll("\\[", "<font color='#ff0000'>").replaceAll("]", "</font>").replaceAll("\\{", "<font color='#00ba6b'>").replaceAll("[\\\\}]", "</font>");
                    }
                }
                // For type 2 questions, answer "T" becomes "A" and "F" becomes "B"; other answers
                // stay as they are.
                if (entity.type == 2) {
                    if ("T".equals(entity.answer)) {
                        entity.answer = "A";
                    } else if ("F".equals(entity.answer)) {
                        entity.answer = "B";
                    }
                }
                list.add(entity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } while (cursor.moveToNext());
        return list;
    }


    public Observable<ArrayList<BackWordEntity>> findWordByUnitIdASycn(final int unitId) {
        return Observable
                .just(unitId)
                .map(new Func1<Integer, ArrayList<BackWordEntity>>() {
                    @Override
                    public ArrayList<BackWordEntity> call(Integer unitId) {
                        return findWordByUnitId(unitId);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public ArrayList<BackWordEntity> findWordByUnitId(int unitId) {
        ArrayList<BackWordEntity> list = null;
        Cursor cursor = null;
        // group by word leaves one row per distinct word, which are then sorted by rank. No rows
        // give null.
        String sql = "select * from words where unitid=" + unitId + " group by word" + " order by rank";
        try {
            cursor = query(sql);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            list = new ArrayList<>();
            do {
                list.add(getWordNew(cursor));
            } while (cursor.moveToNext());
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
            System.gc();
        }
        return list;
    }

    /**
     * The cache file is wordPic/<word>.png under the app cache directory. If it already exists,
     * its path is returned at once whatever its size. Otherwise the picture blob is written to it.
     * A null or empty blob returns null without creating a file. The cursor must contain a picture
     * column, or the read throws to the caller.
     */
    private String whiteByteToFile(Cursor cursor, String wordName) {
        File dir = new File(BaseApplication.getInstance().getCacheDir(), "wordPic");
        File file = new File(dir, (wordName + ".png"));
        if (file.exists()) return file.getAbsolutePath();

        byte[] test = cursor.getBlob(cursor.getColumnIndex("picture"));
        if (test == null || test.length == 0) {
            return null;
        }
        String path = file.getAbsolutePath();
        boolean hasFileExist = file.exists() && file.length() > 1000;
        if (hasFileExist) return path;

        FileUtils.writeByteToFile(test, file);
        return path;
    }

    /**
     * Returns null when no entity has this id, or when the list is null or empty.
     */
    UnitEntity findUnitEntityByUnitId(ArrayList<UnitEntity> entities, int unitId) {
        int position = findPositionByUnitId(entities, unitId);
        if (position == -1) return null;
        return entities.get(position);
    }

    /**
     * Linear scan that returns the first index whose id matches, or -1.
     */
    int findPositionByUnitId(ArrayList<UnitEntity> entities, int unitId) {
        if (entities == null || entities.size() == 0) return -1;
        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).id == unitId)
                return i;
        }
        return -1;
    }


    /**
     * sentenceIds is spliced into IN(...) as a comma-separated list. Those sentences get score -1
     * and an empty result. SQL errors are printed, not thrown.
     */
    public void clearScoreAndResult(String sentenceIds) {
        String sql = "UPDATE content SET score=-1,result='' where id in(" + sentenceIds + ")";
        try {
            db.execSQL(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Values are bound as arguments, so result may contain quotes. Errors are printed.
     */
    public void saveScoreAndResult(int sentenceId, int score, String result) {
        String sql = "UPDATE content SET score=?,result=? where id=?";
        Object[] bindArgs = {score, result, sentenceId};
        try {
            db.execSQL(sql, bindArgs);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    private void alterColumnScore() {
    }

    private void checkAndAlter() {
        if (!getColumnExits("result")) {
            alterColumnScore();
        }
    }

    private boolean getColumnExits(String columnName) {
        Cursor cursor = null;
        String sql = "PRAGMA table_info('content')";
        try {
            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("name");
                do {
                    String name = cursor.getString(index);
                    if (columnName.equals(name)) {
                        return true;
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            closeCourse(cursor);
        }
        return false;
    }


    /**
     * The version is the id in the first row of the version table. It is 1 when the table is empty
     * or missing or db is closed, because query then returns null.
     */
    public int getVersion() {
        int version = 1;
        Cursor cursor = null;
        String sql = "select id from version";
        try {
            cursor = query(sql);
            return cursor != null && cursor.moveToFirst() ? cursor.getInt(0) : 1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }

        return version;

    }

    /**
     * Reads is_unit for the tiku_unit row whose unitid equals the argument; 0 when there is no
     * such row or on error.
     */
    private int getIsUnit(int topUnitId) {
        Cursor cursor = null;
        String sql = "select is_unit from tiku_unit where unitid=?";
        try {
            cursor = query(sql, "" + topUnitId);
            return cursor != null && cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }

        return 0;
    }

    /**
     * Reads a unit's is_kouyu flag by id; 0 when the unit is missing or on error.
     */
    private int getIsKouyu(int unitId) {
        Cursor cursor = null;
        String sql = "select is_kouyu from unit where id=?";
        try {
            cursor = query(sql, "" + unitId);
            return cursor != null && cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }

        return 0;
    }
}
