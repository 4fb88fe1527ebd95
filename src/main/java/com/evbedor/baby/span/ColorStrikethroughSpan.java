/*
 * Strikes text through and paints the text and the line in one color, and can be written to and
 * read from a Parcel. textBefore uses these spans as markers that separate typed text from an
 * appended hint.
 */
package com.evbedor.baby.span;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextPaint;
import android.text.style.StrikethroughSpan;

public class ColorStrikethroughSpan extends StrikethroughSpan {

    private int color;

    public ColorStrikethroughSpan(int color) {
        this.color = color;
    }

    /**
     * The text typed before the first of these marks, which are only ever appended after it as a
     * hint ("app--" gives "app").
     */
    public static String textBefore(Editable text) {
        int end = text.length();
        for (ColorStrikethroughSpan span : text.getSpans(0, text.length(), ColorStrikethroughSpan.class)) {
            // Takes the smallest start of any such span, and returns the whole text when there are
            // none; e.g. spans starting at 3 and 4 in a 5-character text give the first 3
            // characters.
            end = Math.min(end, text.getSpanStart(span));
        }
        return text.subSequence(0, end).toString();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Set after super, which turns on the strikethrough flag; the paint color applies to the
        // glyphs and the line alike.
        ds.setColor(color);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the color is written, and the Parcel constructor reads exactly that int back after
        // super(in), so the two must stay in step.
        dest.writeInt(this.color);
    }

    protected ColorStrikethroughSpan(Parcel in) {
        super(in);
        this.color = in.readInt();
    }

    public static final Parcelable.Creator<ColorStrikethroughSpan> CREATOR = new Parcelable.Creator<ColorStrikethroughSpan>() {
        @Override
        public ColorStrikethroughSpan createFromParcel(Parcel source) {
            return new ColorStrikethroughSpan(source);
        }

        @Override
        public ColorStrikethroughSpan[] newArray(int size) {
            return new ColorStrikethroughSpan[size];
        }
    };
}
