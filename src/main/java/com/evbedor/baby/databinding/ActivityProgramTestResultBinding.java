/*
 * Binds the activity_program_test_result layout, whose root is a RelativeLayout, to an object with
 * twenty-two public view fields: twenty-one children found by id, plus the root itself exposed
 * again as rootView. The inflate overloads build the tree and pass it to bind, which checks each
 * child in order and constructs the binding only when none is missing. The root is stored twice,
 * in the private rootLayout returned by getRoot and in the public rootView field, and both hold
 * the same object whenever the instance comes from bind. A missing child stops bind with an
 * exception that carries the resource name of that id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.exam.widget.BubbleTextView;
import com.evbedor.lib.widget.WaveProgressBar;

import org.apmem.tools.layouts.FlowLayout;

/**
 * The public fields give typed access to each child, while getRoot serves code that sees only the
 * ViewBinding interface.
 */
public final class ActivityProgramTestResultBinding implements ViewBinding {
    /**
     * Named rootLayout since a public field below already uses the name rootView; both refer to
     * the layout root.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final FlowLayout answerLayout;

    @NonNull
    public final AppCompatImageView backBtn;

    @NonNull
    public final AppCompatTextView bonusBtn1;

    @NonNull
    public final AppCompatTextView bonusBtn2;

    @NonNull
    public final TextView bonusTitle1;

    @NonNull
    public final TextView bonusTitle2;

    @NonNull
    public final BubbleTextView btDesc;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RelativeLayout failureLayout;

    @NonNull
    public final TextView leftBtn;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final AppCompatImageView menuMore;

    @NonNull
    public final TextView programTitle;

    @NonNull
    public final WaveProgressBar progress;

    @NonNull
    public final TextView rightBtn;

    /**
     * The same object as rootLayout when built by bind; because it is public, callers can reach
     * the root directly as well as through getRoot.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView score;

    @NonNull
    public final LinearLayout successLayout;

    @NonNull
    public final TextView syncDesc;

    @NonNull
    public final ImageView teacherPic;

    @NonNull
    public final TextView titleContent;

    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Parameter names cross over with field names: the first parameter, rootView, goes into the
     * private rootLayout, and rootView2 goes into the public rootView field.
     */
    private ActivityProgramTestResultBinding(@NonNull RelativeLayout rootView, @NonNull FlowLayout answerLayout,
            @NonNull AppCompatImageView backBtn, @NonNull AppCompatTextView bonusBtn1,
            @NonNull AppCompatTextView bonusBtn2, @NonNull TextView bonusTitle1, @NonNull TextView bonusTitle2,
            @NonNull BubbleTextView btDesc, @NonNull LinearLayout contentLayout,
            @NonNull RelativeLayout failureLayout, @NonNull TextView leftBtn, @NonNull LinearLayout llBottom,
            @NonNull AppCompatImageView menuMore, @NonNull TextView programTitle, @NonNull WaveProgressBar progress,
            @NonNull TextView rightBtn, @NonNull RelativeLayout rootView2, @NonNull TextView score,
            @NonNull LinearLayout successLayout, @NonNull TextView syncDesc, @NonNull ImageView teacherPic,
            @NonNull TextView titleContent, @NonNull RelativeLayout titleLayout) {
        this.rootLayout = rootView;
        this.answerLayout = answerLayout;
        this.backBtn = backBtn;
        this.bonusBtn1 = bonusBtn1;
        this.bonusBtn2 = bonusBtn2;
        this.bonusTitle1 = bonusTitle1;
        this.bonusTitle2 = bonusTitle2;
        this.btDesc = btDesc;
        this.contentLayout = contentLayout;
        this.failureLayout = failureLayout;
        this.leftBtn = leftBtn;
        this.llBottom = llBottom;
        this.menuMore = menuMore;
        this.programTitle = programTitle;
        this.progress = progress;
        this.rightBtn = rightBtn;
        // bind passes the same RelativeLayout for both root arguments, so this field and
        // rootLayout match.
        this.rootView = rootView2;
        this.score = score;
        this.successLayout = successLayout;
        this.syncDesc = syncDesc;
        this.teacherPic = teacherPic;
        this.titleContent = titleContent;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns rootLayout, the first constructor argument, which bind sets to the view it was
        // given.
        return rootLayout;
    }

