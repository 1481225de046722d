/*
 * Binds the registration form: a submit button, phone, password and code inputs, and a code text
 * view. bind resolves all five ids in order, stops at the first absent view and throws a
 * NullPointerException carrying its resource name; otherwise it casts the root to LinearLayout and
 * builds the binding. inflate reaches the same bind after optionally adding the view to a parent.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.white.med.R;

/**
 * Holds the views of R.layout.activity_register.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText edtMobilePhone;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvCode;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegister,
      @NonNull EditText edtMobilePhone, @NonNull EditText edtPassword, @NonNull EditText etCode,
      @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.edtMobilePhone = edtMobilePhone;
    this.edtPassword = edtPassword;
    this.etCode = etCode;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation; passing true requires a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every missing view: each break jumps past the
    // return to the error lines with id left on the failed lookup, e.g. R.id.et_code when only the
    // code input is absent.
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.edt_mobile_phone;
      EditText edtMobilePhone = rootView.findViewById(id);
      if (edtMobilePhone == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      // No argument can be null here, since every lookup above returned a view.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnRegister, edtMobilePhone,
          edtPassword, etCode, tvCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
