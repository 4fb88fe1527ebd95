/*
 * Binds the activity_dictation_photo_history layout to typed final fields: nine child views plus
 * one nested ItemTimeAxisBinding for the time-axis view. inflate builds the tree and passes it to
 * bind. bind resolves each id in field order, wrapping layout_time_axis in its own binding on the
 * way. It builds this object only when every lookup succeeds and otherwise throws naming the first
 * absent id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityDictationPhotoHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView delete;

  /**
   * Holds a binding object rather than a view. The views inside the time-axis block are reached
   * through it, not through this class.
   */
  @NonNull
  public final ItemTimeAxisBinding layoutTimeAxis;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView right;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final TextView titleContent;

  /**
   * Called only from bind once all ten lookups succeed, so no field is ever null.
   */
  private ActivityDictationPhotoHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull RelativeLayout bottomLayout,
      @NonNull CheckBox checkbox, @NonNull TextView dateTitle, @NonNull TextView delete,
      @NonNull ItemTimeAxisBinding layoutTimeAxis, @NonNull RecyclerView recyclerView,
      @NonNull TextView right, @NonNull RecyclerRefreshLayout srLayout,
      @NonNull TextView titleContent) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.checkbox = checkbox;
    this.dateTitle = dateTitle;
    this.delete = delete;
    this.layoutTimeAxis = layoutTimeAxis;
    this.recyclerView = recyclerView;
    this.right = right;
    this.srLayout = srLayout;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDictationPhotoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDictationPhotoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false keeps the returned view as the layout root, so bind searches
    // the right tree. Attachment is done by hand below.
    View root = inflater.inflate(R.layout.activity_dictation_photo_history, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order. Each uses ViewBindings.findChildViewById, which searches beneath
   * rootView rather than matching rootView itself.
   */
  @NonNull
  public static ActivityDictationPhotoHistoryBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.date_title;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.layout_time_axis;
      // Looked up as a plain View, since only its presence is checked here. Typed access comes
      // from ItemTimeAxisBinding.bind in the next step.
      View layoutTimeAxis = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeAxis == null) {
        break missingId;
      }
      // Runs before recycler_view is searched, so if this nested bind throws, the four later views
      // are never looked up.
      ItemTimeAxisBinding binding_layoutTimeAxis = ItemTimeAxisBinding.bind(layoutTimeAxis);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The nested binding, not the raw time-axis view, is
      // what gets stored.
      return new ActivityDictationPhotoHistoryBinding((LinearLayout) rootView, backBtn, bottomLayout,
          checkbox, dateTitle, delete, binding_layoutTimeAxis, recyclerView, right, srLayout,
          titleContent);
    }
    // Reached only through a break. The full resource name of the failing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
