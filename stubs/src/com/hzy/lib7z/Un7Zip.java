// Stand-in for the lib7z native 7-Zip extractor (com.hzy; not on Maven Central): extracts a .7z archive through commons-compress.
package com.hzy.lib7z;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Un7Zip {
    /** Extracts every entry of the archive at src below the directory dest; a failure throws. */
    public static boolean extract7z(String src, String dest) throws IOException {
        File root = new File(dest);
        try (SevenZFile archive = SevenZFile.builder().setFile(new File(src)).get()) {
            byte[] buffer = new byte[8192];
            SevenZArchiveEntry entry;
            while ((entry = archive.getNextEntry()) != null) {
                File out = new File(root, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int read;
                    while ((read = archive.read(buffer)) > 0) {
                        os.write(buffer, 0, read);
                    }
                }
            }
            return true;
        }
    }
}
