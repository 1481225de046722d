/*
 * Binds the views of the fragment_introduce layout to typed fields, so callers reach each widget
 * without doing their own lookups. Either inflate overload reads the layout and hands the root to
 * bind. bind looks up each required child by id in a fixed order and builds one immutable holder
 * from the results. The root must be a ConstraintLayout and is exposed both through getRoot and
 * the cLayout field. If a looked-up child is absent, bind stops at that id and throws a
 * NullPointerException naming the resource, so it never returns a partly filled binding.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.white.med.R;
import com.white.med.widget.view.TimeRunTextView;

/**
 * Holds only final references: the private constructor sets every field once, and only bind calls
 * that constructor, so a binding always reflects one inflated tree.
 */
public final class FragmentIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView btnSubmit;

  /**
   * This is the same object as rootView: bind assigns it from the cast root instead of a child
   * lookup, so it needs no id of its own.
   */
  @NonNull
  public final ConstraintLayout cLayout;

  @NonNull
  public final TextView commentAllNum;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final CardView countDownLayout;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final TextView liveTime;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the nested binding built from the send_layout view rather than the view itself; reach
   * that view through this binding.
   */
  @NonNull
  public final CommentLayoutBinding sendLayout;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TimeRunTextView tvCountDown;

  @NonNull
  public final TextView tvDepart;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserMembers;

  @NonNull
  public final TextView tvZan;

  @NonNull
  public final CardView userInfoLayout;

  @NonNull
  public final TextView webTitle;

  @NonNull
  public final WebView webView;

  private FragmentIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView btnSubmit,
      @NonNull ConstraintLayout cLayout, @NonNull TextView commentAllNum,
      @NonNull LinearLayout commentLayout, @NonNull CardView countDownLayout,
      @NonNull RoundedImageView ivHead, @NonNull TextView liveTime,
      @NonNull RecyclerView recyclerView, @NonNull CommentLayoutBinding sendLayout,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TimeRunTextView tvCountDown,
      @NonNull TextView tvDepart, @NonNull TextView tvFollow, @NonNull TextView tvMembers,
      @NonNull TextView tvNick, @NonNull TextView tvTitle, @NonNull TextView tvUserMembers,
      @NonNull TextView tvZan, @NonNull CardView userInfoLayout, @NonNull TextView webTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnSubmit = btnSubmit;
    this.cLayout = cLayout;
    this.commentAllNum = commentAllNum;
    this.commentLayout = commentLayout;
    this.countDownLayout = countDownLayout;
    this.ivHead = ivHead;
    this.liveTime = liveTime;
    this.recyclerView = recyclerView;
    this.sendLayout = sendLayout;
    this.srlRefresh = srlRefresh;
    this.tvCountDown = tvCountDown;
    this.tvDepart = tvDepart;
    this.tvFollow = tvFollow;
    this.tvMembers = tvMembers;
    this.tvNick = tvNick;
    this.tvTitle = tvTitle;
    this.tvUserMembers = tvUserMembers;
    this.tvZan = tvZan;
    this.userInfoLayout = userInfoLayout;
    this.webTitle = webTitle;
    this.webView = webView;
  }

  /**
   * Returns the view that was given to bind, typed as ConstraintLayout; it is the same object held
   * in cLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches, so no container turns the root's layout_
   * attributes into layout params; use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params, while attachToRoot stays
    // false so inflate returns the layout root rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_introduce, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView runs on null and
    // throws before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fills each field by searching rootView and its descendants with findViewById, checking ids in
   * the order written. For example, if both tv_follow and tv_zan were absent, the exception would
   * name tv_follow because its check runs first.
   */
  @NonNull
  public static FragmentIntroduceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Casts the root instead of searching for it. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, once bottom_layout and btn_submit were found,
      // before the remaining ids are checked.
      ConstraintLayout cLayout = (ConstraintLayout) rootView;

      id = R.id.comment_all_num;
      TextView commentAllNum = rootView.findViewById(id);
      if (commentAllNum == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.count_down_layout;
      CardView countDownLayout = rootView.findViewById(id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.live_time;
      TextView liveTime = rootView.findViewById(id);
      if (liveTime == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.send_layout;
      View sendLayout = rootView.findViewById(id);
      if (sendLayout == null) {
        break missingId;
      }
      // Runs as soon as send_layout is found, so this nested bind has already happened even if a
      // later lookup such as srl_refresh fails and the method throws.
      CommentLayoutBinding binding_sendLayout = CommentLayoutBinding.bind(sendLayout);

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TimeRunTextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_depart;
      TextView tvDepart = rootView.findViewById(id);
      if (tvDepart == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_members;
      TextView tvMembers = rootView.findViewById(id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_members;
      TextView tvUserMembers = rootView.findViewById(id);
      if (tvUserMembers == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      CardView userInfoLayout = rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.web_title;
      TextView webTitle = rootView.findViewById(id);
      if (webTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so each constructor argument is
      // non-null here.
      return new FragmentIntroduceBinding((ConstraintLayout) rootView, bottomLayout, btnSubmit,
          cLayout, commentAllNum, commentLayout, countDownLayout, ivHead, liveTime, recyclerView,
          binding_sendLayout, srlRefresh, tvCountDown, tvDepart, tvFollow, tvMembers, tvNick,
          tvTitle, tvUserMembers, tvZan, userInfoLayout, webTitle, webView);
    }
    // Converts the id left by the failed check into its full package:type/entry resource name, so
    // the message points at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
