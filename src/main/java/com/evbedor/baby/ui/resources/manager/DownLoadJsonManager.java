/*
 * Runs background jobs that fetch an article's content string through RetrofitMethods and write it
 * to <json root>/<articleId>.json. Once the file is saved, a job calls an optional listener with
 * the caller's id. One process-wide instance is built eagerly with an executor of size three, and
 * each addDownloadTask call wraps its arguments in a DownloadJsonThread and hands it to that
 * executor. The save folder comes from DownLoadManager, so building a job also builds that manager
 * if it does not yet exist.
 */
package com.evbedor.baby.ui.resources.manager;

import android.os.SystemClock;

import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.utils.StreamCoding;
import com.evbedor.download.RunnableExecutor;

import java.io.File;

public class DownLoadJsonManager
{
    private RunnableExecutor executor;
    private static DownLoadJsonManager instance = new DownLoadJsonManager(3);

    private DownLoadJsonManager(int maxTask)
    {
        executor = RunnableExecutor.newInstance(maxTask);
    }

    public static DownLoadJsonManager getInstance()
    {
        return instance;
    }

    public void addDownloadTask(String articleId, String catId, DownLoadListener downloadListener)
    {
        DownloadJsonThread t = new DownloadJsonThread(articleId, catId, downloadListener);
        executor.executeTask(t);
    }

    private class DownloadJsonThread extends Thread
    {
        String articleId;
        DownLoadListener downloadListener;
        /**
         * Three attempts in all: the counter starts at 3, and an attempt runs only while it is
         * above zero.
         */
        private int retry = 3;
        public String savePath;
        public String id;

        DownloadJsonThread(String articleId, String id, DownLoadListener downloadListener)
        {
            this.articleId = articleId;
            this.downloadListener = downloadListener;
            this.id = id;
            // The path is fixed at construction; with root "/x/json" and article "42" it is
            // "/x/json/42.json".
            this.savePath = DownLoadManager.getInstance().getJsonRootPath() + File.separator + articleId + ".json";
        }

        @Override
        public void run()
        {
            downLoad();
        }

        void downLoad()
        {
            if (retry > 0)
            {
                try
                {
                    String s = RetrofitMethods.getInstance().getContentString(articleId);
                    new File(savePath).getParentFile().mkdirs();
                    StreamCoding.saveString(savePath, s);
                    if (downloadListener != null)
                    {
                        downloadListener.onSuccess(this.id);
                    }
                }
                catch (Exception e)
                {
                    // Any exception, from the fetch or the write, costs one attempt and waits 1.5
                    // s before the next try; after the third failure the job ends and onSuccess is
                    // never called.
                    retry--;
                    SystemClock.sleep(1500);
                    downLoad();
                }
            }
        }
    }

    public interface DownLoadListener
    {
        void onSuccess(String id);
    }
}
