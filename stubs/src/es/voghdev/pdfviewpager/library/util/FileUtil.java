// Stand-in for PdfViewPager (es.voghdev; not on Maven Central): file name helpers.
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {
    /** The last path segment of a URL, e.g. "unit1.pdf" for "http://h/a/unit1.pdf". */
    public static String extractFileNameFromURL(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
