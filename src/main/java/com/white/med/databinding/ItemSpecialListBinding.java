/*
 * Holds typed references to the item_special_list layout, whose root is a LinearLayout rather than
 * a ConstraintLayout. It has eight required children: two rounded images and six text views, one
 * of them used as a follow control. inflate builds the tree from R.layout.item_special_list and
 * hands it to bind. bind resolves the children in a fixed order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.white.med.R;

public final class ItemSpecialListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView bound to the view with id tv_guanzhu; the field name does not match that id.
   */
  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final TextView contentNum;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final RoundedImageView ivHead;

  /**
   * Bound to the view with id p_num, a separate TextView from contentNum.
   */
  @NonNull
  public final TextView pNum;

  @NonNull
  public final TextView tvDes;

  /**
   * Bound to id tv_nickname, the same id that ItemSpecialFollowBinding uses for its own tvName.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private ItemSpecialListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFollow,
      @NonNull TextView contentNum, @NonNull RoundedImageView ivCover,
      @NonNull RoundedImageView ivHead, @NonNull TextView pNum, @NonNull TextView tvDes,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.contentNum = contentNum;
    this.ivCover = ivCover;
    this.ivHead = ivHead;
    this.pNum = pNum;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; if attachToParent is true, addView attaches the
    // view and parent must not be null.
    View root = inflater.inflate(R.layout.item_special_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order, so if tv_guanzhu and tv_title are both absent, only
      // tv_guanzhu is reported.
      id = R.id.tv_guanzhu;
      TextView btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.content_num;
      TextView contentNum = rootView.findViewById(id);
      if (contentNum == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundedImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.p_num;
      TextView pNum = rootView.findViewById(id);
      if (pNum == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here
      // even when every child was found.
      return new ItemSpecialListBinding((LinearLayout) rootView, btnFollow, contentNum, ivCover,
          ivHead, pNum, tvDes, tvName, tvTitle);
    }
    // id holds the id of the first lookup that returned null, turned into a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
