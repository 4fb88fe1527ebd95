/*
 * Clickable text span that passes its stored position to an abstract onClick(int) instead of the
 * clicked View.
 */
package com.evbedor.baby.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public abstract class SentenceClickSpan extends ClickableSpan {
    private final int position;

    public SentenceClickSpan(int position) {

        this.position = position;
    }

    @Override
    public void onClick(@NonNull View view) {
        onClick(position);
    }

    public abstract void onClick(int position);

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super is not called, so besides dropping the underline the link color is not applied
        // either, and the text keeps its normal color.
        ds.setUnderlineText(false);
    }
}
