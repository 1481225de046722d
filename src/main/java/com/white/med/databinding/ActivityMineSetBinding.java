/*
 * Gives the settings screen typed references to the views of the activity_mine_set layout: five
 * line views, a log-out text, the included title, and text views for cancel, clear, feedback,
 * count and share. Either inflate overload builds the view tree and calls bind, which looks up
 * every required id in a fixed order and constructs the holder only when all are found. An
 * instance holds only these final references plus the ConstraintLayout root returned by getRoot.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.white.med.R;

public final class ActivityMineSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five line fields are plain View, so any view type under those ids is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  /**
   * Its id is R.id.logOut, written in camelCase unlike the other ids, and the field keeps that
   * name unchanged.
   */
  @NonNull
  public final TextView logOut;

  @NonNull
  public final BaseTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvShare;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup returned
   * non-null.
   */
  private ActivityMineSetBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull View line5,
      @NonNull TextView logOut, @NonNull BaseTitleLayoutBinding titleLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvClear, @NonNull TextView tvFeedback,
      @NonNull TextView tvNum, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.logOut = logOut;
    this.titleLayout = titleLayout;
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
    this.tvFeedback = tvFeedback;
    this.tvNum = tvNum;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied against a container until the
    // caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does it afterwards, so a null parent with attachToParent
    // true fails there.
    View root = inflater.inflate(R.layout.activity_mine_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null; with line3 and tv_share both absent,
    // id stays at R.id.line3 and only that name is reported.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.logOut;
      TextView logOut = rootView.findViewById(id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title holder is built before tv_cancel is searched, so an exception from
      // BaseTitleLayoutBinding.bind ends the method before the remaining text lookups.
      BaseTitleLayoutBinding binding_titleLayout = BaseTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown even though every child was found.
      return new ActivityMineSetBinding((ConstraintLayout) rootView, line, line2, line3, line4,
          line5, logOut, binding_titleLayout, tvCancel, tvClear, tvFeedback, tvNum, tvShare);
    }
    // Reached only by a break, so id names the first absent view; getResourceName gives it as
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
