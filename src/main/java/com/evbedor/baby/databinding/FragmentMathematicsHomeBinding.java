/*
 * Collects a SwipeRefreshLayout root and 32 public fields from its tree into one object, so
 * callers reach each view through a final field instead of repeated lookups. bind resolves 31 of
 * those fields by ID in a fixed order and stops at the first one that is missing; the remaining
 * field, refresh, is the root itself. Both inflate overloads inflate the layout and then call
 * bind. The private constructor only stores what bind passes, so every instance has all fields
 * non-null.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.evbedor.baby.R;
import com.evbedor.baby.main.HomeFunctionView;
import com.evbedor.baby.widget.DrawableBackgroundConstraintLayout;
import com.evbedor.baby.widget.DrawableBackgroundText;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A view binding object for the fragment_mathematics_home.xml layout file.
 */
public final class FragmentMathematicsHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind sets it to the same object as refresh.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RoundedImageView bookImage;

  @NonNull
  public final FrameLayout container;

  /**
   * Typed as plain View, so bind accepts a view of any class under this ID, and callers see only
   * the View API unless they cast.
   */
  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final ImageView ivNothing;

  /**
   * The declared type must match the class the layout inflates under this ID, since bind assigns
   * the lookup result straight to this type; a mismatch throws ClassCastException there.
   */
  @NonNull
  public final DrawableBackgroundConstraintLayout layoutLogin;

  @NonNull
  public final MaterialCardView layoutTop;

  @NonNull
  public final ConstraintLayout layoutTop1;

  @NonNull
  public final LinearLayout layoutTop2;

  @NonNull
  public final HomeFunctionView mathCamera;

  @NonNull
  public final HomeFunctionView mathExam;

  @NonNull
  public final HomeFunctionView mathExamPort;

  @NonNull
  public final AppCompatImageView mathPk;

  @NonNull
  public final AppCompatImageView mathPk2;

  @NonNull
  public final AppCompatImageView mathPk3;

  @NonNull
  public final HomeFunctionView mathSouti;

  @NonNull
  public final HomeFunctionView mathSync;

  @NonNull
  public final RecyclerView rcvResource;

  @NonNull
  public final RecyclerView rcvTag;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView resource;

  @NonNull
  public final RelativeLayout rlNothing;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCourse1;

  @NonNull
  public final TextView tvCourse2;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final DrawableBackgroundText tvLogin;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvSwitchBook;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewPager;

  /**
   * Stores references only; bind, the sole caller since the constructor is private, has already
   * rejected every null before calling it.
   */
  private FragmentMathematicsHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RoundedImageView bookImage, @NonNull FrameLayout container, @NonNull View indicator1,
      @NonNull View indicator2, @NonNull ImageView ivNothing,
      @NonNull DrawableBackgroundConstraintLayout layoutLogin, @NonNull MaterialCardView layoutTop,
      @NonNull ConstraintLayout layoutTop1, @NonNull LinearLayout layoutTop2,
      @NonNull HomeFunctionView mathCamera, @NonNull HomeFunctionView mathExam,
      @NonNull HomeFunctionView mathExamPort, @NonNull AppCompatImageView mathPk,
      @NonNull AppCompatImageView mathPk2, @NonNull AppCompatImageView mathPk3,
      @NonNull HomeFunctionView mathSouti, @NonNull HomeFunctionView mathSync,
      @NonNull RecyclerView rcvResource, @NonNull RecyclerView rcvTag,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refresh,
      @NonNull TextView resource, @NonNull RelativeLayout rlNothing, @NonNull TextView tvAll,
      @NonNull TextView tvCourse1, @NonNull TextView tvCourse2, @NonNull TextView tvDes,
      @NonNull DrawableBackgroundText tvLogin, @NonNull TextView tvLoginTip,
      @NonNull TextView tvSwitchBook, @NonNull TextView tvTitle, @NonNull LinearLayout viewPager) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.container = container;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.ivNothing = ivNothing;
    this.layoutLogin = layoutLogin;
    this.layoutTop = layoutTop;
    this.layoutTop1 = layoutTop1;
    this.layoutTop2 = layoutTop2;
    this.mathCamera = mathCamera;
    this.mathExam = mathExam;
    this.mathExamPort = mathExamPort;
    this.mathPk = mathPk;
    this.mathPk2 = mathPk2;
    this.mathPk3 = mathPk3;
    this.mathSouti = mathSouti;
    this.mathSync = mathSync;
    this.rcvResource = rcvResource;
    this.rcvTag = rcvTag;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.resource = resource;
    this.rlNothing = rlNothing;
    this.tvAll = tvAll;
    this.tvCourse1 = tvCourse1;
    this.tvCourse2 = tvCourse2;
    this.tvDes = tvDes;
    this.tvLogin = tvLogin;
    this.tvLoginTip = tvLoginTip;
    this.tvSwitchBook = tvSwitchBook;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Returns the SwipeRefreshLayout type so callers need no cast; it is the same instance as the
   * refresh field.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMathematicsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and no container generates its
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMathematicsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout parameters, and addView
    // below attaches when asked, so a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_mathematics_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMathematicsHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup stores its ID in id first, so a break leaves id naming the missing view. If
    // book_image is found but container is not, the message names the container ID and the
    // remaining 29 lookups never run.
    missingId: {
      id = R.id.book_image;
      // findChildViewById is generic, so each result is assigned directly to its declared type; a
      // view with the right ID but another class throws ClassCastException instead of taking the
      // missing-view path.
      RoundedImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.indicator1;
      View indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      View indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.iv_nothing;
      ImageView ivNothing = ViewBindings.findChildViewById(rootView, id);
      if (ivNothing == null) {
        break missingId;
      }

      id = R.id.layoutLogin;
      DrawableBackgroundConstraintLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      MaterialCardView layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutTop1;
      ConstraintLayout layoutTop1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop1 == null) {
        break missingId;
      }

      id = R.id.layoutTop2;
      LinearLayout layoutTop2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop2 == null) {
        break missingId;
      }

      id = R.id.mathCamera;
      HomeFunctionView mathCamera = ViewBindings.findChildViewById(rootView, id);
      if (mathCamera == null) {
        break missingId;
      }

      id = R.id.mathExam;
      HomeFunctionView mathExam = ViewBindings.findChildViewById(rootView, id);
      if (mathExam == null) {
        break missingId;
      }

      id = R.id.mathExamPort;
      HomeFunctionView mathExamPort = ViewBindings.findChildViewById(rootView, id);
      if (mathExamPort == null) {
        break missingId;
      }

      id = R.id.math_pk;
      AppCompatImageView mathPk = ViewBindings.findChildViewById(rootView, id);
      if (mathPk == null) {
        break missingId;
      }

      id = R.id.math_pk2;
      AppCompatImageView mathPk2 = ViewBindings.findChildViewById(rootView, id);
      if (mathPk2 == null) {
        break missingId;
      }

      id = R.id.math_pk3;
      AppCompatImageView mathPk3 = ViewBindings.findChildViewById(rootView, id);
      if (mathPk3 == null) {
        break missingId;
      }

      id = R.id.mathSouti;
      HomeFunctionView mathSouti = ViewBindings.findChildViewById(rootView, id);
      if (mathSouti == null) {
        break missingId;
      }

      id = R.id.mathSync;
      HomeFunctionView mathSync = ViewBindings.findChildViewById(rootView, id);
      if (mathSync == null) {
        break missingId;
      }

      id = R.id.rcvResource;
      RecyclerView rcvResource = ViewBindings.findChildViewById(rootView, id);
      if (rcvResource == null) {
        break missingId;
      }

      id = R.id.rcvTag;
      RecyclerView rcvTag = ViewBindings.findChildViewById(rootView, id);
      if (rcvTag == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root serves as refresh without a lookup. This cast comes after the first 20 lookups,
      // so a root that is not a SwipeRefreshLayout throws ClassCastException only once those 20
      // views have all been found; if one of them is missing, the missing-view error comes first.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      // Eleven more lookups follow; a view missing among them is reported only when all 20 earlier
      // lookups succeeded and the root cast passed.
      id = R.id.resource;
      TextView resource = ViewBindings.findChildViewById(rootView, id);
      if (resource == null) {
        break missingId;
      }

      id = R.id.rl_nothing;
      RelativeLayout rlNothing = ViewBindings.findChildViewById(rootView, id);
      if (rlNothing == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvCourse1;
      TextView tvCourse1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse1 == null) {
        break missingId;
      }

      id = R.id.tvCourse2;
      TextView tvCourse2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse2 == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      DrawableBackgroundText tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvLoginTip;
      TextView tvLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTip == null) {
        break missingId;
      }

      id = R.id.tvSwitchBook;
      TextView tvSwitchBook = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchBook == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      LinearLayout viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reaching this line means all 31 lookups found a view. The root is cast again for the
      // rootView argument, so rootView and refresh refer to the same object.
      return new FragmentMathematicsHomeBinding((SwipeRefreshLayout) rootView, bookImage, container,
          indicator1, indicator2, ivNothing, layoutLogin, layoutTop, layoutTop1, layoutTop2,
          mathCamera, mathExam, mathExamPort, mathPk, mathPk2, mathPk3, mathSouti, mathSync,
          rcvResource, rcvTag, recyclerView, refresh, resource, rlNothing, tvAll, tvCourse1,
          tvCourse2, tvDes, tvLogin, tvLoginTip, tvSwitchBook, tvTitle, viewPager);
    }
    // The message carries the resource name rather than the raw integer, in the package:type/entry
    // form that getResourceName returns, so the absent view can be identified by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
