/*
 * Binds the dialog_book_select layout through data binding and exposes its twelve views as final
 * fields. These are a book image, title, description and price, a close icon, a buy text, a list
 * title with a RecyclerView, and a group of stacked rounded images. The class is abstract, and
 * inflate and bind resolve through ViewDataBinding.inflateInternal and bind for this layout id.
 * The overloads without a component argument fetch DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones, so every path ends in one of those two ViewDataBinding calls.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class DialogBookSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookDes;

  @NonNull
  public final RoundedImageView bookImg;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final TextView buy;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout frameBookImg;

  @NonNull
  public final RoundedImageView groupImgBottom;

  @NonNull
  public final ConstraintLayout groupImgContainer;

  @NonNull
  public final RoundedImageView groupImgTop;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView rvBooklist;

  /**
   * Each view argument is stored unchanged, so a subclass must pass them in exactly this parameter
   * order. A swap between two views of the same type, such as two of the TextViews, would still
   * compile but attach the wrong widget to a field.
   */
  protected DialogBookSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookDes, RoundedImageView bookImg, TextView bookTitle, TextView buy,
      ImageView close, FrameLayout frameBookImg, RoundedImageView groupImgBottom,
      ConstraintLayout groupImgContainer, RoundedImageView groupImgTop, TextView listTitle,
      TextView price, RecyclerView rvBooklist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookDes = bookDes;
    this.bookImg = bookImg;
    this.bookTitle = bookTitle;
    this.buy = buy;
    this.close = close;
    this.frameBookImg = frameBookImg;
    this.groupImgBottom = groupImgBottom;
    this.groupImgContainer = groupImgContainer;
    this.groupImgTop = groupImgTop;
    this.listTitle = listTitle;
    this.price = price;
    this.rvBooklist = rvBooklist;
  }

  @NonNull
  public static DialogBookSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBookSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which XML is inflated. root and attachToRoot keep their usual
    // LayoutInflater meaning, and root still supplies layout parameters when attachToRoot is
    // false.
    return ViewDataBinding.<DialogBookSelectBinding>inflateInternal(inflater, R.layout.dialog_book_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBookSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBookSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container until it is
    // added somewhere.
    return ViewDataBinding.<DialogBookSelectBinding>inflateInternal(inflater, R.layout.dialog_book_select, null, false, component);
  }

  public static DialogBookSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBookSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout instead of inflating a new tree.
    return (DialogBookSelectBinding)bind(component, view, R.layout.dialog_book_select);
  }
}
