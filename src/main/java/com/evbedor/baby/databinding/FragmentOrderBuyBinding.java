package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

/**
 * A view binding for {@link R.layout#fragment_order_buy} layout with the
 * correct package name, class name, and fields' name.
 */
public final class FragmentOrderBuyBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout. bind casts the given view to it, so a layout with another root
   * type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The name of the field in the layout is {@link R.id#empty_end} with ID
   * {@link R.id#empty_end}.
   */
  @NonNull
  public final View emptyEnd;

  /**
   * The name of the field in the layout is {@link R.id#empty_start} with ID
   * {@link R.id#empty_start}.
   */
  @NonNull
  public final View emptyStart;

  /**
   * The name of the field in the layout is {@link R.id#recycler_view} with ID
   * {@link R.id#recycler_view}.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The name of the field in the layout is {@link R.id#sr_layout} with ID
   * {@link R.id#sr_layout}.
   */
  @NonNull
  public final RecyclerRefreshLayout srLayout;

  /**
   * The name of the field in the layout is {@link R.id#tv_book} with ID
   * {@link R.id#tv_book}.
   */
  @NonNull
  public final TextView tvBook;

  /**
   * The name of the field in the layout is {@link R.id#tv_class} with ID
   * {@link R.id#tv_class}.
   */
  @NonNull
  public final TextView tvClass;

  /**
   * The name of the field in the layout is {@link R.id#tv_show_tip} with ID
   * {@link R.id#tv_show_tip}.
   */
  @NonNull
  public final AppCompatTextView tvShowTip;

  /**
   * The name of the field in the layout is {@link R.id#tv_vip} with ID
   * {@link R.id#tv_vip}.
   */
  @NonNull
  public final TextView tvVip;

  /**
   * Only bind calls this, once all eight views were found. Every field is therefore non-null for
   * the life of the binding.
   */
  private FragmentOrderBuyBinding(@NonNull ConstraintLayout rootView, @NonNull View emptyEnd,
      @NonNull View emptyStart, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerRefreshLayout srLayout, @NonNull TextView tvBook, @NonNull TextView tvClass,
      @NonNull AppCompatTextView tvShowTip, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.emptyEnd = emptyEnd;
    this.emptyStart = emptyStart;
    this.recyclerView = recyclerView;
    this.srLayout = srLayout;
    this.tvBook = tvBook;
    this.tvClass = tvClass;
    this.tvShowTip = tvShowTip;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The parent only lends layout params, and addView
    // below attaches when asked. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_order_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBuyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    // Order of lookups: empty_end, empty_start, recycler_view, sr_layout, tv_book, tv_class,
    // tv_show_tip, tv_vip. id is set before each search, so the exception names the first one
    // absent.
    missingId: {
      id = R.id.empty_end;
      // Typed as plain View, so any view class under empty_end or empty_start is accepted. Only
      // its absence makes bind fail.
      View emptyEnd = ViewBindings.findChildViewById(rootView, id);
      if (emptyEnd == null) {
        break missingId;
      }

      id = R.id.empty_start;
      View emptyStart = ViewBindings.findChildViewById(rootView, id);
      if (emptyStart == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_show_tip;
      // tv_show_tip must be an AppCompatTextView. A plain TextView under this ID fails the cast on
      // assignment.
      AppCompatTextView tvShowTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTip == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // Argument order must match the constructor. Two View parameters and three TextView
      // parameters sit side by side, so swapping them compiles but binds the wrong views.
      return new FragmentOrderBuyBinding((ConstraintLayout) rootView, emptyEnd, emptyStart,
          recyclerView, srLayout, tvBook, tvClass, tvShowTip, tvVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
