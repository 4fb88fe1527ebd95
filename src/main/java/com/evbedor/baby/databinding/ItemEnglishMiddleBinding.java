/*
 * Binds the item_english_middle layout: it inflates or accepts a root view, looks up sixteen child
 * views by id, and keeps them as final fields alongside the LinearLayout root. Both inflate
 * overloads end in bind. bind does the lookups in a fixed order and then either builds the binding
 * through the private constructor or throws an exception naming the first id it could not find.
 * Callers reach child views through the public fields and the whole item through getRoot. An
 * instance holds no other state.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.main.HomeFunctionView;
import com.evbedor.lib.widget.AnimationImageView;

/**
 * Instances come only from bind, which returns one only after every lookup has succeeded, so none
 * of the sixteen public view fields is ever null.
 */
public final class ItemEnglishMiddleBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed as LinearLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeFunctionView composition;

  @NonNull
  public final HomeFunctionView dictation;

  @NonNull
  public final HomeFunctionView dubbing;

  @NonNull
  public final RelativeLayout dubbingHotContainer;

  /**
   * Holds only the reference; nothing in this class sets an adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView dubbingRecyclerView;

  /**
   * Declared as AnimationImageView, so bind's generic lookup assigns it without an explicit cast,
   * and a view of another class under this id fails at that assignment.
   */
  @NonNull
  public final AnimationImageView move;

  @NonNull
  public final HomeFunctionView oral;

  @NonNull
  public final HomeFunctionView read;

  @NonNull
  public final HomeFunctionView reciteSentence;

  @NonNull
  public final HomeFunctionView reciteWord;

  @NonNull
  public final HomeFunctionView repeat;

  @NonNull
  public final RelativeLayout rlSpecialClass;

  @NonNull
  public final HomeFunctionView syncExam;

  @NonNull
  public final AppCompatTextView topTitle1;

  @NonNull
  public final AppCompatTextView topTitleDubbing;

  @NonNull
  public final HomeFunctionView wordDictation;

  /**
   * Arguments are stored as given, without checks; the null checks happen earlier, in bind.
   */
  private ItemEnglishMiddleBinding(@NonNull LinearLayout rootView,
      @NonNull HomeFunctionView composition, @NonNull HomeFunctionView dictation,
      @NonNull HomeFunctionView dubbing, @NonNull RelativeLayout dubbingHotContainer,
      @NonNull RecyclerView dubbingRecyclerView, @NonNull AnimationImageView move,
      @NonNull HomeFunctionView oral, @NonNull HomeFunctionView read,
      @NonNull HomeFunctionView reciteSentence, @NonNull HomeFunctionView reciteWord,
      @NonNull HomeFunctionView repeat, @NonNull RelativeLayout rlSpecialClass,
      @NonNull HomeFunctionView syncExam, @NonNull AppCompatTextView topTitle1,
      @NonNull AppCompatTextView topTitleDubbing, @NonNull HomeFunctionView wordDictation) {
    this.rootView = rootView;
    this.composition = composition;
    this.dictation = dictation;
    this.dubbing = dubbing;
    this.dubbingHotContainer = dubbingHotContainer;
    this.dubbingRecyclerView = dubbingRecyclerView;
    this.move = move;
    this.oral = oral;
    this.read = read;
    this.reciteSentence = reciteSentence;
    this.reciteWord = reciteWord;
    this.repeat = repeat;
    this.rlSpecialClass = rlSpecialClass;
    this.syncExam = syncExam;
    this.topTitle1 = topTitle1;
    this.topTitleDubbing = topTitleDubbing;
    this.wordDictation = wordDictation;
  }

  /**
   * Returns the same root that was passed to bind, so showing this view shows the whole item.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemEnglishMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ItemEnglishMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params. The addView below does the
    // attaching, which means the inflated view returned here is always the item root rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_english_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same lookups whether the view was inflated here or elsewhere.
    return bind(root);
  }

  @NonNull
  public static ItemEnglishMiddleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, and the labeled break skips the constructor. On a
    // failure, id therefore holds exactly the id that was not found. For example, if composition
    // and dictation are found but dubbing is not, the message names dubbing and the thirteen later
    // ids are never searched.
    missingId: {
      id = R.id.composition;
      HomeFunctionView composition = ViewBindings.findChildViewById(rootView, id);
      if (composition == null) {
        break missingId;
      }

      id = R.id.dictation;
      HomeFunctionView dictation = ViewBindings.findChildViewById(rootView, id);
      if (dictation == null) {
        break missingId;
      }

      id = R.id.dubbing;
      HomeFunctionView dubbing = ViewBindings.findChildViewById(rootView, id);
      if (dubbing == null) {
        break missingId;
      }

      id = R.id.dubbing_hot_container;
      RelativeLayout dubbingHotContainer = ViewBindings.findChildViewById(rootView, id);
      if (dubbingHotContainer == null) {
        break missingId;
      }

      id = R.id.dubbing_recyclerView;
      RecyclerView dubbingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dubbingRecyclerView == null) {
        break missingId;
      }

      id = R.id.move;
      AnimationImageView move = ViewBindings.findChildViewById(rootView, id);
      if (move == null) {
        break missingId;
      }

      id = R.id.oral;
      HomeFunctionView oral = ViewBindings.findChildViewById(rootView, id);
      if (oral == null) {
        break missingId;
      }

      id = R.id.read;
      HomeFunctionView read = ViewBindings.findChildViewById(rootView, id);
      if (read == null) {
        break missingId;
      }

      id = R.id.reciteSentence;
      HomeFunctionView reciteSentence = ViewBindings.findChildViewById(rootView, id);
      if (reciteSentence == null) {
        break missingId;
      }

      id = R.id.reciteWord;
      HomeFunctionView reciteWord = ViewBindings.findChildViewById(rootView, id);
      if (reciteWord == null) {
        break missingId;
      }

      id = R.id.repeat;
      HomeFunctionView repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.rl_special_class;
      RelativeLayout rlSpecialClass = ViewBindings.findChildViewById(rootView, id);
      if (rlSpecialClass == null) {
        break missingId;
      }

      id = R.id.syncExam;
      HomeFunctionView syncExam = ViewBindings.findChildViewById(rootView, id);
      if (syncExam == null) {
        break missingId;
      }

      id = R.id.top_title_1;
      AppCompatTextView topTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (topTitle1 == null) {
        break missingId;
      }

      id = R.id.top_title_dubbing;
      AppCompatTextView topTitleDubbing = ViewBindings.findChildViewById(rootView, id);
      if (topTitleDubbing == null) {
        break missingId;
      }

      id = R.id.wordDictation;
      HomeFunctionView wordDictation = ViewBindings.findChildViewById(rootView, id);
      if (wordDictation == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new ItemEnglishMiddleBinding((LinearLayout) rootView, composition, dictation, dubbing,
          dubbingHotContainer, dubbingRecyclerView, move, oral, read, reciteSentence, reciteWord,
          repeat, rlSpecialClass, syncExam, topTitle1, topTitleDubbing, wordDictation);
    }
    // Turns the numeric id into its full resource name, in the package:id/entry form, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
