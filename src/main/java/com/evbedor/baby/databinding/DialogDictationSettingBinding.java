/*
 * Binds the dialog_dictation_setting layout, a LinearLayout root with ten radio buttons, four
 * radio groups and a confirm TextView, into typed final fields. inflate builds the tree detached,
 * optionally adds it to a parent, and hands it to bind. bind looks up each child in a fixed order
 * and stops at the first absent one, throwing with its resource name. Otherwise it casts the root
 * and calls the private constructor.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class DialogDictationSettingBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Field names are camel-case forms of the snake_case layout ids used in bind; for example,
   * rbSpeak1 is found through R.id.rb_speak_1.
   */
  public final RadioButton rbChinese;

  public final RadioButton rbDisorder;

  public final RadioButton rbEnglish;

  public final RadioButton rbMixed;

  public final RadioButton rbOrder;

  public final RadioButton rbPlayAuto;

  public final RadioButton rbPlayManual;

  public final RadioButton rbSpeak1;

  public final RadioButton rbSpeak2;

  public final RadioButton rbSpeak3;

  /**
   * The groups are looked up separately from their buttons, and nothing in this class ties a
   * button to a group; that follows from the layout nesting alone.
   */
  public final RadioGroup rgMode;

  public final RadioGroup rgOrder;

  public final RadioGroup rgPlayMode;

  public final RadioGroup rgSpeakCount;

  public final TextView tvConfirm;

  /**
   * Argument order mirrors the lookup order in bind. With ten RadioButton parameters in a row, a
   * swap still compiles but wires fields to the wrong buttons.
   */
  private DialogDictationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbChinese, @NonNull RadioButton rbDisorder,
      @NonNull RadioButton rbEnglish, @NonNull RadioButton rbMixed, @NonNull RadioButton rbOrder,
      @NonNull RadioButton rbPlayAuto, @NonNull RadioButton rbPlayManual,
      @NonNull RadioButton rbSpeak1, @NonNull RadioButton rbSpeak2, @NonNull RadioButton rbSpeak3,
      @NonNull RadioGroup rgMode, @NonNull RadioGroup rgOrder, @NonNull RadioGroup rgPlayMode,
      @NonNull RadioGroup rgSpeakCount, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.rbChinese = rbChinese;
    this.rbDisorder = rbDisorder;
    this.rbEnglish = rbEnglish;
    this.rbMixed = rbMixed;
    this.rbOrder = rbOrder;
    this.rbPlayAuto = rbPlayAuto;
    this.rbPlayManual = rbPlayManual;
    this.rbSpeak1 = rbSpeak1;
    this.rbSpeak2 = rbSpeak2;
    this.rbSpeak3 = rbSpeak3;
    this.rgMode = rgMode;
    this.rgOrder = rgOrder;
    this.rgPlayMode = rgPlayMode;
    this.rgSpeakCount = rgSpeakCount;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDictationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so no container layout params apply
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDictationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from the parent, while
    // the inflater still returns the layout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_dictation_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDictationSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.rb_chinese;
      // The generic lookup result is cast to RadioButton on assignment, so a view with this id but
      // of another class throws ClassCastException rather than reaching the missing-id path.
      RadioButton rbChinese = ViewBindings.findChildViewById(rootView, id);
      if (rbChinese == null) {
        break missingId;
      }

      id = R.id.rb_disorder;
      RadioButton rbDisorder = ViewBindings.findChildViewById(rootView, id);
      if (rbDisorder == null) {
        break missingId;
      }

      id = R.id.rb_english;
      RadioButton rbEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rbEnglish == null) {
        break missingId;
      }

      id = R.id.rb_mixed;
      RadioButton rbMixed = ViewBindings.findChildViewById(rootView, id);
      if (rbMixed == null) {
        break missingId;
      }

      id = R.id.rb_order;
      RadioButton rbOrder = ViewBindings.findChildViewById(rootView, id);
      if (rbOrder == null) {
        break missingId;
      }

      id = R.id.rb_play_auto;
      RadioButton rbPlayAuto = ViewBindings.findChildViewById(rootView, id);
      if (rbPlayAuto == null) {
        break missingId;
      }

      id = R.id.rb_play_manual;
      RadioButton rbPlayManual = ViewBindings.findChildViewById(rootView, id);
      if (rbPlayManual == null) {
        break missingId;
      }

      id = R.id.rb_speak_1;
      RadioButton rbSpeak1 = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeak1 == null) {
        break missingId;
      }

      id = R.id.rb_speak_2;
      RadioButton rbSpeak2 = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeak2 == null) {
        break missingId;
      }

      id = R.id.rb_speak_3;
      RadioButton rbSpeak3 = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeak3 == null) {
        break missingId;
      }

      // rg_mode is checked only after every button. For example, with rb_speak_3 and rg_mode both
      // absent, id holds R.id.rb_speak_3 at the break and that is the name reported.
      id = R.id.rg_mode;
      RadioGroup rgMode = ViewBindings.findChildViewById(rootView, id);
      if (rgMode == null) {
        break missingId;
      }

      id = R.id.rg_order;
      RadioGroup rgOrder = ViewBindings.findChildViewById(rootView, id);
      if (rgOrder == null) {
        break missingId;
      }

      id = R.id.rg_play_mode;
      RadioGroup rgPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (rgPlayMode == null) {
        break missingId;
      }

      id = R.id.rg_speak_count;
      RadioGroup rgSpeakCount = ViewBindings.findChildViewById(rootView, id);
      if (rgSpeakCount == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes last, so a root of another type passes all fifteen
      // lookups and then fails with ClassCastException.
      return new DialogDictationSettingBinding((LinearLayout) rootView, rbChinese, rbDisorder,
          rbEnglish, rbMixed, rbOrder, rbPlayAuto, rbPlayManual, rbSpeak1, rbSpeak2, rbSpeak3,
          rgMode, rgOrder, rgPlayMode, rgSpeakCount, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName converts the saved id to its package-qualified name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
