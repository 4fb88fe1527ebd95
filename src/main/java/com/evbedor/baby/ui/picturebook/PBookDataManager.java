/*
 * Holds the reading state of one open picture book and the list of books around it. init binds a
 * book, opens its database at the book's output path and builds a bitmap memory cache. release
 * closes the database, clears the page, id and audio maps and drops the cache; with isDestroy it
 * also clears the static instance and the book list. Pages sit in a TreeMap keyed by page number,
 * and booKey holds those keys in ascending order, so a page index converts to a page number and
 * back. curPageIndex is an index into booKey, and setCurPageIndex reports every change to the
 * OnListener, which must be set first.
 */
package com.evbedor.baby.ui.picturebook;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import com.evbedor.baby.ui.book.ReadMode;
import com.evbedor.baby.ui.picturebook.entity.AudioParagraph;
import com.evbedor.baby.ui.picturebook.entity.PBook.Location;
import com.evbedor.baby.ui.picturebook.entity.PBook.Page;
import com.evbedor.baby.ui.picturebook.entity.PictureBookList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

/**
 * 当前进度记录
 *
 */

public class PBookDataManager {
    /**
     * The book bound by init; nextPBookList and prevPBookList locate it in pBookLists by equality.
     */
    PictureBookList pBookList;

    ////////////////////////////////////////////Sign/////////////////////////////////////////////////
    public ReadMode readMode = ReadMode.LIAN_DU_PAGE;
    boolean isShowAnchorArea;//锚点高亮区域
    /**
     * These four locations are cleared together by initSign.
     */
    Location ab_repeat_a;
    Location ab_repeat_b;
    Location ab_repeat_s;
    Location ab_repeat_e;

    PBookDaoManager daoManager;
    ////////////////////////////////////////////Book/////////////////////////////////////////////////
    private final ArrayList<PictureBookList> pBookLists = new ArrayList<>();
    //书籍数据
    private TreeMap<Integer, Page> book = new TreeMap<>();
    //书籍所有页  pageNum,equal innertId
    private List<Integer> booKey = new ArrayList<>();
    //页数字id，实际页码
    private TreeMap<Integer, Integer> pageIDPageNum = new TreeMap<>();

    /**
     * Audio ids in playing order; getNextAudioId steps through them.
     */
    ArrayList<Integer> audioIds = new ArrayList<>();
    private TreeMap<Integer, AudioParagraph> audioParagraphs = new TreeMap<>();
    private int curPageIndex;//记录当前页
    /**
     * Nothing in this class assigns it; release(true) sets it to null.
     */
    public static PBookDataManager instance;

    /**
     * Until init runs, addBitmapToMemoryCache does nothing and getBitmapFromMemCache returns null.
     * Calling init again reopens daoManager on the new path and replaces the cache.
     */
    void init(PictureBookList pBookList){
        this.pBookList = pBookList;
        if (daoManager == null){
            daoManager = new PBookDaoManager();
        }
        daoManager.init(pBookList.getOutPath());
        initPageCache();
    }

    public void clearPBookLists(){
        pBookLists.clear();
    }

    /**
     * An empty list tells the caller the book list has to be loaded again.
     */
    public boolean isRefreshPBookLists(){
        return pBookLists.isEmpty();
    }

    /**
     * Copies the elements, so later changes to the passed list do not reach this one.
     */
    public void setPBookLists(ArrayList<PictureBookList> bookList){
        if (!pBookLists.isEmpty()){
            pBookLists.clear();
        }
        pBookLists.addAll(bookList);
    }

    /**
     * The maps are cleared rather than nulled so the setters can refill them. evictAll reports
     * each entry as evicted, so entryRemoved recycles every cached bitmap.
     */
    public void release(boolean isDestroy){
        if (daoManager != null){
            daoManager.closeDB();
        }

        if (booKey!=null){
            booKey.clear();
        }

        if (book!=null){
            book.clear();
        }

        if (pageIDPageNum!=null){
            pageIDPageNum.clear();
        }

        if (audioParagraphs!=null){
            audioParagraphs.clear();
        }

        if (null != mMemoryCache) {
            mMemoryCache.evictAll();
            mMemoryCache = null;
        }

        if (isDestroy){
            instance = null;
            pBookLists.clear();
        }
    }

