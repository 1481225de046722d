/*
 * Binds the special-list layout: two RecyclerViews, a SmartRefreshLayout, two TextViews and an
 * included title layout wrapped in its own binding. bind walks the six IDs in a fixed order and
 * casts each match to its declared type. It either returns a fully populated instance or throws a
 * NullPointerException for the first ID that has no view.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.white.med.R;

public final class ActivitySpecialListBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFollow;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final BaseTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvList;

  private ActivitySpecialListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFollow, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull BaseTitleLayoutBinding titleLayout,
      @NonNull TextView tvFollow, @NonNull TextView tvList) {
    this.rootView = rootView;
    this.rvFollow = rvFollow;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.titleLayout = titleLayout;
    this.tvFollow = tvFollow;
    this.tvList = tvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_special_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_follow;
      // findViewById searches rootView and its descendants and returns the first match, so a
      // second view with the same ID is never bound.
      RecyclerView rvFollow = (RecyclerView) rootView.findViewById(id);
      if (rvFollow == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      // Cast to the SmartRefreshLayout library type; a view of another class under srl_refresh
      // throws ClassCastException here.
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Built only once the null check just above has passed.
      BaseTitleLayoutBinding binding_titleLayout = BaseTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_follow;
      TextView tvFollow = (TextView) rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_list;
      TextView tvList = (TextView) rootView.findViewById(id);
      if (tvList == null) {
        break missingId;
      }

      // All six lookups must pass to get here; otherwise control leaves the block through break.
      return new ActivitySpecialListBinding((ConstraintLayout) rootView, rvFollow, rvList,
          srlRefresh, binding_titleLayout, tvFollow, tvList);
    }
    // Example: if rv_follow, rv_list and srl_refresh exist but title_layout does not, the
    // exception names title_layout, and tv_follow and tv_list are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
