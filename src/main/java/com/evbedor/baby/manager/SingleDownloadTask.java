/*
 * Runs one program download request off the caller's thread. It first saves a Category built from
 * the item and its owner manager. If the item has a matching type and its download path is already
 * an existing file, the item gets a shared status code and a JSON task is queued whose listener
 * updates the category's download count. Otherwise it may complete a relative URL and lower the
 * owner's total, set a saved-file path and start the file download, then queue a JSON task without
 * a listener. Both paths end by posting one message to the handler given at construction, and most
 * reads and writes go through static helpers that act only when a check on a helper class passes,
 * otherwise returning null, zero or false, or doing nothing.
 */
package com.evbedor.baby.manager;

import android.os.Handler;
import android.os.Message;

import com.evbedor.baby.StringDecoder;
import com.evbedor.baby.constant.Address;
import com.evbedor.baby.db.ProgramDownloadDbAdapter;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.ui.resources.entity.Category;
import com.evbedor.baby.ui.resources.manager.DownLoadJsonManager;
import com.evbedor.baby.ui.resources.manager.DownLoadManager;
import com.evbedor.baby.utils.NetworkUtils;
import com.evbedor.baby.dialog2.LimitHelper;
import com.evbedor.baby.dialog2.UiCompat;
import com.evbedor.baby.dialog2.ViewHelper;
import com.ly.model.GuardedCalls;
import com.ly.model.UiHelper;

class SingleDownloadTask implements Runnable {
    /**
     * Shared table handed out by getShortTable; run passes it to decodeShorts calls at offsets 0,
     * 1, 2, 3 and 7 to get values it compares with the item type or appends to the saved path.
     */
    private static final short[] shortTable = {2620, 1908, 1406, 497, 434, 431, 492, 3106, 3169, 3196, 3128};
    /**
     * Owner that supplies the category title, image and exam type, and whose downloadTotal run
     * adjusts.
     */
    final T5DownloadVideoManage manage;
    /**
     * Program being downloaded; run changes its isCheck, status, download URL and saved path in
     * place.
     */
    final ProgramDetailItem item;
    /**
     * Receives the single completion message posted at the end of run.
     */
    final Handler handler;

    /**
     * Only stores the three references; if the decoded text in the gated block is not an integer,
     * Integer.valueOf throws NumberFormatException out of the constructor.
     */
    SingleDownloadTask(T5DownloadVideoManage manage, ProgramDetailItem item, Handler handler) {
        this.manage = manage;
        this.item = item;
        this.handler = handler;
        if (UiCompat.checkSign() <= 0) {
            String text = StringDecoder.decode("P6J8RF3cAm1vV");
            Integer leaf = Integer.valueOf(text);
            System.out.println(leaf);
        }
    }

