/*
 * Holds typed references to the views of the activity_column layout so callers avoid repeated
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind finds seven
 * required children by id, wraps the title_layout child in a nested BaseTitleLayoutBinding, and
 * returns a holder whose root is the layout's ConstraintLayout. A missing view stops binding with
 * a NullPointerException naming the first absent id in lookup order. Every reference is final, so
 * it is fixed once construction succeeds.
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

public final class ActivityColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPreservation;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding for the included title bar rather than a raw View, so that bar's own children
   * are reachable through it.
   */
  @NonNull
  public final BaseTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvColumn;

  private ActivityColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPreservation, @NonNull View line, @NonNull RecyclerView recyclerView,
      @NonNull BaseTitleLayoutBinding titleLayout, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvColumn) {
    this.rootView = rootView;
    this.btnPreservation = btnPreservation;
    this.line = line;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvColumn = tvColumn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: with no parent the inflater has nothing to build layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params, and
    // attachToRoot stays false because attachment is done by hand below. When attachToParent is
    // true the parent must be non-null, or the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColumnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that failed; a successful run returns from inside the block and never
    // reaches that path.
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

      // Looked up by the id recyclerView, so the layout must declare exactly that id for this
      // field to bind.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title_layout view is wrapped only after its null check, so the nested bind never
      // receives null.
      BaseTitleLayoutBinding binding_titleLayout = BaseTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_column;
      TextView tvColumn = rootView.findViewById(id);
      if (tvColumn == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds; a layout whose root is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view message.
      return new ActivityColumnBinding((ConstraintLayout) rootView, btnPreservation, line,
          recyclerView, binding_titleLayout, tv1, tv2, tvColumn);
    }
    // getResourceName turns the int id into its full resource name of the form package:id/name,
    // for example ending in id/tv_column when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
