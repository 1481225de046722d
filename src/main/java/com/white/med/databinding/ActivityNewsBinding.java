/*
 * Wraps a layout whose only bound view is its root, so bind needs no lookups and cannot report a
 * missing id; it only casts the given view to FrameLayout.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.white.med.R;

/**
 * Holds the views of R.layout.activity_news. The root is the fragment container itself.
 */
public final class ActivityNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  private ActivityNewsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since the inflater call above never attaches
      // and the view is added here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // frameLayout and getRoot() return the same object; a root that is not a FrameLayout fails
    // here with ClassCastException.
    FrameLayout frameLayout = (FrameLayout) rootView;

    return new ActivityNewsBinding((FrameLayout) rootView, frameLayout);
  }
}