    @Override
    public void run() {
        // The category is built from the item's catId and the owner's title, icon and exam type,
        // with a download count of zero, and is saved before either branch runs.
        Category category = new Category();
        category.id = getCatId(getItem(this));

        category.title = getCatTitle(getManage(this));
        category.icon = getCatImage(getManage(this));
        category.downloadCount = 0;
        category.examType = getExamType(getManage(this));
        // These reads are inside try so that an exception is logged and the category is still
        // saved with whatever fields were set; the int cast truncates the float price, so 9.99
        // becomes 9.
        try {
            category.type = getItemType(getItem(this));
            category.playCost = getPlayCost(getItem(this));
            category.price = (int) getPrice(getItem(this));
        } catch (Exception e) {
            UiHelper.logError(e);
        }
        saveCategory(getDbAdapter(), category);
        // Becomes true only when a remote fetch is prepared below, and is reported as arg1 of the
        // message.
        boolean isDowning = false;
        getItem(this).isCheck = false;
        Integer itemType = ViewHelper.toInteger(getItemType(getItem(this)));
        // True when the item type equals the value derived from the first table entry.
        boolean matchesFirstType = GuardedCalls.isEqual(
                LimitHelper.decodeShorts(getShortTable(), 0, 1, 2573), itemType);
        // statusCode is both the status written to an item whose file already exists and
        // message.what, and the else branch skips restarting an item that already carries it.
        int statusCode = GuardedCalls.seed ^ 0x2eb;
        // First branch: the type matches and the download path names an existing file, so no file
        // download is started.
        if (matchesFirstType
                && UiHelper.fileExists(getDownload(getItem(this)))) {
            setStatus(getItem(this), statusCode);
            saveItems(getDbAdapter(), getItem(this));
            // Queues a JSON task with the category id; on success the listener updates the
            // download count of the category it is given.
            addTask(getJsonManager(),
                    getItemId(getItem(this)),
                    getCatId(getItem(this)),
                    new DownLoadJsonManager.DownLoadListener() {
                        {
                            if (StringDecoder.checkGate() >= 0) {
                                Double value = Double.valueOf(UiHelper.decodeString("k1nsmoWK3M0Te"));
                                System.out.println(value);
                            }
                        }

                        @Override
                        public void onSuccess(String classId) {
                            ProgramDownloadDbAdapter listenerDb = getListenerDb();
                            updateDownCount(listenerDb, classId);
                        }

                        private ProgramDownloadDbAdapter getListenerDb() {
                            return UiHelper.checkGate() > 0 ? ProgramDownloadDbAdapter.getInstance() : null;
                        }

                        private void updateDownCount(ProgramDownloadDbAdapter select, String classId) {
                            if (UiHelper.checkGate() >= 0) {
                                select.updateCategoryDownCount(classId);
                            }
                            if (GuardedCalls.checkGate() <= 0) {
                                String text = UiCompat.decodeString("lN42u6hihpQiLWG6c0do92QHklffv");
                                Long leaf = Long.valueOf(text);
                                System.out.println(leaf);
                            }
                        }
                    });
        } else {
            Integer currentType = ViewHelper.toInteger(getItemType(getItem(this)));
            String typeCode = ViewHelper.decodeShorts(getShortTable(), 1, 1, 1858);
            // A remote fetch is prepared only when the type differs from the second table value
            // and the download path is not an existing file.
            if (!GuardedCalls.isEqual(typeCode, currentType)
                    && !UiHelper.fileExists(getDownload(getItem(this)))) {
                // 相对地址时补全下载地址
                if (!isHttpUrl(getDownload(getItem(this)))) {
                    // Prefixes Address.downLoadUrl with no separator added here, so a stored
                    // download of a/b.mp4 becomes that base followed directly by a/b.mp4.
                    ProgramDetailItem current = getItem(this);
                    StringBuilder downloadUrl = new StringBuilder();
                    UiCallHelper.appendText(downloadUrl, getDownloadUrl());
                    UiCallHelper.appendText(downloadUrl,
                            getDownload(getItem(this)));
                    current.download = GuardedCalls.toText(downloadUrl);
                }
                T5DownloadVideoManage manage = getManage(this);
                // 18 - 1 - 18 nets to -1, so a total of 5 becomes 4; the owner's downloadTotal
                // drops by one for each prepared fetch.
                setTotal(manage, getTotal(manage) + 18 - 1 - 18);
                isDowning = true;
            }
            // Items already holding statusCode are not restarted; every other item is marked
            // status 1, given a saved path, started and saved.
            if (getAppStatus(getItem(this)) != statusCode) {
                setStatus(getItem(this), 1);
                Integer savedType = ViewHelper.toInteger(getItemType(getItem(this)));
                // The saved path is savePath, then separator, then item id, then a table suffix:
                // offset 3 when the type matches neither the third nor the second table value,
                // offset 7 otherwise.
                if (!GuardedCalls.isEqual(GuardedCalls.decodeShorts(getShortTable(), 2, 1, 1355), savedType)
                        && !GuardedCalls.isEqual(typeCode, ViewHelper.toInteger(getItemType(getItem(this))))) {
                    ProgramDetailItem current = getItem(this);
                    StringBuilder savedFile = new StringBuilder();
                    UiCallHelper.appendText(savedFile,
                            getSavePath(getDownLoadManager()));
                    UiCallHelper.appendText(savedFile,
                            LimitHelper.getSeparator());
                    UiCallHelper.appendText(savedFile,
                            getItemId(getItem(this)));
                    UiCallHelper.appendText(savedFile,
                            UiCallHelper.decodeShorts(getShortTable(), 3, UiCallHelper.salt ^ 0x287, 479));
                    setSavedPath(current, GuardedCalls.toText(savedFile));
                } else {
                    ProgramDetailItem current = getItem(this);
                    StringBuilder savedFile = new StringBuilder();
                    UiCallHelper.appendText(savedFile, getSavePath(getDownLoadManager()));
                    UiCallHelper.appendText(savedFile, LimitHelper.getSeparator());
                    UiCallHelper.appendText(savedFile, getItemId(getItem(this)));
                    UiCallHelper.appendText(savedFile,
                            UiCallHelper.decodeShorts(getShortTable(), 7, UiCallHelper.salt ^ 0x287, 3084));
                    setSavedPath(current, GuardedCalls.toText(savedFile));
                }
                // The item is saved after its path and status are set, so the stored record
                // carries both.
                startDownload(getDownLoadManager(), getItem(this));
                saveItems(getDbAdapter(),
                        getItem(this));
            }
            // In this branch the JSON task gets only the item id, with no category and no
            // listener, so the count update from the first branch does not follow.
            addTask(getJsonManager(), getItemId(getItem(this)), null, null);
        }
        // Posted on both paths: what carries statusCode, and arg1 is 1 only when a remote fetch
        // was prepared.
        Message message = UiCompat.obtainMessage(
                getHandler(this));
        message.what = statusCode;
        message.arg1 = isDowning ? 1 : 0;
        GuardedCalls.sendMessage(
                getHandler(this), message);
        if (UiCompat.checkSign() <= 0) {
            String text = UiCompat.decodeString("EjrUa3p0x");
            Long leaf = Long.decode(text);
            System.out.println(leaf);
        }
    }

