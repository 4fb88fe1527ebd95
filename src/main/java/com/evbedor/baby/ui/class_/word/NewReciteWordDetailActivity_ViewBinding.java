/*
 * Connects NewReciteWordDetailActivity's four annotated view fields to their views by id and
 * routes clicks on the title back view to onViewClicked through a debouncing listener. The
 * one-argument constructor searches the window's decor view. unbind clears the fields and the
 * listener so the views are no longer held, and a second call throws IllegalStateException.
 */
package com.evbedor.baby.ui.class_.word;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class NewReciteWordDetailActivity_ViewBinding implements Unbinder {
    private NewReciteWordDetailActivity target;

    private View titleGobackView;

    public NewReciteWordDetailActivity_ViewBinding(NewReciteWordDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewReciteWordDetailActivity_ViewBinding(final NewReciteWordDetailActivity target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws, naming the field in its message, when the id is
        // absent from the layout or the view has another type.
        target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
        target.mMenuMore = Utils.findRequiredViewAsType(source, R.id.menu_more, "field 'mMenuMore'", TextView.class);
        target.mAnimRightBackground = Utils.findRequiredViewAsType(source, R.id.anim_right_background, "field 'mAnimRightBackground'", ImageView.class);
        target.mAnimRightIcon = Utils.findRequiredViewAsType(source, R.id.anim_right_icon, "field 'mAnimRightIcon'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.title_goback, "method 'onViewClicked'");
        titleGobackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }


    @Override
    public void unbind() {
        NewReciteWordDetailActivity target = this.target;
        // Nulling target first makes any later unbind fail here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mTitleContent = null;
        target.mMenuMore = null;
        target.mAnimRightBackground = null;
        target.mAnimRightIcon = null;

        titleGobackView.setOnClickListener(null);
        titleGobackView = null;
    }
}
