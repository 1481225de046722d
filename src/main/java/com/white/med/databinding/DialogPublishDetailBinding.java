/*
 * Wraps the dialog_publish_detail layout, a ConstraintLayout holding a RoundedImageView and nine
 * TextViews, including head- and tv-prefixed pairs for admires, members and time. bind resolves
 * all ten children in declared order before calling the constructor, so a layout that matches only
 * in part yields no holder at all. The two inflate methods differ only in whether a parent
 * supplies layout params and receives the root.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.white.med.R;

public final class DialogPublishDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView anchorBtnCancel;

  /**
   * Typed as a TextView despite its name, because the lookup assigns to a TextView variable; code
   * that needs Button methods must cast.
   */
  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView headAdmires;

  @NonNull
  public final TextView headMembers;

  @NonNull
  public final TextView headTime;

  /**
   * Filled from R.id.head_iv, so the field name and the layout id differ.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final TextView tvAdmires;

  @NonNull
  public final TextView tvMembers;

  /**
   * Filled from R.id.name_tv.
   */
  @NonNull
  public final TextView tvName;

  /**
   * Filled from R.id.time_tv, not tv_time.
   */
  @NonNull
  public final TextView tvTime;

  private DialogPublishDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView anchorBtnCancel, @NonNull TextView btnLogout, @NonNull TextView headAdmires,
      @NonNull TextView headMembers, @NonNull TextView headTime, @NonNull RoundedImageView ivHead,
      @NonNull TextView tvAdmires, @NonNull TextView tvMembers, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.anchorBtnCancel = anchorBtnCancel;
    this.btnLogout = btnLogout;
    this.headAdmires = headAdmires;
    this.headMembers = headMembers;
    this.headTime = headTime;
    this.ivHead = ivHead;
    this.tvAdmires = tvAdmires;
    this.tvMembers = tvMembers;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_publish_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups share one id variable; e.g. if every view up to head_time exists but head_iv
    // does not, the break leaves id at R.id.head_iv and the message names it.
    missingId: {
      id = R.id.anchor_btn_cancel;
      TextView anchorBtnCancel = rootView.findViewById(id);
      if (anchorBtnCancel == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      TextView btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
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
      // The result is assigned to a RoundedImageView, so a view of another type under this id
      // fails with ClassCastException instead of reaching the missing-view message.
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_admires;
      TextView tvAdmires = rootView.findViewById(id);
      if (tvAdmires == null) {
        break missingId;
      }

      id = R.id.tv_members;
      TextView tvMembers = rootView.findViewById(id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogPublishDetailBinding((ConstraintLayout) rootView, anchorBtnCancel, btnLogout,
          headAdmires, headMembers, headTime, ivHead, tvAdmires, tvMembers, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
