/*
 * Holds typed references to the item_recommend_live layout, whose root is a CardView with eleven
 * required children: a LinearLayout used as an action area, two plain images, a rounded head image
 * and seven text views. inflate creates the tree from R.layout.item_recommend_live and always ends
 * in bind. bind resolves the children one at a time in a fixed order and returns a holder only if
 * all are present. The first missing child aborts the lookup with a NullPointerException that
 * carries its resource name.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.white.med.R;

public final class ItemRecommendLiveBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as a LinearLayout, not a Button; anything that treats it as clickable works on the
   * container view.
   */
  @NonNull
  public final LinearLayout btnAction;

  @NonNull
  public final ImageView ivCover;

  /**
   * A plain ImageView; it is found by id the same way as ivCover, and nothing in this class treats
   * it differently.
   */
  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDepart;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewers;

  private ItemRecommendLiveBinding(@NonNull CardView rootView, @NonNull LinearLayout btnAction,
      @NonNull ImageView ivCover, @NonNull ImageView ivGif, @NonNull RoundedImageView ivHead,
      @NonNull TextView tvCompany, @NonNull TextView tvDepart, @NonNull TextView tvLiveTime,
      @NonNull TextView tvName, @NonNull TextView tvOpenTime, @NonNull TextView tvTitle,
      @NonNull TextView tvViewers) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivCover = ivCover;
    this.ivGif = ivGif;
    this.ivHead = ivHead;
    this.tvCompany = tvCompany;
    this.tvDepart = tvDepart;
    this.tvLiveTime = tvLiveTime;
    this.tvName = tvName;
    this.tvOpenTime = tvOpenTime;
    this.tvTitle = tvTitle;
    this.tvViewers = tvViewers;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach passed as false, the inflater returns the new CardView rather than the parent,
    // so bind always receives the item's own root.
    View root = inflater.inflate(R.layout.item_recommend_live, parent, false);
    // Setting attachToParent to true with a null parent fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendLiveBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides what is reported: if tv_title and tv_viewers are both missing,
    // the message names tv_title, because that search runs first and breaks out.
    missingId: {
      id = R.id.btn_action;
      LinearLayout btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      ImageView ivGif = rootView.findViewById(id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_depart;
      TextView tvDepart = rootView.findViewById(id);
      if (tvDepart == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = rootView.findViewById(id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      TextView tvOpenTime = rootView.findViewById(id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_viewers;
      TextView tvViewers = rootView.findViewById(id);
      if (tvViewers == null) {
        break missingId;
      }

      // The root is cast to CardView; a layout with another root type fails here with
      // ClassCastException after every child lookup has succeeded.
      return new ItemRecommendLiveBinding((CardView) rootView, btnAction, ivCover, ivGif, ivHead,
          tvCompany, tvDepart, tvLiveTime, tvName, tvOpenTime, tvTitle, tvViewers);
    }
    // getResourceName maps the int id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
