/*
 * Holds typed references to the views of the fragment_new_home layout so that callers do not need
 * their own findViewById calls. Instances come only from bind. Both inflate overloads inflate the
 * layout and then call bind. bind looks up each required ID under the given root and throws at the
 * first one that is absent; otherwise it passes every view to the private constructor. The
 * baseRecycler field is itself a binding, which wraps the view found under base_recycler, and
 * getRoot returns the same root that the lookups ran against.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.white.med.R;

/**
 * Every public field is final and set once in the constructor, so a binding stays tied to one
 * inflated view tree for its whole life.
 */
public final class FragmentNewHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as ConstraintLayout because bind casts
   * the passed root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BGABanner banner;

  /**
   * This is a binding, not a view. The views inside the subtree found under R.id.base_recycler are
   * reached through its own fields.
   */
  @NonNull
  public final BaseRefreshCardViewActivityBinding baseRecycler;

  @NonNull
  public final TextView btnClinical;

  @NonNull
  public final TextView btnGuide;

  @NonNull
  public final TextView btnSpecial;

  @NonNull
  public final TextView btnSurvey;

  @NonNull
  public final TextView btnVisit;

  @NonNull
  public final TextView edSearch;

  /**
   * Like groupPopular and groupSelected, this is a ConstraintLayout Group. Setting its visibility
   * applies to every view it references, so one call can show or hide a whole block of the screen.
   */
  @NonNull
  public final Group groupHaoWen;

  @NonNull
  public final Group groupPopular;

  @NonNull
  public final Group groupSelected;

  @NonNull
  public final TextView haoWenMore;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final View line;

  @NonNull
  public final TextView popularMore;

  @NonNull
  public final RecyclerView rvPopular;

  @NonNull
  public final RecyclerView rvSelected;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView selectedMore;

  /**
   * Found by ID as a descendant of the root, unlike FragmentRecommendBinding, where the refresh
   * layout is the root itself.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvHaoWen;

  @NonNull
  public final TextView tvPopular;

  @NonNull
  public final TextView tvSelected;

  /**
   * Private, so every instance passes through bind's null checks first. The constructor only
   * stores its arguments and checks nothing itself.
   */
  private FragmentNewHomeBinding(@NonNull ConstraintLayout rootView, @NonNull BGABanner banner,
      @NonNull BaseRefreshCardViewActivityBinding baseRecycler, @NonNull TextView btnClinical,
      @NonNull TextView btnGuide, @NonNull TextView btnSpecial, @NonNull TextView btnSurvey,
      @NonNull TextView btnVisit, @NonNull TextView edSearch, @NonNull Group groupHaoWen,
      @NonNull Group groupPopular, @NonNull Group groupSelected, @NonNull TextView haoWenMore,
      @NonNull ImageView ivEdit, @NonNull View line, @NonNull TextView popularMore,
      @NonNull RecyclerView rvPopular, @NonNull RecyclerView rvSelected,
      @NonNull LinearLayout searchLayout, @NonNull TextView selectedMore,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvHaoWen,
      @NonNull TextView tvPopular, @NonNull TextView tvSelected) {
    this.rootView = rootView;
    this.banner = banner;
    this.baseRecycler = baseRecycler;
    this.btnClinical = btnClinical;
    this.btnGuide = btnGuide;
    this.btnSpecial = btnSpecial;
    this.btnSurvey = btnSurvey;
    this.btnVisit = btnVisit;
    this.edSearch = edSearch;
    this.groupHaoWen = groupHaoWen;
    this.groupPopular = groupPopular;
    this.groupSelected = groupSelected;
    this.haoWenMore = haoWenMore;
    this.ivEdit = ivEdit;
    this.line = line;
    this.popularMore = popularMore;
    this.rvPopular = rvPopular;
    this.rvSelected = rvSelected;
    this.searchLayout = searchLayout;
    this.selectedMore = selectedMore;
    this.srlRefresh = srlRefresh;
    this.tvHaoWen = tvHaoWen;
    this.tvPopular = tvPopular;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach. The root's layout_* attributes are therefore not turned into
    // LayoutParams until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent then only supplies
    // LayoutParams, and the addView below does the attaching. This keeps the return value as the
    // layout root, which bind needs; with true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    // A true attachToParent with a null parent reaches parent.addView and throws a
    // NullPointerException, so a parent must be passed whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // A break leaves this labeled block as soon as a lookup returns null. The return inside is
    // then skipped and id still holds that lookup's value. For example, if btn_guide is absent,
    // banner, base_recycler and btn_clinical are found first, and the break leaves id equal to
    // R.id.btn_guide. Only the first absent ID in this order is reported, even when several are
    // missing.
    missingId: {
      id = R.id.banner;
      BGABanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.base_recycler;
      // Looked up as a plain View because only its subtree matters. The null check runs before
      // BaseRefreshCardViewActivityBinding.bind, so that call never receives null.
      View baseRecycler = rootView.findViewById(id);
      if (baseRecycler == null) {
        break missingId;
      }
      BaseRefreshCardViewActivityBinding binding_baseRecycler = BaseRefreshCardViewActivityBinding.bind(baseRecycler);

      id = R.id.btn_clinical;
      TextView btnClinical = rootView.findViewById(id);
      if (btnClinical == null) {
        break missingId;
      }

      id = R.id.btn_guide;
      TextView btnGuide = rootView.findViewById(id);
      if (btnGuide == null) {
        break missingId;
      }

      id = R.id.btn_special;
      TextView btnSpecial = rootView.findViewById(id);
      if (btnSpecial == null) {
        break missingId;
      }

      id = R.id.btn_survey;
      TextView btnSurvey = rootView.findViewById(id);
      if (btnSurvey == null) {
        break missingId;
      }

      id = R.id.btn_visit;
      TextView btnVisit = rootView.findViewById(id);
      if (btnVisit == null) {
        break missingId;
      }

      id = R.id.ed_search;
      TextView edSearch = rootView.findViewById(id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.group_hao_wen;
      Group groupHaoWen = rootView.findViewById(id);
      if (groupHaoWen == null) {
        break missingId;
      }

      id = R.id.group_popular;
      Group groupPopular = rootView.findViewById(id);
      if (groupPopular == null) {
        break missingId;
      }

      id = R.id.group_selected;
      Group groupSelected = rootView.findViewById(id);
      if (groupSelected == null) {
        break missingId;
      }

      id = R.id.hao_wen_more;
      TextView haoWenMore = rootView.findViewById(id);
      if (haoWenMore == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.popular_more;
      TextView popularMore = rootView.findViewById(id);
      if (popularMore == null) {
        break missingId;
      }

      id = R.id.rv_popular;
      RecyclerView rvPopular = rootView.findViewById(id);
      if (rvPopular == null) {
        break missingId;
      }

      id = R.id.rv_selected;
      RecyclerView rvSelected = rootView.findViewById(id);
      if (rvSelected == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.selected_more;
      TextView selectedMore = rootView.findViewById(id);
      if (selectedMore == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_hao_wen;
      TextView tvHaoWen = rootView.findViewById(id);
      if (tvHaoWen == null) {
        break missingId;
      }

      id = R.id.tv_popular;
      TextView tvPopular = rootView.findViewById(id);
      if (tvPopular == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = rootView.findViewById(id);
      if (tvSelected == null) {
        break missingId;
      }

      // The cast is unchecked. A root that is not a ConstraintLayout throws ClassCastException
      // here, and only after all 23 lookups have passed.
      return new FragmentNewHomeBinding((ConstraintLayout) rootView, banner, binding_baseRecycler,
          btnClinical, btnGuide, btnSpecial, btnSurvey, btnVisit, edSearch, groupHaoWen,
          groupPopular, groupSelected, haoWenMore, ivEdit, line, popularMore, rvPopular,
          rvSelected, searchLayout, selectedMore, srlRefresh, tvHaoWen, tvPopular, tvSelected);
    }
    // getResourceName returns the full package:type/entry form, here ending in id/btn_guide for
    // the example above. This reads better in a crash than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
