/*
 * Wraps the fragment_recommend layout, whose root is itself a SmartRefreshLayout, in final view
 * references. bind checks each child ID in the order written and throws a NullPointerException
 * naming the first absent one. The root needs no lookup and is stored twice, as rootView and as
 * srlRefresh. The exposed views are two RecyclerViews with their TextViews, two Groups, a
 * BGABanner, a SlidingTabLayout and a ViewPager. getRoot returns the root typed as
 * SmartRefreshLayout, not as a plain View.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.white.med.R;

public final class FragmentRecommendBinding implements ViewBinding {
  /**
   * Holds the same object as srlRefresh. getRoot returns it with its SmartRefreshLayout type, so
   * callers can reach its refresh methods without a cast.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final BGABanner banner;

  @NonNull
  public final TextView bookMore;

  /**
   * liveGroup and medicineGroup are ConstraintLayout Groups. Their visibility is applied to every
   * view they reference, so each one shows or hides a whole section at once.
   */
  @NonNull
  public final Group liveGroup;

  @NonNull
  public final Group medicineGroup;

  @NonNull
  public final TextView medicineMore;

  @NonNull
  public final RecyclerView rvBook;

  @NonNull
  public final RecyclerView rvMedicine;

  /**
   * Never looked up by ID. bind assigns the root itself, so this field and getRoot() are always
   * the same instance.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvMedicine;

  @NonNull
  public final ViewPager vpRecommend;

  private FragmentRecommendBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull BGABanner banner, @NonNull TextView bookMore, @NonNull Group liveGroup,
      @NonNull Group medicineGroup, @NonNull TextView medicineMore, @NonNull RecyclerView rvBook,
      @NonNull RecyclerView rvMedicine, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvBook, @NonNull TextView tvMedicine,
      @NonNull ViewPager vpRecommend) {
    this.rootView = rootView;
    this.banner = banner;
    this.bookMore = bookMore;
    this.liveGroup = liveGroup;
    this.medicineGroup = medicineGroup;
    this.medicineMore = medicineMore;
    this.rvBook = rvBook;
    this.rvMedicine = rvMedicine;
    this.srlRefresh = srlRefresh;
    this.tabLayout = tabLayout;
    this.tvBook = tvBook;
    this.tvMedicine = tvMedicine;
    this.vpRecommend = vpRecommend;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the layout's root attributes produce no LayoutParams
    // until a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the SmartRefreshLayout root and not the
    // parent. That return value is what bind and its root cast depend on.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // As in the other bindings, a null lookup breaks out with id still set. For example, if
    // rv_book is absent, banner, book_more, live_group, medicine_group and medicine_more are found
    // first, and R.id.rv_book is the ID reported.
    missingId: {
      id = R.id.banner;
      BGABanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.book_more;
      TextView bookMore = rootView.findViewById(id);
      if (bookMore == null) {
        break missingId;
      }

      id = R.id.live_group;
      Group liveGroup = rootView.findViewById(id);
      if (liveGroup == null) {
        break missingId;
      }

      id = R.id.medicine_group;
      Group medicineGroup = rootView.findViewById(id);
      if (medicineGroup == null) {
        break missingId;
      }

      id = R.id.medicine_more;
      TextView medicineMore = rootView.findViewById(id);
      if (medicineMore == null) {
        break missingId;
      }

      id = R.id.rv_book;
      RecyclerView rvBook = rootView.findViewById(id);
      if (rvBook == null) {
        break missingId;
      }

      id = R.id.rv_medicine;
      RecyclerView rvMedicine = rootView.findViewById(id);
      if (rvMedicine == null) {
        break missingId;
      }

      // The root is cast instead of searched for. A root of another class therefore fails here
      // with ClassCastException before tab_layout, tv_book, tv_medicine and vp_recommend are
      // checked.
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView;

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView tvBook = rootView.findViewById(id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_medicine;
      TextView tvMedicine = rootView.findViewById(id);
      if (tvMedicine == null) {
        break missingId;
      }

      id = R.id.vp_recommend;
      ViewPager vpRecommend = rootView.findViewById(id);
      if (vpRecommend == null) {
        break missingId;
      }

      // The same root is cast again for rootView, so rootView and srlRefresh end up referring to
      // one object.
      return new FragmentRecommendBinding((SmartRefreshLayout) rootView, banner, bookMore,
          liveGroup, medicineGroup, medicineMore, rvBook, rvMedicine, srlRefresh, tabLayout, tvBook,
          tvMedicine, vpRecommend);
    }
    // Converts the int id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
