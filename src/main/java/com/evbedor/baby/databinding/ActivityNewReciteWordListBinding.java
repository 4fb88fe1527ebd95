/*
 * Gives typed access to the views of the activity_new_recite_word_list layout: a RecyclerView, a
 * button, a menu text and a title bar. The inflate overloads turn the layout into views and then
 * call bind. bind checks each required child in a fixed order and either constructs the binding or
 * throws naming the first id it could not find.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityNewReciteWordListBinding implements ViewBinding {
  /**
   * Backs getRoot. It holds the same object as the public rootView field, because bind passes the
   * cast root for both constructor arguments.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView menuMore;

  @NonNull
  public final Button reciteWord;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  private ActivityNewReciteWordListBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView menuMore, @NonNull Button reciteWord, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootView, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback) {
    this.rootView_ = rootView_;
    this.menuMore = menuMore;
    this.reciteWord = reciteWord;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityNewReciteWordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so layout parameters on the root are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewReciteWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here. Attaching happens separately below, and only
    // when attachToParent is true, in which case a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_recite_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewReciteWordListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so the code after this block can report exactly which
    // view broke the chain.
    missingId: {
      id = R.id.menu_more;
      TextView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.recite_word;
      Button reciteWord = ViewBindings.findChildViewById(rootView, id);
      if (reciteWord == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is needed for the root. The cast fails with ClassCastException if the view
      // handed to bind is not a LinearLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root appears twice, once as the value
      // behind getRoot and once as the rootView field.
      return new ActivityNewReciteWordListBinding((LinearLayout) rootView, menuMore, reciteWord,
          recyclerView, rootView_, titleContent, titleGoback);
    }
    // getResourceName turns the numeric id into a readable name such as one ending in
    // id/recycler_view, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
