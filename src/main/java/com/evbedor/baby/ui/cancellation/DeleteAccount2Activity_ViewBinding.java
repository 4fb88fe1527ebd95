/*
 * Wires DeleteAccount2Activity's fields and callbacks to its layout, and undoes that wiring in
 * unbind. The constructor finds each view by id and stores it in the target's field. Each of the
 * three EditTexts gets a TextWatcher whose afterTextChanged calls the matching activity method.
 * Submit and title_goback both get debounced click listeners that call onViewClicked. Every view
 * given a listener is also kept here, so unbind can remove exactly that listener. unbind may run
 * once; a second call throws IllegalStateException.
 */
package com.evbedor.baby.ui.cancellation;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class DeleteAccount2Activity_ViewBinding implements Unbinder {
    private DeleteAccount2Activity target;

    private View view2131362190;
    private TextWatcher view2131362190TextWatcher;
    private View view2131365916;
    private TextWatcher view2131365916TextWatcher;
    private View view2131365918;
    private TextWatcher view2131365918TextWatcher;
    private View view2131364903;
    private View view2131365031;

    public DeleteAccount2Activity_ViewBinding(DeleteAccount2Activity target) {
        // The one-argument form searches the window's decor view, so setContentView must run
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    public DeleteAccount2Activity_ViewBinding(final DeleteAccount2Activity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent, so a layout missing any of these ids fails
        // at bind time instead of leaving a null field.
        target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_password, "field 'mUserPassword' and method 'afterTextChangedPassword'");
        target.mUserPassword = Utils.castView(view, R.id.user_password, "field 'mUserPassword'", EditText.class);
        // The view and its watcher are kept together so unbind can remove this same watcher
        // instance.
        view2131365918 = view;
        view2131365918TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged forwards to the activity; the other two callbacks stay
                // empty.
                target.afterTextChangedPassword();
            }
        };
        ((TextView) view).addTextChangedListener(view2131365918TextWatcher);
        view = Utils.findRequiredView(source, R.id.user_new_num, "field 'mUserNewNum' and method 'afterTextChangedUserPhone'");
        target.mUserNewNum = Utils.castView(view, R.id.user_new_num, "field 'mUserNewNum'", EditText.class);
        view2131365916 = view;
        view2131365916TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The Editable passes through castParam as the CharSequence the activity method
                // takes, which reads its length.
                target.afterTextChangedUserPhone(Utils.castParam(s, "afterTextChanged", 0, "afterTextChangedUserPhone", 0, CharSequence.class));
            }
        };
        ((TextView) view).addTextChangedListener(view2131365916TextWatcher);
        view = Utils.findRequiredView(source, R.id.check_num, "field 'mCheckNum' and method 'afterTextChangedMessageCode'");
        target.mCheckNum = Utils.castView(view, R.id.check_num, "field 'mCheckNum'", EditText.class);
        view2131362190 = view;
        view2131362190TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterTextChangedMessageCode();
            }
        };
        ((TextView) view).addTextChangedListener(view2131362190TextWatcher);
        // tv_send_code gets no listener here; setSendNumStatus attaches and removes one at run
        // time.
        target.mSendNum = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'mSendNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
        target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
        view2131364903 = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled, so a double tap on submit makes one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back control has no target field; only its click is routed, into the same
        // onViewClicked switch as submit.
        view = Utils.findRequiredView(source, R.id.title_goback, "method 'onViewClicked'");
        view2131365031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DeleteAccount2Activity target = this.target;
        // target is nulled right after this check, so a repeated unbind reaches the throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are nulled first. The detach steps below use this binding's own
        // saved views, not the activity's fields.
        target.mTitleContent = null;
        target.mUserPassword = null;
        target.mUserNewNum = null;
        target.mCheckNum = null;
        target.mSendNum = null;
        target.mSubmit = null;

        ((TextView) view2131365918).removeTextChangedListener(view2131365918TextWatcher);
        view2131365918TextWatcher = null;
        view2131365918 = null;
        ((TextView) view2131365916).removeTextChangedListener(view2131365916TextWatcher);
        view2131365916TextWatcher = null;
        view2131365916 = null;
        ((TextView) view2131362190).removeTextChangedListener(view2131362190TextWatcher);
        view2131362190TextWatcher = null;
        view2131362190 = null;
        // Click listeners are cleared the same way, leaving these views with no reference back to
        // the activity.
        view2131364903.setOnClickListener(null);
        view2131364903 = null;
        view2131365031.setOnClickListener(null);
        view2131365031 = null;
    }
}
