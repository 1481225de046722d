/*
 * Binds the item_follow_relevant layout, whose root is a CardView. inflate creates the tree and
 * passes it to bind, which finds five children by ID: a nested CardView in btnFollow, the ivHead
 * image and three text views. bind returns a holder of final fields. The inflate path and the
 * bind-only path share the same checks, and the first missing ID ends binding with a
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

public final class ItemFollowRelevantBinding implements ViewBinding {
  /**
   * Root is typed as CardView. bind casts the view it receives to that type, so a layout with
   * another root type fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A CardView found by ID inside the root, separate from the root card itself.
   */
  @NonNull
  public final CardView btnFollow;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  private ItemFollowRelevantBinding(@NonNull CardView rootView, @NonNull CardView btnFollow,
      @NonNull RoundedImageView ivHead, @NonNull TextView tvDetails, @NonNull TextView tvFollow,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.ivHead = ivHead;
    this.tvDetails = tvDetails;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowRelevantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowRelevantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, when requested, happens below
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_follow_relevant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowRelevantBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Lookups run in the order btn_follow, iv_head, tv_details, tv_follow, tv_name. A break leaves
    // id on the first one not found, and that ID is the one reported.
    missingId: {
      id = R.id.btn_follow;
      CardView btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new ItemFollowRelevantBinding((CardView) rootView, btnFollow, ivHead, tvDetails,
          tvFollow, tvName);
    }
    // Resolves the numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
