/*
 * Binds the activity_p_book_list layout to typed fields. inflate creates the view tree, bind
 * resolves seven required children by id, and the private constructor only stores what bind found.
 * Lookups stop at the first missing id, which is turned into a NullPointerException naming that
 * resource. The LinearLayout root appears both as the private root returned by getRoot and as the
 * public rootView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityPBookListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatTextView menu;

  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same LinearLayout as root, since bind hands the one cast view to both parameters.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  @NonNull
  public final TextView title;

  private ActivityPBookListBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView backBtn,
      @NonNull AppCompatTextView menu, @NonNull RelativeLayout noData,
      @NonNull TextView noDataText, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout srLayout,
      @NonNull TextView title) {
    this.root = root;
    this.backBtn = backBtn;
    this.menu = menu;
    this.noData = noData;
    this.noDataText = noDataText;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.srLayout = srLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Convenience form with no parent: the returned root gets no layout parameters from a container
   * and is left detached.
   */
  @NonNull
  public static ActivityPBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Calling addView after inflation attaches
    // the view instead, but this requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_p_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPBookListBinding bind(@NonNull View rootView) {
    int id;
    // Check order decides what is reported: if both menu and title are missing, only menu appears
    // in the message, because the block exits at the first null.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.menu;
      AppCompatTextView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.no_data;
      RelativeLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Runs only after back_btn through recycler_view have resolved. A root of another type fails
      // here with ClassCastException, not with the missing-view error.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.sr_layout;
      SwipeRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityPBookListBinding((LinearLayout) rootView, backBtn, menu, noData,
          noDataText, recyclerView, rootView_, srLayout, title);
    }
    // Reached only through a break, so id always holds a looked-up id. getResourceName turns it
    // into the readable package:id/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
