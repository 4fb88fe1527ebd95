/*
 * Reads a picture-book SQLite database, opened read-only, and turns its rows into in-memory
 * objects for the reader, the recording screens and the word units. A single shared instance holds
 * the open database and the path it came from, so getInstance(path) must run before any query,
 * since every query goes through db. initData calls initContent first, which decrypts the content
 * rows and hands them to PBookDataManager. initData then reads the page table and looks those
 * paragraphs up again to attach their boxes to pages. The remaining methods fetch images, audio,
 * units and words on demand, and the Rx wrappers run the loaders on a background scheduler and
 * deliver the results on the Android main thread.
 */
package com.evbedor.baby.ui.picturebook;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.kewen_jingting.entity.Subtitle;
import com.evbedor.baby.ui.picturebook.entity.AudioParagraph;
import com.evbedor.baby.ui.picturebook.entity.PBook;
import com.evbedor.baby.ui.picturebook.record.RecordPage;
import com.evbedor.libksecurity.AesEncryptionUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PBookDaoManager {
    /**
     * Shared instance created lazily by getInstance(String) and returned unchanged by
     * getInstance().
     */
    static PBookDaoManager pBookDaoManager;
    /**
     * Open read-only connection, or null before the first successful open and after closeDB.
     */
    public SQLiteDatabase db;
    /**
     * Path of the database that db was opened from; it is compared against the requested path to
     * decide whether to reopen.
     */
    public String path;

    public static PBookDaoManager getInstance(String dbPath) {
        if (pBookDaoManager == null)
            pBookDaoManager = new PBookDaoManager();

        // The database is reopened when a different path is requested or none is open. path is assigned only
        // after a successful open, so a failed open is retried on the next call with the same
        // path. dbPath must not be null.
        if (PBookDaoManager.pBookDaoManager.db == null || !dbPath.equals(PBookDaoManager.pBookDaoManager.path)) {
            pBookDaoManager.closeDB();
            PBookDaoManager.pBookDaoManager.init(dbPath);
        }
        return pBookDaoManager;
    }
    /**
     * Returns whatever the path-taking variant last set up, which is null if that variant has
     * never run.
     */
    public static PBookDaoManager getInstance() {
        return pBookDaoManager;
    }

    /**
     * On a failed open the exception is only printed, so db stays as it was (null when called from
     * getInstance after closeDB) and path keeps its previous value.
     */
    public void init(String dbPath){

        try {
            db = SQLiteDatabase.openDatabase(dbPath, null,
                    SQLiteDatabase.OPEN_READONLY);
            path = dbPath;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 关闭数据库连接
    public void closeDB() {
        if(db != null) {
            db.close();
            db = null;
        }
    }

    /**
     * Null-tolerant close so every finally block can call it even when the query never produced a
     * cursor.
     */
    private void closeCourse(Cursor cursor)
    {
        if(cursor!=null)
        {
            cursor.close();
        }
    }


    /**
     * Any exception from rawQuery, including a null db, is swallowed and turned into a null
     * cursor, which is why every caller checks for null before reading.
     */
    private Cursor query(String sql)
    {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
        } catch (Exception e) {
        }

        return cursor;

    }


    /**
     * Builds the page model and publishes it to PBookDataManager, returning false when the page
     * table is empty or reading fails. The pages are read ordered by number, and each page gets
     * the text boxes of its paragraphs keyed by paragraph id.
     */
    boolean  initData()
    {
        // Must run before the page loop, because it fills the paragraph store that
        // getAudioParagraphs reads below.
        TreeMap<Integer, ArrayList<Integer>> paragraph = initContent();
        Cursor cursor = null;
        try{
            cursor = query("select id, aid, number from page ORDER BY number");
            if(cursor == null || cursor.getCount() <= 0)
                return false;
            TreeMap<Integer, PBook.Page> pagesData = new TreeMap<Integer, PBook.Page>();
            TreeMap<Integer, Integer> pageIDPageNum = new TreeMap<Integer, Integer>();

            ArrayList<Integer> audiosdata = new ArrayList<Integer>();

            PBook.Page page;
            while (cursor.moveToNext())
            {
                page = new PBook.Page();
                page.id = cursor.getInt(0);
                page.aid = cursor.getInt(1);
                page.page_num = cursor.getInt(2);
                try {
                    // When initContent returned null, or the page has no located paragraphs, this
                    // get or the loop throws. The empty catch then leaves the page without
                    // locations, but it is still added below.
                    ArrayList< Integer> paragraphids = paragraph.get(page.id);
                    for(int paragraphid : paragraphids) {
                        AudioParagraph audioParagraph = PBookDataManager.instance.getAudioParagraphs(paragraphid);
                        PBook.Location location = audioParagraph.location;
                        if(location != null) {
                            if(page.locations == null)
                            {
                                page.locations = new TreeMap<Integer, PBook.Location>();
                            }

                            // The box is tagged with the page's audio id so that a tap on it can
                            // find which audio track to play.
                            location.aID = page.aid;
                            page.locations.put(paragraphid, location);
                        }
                    }
                    }
                catch (Exception ex)
                {
                }

                // Keyed by page number, so two pages sharing a number keep only the later row,
                // while pageIDPageNum still maps both ids.
                pagesData.put(page.page_num, page);
                pageIDPageNum.put(page.id,page.page_num);

                // Collects each distinct audio id once, in the order the pages first reference it;
                // contains() is a linear scan over the list.
                if(!audiosdata.contains(page.aid))
                {
                    audiosdata.add(page.aid);
                }
            }

            PBookDataManager.instance.setBook(pagesData);
            PBookDataManager.instance.setPageIDPageNum(pageIDPageNum);
           PBookDataManager.instance.setAudioIds(audiosdata);

        }catch (Exception ex)
        {
            ex.printStackTrace();
            return false;
        }finally {
            closeCourse(cursor);
        }
        return true;
    }

    /**
     * Decrypts every content row into an AudioParagraph, stores all of them by id in
     * PBookDataManager, and returns a map from page id to the ids of only those paragraphs whose
     * position decoded to a box. It returns null when the table is empty or an error escapes.
     */
    private TreeMap<Integer, ArrayList<Integer>>  initContent() {

        Cursor cursor = null;
        try {
            TreeMap<Integer, ArrayList<Integer>> paragraphs = null;
            cursor = query("select id, pageid, en,cn, start, end, position from content");
            if (cursor == null || cursor.getCount() <= 0) {
                return null;
            }

            paragraphs = new TreeMap<Integer, ArrayList<Integer>>();
            TreeMap<Integer,AudioParagraph> contentData = new TreeMap<Integer, AudioParagraph>();

            while (cursor.moveToNext()) {
                AudioParagraph  paragraph = null;
                paragraph = new AudioParagraph(cursor.getInt(0), cursor.getInt(1));

                // start、end 解密后为秒数（double 字符串），转为毫秒
                paragraph.subtitle_en = AesEncryptionUtil.decrypt(cursor.getString(2), 5, 5);
                paragraph.subtitle_cn = AesEncryptionUtil.decrypt(cursor.getString(3), 5, 5);
                try {
                    // A timing value that fails to decrypt or parse leaves start or end at the
                    // AudioParagraph default, and the subtitles above are still kept.
                    paragraph.start = (int) (Double.parseDouble(AesEncryptionUtil.decrypt(cursor.getString(4), 5, 5))*1000);
                    paragraph.end = (int) (Double.parseDouble(AesEncryptionUtil.decrypt(cursor.getString(5), 5, 5))*1000);
                }catch (Exception ex)
                {
                    ex.printStackTrace();
                }

                //locations
                String locations = cursor.getString(6);
                if(!TextUtils.isEmpty(locations)) {
                    PBook.Location location = getLocation(locations);
                    if(location != null) {
                        location.contentID = paragraph.id;
                        location.pageID = paragraph.pageID;
                        paragraph.location = location;
                        //add content to page
                        ArrayList<Integer> paragraphids = paragraphs.get(paragraph.pageID);
                        if(paragraphids == null) {
                            paragraphids = new ArrayList<Integer>();
                            paragraphs.put(paragraph.pageID, paragraphids);
                        }
                        paragraphids.add(paragraph.id);
                    }
                }
                contentData.put(paragraph.id,paragraph);

            }
            PBookDataManager.instance.setAudioParagraphs(contentData);
            return  paragraphs;
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            closeCourse(cursor);
        }
        return null;
    }

    /**
     * Loads the recording pages on the io scheduler and applies func1 there as well, because map
     * comes before observeOn. Only the final list reaches the subscriber on the main thread. The
     * list is emitted once and followed by onCompleted.
     */
    public void getRecordPageList (Func1<ArrayList<RecordPage>, ArrayList<RecordPage>> func1,Subscriber<ArrayList<RecordPage>> subscriber)
    {
		rx.Observable.unsafeCreate(new rx.Observable.OnSubscribe<ArrayList<RecordPage>>() {
			@Override
			public void call(Subscriber<? super ArrayList<RecordPage>> subscriber) {
                subscriber.onNext(getRecordPageList());
                subscriber.onCompleted();
				return;

			}
		}).map(func1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Groups content rows that have a non-empty en column into one RecordPage per page id, in the
     * order each page first appears, with its paragraphs in row order. It returns an empty list,
     * never null, when there are no rows or a read fails.
     */
    public ArrayList<RecordPage> getRecordPageList() {

        Cursor cursor = null;
        ArrayList<RecordPage> recordPages = new ArrayList<>();
        // The subtitles column is optional in these databases, so the query shape and the read of
        // column 9 depend on this check.
        boolean hasSubtitles = hasSubtitlesColumn();
        try {
            if (hasSubtitles) {
                cursor = query("select content.id, pageid, en,cn, start, end, position, page.aid, page.number, subtitles from content inner join page on page.id=content.pageid where content.en !=''");
            } else {
                cursor = query("select content.id, pageid, en,cn, start, end, position, page.aid, page.number from content inner join page on page.id=content.pageid where content.en !=''");
            }
            if (cursor == null || cursor.getCount() <= 0) {
                return recordPages;
            }
            RecordPage recordPage = null;
            while (cursor.moveToNext()) {

                AudioParagraph paragraph = null;
                paragraph = new AudioParagraph(cursor.getInt(0), cursor.getInt(1));

                // start、end 解密后为秒数（double 字符串），转为毫秒
                paragraph.subtitle_en = AesEncryptionUtil.decrypt(cursor.getString(2), 5, 5);
                paragraph.subtitle_cn = AesEncryptionUtil.decrypt(cursor.getString(3), 5, 5);
                try {
                    paragraph.start = (int) (Double.parseDouble(AesEncryptionUtil.decrypt(cursor.getString(4), 5, 5)) * 1000);
                    paragraph.end = (int) (Double.parseDouble(AesEncryptionUtil.decrypt(cursor.getString(5), 5, 5)) * 1000);
                } catch (Exception ex) {
                    ex.printStackTrace();

                }


                //locations
                String locations = cursor.getString(6);
                if (!TextUtils.isEmpty(locations)) {
                    PBook.Location location = getLocation(locations);
                    if (location != null) {
                        location.contentID = paragraph.id;
                        location.pageID = paragraph.pageID;
                        paragraph.location = location;
                        // Unlike initContent, the audio id comes straight from the joined page row
                        // here, so no PBookDataManager state is needed.
                        location.aID = cursor.getInt(7);
                    }
                }

                String subTitles = null;
                if (hasSubtitles) {
                    // Decrypted for every row, but only used when the row starts a new page, so a
                    // page's subtitles come from its first content row.
                    subTitles = AesEncryptionUtil.decrypt(cursor.getString(9), 5, 5);
                }

                // Linear search over the pages built so far, so the grouping works even when one
                // page's rows are not adjacent.
                RecordPage page = containsPageById(recordPages, paragraph.pageID);
                if (page != null) {
                    page.sentences.add(paragraph);
                } else {
                    recordPage = new RecordPage();
                    recordPage.pageId = paragraph.pageID;
                    recordPage.pageNum = cursor.getInt(8);
                    if (!TextUtils.isEmpty(subTitles)) {
                        Type listType = new TypeToken<List<Subtitle>>() {
                        }.getType();
                        recordPage.subtitles = new Gson().fromJson(subTitles, listType);
                        if (recordPage.subtitles != null && !recordPage.subtitles.isEmpty()) {
                            // Gives each subtitle word its character offset within the
                            // space-joined sentence. For the words "I", "am", "Tom" the starts are
                            // 0, 2, 5 and the lengths 2, 3, 3, since each word but the last counts
                            // one extra for the following space.
                            int startIndex = 0;
                            for (int i = 0; i < recordPage.subtitles.size(); i++) {
                                Subtitle subtitle = recordPage.subtitles.get(i);
                                subtitle.setStartIndex(startIndex);
                                if (i < recordPage.subtitles.size() - 1) {
                                    subtitle.setLength(subtitle.getW().length() + 1);
                                } else {
                                    subtitle.setLength(subtitle.getW().length());
                                }
                                startIndex += subtitle.getLength();
                            }
                        }
                    }
                    recordPage.sentences = new ArrayList<>();
                    recordPage.sentences.add(paragraph);
                    recordPages.add(recordPage);
                }
            }
            return recordPages;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return recordPages;
    }

    /**
     * Returns the first page with a matching id, or null for a null or empty list or when none
     * matches.
     */
    private RecordPage containsPageById(ArrayList<RecordPage> recordPages, int id) {
        if (recordPages == null || recordPages.size() == 0) {
            return null;
        }
        for (RecordPage recordPage : recordPages) {
            if (recordPage.pageId == id) {
                return recordPage;
            }
        }
        return null;
    }

    private boolean hasSubtitlesColumn() {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("PRAGMA table_info(content)", null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    if ("subtitles".equals(name)) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return false;
    }

    /**
     * The decrypted value is four '|'-separated floats in the order top, left, right, bottom. For
     * example, "0.1|0.2|0.9|0.4" gives top 0.1, left 0.2, right 0.9 and bottom 0.4. Fewer than
     * four parts or a non-number throws, which is caught, and the result is null, as it is for an
     * empty decryption.
     */
    private PBook.Location getLocation(String locations_enc)
    {
        try {
            String locations = AesEncryptionUtil.decrypt(locations_enc, 5, 5);
            if (!TextUtils.isEmpty(locations)) {
                String[] tmp = locations.split("\\|");
                PBook.Location location = new PBook.Location();
                location.top = Float.valueOf(tmp[0]);
                location.left = Float.valueOf(tmp[1]);
                location.right = Float.valueOf(tmp[2]);
                location.bottom = Float.valueOf(tmp[3]);
                return location;
            }
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the image blob of the first row whose page id matches, or null when there is no such
     * row or the read fails. The id is inserted into the SQL text as given.
     */
    public byte[] getImgByte(String pageid )
    {
        String sqlstring = "select image from page where id="+pageid;
        Cursor cursor = null;

        try {
            cursor = query(sqlstring);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getBlob(0);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally
        {
            closeCourse(cursor);
        }
        return null;
    }

    /**
     * Same lookup as the String overload, taking a numeric page id.
     */
    public byte[] getImgByte(long pageid )
    {
        String sqlstring = "select image from page where id="+pageid;
        Cursor cursor = null;

        try {
            cursor = query(sqlstring);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getBlob(0);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally
        {
            closeCourse(cursor);
        }
        return null;
    }

    /**
     * Writes the audio blobs of every row with this audio id into writeFile one after another, in
     * cursor order, replacing the file's previous contents. Any exception while querying or
     * writing returns false, and the stream and cursor are closed in both cases.
     */
    boolean  getAudioWriteToFile(int aid,File writeFile)
    {
        String sqlstring = "select audio from audio where aid="+aid;
        Cursor cursor = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            cursor = query(sqlstring);
            if (cursor != null && cursor.getCount() > 0 ) {
                bufferedOutputStream =new BufferedOutputStream(new FileOutputStream(writeFile));
                while (cursor.moveToNext()) {
                    byte[] abb=cursor.getBlob(0);
                    bufferedOutputStream.write(abb,0,abb.length);
                }

            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally
        {
            if(bufferedOutputStream != null)
            {
                try{
                    bufferedOutputStream.close();
                }catch (Exception ex)
                {
                    ex.printStackTrace();
                }

            }
            closeCourse(cursor);
        }
        return false;
    }

    /**
     * 异步查询一级分类
     */
    public Subscription findTopUnitListAsync(Subscriber<ArrayList<UnitEntity>> subscriber) {

        // Runs findTopUnitList on the computation scheduler, emits its result once, and returns
        // the Subscription so the caller can unsubscribe.
        Subscription subscription = Observable
                .create(new Observable.OnSubscribe<ArrayList<UnitEntity>>() {
                    @Override
                    public void call(Subscriber<? super ArrayList<UnitEntity>> subscriber) {
                        subscriber.onNext(findTopUnitList());
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

        return subscription;
    }

    /**
     * 查找一级分类
     */
    public ArrayList<UnitEntity> findTopUnitList() {
        Cursor cursor = null;
        ArrayList<UnitEntity> unitList = null;
        try {

            // The inner join with words plus group by unit.id yields one row per top-level unit
            // with its word count. A top unit that has no words produces no row.
            cursor = query("SELECT unit.id,unit.bookId,unit.topId,unit.title,unit.number,unit.rank," +
                    "unit.flag,count(words.word) FROM unit INNER JOIN words ON words.unitid = unit.id" +
                    " where unit.topId=0 group by unit.id;");
            // The list stays null, not empty, when no rows come back or the query fails, so
            // callers must check for null.
            if (cursor != null && cursor.moveToFirst()) {
                unitList = new ArrayList<UnitEntity>();
                do {
                    UnitEntity unitEntity = new UnitEntity();
                    unitEntity.id = cursor.getInt(0);
                    unitEntity.bookId = cursor.getInt(1);
                    unitEntity.topId = cursor.getInt(2);
                    unitEntity.title = cursor.getString(3);
                    unitEntity.number = cursor.getInt(4);
                    unitEntity.rank = cursor.getInt(5);
                    unitEntity.flag = cursor.getInt(6);
                    unitEntity.wordCount = cursor.getInt(7);
                    unitList.add(unitEntity);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return unitList;
    }


    /**
     * A voiceIndex of 1 reads voice1, and every other value reads voice2. The column name
     * therefore always comes from these two literals, while the word itself is bound as a
     * parameter. It returns the first matching blob, or null.
     */
    public byte[] getVoiceByWord(String word, int voiceIndex) {
        String colum = "voice2";
        if (voiceIndex == 1) {
            colum = "voice1";
        }
        // 单词以参数绑定，避免含单引号的单词破坏语句
        String sql = String.format("select %s from words where word=?", colum);
        Cursor cursor = null;
        byte[] voice = null;
        try {
            cursor = db.rawQuery(sql, new String[]{word});
            if (cursor != null && cursor.moveToFirst()) {
                voice = cursor.getBlob(0);
            }
            return voice;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return null;
    }

    /**
     * 查找
     */
    Observable<ArrayList<UnitEntity>> findUnitListAsync() {

        // The loader runs when the returned Observable is subscribed. It then runs findUnitList on
        // the io scheduler and delivers the list and onCompleted on the main thread.
        Observable<ArrayList<UnitEntity>> observable = Observable.create(new Observable.OnSubscribe<ArrayList<UnitEntity>>() {

            @Override
            public void call(Subscriber<? super ArrayList<UnitEntity>> subscriber) {
                subscriber.onNext(findUnitList());
                subscriber.onCompleted();
            }
        });

        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns a flat list in which each top-level unit is placed just before its first child,
     * followed by its children in number order. Top units with no children are left out. It
     * returns null when the table is empty or reading fails.
     */
    private ArrayList<UnitEntity> findUnitList() {
        Cursor cursor = null;
        ArrayList<UnitEntity> units = null;
        try {
            SparseArray<UnitEntity> topUnits = new SparseArray<UnitEntity>();
            cursor = query("select id,bookId,topId,title,number,rank,flag from unit order by number ASC");
            if (cursor != null && cursor.moveToFirst()) {
                units = new ArrayList<UnitEntity>();
                do {
                    setUnit(units, topUnits, cursor);
                } while (cursor.moveToNext());
                // Example: children c1 (top 5), c2 (top 5) and c3 (top 7) give T5, c1, c2, T7, c3.
                // Each parent is removed from topUnits once it is inserted, so it appears only
                // once. The extra index++ steps past the inserted parent, so the loop's own
                // increment moves on beyond the child that was just handled.
                for (int index = 0; index < units.size(); index++) {
                    UnitEntity unitEntity = units.get(index);
                    int position = topUnits.indexOfKey(unitEntity.topId);
                    if (position >= 0) {
                        UnitEntity topUnit = topUnits.valueAt(position);
                        topUnits.removeAt(position);
                        units.add(index, topUnit);
                        index++;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return units;
    }

    /**
     * Reads one unit row. A topId of 0 marks a top unit (type 1): it is parked in topUnits by id
     * and given its word count. Any other row is a child (type 2) and is appended to units.
     */
    private void setUnit(ArrayList<UnitEntity> units, SparseArray<UnitEntity> topUnits, Cursor cursor) {
        UnitEntity unitEntity = new UnitEntity();
        unitEntity.id = cursor.getInt(0);
        unitEntity.bookId = cursor.getInt(1);
        unitEntity.topId = cursor.getInt(2);
        unitEntity.title = cursor.getString(3);
        unitEntity.number = cursor.getInt(4);
        unitEntity.rank = cursor.getInt(5);
        unitEntity.flag = cursor.getInt(6);
        if (unitEntity.topId == 0) {
            unitEntity.unitType = 1;
            // One extra count query per top unit, issued while the outer cursor is still open on
            // the same connection.
            unitEntity.wordCount = findWordCountByUnitId(unitEntity.id);
            topUnits.put(unitEntity.id, unitEntity);
        } else {
            unitEntity.unitType = 2;
            units.add(unitEntity);
        }
    }

    /**
     * 查找指定分类单词总数
     */
    private int findWordCountByUnitId(int unitid) {
        Cursor cursor = null;
        String sql = "select count(word) from words where unitid=" + unitid;
        int wordCount = 0;
        try {
            cursor = query(sql);
            if (cursor != null && cursor.moveToFirst()) {
                wordCount = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return wordCount;
    }

    /**
     * 查找单词
     */
    public ArrayList<BackWordEntity> findWordByUnitId(int unitid) {
        Cursor cursor = null;
        ArrayList<BackWordEntity> wordLists = null;
        try {
            String sql = "select word,abstract,uk,us,en,cn,rank from words where unitid=" + unitid;

            cursor = query(sql);

            if (cursor != null && cursor.moveToFirst()) {
                wordLists = new ArrayList<>();
                do {
                    BackWordEntity backWordEntity = getWord(cursor);
                    wordLists.add(backWordEntity);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCourse(cursor);
        }
        return wordLists;
    }

    /**
     * Only the abstract column is decrypted, into meaning. The spelling and sentence columns are
     * copied as stored.
     */
    private BackWordEntity getWord(Cursor cursor) {
        BackWordEntity backWordEntity = new BackWordEntity();
        backWordEntity.word = cursor.getString(0);
        backWordEntity.meaning = AesEncryptionUtil.decrypt(cursor.getString(1), 5, 5);
        backWordEntity.spell = cursor.getString(2);
        backWordEntity.spellUs = cursor.getString(3);
        backWordEntity.sentence_en = cursor.getString(4);
        backWordEntity.sentence_cn = cursor.getString(5);
        return backWordEntity;
    }

    /**
     * Returns the unit with this id from the list, or null when findPositionByUnitId reports -1.
     */
    public static UnitEntity findUnitEntityByUnitId(ArrayList<UnitEntity> units, int unitId) {
        int position = findPositionByUnitId(units, unitId);
        if (position == -1) {
            return null;
        }
        return units.get(position);
    }

    /**
     * Linear scan that returns the index of the first unit with the given id. It returns -1 for a
     * null or empty list or when nothing matches.
     */
    public static int findPositionByUnitId(ArrayList<UnitEntity> units, int unitId) {
        if (units == null || units.size() == 0) {
            return -1;
        }
        for (int i = 0; i < units.size(); i++) {
            if (units.get(i).id == unitId) {
                return i;
            }
        }
        return -1;
    }



}
