/*
 * Holds the state of the open book: pages keyed by page number, their anchors, audio paragraphs
 * per unit, a bitmap cache, the reading mode and the A-B selection. checkInitDb replaces the
 * single static instance i whenever another course is opened. init opens the book database and the
 * cache, setBook loads the pages, and release tears them down. Pages can be looked up by page
 * number through book or by position through booKey, the sorted list of book's keys. setBook
 * refills both together, and they must stay in step.
 */
package com.evbedor.baby.ui.book;

import android.graphics.Bitmap;
import android.util.SparseArray;

import androidx.collection.LruCache;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 课本数据管理
 */
public class BookDataManager {

    //框选位置信息
    Book.Location ab_repeat_s, ab_repeat_e;
    Book.Location ab_repeat_a, ab_repeat_b;
    //当前的播放模式
    ReadMode readMode = ReadMode.DIANDU;
    //锚点区域显示标识
    boolean isShowAnchorArea;

    ArrayList<UnitEntity> units;
    //当前套书
    public CourseBook courseBook;
    private LruCache<String, Bitmap> mMemoryCache;

    /**
     * The shared instance; checkInitDb replaces it with a new object instead of resetting the old
     * one when the course changes.
     */
    public static BookDataManager i;

    /**
     * Builds a new instance when there is none, when it has no book, or when the course id
     * differs; otherwise it reuses the current one. Returns whether a database manager is
     * available.
     */
    public static boolean checkInitDb(CourseBook newBookItem) {
        if (i == null || i.courseBook == null || i.courseBook.course_id != newBookItem.course_id) {
            i = new BookDataManager();
            i.init(newBookItem);
        }
        return i.daoManager != null;
    }

    //音频加载器
    public AudioLoader audioLoader;

    //<页码序号,页码>
    private TreeMap<Integer, Book.Page> book = new TreeMap<>();
    //页码列表key
    private List<Integer> booKey = new ArrayList<>();

    //数据库管理
    public BookDaoManager daoManager;

    //<unit, <句子序号,句子>>
    private SparseArray<TreeMap<Integer, AudioParagraph>> audioSegmentsAll = new SparseArray<>();


    void setUnits(ArrayList<UnitEntity> units) {
        this.units = units;
    }

    /**
     * The first call gets a DAO for the book's output path, and later calls reopen the existing
     * DAO on the new path. The version is read only after the database is open.
     */
    public void init(CourseBook courseBook) {
        this.courseBook = courseBook;
        if (daoManager == null) {
            daoManager = BookDaoManager.getInstance(courseBook.getOutPath());
        } else {
            daoManager.init(courseBook.getOutPath());
        }
        initPageCache();
        courseBook.version = daoManager.getVersion();
    }

    /**
     * Always closes the database and empties pages, keys, paragraph cache and bitmap cache. With
     * switchBook it also clears the static instance and the book references, so the next
     * checkInitDb builds a fresh manager.
     */
    void release(boolean switchBook) {
        if (daoManager != null) {
            daoManager.closeDB();
        }
        if (booKey != null) {
            booKey.clear();
        }
        if (book != null) {
            book.clear();
        }
        if (audioSegmentsAll != null) {
            audioSegmentsAll.clear();
        }
        if (mMemoryCache != null) {
            try {
                mMemoryCache.evictAll();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The cache is set to null even if evictAll throws, so the bitmap add and get
                // methods do nothing until init creates a new cache.
                mMemoryCache = null;
            }
        }

        if (switchBook) {
            i = null;
            if (units != null)
                units.clear();
            units = null;
            courseBook = null;
            daoManager = null;
        }
    }

    void initSign() {
        readMode = ReadMode.DIANDU;
        isShowAnchorArea = false;
        ab_repeat_s = ab_repeat_e = null;
        ab_repeat_a = ab_repeat_b = null;
        // -1 means no current page; getCurPageNum then returns -1.
        curPageIndex = -1;
    }

