/*
 * Wraps an inflated comment_layout as typed references to its comment input and its collect,
 * comment and share labels. bind looks the four views up by id in that order and throws on the
 * first that is absent. Unlike the other bindings here, no bound view is the root itself. The root
 * is cast to LinearLayout only when the binding is built.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.white.med.R;

/**
 * Holds the views of R.layout.comment_layout, the comment bar included as send_layout.
 */
public final class CommentLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; the cast in bind makes it a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edComment;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvShare;

  private CommentLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText edComment,
      @NonNull TextView tvCollect, @NonNull TextView tvComment, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.edComment = edComment;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and only then appended to parent when asked, so bind always gets the
    // layout's own root view.
    View root = inflater.inflate(R.layout.comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break leaves this block it holds the id of
    // the view that was not found.
    missingId: {
      id = R.id.ed_comment;
      EditText edComment = rootView.findViewById(id);
      if (edComment == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // A root of another type passes every lookup and fails with ClassCastException only here,
      // after all four views were found.
      return new CommentLayoutBinding((LinearLayout) rootView, edComment, tvCollect, tvComment,
          tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
