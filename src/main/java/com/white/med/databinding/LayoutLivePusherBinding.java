/*
 * Gives typed access to the layout_live_pusher layout: a LinearLayout root holding a TextView with
 * id btn_resume and a TimeRunTextView with id tv_count_down. Both inflate overloads finish in
 * bind, which must find both ids under the root or throw.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.white.med.R;
import com.white.med.widget.view.TimeRunTextView;

public final class LayoutLivePusherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnResume;

  /**
   * Declared with the app's TimeRunTextView type, so the view with id tv_count_down must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final TimeRunTextView tvCountDown;

  private LayoutLivePusherBinding(@NonNull LinearLayout rootView, @NonNull TextView btnResume,
      @NonNull TimeRunTextView tvCountDown) {
    this.rootView = rootView;
    this.btnResume = btnResume;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePusherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePusherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_pusher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePusherBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error below.
    int id;
    missingId: {
      TextView btnResume = rootView.findViewById(R.id.btn_resume);
      if (btnResume == null) {
        id = R.id.btn_resume;
        break missingId;
      }

      // findViewById is generic, so a view of another class under this id passes the null check
      // but throws ClassCastException at this assignment.
      TimeRunTextView tvCountDown = rootView.findViewById(R.id.tv_count_down);
      if (tvCountDown == null) {
        id = R.id.tv_count_down;
        break missingId;
      }

      return new LayoutLivePusherBinding((LinearLayout) rootView, btnResume, tvCountDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
