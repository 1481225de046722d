/*
 * Gives typed access to the item_column_sort layout: a ConstraintLayout root with two ImageViews
 * and one TextView. inflate parses the layout and passes the root to bind. bind checks each child
 * in order and throws at the first missing one.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.white.med.R;

public final class ItemColumnSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDrag;

  /**
   * Filled from the view with ID tv_column, not from an ID matching the field name.
   */
  @NonNull
  public final TextView tvName;

  /**
   * Private; bind is the only caller, so all three views are non-null once an instance exists.
   */
  private ItemColumnSortBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivDrag, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivDrag = ivDrag;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColumnSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so XML layout_ attributes on the root are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColumnSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the addView below attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_column_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColumnSortBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the return below, and the resource name of id, the last ID tried, goes into
    // the exception.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_drag;
      ImageView ivDrag = rootView.findViewById(id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.tv_column;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemColumnSortBinding((ConstraintLayout) rootView, ivDelete, ivDrag, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
