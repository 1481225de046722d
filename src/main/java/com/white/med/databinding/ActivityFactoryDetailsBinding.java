/*
 * Binds the activity_factory_details layout, rooted in a SmartRefreshLayout, to final fields.
 * These cover a header image, two divider views, a tab strip, a toolbar, a view pager and six text
 * views. Either inflate overload builds the tree and passes it to bind. bind finds each child by
 * id in a fixed order and throws a NullPointerException naming the first id it cannot find. The
 * root doubles as srlRefresh, so that field and getRoot return the same object.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.white.med.R;

public final class ActivityFactoryDetailsBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  /**
   * Alias of the root view; no separate refresh layout is looked up.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final ViewPager viewPager;

  private ActivityFactoryDetailsBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RoundedImageView ivHead, @NonNull View line, @NonNull View line1,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull SlidingTabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvContent, @NonNull TextView tvFansNum,
      @NonNull TextView tvFollow, @NonNull TextView tvFollowNum, @NonNull TextView tvName,
      @NonNull TextView tvOpen, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.line = line;
    this.line1 = line1;
    this.srlRefresh = srlRefresh;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvContent = tvContent;
    this.tvFansNum = tvFansNum;
    this.tvFollow = tvFollow;
    this.tvFollowNum = tvFollowNum;
    this.tvName = tvName;
    this.tvOpen = tvOpen;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFactoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither uses a parent for layout params nor attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFactoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. When attachToParent is true the view is added
    // afterwards, which fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_factory_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFactoryDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On a null lookup, control leaves this block with id still naming the failed view; success
    // returns from inside the block.
    missingId: {
      id = R.id.iv_head;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      // A cast instead of a lookup, because the root is the refresh layout. A layout with another
      // root type throws ClassCastException at this step, before the remaining children are
      // checked.
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView;

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = rootView.findViewById(id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_num;
      TextView tvFollowNum = rootView.findViewById(id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new ActivityFactoryDetailsBinding((SmartRefreshLayout) rootView, ivHead, line, line1,
          srlRefresh, tabLayout, toolbar, tvContent, tvFansNum, tvFollow, tvFollowNum, tvName,
          tvOpen, viewPager);
    }
    // Resolves the failing id to its resource name, for example one ending in id/view_pager when
    // the pager is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
