/*
 * Wraps the dialog_publish_detail_new layout, a ConstraintLayout with a Button, a
 * RoundedImageView, two plain Views and ten TextViews. Callers get the tree from either inflate
 * method or pass their own root to bind. bind resolves all fourteen children one by one and
 * returns a holder only when every lookup succeeds. After that, each public field is non-null and,
 * being final, never changes.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.white.med.R;

public final class DialogPublishDetailNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView anchorBtnCancel;

  /**
   * Filled from R.id.attention_btn; the field name does not match the layout id.
   */
  @NonNull
  public final Button btnFollow;

  @NonNull
  public final TextView headAdmires;

  @NonNull
  public final TextView headMembers;

  @NonNull
  public final TextView headTime;

  @NonNull
  public final RoundedImageView ivHead;

  /**
   * Typed as a plain View, so only View methods are available without a cast; line2 is the same.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvAdmires;

  /**
   * Looked up by R.id.tvContent, and tvTitle by R.id.tvTitle. These are camel-case ids, unlike the
   * snake-case ones elsewhere in this layout.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private DialogPublishDetailNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView anchorBtnCancel, @NonNull Button btnFollow, @NonNull TextView headAdmires,
      @NonNull TextView headMembers, @NonNull TextView headTime, @NonNull RoundedImageView ivHead,
      @NonNull View line, @NonNull View line2, @NonNull TextView tvAdmires,
      @NonNull TextView tvContent, @NonNull TextView tvMembers, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.anchorBtnCancel = anchorBtnCancel;
    this.btnFollow = btnFollow;
    this.headAdmires = headAdmires;
    this.headMembers = headMembers;
    this.headTime = headTime;
    this.ivHead = ivHead;
    this.line = line;
    this.line2 = line2;
    this.tvAdmires = tvAdmires;
    this.tvContent = tvContent;
    this.tvMembers = tvMembers;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is built without parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only shapes the layout params. The inflater never attaches, which keeps
    // root pointing at the layout's own ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_publish_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishDetailNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declared order and id tracks the current one; e.g. a layout missing both
    // line2 and tvTitle reports only line2, because the block exits at the first gap.
    missingId: {
      id = R.id.anchor_btn_cancel;
      TextView anchorBtnCancel = rootView.findViewById(id);
      if (anchorBtnCancel == null) {
        break missingId;
      }

      id = R.id.attention_btn;
      // Assigning the lookup to a Button means a view of another type under attention_btn throws
      // ClassCastException instead of reaching the missing-id message.
      Button btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.head_admires;
      TextView headAdmires = rootView.findViewById(id);
      if (headAdmires == null) {
        break missingId;
      }

      id = R.id.head_members;
      TextView headMembers = rootView.findViewById(id);
      if (headMembers == null) {
        break missingId;
      }

      id = R.id.head_time;
      TextView headTime = rootView.findViewById(id);
      if (headTime == null) {
        break missingId;
      }

      id = R.id.head_iv;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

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

      id = R.id.tv_admires;
      TextView tvAdmires = rootView.findViewById(id);
      if (tvAdmires == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_members;
      TextView tvMembers = rootView.findViewById(id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.name_tv;
      // name_tv here and time_tv below feed tvName and tvTime.
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root.
      return new DialogPublishDetailNewBinding((ConstraintLayout) rootView, anchorBtnCancel,
          btnFollow, headAdmires, headMembers, headTime, ivHead, line, line2, tvAdmires, tvContent,
          tvMembers, tvName, tvTime, tvTitle);
    }
    // The message names the first missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
