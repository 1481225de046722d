/*
 * Binds the super-player layout: a SuperPlayerView, two ImageViews, a TextView, a ConstraintLayout
 * Group, a plain View, a SlidingTabLayout and a ViewPager. bind checks all eight IDs in a fixed
 * order and casts each match to its declared type. It creates the instance only after every lookup
 * succeeds; the first absent ID ends bind with a NullPointerException that names it.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.white.med.R;

public final class ActivitySuperPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnProjection;

  /**
   * A ConstraintLayout Group draws nothing itself; it is a helper that sets visibility for the
   * views it references, yet bind still requires one under group.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView leftBack;

  /**
   * bind casts whatever view sits under super_player to SuperPlayerView.
   */
  @NonNull
  public final SuperPlayerView superPlayer;

  @NonNull
  public final TextView superplayerTvReplay;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final View topView;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySuperPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnProjection, @NonNull Group group, @NonNull ImageView leftBack,
      @NonNull SuperPlayerView superPlayer, @NonNull TextView superplayerTvReplay,
      @NonNull SlidingTabLayout tabLayout, @NonNull View topView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnProjection = btnProjection;
    this.group = group;
    this.leftBack = leftBack;
    this.superPlayer = superPlayer;
    this.superplayerTvReplay = superplayerTvReplay;
    this.tabLayout = tabLayout;
    this.topView = topView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand below when requested, so bind always sees the layout's
    // own root.
    View root = inflater.inflate(R.layout.activity_super_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_projection;
      ImageView btnProjection = (ImageView) rootView.findViewById(id);
      if (btnProjection == null) {
        break missingId;
      }

      id = R.id.group;
      // The Group is found like any other child, because helpers are ordinary children of the
      // ConstraintLayout; a missing one stops bind at this step.
      Group group = (Group) rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.left_back;
      ImageView leftBack = (ImageView) rootView.findViewById(id);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.super_player;
      // A ClassCastException here means the view under super_player is of a different class.
      SuperPlayerView superPlayer = (SuperPlayerView) rootView.findViewById(id);
      if (superPlayer == null) {
        break missingId;
      }

      id = R.id.superplayer_tv_replay;
      TextView superplayerTvReplay = (TextView) rootView.findViewById(id);
      if (superplayerTvReplay == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = (SlidingTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded; the arguments follow the constructor's
      // parameter order.
      return new ActivitySuperPlayerBinding((ConstraintLayout) rootView, btnProjection, group,
          leftBack, superPlayer, superplayerTvReplay, tabLayout, topView, viewPager);
    }
    // Example: with btn_projection, group and left_back present but super_player absent, id is
    // R.id.super_player, and the last four IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
