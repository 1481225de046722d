/*
 * Binds the activity_feedback_details layout, rooted in a ConstraintLayout, to final fields. These
 * cover a card, a constraint Group, a divider, a photo RecyclerView, the included title bar and
 * six text views. Either inflate overload creates the tree and passes it to bind, which finds
 * eleven children by id in a fixed order and wraps title_layout in a BaseTitleLayoutBinding. The
 * first missing id is reported by name in a NullPointerException.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.white.med.R;

public final class ActivityFeedbackDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView feedbackTime;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, yet it
   * is a view found by id like the others.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final View line;

  @NonNull
  public final TextView replyTime;

  @NonNull
  public final TextView resolved;

  @NonNull
  public final RecyclerView rvPhoto;

  /**
   * Nested binding for the included title bar, built from the title_layout view.
   */
  @NonNull
  public final BaseTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView unresolved;

  private ActivityFeedbackDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull TextView feedbackTime, @NonNull Group group,
      @NonNull View line, @NonNull TextView replyTime, @NonNull TextView resolved,
      @NonNull RecyclerView rvPhoto, @NonNull BaseTitleLayoutBinding titleLayout,
      @NonNull TextView tvContent, @NonNull TextView tvReply, @NonNull TextView unresolved) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.feedbackTime = feedbackTime;
    this.group = group;
    this.line = line;
    this.replyTime = replyTime;
    this.resolved = resolved;
    this.rvPhoto = rvPhoto;
    this.titleLayout = titleLayout;
    this.tvContent = tvContent;
    this.tvReply = tvReply;
    this.unresolved = unresolved;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attachment is decided by attachToParent below; that branch needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the code after this block with id holding the failed id;
    // completing all lookups returns from inside the block.
    missingId: {
      // The ids mix spellings (cardView and rvPhoto beside feedback_time), so each must match the
      // layout's id exactly.
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.feedback_time;
      TextView feedbackTime = rootView.findViewById(id);
      if (feedbackTime == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.reply_time;
      TextView replyTime = rootView.findViewById(id);
      if (replyTime == null) {
        break missingId;
      }

      id = R.id.resolved;
      TextView resolved = rootView.findViewById(id);
      if (resolved == null) {
        break missingId;
      }

      id = R.id.rvPhoto;
      RecyclerView rvPhoto = rootView.findViewById(id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Wrapped only after its own null check, so the nested bind receives a real view.
      BaseTitleLayoutBinding binding_titleLayout = BaseTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.unresolved;
      TextView unresolved = rootView.findViewById(id);
      if (unresolved == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last; a different root type fails here with
      // ClassCastException.
      return new ActivityFeedbackDetailsBinding((ConstraintLayout) rootView, cardView, feedbackTime,
          group, line, replyTime, resolved, rvPhoto, binding_titleLayout, tvContent, tvReply,
          unresolved);
    }
    // Builds the message from the full resource name of the first missing view, such as one ending
    // in id/tv_reply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
