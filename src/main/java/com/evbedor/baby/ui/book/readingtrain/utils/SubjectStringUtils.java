/*
 * Turns a marked-up question string into a styled Spanned for display. Braces become underline,
 * paired <B> and <BU> markers become bold or bold-underline, and newlines become HTML breaks, all
 * before Android's HTML parser renders the result.
 */
package com.evbedor.baby.ui.book.readingtrain.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

public class SubjectStringUtils {
    static String[] replaceArray = new String[] {"{", "}", "<BU>", "<B>", "\n"};

    public static Spanned getStrongOrUString(String str) {
        if (TextUtils.isEmpty(str))
            return null;

        // Each <B> or <BU> flips its flag, so odd occurrences open the tag and even ones close it;
        // for example "a<B>b<B>" becomes "a<b>b</b>".
        boolean isStrong = false;
        boolean isStrongU = false;

        // Markers are replaced one occurrence at a time, and each loop ends because the lowercase
        // HTML it inserts never contains the marker it removes.
        for (String replace : replaceArray) {
            while (str.contains(replace)) {
                if (replace.equals("{")) {
                    str = str.replaceFirst("[{]", "<u>");
                } else if (replace.equals("}")){
                    str = str.replaceFirst("[}]", "</u>");
                } else if (replace.equals("<B>")) {
                    if (isStrong) {
                        str = str.replaceFirst("<B>", "</b>");
                    } else {
                        str = str.replaceFirst("<B>", "<b>");
                    }
                    isStrong = !isStrong;
                } else if (replace.equals("<BU>")){
                    if (isStrongU) {
                        str = str.replaceFirst("<BU>", "</b></u>");
                    } else {
                        str = str.replaceFirst("<BU>", "<u><b>");
                    }
                    isStrongU = !isStrongU;
                } else if (replace.equals("\n")){
                    str = str.replaceFirst("\\n", "<br/>");
                }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(str);
        }
    }
}
