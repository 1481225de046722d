/*
 * Binds the activity_certification form layout to typed fields. These cover two edit texts, a
 * radio group with two radio buttons, two recycler views, nine separator views, fourteen text
 * views, two image views and a submit button, plus the included title layout as a nested
 * BaseTitleLayoutBinding. inflate builds the tree and calls bind, which looks up every child by ID
 * in a fixed order and constructs the holder only when all are present. The first missing ID ends
 * binding with a NullPointerException that names it.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.white.med.R;

public final class ActivityCertificationBinding implements ViewBinding {
  /**
   * Root of the form, returned by getRoot. bind obtains it by casting the passed view, so a layout
   * whose root is not a ConstraintLayout fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowNext;

  @NonNull
  public final ImageView arrowNext2;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editHospitalName;

  @NonNull
  public final EditText edtRealName;

  /**
   * line1 to line9 are held as plain View. Any view type under those IDs passes, because only
   * their presence is checked.
   */
  @NonNull
  public final View line1;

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
   * rbMan and rbWoman are bound separately from sexGroup. bind checks only that each ID exists
   * somewhere under the root, not that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWoman;

  /**
   * rvBp and rvQc get no adapter or layout manager from this class, so code using the binding must
   * configure both before they show anything.
   */
  @NonNull
  public final RecyclerView rvBp;

  @NonNull
  public final RecyclerView rvQc;

  @NonNull
  public final RadioGroup sexGroup;

  /**
   * Nested binding built from the view under R.id.title_layout; its contents are reached through
   * this object rather than as direct fields.
   */
  @NonNull
  public final BaseTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvDepartmentName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTop;

  private ActivityCertificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowNext, @NonNull ImageView arrowNext2, @NonNull Button btnSubmit,
      @NonNull EditText editHospitalName, @NonNull EditText edtRealName, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull View line5,
      @NonNull View line6, @NonNull View line7, @NonNull View line8, @NonNull View line9,
      @NonNull RadioButton rbMan, @NonNull RadioButton rbWoman, @NonNull RecyclerView rvBp,
      @NonNull RecyclerView rvQc, @NonNull RadioGroup sexGroup,
      @NonNull BaseTitleLayoutBinding titleLayout, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6,
      @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tv9,
      @NonNull TextView tvBottom, @NonNull TextView tvDepartmentName, @NonNull TextView tvPhone,
      @NonNull TextView tvTitleName, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.arrowNext = arrowNext;
    this.arrowNext2 = arrowNext2;
    this.btnSubmit = btnSubmit;
    this.editHospitalName = editHospitalName;
    this.edtRealName = edtRealName;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.rbMan = rbMan;
    this.rbWoman = rbWoman;
    this.rvBp = rvBp;
    this.rvQc = rvQc;
    this.sexGroup = sexGroup;
    this.titleLayout = titleLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvBottom = tvBottom;
    this.tvDepartmentName = tvDepartmentName;
    this.tvPhone = tvPhone;
    this.tvTitleName = tvTitleName;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload without a parent. The root is inflated detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below. Passing
    // true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the failing ID in it. Because lookups
    // stop at the first null, only the earliest missing view in this order is reported; for
    // example, if both tv3 and tv_phone are absent, the message names tv3.
    missingId: {
      id = R.id.arrow_next;
      ImageView arrowNext = rootView.findViewById(id);
      if (arrowNext == null) {
        break missingId;
      }

      id = R.id.arrow_next2;
      ImageView arrowNext2 = rootView.findViewById(id);
      if (arrowNext2 == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_hospital_name;
      EditText editHospitalName = rootView.findViewById(id);
      if (editHospitalName == null) {
        break missingId;
      }

      id = R.id.edt_real_name;
      EditText edtRealName = rootView.findViewById(id);
      if (edtRealName == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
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

      id = R.id.rb_man;
      RadioButton rbMan = rootView.findViewById(id);
      if (rbMan == null) {
        break missingId;
      }

      id = R.id.rb_woman;
      RadioButton rbWoman = rootView.findViewById(id);
      if (rbWoman == null) {
        break missingId;
      }

      id = R.id.rv_bp;
      RecyclerView rvBp = rootView.findViewById(id);
      if (rvBp == null) {
        break missingId;
      }

      id = R.id.rv_qc;
      RecyclerView rvQc = rootView.findViewById(id);
      if (rvQc == null) {
        break missingId;
      }

      id = R.id.sex_group;
      RadioGroup sexGroup = rootView.findViewById(id);
      if (sexGroup == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The include is wrapped only after its own presence check, so its absence is reported here
      // under title_layout. The checks for tv1 onward run after this call.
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

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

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

      id = R.id.tv8;
      TextView tv8 = rootView.findViewById(id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = rootView.findViewById(id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_department_name;
      TextView tvDepartmentName = rootView.findViewById(id);
      if (tvDepartmentName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many parameters share a
      // type (nine Views and fourteen TextViews), so a swapped pair would still compile but bind
      // the wrong view to a field.
      return new ActivityCertificationBinding((ConstraintLayout) rootView, arrowNext, arrowNext2,
          btnSubmit, editHospitalName, edtRealName, line1, line2, line3, line4, line5, line6, line7,
          line8, line9, rbMan, rbWoman, rvBp, rvQc, sexGroup, binding_titleLayout, tv1, tv2, tv3,
          tv4, tv5, tv6, tv7, tv8, tv9, tvBottom, tvDepartmentName, tvPhone, tvTitleName, tvTop);
    }
    // getResourceName expands the failing id into its package:type/entry name. For example, the
    // name ends in id/tv_top when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