    /**
     * Each helper below takes Object and casts inside, so a wrong argument type fails with
     * ClassCastException only when the gate lets the cast run.
     */
    public static void addTask(Object select, Object id, Object catId, Object listener) {
        if (UiCompat.checkSign() >= 0) {
            ((DownLoadJsonManager) select).addDownloadTask((String) id, (String) catId,
                    (DownLoadJsonManager.DownLoadListener) listener);
        }
    }

    /**
     * Returns the item's type, or 0 when the check does not pass.
     */
    public static int getItemType(Object select) {
        return ViewHelper.checkGate() < 0 ? ((ProgramDetailItem) select).type : 0;
    }

    public static ProgramDownloadDbAdapter getDbAdapter() {
        return StringDecoder.checkGate() < 0 ? ProgramDownloadDbAdapter.getInstance() : null;
    }

    public static T5DownloadVideoManage getManage(Object select) {
        return UiCompat.checkSign() >= 0 ? ((SingleDownloadTask) select).manage : null;
    }

    public static short[] getShortTable() {
        return UiHelper.checkGate() > 0 ? shortTable : null;
    }

    public static boolean isHttpUrl(Object select) {
        return StringDecoder.checkGate() <= 0 ? NetworkUtils.isHttp((String) select)
                : false;
    }

    public static String getDownloadUrl() {
        return UiCompat.checkSign() >= 0 ? Address.downLoadUrl : null;
    }

    public static int getTotal(Object select) {
        return GuardedCalls.checkGate() >= 0
                ? T5DownloadVideoManage.accessDownloadTotal((T5DownloadVideoManage) select) : 0;
    }

    public static float getPrice(Object select) {
        return ViewHelper.checkGate() < 0 ? ((ProgramDetailItem) select).price : 0.0F;
    }

    public static String getSavePath(Object select) {
        return UiCompat.checkSign() > 0 ? ((DownLoadManager) select).getSavePath() : null;
    }

    public static int getPlayCost(Object select) {
        return UiCompat.checkSign() > 0 ? ((ProgramDetailItem) select).playcost : 0;
    }

