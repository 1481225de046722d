/*
 * Wraps the dialog_share layout, a ConstraintLayout with a plain View and four TextViews: tvTitle,
 * tvLink, tvMoments and tvWx. bind resolves line, tv_link, tv_moments, tvTitle and tv_wx in that
 * order and builds the holder only when all five are found. Both inflate methods route through
 * bind.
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

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvMoments;

  /**
   * Taken from R.id.tvTitle, a camel-case id unlike the other four.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWx;

  private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView tvLink, @NonNull TextView tvMoments, @NonNull TextView tvTitle,
      @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.line = line;
    this.tvLink = tvLink;
    this.tvMoments = tvMoments;
    this.tvTitle = tvTitle;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    // Attaching after inflation, rather than through the inflater, keeps root as the layout's own
    // root, which bind then casts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break still names the view that failed; e.g. a
    // missing tv_moments yields a message with that entry name even though line and tv_link were
    // found.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = rootView.findViewById(id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_moments;
      TextView tvMoments = rootView.findViewById(id);
      if (tvMoments == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException.
      return new DialogShareBinding((ConstraintLayout) rootView, line, tvLink, tvMoments, tvTitle,
          tvWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
