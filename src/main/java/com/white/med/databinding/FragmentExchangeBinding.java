/*
 * Wraps the fragment_exchange layout: a comment input, a like icon, a heart animation container, a
 * list and a top label, with the root ConstraintLayout also exposed as cLayout. Callers inflate
 * through either overload or pass an existing root to bind. bind resolves each child by id and
 * returns a binding only when all of them are present, otherwise it throws with the missing id's
 * resource name.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.white.med.R;
import com.white.med.util.like.TCHeartLayout;

public final class FragmentExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cLayout;

  @NonNull
  public final EditText edComment;

  @NonNull
  public final TCHeartLayout heartLayout;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView topText;

  /**
   * cLayout and rootView receive the same object from bind, so both fields point to the layout
   * root.
   */
  private FragmentExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cLayout, @NonNull EditText edComment,
      @NonNull TCHeartLayout heartLayout, @NonNull ImageView ivZan,
      @NonNull RecyclerView recyclerView, @NonNull TextView topText) {
    this.rootView = rootView;
    this.cLayout = cLayout;
    this.edComment = edComment;
    this.heartLayout = heartLayout;
    this.ivZan = ivZan;
    this.recyclerView = recyclerView;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back for binding; the parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_exchange, parent, false);
    // Needs a non-null parent whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself is cLayout, so no lookup is made; the cast runs before any id check, so a
      // root of another type fails with ClassCastException before any missing-id error.
      ConstraintLayout cLayout = (ConstraintLayout) rootView;

      // id is set before every lookup so the throw below can name whichever view was not found.
      id = R.id.ed_comment;
      EditText edComment = rootView.findViewById(id);
      if (edComment == null) {
        break missingId;
      }

      id = R.id.heart_layout;
      TCHeartLayout heartLayout = rootView.findViewById(id);
      if (heartLayout == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = rootView.findViewById(id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView topText = rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      return new FragmentExchangeBinding((ConstraintLayout) rootView, cLayout, edComment,
          heartLayout, ivZan, recyclerView, topText);
    }
    // getResourceName expands the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
