/*
 * Holds checked references to the views of the activity_login layout: phone and password
 * TextInputEditText fields with their TextInputLayouts, a login button, an isChecked CheckBox, a
 * linearPrivacy row, logo and relative images, and tvForgotPassword, tvPrivaciTerms and
 * tvRegistered texts. Every creation path runs through bind, which resolves twelve ids in a fixed
 * order and throws a NullPointerException naming the first absent one. Only when all twelve
 * resolve does the private constructor run, so callers can use any field without null checks for
 * the life of the binding.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.white.med.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button butLogin;

  @NonNull
  public final TextInputEditText edtMobilePhone;

  @NonNull
  public final TextInputEditText edtPassword;

  /**
   * A CheckBox view reference, not a boolean; its state is read with isChecked.isChecked().
   */
  @NonNull
  public final CheckBox isChecked;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout linearPrivacy;

  @NonNull
  public final TextInputLayout passLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  /**
   * This field is an ImageView, bound from the relative id.
   */
  @NonNull
  public final ImageView relative;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvPrivaciTerms;

  @NonNull
  public final TextView tvRegistered;

  /**
   * Private; only bind calls it, after every argument has been found.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button butLogin,
      @NonNull TextInputEditText edtMobilePhone, @NonNull TextInputEditText edtPassword,
      @NonNull CheckBox isChecked, @NonNull ImageView ivLogo,
      @NonNull LinearLayout linearPrivacy, @NonNull TextInputLayout passLayout,
      @NonNull TextInputLayout phoneLayout, @NonNull ImageView relative,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvPrivaciTerms,
      @NonNull TextView tvRegistered) {
    this.rootView = rootView;
    this.butLogin = butLogin;
    this.edtMobilePhone = edtMobilePhone;
    this.edtPassword = edtPassword;
    this.isChecked = isChecked;
    this.ivLogo = ivLogo;
    this.linearPrivacy = linearPrivacy;
    this.passLayout = passLayout;
    this.phoneLayout = phoneLayout;
    this.relative = relative;
    this.tvForgotPassword = tvForgotPassword;
    this.tvPrivaciTerms = tvPrivaciTerms;
    this.tvRegistered = tvRegistered;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach: the root is inflated detached, with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the parent only supplies layout params, and attaching is done
    // below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each step sets id first, so a break out of this block reports the lookup that failed.
    missingId: {
      id = R.id.but_login;
      Button butLogin = rootView.findViewById(id);
      if (butLogin == null) {
        break missingId;
      }

      id = R.id.edt_mobile_phone;
      TextInputEditText edtMobilePhone = rootView.findViewById(id);
      if (edtMobilePhone == null) {
        break missingId;
      }

      id = R.id.edt_password;
      TextInputEditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      // Found as a CheckBox under is_checked; a different view class at this id throws
      // ClassCastException on assignment.
      id = R.id.is_checked;
      CheckBox isChecked = rootView.findViewById(id);
      if (isChecked == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.linear_privacy;
      LinearLayout linearPrivacy = rootView.findViewById(id);
      if (linearPrivacy == null) {
        break missingId;
      }

      id = R.id.pass_layout;
      TextInputLayout passLayout = rootView.findViewById(id);
      if (passLayout == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      TextInputLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.relative;
      ImageView relative = rootView.findViewById(id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      TextView tvForgotPassword = rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_privaci_terms;
      TextView tvPrivaciTerms = rootView.findViewById(id);
      if (tvPrivaciTerms == null) {
        break missingId;
      }

      id = R.id.tv_registered;
      TextView tvRegistered = rootView.findViewById(id);
      if (tvRegistered == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; casting the root requires it to be a
      // ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, butLogin, edtMobilePhone,
          edtPassword, isChecked, ivLogo, linearPrivacy, passLayout, phoneLayout, relative,
          tvForgotPassword, tvPrivaciTerms, tvRegistered);
    }
    // The id becomes its package:id/entry name, so a missing tv_registered gives a message ending
    // in id/tv_registered.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
