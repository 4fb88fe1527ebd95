/*
 * Turns a tap on a TextView into the word under the finger. setupSmartWordClick installs a touch
 * listener that acts on finger-up. It maps the touch point through padding, scroll and a
 * caller-given vertical offset to a character offset in the text layout. findSmartWordBounds then
 * widens that offset to word bounds, and the listener gets the substring with its half-open range.
 * cancelWordClick removes the listeners and movement method that setup installed.
 */
package com.evbedor.baby.ui.word;

import android.text.Layout;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.view.MotionEvent;
import android.widget.TextView;

public class SmartWordClickHelper {
    
    /**
     * Receives the word and its half-open range [start, end) within the TextView's full text.
     */
    public interface OnWordClickListener {
        void onWordClick(String word, int start, int end);
    }
    
    /**
     * Setup smart word click with text positioning
     */
    public static void setupSmartWordClick(TextView textView, int offsetY, OnWordClickListener listener) {
        // Enable proper touch handling
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Only ACTION_UP is handled; returning true consumes the event, while false lets the
        // view's own touch handling run as usual.
        textView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                TextView tv = (TextView) v;
                Layout layout = tv.getLayout();
                // The layout is null until the view has been laid out, so taps before that are
                // passed on untouched.
                if (layout == null) return false;
                
                int x = (int) event.getX();
                int y = (int) event.getY();
                
                // Adjust for padding
                x -= tv.getTotalPaddingLeft();
                y -= tv.getTotalPaddingTop();
                
                // Adjust for scroll
                x += tv.getScrollX();
                // offsetY is subtracted so content drawn lower by that many pixels maps back; e.g.
                // touch y 150, top padding 10, scroll 0 and offsetY 40 give layout y 100.
                y += tv.getScrollY() - offsetY;
                
                int line = layout.getLineForVertical(y);
                int offset = layout.getOffsetForHorizontal(line, x);
                
                // A tap past the end of the last line can yield an offset equal to the text
                // length, which this check rejects.
                if (offset < 0 || offset >= tv.getText().length()) {
                    return false;
                }
                
                String text = tv.getText().toString();
                Pair<Integer, Integer> bounds = findSmartWordBounds(text, offset);
                
                if (bounds != null) {
                    listener.onWordClick(text.substring(bounds.first, bounds.second), bounds.first, bounds.second);
                    return true;
                }
            }
            return false;
        });
    }
    
    /**
     * Word boundary detection that also keeps apostrophes, hyphens and underscores inside a word
     */
    private static Pair<Integer, Integer> findSmartWordBounds(String text, int position) {
        // Out-of-range positions return null; otherwise the range grows outward from position over
        // letters, digits and the three joining characters.
        if (position < 0 || position >= text.length()) {
            return null;
        }
        
        int start = position;
        int end = position;
        
        // Find word start (backwards)
        while (start > 0) {
            char c = text.charAt(start - 1);
            // Apostrophe, hyphen and underscore keep a word joined; e.g. in "don't-stop, now" a
            // tap at index 2 gives [0, 10), "don't-stop".
            if (!Character.isLetterOrDigit(c) && "'-_".indexOf(c) == -1) {
                break;
            }
            start--;
        }
        
        // Find word end (forwards)
        while (end < text.length()) {
            // If position is a space, this loop stops at once while the backward scan may have
            // taken the word before it, so in "cat dog" a tap at index 3 returns "cat".
            char c = text.charAt(end);
            if (!Character.isLetterOrDigit(c) && "'-_".indexOf(c) == -1) {
                break;
            }
            end++;
        }
        
        // Check if the range contains at least one letter/digit
        boolean hasAlphaOrDigit = false;
        // A run made only of joining characters, such as "--", has no letter or digit and returns
        // null instead of a word.
        for (int i = start; i < end; i++) {
            if (Character.isLetterOrDigit(text.charAt(i))) {
                hasAlphaOrDigit = true;
                break;
            }
        }
        
        return hasAlphaOrDigit ? new Pair<>(start, end) : null;
    }
    
    /**
     * Strict word detection (alphanumeric + common punctuation only)
     */
    private static Pair<Integer, Integer> findStrictWordBounds(String text, int position) {
        // Uses the same character set through isWordChar, but returns any non-empty range,
        // including one made only of apostrophes, hyphens or underscores.
        if (position < 0 || position >= text.length()) {
            return null;
        }
        
        int start = position;
        int end = position;
        
        // Find word start (backwards)
        while (start > 0 && isWordChar(text.charAt(start - 1))) {
            start--;
        }
        
        // Find word end (forwards)
        while (end < text.length() && isWordChar(text.charAt(end))) {
            end++;
        }
        
        return start < end ? new Pair<>(start, end) : null;
    }
    
    private static boolean isWordChar(char c) {
        return Character.isLetterOrDigit(c) || c == '\'' || c == '-' || c == '_';
    }
    
    /**
     * Remove click listeners from TextView
     */
    public static void cancelWordClick(TextView textView) {
        // Clears both listeners, makes the view non-clickable and drops the movement method that
        // setup installed.
        textView.setOnClickListener(null);
        textView.setOnTouchListener(null);
        textView.setClickable(false);
        textView.setMovementMethod(null);
    }
}
