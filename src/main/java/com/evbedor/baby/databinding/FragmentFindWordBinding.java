/*
 * Binds the views of the fragment_find_word layout, whose root is a LinearLayout, to typed final
 * fields so callers reach them without repeated lookups. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up eight child views by id in a fixed order and builds the
 * instance only when every one is present; otherwise it throws, naming the first absent id. The
 * instance only holds references, so its fields stay valid as long as the inflated hierarchy does.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class FragmentFindWordBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot; bind casts it to LinearLayout, so a layout with
   * another root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearEdit;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageButton dictIbSearch;

  @NonNull
  public final AutoCompleteTextView findEdit;

  @NonNull
  public final ListView historyListView;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final ListView wordListView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentFindWordBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearEdit,
      @NonNull ImageView close, @NonNull RelativeLayout content, @NonNull ImageButton dictIbSearch,
      @NonNull AutoCompleteTextView findEdit, @NonNull ListView historyListView,
      @NonNull LinearLayout tipLayout, @NonNull ListView wordListView) {
    this.rootView = rootView;
    this.clearEdit = clearEdit;
    this.close = close;
    this.content = content;
    this.dictIbSearch = dictIbSearch;
    this.findEdit = findEdit;
    this.historyListView = historyListView;
    this.tipLayout = tipLayout;
    this.wordListView = wordListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindWordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so whoever later adds
    // the root to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build the root's layout params. Attaching happens separately
    // below so that bind receives the layout root rather than the parent. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_find_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindWordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each search, so on failure it names the view that was not found. For
    // example, if clear_edit and close resolve but content does not, the message names content
    // rather than any later id.
    missingId: {
      id = R.id.clear_edit;
      ImageView clearEdit = ViewBindings.findChildViewById(rootView, id);
      if (clearEdit == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dict_ib_search;
      ImageButton dictIbSearch = ViewBindings.findChildViewById(rootView, id);
      if (dictIbSearch == null) {
        break missingId;
      }

      id = R.id.find_edit;
      AutoCompleteTextView findEdit = ViewBindings.findChildViewById(rootView, id);
      if (findEdit == null) {
        break missingId;
      }

      id = R.id.history_listView;
      ListView historyListView = ViewBindings.findChildViewById(rootView, id);
      if (historyListView == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.word_listView;
      ListView wordListView = ViewBindings.findChildViewById(rootView, id);
      if (wordListView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentFindWordBinding((LinearLayout) rootView, clearEdit, close, content,
          dictIbSearch, findEdit, historyListView, tipLayout, wordListView);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
