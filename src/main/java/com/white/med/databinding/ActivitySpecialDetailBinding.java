/*
 * Binds the special-detail layout: five TextViews, a RoundedImageView, and two included layouts,
 * each wrapped in its own binding. Callers get an instance from either inflate overload, or from
 * bind on an existing view. bind checks all eight IDs in field order and stops at the first absent
 * one, so it never returns a partly built instance.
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

public final class ActivitySpecialDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding created from the view under base_refresh, so this field is not itself a View.
   */
  @NonNull
  public final BaseRefreshCardViewActivityBinding baseRefresh;

  /**
   * Declared as TextView, so bind accepts any TextView subclass under btn_follow, a Button
   * included.
   */
  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final TextView contentNum;

  @NonNull
  public final TextView followNum;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final BaseTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private ActivitySpecialDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseRefreshCardViewActivityBinding baseRefresh, @NonNull TextView btnFollow,
      @NonNull TextView contentNum, @NonNull TextView followNum, @NonNull RoundedImageView ivHead,
      @NonNull BaseTitleLayoutBinding titleLayout, @NonNull TextView tvContent,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.baseRefresh = baseRefresh;
    this.btnFollow = btnFollow;
    this.contentNum = contentNum;
    this.followNum = followNum;
    this.ivHead = ivHead;
    this.titleLayout = titleLayout;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. Attachment happens by hand below, so the
    // view passed to bind is the layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_special_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_refresh;
      View baseRefresh = rootView.findViewById(id);
      if (baseRefresh == null) {
        break missingId;
      }
      // Runs right after the null check, so a missing base_refresh aborts bind before any nested
      // binding is created.
      BaseRefreshCardViewActivityBinding binding_baseRefresh = BaseRefreshCardViewActivityBinding.bind(baseRefresh);

      id = R.id.btn_follow;
      TextView btnFollow = (TextView) rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.content_num;
      TextView contentNum = (TextView) rootView.findViewById(id);
      if (contentNum == null) {
        break missingId;
      }

      id = R.id.follow_num;
      TextView followNum = (TextView) rootView.findViewById(id);
      if (followNum == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = (RoundedImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // The second included layout. Its lookup runs before the remaining TextViews, so a missing
      // title_layout is reported ahead of them.
      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      BaseTitleLayoutBinding binding_titleLayout = BaseTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the order of the lookups
      // above.
      return new ActivitySpecialDetailBinding((ConstraintLayout) rootView, binding_baseRefresh,
          btnFollow, contentNum, followNum, ivHead, binding_titleLayout, tvContent, tvName);
    }
    // getResourceName turns the numeric ID left in id into its full resource name. For example,
    // when tv_name alone is missing, this is the name of R.id.tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
