/*
 * Binds the activity_article_case_details layout to final fields. inflate builds the tree and
 * passes its root to bind, which resolves fourteen child views in a fixed order and wraps the
 * included title layout in its own BaseTitleLayoutBinding. It also stores the root a second time
 * as cLayout. The first child that cannot be found stops the lookups and is reported by resource
 * name in a NullPointerException, so the constructor only ever receives views that were found.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.white.med.R;

public final class ActivityArticleCaseDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * This is the same object as the root. bind assigns it from a cast of rootView rather than an ID
   * lookup, so it can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout cLayout;

  @NonNull
  public final TextView departmentName;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * Holds a nested binding, not a View, and its views are reached through this object. It is built
   * from the view found under R.id.title_layout.
   */
  @NonNull
  public final BaseTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvZan;

  @NonNull
  public final TextView userName;

  @NonNull
  public final WebView webView;

  private ActivityArticleCaseDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ConstraintLayout cLayout,
      @NonNull TextView departmentName, @NonNull RoundedImageView ivHead, @NonNull View line,
      @NonNull RecyclerView rvComment, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull BaseTitleLayoutBinding titleLayout, @NonNull TextView titleName,
      @NonNull TextView tvFollow, @NonNull TextView tvPosition, @NonNull TextView tvTime,
      @NonNull TextView tvZan, @NonNull TextView userName, @NonNull WebView webView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cLayout = cLayout;
    this.departmentName = departmentName;
    this.ivHead = ivHead;
    this.line = line;
    this.rvComment = rvComment;
    this.srlRefresh = srlRefresh;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
    this.tvFollow = tvFollow;
    this.tvPosition = tvPosition;
    this.tvTime = tvTime;
    this.tvZan = tvZan;
    this.userName = userName;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent. The root is inflated detached and gets no layout params
   * from a container.
   */
  @NonNull
  public static ActivityArticleCaseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleCaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens through addView, so bind
    // always receives the inflated layout's own root, and passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_article_case_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleCaseDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The break target for every failed lookup. Suppose bottom_layout and department_name resolve
    // but iv_head does not: id still equals R.id.iv_head when the break fires, so the exception
    // below names iv_head.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      // There is no lookup and no id update here, because the root itself is used. A wrong root
      // type therefore surfaces as ClassCastException, not as the missing-view message.
      ConstraintLayout cLayout = (ConstraintLayout) rootView;

      id = R.id.department_name;
      TextView departmentName = rootView.findViewById(id);
      if (departmentName == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The include is first found as a plain View, so a missing include is reported by this
      // method's own message under title_layout. Only after that check is it wrapped by
      // BaseTitleLayoutBinding.bind.
      BaseTitleLayoutBinding binding_titleLayout = BaseTitleLayoutBinding.bind(titleLayout);

      id = R.id.title_name;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityArticleCaseDetailsBinding((ConstraintLayout) rootView, bottomLayout,
          cLayout, departmentName, ivHead, line, rvComment, srlRefresh, binding_titleLayout,
          titleName, tvFollow, tvPosition, tvTime, tvZan, userName, webView);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message shows
    // the layout ID instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