    /**
     * Copies the entries instead of keeping the caller's map. booKey is rebuilt from the TreeMap's
     * ascending keys; for example, pages {3, 5, 8} give booKey [3, 5, 8], so index 1 is page 5.
     */
    void setBook(TreeMap<Integer, Book.Page> book) {
        if (this.book.size() > 0) {
            this.book.clear();
        }
        this.book.putAll(book);
        if (booKey.size() > 0) {
            booKey.clear();
        }
        booKey.addAll(book.keySet());
    }

    public TreeMap<Integer, Book.Page> getBook() {
        return book;
    }

    /**
     * Returns null for an empty book or an index outside booKey.
     */
    public Book.Page getPageByIndex(int pageIndex) {
        if (book.size() > 0 && pageIndex >= 0 && pageIndex < booKey.size()) {
            return book.get(booKey.get(pageIndex));
        }
        return null;
    }

    /**
     * pageNo must be a loaded page number; otherwise book.get returns null and reading locations
     * throws.
     */
    public TreeMap<Integer, TreeMap<Integer, Book.Location>> getAnchorsByPageNum(int pageNo) {
        return book.get(pageNo).locations;
    }

    /**
     * 获取页码对应的索引
     */
    public int getPageIndexByPageNum(int pageNo) {
        // Returns -1 when the page number is not loaded.
        return booKey.indexOf(pageNo);
    }

    //当前页码索引
    private int curPageIndex;

    /**
     * onListener must be set before this is called, because it is notified without a null check.
     */
    void setCurPageIndex(int curPagePosition) {
        curPageIndex = curPagePosition;
        onListener.onCurPageIndexChange(curPagePosition);
    }

    public int getCurPageIndex() {
        return curPageIndex;
    }

    public int getCurPageNum() {
        return curPageIndex >= 0 ? booKey.get(curPageIndex) : -1;
    }

    public Book.Page getCurPage() {
        return book.get(getCurPageNum());
    }

    /**
     * Like getCurPage, this needs a valid current index; with -1 the lookup finds no page.
     */
    public TreeMap<Integer, TreeMap<Integer, Book.Location>> getCurAnchors() {
        return book.get(getCurPageNum()).locations;
    }

    private void initPageCache() {
        // The budget is in KB, one third of the largest heap: a 256 MB heap gives 262144 / 3 =
        // 87381 KB. sizeOf also returns KB, so both use the same unit.
        final int maxSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 3;
        mMemoryCache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount() / 1024;
            }

            @Override
            protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                super.entryRemoved(evicted, key, oldValue, newValue);
                // LruCache passes evicted=true for entries dropped to make room and for evictAll
                // in release, so those bitmaps are recycled. Entries replaced by put or removed
                // directly are not recycled.
                if (evicted && oldValue != null) {
                    oldValue.recycle();
                }
            }
        };
    }

    /**
     * 添加资源到内存缓存
     */
    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // An existing entry for the key is kept, and a null bitmap is ignored.
        if (mMemoryCache != null) {
            if (getBitmapFromMemCache(key) == null) {
                if (bitmap != null) {
                    mMemoryCache.put(key, bitmap);
                }
            }
        }
    }

    /**
     * 从内存缓存中获取资源
     */
    public Bitmap getBitmapFromMemCache(String key) {
        if (key != null && mMemoryCache != null) {
            return mMemoryCache.get(key);
        }

        return null;
    }

    /**
     * Each unit's paragraphs are loaded once, synchronously, from the database and then served
     * from audioSegmentsAll. A null result is not stored, so the next call queries again.
     */
    public TreeMap<Integer, AudioParagraph> getAudioParagraphs(int unitId) {
        TreeMap<Integer, AudioParagraph> audioParagraphMap = audioSegmentsAll.get(unitId);
        if (audioParagraphMap == null) {
            audioParagraphMap = daoManager.getAudioParagraphSync(unitId);
            if (audioParagraphMap != null) {
                audioSegmentsAll.put(unitId, audioParagraphMap);
            }
        }
        return audioParagraphMap;
    }

    OnListener onListener;

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    interface OnListener {

        void onCurPageIndexChange(int index);
    }
}
