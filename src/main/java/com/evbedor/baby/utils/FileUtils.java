/*
 * Static file helpers on java.io; the copy and byte methods share copyStream, which moves data in
 * 8 KB chunks and closes neither stream. copy and writeByteToFile create missing parent
 * directories. copy and deleteFile report failure by returning false and writeByteToFile only
 * prints the stack trace, while copyFolder and inputStream2ByteArray throw IOException to the
 * caller.
 */
package com.evbedor.baby.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件操作：删除、复制、读写字节
 */
public class FileUtils {

    /**
     * 删除文件或目录（连同目录下的所有内容）
     */
    public static void deleteFilesInfo(String path) {
        // A null path does nothing.
        if (path == null) return;
        deleteFilesInfo(new File(path));
    }

    /**
     * Children are deleted before the directory itself, since File.delete fails on a non-empty
     * directory; for a plain file listFiles returns null and only the file is deleted.
     */
    public static void deleteFilesInfo(File file) {
        if (file == null || !file.exists()) return;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFilesInfo(child);
            }
        }
        file.delete();
    }

    /**
     * 删除单个文件
     */
    public static boolean deleteFile(String path) {
        if (path == null) return false;
        File file = new File(path);
        // Returns false for a directory or a missing path without deleting anything, and false
        // when delete fails.
        return file.isFile() && file.delete();
    }

    /**
     * 复制文件，目标的父目录不存在时创建；成功返回 true
     */
    public static boolean copy(String source, String target) {
        File from = new File(source);
        // A missing source returns false before any target file or directory is created.
        if (!from.isFile()) return false;
        File to = new File(target);
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Both streams are closed by try-with-resources before the catch runs.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            copyStream(in, out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // Removes a partly written target, so a failure leaves no truncated copy.
            to.delete();
            return false;
        }
    }

    /**
     * 复制目录（含子目录）到 target 下
     */
    public static void copyFolder(File source, File target) throws IOException {
        // Directories are recreated under target and walked name by name; files go through the
        // same chunk loop. Errors, including a target directory that cannot be made, are thrown to
        // the caller.
        if (source.isDirectory()) {
            if (!target.exists() && !target.mkdirs()) {
                throw new IOException("cannot create " + target);
            }
            String[] names = source.list();
            // list() returns null on an I/O error, which ends this branch quietly.
            if (names == null) return;
            for (String name : names) {
                copyFolder(new File(source, name), new File(target, name));
            }
        } else {
            // This branch creates no directories, so a file passed at the top level needs target's
            // parent to exist; nested files get theirs from the recursion above.
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                copyStream(in, out);
            }
        }
    }

    /**
     * Reads to the end of the stream; the caller still owns in and must close it.
     */
    public static byte[] inputStream2ByteArray(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copyStream(in, out);
        return out.toByteArray();
    }

    public static void writeByteToFile(byte[] bytes, String path) {
        // path must not be null, since new File(null) throws NullPointerException.
        writeByteToFile(bytes, new File(path));
    }

    /**
     * 字节写入文件（覆盖），父目录不存在时创建
     */
    public static void writeByteToFile(byte[] bytes, File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Without append, FileOutputStream truncates an existing file. An IOException is only
        // printed and the method returns normally either way.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        // read returns -1 at end of stream; only the len bytes read are written, so a short last
        // chunk is copied exactly.
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
