/*
 * Binds the item_hot layout. inflate creates the view tree and passes it to bind, which finds nine
 * child views by ID under a ConstraintLayout root: two rounded images, a plain View named line,
 * and six text views. bind stores them in a holder of final fields. Binding an existing tree
 * directly runs the same lookups. The first view not found ends binding with a
 * NullPointerException naming its resource, so a layout change that removes one of these IDs shows
 * up as soon as an item is bound.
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

public final class ItemHotBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a different root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final RoundedImageView ivHead;

  /**
   * Typed only as View, so callers get the base View API and no cast to a subclass.
   */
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

  @NonNull
  public final TextView tvZan;

  private ItemHotBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivCover,
      @NonNull RoundedImageView ivHead, @NonNull View line, @NonNull TextView tvCommon,
      @NonNull TextView tvDetails, @NonNull TextView tvLook, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.ivCover = ivCover;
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
  public static ItemHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout params while the root stays detached, so root is the item itself. It
    // is attached below only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Labeled block. id is set before each lookup and a break skips the constructor, leaving id on
    // the failed ID. For example, if only tv_title is missing, the seven earlier lookups succeed
    // and the exception names tv_title.
    missingId: {
      id = R.id.iv_cover;
      RoundedImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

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

      // Field names follow the constructor parameters, not necessarily the ID names, so the ID on
      // each lookup line decides which view lands in each field.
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

      // Reached only when all nine lookups returned a view.
      return new ItemHotBinding((ConstraintLayout) rootView, ivCover, ivHead, line, tvCommon,
          tvDetails, tvLook, tvName, tvTitle, tvZan);
    }
    // Turns the numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
