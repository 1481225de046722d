/*
 * Gives typed, non-null handles to the views of the synopsis layout. inflate builds the view tree
 * and passes its root to bind, which finds each required child by id, wraps the included title
 * section in its own binding and builds the immutable holder. A missing child stops binding with
 * an exception naming its id, so callers get a complete binding or none.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.white.med.R;

public final class ActivitySynopsisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPreservation;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText edContent;

  /**
   * Holds a nested binding rather than a view: bind passes the view found under title_layout to
   * BaseTitleLayoutBinding.bind and stores the result.
   */
  @NonNull
  public final BaseTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvNum;

  private ActivitySynopsisBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPreservation, @NonNull CardView cardView, @NonNull EditText edContent,
      @NonNull BaseTitleLayoutBinding titleLayout, @NonNull TextView tvMax,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btnPreservation = btnPreservation;
    this.cardView = cardView;
    this.edContent = edContent;
    this.titleLayout = titleLayout;
    this.tvMax = tvMax;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySynopsisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySynopsisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be built; attaching is done in the next
    // step, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.activity_synopsis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySynopsisBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any break out of this block falls through to the exception with id still holding the failed
    // lookup; lookups run in the listed order, so with two views missing the first one checked is
    // reported.
    missingId: {
      id = R.id.btn_preservation;
      TextView btnPreservation = rootView.findViewById(id);
      if (btnPreservation == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ed_content;
      EditText edContent = rootView.findViewById(id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      BaseTitleLayoutBinding binding_titleLayout = BaseTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_max;
      TextView tvMax = rootView.findViewById(id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException here
      // instead of the missing-view error.
      return new ActivitySynopsisBinding((ConstraintLayout) rootView, btnPreservation, cardView,
          edContent, binding_titleLayout, tvMax, tvNum);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing tv_num gives
    // a message ending in id/tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