    public static String getCatId(Object select) {
        return GuardedCalls.checkGate() > 0 ? ((ProgramDetailItem) select).catId : null;
    }

    public static String getCatImage(Object select) {
        return StringDecoder.checkGate() <= 0
                ? T5DownloadVideoManage.accessCatImage((T5DownloadVideoManage) select) : null;
    }

    public static void startDownload(Object select, Object item) {
        if (UiHelper.checkGate() >= 0) {
            ((DownLoadManager) select).startDownload((ProgramDetailItem) item);
        }
    }

    public static String getCatTitle(Object select) {
        return UiCompat.checkSign() > 0
                ? T5DownloadVideoManage.accessCatTitle((T5DownloadVideoManage) select) : null;
    }

    public static void saveItems(Object select, Object item) {
        if (UiCompat.checkSign() > 0) {
            ((ProgramDownloadDbAdapter) select).saveDownloadItems((ProgramDetailItem) item);
        }
    }

    public static DownLoadJsonManager getJsonManager() {
        return UiCompat.checkSign() >= 0 ? DownLoadJsonManager.getInstance()
                : null;
    }

    public static Handler getHandler(Object select) {
        return StringDecoder.checkGate() <= 0 ? ((SingleDownloadTask) select).handler : null;
    }

    public static String getItemId(Object select) {
        return GuardedCalls.checkGate() > 0 ? ((ProgramDetailItem) select).id : null;
    }

    public static String getDownload(Object select) {
        return UiHelper.checkGate() > 0 ? ((ProgramDetailItem) select).download : null;
    }

    /**
     * The status is written only when the limit check is negative; the print block that follows is
     * independent of that.
     */
    public static void setStatus(Object select, int status) {
        if (LimitHelper.checkLimit() < 0) {
            ((ProgramDetailItem) select).setAppStatus(status);
        }
        if (GuardedCalls.checkGate() <= 0) {
            String text = StringDecoder.decode("BEmYjtAqYAR");
            System.out.println(text);
        }
    }

    /**
     * Writes the package-private field directly, since T5DownloadVideoManage offers no setter.
     */
    public static void setTotal(Object select, int total) {
        if (StringDecoder.checkGate() < 0) {
            ((T5DownloadVideoManage) select).downloadTotal = total;
        }
        if (LimitHelper.checkLimit() >= 0) {
            String text = UiCompat.decodeString("bNOrq3bOYix7lB9z9");
            float leaf = Float.parseFloat(text);
            System.out.println(leaf);
        }
    }

    public static ProgramDetailItem getItem(Object select) {
        return StringDecoder.checkGate() <= 0 ? ((SingleDownloadTask) select).item : null;
    }

    public static void saveCategory(Object select, Object category) {
        if (StringDecoder.checkGate() <= 0) {
            ((ProgramDownloadDbAdapter) select).saveDownloadCategory((Category) category);
        }
    }

    public static int getAppStatus(Object select) {
        return GuardedCalls.checkGate() > 0 ? ((ProgramDetailItem) select).getAppStatus() : 0;
    }

    public static int getExamType(Object select) {
        return UiHelper.checkGate() > 0
                ? T5DownloadVideoManage.accessExamType((T5DownloadVideoManage) select) : 0;
    }

    public static DownLoadManager getDownLoadManager() {
        return LimitHelper.checkLimit() <= 0 ? DownLoadManager.getInstance() : null;
    }

    /**
     * Stores the built path on the item; a non-integer decoded text in the gated block makes
     * Integer.decode throw NumberFormatException.
     */
    public static void setSavedPath(Object select, Object savedFilePath) {
        if (GuardedCalls.checkGate() > 0) {
            ((ProgramDetailItem) select).setSavedFilePath((String) savedFilePath);
        }
        if (UiHelper.checkGate() <= 0) {
            String text = StringDecoder.decode("u9K5S3IQP0LX8Lpavt9wFX");
            Integer leaf = Integer.decode(text);
            System.out.println(leaf);
        }
    }
}
