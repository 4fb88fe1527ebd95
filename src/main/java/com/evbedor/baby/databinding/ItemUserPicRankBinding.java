/*
 * Wraps the item_user_pic_rank layout, a LinearLayout holding one RoundedImageView, and exposes
 * that image through a typed field. Both inflate methods build the tree and pass it to bind, and
 * bind also works on its own for a tree inflated elsewhere.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemUserPicRankBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundedImageView image;

    private ItemUserPicRankBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView image) {
      this.rootView = rootView;
      this.image = image;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemUserPicRankBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserPicRankBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The root is created without attaching and then added by hand when asked. A null parent
      // with attachToParent true therefore throws at addView.
      View root = inflater.inflate(R.layout.item_user_pic_rank, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemUserPicRankBinding bind(@NonNull View rootView) {
      // On a missing view, breaks out with id set to that view's id.
      int id;
      missingId: {
        id = R.id.image;
        // With a single child, the labelled block exits only when image is missing, and the error
        // then always names the image id.
        RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
          break missingId;
        }

        return new ItemUserPicRankBinding((LinearLayout) rootView, image);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
