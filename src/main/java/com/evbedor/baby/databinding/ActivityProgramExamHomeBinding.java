/*
 * Inflates or wraps the activity_program_exam_home layout and exposes its LinearLayout root and
 * nine required child views as final fields. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout, optionally attaches it, and passes it to bind.
 * bind looks up each view by id in a fixed order. It then either constructs the binding or throws,
 * naming the first id it could not find.
 */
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.exam.widget.BackgroundPathRelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityProgramExamHomeBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; it is the view handed to bind, not a child looked up by
   * id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final BackgroundPathRelativeLayout bpLayout;

  @NonNull
  public final TextView btNote;

  @NonNull
  public final CardView cvVideo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RoundedImageView videoIcon;

  /**
   * Private, so bind is the only caller and every field it receives has already passed a null
   * check.
   */
  private ActivityProgramExamHomeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatImageView backgroundImage,
      @NonNull BackgroundPathRelativeLayout bpLayout, @NonNull TextView btNote,
      @NonNull CardView cvVideo, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleContent, @NonNull RelativeLayout titleLayout,
      @NonNull RoundedImageView videoIcon) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backgroundImage = backgroundImage;
    this.bpLayout = bpLayout;
    this.btNote = btNote;
    this.cvVideo = cvVideo;
    this.recyclerView = recyclerView;
    this.titleContent = titleContent;
    this.titleLayout = titleLayout;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgramExamHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramExamHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false lets the inflater build layout params from parent
    // while keeping the view unattached. The explicit addView then attaches it only when
    // requested, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_program_exam_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view still throws even though the root may
    // already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProgramExamHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block and skips the constructor, leaving id set to the
    // failing resource for the message. For example, if both bpLayout and video_icon were missing,
    // bpLayout would be reported because it is checked third and video_icon last.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.background_image;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.bpLayout;
      BackgroundPathRelativeLayout bpLayout = ViewBindings.findChildViewById(rootView, id);
      if (bpLayout == null) {
        break missingId;
      }

      id = R.id.bt_note;
      TextView btNote = ViewBindings.findChildViewById(rootView, id);
      if (btNote == null) {
        break missingId;
      }

      id = R.id.cv_video;
      CardView cvVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvVideo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.video_icon;
      RoundedImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException instead of the missing-view error.
      return new ActivityProgramExamHomeBinding((LinearLayout) rootView, backBtn, backgroundImage,
          bpLayout, btNote, cvVideo, recyclerView, titleContent, titleLayout, videoIcon);
    }
    // getResourceName converts the numeric id into its full package:type/entry name, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
