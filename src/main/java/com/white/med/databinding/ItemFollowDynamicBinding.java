/*
 * Gives typed access to the views of the item_follow_dynamic layout. inflate builds the view tree
 * from that layout resource and hands it to bind. bind looks up fourteen child views by ID and
 * wraps them, with the root, in one holder whose fields are all final. Callers either inflate a
 * fresh tree or call bind on a tree they already have, such as a recycled item view; both paths
 * end in bind, so the same ID checks run either way. The first ID that is not found stops the
 * lookups and raises a NullPointerException naming that ID, so a layout that drops or renames one
 * of these views fails when it is bound.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.white.med.R;

/**
 * Instances come only from bind through the private constructor, so each field is set once and
 * none is null once an instance exists.
 */
public final class ItemFollowDynamicBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to ConstraintLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvCommon;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZan;

  private ItemFollowDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivHead, @NonNull LinearLayout layout, @NonNull View line,
      @NonNull View line2, @NonNull RecyclerView rvPhoto, @NonNull TextView tvCommon,
      @NonNull TextView tvDetails, @NonNull TextView tvLook, @NonNull TextView tvName,
      @NonNull TextView tvSection, @NonNull TextView tvShare, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.layout = layout;
    this.line = line;
    this.line2 = line2;
    this.rvPhoto = rvPhoto;
    this.tvCommon = tvCommon;
    this.tvDetails = tvDetails;
    this.tvLook = tvLook;
    this.tvName = tvName;
    this.tvSection = tvSection;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no layout params from a parent and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the parent's layout params apply to the
    // root but keeps it detached. Attaching separately below means root stays the inflated item
    // itself rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.item_follow_dynamic, parent, false);
    // With attachToParent true a non-null parent is required, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowDynamicBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Labeled block. A failed lookup breaks out with id still holding the ID that was searched
    // for, which skips the constructor call. For example, if R.id.tv_name is absent, the lookups
    // from iv_head through tv_look succeed, id becomes R.id.tv_name, and the break reaches the
    // error path with that value.
    missingId: {
      id = R.id.iv_head;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = rootView.findViewById(id);
      if (rvPhoto == null) {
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

      id = R.id.tv_section;
      TextView tvSection = rootView.findViewById(id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view, in the order listed above.
      return new ItemFollowDynamicBinding((ConstraintLayout) rootView, ivHead, layout, line, line2,
          rvPhoto, tvCommon, tvDetails, tvLook, tvName, tvSection, tvShare, tvTime, tvTitle, tvZan);
    }
    // Turns the numeric ID into its full resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