    OnListener onListener;

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    /**
     * Wraps around: with three books and the current one at index 2, index 3 is past the end and
     * the first book is returned. A book not found in the list also gives the first. Null only
     * when the list is empty.
     */
    PictureBookList nextPBookList(){
        if (!pBookLists.isEmpty()){
            int index = pBookLists.indexOf(pBookList);
            if (index >= 0){
                ++index;
                if (index < pBookLists.size()){
                    return pBookLists.get(index);
                }
            }
            return pBookLists.get(0);
        }
        return null;
    }

    /**
     * Mirror of nextPBookList: before the first book, or when the current one is not found, it
     * returns the last.
     */
    PictureBookList prevPBookList(){
        if (!pBookLists.isEmpty()){
            int index = pBookLists.indexOf(pBookList);
            if (index >= 0){
                --index;
                if (index >= 0){
                    return pBookLists.get(index);
                }
            }
            return pBookLists.get(pBookLists.size() - 1);
        }
        return null;
    }

    //初始化标志
    void initSign() {
        readMode = ReadMode.LIAN_DU_PAGE;
        isShowAnchorArea = false;
        ab_repeat_a = null;
        ab_repeat_b = null;
        ab_repeat_s = null;
        ab_repeat_e = null;
        // -1 means no page is selected; getCurPageNum then falls into its catch and returns 0.
        curPageIndex = -1;
    }

    /**
     * Entries are copied into the existing map and booKey is rebuilt from the key set in ascending
     * order, e.g. keys 3, 1, 7 give booKey [1, 3, 7], where index 1 is page 3.
     */
    void setBook(TreeMap<Integer, Page> book) {
        if (this.book != null) {
            if (!this.book.isEmpty()) {
                this.book.clear();
            }
            this.book.putAll(book);
        } else {
            this.book = book;
        }

        if (booKey == null) {
            booKey = new ArrayList<Integer>();
        } else {
            if (!booKey.isEmpty()) {
                booKey.clear();
            }
        }
        booKey.addAll(book.keySet());
    }

    TreeMap<Integer, Page> getBook() {
        return this.book;
    }

    public List<Integer> getBooKey() {
        return booKey;
    }

    Page getPageByIndex(int pageIndex) {
        // An index outside booKey throws.
        return book.get(booKey.get(pageIndex));
    }

    public TreeMap<Integer, Location> getAnchorsByPageNum(int pageNum) {
        // A page number with no page throws a NullPointerException.
        return book.get(pageNum).locations;
    }

    int getPageIndexByPageNum(int pageNum) {
        // Returns -1 for a page number that is not in the book.
        return booKey.indexOf(pageNum);
    }

    /**
     * Scans pages in ascending order and returns the first page number whose location map is not
     * null, or -1 if none has one. Any exception ends the scan with pn as it stood.
     */
    public int getFirstAnchorOfPageNum() {
        int pn = -1;
        try {
            Iterator<Integer> iterator = getBooKey().iterator();
            while (iterator.hasNext()) {
                Integer pageNum = iterator.next();
                if (getAnchorsByPageNum(pageNum) != null) {
                    pn = pageNum;
                    break;
                }
            }
        } catch (Exception ignored) {
        }
        return pn;
    }

    /**
     * Takes the lowest-keyed location of that page. An empty location map makes firstEntry return
     * null, and the exception that follows is caught, leaving null.
     */
    public Location getFirstAnchor() {
        Location anchor = null;
        int pageNum = getFirstAnchorOfPageNum();
        if (pageNum != -1) {
            try {
                anchor = getAnchorsByPageNum(pageNum).firstEntry().getValue();
            } catch (Exception ignored) {
            }
        }
        return anchor;
    }

    public void setPageIDPageNum(TreeMap<Integer, Integer> pageIDPageNum) {
        if (this.pageIDPageNum != null) {
            if (!this.pageIDPageNum.isEmpty()) {
                this.pageIDPageNum.clear();
            }
            this.pageIDPageNum.putAll(pageIDPageNum);
        } else {
            this.pageIDPageNum = pageIDPageNum;
        }
    }

