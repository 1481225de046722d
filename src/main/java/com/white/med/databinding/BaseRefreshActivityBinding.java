/*
 * Binds a layout whose root is a SmartRefreshLayout wrapping a RecyclerView. bind looks up only
 * recycler_view, reuses the root as srlRefresh, and throws a NullPointerException naming
 * recycler_view when the list is absent.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.white.med.R;

/**
 * Holds the views of R.layout.base_refresh_activity. The root is the refresh layout itself, so an
 * include that renames it still binds.
 */
public final class BaseRefreshActivityBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private BaseRefreshActivityBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRefreshActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRefreshActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout parameters only; with attachToParent true it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.base_refresh_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRefreshActivityBinding bind(@NonNull View rootView) {
    // On the error path id is always R.id.recycler_view, since that is the single lookup.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // srlRefresh and getRoot() are the same object; if the root is not a SmartRefreshLayout this
      // cast throws ClassCastException, which the missing-id message below never covers.
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView;

      return new BaseRefreshActivityBinding((SmartRefreshLayout) rootView, recyclerView,
          srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
