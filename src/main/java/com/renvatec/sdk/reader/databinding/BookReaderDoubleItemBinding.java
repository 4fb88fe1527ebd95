/*
 * Binds the book_reader_double_item layout, a LinearLayout root that holds a left and a right
 * BookPageItemView. inflate builds the layout and passes its root to bind, which looks up both
 * pages by id and throws a NullPointerException that names the first page it cannot find.
 */
package com.renvatec.sdk.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvatec.sdk.bookreader.widget.BookPageItemView;
import com.renvatec.sdk.sdk_rj.R;

/**
 * View binding of {@code book_reader_double_item.xml}.
 */
public final class BookReaderDoubleItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BookPageItemView bookPageItemViewLeft;

    @NonNull
    public final BookPageItemView bookPageItemViewRight;

    private BookReaderDoubleItemBinding(@NonNull LinearLayout rootView, @NonNull BookPageItemView bookPageItemViewLeft, @NonNull BookPageItemView bookPageItemViewRight) {
        this.rootView = rootView;
        this.bookPageItemViewLeft = bookPageItemViewLeft;
        this.bookPageItemViewRight = bookPageItemViewRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookReaderDoubleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookReaderDoubleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A given parent only supplies layout params here; attaching waits until the view is
        // inflated.
        View root = inflater.inflate(R.layout.book_reader_double_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookReaderDoubleItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The left page is looked up first, so when both pages are missing the message names
            // the left one.
            id = R.id.bookPageItemViewLeft;
            BookPageItemView bookPageItemViewLeft = ViewBindings.findChildViewById(rootView, id);
            if (bookPageItemViewLeft == null) {
                break missingId;
            }

            id = R.id.bookPageItemViewRight;
            BookPageItemView bookPageItemViewRight = ViewBindings.findChildViewById(rootView, id);
            if (bookPageItemViewRight == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new BookReaderDoubleItemBinding((LinearLayout) rootView, bookPageItemViewLeft, bookPageItemViewRight);
        }
        // getResourceName gives the full name, such as package:id/bookPageItemViewRight.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
