// Stand-in for FlexibleRichTextView (com.daquexian; not on Maven Central): text helpers.
package com.daquexian.flexiblerichtextview;

import java.util.List;

public class FlexibleUtils {
    /** Replaces the placeholders in text, one after the other, with the HTML of the attachments in order; placeholders beyond the list stay. */
    public static String addHtmlImg2Str(String text, String placeholder, List<Attachment> attachments) {
        if (text == null || attachments == null) return text;
        StringBuilder result = new StringBuilder();
        int from = 0;
        for (Attachment attachment : attachments) {
            int at = text.indexOf(placeholder, from);
            if (at < 0) break;
            result.append(text, from, at).append(attachment.toHtml());
            from = at + placeholder.length();
        }
        return result.append(text.substring(from)).toString();
    }
}
