/*
 * Attaches a SearchSchoolActivity's view fields, listeners and one color to the views found under
 * a root view, and undoes that wiring in unbind. The constructor looks up each view by id and
 * stores it in the activity's fields. It also attaches listeners that forward editor actions, text
 * edits and clicks to the activity's editAction, schoolKeywordChange and onViewClick methods. Each
 * view that receives a listener is also kept in this object's own fields, so unbind can detach
 * those listeners later. unbind works once; a second call throws.
 */
package com.evbedor.baby.ui.class_;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.LetterBarView;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class SearchSchoolActivity_ViewBinding implements Unbinder {
  private SearchSchoolActivity target;

  private View etKeywordsView;

  /**
   * Kept so that unbind can pass this same watcher instance to removeTextChangedListener.
   */
  private TextWatcher etKeywordsTextWatcher;

  private View layoutNoDataView;

  private View tvLocationView;

  private View titleBackView;

  private View tvNumberSearchView;

  private View layoutNearbySchoolView;

  private View layoutSelectCityView;

  public SearchSchoolActivity_ViewBinding(SearchSchoolActivity target) {
    // Uses the window's decor view as the root, so the id lookups below search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SearchSchoolActivity_ViewBinding(final SearchSchoolActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different class; the
    // quoted text names the field in that error.
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvRegion'", TextView.class);
    View view;
    // The found view is also assigned to the local view, so the editor-action and text listeners
    // below attach to the same EditText that the field receives.
    target.etKeywords = Utils.castView(view = Utils.findRequiredView(source, R.id.et_keywords, "field 'etKeywords', method 'editAction', and method 'schoolKeywordChange'"), R.id.et_keywords, "field 'etKeywords'", EditText.class);
    etKeywordsView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is forwarded; the returned boolean tells the TextView whether the
        // action was consumed.
        return target.editAction(p1);
      }
    });
    // Only afterTextChanged forwards to the activity, with the full edited text; the other two
    // callbacks exist only to satisfy the interface.
    etKeywordsTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.schoolKeywordChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etKeywordsTextWatcher);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'refreshLayout'", RecyclerRefreshLayout.class);
    target.rcvSchool = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcvSchool'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData' and method 'onViewClick'");
    target.layoutNoData = view;
    layoutNoDataView = view;
    // The debouncing listener filters rapid repeated clicks before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target shares onViewClick, so that method must tell them apart by the
        // clicked view's id.
        target.onViewClick(p0);
      }
    });
    target.letterBarView = Utils.findRequiredViewAsType(source, R.id.letterBar, "field 'letterBarView'", LetterBarView.class);
    target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'tvLetter'", TextView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvLocation = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClick'"), R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvNearbySchool = Utils.findRequiredViewAsType(source, R.id.tv_nearby_school, "field 'tvNearbySchool'", TextView.class);
    // The back button and the views below get no activity field; they are bound only for clicks
    // and are kept here solely so unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number_search, "method 'onViewClick'");
    tvNumberSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nearby_school, "method 'onViewClick'");
    layoutNearbySchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_city, "method 'onViewClick'");
    layoutSelectCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    Context context = source.getContext();
    // The color is resolved through the root view's context rather than the activity.
    target.colorBlue = ContextCompat.getColor(context, R.color.blue_neutral);
  }

  @Override
  public void unbind() {
    SearchSchoolActivity target = this.target;
    // A null target means unbind already ran; this guard makes a second call fail loudly instead
    // of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the activity fields are nulled, so a re-entrant call hits the
    // guard above.
    this.target = null;

    target.tvRegion = null;
    target.etKeywords = null;
    target.refreshLayout = null;
    target.rcvSchool = null;
    target.layoutNoData = null;
    target.letterBarView = null;
    target.tvLetter = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.tvLocation = null;
    target.tvNearbySchool = null;

    ((TextView) etKeywordsView).setOnEditorActionListener(null);
    ((TextView) etKeywordsView).removeTextChangedListener(etKeywordsTextWatcher);
    // The watcher reference is dropped only after removeTextChangedListener has used it.
    etKeywordsTextWatcher = null;
    etKeywordsView = null;
    layoutNoDataView.setOnClickListener(null);
    layoutNoDataView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvNumberSearchView.setOnClickListener(null);
    tvNumberSearchView = null;
    layoutNearbySchoolView.setOnClickListener(null);
    layoutNearbySchoolView = null;
    layoutSelectCityView.setOnClickListener(null);
    layoutSelectCityView = null;
  }
}
