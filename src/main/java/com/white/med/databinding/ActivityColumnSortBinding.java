/*
 * Binds the activity_column_sort layout to a holder of final references whose root is a
 * ConstraintLayout. Either inflate overload creates the view tree and passes it to bind. bind
 * fetches four required children by id and wraps title_layout in a BaseTitleLayoutBinding. Lookups
 * stop at the first id that cannot be found, and that id is reported by resource name in a
 * NullPointerException.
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

import com.white.med.R;

public final class ActivityColumnSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPreservation;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding around the included title view, giving typed access to its children.
   */
  @NonNull
  public final BaseTitleLayoutBinding titleLayout;

  private ActivityColumnSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPreservation, @NonNull View line, @NonNull RecyclerView recyclerView,
      @NonNull BaseTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.btnPreservation = btnPreservation;
    this.line = line;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColumnSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColumnSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. The manual
    // addView below attaches the view when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_column_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColumnSortBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id left at the failing id, which the code
    // after the block resolves into a name.
    missingId: {
      id = R.id.btn_preservation;
      TextView btnPreservation = rootView.findViewById(id);
      if (btnPreservation == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // This layout is expected to use the id recycler_view for the list.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      BaseTitleLayoutBinding binding_titleLayout = BaseTitleLayoutBinding.bind(titleLayout);

      // The root cast is checked only here, after all children were found; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ActivityColumnSortBinding((ConstraintLayout) rootView, btnPreservation, line,
          recyclerView, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
