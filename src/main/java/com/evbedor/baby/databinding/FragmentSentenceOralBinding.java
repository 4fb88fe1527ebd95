/*
 * Binds R.layout.fragment_sentence_oral to typed fields covering its text, image, player,
 * control-layer, waveform and recording views. The inflate methods create the tree and delegate to
 * bind. bind looks up eighteen required children by ID in a fixed order and constructs the binding
 * only if all are found; otherwise it throws with the name of the first missing ID. The root here
 * is a ConstraintLayout, so getRoot and the final cast use that type.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.PlayerView;
import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;
import com.evbedor.media.video.LandDubbingHomeCtrlLayer;
import com.evbedor.media.video.PortPhoneticCtrlLayer;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentSentenceOralBinding implements ViewBinding {
  /**
   * Held only here; every public field is a descendant found by ID, none of them the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  /**
   * Typed as a plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View cardBackground;

  @NonNull
  public final TextView content;

  @NonNull
  public final AnimationImageView ivPlay;

  @NonNull
  public final ControlGroupView kCtrlGroup;

  @NonNull
  public final LandDubbingHomeCtrlLayer kCtrlLayerLand;

  @NonNull
  public final PortPhoneticCtrlLayer kCtrlLayerPort;

  @NonNull
  public final AnimationImageView playSelf;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView questionDesc;

  @NonNull
  public final AppCompatImageView record;

  @NonNull
  public final TextView recordDesc;

  /**
   * recordLayout and recordRoot are ConstraintLayout Group helpers. Setting visibility on a Group
   * applies it to every view the Group references in the layout.
   */
  @NonNull
  public final Group recordLayout;

  @NonNull
  public final Group recordRoot;

  @NonNull
  public final TextView score;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final RoundedImageView userPic;

  private FragmentSentenceOralBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNext, @NonNull View cardBackground, @NonNull TextView content,
      @NonNull AnimationImageView ivPlay, @NonNull ControlGroupView kCtrlGroup,
      @NonNull LandDubbingHomeCtrlLayer kCtrlLayerLand,
      @NonNull PortPhoneticCtrlLayer kCtrlLayerPort, @NonNull AnimationImageView playSelf,
      @NonNull PlayerView playerView, @NonNull TextView questionDesc,
      @NonNull AppCompatImageView record, @NonNull TextView recordDesc,
      @NonNull Group recordLayout, @NonNull Group recordRoot, @NonNull TextView score,
      @NonNull SineWave sineWave, @NonNull AppCompatImageView topImage,
      @NonNull RoundedImageView userPic) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cardBackground = cardBackground;
    this.content = content;
    this.ivPlay = ivPlay;
    this.kCtrlGroup = kCtrlGroup;
    this.kCtrlLayerLand = kCtrlLayerLand;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.playSelf = playSelf;
    this.playerView = playerView;
    this.questionDesc = questionDesc;
    this.record = record;
    this.recordDesc = recordDesc;
    this.recordLayout = recordLayout;
    this.recordRoot = recordRoot;
    this.score = score;
    this.sineWave = sineWave;
    this.topImage = topImage;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSentenceOralBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSentenceOralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout's own root comes back for bind. With a parent given, the
    // root's layout params come from it, while attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_sentence_oral, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSentenceOralBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eighteen checks below sets id first and breaks out of the block on a null
    // result. This skips construction and every later lookup once one fails.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cardBackground;
      View cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_play;
      // ivPlay and playSelf are both AnimationImageView. The generic lookup takes its type from
      // the variable, so a view with this ID of another class fails here with ClassCastException.
      AnimationImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.k_ctrl_group;
      ControlGroupView kCtrlGroup = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlGroup == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_land;
      LandDubbingHomeCtrlLayer kCtrlLayerLand = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerLand == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_port;
      PortPhoneticCtrlLayer kCtrlLayerPort = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPort == null) {
        break missingId;
      }

      id = R.id.play_self;
      AnimationImageView playSelf = ViewBindings.findChildViewById(rootView, id);
      if (playSelf == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.question_desc;
      TextView questionDesc = ViewBindings.findChildViewById(rootView, id);
      if (questionDesc == null) {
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

      id = R.id.record_layout;
      // Groups are looked up like ordinary views because a ConstraintLayout Group is itself a View
      // subclass.
      Group recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.record_root;
      Group recordRoot = ViewBindings.findChildViewById(rootView, id);
      if (recordRoot == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.sine_wave;
      SineWave sineWave = ViewBindings.findChildViewById(rootView, id);
      if (sineWave == null) {
        break missingId;
      }

      id = R.id.top_image;
      AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      // All lookups succeeded. The root is cast to ConstraintLayout, which throws
      // ClassCastException if the layout's root is another type.
      return new FragmentSentenceOralBinding((ConstraintLayout) rootView, btnNext, cardBackground,
          content, ivPlay, kCtrlGroup, kCtrlLayerLand, kCtrlLayerPort, playSelf, playerView,
          questionDesc, record, recordDesc, recordLayout, recordRoot, score, sineWave, topImage,
          userPic);
    }
    // Example: if only user_pic were missing, the seventeen earlier lookups pass, id ends as
    // R.id.user_pic, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
