// Stand-in for FlexibleRichTextView (com.daquexian; not on Maven Central): an image attachment with its size.
package com.daquexian.flexiblerichtextview;

public class ImageAttachment extends Attachment {
    private final int width;
    private final int height;

    public ImageAttachment(String text, String url, int width, int height) {
        super(text, url);
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toHtml() {
        return "<img src=\"" + getUrl() + "\"" + (width > 0 ? " width=\"" + width + "\"" : "")
                + (height > 0 ? " height=\"" + height + "\"" : "") + " alt=\"" + getText() + "\"/>";
    }
}
