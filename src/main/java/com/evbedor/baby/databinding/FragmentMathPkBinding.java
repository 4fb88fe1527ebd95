/*
 * Gives typed access to the exam text, its frame and the keyboard in fragment_math_pk. inflate
 * creates the view tree and bind fills the fields. bind looks up three IDs in order and throws on
 * the first one it cannot find, so a binding is never returned with a null field.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.math.MathPkKeyboard;

/**
 * Binds fragment_math_pk with a LinearLayout root. keyboard is a MathPkKeyboard from
 * com.evbedor.lib.widget.math.
 */
public final class FragmentMathPkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView examContent;

    @NonNull
    public final FrameLayout examLayout;

    @NonNull
    public final MathPkKeyboard keyboard;

    private FragmentMathPkBinding(@NonNull LinearLayout rootView,
            @NonNull TextView examContent, @NonNull FrameLayout examLayout,
            @NonNull MathPkKeyboard keyboard) {
        this.rootView = rootView;
        this.examContent = examContent;
        this.examLayout = examLayout;
        this.keyboard = keyboard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMathPkBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree detached and without parent layout params, so the caller has to attach
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMathPkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation, so attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_math_pk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMathPkBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its ID, which is reported below.
        int id;
        missingId: {
            // The lookup order is exam_content, exam_layout, then keyboard, and the first one
            // missing is the one named in the exception.
            id = R.id.exam_content;
            TextView examContent = ViewBindings.findChildViewById(rootView, id);
            if (examContent == null) {
                break missingId;
            }

            id = R.id.exam_layout;
            FrameLayout examLayout = ViewBindings.findChildViewById(rootView, id);
            if (examLayout == null) {
                break missingId;
            }

            id = R.id.keyboard;
            // The view at keyboard must be a MathPkKeyboard; another class there throws
            // ClassCastException at this assignment.
            MathPkKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
            if (keyboard == null) {
                break missingId;
            }

            // Reached only when all three views were found; the root must be a LinearLayout for
            // this cast to succeed.
            return new FragmentMathPkBinding((LinearLayout) rootView, examContent, examLayout,
                    keyboard);
        }
        // id still holds the failed lookup, so the message names that view, for example
        // "com.evbedor.baby:id/keyboard".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
