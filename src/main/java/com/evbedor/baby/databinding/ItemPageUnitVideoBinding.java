/*
 * Wraps one inflated item_page_unit_video layout, whose root is a CardView, and exposes the root
 * and its six TextView children as typed fields so callers never repeat view lookups. Both inflate
 * overloads end in bind, which resolves every required child and constructs the binding only when
 * all are present; otherwise it throws, naming the first absent ID. Every field is final and set
 * once, so one instance stays tied to one view tree.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemPageUnitVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView editorial;

  @NonNull
  public final TextView peopleCount;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for it, so this
   * field and getRoot() always return one CardView.
   */
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final TextView startBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView typeTag;

  @NonNull
  public final TextView videoCount;

  private ItemPageUnitVideoBinding(@NonNull CardView rootView, @NonNull TextView editorial,
      @NonNull TextView peopleCount, @NonNull CardView rootCard, @NonNull TextView startBtn,
      @NonNull TextView title, @NonNull TextView typeTag, @NonNull TextView videoCount) {
    this.rootView = rootView;
    this.editorial = editorial;
    this.peopleCount = peopleCount;
    this.rootCard = rootCard;
    this.startBtn = startBtn;
    this.title = title;
    this.typeTag = typeTag;
    this.videoCount = videoCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false), so the root gets no container layout params and
   * stays detached.
   */
  @NonNull
  public static ItemPageUnitVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params; when
   * attachToParent is true the root is added here by addView, which needs a non-null parent.
   * Binding then runs on the same tree either way.
   */
  @NonNull
  public static ItemPageUnitVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_page_unit_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageUnitVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.editorial;
      TextView editorial = ViewBindings.findChildViewById(rootView, id);
      if (editorial == null) {
        break missingId;
      }

      id = R.id.people_count;
      TextView peopleCount = ViewBindings.findChildViewById(rootView, id);
      if (peopleCount == null) {
        break missingId;
      }

      // Runs after editorial and people_count are found, so a root that is not a CardView throws
      // ClassCastException here before start_btn and later IDs are checked.
      CardView rootCard = (CardView) rootView;

      id = R.id.start_btn;
      TextView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type_tag;
      TextView typeTag = ViewBindings.findChildViewById(rootView, id);
      if (typeTag == null) {
        break missingId;
      }

      id = R.id.video_count;
      TextView videoCount = ViewBindings.findChildViewById(rootView, id);
      if (videoCount == null) {
        break missingId;
      }

      return new ItemPageUnitVideoBinding((CardView) rootView, editorial, peopleCount, rootCard,
          startBtn, title, typeTag, videoCount);
    }
    // id still holds the ID tried last. For example, if editorial and people_count are found but
    // start_btn is absent, the message carries start_btn's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
