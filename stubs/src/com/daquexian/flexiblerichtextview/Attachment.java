// Stand-in for FlexibleRichTextView (com.daquexian; not on Maven Central): something placed into rich text, named by its text and found at its URL.
package com.daquexian.flexiblerichtextview;

public abstract class Attachment {
    private final String text;
    private final String url;

    protected Attachment(String text, String url) {
        this.text = text;
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    /** The HTML that stands for this attachment in a page. */
    public abstract String toHtml();
}
