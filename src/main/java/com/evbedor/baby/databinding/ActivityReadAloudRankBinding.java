/*
 * Binds the views of the activity_read_aloud_rank layout to typed fields, so callers reach each
 * view without calling findViewById again. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind can also be given a root that was inflated elsewhere.
 * bind finds fourteen child views by id and hands them, with the root, to the private constructor.
 * Every field is final and set once, and bind throws instead of returning a partly filled binding.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityReadAloudRankBinding implements ViewBinding {
  /**
   * The root of the inflated layout, reached only through getRoot, which narrows ViewBinding's
   * View return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allPeopleCount;

  @NonNull
  public final TextView articleName;

  @NonNull
  public final TextView avgTime;

  @NonNull
  public final LinearLayout llRank;

  @NonNull
  public final TextView myName;

  @NonNull
  public final TextView myRank;

  @NonNull
  public final TextView myScore;

  @NonNull
  public final RelativeLayout positionView;

  @NonNull
  public final ImageView rankPic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView time;

  /**
   * Typed as plain View, so any subclass methods need a cast by the caller.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final RoundedImageView userPic;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * returned a non-null view.
   */
  private ActivityReadAloudRankBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allPeopleCount, @NonNull TextView articleName, @NonNull TextView avgTime,
      @NonNull LinearLayout llRank, @NonNull TextView myName, @NonNull TextView myRank,
      @NonNull TextView myScore, @NonNull RelativeLayout positionView, @NonNull ImageView rankPic,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rightLayout,
      @NonNull TextView time, @NonNull View topStatusBar, @NonNull RoundedImageView userPic) {
    this.rootView = rootView;
    this.allPeopleCount = allPeopleCount;
    this.articleName = articleName;
    this.avgTime = avgTime;
    this.llRank = llRank;
    this.myName = myName;
    this.myRank = myRank;
    this.myScore = myScore;
    this.positionView = positionView;
    this.rankPic = rankPic;
    this.recyclerView = recyclerView;
    this.rightLayout = rightLayout;
    this.time = time;
    this.topStatusBar = topStatusBar;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityReadAloudRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadAloudRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from it, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.activity_read_aloud_rank, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root's children must carry all fourteen ids, and the root itself must be a LinearLayout
   * for the cast in the return.
   */
  @NonNull
  public static ActivityReadAloudRankBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // A break here leaves id holding the first view that was not found. For example, if avg_time
    // is absent, the all_people_count and article_name lookups pass and id becomes R.id.avg_time.
    // The break then skips the remaining lookups, so only that id is reported.
    missingId: {
      id = R.id.all_people_count;
      TextView allPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (allPeopleCount == null) {
        break missingId;
      }

      id = R.id.article_name;
      TextView articleName = ViewBindings.findChildViewById(rootView, id);
      if (articleName == null) {
        break missingId;
      }

      id = R.id.avg_time;
      TextView avgTime = ViewBindings.findChildViewById(rootView, id);
      if (avgTime == null) {
        break missingId;
      }

      id = R.id.ll_rank;
      LinearLayout llRank = ViewBindings.findChildViewById(rootView, id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.my_name;
      TextView myName = ViewBindings.findChildViewById(rootView, id);
      if (myName == null) {
        break missingId;
      }

      id = R.id.my_rank;
      TextView myRank = ViewBindings.findChildViewById(rootView, id);
      if (myRank == null) {
        break missingId;
      }

      id = R.id.my_score;
      TextView myScore = ViewBindings.findChildViewById(rootView, id);
      if (myScore == null) {
        break missingId;
      }

      id = R.id.position_view;
      RelativeLayout positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.rank_pic;
      ImageView rankPic = ViewBindings.findChildViewById(rootView, id);
      if (rankPic == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ActivityReadAloudRankBinding((LinearLayout) rootView, allPeopleCount, articleName,
          avgTime, llRank, myName, myRank, myScore, positionView, rankPic, recyclerView,
          rightLayout, time, topStatusBar, userPic);
    }
    // Reached only by a break; turns the numeric id into its resource name so the exception
    // message can name the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
