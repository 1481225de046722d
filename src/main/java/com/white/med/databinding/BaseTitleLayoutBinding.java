/*
 * Wraps an inflated base_title_layout as typed references to its back icon, right icon, right text
 * and title. inflate builds the view tree and hands it to bind. bind casts the root to
 * ConstraintLayout and searches its descendants for iv_back, iv_right, tv_right and tv_title, in
 * that order. It stops at the first one absent and throws with that view's resource name.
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

/**
 * Holds the views of R.layout.base_title_layout.
 * It is the title bar that screens include as title_layout.
 * baseTitleLayout is the root itself, so it is found even when the include renames its id.
 */
public final class BaseTitleLayoutBinding implements ViewBinding {
  /**
   * Same object as baseTitleLayout; it backs getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout baseTitleLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private BaseTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseTitleLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivRight, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.baseTitleLayout = baseTitleLayout;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true the view is added afterwards, after
    // parent's existing children; parent must then be non-null.
    View root = inflater.inflate(R.layout.base_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break on the first absent view leaves this block early; falling out of it is the only way
    // to reach the throw below.
    missingId: {
      ConstraintLayout baseTitleLayout = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BaseTitleLayoutBinding((ConstraintLayout) rootView, baseTitleLayout, ivBack,
          ivRight, tvRight, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so a missing
    // iv_right is reported by name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
