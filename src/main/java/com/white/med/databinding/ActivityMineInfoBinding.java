/*
 * Gives the profile-info screen typed references to the views of the activity_mine_info layout: a
 * Group, a rounded head image, eleven line views, the included title, and many text views. Both
 * inflate overloads produce the view tree and pass it to bind, which looks up every id in a fixed
 * order and builds the holder only after all are found. If one is absent, the lookup order decides
 * which id the thrown exception names. Once built, an instance only exposes these final references
 * and its ConstraintLayout root through getRoot.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.white.med.R;

public final class ActivityMineInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to the views it references
   * in the layout; which views those are is set in the layout, not here.
   */
  @NonNull
  public final Group group;

  /**
   * Typed as the makeramen RoundedImageView, so the view found under iv_head must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivHead;

  /**
   * The eleven line fields are plain View, so any view type under those ids is accepted; they are
   * ordered as text, which puts line10 and line11 before line2.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line10;

  @NonNull
  public final View line11;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  @NonNull
  public final View line9;

  /**
   * A nested holder built from the included title view, not the raw view, so title children are
   * reached through BaseTitleLayoutBinding.
   */
  @NonNull
  public final BaseTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCityHead;

  @NonNull
  public final TextView tvDepartmentName;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvHospitalName;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameHead;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvNickHead;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneHead;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSexHead;

  @NonNull
  public final TextView tvTitleName;

  /**
   * The constructor is private, so bind is the only path that creates an instance, and bind
   * reaches it only after every lookup returned non-null.
   */
  private ActivityMineInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull RoundedImageView ivHead, @NonNull View line, @NonNull View line10,
      @NonNull View line11, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull View line5, @NonNull View line6, @NonNull View line7, @NonNull View line8,
      @NonNull View line9, @NonNull BaseTitleLayoutBinding titleLayout, @NonNull TextView tv5,
      @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tvCity,
      @NonNull TextView tvCityHead, @NonNull TextView tvDepartmentName, @NonNull TextView tvHead,
      @NonNull TextView tvHospitalName, @NonNull TextView tvInfo, @NonNull TextView tvInfoHead,
      @NonNull TextView tvName, @NonNull TextView tvNameHead, @NonNull TextView tvNick,
      @NonNull TextView tvNickHead, @NonNull TextView tvPhone, @NonNull TextView tvPhoneHead,
      @NonNull TextView tvSex, @NonNull TextView tvSexHead, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.group = group;
    this.ivHead = ivHead;
    this.line = line;
    this.line10 = line10;
    this.line11 = line11;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.titleLayout = titleLayout;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tvCity = tvCity;
    this.tvCityHead = tvCityHead;
    this.tvDepartmentName = tvDepartmentName;
    this.tvHead = tvHead;
    this.tvHospitalName = tvHospitalName;
    this.tvInfo = tvInfo;
    this.tvInfoHead = tvInfoHead;
    this.tvName = tvName;
    this.tvNameHead = tvNameHead;
    this.tvNick = tvNick;
    this.tvNickHead = tvNickHead;
    this.tvPhone = tvPhone;
    this.tvPhoneHead = tvPhoneHead;
    this.tvSex = tvSex;
    this.tvSexHead = tvSexHead;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view passed to bind, now known to be a ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes are not resolved against any
    // container until the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; addView does it afterwards, so a null parent
    // with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.activity_mine_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null; if both tv_city and tv_sex are
    // absent, id is left at R.id.tv_city and only that name is reported.
    missingId: {
      // findViewById searches rootView and all its descendants, so a matching id nested anywhere
      // in the tree satisfies the check.
      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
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

      // line10 is searched right after line and before line2, following the text order of the
      // fields rather than numeric order.
      id = R.id.line10;
      View line10 = rootView.findViewById(id);
      if (line10 == null) {
        break missingId;
      }

      id = R.id.line11;
      View line11 = rootView.findViewById(id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = rootView.findViewById(id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = rootView.findViewById(id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = rootView.findViewById(id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = rootView.findViewById(id);
      if (line9 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title holder is built at this point, before any tv lookup, so anything thrown by
      // BaseTitleLayoutBinding.bind stops the method before tv5 is searched.
      BaseTitleLayoutBinding binding_titleLayout = BaseTitleLayoutBinding.bind(titleLayout);

      // From here on every lookup is a TextView, so a view of another type under one of these ids
      // throws ClassCastException rather than breaking out.
      id = R.id.tv5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = rootView.findViewById(id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_city_head;
      TextView tvCityHead = rootView.findViewById(id);
      if (tvCityHead == null) {
        break missingId;
      }

      id = R.id.tv_department_name;
      TextView tvDepartmentName = rootView.findViewById(id);
      if (tvDepartmentName == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = rootView.findViewById(id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_hospital_name;
      TextView tvHospitalName = rootView.findViewById(id);
      if (tvHospitalName == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_head;
      TextView tvInfoHead = rootView.findViewById(id);
      if (tvInfoHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_head;
      TextView tvNameHead = rootView.findViewById(id);
      if (tvNameHead == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_nick_head;
      TextView tvNickHead = rootView.findViewById(id);
      if (tvNickHead == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_head;
      TextView tvPhoneHead = rootView.findViewById(id);
      if (tvPhoneHead == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sex_head;
      TextView tvSexHead = rootView.findViewById(id);
      if (tvSexHead == null) {
        break missingId;
      }

      // tv_title_name is the last lookup; reaching the constructor below means all thirty-three
      // child references are non-null.
      id = R.id.tv_title_name;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown even though every child was found.
      return new ActivityMineInfoBinding((ConstraintLayout) rootView, group, ivHead, line, line10,
          line11, line2, line3, line4, line5, line6, line7, line8, line9, binding_titleLayout, tv5,
          tv6, tv7, tvCity, tvCityHead, tvDepartmentName, tvHead, tvHospitalName, tvInfo,
          tvInfoHead, tvName, tvNameHead, tvNick, tvNickHead, tvPhone, tvPhoneHead, tvSex,
          tvSexHead, tvTitleName);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName gives
    // it as package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
