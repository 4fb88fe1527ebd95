package com.evbedor.baby.utils;

import com.evbedor.baby.BaseApplication;

import java.io.IOException;
import java.io.InputStream;

/**
 * 字母读音 assets/letter/&lt;ch&gt;.mp3 的起播偏移：跳过文件头的 ID3v2 标签，从第一帧音频开始
 */
public class WordOffset {

    /**
     * 0 when the asset has no ID3v2 tag or cannot be read.
     */
    public static int getOffset(char letter) {
        byte[] header = new byte[10];
        try (InputStream in = BaseApplication.getInstance().getAssets().open("letter/" + letter + ".mp3")) {
            if (in.read(header) != header.length) return 0;
        } catch (IOException e) {
            return 0;
        }
        if (header[0] != 'I' || header[1] != 'D' || header[2] != '3') return 0;
        // Tag size: four 7-bit bytes (synchsafe), not counting the 10-byte header, plus a 10-byte
        // footer when flag bit 4 is set.
        int size = (header[6] & 0x7f) << 21 | (header[7] & 0x7f) << 14 | (header[8] & 0x7f) << 7 | (header[9] & 0x7f);
        int footer = (header[5] & 0x10) != 0 ? 10 : 0;
        return 10 + size + footer;
    }
}
