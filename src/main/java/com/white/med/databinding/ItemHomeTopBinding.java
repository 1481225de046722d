/*
 * Binds the item_home_top layout, whose root is a CardView. inflate creates the tree and passes it
 * to bind, which finds the ivCover image and the lookNum and tvName text views by ID. bind stores
 * them with the root in a holder of final fields. The first missing ID ends binding with a
 * NullPointerException naming it.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.white.med.R;

public final class ItemHomeTopBinding implements ViewBinding {
  /**
   * bind casts the view it receives to CardView, so this binding applies only to trees whose root
   * is a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final TextView lookNum;

  @NonNull
  public final TextView tvName;

  private ItemHomeTopBinding(@NonNull CardView rootView, @NonNull RoundedImageView ivCover,
      @NonNull TextView lookNum, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.lookNum = lookNum;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent's layout params but detached; addView below runs only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_home_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTopBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Order is iv_cover, look_num, tv_name. A break leaves id on the first one missing, and that
    // ID is the one reported.
    missingId: {
      id = R.id.iv_cover;
      RoundedImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.look_num;
      TextView lookNum = rootView.findViewById(id);
      if (lookNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new ItemHomeTopBinding((CardView) rootView, ivCover, lookNum, tvName);
    }
    // Resolves the failing numeric ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
