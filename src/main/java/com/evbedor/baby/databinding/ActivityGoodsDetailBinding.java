/*
 * Holds direct references to the views of the goods-detail layout, so callers reach them through
 * fields instead of repeated lookups. Instances come only from bind, and both inflate overloads
 * end there. inflate builds the view tree from R.layout.activity_goods_detail. bind then looks up
 * each required child by id and hands all of them to the private constructor. If any required
 * child is absent, bind throws instead of returning, so a returned binding never holds a null
 * child field.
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
import com.evbedor.baby.ui.book.BookViewPager;

public final class ActivityGoodsDetailBinding implements ViewBinding {
  /**
   * Private holder of the root view. getRoot is its only accessor and returns it typed as
   * LinearLayout, narrowing the View type that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout layoutIndicator;

  @NonNull
  public final RecyclerView rcvPhoto;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTips;

  /**
   * Declared as the app's own BookViewPager class, so the layout element with id view_pager must
   * be that class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final BookViewPager viewPager;

  /**
   * Private so that bind, after checking every lookup, is the only way to create a binding. It
   * only stores the references and performs no checks of its own.
   */
  private ActivityGoodsDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout layoutIndicator, @NonNull RecyclerView rcvPhoto,
      @NonNull RelativeLayout rlTitle, @NonNull TextView titleContent, @NonNull View topStatusBar,
      @NonNull TextView tvExchange, @NonNull TextView tvIntro, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvTips, @NonNull BookViewPager viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.layoutIndicator = layoutIndicator;
    this.rcvPhoto = rcvPhoto;
    this.rlTitle = rlTitle;
    this.titleContent = titleContent;
    this.topStatusBar = topStatusBar;
    this.tvExchange = tvExchange;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTips = tvTips;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asks to attach. The parent
    // is still passed so the root's layout parameters are generated from it, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    // Attaching calls addView on parent, so attachToParent true with a null parent throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labelled block: any failed lookup breaks out of it to the throw that follows. Only a full
    // run of all twelve lookups reaches the return inside.
    missingId: {
      id = R.id.back_btn;
      // Searches the views under rootView for the id. The result type comes from the assigned
      // variable, so a view of another class with this id throws ClassCastException rather than
      // breaking out.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.layout_indicator;
      LinearLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.rcv_photo;
      RecyclerView rcvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rcvPhoto == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_pager;
      BookViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the top element of the layout to be a LinearLayout; a different root
      // class fails here with ClassCastException.
      return new ActivityGoodsDetailBinding((LinearLayout) rootView, backBtn, layoutIndicator,
          rcvPhoto, rlTitle, titleContent, topStatusBar, tvExchange, tvIntro, tvName, tvPrice,
          tvTips, viewPager);
    }
    // id still holds the lookup that failed, because lookups stop at the first miss. For example,
    // if back_btn is found but layout_indicator is not, id is R.id.layout_indicator and the
    // message names that entry in the package:type/entry form that Resources returns.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException; the message, not the exception type, identifies which view
    // is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
