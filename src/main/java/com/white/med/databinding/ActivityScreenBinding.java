/*
 * Binds a layout with two TextView buttons, a list and the included title bar. bind checks
 * btn_reset, btn_screen, recycler_view and then title_layout, wrapping the last in
 * BaseTitleLayoutBinding; the first view not found ends the lookup with a NullPointerException
 * naming it, and nothing is constructed.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.white.med.R;

/**
 * Holds the views of R.layout.activity_screen.
 */
public final class ActivityScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons are TextView fields, so any TextView subclass may carry these ids, but a view
   * that is not a TextView throws ClassCastException in bind.
   */
  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView btnScreen;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseTitleLayoutBinding titleLayout;

  private ActivityScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReset,
      @NonNull TextView btnScreen, @NonNull RecyclerView recyclerView,
      @NonNull BaseTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnScreen = btnScreen;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenBinding bind(@NonNull View rootView) {
    // Every lookup updates id before searching, so the error path reports the view that failed;
    // with btn_screen missing, btn_reset passes and the message names btn_screen.
    int id;
    missingId: {
      id = R.id.btn_reset;
      TextView btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_screen;
      TextView btnScreen = rootView.findViewById(id);
      if (btnScreen == null) {
        break missingId;
      }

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

      // The root is cast only after all four lookups succeed; a non-LinearLayout root throws
      // ClassCastException here.
      return new ActivityScreenBinding((LinearLayout) rootView, btnReset, btnScreen, recyclerView,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
