/*
 * Binds the activity_about layout: a LinearLayout root plus eleven views found by id, each exposed
 * as a public final field. The inflate overloads create the root from the layout and pass it to
 * bind. bind can also be called on a root that already exists. bind looks up the eleven ids in a
 * fixed order and stops at the first one it cannot find, reporting that id by resource name in a
 * NullPointerException. The binding is constructed only when every lookup succeeds.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView beian;

  @NonNull
  public final TextView company;

  @NonNull
  public final RelativeLayout itemAgreement;

  @NonNull
  public final RelativeLayout itemPolicy;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final TextView telephone;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView webHome;

  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull TextView beian, @NonNull TextView company,
      @NonNull RelativeLayout itemAgreement, @NonNull RelativeLayout itemPolicy,
      @NonNull AppCompatImageView logo, @NonNull TextView telephone,
      @NonNull RelativeLayout title, @NonNull View topStatusBar, @NonNull TextView tvVersion,
      @NonNull TextView webHome) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.beian = beian;
    this.company = company;
    this.itemAgreement = itemAgreement;
    this.itemPolicy = itemPolicy;
    this.logo = logo;
    this.telephone = telephone;
    this.title = title;
    this.topStatusBar = topStatusBar;
    this.tvVersion = tvVersion;
    this.webHome = webHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for when there is no container. Without a parent, the root's layout_
    // attributes get no params to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, the one bind
    // expects. Any attaching happens in the next step, which keeps the returned view the same
    // either way.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step writes id before it searches. That is what lets the code after the block report
    // exactly the view that failed.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.beian;
      TextView beian = ViewBindings.findChildViewById(rootView, id);
      if (beian == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.item_agreement;
      RelativeLayout itemAgreement = ViewBindings.findChildViewById(rootView, id);
      if (itemAgreement == null) {
        break missingId;
      }

      id = R.id.item_policy;
      RelativeLayout itemPolicy = ViewBindings.findChildViewById(rootView, id);
      if (itemPolicy == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.telephone;
      TextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.title;
      // The generic lookup result is cast to RelativeLayout on assignment. If the view with this
      // id were another class, this line would throw ClassCastException rather than break out.
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.web_home;
      TextView webHome = ViewBindings.findChildViewById(rootView, id);
      if (webHome == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null, so every constructor argument meets
      // its NonNull annotation.
      return new ActivityAboutBinding((LinearLayout) rootView, backBtn, beian, company,
          itemAgreement, itemPolicy, logo, telephone, title, topStatusBar, tvVersion, webHome);
    }
    // Example: if only web_home is absent, ten lookups succeed and id ends as R.id.web_home. The
    // message becomes the fixed prefix followed by that id's package:id/web_home name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
