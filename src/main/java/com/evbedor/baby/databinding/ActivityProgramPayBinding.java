/*
 * Turns the activity_program_pay layout into one object that holds typed references to its
 * LinearLayout root and twenty-three child views, so callers read fields instead of calling
 * findViewById. Both inflate overloads build the view tree from R.layout.activity_program_pay and
 * pass it to bind. bind resolves every child by id in a fixed order and runs the private
 * constructor only after all of them are found. It either returns an instance whose fields are all
 * non-null or throws, naming the first id it could not find.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the inflated tree
 * through getRoot.
 */
public final class ActivityProgramPayBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backBtn;

    @NonNull
    public final CheckBox cbAlipay;

    @NonNull
    public final CheckBox cbWechat;

    @NonNull
    public final AppCompatImageView icAlipay;

    @NonNull
    public final LinearLayout llCoupons;

    @NonNull
    public final TextView priceDesc;

    @NonNull
    public final TextView priceTitle;

    @NonNull
    public final LinearLayout rlAlipay;

    @NonNull
    public final LinearLayout rlWechat;

    /**
     * Bound as a plain View, so only View methods are available on it without a further cast.
     */
    @NonNull
    public final View topStatusBar;

    @NonNull
    public final AppCompatTextView tvBuy;

    @NonNull
    public final TextView tvCoupons;

    @NonNull
    public final TextView tvCourse;

    @NonNull
    public final TextView tvCourseName;

    @NonNull
    public final TextView tvNowPrice;

    @NonNull
    public final TextView tvNowPriceNum;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotalCount;

    @NonNull
    public final TextView tvTotalCountNum;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserPhone;

    /**
     * Typed as the library's RoundedImageView, so the element with id user_pic must be that class
     * or the implicit cast in its lookup throws ClassCastException.
     */
    @NonNull
    public final RoundedImageView userPic;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor itself only stores the references.
     */
    private ActivityProgramPayBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backBtn,
            @NonNull CheckBox cbAlipay, @NonNull CheckBox cbWechat, @NonNull AppCompatImageView icAlipay,
            @NonNull LinearLayout llCoupons, @NonNull TextView priceDesc, @NonNull TextView priceTitle,
            @NonNull LinearLayout rlAlipay, @NonNull LinearLayout rlWechat, @NonNull View topStatusBar,
            @NonNull AppCompatTextView tvBuy, @NonNull TextView tvCoupons, @NonNull TextView tvCourse,
            @NonNull TextView tvCourseName, @NonNull TextView tvNowPrice, @NonNull TextView tvNowPriceNum,
            @NonNull TextView tvPrice, @NonNull TextView tvTitle, @NonNull TextView tvTotalCount,
            @NonNull TextView tvTotalCountNum, @NonNull TextView tvUserName, @NonNull TextView tvUserPhone,
            @NonNull RoundedImageView userPic) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.cbAlipay = cbAlipay;
        this.cbWechat = cbWechat;
        this.icAlipay = icAlipay;
        this.llCoupons = llCoupons;
        this.priceDesc = priceDesc;
        this.priceTitle = priceTitle;
        this.rlAlipay = rlAlipay;
        this.rlWechat = rlWechat;
        this.topStatusBar = topStatusBar;
        this.tvBuy = tvBuy;
        this.tvCoupons = tvCoupons;
        this.tvCourse = tvCourse;
        this.tvCourseName = tvCourseName;
        this.tvNowPrice = tvNowPrice;
        this.tvNowPriceNum = tvNowPriceNum;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
        this.tvTotalCount = tvTotalCount;
        this.tvTotalCountNum = tvTotalCountNum;
        this.tvUserName = tvUserName;
        this.tvUserPhone = tvUserPhone;
        this.userPic = userPic;
    }

    /**
     * Returns the LinearLayout that bind received, the same live view and not a new one.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProgramPayBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build the root's LayoutParams from,
        // so the root's XML width and height are not turned into LayoutParams here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProgramPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach false but still passes parent, so the root gets LayoutParams
        // generated by that parent while bind runs on a view that is not yet in any hierarchy.
        View root = inflater.inflate(R.layout.activity_program_pay, parent, false);
        if (attachToParent) {
            // The root is added by hand instead of by the inflater because inflate with attach
            // true returns the parent rather than the layout root, and bind would then cast and
            // search the wrong view; parent must be non-null whenever attachToParent is true or
            // this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProgramPayBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was missing.
        int id;
        // Labeled block used as a single failure exit: any null lookup breaks out to the error
        // code after it, and only a run that passes all twenty-three checks reaches the return.
        missingId: {
            id = R.id.back_btn;
            // findChildViewById looks for the id inside rootView and casts the result to this
            // local's type; a view of the wrong class shows up as ClassCastException here rather
            // than as null.
            AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.cb_alipay;
            CheckBox cbAlipay = ViewBindings.findChildViewById(rootView, id);
            if (cbAlipay == null) {
                break missingId;
            }

            id = R.id.cb_wechat;
            CheckBox cbWechat = ViewBindings.findChildViewById(rootView, id);
            if (cbWechat == null) {
                break missingId;
            }

            id = R.id.ic_alipay;
            AppCompatImageView icAlipay = ViewBindings.findChildViewById(rootView, id);
            if (icAlipay == null) {
                break missingId;
            }

            id = R.id.ll_coupons;
            LinearLayout llCoupons = ViewBindings.findChildViewById(rootView, id);
            if (llCoupons == null) {
                break missingId;
            }

            id = R.id.price_desc;
            TextView priceDesc = ViewBindings.findChildViewById(rootView, id);
            if (priceDesc == null) {
                break missingId;
            }

            id = R.id.price_title;
            TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
            if (priceTitle == null) {
                break missingId;
            }

            id = R.id.rl_alipay;
            LinearLayout rlAlipay = ViewBindings.findChildViewById(rootView, id);
            if (rlAlipay == null) {
                break missingId;
            }

            id = R.id.rl_wechat;
            LinearLayout rlWechat = ViewBindings.findChildViewById(rootView, id);
            if (rlWechat == null) {
                break missingId;
            }

            id = R.id.top_status_bar;
            View topStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (topStatusBar == null) {
                break missingId;
            }

            id = R.id.tv_buy;
            AppCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }

            id = R.id.tv_coupons;
            TextView tvCoupons = ViewBindings.findChildViewById(rootView, id);
            if (tvCoupons == null) {
                break missingId;
            }

            id = R.id.tv_course;
            TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
            if (tvCourse == null) {
                break missingId;
            }

            id = R.id.tv_course_name;
            TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseName == null) {
                break missingId;
            }

            id = R.id.tv_now_price;
            TextView tvNowPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvNowPrice == null) {
                break missingId;
            }

            id = R.id.tv_now_price_num;
            TextView tvNowPriceNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNowPriceNum == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_count;
            TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalCount == null) {
                break missingId;
            }

            id = R.id.tv_total_count_num;
            TextView tvTotalCountNum = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalCountNum == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_user_phone;
            TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvUserPhone == null) {
                break missingId;
            }

            id = R.id.user_pic;
            RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
            if (userPic == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout; every child argument has
            // already been checked non-null above, which matches the constructor's @NonNull
            // parameters.
            return new ActivityProgramPayBinding((LinearLayout) rootView, backBtn, cbAlipay, cbWechat, icAlipay,
                    llCoupons, priceDesc, priceTitle, rlAlipay, rlWechat, topStatusBar, tvBuy, tvCoupons, tvCourse,
                    tvCourseName, tvNowPrice, tvNowPriceNum, tvPrice, tvTitle, tvTotalCount, tvTotalCountNum,
                    tvUserName, tvUserPhone, userPic);
        }
        // getResourceName turns the numeric id into its full resource name, so a layout without
        // tv_buy reports that name instead of an integer; the label and this local can both be
        // called missingId because labels have their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported, even when several views are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