    public int getPageNum(int id) {
        // Auto-unboxing makes an unknown id throw a NullPointerException.
        return pageIDPageNum.get(id);
    }


    //管理当前页位置============================================================================

    void setCurPageIndex(int pageIndex) {
        this.curPageIndex = pageIndex;
        // Throws if setOnListener has not been called.
        this.onListener.onCurPageIndexChange(pageIndex);
    }

    public int getCurPageIndex() {
        return curPageIndex;
    }

    /**
     * With 5 pages and curPageIndex 4, index 5 is not below 5, so -1 is returned.
     */
    public int getNextPageIndex(){
        int index = curPageIndex + 1;
        if (index < booKey.size()){
            return index;
        }
        return -1;
    }

    int getCurPageNum() {
        // An index of -1 or one past the end makes get throw, and 0 is returned.
        try {
            return booKey.get(curPageIndex);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Looks up the current page number again instead of using curPageIndex. With curPageIndex at
     * -1 the number is 0, which is normally not a key, so indexOf gives -1 and the first page
     * number comes back.
     */
    public int getNextPageNum() {
        int index = booKey.indexOf(getCurPageNum());
        int nextIndex = index + 1;
        if (nextIndex < booKey.size()) {
            return booKey.get(nextIndex);
        }
        return -1;
    }

    int getCurPageID() {
        // Throws if the current page number is not in the book.
        return book.get(getCurPageNum()).id;
    }

    Page getCurPage() {
        return book.get(getCurPageNum());
    }

    public TreeMap<Integer, Location> getCurAnchors() {
        return book.get(getCurPageNum()).locations;
    }

    public void setAudioIds(ArrayList<Integer> audioIds) {
        if (!this.audioIds.isEmpty()) {
            this.audioIds.clear();
        }
        this.audioIds.addAll(audioIds);
    }

    /**
     * Returns null after the last id. An unknown id gives index -1, so the first id is returned.
     */
    public Integer getNextAudioId(int curAudioId) {
        int index = audioIds.indexOf(curAudioId);
        int nextIndex = index + 1;
        if (nextIndex < audioIds.size()) {
            return audioIds.get(nextIndex);
        }
        return null;
    }

    public TreeMap<Integer, AudioParagraph> getAudioParagraphs() {
        return audioParagraphs;
    }

    public void setAudioParagraphs(TreeMap<Integer, AudioParagraph> audioParagraphs) {
        if (this.audioParagraphs != null) {
            if (!this.audioParagraphs.isEmpty()) {
                this.audioParagraphs.clear();
            }
            this.audioParagraphs.putAll(audioParagraphs);
        } else {
            this.audioParagraphs = audioParagraphs;
        }
    }

    public AudioParagraph getAudioParagraphs(Integer contentId) {
        return audioParagraphs.get(contentId);
    }

    //Cache
    private LruCache<String, Bitmap> mMemoryCache;

    private void initPageCache() {
        // Sizes are counted in KB, and the cache gets a third of the max heap; a 256 MB heap is
        // 262144 KB, giving 87381 KB.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 3;

        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Has to use KB, like cacheSize, or the limit would be compared in the wrong
                // units.
                return bitmap.getByteCount() / 1024;
            }

            @Override
            protected void entryRemoved(boolean evicted, String key, Bitmap oldValue,
                                        Bitmap newValue) {
                super.entryRemoved(evicted, key, oldValue, newValue);

                // Only evictions recycle the bitmap; an entry replaced by put or removed directly
                // is left alone.
                if (evicted && oldValue != null) {
                    oldValue.recycle();
                }
            }
        };
    }


    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        if (null != mMemoryCache) {
            // An existing key is never replaced; the new bitmap is just ignored.
            if (getBitmapFromMemCache(key) == null) {
                if (bitmap != null) {
                    mMemoryCache.put(key, bitmap);
                }
            }
        }
    }

    public Bitmap getBitmapFromMemCache(String key) {
        if (null != key && null != mMemoryCache) {
            return mMemoryCache.get(key);
        }
        return null;
    }

    interface OnListener {
        void onCurPageIndexChange(int curPagePosition);
    }

}
