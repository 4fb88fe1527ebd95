/*
 * Binds the activity_en_composition_home layout to typed fields so callers can reach its views
 * without their own ID lookups. Either inflate overload builds the view tree from the layout and
 * hands its root to bind. bind looks up 42 child views by ID under that root and passes them, with
 * the root, to the private constructor. If any lookup finds nothing, bind throws instead of
 * returning, so any binding that exists holds every view. The instance only stores references; all
 * view state lives in the views themselves, which callers configure through the public fields.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evbedor.baby.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every field is final and set once in the constructor, and nothing replaces or clears a
 * reference, so an instance stays tied to one inflated view tree for its whole life.
 */
public final class ActivityEnCompositionHomeBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as a RelativeLayout
     * rather than a plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Like each public field below, this is non-null in practice because bind reaches the
     * constructor only after every lookup has returned a view.
     */
    @NonNull
    public final AppBarLayout appbar;

    /**
     * backBtn and backBtn2 are two distinct views found under the back_btn and back_btn2 IDs. The
     * same holds for the other pairs ending in 2 below, which this class never links to each
     * other.
     */
    @NonNull
    public final AppCompatImageView backBtn;

    @NonNull
    public final AppCompatImageView backBtn2;

    @NonNull
    public final AppCompatImageView cardIndicator;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final TextView comment;

    /**
     * contentPoint, sentencePoint, structurePoint and wordPoint share the ProgressBar type, so
     * callers can set their progress directly without a cast.
     */
    @NonNull
    public final ProgressBar contentPoint;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final TextView desc;

    /**
     * Typed as PagerSlidingTabStrip, so bind needs the view under the indicator ID to be that
     * class or a subclass.
     */
    @NonNull
    public final PagerSlidingTabStrip indicator;

    @NonNull
    public final AppCompatImageView ivDingding;

    @NonNull
    public final AppCompatImageView ivQq;

    /**
     * ivQrCode and shareImage are the only plain ImageView fields. The other image fields are
     * AppCompatImageView or RoundedImageView, so only ImageView methods are reachable on these two
     * without a cast.
     */
    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final AppCompatImageView ivSina;

    @NonNull
    public final AppCompatImageView ivWeixin;

    @NonNull
    public final AppCompatImageView ivWeixinCircle;

    @NonNull
    public final AppCompatImageView menuShare;

    @NonNull
    public final AppCompatImageView menuShare2;

    @NonNull
    public final TextView score;

    @NonNull
    public final LinearLayout scoreLayout;

    @NonNull
    public final RelativeLayout screenLayout;

    @NonNull
    public final ProgressBar sentencePoint;

    /**
     * The five share RelativeLayout fields are separate views from the iv image fields with
     * matching suffixes; bind looks each one up by its own ID.
     */
    @NonNull
    public final RelativeLayout shareDingding;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final LinearLayout shareLayout;

    @NonNull
    public final RelativeLayout shareQq;

    @NonNull
    public final RelativeLayout shareSina;

    @NonNull
    public final RelativeLayout shareWeixin;

    @NonNull
    public final RelativeLayout shareWeixinCircle;

    @NonNull
    public final ProgressBar structurePoint;

    @NonNull
    public final TextView titleContent;

    @NonNull
    public final TextView titleContent2;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final LinearLayout titleLayout2;

    @NonNull
    public final Toolbar toolbar;

    /**
     * topStatusBar and topStatusBar2 are typed as View, the widest type, so any widget class under
     * these IDs satisfies bind.
     */
    @NonNull
    public final View topStatusBar;

    @NonNull
    public final View topStatusBar2;

    @NonNull
    public final RelativeLayout translucentLayout;

    @NonNull
    public final TextView tvCancel;

    /**
     * RoundedImageView comes from the makeramen library, and bind requires the user_pic view to be
     * of that type.
     */
    @NonNull
    public final RoundedImageView userPic;

    /**
     * Matched against the resource ID spelled viewPager, which is in camel case, while every other
     * ID here uses underscores.
     */
    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final ProgressBar wordPoint;

    /**
     * Private so that bind is the only way to build an instance. It stores each argument as given
     * and checks nothing, relying on bind to have already rejected missing views.
     */
    private ActivityEnCompositionHomeBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull AppCompatImageView backBtn, @NonNull AppCompatImageView backBtn2,
            @NonNull AppCompatImageView cardIndicator, @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull TextView comment, @NonNull ProgressBar contentPoint, @NonNull CoordinatorLayout coordinator,
            @NonNull TextView desc, @NonNull PagerSlidingTabStrip indicator, @NonNull AppCompatImageView ivDingding,
            @NonNull AppCompatImageView ivQq, @NonNull ImageView ivQrCode, @NonNull AppCompatImageView ivSina,
            @NonNull AppCompatImageView ivWeixin, @NonNull AppCompatImageView ivWeixinCircle,
            @NonNull AppCompatImageView menuShare, @NonNull AppCompatImageView menuShare2, @NonNull TextView score,
            @NonNull LinearLayout scoreLayout, @NonNull RelativeLayout screenLayout,
            @NonNull ProgressBar sentencePoint, @NonNull RelativeLayout shareDingding,
            @NonNull ImageView shareImage, @NonNull LinearLayout shareLayout, @NonNull RelativeLayout shareQq,
            @NonNull RelativeLayout shareSina, @NonNull RelativeLayout shareWeixin,
            @NonNull RelativeLayout shareWeixinCircle, @NonNull ProgressBar structurePoint,
            @NonNull TextView titleContent, @NonNull TextView titleContent2, @NonNull LinearLayout titleLayout,
            @NonNull LinearLayout titleLayout2, @NonNull Toolbar toolbar, @NonNull View topStatusBar,
            @NonNull View topStatusBar2, @NonNull RelativeLayout translucentLayout, @NonNull TextView tvCancel,
            @NonNull RoundedImageView userPic, @NonNull ViewPager viewPager, @NonNull ProgressBar wordPoint) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.backBtn = backBtn;
        this.backBtn2 = backBtn2;
        this.cardIndicator = cardIndicator;
        this.collapsingToolbar = collapsingToolbar;
        this.comment = comment;
        this.contentPoint = contentPoint;
        this.coordinator = coordinator;
        this.desc = desc;
        this.indicator = indicator;
        this.ivDingding = ivDingding;
        this.ivQq = ivQq;
        this.ivQrCode = ivQrCode;
        this.ivSina = ivSina;
        this.ivWeixin = ivWeixin;
        this.ivWeixinCircle = ivWeixinCircle;
        this.menuShare = menuShare;
        this.menuShare2 = menuShare2;
        this.score = score;
        this.scoreLayout = scoreLayout;
        this.screenLayout = screenLayout;
        this.sentencePoint = sentencePoint;
        this.shareDingding = shareDingding;
        this.shareImage = shareImage;
        this.shareLayout = shareLayout;
        this.shareQq = shareQq;
        this.shareSina = shareSina;
        this.shareWeixin = shareWeixin;
        this.shareWeixinCircle = shareWeixinCircle;
        this.structurePoint = structurePoint;
        this.titleContent = titleContent;
        this.titleContent2 = titleContent2;
        this.titleLayout = titleLayout;
        this.titleLayout2 = titleLayout2;
        this.toolbar = toolbar;
        this.topStatusBar = topStatusBar;
        this.topStatusBar2 = topStatusBar2;
        this.translucentLayout = translucentLayout;
        this.tvCancel = tvCancel;
        this.userPic = userPic;
        this.viewPager = viewPager;
        this.wordPoint = wordPoint;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same object that was passed to bind, so the root and the child fields always
        // belong to one view tree.
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent: the root gets no layout params from a parent and is
     * attached nowhere, leaving the caller to place it.
     */
    @NonNull
    public static ActivityEnCompositionHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent supplies layout params for the root. Passing attachToParent as true
     * requires a non-null parent, since parent.addView is called on it directly.
     */
    @NonNull
    public static ActivityEnCompositionHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching is wanted, so the inflater returns the layout's own
        // root rather than the parent. Attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_en_composition_home, parent, false);
        if (attachToParent) {
            // addView with no index appends, so the root becomes the parent's last child.
            parent.addView(root);
        }
        // bind runs whether or not the root was attached. A missing view therefore throws after
        // the root may already sit inside parent.
        return bind(root);
    }

    /**
     * Requires rootView to hold every listed ID somewhere below it and to be a RelativeLayout.
     * Another ViewGroup type that holds all the IDs passes every lookup and then fails with a
     * ClassCastException at the cast in the constructor call, not with the missing-view error.
     */
    @NonNull
    public static ActivityEnCompositionHomeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing aborts binding with its ID.
        int id;
        // id is declared outside the labeled block so that, after a break, it still holds the ID
        // of the lookup that failed. A break skips the return and lands on the lines after the
        // block.
        missingId: {
            id = R.id.appbar;
            // findChildViewById returns null when no view under rootView carries the ID. A view
            // that carries it but has an incompatible class fails instead with a
            // ClassCastException on this assignment, before the null check runs.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            // The order of lookups matters only for the error, since only the first missing view
            // in this sequence is reported. For example, if both back_btn and toolbar are absent,
            // the break happens here and the message names back_btn.
            id = R.id.back_btn;
            AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.back_btn2;
            AppCompatImageView backBtn2 = ViewBindings.findChildViewById(rootView, id);
            if (backBtn2 == null) {
                break missingId;
            }

            id = R.id.card_indicator;
            AppCompatImageView cardIndicator = ViewBindings.findChildViewById(rootView, id);
            if (cardIndicator == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.comment;
            TextView comment = ViewBindings.findChildViewById(rootView, id);
            if (comment == null) {
                break missingId;
            }

            id = R.id.content_point;
            ProgressBar contentPoint = ViewBindings.findChildViewById(rootView, id);
            if (contentPoint == null) {
                break missingId;
            }

            id = R.id.coordinator;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.indicator;
            PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.iv_dingding;
            AppCompatImageView ivDingding = ViewBindings.findChildViewById(rootView, id);
            if (ivDingding == null) {
                break missingId;
            }

            id = R.id.iv_qq;
            AppCompatImageView ivQq = ViewBindings.findChildViewById(rootView, id);
            if (ivQq == null) {
                break missingId;
            }

            id = R.id.iv_qr_code;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.iv_sina;
            AppCompatImageView ivSina = ViewBindings.findChildViewById(rootView, id);
            if (ivSina == null) {
                break missingId;
            }

            id = R.id.iv_weixin;
            AppCompatImageView ivWeixin = ViewBindings.findChildViewById(rootView, id);
            if (ivWeixin == null) {
                break missingId;
            }

            id = R.id.iv_weixin_circle;
            AppCompatImageView ivWeixinCircle = ViewBindings.findChildViewById(rootView, id);
            if (ivWeixinCircle == null) {
                break missingId;
            }

            id = R.id.menu_share;
            AppCompatImageView menuShare = ViewBindings.findChildViewById(rootView, id);
            if (menuShare == null) {
                break missingId;
            }

            id = R.id.menu_share2;
            AppCompatImageView menuShare2 = ViewBindings.findChildViewById(rootView, id);
            if (menuShare2 == null) {
                break missingId;
            }

            id = R.id.score;
            TextView score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }

            id = R.id.score_layout;
            LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (scoreLayout == null) {
                break missingId;
            }

            // Every lookup starts from rootView, not from an enclosing container field, so a view
            // is found at whatever depth it sits in the tree.
            id = R.id.screen_layout;
            RelativeLayout screenLayout = ViewBindings.findChildViewById(rootView, id);
            if (screenLayout == null) {
                break missingId;
            }

            id = R.id.sentence_point;
            ProgressBar sentencePoint = ViewBindings.findChildViewById(rootView, id);
            if (sentencePoint == null) {
                break missingId;
            }

            id = R.id.share_dingding;
            RelativeLayout shareDingding = ViewBindings.findChildViewById(rootView, id);
            if (shareDingding == null) {
                break missingId;
            }

            id = R.id.share_image;
            ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
            if (shareImage == null) {
                break missingId;
            }

            id = R.id.share_layout;
            LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.share_qq;
            RelativeLayout shareQq = ViewBindings.findChildViewById(rootView, id);
            if (shareQq == null) {
                break missingId;
            }

            id = R.id.share_sina;
            RelativeLayout shareSina = ViewBindings.findChildViewById(rootView, id);
            if (shareSina == null) {
                break missingId;
            }

            id = R.id.share_weixin;
            RelativeLayout shareWeixin = ViewBindings.findChildViewById(rootView, id);
            if (shareWeixin == null) {
                break missingId;
            }

            id = R.id.share_weixin_circle;
            RelativeLayout shareWeixinCircle = ViewBindings.findChildViewById(rootView, id);
            if (shareWeixinCircle == null) {
                break missingId;
            }

            id = R.id.structure_point;
            ProgressBar structurePoint = ViewBindings.findChildViewById(rootView, id);
            if (structurePoint == null) {
                break missingId;
            }

            id = R.id.title_content;
            TextView titleContent = ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            id = R.id.title_content2;
            TextView titleContent2 = ViewBindings.findChildViewById(rootView, id);
            if (titleContent2 == null) {
                break missingId;
            }

            id = R.id.title_layout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.title_layout2;
            LinearLayout titleLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout2 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.top_status_bar;
            View topStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (topStatusBar == null) {
                break missingId;
            }

            id = R.id.top_status_bar2;
            View topStatusBar2 = ViewBindings.findChildViewById(rootView, id);
            if (topStatusBar2 == null) {
                break missingId;
            }

            id = R.id.translucent_layout;
            RelativeLayout translucentLayout = ViewBindings.findChildViewById(rootView, id);
            if (translucentLayout == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.user_pic;
            RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
            if (userPic == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Last lookup; getting past it means all 42 IDs resolved and the return below is
            // reached.
            id = R.id.word_point;
            ProgressBar wordPoint = ViewBindings.findChildViewById(rootView, id);
            if (wordPoint == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order exactly. Many
            // neighbouring parameters share a type, such as the AppCompatImageView and
            // RelativeLayout runs, so a swap would still compile and silently bind one field to
            // the wrong view.
            return new ActivityEnCompositionHomeBinding((RelativeLayout) rootView, appbar, backBtn, backBtn2,
                    cardIndicator, collapsingToolbar, comment, contentPoint, coordinator, desc, indicator, ivDingding,
                    ivQq, ivQrCode, ivSina, ivWeixin, ivWeixinCircle, menuShare, menuShare2, score, scoreLayout,
                    screenLayout, sentencePoint, shareDingding, shareImage, shareLayout, shareQq, shareSina, shareWeixin,
                    shareWeixinCircle, structurePoint, titleContent, titleContent2, titleLayout, titleLayout2, toolbar,
                    topStatusBar, topStatusBar2, translucentLayout, tvCancel, userPic, viewPager, wordPoint);
        }
        // Turns the numeric ID into its full resource name so the error names the view. For
        // example, a missing appbar gives "com.evbedor.baby:id/appbar".
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException from bind or from either inflate, so that
        // is the type a caller must catch to handle a layout that lacks one of these views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
