/*
 * Connects OtherDubbingHomeActivity's view fields and click handler to the views in its layout.
 * The constructor finds each view by id, stores it in the target's field, and gives each of the
 * nine clickable views a DebouncingOnClickListener that forwards to onViewClicked. Those views are
 * also kept in fields of their own, so unbind can detach the listeners. unbind clears the target's
 * view fields and listeners and may run only once; a second call throws IllegalStateException.
 */
package com.evbedor.baby.ui.dubbing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodeing.kmedia.video.PlayerView;
import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class OtherDubbingHomeActivity_ViewBinding implements Unbinder {
    private OtherDubbingHomeActivity target;

    /**
     * Holds the clickable views, so unbind can remove their listeners even after the target's
     * fields are cleared.
     */
    private View view2131362880;
    private View view2131362864;
    private View view2131365904;
    private View view2131365704;
    private View view2131363254;
    private View view2131362058;
    private View view2131364881;
    private View view2131362878;
    private View view2131362861;

    /**
     * Searches the whole window by using its decor view as the root.
     */
    public OtherDubbingHomeActivity_ViewBinding(OtherDubbingHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OtherDubbingHomeActivity_ViewBinding(final OtherDubbingHomeActivity target, View source) {
        this.target = target;

        // A view that is missing, or of the wrong type, makes binding fail at once instead of
        // leaving a null field.
        target.portTitle = Utils.findRequiredViewAsType(source, R.id.i_layer_port_t7_title, "field 'portTitle'", TextView.class);
        target.landTitle = Utils.findRequiredViewAsType(source, R.id.i_layer_land_t7_title, "field 'landTitle'", TextView.class);
        // One lookup serves both the field and the click handler for this id.
        View view = Utils.findRequiredView(source, R.id.i_layer_port_t7_collect, "field 'mRightShareBtn' and method 'onViewClicked'");
        target.mRightShareBtn = view;
        view2131362880 = view;
        // The debouncing listener drops a click that comes too soon after the last one, which
        // guards against double taps on any bound view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.i_layer_land_t7_collect, "field 'mRightShareBtnLand' and method 'onViewClicked'");
        target.mRightShareBtnLand = view;
        view2131362864 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mPlayerView'", PlayerView.class);
        view = Utils.findRequiredView(source, R.id.user_icon, "field 'mUserIcon' and method 'onViewClicked'");
        // The view is found once and then cast, because it is needed both as a View for the
        // listener and as a RoundedImageView for the field.
        target.mUserIcon = Utils.castView(view, R.id.user_icon, "field 'mUserIcon'", RoundedImageView.class);
        view2131365904 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        target.mPlayCount = Utils.findRequiredViewAsType(source, R.id.play_count, "field 'mPlayCount'", TextView.class);
        target.mScoreAccuracy = Utils.findRequiredViewAsType(source, R.id.score_accuracy, "field 'mScoreAccuracy'", TextView.class);
        target.mScoreFluency = Utils.findRequiredViewAsType(source, R.id.score_fluency, "field 'mScoreFluency'", TextView.class);
        target.mScoreIntegrity = Utils.findRequiredViewAsType(source, R.id.score_integrity, "field 'mScoreIntegrity'", TextView.class);
        target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_praise, "field 'mTvPraise' and method 'onViewClicked'");
        target.mTvPraise = Utils.castView(view, R.id.tv_praise, "field 'mTvPraise'", TextView.class);
        view2131365704 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_praise, "field 'mIvPraise' and method 'onViewClicked'");
        target.mIvPraise = Utils.castView(view, R.id.iv_praise, "field 'mIvPraise'", ImageView.class);
        view2131363254 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Bound as a field only, with no listener; publish clicks come from bt_publish.
        target.mSendComments = Utils.findRequiredView(source, R.id.sendComments, "field 'mSendComments'");
        target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
        // This view is bound only for clicks and fills no target field.
        view = Utils.findRequiredView(source, R.id.bt_publish, "method 'onViewClicked'");
        view2131362058 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_record, "method 'onViewClicked'");
        view2131364881 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Both back buttons forward to onViewClicked, which treats the portrait and landscape ids
        // differently.
        view = Utils.findRequiredView(source, R.id.i_layer_port_t7_back, "method 'onViewClicked'");
        view2131362878 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.i_layer_land_t7_back, "method 'onViewClicked'");
        view2131362861 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        OtherDubbingHomeActivity target = this.target;
        // A null target marks bindings that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.portTitle = null;
        target.landTitle = null;
        target.mRightShareBtn = null;
        target.mRightShareBtnLand = null;
        target.mPlayerView = null;
        target.mUserIcon = null;
        target.mUserName = null;
        target.mTime = null;
        target.mPlayCount = null;
        target.mScoreAccuracy = null;
        target.mScoreFluency = null;
        target.mScoreIntegrity = null;
        target.mScore = null;
        target.mTvPraise = null;
        target.mIvPraise = null;
        target.mSendComments = null;
        target.coordinator = null;

        // Removing each listener stops the views from holding a reference back to the activity.
        view2131362880.setOnClickListener(null);
        view2131362880 = null;
        view2131362864.setOnClickListener(null);
        view2131362864 = null;
        view2131365904.setOnClickListener(null);
        view2131365904 = null;
        view2131365704.setOnClickListener(null);
        view2131365704 = null;
        view2131363254.setOnClickListener(null);
        view2131363254 = null;
        view2131362058.setOnClickListener(null);
        view2131362058 = null;
        view2131364881.setOnClickListener(null);
        view2131364881 = null;
        view2131362878.setOnClickListener(null);
        view2131362878 = null;
        view2131362861.setOnClickListener(null);
        view2131362861 = null;
    }
}
