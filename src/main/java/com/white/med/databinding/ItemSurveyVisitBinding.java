/*
 * Holds typed references to the item_survey_visit layout, whose root is a CardView containing a
 * second, inner CardView and four text views. inflate creates the tree from
 * R.layout.item_survey_visit and delegates to bind. bind looks up the five children by id in a
 * fixed order and builds the holder only if all exist; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.white.med.R;

public final class ItemSurveyVisitBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A CardView nested inside the root CardView, found by id btn_feedback; it is a different object
   * from rootView.
   */
  @NonNull
  public final CardView btnFeedback;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFeedback;

  /**
   * Bound to the view with id tv_start_time, not tv_time.
   */
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemSurveyVisitBinding(@NonNull CardView rootView, @NonNull CardView btnFeedback,
      @NonNull TextView tvDesc, @NonNull TextView tvFeedback, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.tvDesc = tvDesc;
    this.tvFeedback = tvFeedback;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the inflated view itself is returned; attaching
    // is left to the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_survey_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyVisitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_feedback;
      CardView btnFeedback = rootView.findViewById(id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      // The id is tv_start_time; a layout that only has tv_time fails here and the message names
      // tv_start_time.
      id = R.id.tv_start_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The outer cast to CardView applies to the root; btnFeedback was already typed by its own
      // lookup.
      return new ItemSurveyVisitBinding((CardView) rootView, btnFeedback, tvDesc, tvFeedback,
          tvTime, tvTitle);
    }
    // id holds the id from whichever lookup broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
