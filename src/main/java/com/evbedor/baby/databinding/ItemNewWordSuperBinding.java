/*
 * Binds one list item layout to typed references to its eleven named child views and its
 * LinearLayout root. Both inflate overloads lead into bind. bind looks each view up by id in a
 * fixed order. It then either builds the binding with all of them or throws, naming the first id
 * it could not find. Every reference is final and is set once in the private constructor, so a
 * binding always holds the full set of views or does not exist at all.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * Callers get instances only through inflate or bind, because the constructor is private.
 */
public final class ItemNewWordSuperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView front;

  @NonNull
  public final ImageView play;

  @NonNull
  public final LinearLayout showAll;

  @NonNull
  public final RelativeLayout showWord;

  @NonNull
  public final TextView spell;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView word;

  @NonNull
  public final View wordTag;

  /**
   * Reached only from bind after every lookup has succeeded, so none of the arguments is null.
   */
  private ItemNewWordSuperBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull CheckBox checkBox, @NonNull TextView desc, @NonNull TextView front,
      @NonNull ImageView play, @NonNull LinearLayout showAll, @NonNull RelativeLayout showWord,
      @NonNull TextView spell, @NonNull TextView title, @NonNull TextView word,
      @NonNull View wordTag) {
    this.rootView = rootView;
    this.back = back;
    this.checkBox = checkBox;
    this.desc = desc;
    this.front = front;
    this.play = play;
    this.showAll = showAll;
    this.showWord = showWord;
    this.spell = spell;
    this.title = title;
    this.word = word;
    this.wordTag = wordTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewWordSuperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewWordSuperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params that suit it, but attaching is
    // forced off here. Attaching happens below, so bind always receives the item's own root rather
    // than the parent. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_new_word_super, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewWordSuperBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id. Lookups stop
    // at the first missing view, so only one is reported even when several are absent.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.front;
      TextView front = ViewBindings.findChildViewById(rootView, id);
      if (front == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.show_all;
      LinearLayout showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      id = R.id.show_word;
      RelativeLayout showWord = ViewBindings.findChildViewById(rootView, id);
      if (showWord == null) {
        break missingId;
      }

      id = R.id.spell;
      TextView spell = ViewBindings.findChildViewById(rootView, id);
      if (spell == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      id = R.id.word_tag;
      View wordTag = ViewBindings.findChildViewById(rootView, id);
      if (wordTag == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemNewWordSuperBinding((LinearLayout) rootView, back, checkBox, desc, front,
          play, showAll, showWord, spell, title, word, wordTag);
    }
    // Example: if back is found but checkBox is not, id holds R.id.checkBox, and the message ends
    // with its full resource name in the form package:id/checkBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
