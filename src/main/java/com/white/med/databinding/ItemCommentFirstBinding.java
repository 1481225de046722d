/*
 * Gives typed access to the item_comment_first layout. Its ConstraintLayout root holds an avatar,
 * a divider, a nested RecyclerView and four text views. inflate parses the layout and hands the
 * root to bind. bind finds the seven children in a fixed order and throws on the first absent one,
 * so every public field is non-null.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.white.med.R;

public final class ItemCommentFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the view with ID iv_avatar.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final View line;

  /**
   * Only the nested list view is exposed here; its adapter and contents are set up elsewhere, not
   * in this binding.
   */
  @NonNull
  public final RecyclerView rvSecond;

  /**
   * Bound to ID tv_condition; tvDepart and tvNick below come from tv_hos and tv_name.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDepart;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvTime;

  private ItemCommentFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivHead, @NonNull View line, @NonNull RecyclerView rvSecond,
      @NonNull TextView tvContent, @NonNull TextView tvDepart, @NonNull TextView tvNick,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.line = line;
    this.rvSecond = rvSecond;
    this.tvContent = tvContent;
    this.tvDepart = tvDepart;
    this.tvNick = tvNick;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params here; when attachToParent is true, the explicit
    // addView attaches the root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_comment_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentFirstBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the constructor and leaves id on the ID that could not be found.
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_second;
      RecyclerView rvSecond = rootView.findViewById(id);
      if (rvSecond == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_hos;
      TextView tvDepart = rootView.findViewById(id);
      if (tvDepart == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ItemCommentFirstBinding((ConstraintLayout) rootView, ivHead, line, rvSecond,
          tvContent, tvDepart, tvNick, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
