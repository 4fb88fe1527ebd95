/*
 * Collects debug output into a single shared instance and exports it in three forms. The first is
 * an in-memory text buffer, which also forwards each line to an optional UI listener. The second
 * is a background thread that copies `logcat -v time` output into a cache file. The third is a
 * file holding the stack trace of one saved throwable. Each output path is built from
 * CacheManager.getRootPath the first time it is needed and then kept. send shares any of these
 * files through an ACTION_SEND chooser. sendDog saves the buffer before sending, and sendCat stops
 * the capture thread before sending.
 */
package com.evbedor.baby.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.manager.CacheManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Locale;

/**
 * 自搭窝
 * 日志调试控制类
 */
@SuppressWarnings(value = {"unchecked", "deprecation"})
public class Logzoo {
    private Logzoo() {
    }

    // The holder class is only initialised on the first i() call, so the JVM's class
    // initialisation creates the instance lazily and exactly once, even across threads.
    private static class SingletonHolder {
        private static final Logzoo INSTANCE = new Logzoo();
    }

    public static Logzoo i() {
        return SingletonHolder.INSTANCE;
    }

    //日志UI输出借口
    public interface OnLogUpdateListener {
        void onLogUpdate(String log);
    }

    //打印日志接口回调
    public OnLogUpdateListener onLogUpdateListener;

    // Only one listener is kept; setting another replaces it, and passing null turns UI output
    // off.
    public void setOnLogUpdateListener(OnLogUpdateListener onLogUpdateListener) {
        this.onLogUpdateListener = onLogUpdateListener;
    }

    //直接调用Logzoo.println()方法就可以了
    public static String println(String log) {
        // The trailing newline is added only for the listener; the caller gets the text back
        // unchanged, so the call can wrap an expression inline.
        if (i().onLogUpdateListener != null) {
            i().onLogUpdateListener.onLogUpdate(log + "\n");
        }
        return log;
    }

    //logdog----------------------start----------------------
    private String pathDog = "";
    // The buffer grows for as long as the instance lives, since nothing in this class clears it;
    // copyDog, saveDog and sendDog all read its whole contents.
    public StringBuilder dogSB = new StringBuilder();

    //直接调用appendDog()方法就可以了
    public static String appendDog(String log) {
        // The text goes to the buffer and then through println, so the buffer and the listener
        // receive the same line.
        i().dogSB.append(log).append("\n");
        return println(log);
    }

