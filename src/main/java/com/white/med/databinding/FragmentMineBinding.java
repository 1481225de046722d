/*
 * Binds the fragment_mine layout, whose root is a NestedScrollView, to typed fields for a banner,
 * card, counters, head image, list and name text. Both inflate overloads route through bind. bind
 * finds each child by id in the order written and throws a NullPointerException naming the first
 * absent resource; only when every child is found does it build the holder. Because the root is a
 * scroll view, getRoot returns NestedScrollView, and the top_layout ConstraintLayout is a
 * looked-up child, not the root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.makeramen.roundedimageview.RoundedImageView;
import com.white.med.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Always the exact view passed to bind, cast to NestedScrollView; it is never looked up by id.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BGABanner banner;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView fansNum;

  @NonNull
  public final TextView followNum;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivNews;

  @NonNull
  public final LinearLayout myFans;

  @NonNull
  public final LinearLayout myFollow;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Has the same RoundedImageView type as ivHead; the two are told apart only by their ids,
   * red_not and iv_head.
   */
  @NonNull
  public final RoundedImageView redNot;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvName;

  /**
   * The constructor is private, so bind is the only way to create the holder, and bind has checked
   * every argument non-null before the call.
   */
  private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull BGABanner banner,
      @NonNull CardView cardView, @NonNull TextView fansNum, @NonNull TextView followNum,
      @NonNull RoundedImageView ivHead, @NonNull ImageView ivNews, @NonNull LinearLayout myFans,
      @NonNull LinearLayout myFollow, @NonNull RecyclerView recyclerView,
      @NonNull RoundedImageView redNot, @NonNull ConstraintLayout topLayout,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.banner = banner;
    this.cardView = cardView;
    this.fansNum = fansNum;
    this.followNum = followNum;
    this.ivHead = ivHead;
    this.ivNews = ivNews;
    this.myFans = myFans;
    this.myFollow = myFollow;
    this.recyclerView = recyclerView;
    this.redNot = redNot;
    this.topLayout = topLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes have no
    // container to become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent. The root is
    // added to parent by hand afterwards, which requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.banner;
      BGABanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fans_num;
      TextView fansNum = rootView.findViewById(id);
      if (fansNum == null) {
        break missingId;
      }

      id = R.id.follow_num;
      TextView followNum = rootView.findViewById(id);
      if (followNum == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_news;
      ImageView ivNews = rootView.findViewById(id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.my_fans;
      LinearLayout myFans = rootView.findViewById(id);
      if (myFans == null) {
        break missingId;
      }

      id = R.id.my_follow;
      LinearLayout myFollow = rootView.findViewById(id);
      if (myFollow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.red_not;
      RoundedImageView redNot = rootView.findViewById(id);
      if (redNot == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast runs only here, after every lookup succeeded, so a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new FragmentMineBinding((NestedScrollView) rootView, banner, cardView, fansNum,
          followNum, ivHead, ivNews, myFans, myFollow, recyclerView, redNot, topLayout, tvName);
    }
    // The message carries the full package:type/entry name of the first id whose lookup returned
    // null. If both my_fans and tv_name were absent, my_fans is reported because it is checked
    // earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
