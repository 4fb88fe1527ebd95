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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.baby.widget.ExtractWordEditText;
import com.evbedor.lib.widget.RoundProgressBar;
import com.evbedor.lib.widget.SineWave;
import com.makeramen.roundedimageview.RoundedImageView;

import org.apmem.tools.layouts.FlowLayout;

/**
 * A view binding for {@fragment_oral_level2_train} layout with the correct
 * package name, class name, and fields' name.
 */
public final class FragmentOralLevel2TrainBinding implements ViewBinding {
  /**
   * The root LinearLayout is separate from the content field, which is a LinearLayout looked up by
   * ID beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The name of the field in the layout is {@field content}, 
   * fully qualified name is {@field com.evbedor.baby.R.id.content}.
   */
  @NonNull
  public final LinearLayout content;

  /**
   * The name of the field in the layout is {@field iv_next}, 
   * fully qualified name is {@field com.evbedor.baby.R.id.iv_next}.
   */
  @NonNull
  public final AppCompatImageView ivNext;

  /**
   * The name of the field in the layout is {@field iv_play}, 
   * fully qualified name is {@field com.evbedor.baby.R.id.iv_play}.
   */
  @NonNull
  public final AnimationImageView ivPlay;

  /**
   * The name of the field in the layout is {@field record}, 
   * fully qualified name is {@field com.evbedor.baby.R.id.record}.
   */
  @NonNull
  public final AppCompatImageView record;

  /**
   * The name of the field in the layout is {@field record_desc}, 
   * fully qualified name is {@field com.evbedor.baby.R.id.record_desc}.
   */
  @NonNull
  public final TextView recordDesc;

  /**
   * The name of the field in the layout is {@field replay_icon}, 
   * fully qualified name is {@field com.evbedor.baby.R.id.replay_icon}.
   */
  @NonNull
  public final AnimationImageView replayIcon;

  /**
   * The name of the field in the layout is {@field replay_layout}, 
   * fully qualified name is {@field com.evbedor.baby.R.id.replay_layout}.
   */
  @NonNull
  public final RelativeLayout replayLayout;

  /**
   * The name of the field in the layout is {@field score}, 
   * fully qualified name is {@field com.evbedor.baby.R.id.score}.
   */
  @NonNull
  public final TextView score;

  /**
   * The name of the field in the layout is {@field score_layout}, 
   * fully qualified name is {@field com.evbedor.baby.R.id.score_layout}.
   */
  @NonNull
  public final RelativeLayout scoreLayout;

  /**
   * The name of the field in the layout is {@field sine_wave}, 
   * fully qualified name is {@field com.evbedor.baby.R.id.sine_wave}.
   */
  @NonNull
  public final SineWave sineWave;

  /**
   * The name of the field in the layout is {@field user_icon}, 
   * fully qualified name is {@field com.evbedor.baby.R.id.user_icon}.
   */
  @NonNull
  public final RoundedImageView userIcon;

  /**
   * The name of the field in the layout is {@field volume_progress}, 
   * fully qualified name is {@field com.evbedor.baby.R.id.volume_progress}.
   */
  @NonNull
  public final RoundProgressBar volumeProgress;

  /**
   * The name of the field in the layout is {@field words_chinese}, 
   * fully qualified name is {@field com.evbedor.baby.R.id.words_chinese}.
   */
  @NonNull
  public final TextView wordsChinese;

  /**
   * The name of the field in the layout is {@field words_en}, 
   * fully qualified name is {@field com.evbedor.baby.R.id.words_en}.
   */
  @NonNull
  public final ExtractWordEditText wordsEn;

  /**
   * The name of the field in the layout is {@field words_layout}, 
   * fully qualified name is {@field com.evbedor.baby.R.id.words_layout}.
   */
  @NonNull
  public final FlowLayout wordsLayout;

  /**
   * bind finds all fifteen views before calling this and never passes null. A single missing ID
   * means no binding is built at all.
   */
  private FragmentOralLevel2TrainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull AppCompatImageView ivNext,
      @NonNull AnimationImageView ivPlay, @NonNull AppCompatImageView record,
      @NonNull TextView recordDesc, @NonNull AnimationImageView replayIcon,
      @NonNull RelativeLayout replayLayout, @NonNull TextView score,
      @NonNull RelativeLayout scoreLayout, @NonNull SineWave sineWave,
      @NonNull RoundedImageView userIcon, @NonNull RoundProgressBar volumeProgress,
      @NonNull TextView wordsChinese, @NonNull ExtractWordEditText wordsEn,
      @NonNull FlowLayout wordsLayout) {
    this.rootView = rootView;
    this.content = content;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.record = record;
    this.recordDesc = recordDesc;
    this.replayIcon = replayIcon;
    this.replayLayout = replayLayout;
    this.score = score;
    this.scoreLayout = scoreLayout;
    this.sineWave = sineWave;
    this.userIcon = userIcon;
    this.volumeProgress = volumeProgress;
    this.wordsChinese = wordsChinese;
    this.wordsEn = wordsEn;
    this.wordsLayout = wordsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOralLevel2TrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOralLevel2TrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself, but parent supplies layout params. addView runs only
    // for attachToParent, and it throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_oral_level2_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOralLevel2TrainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    // Views are looked up in field order. On the first null the block is left with id still set,
    // so later views are never searched and only that one ID is reported.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      // This is the AnimationImageView under com.evbedor.baby.widget. The assignment casts to this
      // imported class, so a same-named view of another package under this ID throws
      // ClassCastException.
      AnimationImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.record;
      AppCompatImageView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.record_desc;
      TextView recordDesc = ViewBindings.findChildViewById(rootView, id);
      if (recordDesc == null) {
        break missingId;
      }

      id = R.id.replay_icon;
      AnimationImageView replayIcon = ViewBindings.findChildViewById(rootView, id);
      if (replayIcon == null) {
        break missingId;
      }

      id = R.id.replay_layout;
      // replay_layout and score_layout must both be RelativeLayout, or the assignment throws
      // ClassCastException.
      RelativeLayout replayLayout = ViewBindings.findChildViewById(rootView, id);
      if (replayLayout == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_layout;
      RelativeLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.sine_wave;
      SineWave sineWave = ViewBindings.findChildViewById(rootView, id);
      if (sineWave == null) {
        break missingId;
      }

      id = R.id.user_icon;
      RoundedImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.volume_progress;
      RoundProgressBar volumeProgress = ViewBindings.findChildViewById(rootView, id);
      if (volumeProgress == null) {
        break missingId;
      }

      id = R.id.words_chinese;
      TextView wordsChinese = ViewBindings.findChildViewById(rootView, id);
      if (wordsChinese == null) {
        break missingId;
      }

      id = R.id.words_en;
      // words_en must be an ExtractWordEditText. An ordinary EditText with this ID fails the cast.
      ExtractWordEditText wordsEn = ViewBindings.findChildViewById(rootView, id);
      if (wordsEn == null) {
        break missingId;
      }

      id = R.id.words_layout;
      // words_layout must be the FlowLayout from org.apmem.tools.layouts.
      FlowLayout wordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordsLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor order. Several parameters share a type
      // (AppCompatImageView, AnimationImageView, TextView, RelativeLayout), so a swap still
      // compiles but wires the wrong view into a field.
      return new FragmentOralLevel2TrainBinding((LinearLayout) rootView, content, ivNext, ivPlay,
          record, recordDesc, replayIcon, replayLayout, score, scoreLayout, sineWave, userIcon,
          volumeProgress, wordsChinese, wordsEn, wordsLayout);
    }
    // getResourceName gives the full package:type/name form of the ID. It throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
