/*
 * Binds the dialog_article_details_config layout, whose root is a LinearLayout, to typed final
 * fields. inflate creates the tree and passes it to bind. bind takes the root itself as lLayoutBg,
 * then looks up three LinearLayouts, sixteen RadioButtons and four RadioGroups by ID in a fixed
 * order. If any of them is absent it throws with that view's resource name; otherwise it hands
 * them, with the root, to the private constructor.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * 1.播放速度( 0.6    0.8     1.0     1.4 )
 * 2.字幕类型(无字幕   英文字幕     中文字幕    中英文字幕)
 * 3.正文大小(很大   大     中    小)
 * 4.定时关闭( 10     20     30     不关闭 )
 * 5.全文循环
 * 6.句子循环
 * 7.分享
 */
public final class DialogArticleDetailsConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot, because bind assigns rootView to it without a
   * lookup. Changing its background or padding changes the root.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final LinearLayout llArticleLoop;

  @NonNull
  public final LinearLayout llSentenceLoop;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Radio buttons and their groups are separate fields found independently by ID. Which button
   * sits in which group is fixed by the layout and is not checked here.
   */
  @NonNull
  public final RadioButton rbS06;

  @NonNull
  public final RadioButton rbS08;

  @NonNull
  public final RadioButton rbS1;

  @NonNull
  public final RadioButton rbS14;

  @NonNull
  public final RadioButton rbSubtitleCn;

  @NonNull
  public final RadioButton rbSubtitleCnEn;

  @NonNull
  public final RadioButton rbSubtitleEn;

  @NonNull
  public final RadioButton rbSubtitleNo;

  @NonNull
  public final RadioButton rbT10;

  @NonNull
  public final RadioButton rbT20;

  @NonNull
  public final RadioButton rbT30;

  @NonNull
  public final RadioButton rbTNo;

  @NonNull
  public final RadioButton rbTextBig;

  @NonNull
  public final RadioButton rbTextEspeciallyBig;

  @NonNull
  public final RadioButton rbTextMiddle;

  @NonNull
  public final RadioButton rbTextSmall;

  /**
   * getCheckedRadioButtonId on a group returns -1 when nothing is checked. Otherwise it returns
   * the checked button's ID, which can be compared with a button field's getId.
   */
  @NonNull
  public final RadioGroup rgPlaybackSpeed;

  @NonNull
  public final RadioGroup rgSubtitleType;

  @NonNull
  public final RadioGroup rgTextSize;

  @NonNull
  public final RadioGroup rgTimingClose;

  /**
   * Twenty-five parameters in the same order as the fields. When called from bind, rootView and
   * lLayoutBg receive the same view.
   */
  private DialogArticleDetailsConfigBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lLayoutBg, @NonNull LinearLayout llArticleLoop,
      @NonNull LinearLayout llSentenceLoop, @NonNull LinearLayout llShare,
      @NonNull RadioButton rbS06, @NonNull RadioButton rbS08, @NonNull RadioButton rbS1,
      @NonNull RadioButton rbS14, @NonNull RadioButton rbSubtitleCn,
      @NonNull RadioButton rbSubtitleCnEn, @NonNull RadioButton rbSubtitleEn,
      @NonNull RadioButton rbSubtitleNo, @NonNull RadioButton rbT10, @NonNull RadioButton rbT20,
      @NonNull RadioButton rbT30, @NonNull RadioButton rbTNo, @NonNull RadioButton rbTextBig,
      @NonNull RadioButton rbTextEspeciallyBig, @NonNull RadioButton rbTextMiddle,
      @NonNull RadioButton rbTextSmall, @NonNull RadioGroup rgPlaybackSpeed,
      @NonNull RadioGroup rgSubtitleType, @NonNull RadioGroup rgTextSize,
      @NonNull RadioGroup rgTimingClose) {
    this.rootView = rootView;
    this.lLayoutBg = lLayoutBg;
    this.llArticleLoop = llArticleLoop;
    this.llSentenceLoop = llSentenceLoop;
    this.llShare = llShare;
    this.rbS06 = rbS06;
    this.rbS08 = rbS08;
    this.rbS1 = rbS1;
    this.rbS14 = rbS14;
    this.rbSubtitleCn = rbSubtitleCn;
    this.rbSubtitleCnEn = rbSubtitleCnEn;
    this.rbSubtitleEn = rbSubtitleEn;
    this.rbSubtitleNo = rbSubtitleNo;
    this.rbT10 = rbT10;
    this.rbT20 = rbT20;
    this.rbT30 = rbT30;
    this.rbTNo = rbTNo;
    this.rbTextBig = rbTextBig;
    this.rbTextEspeciallyBig = rbTextEspeciallyBig;
    this.rbTextMiddle = rbTextMiddle;
    this.rbTextSmall = rbTextSmall;
    this.rgPlaybackSpeed = rgPlaybackSpeed;
    this.rgSubtitleType = rgSubtitleType;
    this.rgTextSize = rgTextSize;
    this.rgTimingClose = rgTimingClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArticleDetailsConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params from the root's layout
    // attributes, so whatever container later holds the root decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArticleDetailsConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means bind receives the LinearLayout itself, which the lLayoutBg
    // assignment below depends on.
    View root = inflater.inflate(R.layout.dialog_article_details_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArticleDetailsConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Taken from the root rather than looked up, so this step can never break out. A root that
      // is not a LinearLayout throws ClassCastException here, before any lookup runs.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      // The three plain rows are checked first. A missing ll_article_loop stops the search before
      // any radio button is looked up.
      id = R.id.ll_article_loop;
      LinearLayout llArticleLoop = ViewBindings.findChildViewById(rootView, id);
      if (llArticleLoop == null) {
        break missingId;
      }

      id = R.id.ll_sentence_loop;
      LinearLayout llSentenceLoop = ViewBindings.findChildViewById(rootView, id);
      if (llSentenceLoop == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      // The sixteen buttons are looked up before the four groups. If a layout lacks both a button
      // and a group, the button is the one reported.
      id = R.id.rb_s_0_6;
      RadioButton rbS06 = ViewBindings.findChildViewById(rootView, id);
      if (rbS06 == null) {
        break missingId;
      }

      id = R.id.rb_s_0_8;
      RadioButton rbS08 = ViewBindings.findChildViewById(rootView, id);
      if (rbS08 == null) {
        break missingId;
      }

      id = R.id.rb_s_1;
      RadioButton rbS1 = ViewBindings.findChildViewById(rootView, id);
      if (rbS1 == null) {
        break missingId;
      }

      id = R.id.rb_s_1_4;
      RadioButton rbS14 = ViewBindings.findChildViewById(rootView, id);
      if (rbS14 == null) {
        break missingId;
      }

      id = R.id.rb_subtitle_cn;
      RadioButton rbSubtitleCn = ViewBindings.findChildViewById(rootView, id);
      if (rbSubtitleCn == null) {
        break missingId;
      }

      id = R.id.rb_subtitle_cn_en;
      RadioButton rbSubtitleCnEn = ViewBindings.findChildViewById(rootView, id);
      if (rbSubtitleCnEn == null) {
        break missingId;
      }

      id = R.id.rb_subtitle_en;
      RadioButton rbSubtitleEn = ViewBindings.findChildViewById(rootView, id);
      if (rbSubtitleEn == null) {
        break missingId;
      }

      id = R.id.rb_subtitle_no;
      RadioButton rbSubtitleNo = ViewBindings.findChildViewById(rootView, id);
      if (rbSubtitleNo == null) {
        break missingId;
      }

      id = R.id.rb_t10;
      RadioButton rbT10 = ViewBindings.findChildViewById(rootView, id);
      if (rbT10 == null) {
        break missingId;
      }

      id = R.id.rb_t20;
      RadioButton rbT20 = ViewBindings.findChildViewById(rootView, id);
      if (rbT20 == null) {
        break missingId;
      }

      id = R.id.rb_t30;
      RadioButton rbT30 = ViewBindings.findChildViewById(rootView, id);
      if (rbT30 == null) {
        break missingId;
      }

      id = R.id.rb_t_no;
      RadioButton rbTNo = ViewBindings.findChildViewById(rootView, id);
      if (rbTNo == null) {
        break missingId;
      }

      id = R.id.rb_text_big;
      RadioButton rbTextBig = ViewBindings.findChildViewById(rootView, id);
      if (rbTextBig == null) {
        break missingId;
      }

      id = R.id.rb_text_especially_big;
      RadioButton rbTextEspeciallyBig = ViewBindings.findChildViewById(rootView, id);
      if (rbTextEspeciallyBig == null) {
        break missingId;
      }

      id = R.id.rb_text_middle;
      RadioButton rbTextMiddle = ViewBindings.findChildViewById(rootView, id);
      if (rbTextMiddle == null) {
        break missingId;
      }

      id = R.id.rb_text_small;
      RadioButton rbTextSmall = ViewBindings.findChildViewById(rootView, id);
      if (rbTextSmall == null) {
        break missingId;
      }

      // Groups are checked last, so reaching this point means every button above was found.
      id = R.id.rg_playback_speed;
      RadioGroup rgPlaybackSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rgPlaybackSpeed == null) {
        break missingId;
      }

      id = R.id.rg_subtitle_type;
      RadioGroup rgSubtitleType = ViewBindings.findChildViewById(rootView, id);
      if (rgSubtitleType == null) {
        break missingId;
      }

      id = R.id.rg_text_size;
      RadioGroup rgTextSize = ViewBindings.findChildViewById(rootView, id);
      if (rgTextSize == null) {
        break missingId;
      }

      id = R.id.rg_timing_close;
      RadioGroup rgTimingClose = ViewBindings.findChildViewById(rootView, id);
      if (rgTimingClose == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. This cast repeats the one made for
      // lLayoutBg and cannot fail if that one passed.
      return new DialogArticleDetailsConfigBinding((LinearLayout) rootView, lLayoutBg,
          llArticleLoop, llSentenceLoop, llShare, rbS06, rbS08, rbS1, rbS14, rbSubtitleCn,
          rbSubtitleCnEn, rbSubtitleEn, rbSubtitleNo, rbT10, rbT20, rbT30, rbTNo, rbTextBig,
          rbTextEspeciallyBig, rbTextMiddle, rbTextSmall, rgPlaybackSpeed, rgSubtitleType,
          rgTextSize, rgTimingClose);
    }
    // id holds whichever lookup broke out: if rb_t_no were the first missing view, its ID is here,
    // and getResourceName gives its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
