/*
 * Wraps the fragment_follow layout, whose root is a SmartRefreshLayout, exposing its three lists,
 * the follow and more buttons, dividers, a constraint Group, a header row and a nested binding for
 * an included dynamic item. Inflating goes through either overload into bind; bind can also take a
 * root that is already inflated. bind searches the children in a fixed order, binds the included
 * item through its own binding class, and takes srlRefresh from the root itself rather than from a
 * lookup. The first child that is absent stops the search and raises an exception naming its id.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.white.med.R;

public final class FragmentFollowBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final TextView addFollow;

  @NonNull
  public final Group group;

  /**
   * A nested binding rather than a view, so the included item's own children are reached through
   * it.
   */
  @NonNull
  public final ItemFollowDynamicBinding itemDynamic;

  @NonNull
  public final View line;

  @NonNull
  public final View line0;

  @NonNull
  public final LinearLayout newestLayout;

  @NonNull
  public final TextView relevantMore;

  @NonNull
  public final RecyclerView rvDynamic;

  @NonNull
  public final RecyclerView rvFollow;

  @NonNull
  public final RecyclerView rvRelevant;

  /**
   * Holds the same object as rootView, as bind passes the root for both.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvRelevant;

  private FragmentFollowBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull TextView addFollow, @NonNull Group group,
      @NonNull ItemFollowDynamicBinding itemDynamic, @NonNull View line, @NonNull View line0,
      @NonNull LinearLayout newestLayout, @NonNull TextView relevantMore,
      @NonNull RecyclerView rvDynamic, @NonNull RecyclerView rvFollow,
      @NonNull RecyclerView rvRelevant, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvRelevant) {
    this.rootView = rootView;
    this.addFollow = addFollow;
    this.group = group;
    this.itemDynamic = itemDynamic;
    this.line = line;
    this.line0 = line0;
    this.newestLayout = newestLayout;
    this.relevantMore = relevantMore;
    this.rvDynamic = rvDynamic;
    this.rvFollow = rvFollow;
    this.rvRelevant = rvRelevant;
    this.srlRefresh = srlRefresh;
    this.tvRelevant = tvRelevant;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root that bind expects; the parent only lends
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_follow, parent, false);
    // True here requires that a parent was supplied.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search id is set to the id being sought, so any break leaves it naming that
    // view; e.g. with add_follow and group found but item_dynamic absent, the message names
    // item_dynamic.
    missingId: {
      id = R.id.add_follow;
      TextView addFollow = rootView.findViewById(id);
      if (addFollow == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.item_dynamic;
      // Found as a plain View because it is the root of an included layout, which is then bound
      // separately.
      View itemDynamic = rootView.findViewById(id);
      if (itemDynamic == null) {
        break missingId;
      }
      // Hands the included root to ItemFollowDynamicBinding.bind, which resolves that layout's own
      // children.
      ItemFollowDynamicBinding binding_itemDynamic = ItemFollowDynamicBinding.bind(itemDynamic);

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line0;
      View line0 = rootView.findViewById(id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.newest_layout;
      LinearLayout newestLayout = rootView.findViewById(id);
      if (newestLayout == null) {
        break missingId;
      }

      id = R.id.relevant_more;
      TextView relevantMore = rootView.findViewById(id);
      if (relevantMore == null) {
        break missingId;
      }

      id = R.id.rv_dynamic;
      RecyclerView rvDynamic = rootView.findViewById(id);
      if (rvDynamic == null) {
        break missingId;
      }

      id = R.id.rv_follow;
      RecyclerView rvFollow = rootView.findViewById(id);
      if (rvFollow == null) {
        break missingId;
      }

      id = R.id.rv_relevant;
      RecyclerView rvRelevant = rootView.findViewById(id);
      if (rvRelevant == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it is cast instead of searched and cannot
      // trigger the missing-id path.
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView;

      id = R.id.tv_relevant;
      TextView tvRelevant = rootView.findViewById(id);
      if (tvRelevant == null) {
        break missingId;
      }

      // The root is cast to SmartRefreshLayout again for the rootView field, so a root of another
      // type throws ClassCastException here.
      return new FragmentFollowBinding((SmartRefreshLayout) rootView, addFollow, group,
          binding_itemDynamic, line, line0, newestLayout, relevantMore, rvDynamic, rvFollow, rvRelevant,
          srlRefresh, tvRelevant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
