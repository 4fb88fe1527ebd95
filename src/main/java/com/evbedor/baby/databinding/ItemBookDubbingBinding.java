/*
 * Gives typed access to the item_book_dubbing layout: a RelativeLayout root with a
 * RoundedImageView, a TextView title and two AppCompatTextViews. inflate builds the tree and
 * passes it to bind. bind finds image, is_finish, title and video_tag in that order and either
 * returns a binding with all four set or throws naming the first one missing.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemBookDubbingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final AppCompatTextView isFinish;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView videoTag;

  private ItemBookDubbingBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView image, @NonNull AppCompatTextView isFinish,
      @NonNull TextView title, @NonNull AppCompatTextView videoTag) {
    this.rootView = rootView;
    this.image = image;
    this.isFinish = isFinish;
    this.title = title;
    this.videoTag = videoTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookDubbingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root as inflate's result. addView attaches it only on request and needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.item_book_dubbing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookDubbingBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error can name the missing view.
    int id;
    // A break at any lookup skips the rest. For example, with image present and is_finish absent,
    // id is is_finish when control reaches the throw.
    missingId: {
      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.is_finish;
      AppCompatTextView isFinish = ViewBindings.findChildViewById(rootView, id);
      if (isFinish == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_tag;
      AppCompatTextView videoTag = ViewBindings.findChildViewById(rootView, id);
      if (videoTag == null) {
        break missingId;
      }

      // All four lookups passed. The cast requires a RelativeLayout root.
      return new ItemBookDubbingBinding((RelativeLayout) rootView, image, isFinish, title,
          videoTag);
    }
    // getResourceName turns the failed id into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
