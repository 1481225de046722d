/*
 * Gives typed access to the activity_init_adv layout's btnSkip button and iamgeAdv image under a
 * ConstraintLayout root. inflate always finishes in bind, which must find both ids or it throws
 * before building an instance.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.white.med.R;

public final class ActivityInitAdvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final ImageView iamgeAdv;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private ActivityInitAdvBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSkip,
      @NonNull ImageView iamgeAdv) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.iamgeAdv = iamgeAdv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; if attachToParent is true the view is added to parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_init_adv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitAdvBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // If btn_skip is missing, the break skips the iamge_adv lookup and id still holds btn_skip.
    missingId: {
      id = R.id.btn_skip;
      Button btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.iamge_adv;
      ImageView iamgeAdv = rootView.findViewById(id);
      if (iamgeAdv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ActivityInitAdvBinding((ConstraintLayout) rootView, btnSkip, iamgeAdv);
    }
    // Converts the failed id to its package:id/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
