/*
 * Binds the fragment_phone_exam_1 layout, a LinearLayout root holding six child views that callers
 * reach through public fields. Both inflate overloads build the tree and pass its root to bind.
 * bind looks up each child by ID in a fixed order and constructs the binding only when all six are
 * found; otherwise it throws, naming the first missing ID.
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
import com.evbedor.lib.widget.AnimationImageView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Each public field is non-null once construction succeeds, because bind reaches the constructor
 * only after every lookup has found its view.
 */
public final class FragmentPhoneExam1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnimationImageView icPlay;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView phonetic;

  @NonNull
  public final RoundedImageView topImage;

  @NonNull
  public final TextView wordCn;

  @NonNull
  public final TextView wordEn;

  private FragmentPhoneExam1Binding(@NonNull LinearLayout rootView,
      @NonNull AnimationImageView icPlay, @NonNull TextView nextBtn, @NonNull TextView phonetic,
      @NonNull RoundedImageView topImage, @NonNull TextView wordCn, @NonNull TextView wordEn) {
    this.rootView = rootView;
    this.icPlay = icPlay;
    this.nextBtn = nextBtn;
    this.phonetic = phonetic;
    this.topImage = topImage;
    this.wordCn = wordCn;
    this.wordEn = wordEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneExam1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneExam1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching is done by hand below so
    // that bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_phone_exam_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneExam1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.ic_play;
      // This AnimationImageView is the one in com.evbedor.lib.widget. The assignment casts to it,
      // so a view of another class under ic_play throws ClassCastException.
      AnimationImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.phonetic;
      TextView phonetic = ViewBindings.findChildViewById(rootView, id);
      if (phonetic == null) {
        break missingId;
      }

      id = R.id.top_image;
      RoundedImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.word_cn;
      TextView wordCn = ViewBindings.findChildViewById(rootView, id);
      if (wordCn == null) {
        break missingId;
      }

      id = R.id.word_en;
      TextView wordEn = ViewBindings.findChildViewById(rootView, id);
      if (wordEn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout, even when all
      // six children were found.
      return new FragmentPhoneExam1Binding((LinearLayout) rootView, icPlay, nextBtn, phonetic,
          topImage, wordCn, wordEn);
    }
    // id still holds the ID whose lookup failed; for example, if word_cn is missing, the first
    // four lookups pass and the message names word_cn as a resource name of the form
    // package:id/word_cn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
