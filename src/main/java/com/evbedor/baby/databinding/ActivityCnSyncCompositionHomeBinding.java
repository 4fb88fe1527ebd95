/*
 * Binds the activity_cn_sync_composition_home layout, whose ConstraintLayout root holds a back
 * button, book title, list, refresh wrapper, title bar, switch row and an included status-bar
 * layout. inflate creates the tree unattached, optionally adds it to a parent, then hands the root
 * to bind. bind looks up the eight children in a fixed order and builds the holder only when every
 * one is found. The status-bar child is wrapped in its own TopStatusBarBinding, so callers reach
 * its views through that nested object rather than through a plain View.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityCnSyncCompositionHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final RecyclerRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout title;

  /**
   * Holds the nested binding made from the included status-bar view, not that View itself.
   */
  @NonNull
  public final TopStatusBarBinding topStatusBar;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final LinearLayout viewSwitch;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private ActivityCnSyncCompositionHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull TextView bookTitle,
      @NonNull RecyclerView rcvList, @NonNull RecyclerRefreshLayout refreshLayout,
      @NonNull RelativeLayout title, @NonNull TopStatusBarBinding topStatusBar,
      @NonNull AppCompatTextView tvTitle, @NonNull LinearLayout viewSwitch) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bookTitle = bookTitle;
    this.rcvList = rcvList;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.topStatusBar = topStatusBar;
    this.tvTitle = tvTitle;
    this.viewSwitch = viewSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCnSyncCompositionHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build LayoutParams from, so
    // they are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCnSyncCompositionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false keeps the returned view the layout root, which is what bind expects
    // to receive.
    View root = inflater.inflate(R.layout.activity_cn_sync_composition_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCnSyncCompositionHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out leaves id on the first
    // child not found; the order here decides which one is reported when several are absent.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.rcv_list;
      RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      RecyclerRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      // Looked up as a plain View because only its binding is kept; a null result breaks out
      // before TopStatusBarBinding.bind is called.
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }
      TopStatusBarBinding binding_topStatusBar = TopStatusBarBinding.bind(topStatusBar);

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_switch;
      LinearLayout viewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitch == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with ClassCastException instead of the missing-view error.
      return new ActivityCnSyncCompositionHomeBinding((ConstraintLayout) rootView, backBtn,
          bookTitle, rcvList, refreshLayout, title, binding_topStatusBar, tvTitle, viewSwitch);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
