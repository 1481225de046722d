/*
 * Gives typed access to the item_column layout, a ConstraintLayout holding an ImageView, a
 * TagFlowLayout and a TextView. inflate parses the layout and forwards the root to bind. bind
 * resolves the three children in order and either returns them bundled with the root or throws
 * naming the first missing ID.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final TextView tv;

  /**
   * Only bind calls this, after all three lookups succeed.
   */
  private ItemColumnBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TagFlowLayout tagLayout, @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.tagLayout = tagLayout;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so XML layout_ attributes on the root are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; if attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.item_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColumnBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // The tag container is a TagFlowLayout from an external library, looked up like any other
      // view by its ID.
      id = R.id.tag_layout;
      TagFlowLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemColumnBinding((ConstraintLayout) rootView, iv, tagLayout, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
