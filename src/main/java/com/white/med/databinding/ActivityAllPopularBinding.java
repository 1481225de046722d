/*
 * Binds the activity_all_popular layout to typed fields. Either inflate method builds the view
 * tree and hands its root to bind, which looks up a recycler view, an image view and a text view
 * by ID and stores them with the root in final fields. A missing view stops binding with a
 * NullPointerException that names the first absent ID, so no partly filled binding is ever
 * returned.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.white.med.R;

public final class ActivityAllPopularBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind gets it by casting the passed view to NestedScrollView, so a layout
   * with any other root type fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final TextView tvText;

  private ActivityAllPopularBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView topImg, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topImg = topImg;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params. Attaching is
    // done by addView below, and passing true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_all_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllPopularBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves the ID of the first
    // missing view in it. For example, if recycler_view is found but top_img is not, the exception
    // names top_img.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_img;
      ImageView topImg = rootView.findViewById(id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ActivityAllPopularBinding((NestedScrollView) rootView, recyclerView, topImg,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
