/*
 * Binds the book_reader_single_item layout, a FrameLayout root that holds one BookPageItemView.
 * inflate builds the layout and hands its root to bind, which finds that page by id or throws an
 * exception that names the missing id.
 */
package com.renvatec.sdk.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvatec.sdk.bookreader.widget.BookPageItemView;
import com.renvatec.sdk.sdk_rj.R;

/**
 * View binding of {@code book_reader_single_item.xml}.
 */
public final class BookReaderSingleItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BookPageItemView bookPageItemViewCenter;

    private BookReaderSingleItemBinding(@NonNull FrameLayout rootView, @NonNull BookPageItemView bookPageItemViewCenter) {
        this.rootView = rootView;
        this.bookPageItemViewCenter = bookPageItemViewCenter;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookReaderSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookReaderSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so bind always gets the layout's own root, whatever parent is
        // given.
        View root = inflater.inflate(R.layout.book_reader_single_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookReaderSingleItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bookPageItemViewCenter;
            // The only required view; without it bind throws instead of returning a binding.
            BookPageItemView bookPageItemViewCenter = ViewBindings.findChildViewById(rootView, id);
            if (bookPageItemViewCenter == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws.
            return new BookReaderSingleItemBinding((FrameLayout) rootView, bookPageItemViewCenter);
        }
        // The message gives the missing view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
