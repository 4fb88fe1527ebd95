/*
 * Binds the item_article_speech_bottom layout, a LinearLayout root with three required views (a
 * check box and two text views), exposed as final public fields. inflate creates the tree from the
 * layout resource and passes its root to bind. bind finds each view by ID and either returns a
 * complete binding or throws, naming the first ID it could not find.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemArticleSpeechBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbPublish;

  @NonNull
  public final AppCompatTextView next;

  @NonNull
  public final TextView reStart;

  /**
   * Private; only bind calls it, after checking that cbPublish, next and reStart were all found.
   */
  private ItemArticleSpeechBottomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbPublish, @NonNull AppCompatTextView next,
      @NonNull TextView reStart) {
    this.rootView = rootView;
    this.cbPublish = cbPublish;
    this.next = next;
    this.reStart = reStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleSpeechBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleSpeechBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root; addView below attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_article_speech_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleSpeechBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves the failed ID in it for the message
      // below.
      id = R.id.cb_publish;
      AppCompatCheckBox cbPublish = ViewBindings.findChildViewById(rootView, id);
      if (cbPublish == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatTextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.re_start;
      TextView reStart = ViewBindings.findChildViewById(rootView, id);
      if (reStart == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ItemArticleSpeechBottomBinding((LinearLayout) rootView, cbPublish, next, reStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
