/*
 * Gives typed access to every view of the dialog_speak_chinese layout, a LinearLayout root holding
 * text, image, layout and custom text views. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated root to bind. In both cases bind resolves 23 child
 * IDs in a fixed sequence and builds the instance through the private constructor. Any absent ID
 * stops the sequence with a NullPointerException naming that ID. Every reference is final and
 * assigned once, so one binding always describes one inflated view tree.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.ExtractWordTextView;

/**
 * Constructed only by bind, so a live instance guarantees that all 23 child views were found
 * beneath its root.
 */
public final class DialogSpeakChineseBinding implements ViewBinding {
  /**
   * The root is reachable only through getRoot; no public field repeats it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivTranslateLoading;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivVoiceWave;

  @NonNull
  public final RelativeLayout layoutText;

  @NonNull
  public final LinearLayout linBtn;

  @NonNull
  public final LinearLayout linRecord;

  @NonNull
  public final LinearLayout linThinking;

  @NonNull
  public final TextView reRecording;

  @NonNull
  public final RelativeLayout record;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Declared as the custom ExtractWordTextView, so the layout's tvEn view must be that class or a
   * subclass.
   */
  @NonNull
  public final ExtractWordTextView tvEn;

  @NonNull
  public final TextView tvInstantTranslation;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the argument list in bind exactly; many adjacent parameters are
   * TextView or ImageView, so a swap would compile and silently bind the wrong view.
   */
  private DialogSpeakChineseBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivCancel, @NonNull ImageView ivClose, @NonNull ImageView ivEdit,
      @NonNull ImageView ivSend, @NonNull ImageView ivTranslateLoading, @NonNull ImageView ivVoice,
      @NonNull ImageView ivVoiceWave, @NonNull RelativeLayout layoutText, @NonNull LinearLayout linBtn,
      @NonNull LinearLayout linRecord, @NonNull LinearLayout linThinking,
      @NonNull TextView reRecording, @NonNull RelativeLayout record, @NonNull TextView tvConfirm,
      @NonNull ExtractWordTextView tvEn, @NonNull TextView tvInstantTranslation,
      @NonNull TextView tvIntroduce, @NonNull TextView tvLimit, @NonNull TextView tvRead,
      @NonNull TextView tvTime, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivCancel = ivCancel;
    this.ivClose = ivClose;
    this.ivEdit = ivEdit;
    this.ivSend = ivSend;
    this.ivTranslateLoading = ivTranslateLoading;
    this.ivVoice = ivVoice;
    this.ivVoiceWave = ivVoiceWave;
    this.layoutText = layoutText;
    this.linBtn = linBtn;
    this.linRecord = linRecord;
    this.linThinking = linThinking;
    this.reRecording = reRecording;
    this.record = record;
    this.tvConfirm = tvConfirm;
    this.tvEn = tvEn;
    this.tvInstantTranslation = tvInstantTranslation;
    this.tvIntroduce = tvIntroduce;
    this.tvLimit = tvLimit;
    this.tvRead = tvRead;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeakChineseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout attributes are not resolved into layout params and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeakChineseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches manually, so parent only shapes the layout
    // params; passing true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.dialog_speak_chinese, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so a failed lookup throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogSpeakChineseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error below can name the missing view.
    int id;
    // Each failed lookup breaks to the throw after this block. Only the return inside leaves it
    // normally, so the code below runs just for a missing view.
    missingId: {
      id = R.id.etContent;
      // findChildViewById searches the root's descendants, not the root itself.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        // Lookups stop at the first null, so with several IDs absent only the earliest in this
        // sequence is reported.
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivTranslateLoading;
      ImageView ivTranslateLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslateLoading == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ivVoiceWave;
      ImageView ivVoiceWave = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceWave == null) {
        break missingId;
      }

      id = R.id.layoutText;
      RelativeLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.linBtn;
      LinearLayout linBtn = ViewBindings.findChildViewById(rootView, id);
      if (linBtn == null) {
        break missingId;
      }

      id = R.id.linRecord;
      LinearLayout linRecord = ViewBindings.findChildViewById(rootView, id);
      if (linRecord == null) {
        break missingId;
      }

      id = R.id.linThinking;
      LinearLayout linThinking = ViewBindings.findChildViewById(rootView, id);
      if (linThinking == null) {
        break missingId;
      }

      id = R.id.reRecording;
      TextView reRecording = ViewBindings.findChildViewById(rootView, id);
      if (reRecording == null) {
        break missingId;
      }

      id = R.id.record;
      RelativeLayout record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvEn;
      // findChildViewById returns an unchecked generic type, so a tvEn view of another class fails
      // here with ClassCastException rather than returning null.
      ExtractWordTextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tvInstantTranslation;
      TextView tvInstantTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvInstantTranslation == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tvRead;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root requires a LinearLayout; any other root type throws ClassCastException
      // after every lookup has already succeeded.
      return new DialogSpeakChineseBinding((LinearLayout) rootView, etContent, ivCancel, ivClose,
          ivEdit, ivSend, ivTranslateLoading, ivVoice, ivVoiceWave, layoutText, linBtn, linRecord,
          linThinking, reRecording, record, tvConfirm, tvEn, tvInstantTranslation, tvIntroduce,
          tvLimit, tvRead, tvTime, tvTip, tvTitle);
    }
    // getResourceName yields the package:type/entry form, e.g. a missing tvTip reads "Missing
    // required view with ID: com.evbedor.baby:id/tvTip".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edit that drops or renames one of these IDs shows up here at runtime, the first
    // time the dialog is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
