/*
 * Wraps the fragment_living layout in a binding that holds only its ConstraintLayout root, since
 * no child views are exposed.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.white.med.R;

public final class FragmentLivingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentLivingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so inflate returns it directly; if attachToParent is true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_living, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivingBinding bind(@NonNull View rootView) {
    // There are no child lookups here: a null root is rejected explicitly, and any
    // non-ConstraintLayout root fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentLivingBinding((ConstraintLayout) rootView);
  }
}
