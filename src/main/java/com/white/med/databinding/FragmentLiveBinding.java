/*
 * Binds the fragment_live layout to typed fields for its ConstraintLayout root and six child
 * views, among them a SlidingTabLayout and a NoScrollViewPager. Both inflate overloads end in
 * bind. bind finds each child by id in declaration order and throws a NullPointerException naming
 * the first absent id; otherwise it builds the immutable holder.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.white.med.R;
import com.white.med.widget.view.NoScrollViewPager;

public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnOpenLive;

  @NonNull
  public final ImageView ivScreen;

  /**
   * Typed as a plain View, so bind accepts any widget with id line here and callers get no
   * narrower type.
   */
  @NonNull
  public final View line;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NoScrollViewPager vpLive;

  private FragmentLiveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnOpenLive,
      @NonNull ImageView ivScreen, @NonNull View line, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView tvTitle, @NonNull NoScrollViewPager vpLive) {
    this.rootView = rootView;
    this.btnOpenLive = btnOpenLive;
    this.ivScreen = ivScreen;
    this.line = line;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.vpLive = vpLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Attaching to parent, when
    // asked, happens afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.btn_open_live;
      ImageView btnOpenLive = rootView.findViewById(id);
      if (btnOpenLive == null) {
        break missingId;
      }

      id = R.id.iv_screen;
      ImageView ivScreen = rootView.findViewById(id);
      if (ivScreen == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_live;
      NoScrollViewPager vpLive = rootView.findViewById(id);
      if (vpLive == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup passed, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-view message.
      return new FragmentLiveBinding((ConstraintLayout) rootView, btnOpenLive, ivScreen, line,
          tabLayout, tvTitle, vpLive);
    }
    // getResourceName turns the id of the first failed lookup into a full package:type/entry name
    // for the message. For example, an absent tab_layout is reported even when vp_live is also
    // missing, because tab_layout is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