    public void copyDog(Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("logdogStr", dogSB.toString()));
    }

    // Each save overwrites the file with the whole buffer, and the boolean result of
    // writeStrToPath is ignored.
    public void saveDog(Context context) {
        if (TextUtils.isEmpty(pathDog)) {
            pathDog = CacheManager.getRootPath(context, false) + File.separator + "kLogdog";
        }
        writeStrToPath(dogSB.toString(), pathDog);
    }

    public void sendDog(Context context) {
        saveDog(context);

        send(context, pathDog);
    }

    // A single shared stopwatch, where 0 means no timing is running; overlapping timings therefore
    // overwrite each other's start.
    private static long start;

    public static String appendDogTC(int order, String info) {
        // Order 1 starts timing, order 2 ends it, and order 0 picks whichever applies. Example: a
        // start at 1000 and an end at 1250 log "#TC#(end):1250#(tc):250". Any other order returns
        // info without logging anything.
        switch (order) {
            case 0:
                //未开始计时则开始，否则结束
                return appendDogTC(start <= 0 ? 1 : 2, info);
            case 2:
                long tc = System.currentTimeMillis();
                long tcs = (tc - start);
                // The reset lets the next order 0 begin a new timing instead of ending again.
                start = 0;
                return appendDog(info + "#TC#(end):" + tc + "#(tc):" + String.valueOf(tcs));
            case 1:
                start = System.currentTimeMillis();
                return appendDog(info + "#TC#(start):" + start);
        }
        return info;
    }

    //logdog----------------------end----------------------


    //LOGCAT----------------------start----------------------
    private logcatThread logcatThread;
    private String pathLogcat = "";

    public void start() {
        // The previous capture thread is stopped first, so two threads never write the same file;
        // the new run truncates that file.
        end();
        logcatThread = new logcatThread();
        logcatThread.start();
        ToastUtils.showLongToast("start");
        println("j*******start*******k");
    }

    public void end() {
        if (logcatThread != null) {
            if (!logcatThread.isInterrupted()) {
                logcatThread.interrupt();
            }
            logcatThread = null;

            println("j*******end*******k");
        }
    }

    public void sendCat(Context context) {
        end();
        send(context, pathLogcat);
    }

    // Reads the logcat process line by line and copies each line into the capture file until it is
    // interrupted or the process output ends.
    class logcatThread extends Thread {
        private boolean isAccept;
        Process process = null;
        BufferedReader bufferedReader = null;
        FileWriter fw;
        BufferedWriter bufferedWriter;

        @Override
        public synchronized void start() {
            // The flag is set before the thread runs, so the first check of run's loop condition
            // passes.
            isAccept = true;
            super.start();
        }

        @Override
        public void interrupt() {
            isAccept = false;
            super.interrupt();
            try {
                if (process != null) {
                    process.destroy();
                    process = null;
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                    bufferedReader = null;
                }
                if (bufferedWriter != null) {
                    bufferedWriter.close();
                    bufferedWriter = null;
                }
            } catch (Exception e) {
                println("j*******release failure*******k");
            }
        }

        @Override
        public void run() {
            String line = null;

            try {
                // run has no Context of its own, so the path is resolved from the application
                // instance.
                if (TextUtils.isEmpty(pathLogcat)) {
                    pathLogcat = CacheManager.getRootPath(BaseApplication.getInstance(), false) + File.separator + "kLogcat";
                }
                // FileWriter opens without append, so every capture starts from an empty file that
                // begins with a marker line.
                fw = new FileWriter(pathLogcat);
                bufferedWriter = new BufferedWriter(fw);
                bufferedWriter.write("j*******logcat*******k");
                bufferedWriter.newLine();
                bufferedWriter.flush();

                process = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "time"});
                bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                while (isAccept && (line = bufferedReader.readLine()) != null) {
                    bufferedWriter.write(line);
                    bufferedWriter.newLine();
                    // Flushing after every line keeps the file current, so sendCat can share it
                    // while capture is still running.
                    bufferedWriter.flush();
                }
            } catch (Exception e) {
                println("j*******runtime failure*******k");
            }
        }
    }

    //LOGCAT----------------------end----------------------

    //throwable----------------------start----------------------
    private String pathThrowable = "";

    // Only the most recent throwable is kept, because PrintWriter(File) truncates the file. The
    // trace is followed by one detail line holding the SDK level, the device manufacturer and the
    // current time in milliseconds. Any failure is printed and swallowed.
    public void saveThrowable(Context context, Throwable ex) {
        PrintWriter writer = null;
        try {
            if (TextUtils.isEmpty(pathThrowable)) {
                pathThrowable = CacheManager.getRootPath(context, false) + File.separator + "kThrowable";
            }
            File writeFile = new File(pathThrowable);
            writer = new PrintWriter(writeFile);
            ex.printStackTrace(writer);
            writer.append(String.format(Locale.getDefault(), "kThrowable-detail#version:%d#factory:%s#time:%d", Build.VERSION.SDK_INT, Build.MANUFACTURER, System.currentTimeMillis()));
        } catch (Throwable e) {
            //保存失败
            e.printStackTrace();
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }

    public void sendThrowable(Context context) {
        // Resolving the path here lets the file from a previous run be sent even when
        // saveThrowable has not run in this process.
        if (TextUtils.isEmpty(pathThrowable)) {
            pathThrowable = CacheManager.getRootPath(context, false) + File.separator + "kThrowable";
        }
        send(context, pathThrowable);
    }

    //throwable----------------------end----------------------

    public void send(Context context, String path) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The path goes in as a FileProvider content Uri; the chooser title is "kLogzoo".
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, AppInstallUtils.FILE_PROVIDER_AUTHORITY, new File(path)));
        // The wildcard type lets any receiving app appear in the chooser.
        intent.setType("*/*");
        context.startActivity(Intent.createChooser(intent, "kLogzoo"));
    }

    public boolean writeStrToPath(String tempSG, String path) {
        // Writes the string over whatever the file held before, returning true on success and
        // false on any exception; the writer is closed in every case.
        BufferedWriter bw = null;
        try {
            FileWriter fw = new FileWriter(path);
            bw = new BufferedWriter(fw);
            bw.write(tempSG);
            bw.flush();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            try {
                if (bw != null) {
                    bw.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
