/*
 * Wraps fragment_sign_rank, a layout with a RelativeLayout root, exposing 31 typed child
 * references. Most come in triples numbered 1 to 3: image, rank layout, rank icon, total day,
 * total time, use time and user name. Alongside these sit single views such as dayCount, position,
 * totalTime, userIcon and userName. inflate builds the tree and passes it to bind, which looks up
 * all 31 ids in order and throws at the first one absent. A constructed binding therefore never
 * has a null field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentSignRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dayCount;

  /**
   * image1 to image3, and userIcon, are RoundedImageView from the makeramen library. If the layout
   * swaps one for another view class, bind throws ClassCastException when it assigns the lookup
   * result, so these field types must change along with the layout.
   */
  @NonNull
  public final RoundedImageView image1;

  @NonNull
  public final RoundedImageView image2;

  @NonNull
  public final RoundedImageView image3;

  /**
   * ivNothing is declared as AppCompatImageView, while rankIcon1 to rankIcon3 are plain ImageView.
   * Each field type must be the view's own class in the layout or one of its supertypes, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivNothing;

  /**
   * layoutData and noClass are separate views, and bind requires both to exist in the layout at
   * the same time.
   */
  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout noClass;

  @NonNull
  public final TextView position;

  /**
   * The numbered views are separate fields, not an array, so code handling ranks 1 to 3 by index
   * has to map each number to its fields itself.
   */
  @NonNull
  public final RelativeLayout rank1Layout;

  @NonNull
  public final RelativeLayout rank2Layout;

  @NonNull
  public final RelativeLayout rank3Layout;

  @NonNull
  public final ImageView rankIcon1;

  @NonNull
  public final ImageView rankIcon2;

  @NonNull
  public final ImageView rankIcon3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView totalDay1;

  @NonNull
  public final TextView totalDay2;

  @NonNull
  public final TextView totalDay3;

  /**
   * totalTime has no suffix and uses its own id, total_time, which bind looks up just before
   * total_time1.
   */
  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView totalTime1;

  @NonNull
  public final TextView totalTime2;

  @NonNull
  public final TextView totalTime3;

  @NonNull
  public final TextView tvJoinClz;

  @NonNull
  public final TextView useTime1;

  @NonNull
  public final TextView useTime2;

  @NonNull
  public final TextView useTime3;

  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userName1;

  @NonNull
  public final TextView userName2;

  @NonNull
  public final TextView userName3;

  /**
   * Arguments are matched to fields by position, and 17 of them are TextView. Swapping two
   * TextView arguments here or in bind compiles without error and binds the wrong view to a field.
   */
  private FragmentSignRankBinding(@NonNull RelativeLayout rootView, @NonNull TextView dayCount,
      @NonNull RoundedImageView image1, @NonNull RoundedImageView image2,
      @NonNull RoundedImageView image3, @NonNull AppCompatImageView ivNothing,
      @NonNull LinearLayout layoutData, @NonNull LinearLayout noClass, @NonNull TextView position,
      @NonNull RelativeLayout rank1Layout, @NonNull RelativeLayout rank2Layout,
      @NonNull RelativeLayout rank3Layout, @NonNull ImageView rankIcon1,
      @NonNull ImageView rankIcon2, @NonNull ImageView rankIcon3, @NonNull RecyclerView recyclerView,
      @NonNull TextView totalDay1, @NonNull TextView totalDay2, @NonNull TextView totalDay3,
      @NonNull TextView totalTime, @NonNull TextView totalTime1, @NonNull TextView totalTime2,
      @NonNull TextView totalTime3, @NonNull TextView tvJoinClz, @NonNull TextView useTime1,
      @NonNull TextView useTime2, @NonNull TextView useTime3, @NonNull RoundedImageView userIcon,
      @NonNull TextView userName, @NonNull TextView userName1, @NonNull TextView userName2,
      @NonNull TextView userName3) {
    this.rootView = rootView;
    this.dayCount = dayCount;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.ivNothing = ivNothing;
    this.layoutData = layoutData;
    this.noClass = noClass;
    this.position = position;
    this.rank1Layout = rank1Layout;
    this.rank2Layout = rank2Layout;
    this.rank3Layout = rank3Layout;
    this.rankIcon1 = rankIcon1;
    this.rankIcon2 = rankIcon2;
    this.rankIcon3 = rankIcon3;
    this.recyclerView = recyclerView;
    this.totalDay1 = totalDay1;
    this.totalDay2 = totalDay2;
    this.totalDay3 = totalDay3;
    this.totalTime = totalTime;
    this.totalTime1 = totalTime1;
    this.totalTime2 = totalTime2;
    this.totalTime3 = totalTime3;
    this.tvJoinClz = tvJoinClz;
    this.useTime1 = useTime1;
    this.useTime2 = useTime2;
    this.useTime3 = useTime3;
    this.userIcon = userIcon;
    this.userName = userName;
    this.userName1 = userName1;
    this.userName2 = userName2;
    this.userName3 = userName3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns RelativeLayout rather than LinearLayout, so callers expecting the other root type
    // must adjust.
    return rootView;
  }

  @NonNull
  public static FragmentSignRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's top view; parent, when
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_sign_rank, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches every descendant of the root, so these views may sit at any
      // depth inside nested layouts. Lookups run in the order below; if both iv_nothing and
      // user_name3 were absent, only iv_nothing would be reported.
      id = R.id.day_count;
      TextView dayCount = ViewBindings.findChildViewById(rootView, id);
      if (dayCount == null) {
        break missingId;
      }

      id = R.id.image1;
      RoundedImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      RoundedImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      RoundedImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.iv_nothing;
      AppCompatImageView ivNothing = ViewBindings.findChildViewById(rootView, id);
      if (ivNothing == null) {
        break missingId;
      }

      id = R.id.layout_data;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.no_class;
      LinearLayout noClass = ViewBindings.findChildViewById(rootView, id);
      if (noClass == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      // The three rank layouts are looked up by id like any other child, so each must carry its id
      // in the layout even if its own children are found separately.
      id = R.id.rank1_layout;
      RelativeLayout rank1Layout = ViewBindings.findChildViewById(rootView, id);
      if (rank1Layout == null) {
        break missingId;
      }

      id = R.id.rank2_layout;
      RelativeLayout rank2Layout = ViewBindings.findChildViewById(rootView, id);
      if (rank2Layout == null) {
        break missingId;
      }

      id = R.id.rank3_layout;
      RelativeLayout rank3Layout = ViewBindings.findChildViewById(rootView, id);
      if (rank3Layout == null) {
        break missingId;
      }

      id = R.id.rank_icon1;
      ImageView rankIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon1 == null) {
        break missingId;
      }

      id = R.id.rank_icon2;
      ImageView rankIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon2 == null) {
        break missingId;
      }

      id = R.id.rank_icon3;
      ImageView rankIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon3 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.total_day1;
      TextView totalDay1 = ViewBindings.findChildViewById(rootView, id);
      if (totalDay1 == null) {
        break missingId;
      }

      id = R.id.total_day2;
      TextView totalDay2 = ViewBindings.findChildViewById(rootView, id);
      if (totalDay2 == null) {
        break missingId;
      }

      id = R.id.total_day3;
      TextView totalDay3 = ViewBindings.findChildViewById(rootView, id);
      if (totalDay3 == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.total_time1;
      TextView totalTime1 = ViewBindings.findChildViewById(rootView, id);
      if (totalTime1 == null) {
        break missingId;
      }

      id = R.id.total_time2;
      TextView totalTime2 = ViewBindings.findChildViewById(rootView, id);
      if (totalTime2 == null) {
        break missingId;
      }

      id = R.id.total_time3;
      TextView totalTime3 = ViewBindings.findChildViewById(rootView, id);
      if (totalTime3 == null) {
        break missingId;
      }

      id = R.id.tv_join_clz;
      TextView tvJoinClz = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinClz == null) {
        break missingId;
      }

      id = R.id.use_time1;
      TextView useTime1 = ViewBindings.findChildViewById(rootView, id);
      if (useTime1 == null) {
        break missingId;
      }

      id = R.id.use_time2;
      TextView useTime2 = ViewBindings.findChildViewById(rootView, id);
      if (useTime2 == null) {
        break missingId;
      }

      id = R.id.use_time3;
      TextView useTime3 = ViewBindings.findChildViewById(rootView, id);
      if (useTime3 == null) {
        break missingId;
      }

      // userIcon shares the RoundedImageView type with image1 to image3, so the same type-matching
      // rule applies to it.
      id = R.id.user_icon;
      RoundedImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_name1;
      TextView userName1 = ViewBindings.findChildViewById(rootView, id);
      if (userName1 == null) {
        break missingId;
      }

      id = R.id.user_name2;
      TextView userName2 = ViewBindings.findChildViewById(rootView, id);
      if (userName2 == null) {
        break missingId;
      }

      id = R.id.user_name3;
      TextView userName3 = ViewBindings.findChildViewById(rootView, id);
      if (userName3 == null) {
        break missingId;
      }

      // The top view must be a RelativeLayout, or this cast throws ClassCastException rather than
      // the missing-view exception.
      return new FragmentSignRankBinding((RelativeLayout) rootView, dayCount, image1, image2,
          image3, ivNothing, layoutData, noClass, position, rank1Layout, rank2Layout, rank3Layout,
          rankIcon1, rankIcon2, rankIcon3, recyclerView, totalDay1, totalDay2, totalDay3, totalTime,
          totalTime1, totalTime2, totalTime3, tvJoinClz, useTime1, useTime2, useTime3, userIcon,
          userName, userName1, userName2, userName3);
    }
    // id holds the last value assigned before the break; a missing day_count gives a message
    // ending in ":id/day_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
