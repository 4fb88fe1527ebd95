/*
 * Fills ChangeBindActivity's six view fields with views found by id and clears them again. Each
 * constructor looks the views up under a root view and fails if one is missing or of the wrong
 * type. unbind sets the same six fields back to null.
 */
package com.evbedor.baby.ui.login.bind;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class ChangeBindActivity_ViewBinding implements Unbinder {
    private ChangeBindActivity target;

    public ChangeBindActivity_ViewBinding(ChangeBindActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeBindActivity_ViewBinding(ChangeBindActivity target, View source) {
        this.target = target;

        target.mBeforeBindInfo = Utils.findRequiredViewAsType(source, R.id.before_bind_info, "field 'mBeforeBindInfo'", TextView.class);
        target.mUserPassword = Utils.findRequiredViewAsType(source, R.id.user_password, "field 'mUserPassword'", EditText.class);
        target.mHidePassword = Utils.findRequiredViewAsType(source, R.id.hide_password, "field 'mHidePassword'", CheckBox.class);
        target.mUserNewNum = Utils.findRequiredViewAsType(source, R.id.user_new_num, "field 'mUserNewNum'", EditText.class);
        target.mCheckNum = Utils.findRequiredViewAsType(source, R.id.check_num, "field 'mCheckNum'", EditText.class);
        target.mSendNum = Utils.findRequiredViewAsType(source, R.id.send_num, "field 'mSendNum'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangeBindActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above catches any later call.
        this.target = null;

        target.mBeforeBindInfo = null;
        target.mUserPassword = null;
        target.mHidePassword = null;
        target.mUserNewNum = null;
        target.mCheckNum = null;
        target.mSendNum = null;
    }
}
