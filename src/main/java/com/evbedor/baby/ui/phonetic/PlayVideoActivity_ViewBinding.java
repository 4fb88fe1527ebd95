/*
 * ButterKnife binding that fills PlayVideoActivity's title, collect-button and player view fields
 * from the view hierarchy and clears them on unbind; it attaches no listeners.
 */
package com.evbedor.baby.ui.phonetic;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodeing.kmedia.video.PlayerView;
import com.evbedor.baby.R;

public class PlayVideoActivity_ViewBinding implements Unbinder {
  private PlayVideoActivity target;

  public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
    // Binds against the decor view, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  public PlayVideoActivity_ViewBinding(PlayVideoActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong type, so the layout must contain
    // both the portrait and the landscape title and collect views.
    target.portTitle = Utils.findRequiredViewAsType(source, R.id.i_layer_port_t7_title, "field 'portTitle'", TextView.class);
    target.landTitle = Utils.findRequiredViewAsType(source, R.id.i_layer_land_t7_title, "field 'landTitle'", TextView.class);
    target.mRightShareBtn = Utils.findRequiredView(source, R.id.i_layer_port_t7_collect, "field 'mRightShareBtn'");
    target.mRightShareBtnLand = Utils.findRequiredView(source, R.id.i_layer_land_t7_collect, "field 'mRightShareBtnLand'");
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mPlayerView'", PlayerView.class);
  }

  @Override
  public void unbind() {
    PlayVideoActivity target = this.target;
    // Allows one unbind; a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.portTitle = null;
    target.landTitle = null;
    target.mRightShareBtn = null;
    target.mRightShareBtnLand = null;
    target.mPlayerView = null;
  }
}
