/*
 * Concatenates the audio of several media files into one output file. It copies the raw encoded
 * samples of each file's first audio track, in list order, into a single buffered stream. Nothing
 * is decoded or re-encoded, and no container headers are written, so the output is just the
 * compressed sample data placed back to back.
 */
package com.evbedor.lib.utils;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

public class Mp3Utils {

    /**
     * 204800 bytes is used both as the output stream's buffer size and as the capacity of each
     * per-sample read buffer.
     */
    private static final int SAMPLE_SIZE = 204800;

    /**
     * 获取音轨
     *
     * @param allMediaExtractor
     * @return index of the audio track
     */
    private static int getAudioTrack(MediaExtractor allMediaExtractor) {
        // Returns the first track whose MIME type starts with "audio". For example, tracks
        // "video/avc" then "audio/mp4a-latm" give 1; -1 means the file has no audio track.
        for (int i = 0; i < allMediaExtractor.getTrackCount(); i++) {
            MediaFormat aFormat = allMediaExtractor.getTrackFormat(i);
            String mime = aFormat.getString(MediaFormat.KEY_MIME);

            if (mime.startsWith("audio")) {
                //the audio track's index is the one requested
                return i;
            }
        }

        return -1;
    }

    /**
     * 拼接多个.mp3 文件，to merge multiple .mp3 File into one
     *
     * @param files               多个文件路径列表
     * @param destination         输出文件路径
     * @param shouldAppendContent 是否在原文件中使用append方式继续写数据
     */
    public static void heBingMP3(List<String> files, String destination, boolean shouldAppendContent) throws Exception {
        // delete old file
        File file = new File(destination);
        if (file.exists()) {
            file.delete();
        }
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // If opening fails, the error is passed to the caller before any input is read.
        BufferedOutputStream dest_client = new BufferedOutputStream(new FileOutputStream(destination, shouldAppendContent), SAMPLE_SIZE);
        MediaExtractor allMediaExtractor;
        for (int i = 0; i < files.size(); i++) {
            allMediaExtractor = new MediaExtractor();
            try {
                // A failure to open the source is only logged, and processing continues with this
                // extractor.
                allMediaExtractor.setDataSource(files.get(i));
            } catch (IOException e) {
                e.printStackTrace();
            }
            int audioTrack = getAudioTrack(allMediaExtractor);
            if (audioTrack < 0) {
                // The message counts files from 1, so a failure on the file at i = 2 reports 3.
                throw new Exception("第" + (i + 1) + "句合成失败了");
            }
            allMediaExtractor.selectTrack(audioTrack);

            while (true) {
                ByteBuffer byteBuffer = ByteBuffer.allocate(SAMPLE_SIZE);
                // Each pass reads exactly one sample into a new buffer and copies
                // readSampleDataSize bytes out. advance() then moves to the next sample. A size of
                // 0 or less ends this file, and the extractor is released before the next file
                // starts.
                int readSampleDataSize = allMediaExtractor.readSampleData(byteBuffer, 0);
                if (readSampleDataSize > 0) {
                    byte[] data = new byte[readSampleDataSize];
                    byteBuffer.get(data, 0, readSampleDataSize);

                    dest_client.write(data);

                    allMediaExtractor.advance();

                } else {
                    allMediaExtractor.release();
                    break;
                }
            }
        }
        // Closing flushes whatever is still in the 204800-byte buffer to the file.
        dest_client.close();
    }
}
