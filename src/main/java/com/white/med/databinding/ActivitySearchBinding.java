/*
 * Binds the search screen layout: the search input, a back and a delete icon, two TagFlowLayout
 * tag areas and a ConstraintLayout Group. bind looks up all six ids in field order and throws a
 * NullPointerException naming the first it cannot find; only when every view is present does it
 * cast the root to ConstraintLayout and build the binding. There is no included title bar, so
 * every field is a plain view.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.white.med.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the views of R.layout.activity_search. group shows or hides the search history block.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edSearch;

  /**
   * As a ConstraintLayout helper, Group changes the visibility of the views it references rather
   * than holding them as children.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TagFlowLayout tagHis;

  @NonNull
  public final TagFlowLayout tagHot;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edSearch,
      @NonNull Group group, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull TagFlowLayout tagHis, @NonNull TagFlowLayout tagHot) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.group = group;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.tagHis = tagHis;
    this.tagHot = tagHot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // id tracks the lookup underway; e.g. with tag_hot absent, five checks pass and the exception
    // names tag_hot.
    int id;
    missingId: {
      id = R.id.ed_search;
      EditText edSearch = rootView.findViewById(id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tag_his;
      TagFlowLayout tagHis = rootView.findViewById(id);
      if (tagHis == null) {
        break missingId;
      }

      id = R.id.tag_hot;
      TagFlowLayout tagHot = rootView.findViewById(id);
      if (tagHot == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, after every
      // lookup has succeeded.
      return new ActivitySearchBinding((ConstraintLayout) rootView, edSearch, group, ivBack,
          ivDelete, tagHis, tagHot);
    }
    // getResourceName resolves the id against rootView's resources to name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
