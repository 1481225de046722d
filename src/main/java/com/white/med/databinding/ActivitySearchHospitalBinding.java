/*
 * Gives typed references to the children of the search-hospital layout. Both inflate overloads
 * build the view tree and hand it to bind. bind looks up each required ID in a fixed order, wraps
 * the view under base_refresh in its own binding, and builds the instance only when every lookup
 * succeeds. A missing view ends in a NullPointerException that names its ID.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.white.med.R;

public final class ActivitySearchHospitalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding made from the view with ID base_refresh, so this field is not itself a View.
   */
  @NonNull
  public final BaseRefreshActivityBinding baseRefresh;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvRight;

  private ActivitySearchHospitalBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseRefreshActivityBinding baseRefresh, @NonNull EditText edSearch,
      @NonNull ImageView ivBack, @NonNull View line, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.baseRefresh = baseRefresh;
    this.edSearch = edSearch;
    this.ivBack = ivBack;
    this.line = line;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so bind gets this layout's own root, and attaches by hand below;
    // a given parent only supplies layout parameters. If attachToParent is true and parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_search_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchHospitalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit. A lookup that returns null breaks out with id
    // still set to the ID just searched, so the code after the block names the first missing view.
    missingId: {
      id = R.id.base_refresh;
      View baseRefresh = rootView.findViewById(id);
      if (baseRefresh == null) {
        break missingId;
      }
      BaseRefreshActivityBinding binding_baseRefresh = BaseRefreshActivityBinding.bind(baseRefresh);

      id = R.id.ed_search;
      EditText edSearch = (EditText) rootView.findViewById(id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      return new ActivitySearchHospitalBinding((ConstraintLayout) rootView, binding_baseRefresh,
          edSearch, ivBack, line, tvRight);
    }
    // Example: if base_refresh and ed_search exist but iv_back does not, id holds R.id.iv_back
    // here and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
