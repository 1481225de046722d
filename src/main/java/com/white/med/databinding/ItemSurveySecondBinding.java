/*
 * Holds typed references to the item_survey_second layout: a ConstraintLayout root with a CheckBox
 * and a text view. inflate builds the tree and passes it to bind, which looks up both by id. If
 * either is missing, bind throws a NullPointerException naming that id.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.white.med.R;

public final class ItemSurveySecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the CheckBox view itself, not a boolean; the checked state is read and set through this
   * view.
   */
  @NonNull
  public final CheckBox isChecked;

  @NonNull
  public final TextView tv;

  private ItemSurveySecondBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox isChecked,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.isChecked = isChecked;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveySecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true, addView attaches the
    // view and fails on a null parent.
    View root = inflater.inflate(R.layout.item_survey_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveySecondBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // is_checked is searched first, so it is the id reported when both children are missing.
      id = R.id.is_checked;
      CheckBox isChecked = rootView.findViewById(id);
      if (isChecked == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemSurveySecondBinding((ConstraintLayout) rootView, isChecked, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
