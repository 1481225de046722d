/*
 * Gives typed access to seven views under the ConstraintLayout root of fragment_notice: six
 * TextViews (commentNum, followNum, zanNum, tvComment, tvFollow, tvZan) and one View named line.
 * The inflate overloads create the view tree and hand its root to bind. bind fills the fields
 * after checking each ID in turn, and getRoot returns that same root. A missing ID stops bind with
 * a NullPointerException that carries the ID's resource name, so no half-filled binding is ever
 * returned.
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

public final class FragmentNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final TextView followNum;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvZan;

  @NonNull
  public final TextView zanNum;

  /**
   * Reachable only from bind, so each argument has already passed a null check.
   */
  private FragmentNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView commentNum,
      @NonNull TextView followNum, @NonNull View line, @NonNull TextView tvComment,
      @NonNull TextView tvFollow, @NonNull TextView tvZan, @NonNull TextView zanNum) {
    this.rootView = rootView;
    this.commentNum = commentNum;
    this.followNum = followNum;
    this.line = line;
    this.tvComment = tvComment;
    this.tvFollow = tvFollow;
    this.tvZan = tvZan;
    this.zanNum = zanNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams at this step. attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order written, and the first null ends the block with id still set. For
    // example, if tv_follow is absent, comment_num, follow_num, line and tv_comment are found
    // first, the break leaves id at R.id.tv_follow, and that is the name reported.
    missingId: {
      id = R.id.comment_num;
      TextView commentNum = rootView.findViewById(id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.follow_num;
      TextView followNum = rootView.findViewById(id);
      if (followNum == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      id = R.id.zan_num;
      TextView zanNum = rootView.findViewById(id);
      if (zanNum == null) {
        break missingId;
      }

      // Casting the root happens only after all seven lookups succeed. A root of another class
      // throws ClassCastException at this point.
      return new FragmentNoticeBinding((ConstraintLayout) rootView, commentNum, followNum, line,
          tvComment, tvFollow, tvZan, zanNum);
    }
    // getResourceName turns the integer id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
