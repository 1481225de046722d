/*
 * Gives typed access to the item_choice layout, whose ConstraintLayout root holds an avatar image,
 * a divider view and six text views. Either inflate overload parses the layout and hands the root
 * to bind. bind looks up the eight children in a fixed order and throws at the first absent one,
 * so a returned instance never holds a null view.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.white.med.R;

public final class ItemChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCommon;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bound to the view with ID tv_like; the field name does not match that ID.
   */
  @NonNull
  public final TextView tvZan;

  /**
   * Private, so instances come only from bind, with every view already checked for null.
   */
  private ItemChoiceBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivHead,
      @NonNull View line, @NonNull TextView tvCommon, @NonNull TextView tvDetails,
      @NonNull TextView tvLook, @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.line = line;
    this.tvCommon = tvCommon;
    this.tvDetails = tvDetails;
    this.tvLook = tvLook;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent is used only to resolve layout params; the addView below does the
    // attaching and fails if parent is null.
    View root = inflater.inflate(R.layout.item_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves this labelled block and skips the constructor call, so id still holds the
    // ID whose lookup just failed.
    missingId: {
      id = R.id.iv_head;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_common;
      TextView tvCommon = rootView.findViewById(id);
      if (tvCommon == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = rootView.findViewById(id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvZan = rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a
      // ConstraintLayout.
      return new ItemChoiceBinding((ConstraintLayout) rootView, ivHead, line, tvCommon, tvDetails,
          tvLook, tvName, tvTitle, tvZan);
    }
    // getResourceName yields the full resource name, for example package:id/tv_like when the last
    // lookup failed, and the message carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
