/*
 * Wraps the dialog_wait layout, a FrameLayout holding a ProgressBar and one TextView. bind finds
 * pb_wait, then tv, and throws naming the first one absent. Both inflate methods pass their
 * freshly inflated root to bind.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.white.med.R;

public final class DialogWaitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbWait;

  @NonNull
  public final TextView tv;

  private DialogWaitBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pbWait,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.pbWait = pbWait;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the FrameLayout itself, the type bind casts
    // to.
    View root = inflater.inflate(R.layout.dialog_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With pb_wait present but tv absent, id holds R.id.tv at the break and the message names it.
    missingId: {
      id = R.id.pb_wait;
      ProgressBar pbWait = rootView.findViewById(id);
      if (pbWait == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // A root other than a FrameLayout fails here with ClassCastException.
      return new DialogWaitBinding((FrameLayout) rootView, pbWait, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
