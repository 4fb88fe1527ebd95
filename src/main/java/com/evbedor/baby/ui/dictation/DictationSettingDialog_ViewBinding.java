/*
 * Connects DictationSettingDialog's fifteen bound fields to views in an inflated layout. The
 * constructor looks up each view by id under source, checks its type and stores it in the matching
 * field. unbind sets every one of those fields back to null and forgets the target, so the dialog
 * stops holding the layout's views. Calling unbind a second time throws.
 */
package com.evbedor.baby.ui.dictation;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class DictationSettingDialog_ViewBinding implements Unbinder {
  private DictationSettingDialog target;

  @UiThread
  public DictationSettingDialog_ViewBinding(DictationSettingDialog target, View source) {
    this.target = target;

    target.rgMode = Utils.findRequiredViewAsType(source, R.id.rg_mode, "field 'rgMode'", RadioGroup.class);
    target.rbEnglish = Utils.findRequiredViewAsType(source, R.id.rb_english, "field 'rbEnglish'", RadioButton.class);
    target.rbChinese = Utils.findRequiredViewAsType(source, R.id.rb_chinese, "field 'rbChinese'", RadioButton.class);
    target.rbMixed = Utils.findRequiredViewAsType(source, R.id.rb_mixed, "field 'rbMixed'", RadioButton.class);
    target.rgOrder = Utils.findRequiredViewAsType(source, R.id.rg_order, "field 'rgOrder'", RadioGroup.class);
    target.rbOrder = Utils.findRequiredViewAsType(source, R.id.rb_order, "field 'rbOrder'", RadioButton.class);
    target.rbDisorder = Utils.findRequiredViewAsType(source, R.id.rb_disorder, "field 'rbDisorder'", RadioButton.class);
    target.rgSpeakCount = Utils.findRequiredViewAsType(source, R.id.rg_speak_count, "field 'rgSpeakCount'", RadioGroup.class);
    target.rbSpeak1 = Utils.findRequiredViewAsType(source, R.id.rb_speak_1, "field 'rbSpeak1'", RadioButton.class);
    target.rbSpeak2 = Utils.findRequiredViewAsType(source, R.id.rb_speak_2, "field 'rbSpeak2'", RadioButton.class);
    target.rbSpeak3 = Utils.findRequiredViewAsType(source, R.id.rb_speak_3, "field 'rbSpeak3'", RadioButton.class);
    target.rgPlayMode = Utils.findRequiredViewAsType(source, R.id.rg_play_mode, "field 'rgPlayMode'", RadioGroup.class);
    target.rbPlayAuto = Utils.findRequiredViewAsType(source, R.id.rb_play_auto, "field 'rbPlayAuto'", RadioButton.class);
    target.rbPlayManual = Utils.findRequiredViewAsType(source, R.id.rb_play_manual, "field 'rbPlayManual'", RadioButton.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and clearing the field first means a second unbind finds null and
    // throws "Bindings already cleared."
    DictationSettingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields on the dialog fails until it is bound again.
    target.rgMode = null;
    target.rbEnglish = null;
    target.rbChinese = null;
    target.rbMixed = null;
    target.rgOrder = null;
    target.rbOrder = null;
    target.rbDisorder = null;
    target.rgSpeakCount = null;
    target.rbSpeak1 = null;
    target.rbSpeak2 = null;
    target.rbSpeak3 = null;
    target.rgPlayMode = null;
    target.rbPlayAuto = null;
    target.rbPlayManual = null;
    target.tvConfirm = null;
  }
}
