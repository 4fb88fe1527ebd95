/*
 * Connects the select-area activity's views, click handling and colors to the SelectAreaActivity
 * passed in. The constructor looks up each view by id in the source view and stores it in the
 * target's fields. The province, city, region and school buttons, the no-data layout, the help
 * icon and the title back button all send their clicks to the one target method viewClick. The
 * clickable views are kept here so that unbind() can remove their listeners. unbind() then clears
 * the target's view fields, and it may be called only once.
 */
package com.evbedor.baby.ui.class_;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.LetterBarView;

public class SelectAreaActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), and used there to tell that the bindings are already cleared.
   */
  private SelectAreaActivity target;

  /**
   * These seven fields keep the views that got click listeners, so unbind() can detach them even
   * after the target's own fields are nulled.
   */
  private View view7f0a0f56;

  private View view7f0a0e7d;

  private View view7f0a0f63;

  private View view7f0a0f6e;

  private View view7f0a0688;

  private View view7f0a0587;

  private View view7f0a0c9c;

  /**
   * Binds against the activity's decor view, so the content view must already be set or the
   * required lookups throw.
   */
  public SelectAreaActivity_ViewBinding(SelectAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectAreaActivity_ViewBinding(final SelectAreaActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.letterBarView = Utils.findRequiredViewAsType(source, R.id.letterBar, "field 'letterBarView'", LetterBarView.class);
    target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'tvLetter'", TextView.class);
    target.rcvArea = Utils.findRequiredViewAsType(source, R.id.rcv_area, "field 'rcvArea'", RecyclerView.class);
    // Each clickable view is found once, cast for the target field, kept for unbind(), and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'viewClick'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", RadioButton.class);
    view7f0a0f56 = view;
    // The debouncing listener suppresses repeated clicks in quick succession, and every handler
    // forwards to viewClick, which must tell the views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'viewClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", RadioButton.class);
    view7f0a0e7d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'tvRegion' and method 'viewClick'");
    target.tvRegion = Utils.castView(view, R.id.tv_region, "field 'tvRegion'", RadioButton.class);
    view7f0a0f63 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school, "field 'tvSchool' and method 'viewClick'");
    target.tvSchool = Utils.castView(view, R.id.tv_school, "field 'tvSchool'", RadioButton.class);
    view7f0a0f6e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData' and method 'viewClick'");
    // Stored as a plain View with no cast, so the layout may use any view type for this id.
    target.layoutNoData = view;
    view7f0a0688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'viewClick'");
    target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    view7f0a0587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The back button has no target field and only gets a listener, so the field set here is the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'viewClick'");
    view7f0a0c9c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });

    // The colors are resolved once at bind time and stored as ints, so later resource changes do
    // not reach these fields.
    Context context = source.getContext();
    target.colorText = ContextCompat.getColor(context, R.color.skin_text_color_1);
    target.colorOrange = ContextCompat.getColor(context, R.color.orange_neutral);
    target.colorBlue = ContextCompat.getColor(context, R.color.blue_neutral);
  }

  @Override
  public void unbind() {
    // The field is copied and nulled before anything else, so a second call finds null and throws.
    SelectAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.letterBarView = null;
    target.tvLetter = null;
    target.rcvArea = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvRegion = null;
    target.tvSchool = null;
    target.layoutNoData = null;
    target.ivHelp = null;
    target.ivNoData = null;
    target.tvNoData = null;

    // The listeners can still be removed here because these views are reached through the saved
    // fields and not through the cleared target fields.
    view7f0a0f56.setOnClickListener(null);
    view7f0a0f56 = null;
    view7f0a0e7d.setOnClickListener(null);
    view7f0a0e7d = null;
    view7f0a0f63.setOnClickListener(null);
    view7f0a0f63 = null;
    view7f0a0f6e.setOnClickListener(null);
    view7f0a0f6e = null;
    view7f0a0688.setOnClickListener(null);
    view7f0a0688 = null;
    view7f0a0587.setOnClickListener(null);
    view7f0a0587 = null;
    view7f0a0c9c.setOnClickListener(null);
    view7f0a0c9c = null;
  }
}
