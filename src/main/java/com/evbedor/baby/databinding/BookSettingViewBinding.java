/*
 * Holds typed references to the views of the book_setting_view layout: a LinearLayout root, cancel
 * and confirm text views, two PlusMinusNum controls, one PlusMinusNumFloat and two ToggleButtons.
 * Both inflate overloads build the layout and pass its root to bind, and bind can also be called
 * on a view that was inflated elsewhere. bind looks up all seven children by ID and constructs the
 * object only after every lookup succeeds, so each public field is non-null once an instance
 * exists. A missing child ends in a NullPointerException that names its ID.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.PlusMinusNum;
import com.evbedor.baby.widget.PlusMinusNumFloat;
import com.evbedor.lib.widget.ToggleButton;

public final class BookSettingViewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose override returns it as a LinearLayout
   * rather than a plain View, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final PlusMinusNum pmnSentencesInterval;

  @NonNull
  public final PlusMinusNumFloat pmnSentencesSpeed;

  @NonNull
  public final PlusMinusNum pmnSentencesTimes;

  @NonNull
  public final ToggleButton toggleAnchorArea;

  @NonNull
  public final ToggleButton toggleBookTranslate;

  private BookSettingViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull PlusMinusNum pmnSentencesInterval,
      @NonNull PlusMinusNumFloat pmnSentencesSpeed, @NonNull PlusMinusNum pmnSentencesTimes,
      @NonNull ToggleButton toggleAnchorArea, @NonNull ToggleButton toggleBookTranslate) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.pmnSentencesInterval = pmnSentencesInterval;
    this.pmnSentencesSpeed = pmnSentencesSpeed;
    this.pmnSentencesTimes = pmnSentencesTimes;
    this.toggleAnchorArea = toggleAnchorArea;
    this.toggleBookTranslate = toggleBookTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params for, so the root's
    // own layout_ attributes are dropped and whoever adds the root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because inflate would otherwise return the parent instead of
    // the new root, and bind would then search the wrong view; a given parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.book_setting_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookSettingViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's ID.
    int id;
    // Children are checked in field order, so only the first absent one is reported; if confirm
    // and toggle_book_translate were both missing, the message would name confirm.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.pmn_sentences_interval;
      PlusMinusNum pmnSentencesInterval = ViewBindings.findChildViewById(rootView, id);
      if (pmnSentencesInterval == null) {
        break missingId;
      }

      id = R.id.pmn_sentences_speed;
      PlusMinusNumFloat pmnSentencesSpeed = ViewBindings.findChildViewById(rootView, id);
      if (pmnSentencesSpeed == null) {
        break missingId;
      }

      id = R.id.pmn_sentences_times;
      PlusMinusNum pmnSentencesTimes = ViewBindings.findChildViewById(rootView, id);
      if (pmnSentencesTimes == null) {
        break missingId;
      }

      id = R.id.toggle_anchor_area;
      ToggleButton toggleAnchorArea = ViewBindings.findChildViewById(rootView, id);
      if (toggleAnchorArea == null) {
        break missingId;
      }

      id = R.id.toggle_book_translate;
      ToggleButton toggleBookTranslate = ViewBindings.findChildViewById(rootView, id);
      if (toggleBookTranslate == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new BookSettingViewBinding((LinearLayout) rootView, cancel, confirm,
          pmnSentencesInterval, pmnSentencesSpeed, pmnSentencesTimes, toggleAnchorArea,
          toggleBookTranslate);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
