/*
 * Wraps the core_activity_set_layout resource, a LinearLayout root, into one object whose public
 * final fields hold six RadioGroups, twenty RadioButtons, a RelativeLayout and two
 * AppCompatTextViews. inflate inflates the resource and delegates to bind. bind runs 29 id lookups
 * in field order and stops at the first absent view, throwing NullPointerException with that id's
 * resource name. Only after every lookup passes does it cast the root and call the private
 * constructor, so every field is non-null. The root is exposed twice, through getRoot() and
 * through settingLayout.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class CoreActivitySetLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the same object bind stores in settingLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout articleLoop;

  /**
   * The binding holds the groups and the buttons independently and records no link between a
   * button and the group that contains it.
   */
  @NonNull
  public final RadioGroup radioGroupAutoDownload;

  @NonNull
  public final RadioGroup radioGroupBackground;

  @NonNull
  public final RadioGroup radioGroupConstantLight;

  @NonNull
  public final RadioGroup radioGroupSpeed;

  @NonNull
  public final RadioGroup radioGroupTextSize;

  @NonNull
  public final RadioGroup radioGroupTiming;

  /**
   * Buttons come in numbered sets: two each for auto download and light, and four each for
   * background, size, speed and timing. That makes twenty, each found by its own id.
   */
  @NonNull
  public final RadioButton rbAutoDownload1;

  @NonNull
  public final RadioButton rbAutoDownload2;

  @NonNull
  public final RadioButton rbBackground1;

  @NonNull
  public final RadioButton rbBackground2;

  @NonNull
  public final RadioButton rbBackground3;

  @NonNull
  public final RadioButton rbBackground4;

  @NonNull
  public final RadioButton rbLight1;

  @NonNull
  public final RadioButton rbLight2;

  @NonNull
  public final RadioButton rbSize1;

  @NonNull
  public final RadioButton rbSize2;

  @NonNull
  public final RadioButton rbSize3;

  @NonNull
  public final RadioButton rbSize4;

  @NonNull
  public final RadioButton rbSpeed1;

  @NonNull
  public final RadioButton rbSpeed2;

  @NonNull
  public final RadioButton rbSpeed3;

  @NonNull
  public final RadioButton rbSpeed4;

  @NonNull
  public final RadioButton rbTiming1;

  @NonNull
  public final RadioButton rbTiming2;

  @NonNull
  public final RadioButton rbTiming3;

  @NonNull
  public final RadioButton rbTiming4;

  /**
   * The lookup's generic result is cast to AppCompatTextView when assigned in bind, so a view of
   * an incompatible class under this id throws ClassCastException there.
   */
  @NonNull
  public final AppCompatTextView settingClear;

  @NonNull
  public final AppCompatTextView settingConfirm;

  /**
   * This field is never looked up. bind assigns it the root view.
   */
  @NonNull
  public final LinearLayout settingLayout;

  /**
   * The parameter order matches the order of the lookups in bind and the order of the field
   * declarations, so the argument list in bind lines up with it one to one.
   */
  private CoreActivitySetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout articleLoop, @NonNull RadioGroup radioGroupAutoDownload,
      @NonNull RadioGroup radioGroupBackground, @NonNull RadioGroup radioGroupConstantLight,
      @NonNull RadioGroup radioGroupSpeed, @NonNull RadioGroup radioGroupTextSize,
      @NonNull RadioGroup radioGroupTiming, @NonNull RadioButton rbAutoDownload1,
      @NonNull RadioButton rbAutoDownload2, @NonNull RadioButton rbBackground1,
      @NonNull RadioButton rbBackground2, @NonNull RadioButton rbBackground3,
      @NonNull RadioButton rbBackground4, @NonNull RadioButton rbLight1,
      @NonNull RadioButton rbLight2, @NonNull RadioButton rbSize1, @NonNull RadioButton rbSize2,
      @NonNull RadioButton rbSize3, @NonNull RadioButton rbSize4, @NonNull RadioButton rbSpeed1,
      @NonNull RadioButton rbSpeed2, @NonNull RadioButton rbSpeed3, @NonNull RadioButton rbSpeed4,
      @NonNull RadioButton rbTiming1, @NonNull RadioButton rbTiming2,
      @NonNull RadioButton rbTiming3, @NonNull RadioButton rbTiming4,
      @NonNull AppCompatTextView settingClear, @NonNull AppCompatTextView settingConfirm,
      @NonNull LinearLayout settingLayout) {
    // Each assignment copies the same-named parameter. Only bind calls this private constructor,
    // after all lookups succeeded.
    this.rootView = rootView;
    this.articleLoop = articleLoop;
    this.radioGroupAutoDownload = radioGroupAutoDownload;
    this.radioGroupBackground = radioGroupBackground;
    this.radioGroupConstantLight = radioGroupConstantLight;
    this.radioGroupSpeed = radioGroupSpeed;
    this.radioGroupTextSize = radioGroupTextSize;
    this.radioGroupTiming = radioGroupTiming;
    this.rbAutoDownload1 = rbAutoDownload1;
    this.rbAutoDownload2 = rbAutoDownload2;
    this.rbBackground1 = rbBackground1;
    this.rbBackground2 = rbBackground2;
    this.rbBackground3 = rbBackground3;
    this.rbBackground4 = rbBackground4;
    this.rbLight1 = rbLight1;
    this.rbLight2 = rbLight2;
    this.rbSize1 = rbSize1;
    this.rbSize2 = rbSize2;
    this.rbSize3 = rbSize3;
    this.rbSize4 = rbSize4;
    this.rbSpeed1 = rbSpeed1;
    this.rbSpeed2 = rbSpeed2;
    this.rbSpeed3 = rbSpeed3;
    this.rbSpeed4 = rbSpeed4;
    this.rbTiming1 = rbTiming1;
    this.rbTiming2 = rbTiming2;
    this.rbTiming3 = rbTiming3;
    this.rbTiming4 = rbTiming4;
    this.settingClear = settingClear;
    this.settingConfirm = settingConfirm;
    this.settingLayout = settingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreActivitySetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes in the resource have no parent to apply to
    // and are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivitySetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so bind always gets the layout
    // root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.core_activity_set_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreActivitySetLayoutBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    missingId: {
      // First of 29 lookups. id is reassigned before each one, so after a break it still holds the
      // id of the view that was missing.
      id = R.id.article_loop;
      RelativeLayout articleLoop = ViewBindings.findChildViewById(rootView, id);
      if (articleLoop == null) {
        break missingId;
      }

      // The six group lookups run before any button lookup. A layout missing both radioGroupTiming
      // and rb_size_1 reports radioGroupTiming, because the break happens at the first failure.
      id = R.id.radioGroupAutoDownload;
      RadioGroup radioGroupAutoDownload = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAutoDownload == null) {
        break missingId;
      }

      id = R.id.radioGroupBackground;
      RadioGroup radioGroupBackground = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBackground == null) {
        break missingId;
      }

      id = R.id.radioGroupConstantLight;
      RadioGroup radioGroupConstantLight = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupConstantLight == null) {
        break missingId;
      }

      id = R.id.radioGroupSpeed;
      RadioGroup radioGroupSpeed = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSpeed == null) {
        break missingId;
      }

      id = R.id.radioGroupTextSize;
      RadioGroup radioGroupTextSize = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTextSize == null) {
        break missingId;
      }

      id = R.id.radioGroupTiming;
      RadioGroup radioGroupTiming = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTiming == null) {
        break missingId;
      }

      // Example: if rb_size_3 is absent, the lookups from article_loop through rb_size_2 succeed,
      // id is set to R.id.rb_size_3, the lookup returns null and the break skips all later
      // lookups. The message then names rb_size_3.
      id = R.id.rb_auto_download_1;
      RadioButton rbAutoDownload1 = ViewBindings.findChildViewById(rootView, id);
      if (rbAutoDownload1 == null) {
        break missingId;
      }

      id = R.id.rb_auto_download_2;
      RadioButton rbAutoDownload2 = ViewBindings.findChildViewById(rootView, id);
      if (rbAutoDownload2 == null) {
        break missingId;
      }

      id = R.id.rb_background_1;
      RadioButton rbBackground1 = ViewBindings.findChildViewById(rootView, id);
      if (rbBackground1 == null) {
        break missingId;
      }

      id = R.id.rb_background_2;
      RadioButton rbBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (rbBackground2 == null) {
        break missingId;
      }

      id = R.id.rb_background_3;
      RadioButton rbBackground3 = ViewBindings.findChildViewById(rootView, id);
      if (rbBackground3 == null) {
        break missingId;
      }

      id = R.id.rb_background_4;
      RadioButton rbBackground4 = ViewBindings.findChildViewById(rootView, id);
      if (rbBackground4 == null) {
        break missingId;
      }

      // The light set has only two buttons, so the lookups go straight from rb_light_2 to the size
      // set.
      id = R.id.rb_light_1;
      RadioButton rbLight1 = ViewBindings.findChildViewById(rootView, id);
      if (rbLight1 == null) {
        break missingId;
      }

      id = R.id.rb_light_2;
      RadioButton rbLight2 = ViewBindings.findChildViewById(rootView, id);
      if (rbLight2 == null) {
        break missingId;
      }

      id = R.id.rb_size_1;
      RadioButton rbSize1 = ViewBindings.findChildViewById(rootView, id);
      if (rbSize1 == null) {
        break missingId;
      }

      id = R.id.rb_size_2;
      RadioButton rbSize2 = ViewBindings.findChildViewById(rootView, id);
      if (rbSize2 == null) {
        break missingId;
      }

      id = R.id.rb_size_3;
      RadioButton rbSize3 = ViewBindings.findChildViewById(rootView, id);
      if (rbSize3 == null) {
        break missingId;
      }

      id = R.id.rb_size_4;
      RadioButton rbSize4 = ViewBindings.findChildViewById(rootView, id);
      if (rbSize4 == null) {
        break missingId;
      }

      // Speed buttons are checked after all four size buttons, in the same numbered order as their
      // fields.
      id = R.id.rb_speed_1;
      RadioButton rbSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeed1 == null) {
        break missingId;
      }

      id = R.id.rb_speed_2;
      RadioButton rbSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeed2 == null) {
        break missingId;
      }

      id = R.id.rb_speed_3;
      RadioButton rbSpeed3 = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeed3 == null) {
        break missingId;
      }

      id = R.id.rb_speed_4;
      RadioButton rbSpeed4 = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeed4 == null) {
        break missingId;
      }

      // The timing buttons are the last RadioButton lookups, followed by the two
      // AppCompatTextViews.
      id = R.id.rb_timing_1;
      RadioButton rbTiming1 = ViewBindings.findChildViewById(rootView, id);
      if (rbTiming1 == null) {
        break missingId;
      }

      id = R.id.rb_timing_2;
      RadioButton rbTiming2 = ViewBindings.findChildViewById(rootView, id);
      if (rbTiming2 == null) {
        break missingId;
      }

      id = R.id.rb_timing_3;
      RadioButton rbTiming3 = ViewBindings.findChildViewById(rootView, id);
      if (rbTiming3 == null) {
        break missingId;
      }

      id = R.id.rb_timing_4;
      RadioButton rbTiming4 = ViewBindings.findChildViewById(rootView, id);
      if (rbTiming4 == null) {
        break missingId;
      }

      // Last two lookups. Their failures are reported only when all 27 earlier views were found.
      id = R.id.setting_clear;
      AppCompatTextView settingClear = ViewBindings.findChildViewById(rootView, id);
      if (settingClear == null) {
        break missingId;
      }

      id = R.id.setting_confirm;
      AppCompatTextView settingConfirm = ViewBindings.findChildViewById(rootView, id);
      if (settingConfirm == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the lookups search only below the root.
      // The cast throws ClassCastException if the root is not a LinearLayout, and it runs only
      // after all 29 lookups passed.
      LinearLayout settingLayout = (LinearLayout) rootView;

      // The root is cast a second time for rootView, so rootView and settingLayout end up as the
      // same instance.
      return new CoreActivitySetLayoutBinding((LinearLayout) rootView, articleLoop,
          radioGroupAutoDownload, radioGroupBackground, radioGroupConstantLight, radioGroupSpeed,
          radioGroupTextSize, radioGroupTiming, rbAutoDownload1, rbAutoDownload2, rbBackground1,
          rbBackground2, rbBackground3, rbBackground4, rbLight1, rbLight2, rbSize1, rbSize2,
          rbSize3, rbSize4, rbSpeed1, rbSpeed2, rbSpeed3, rbSpeed4, rbTiming1, rbTiming2,
          rbTiming3, rbTiming4, settingClear, settingConfirm, settingLayout);
    }
    // Reached only through a break. The text is "Missing required view with ID: " followed by the
    // package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
