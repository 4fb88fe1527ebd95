/*
 * Binds PhoneticExam2Fragment's thumbnail, text, landscape collect button and player view to its
 * fields, and sends clicks on the thumbnail, play control and landscape back button to
 * onViewClicked, after the base exam binding has bound its own views. Two of those clickable
 * views, k_play and i_layer_land_t7_back, have no field on the fragment and are held only by this
 * binding. unbind throws if called twice; otherwise it nulls the fields and listeners and then
 * unbinds the base.
 */
package com.evbedor.baby.ui.phonetic.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodeing.kmedia.video.PlayerView;
import com.evbedor.baby.R;

public class PhoneticExam2Fragment_ViewBinding extends BaseExamFragment_ViewBinding {
    private PhoneticExam2Fragment target;

    private View viewTopImage;

    /**
     * Kept only so unbind can remove its listener, since the fragment has no field for it.
     */
    private View viewKPlay;

    private View viewLandBack;

    public PhoneticExam2Fragment_ViewBinding(final PhoneticExam2Fragment target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.top_image, "field 'mTopImage' and method 'onViewClicked'");
        target.mTopImage = Utils.castView(view, R.id.top_image, "field 'mTopImage'", AppCompatImageView.class);
        viewTopImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        // Bound as a plain View because the fragment only changes its visibility.
        target.mRightShareBtnLand = Utils.findRequiredView(source, R.id.i_layer_land_t7_collect, "field 'mRightShareBtnLand'");
        target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mPlayerView'", PlayerView.class);
        // The description names only the method, so a missing k_play view fails with a message
        // that points at onViewClicked.
        view = Utils.findRequiredView(source, R.id.k_play, "method 'onViewClicked'");
        viewKPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.i_layer_land_t7_back, "method 'onViewClicked'");
        viewLandBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PhoneticExam2Fragment target = this.target;
        // A second call fails here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopImage = null;
        target.content = null;
        target.mRightShareBtnLand = null;
        target.mPlayerView = null;

        // These listeners can only be reached through the kept references, and two of the views
        // have no fragment field at all.
        viewTopImage.setOnClickListener(null);
        viewTopImage = null;
        viewKPlay.setOnClickListener(null);
        viewKPlay = null;
        viewLandBack.setOnClickListener(null);
        viewLandBack = null;

        // The base binding is cleared after this class's own fields.
        super.unbind();
    }
}
