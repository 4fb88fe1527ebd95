/*
 * Turns the activity_cn_position_result layout into an object with sixteen typed view fields. They
 * are one EditText, five image views, four LinearLayouts, a RecyclerView, four TextViews and a
 * BookViewPager. inflate reads the layout and hands the root to bind. bind resolves every required
 * child in a fixed order and returns a binding only when all are present; otherwise it throws
 * naming the first missing id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.BookViewPager;

public final class ActivityCnPositionResultBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to RelativeLayout, so the layout's root element
   * must be one.
   */
  private final RelativeLayout rootView;

  public final AppCompatImageView backBtn;

  public final EditText etPositionTitle;

  public final AppCompatImageView history;

  public final AppCompatImageView ivClassArrow;

  public final AppCompatImageView ivNotice;

  public final AppCompatImageView ivSubjectArrow;

  public final LinearLayout layoutIndicator;

  public final LinearLayout linFilter;

  public final LinearLayout linGrade;

  public final LinearLayout linTopic;

  public final RecyclerView rvPhoto;

  public final TextView titleContent;

  public final TextView tvGrade;

  public final TextView tvSubmit;

  public final TextView tvType;

  /**
   * Typed as BookViewPager, so the view under view_pager in this layout must be that class or a
   * subclass.
   */
  public final BookViewPager viewPager;

  private ActivityCnPositionResultBinding(RelativeLayout rootView, AppCompatImageView backBtn,
      EditText etPositionTitle, AppCompatImageView history, AppCompatImageView ivClassArrow,
      AppCompatImageView ivNotice, AppCompatImageView ivSubjectArrow, LinearLayout layoutIndicator,
      LinearLayout linFilter, LinearLayout linGrade, LinearLayout linTopic, RecyclerView rvPhoto,
      TextView titleContent, TextView tvGrade, TextView tvSubmit, TextView tvType,
      BookViewPager viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.etPositionTitle = etPositionTitle;
    this.history = history;
    this.ivClassArrow = ivClassArrow;
    this.ivNotice = ivNotice;
    this.ivSubjectArrow = ivSubjectArrow;
    this.layoutIndicator = layoutIndicator;
    this.linFilter = linFilter;
    this.linGrade = linGrade;
    this.linTopic = linTopic;
    this.rvPhoto = rvPhoto;
    this.titleContent = titleContent;
    this.tvGrade = tvGrade;
    this.tvSubmit = tvSubmit;
    this.tvType = tvType;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityCnPositionResultBinding inflate(LayoutInflater inflater) {
    // A null parent with false yields a detached root inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityCnPositionResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. A true flag adds the root by hand, and needs a non-null parent
    // or addView fails.
    View root = inflater.inflate(R.layout.activity_cn_position_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCnPositionResultBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.back_btn;
      // The lookup searches below rootView and casts the match to the declared type. A null result
      // jumps to the error; a view of the wrong class throws ClassCastException here.
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.et_position_title;
      EditText etPositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (etPositionTitle == null) {
        break missingId;
      }

      id = R.id.history;
      AppCompatImageView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.iv_class_arrow;
      AppCompatImageView ivClassArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivClassArrow == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      AppCompatImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.iv_subject_arrow;
      AppCompatImageView ivSubjectArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSubjectArrow == null) {
        break missingId;
      }

      id = R.id.layout_indicator;
      LinearLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.lin_filter;
      LinearLayout linFilter = ViewBindings.findChildViewById(rootView, id);
      if (linFilter == null) {
        break missingId;
      }

      id = R.id.lin_grade;
      LinearLayout linGrade = ViewBindings.findChildViewById(rootView, id);
      if (linGrade == null) {
        break missingId;
      }

      id = R.id.lin_topic;
      LinearLayout linTopic = ViewBindings.findChildViewById(rootView, id);
      if (linTopic == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // R.id.view_pager is one id constant shared by every layout that declares it, and each
      // binding casts the match to its own expected type.
      BookViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only when all sixteen lookups found a view. Several arguments share the same type, so
      // they must stay in the constructor's order or a view silently lands in the wrong field.
      return new ActivityCnPositionResultBinding((RelativeLayout) rootView, backBtn, etPositionTitle,
          history, ivClassArrow, ivNotice, ivSubjectArrow, layoutIndicator, linFilter, linGrade,
          linTopic, rvPhoto, titleContent, tvGrade, tvSubmit, tvType, viewPager);
    }
    // The full resource name turns the kept numeric id into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