    @NonNull
    public static ActivityProgramTestResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the result detached with no parent LayoutParams; the three-argument form takes a
        // container when those are needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProgramTestResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false even when attaching is requested, so the returned view is the
        // layout root; inflating with true would return parent, and bind would then search and
        // cast at the wrong level.
        View root = inflater.inflate(R.layout.activity_program_test_result, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProgramTestResultBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: the first null lookup breaks to the error code after it, with id still
        // holding that lookup's value.
        missingId: {
            // This id is camel case, answerLayout, while the others are snake case, so the layout
            // must use exactly that spelling.
            id = R.id.answerLayout;
            FlowLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
            if (answerLayout == null) {
                break missingId;
            }

            id = R.id.back_btn;
            AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.bonus_btn_1;
            AppCompatTextView bonusBtn1 = ViewBindings.findChildViewById(rootView, id);
            if (bonusBtn1 == null) {
                break missingId;
            }

            id = R.id.bonus_btn_2;
            AppCompatTextView bonusBtn2 = ViewBindings.findChildViewById(rootView, id);
            if (bonusBtn2 == null) {
                break missingId;
            }

            id = R.id.bonus_title_1;
            TextView bonusTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (bonusTitle1 == null) {
                break missingId;
            }

            id = R.id.bonus_title_2;
            TextView bonusTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (bonusTitle2 == null) {
                break missingId;
            }

            id = R.id.bt_desc;
            // BubbleTextView here and WaveProgressBar below are the imported widget classes; their
            // ids must point at those classes or the implicit cast in the lookup throws
            // ClassCastException.
            BubbleTextView btDesc = ViewBindings.findChildViewById(rootView, id);
            if (btDesc == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.failure_layout;
            RelativeLayout failureLayout = ViewBindings.findChildViewById(rootView, id);
            if (failureLayout == null) {
                break missingId;
            }

            id = R.id.left_btn;
            TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
            if (leftBtn == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.menu_more;
            AppCompatImageView menuMore = ViewBindings.findChildViewById(rootView, id);
            if (menuMore == null) {
                break missingId;
            }

            id = R.id.program_title;
            TextView programTitle = ViewBindings.findChildViewById(rootView, id);
            if (programTitle == null) {
                break missingId;
            }

            id = R.id.progress;
            WaveProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.right_btn;
            TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
            if (rightBtn == null) {
                break missingId;
            }

            // The root needs no lookup because it is the argument itself; casting it here, partway
            // through, supplies the public rootView field and throws ClassCastException before the
            // remaining lookups if the root is not a RelativeLayout.
            RelativeLayout rootView2 = (RelativeLayout) rootView;

            id = R.id.score;
            TextView score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }

            id = R.id.success_layout;
            LinearLayout successLayout = ViewBindings.findChildViewById(rootView, id);
            if (successLayout == null) {
                break missingId;
            }

            id = R.id.sync_desc;
            TextView syncDesc = ViewBindings.findChildViewById(rootView, id);
            if (syncDesc == null) {
                break missingId;
            }

            id = R.id.teacher_pic;
            ImageView teacherPic = ViewBindings.findChildViewById(rootView, id);
            if (teacherPic == null) {
                break missingId;
            }

            id = R.id.title_content;
            TextView titleContent = ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // rootView is cast again for the first argument; it is the same object as rootView2,
            // so getRoot and the rootView field agree.
            return new ActivityProgramTestResultBinding((RelativeLayout) rootView, answerLayout, backBtn, bonusBtn1,
                    bonusBtn2, bonusTitle1, bonusTitle2, btDesc, contentLayout, failureLayout, leftBtn, llBottom,
                    menuMore, programTitle, progress, rightBtn, rootView2, score, successLayout, syncDesc, teacherPic,
                    titleContent, titleLayout);
        }
        // Converts the stored id to its resource name; for a missing score view the last
        // assignment before the break was R.id.score, so that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins a fixed prefix and the resource name with concat; only the first
        // missing view is named, even if later ones are absent too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
