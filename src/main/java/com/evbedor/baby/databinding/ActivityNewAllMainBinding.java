/*
 * Gives callers typed references to the views of the activity_new_all_main layout, so they use
 * fields instead of repeated id lookups. A caller can use an inflate method, which inflates the
 * layout and hands its root to bind, or call bind directly on a root that is already inflated.
 * bind looks up every required id in a fixed order and only then calls the private constructor,
 * which stores the found views and the root LinearLayout in final fields. An instance is therefore
 * built only when every lookup succeeded; otherwise bind throws and names the first id it could
 * not find.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot. Every view field is
 * public and final and is set once in the constructor, so a binding always points at the same view
 * objects, although those views themselves stay mutable.
 */
public final class ActivityNewAllMainBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout, and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView aiv;

  @NonNull
  public final ImageView closeHome;

  @NonNull
  public final ImageView closeHomeSpan;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView icTask;

  @NonNull
  public final AppCompatImageView icVip;

  @NonNull
  public final AppCompatImageView icWork;

  @NonNull
  public final AppCompatImageView ivAIHome;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageView ivMine;

  @NonNull
  public final AppCompatImageView ivTingdu;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView joinBtn;

  @NonNull
  public final ConstraintLayout joinWxContainer;

  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final RelativeLayout rlAIHome;

  @NonNull
  public final RelativeLayout rlHome;

  @NonNull
  public final RelativeLayout rlHomeWork;

  @NonNull
  public final RelativeLayout rlMine;

  @NonNull
  public final RelativeLayout rlTask;

  @NonNull
  public final RelativeLayout rlTingdu;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlVip;

  /**
   * Declared as plain View, like vRedDot and workPoint below, so bind accepts any view class under
   * task_point, and callers must cast to use subclass methods.
   */
  @NonNull
  public final View taskPoint;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final LinearLayout topBtnLayout;

  @NonNull
  public final TextView tvAIHome;

  @NonNull
  public final TextView tvGoldCoin;

  /**
   * Unlike the other text fields, which are plain TextView, this one is typed AppCompatTextView,
   * so a view of another class under tv_gradle fails with ClassCastException during bind.
   */
  @NonNull
  public final AppCompatTextView tvGradle;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvHomeMine;

  @NonNull
  public final TextView tvTingdu;

  @NonNull
  public final View vRedDot;

  @NonNull
  public final View workPoint;

  private ActivityNewAllMainBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView aiv,
      @NonNull ImageView closeHome, @NonNull ImageView closeHomeSpan,
      @NonNull FrameLayout container, @NonNull AppCompatImageView icTask,
      @NonNull AppCompatImageView icVip, @NonNull AppCompatImageView icWork,
      @NonNull AppCompatImageView ivAIHome, @NonNull ImageView ivBottomBg,
      @NonNull AppCompatImageView ivHome, @NonNull AppCompatImageView ivMine,
      @NonNull AppCompatImageView ivTingdu, @NonNull ImageView ivTopBg, @NonNull TextView joinBtn,
      @NonNull ConstraintLayout joinWxContainer, @NonNull LinearLayout layoutBg,
      @NonNull RelativeLayout rlAIHome, @NonNull RelativeLayout rlHome,
      @NonNull RelativeLayout rlHomeWork, @NonNull RelativeLayout rlMine,
      @NonNull RelativeLayout rlTask, @NonNull RelativeLayout rlTingdu,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlVip, @NonNull View taskPoint,
      @NonNull LinearLayout toolbarContainer, @NonNull LinearLayout topBtnLayout,
      @NonNull TextView tvAIHome, @NonNull TextView tvGoldCoin, @NonNull AppCompatTextView tvGradle,
      @NonNull TextView tvHome, @NonNull TextView tvHomeMine, @NonNull TextView tvTingdu,
      @NonNull View vRedDot, @NonNull View workPoint) {
    this.rootView = rootView;
    this.aiv = aiv;
    this.closeHome = closeHome;
    this.closeHomeSpan = closeHomeSpan;
    this.container = container;
    this.icTask = icTask;
    this.icVip = icVip;
    this.icWork = icWork;
    this.ivAIHome = ivAIHome;
    this.ivBottomBg = ivBottomBg;
    this.ivHome = ivHome;
    this.ivMine = ivMine;
    this.ivTingdu = ivTingdu;
    this.ivTopBg = ivTopBg;
    this.joinBtn = joinBtn;
    this.joinWxContainer = joinWxContainer;
    this.layoutBg = layoutBg;
    this.rlAIHome = rlAIHome;
    this.rlHome = rlHome;
    this.rlHomeWork = rlHomeWork;
    this.rlMine = rlMine;
    this.rlTask = rlTask;
    this.rlTingdu = rlTingdu;
    this.rlTitle = rlTitle;
    this.rlVip = rlVip;
    this.taskPoint = taskPoint;
    this.toolbarContainer = toolbarContainer;
    this.topBtnLayout = topBtnLayout;
    this.tvAIHome = tvAIHome;
    this.tvGoldCoin = tvGoldCoin;
    this.tvGradle = tvGradle;
    this.tvHome = tvHome;
    this.tvHomeMine = tvHomeMine;
    this.tvTingdu = tvTingdu;
    this.vRedDot = vRedDot;
    this.workPoint = workPoint;
  }

  /**
   * Returns the outermost LinearLayout, the view a caller hands to setContentView or adds to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout params from a parent and the
   * caller must place it somewhere itself.
   */
  @NonNull
  public static ActivityNewAllMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the addView call below would
   * otherwise throw NullPointerException.
   */
  @NonNull
  public static ActivityNewAllMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are built for it; attachToRoot is always
    // false because with true the inflater would return parent rather than the layout root, and
    // bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_new_all_main, parent, false);
    if (attachToParent) {
      // Attaching here rather than inside the inflater keeps root as the inflated layout itself,
      // whichever value attachToParent has.
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any root view of this layout, for example one passed to setContentView earlier. It
   * throws NullPointerException naming the first missing id, and ClassCastException if the root is
   * not a LinearLayout or a found view has a different class than its field.
   */
  @NonNull
  public static ActivityNewAllMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break jumps past the return to the error path below, so reaching the return proves
    // every lookup succeeded. id is declared outside this block so its last value survives the
    // break.
    missingId: {
      // Lookup order only decides which id is reported: if both aiv and close_home are missing, id
      // still holds R.id.aiv when the first break runs, so the message names aiv.
      id = R.id.aiv;
      AppCompatImageView aiv = ViewBindings.findChildViewById(rootView, id);
      if (aiv == null) {
        break missingId;
      }

      id = R.id.close_home;
      ImageView closeHome = ViewBindings.findChildViewById(rootView, id);
      if (closeHome == null) {
        break missingId;
      }

      id = R.id.close_home_span;
      ImageView closeHomeSpan = ViewBindings.findChildViewById(rootView, id);
      if (closeHomeSpan == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ic_task;
      AppCompatImageView icTask = ViewBindings.findChildViewById(rootView, id);
      if (icTask == null) {
        break missingId;
      }

      id = R.id.ic_vip;
      AppCompatImageView icVip = ViewBindings.findChildViewById(rootView, id);
      if (icVip == null) {
        break missingId;
      }

      id = R.id.ic_work;
      AppCompatImageView icWork = ViewBindings.findChildViewById(rootView, id);
      if (icWork == null) {
        break missingId;
      }

      id = R.id.ivAIHome;
      AppCompatImageView ivAIHome = ViewBindings.findChildViewById(rootView, id);
      if (ivAIHome == null) {
        break missingId;
      }

      id = R.id.ivBottomBg;
      ImageView ivBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.ivHome;
      AppCompatImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      AppCompatImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.ivTingdu;
      AppCompatImageView ivTingdu = ViewBindings.findChildViewById(rootView, id);
      if (ivTingdu == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.join_btn;
      TextView joinBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinBtn == null) {
        break missingId;
      }

      id = R.id.join_wx_container;
      ConstraintLayout joinWxContainer = ViewBindings.findChildViewById(rootView, id);
      if (joinWxContainer == null) {
        break missingId;
      }

      id = R.id.layoutBg;
      LinearLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.rlAIHome;
      RelativeLayout rlAIHome = ViewBindings.findChildViewById(rootView, id);
      if (rlAIHome == null) {
        break missingId;
      }

      id = R.id.rlHome;
      RelativeLayout rlHome = ViewBindings.findChildViewById(rootView, id);
      if (rlHome == null) {
        break missingId;
      }

      id = R.id.rl_home_work;
      RelativeLayout rlHomeWork = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeWork == null) {
        break missingId;
      }

      id = R.id.rl_mine;
      RelativeLayout rlMine = ViewBindings.findChildViewById(rootView, id);
      if (rlMine == null) {
        break missingId;
      }

      id = R.id.rl_task;
      RelativeLayout rlTask = ViewBindings.findChildViewById(rootView, id);
      if (rlTask == null) {
        break missingId;
      }

      id = R.id.rlTingdu;
      RelativeLayout rlTingdu = ViewBindings.findChildViewById(rootView, id);
      if (rlTingdu == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_vip;
      RelativeLayout rlVip = ViewBindings.findChildViewById(rootView, id);
      if (rlVip == null) {
        break missingId;
      }

      id = R.id.task_point;
      View taskPoint = ViewBindings.findChildViewById(rootView, id);
      if (taskPoint == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.top_btn_layout;
      LinearLayout topBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBtnLayout == null) {
        break missingId;
      }

      id = R.id.tvAIHome;
      TextView tvAIHome = ViewBindings.findChildViewById(rootView, id);
      if (tvAIHome == null) {
        break missingId;
      }

      id = R.id.tvGoldCoin;
      TextView tvGoldCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCoin == null) {
        break missingId;
      }

      // The requested type is inferred from the local variable, so the cast to AppCompatTextView
      // happens at this assignment.
      id = R.id.tv_gradle;
      AppCompatTextView tvGradle = ViewBindings.findChildViewById(rootView, id);
      if (tvGradle == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_home_mine;
      TextView tvHomeMine = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeMine == null) {
        break missingId;
      }

      id = R.id.tvTingdu;
      TextView tvTingdu = ViewBindings.findChildViewById(rootView, id);
      if (tvTingdu == null) {
        break missingId;
      }

      id = R.id.vRedDot;
      View vRedDot = ViewBindings.findChildViewById(rootView, id);
      if (vRedDot == null) {
        break missingId;
      }

      // The last required view; once it passes, every local below is assigned and non-null, which
      // the constructor call relies on.
      id = R.id.work_point;
      View workPoint = ViewBindings.findChildViewById(rootView, id);
      if (workPoint == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups, so a missing view is reported before
      // a wrong root type.
      return new ActivityNewAllMainBinding((LinearLayout) rootView, aiv, closeHome, closeHomeSpan,
          container, icTask, icVip, icWork, ivAIHome, ivBottomBg, ivHome, ivMine, ivTingdu, ivTopBg,
          joinBtn, joinWxContainer, layoutBg, rlAIHome, rlHome, rlHomeWork, rlMine, rlTask,
          rlTingdu, rlTitle, rlVip, taskPoint, toolbarContainer, topBtnLayout, tvAIHome, tvGoldCoin,
          tvGradle, tvHome, tvHomeMine, tvTingdu, vRedDot, workPoint);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into its
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means no caller ever receives a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
