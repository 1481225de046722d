/*
 * Wraps the item_image layout, whose root view is itself a RoundedImageView, so bind does no ID
 * lookups. It casts the root and uses that one object both as the root and as the iv field.
 * inflate creates the tree and passes it to bind, as in the other bindings here.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.white.med.R;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView iv;

  private ItemImageBinding(@NonNull RoundedImageView rootView, @NonNull RoundedImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached against parent. It is attached only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // Checks the argument directly because, with no child lookups, there is no missing ID to
    // report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the image, so iv and getRoot return the same view. A root of any other type
    // fails this cast with ClassCastException.
    RoundedImageView iv = (RoundedImageView) rootView;

    return new ItemImageBinding((RoundedImageView) rootView, iv);
  }
}
