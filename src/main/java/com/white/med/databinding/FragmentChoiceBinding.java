/*
 * Wraps the fragment_choice layout, whose ConstraintLayout root has no child fields, so the holder
 * carries only the root view.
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

public final class FragmentChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentChoiceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoiceBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard on the argument. A null
    // rootView throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast still requires a ConstraintLayout root.
    return new FragmentChoiceBinding((ConstraintLayout) rootView);
  }
}
