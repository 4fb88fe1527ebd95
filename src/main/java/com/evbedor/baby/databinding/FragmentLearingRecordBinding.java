/*
 * Binds the fragment_learing_record layout, whose root is a NestedScrollView, to eight
 * SettingItemView fields. inflate creates the tree and passes it to bind. bind looks up each ll_
 * id in turn and throws a NullPointerException naming the first absent one; otherwise it builds a
 * binding with every field set. All eight fields share the SettingItemView type from
 * com.evbedor.baby.main, so each id must sit on a view of that class.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.main.SettingItemView;

public final class FragmentLearingRecordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SettingItemView llHearing;

  @NonNull
  public final SettingItemView llOral;

  @NonNull
  public final SettingItemView llPFollowReading;

  @NonNull
  public final SettingItemView llPSpell;

  @NonNull
  public final SettingItemView llSentence;

  @NonNull
  public final SettingItemView llSpell;

  @NonNull
  public final SettingItemView llSyncTest;

  @NonNull
  public final SettingItemView llWord;

  /**
   * Private, so instances come only from bind after all eight lookups have returned views.
   */
  private FragmentLearingRecordBinding(@NonNull NestedScrollView rootView,
      @NonNull SettingItemView llHearing, @NonNull SettingItemView llOral,
      @NonNull SettingItemView llPFollowReading, @NonNull SettingItemView llPSpell,
      @NonNull SettingItemView llSentence, @NonNull SettingItemView llSpell,
      @NonNull SettingItemView llSyncTest, @NonNull SettingItemView llWord) {
    this.rootView = rootView;
    this.llHearing = llHearing;
    this.llOral = llOral;
    this.llPFollowReading = llPFollowReading;
    this.llPSpell = llPSpell;
    this.llSentence = llSentence;
    this.llSpell = llSpell;
    this.llSyncTest = llSyncTest;
    this.llWord = llWord;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is left detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only supplies layout parameters. Attaching happens in the addView
    // below, so bind always sees the finished tree.
    View root = inflater.inflate(R.layout.fragment_learing_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearingRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_hearing;
      // The generic lookup casts to SettingItemView. A view of another class at ll_hearing fails
      // with ClassCastException, not through the null check.
      SettingItemView llHearing = ViewBindings.findChildViewById(rootView, id);
      if (llHearing == null) {
        break missingId;
      }

      id = R.id.ll_oral;
      SettingItemView llOral = ViewBindings.findChildViewById(rootView, id);
      if (llOral == null) {
        break missingId;
      }

      id = R.id.ll_p_follow_reading;
      SettingItemView llPFollowReading = ViewBindings.findChildViewById(rootView, id);
      if (llPFollowReading == null) {
        break missingId;
      }

      id = R.id.ll_p_spell;
      SettingItemView llPSpell = ViewBindings.findChildViewById(rootView, id);
      if (llPSpell == null) {
        break missingId;
      }

      id = R.id.ll_sentence;
      SettingItemView llSentence = ViewBindings.findChildViewById(rootView, id);
      if (llSentence == null) {
        break missingId;
      }

      id = R.id.ll_spell;
      SettingItemView llSpell = ViewBindings.findChildViewById(rootView, id);
      if (llSpell == null) {
        break missingId;
      }

      id = R.id.ll_sync_test;
      SettingItemView llSyncTest = ViewBindings.findChildViewById(rootView, id);
      if (llSyncTest == null) {
        break missingId;
      }

      id = R.id.ll_word;
      SettingItemView llWord = ViewBindings.findChildViewById(rootView, id);
      if (llWord == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a NestedScrollView, or it throws
      // ClassCastException.
      return new FragmentLearingRecordBinding((NestedScrollView) rootView, llHearing, llOral,
          llPFollowReading, llPSpell, llSentence, llSpell, llSyncTest, llWord);
    }
    // For example, if ll_hearing through ll_sentence resolve but ll_spell does not, id holds
    // R.id.ll_spell. The last two ids are never looked up, and the message names ll_spell.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
