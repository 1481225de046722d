/*
 * Gives typed, pre-checked references to the views of the activity_forget layout: the
 * edtMobilePhone and edtSedcode edit texts, the password and confirm inputs with their
 * TextInputLayout wrappers, the tvSend text, the confirm button and the included title bar. Both
 * inflate overloads end in bind. bind looks up every required id under the root, stops at the
 * first one absent, and only then calls the private constructor. The fields are final and set
 * once, so an instance keeps the views found at bind time and needs no further lookups.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.white.med.R;

public final class ActivityForgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button butConfirm;

  @NonNull
  public final TextInputLayout confirmLayout;

  @NonNull
  public final TextInputEditText edtConfirm;

  @NonNull
  public final EditText edtMobilePhone;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final EditText edtSedcode;

  @NonNull
  public final TextInputLayout passLayout;

  /**
   * Kept as a BaseTitleLayoutBinding built over the included title view, not as a raw View.
   */
  @NonNull
  public final BaseTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvSend;

  /**
   * Private, so every instance comes from bind after all nine views have been found non-null.
   */
  private ActivityForgetBinding(@NonNull ConstraintLayout rootView, @NonNull Button butConfirm,
      @NonNull TextInputLayout confirmLayout, @NonNull TextInputEditText edtConfirm,
      @NonNull EditText edtMobilePhone, @NonNull TextInputEditText edtPassword,
      @NonNull EditText edtSedcode, @NonNull TextInputLayout passLayout,
      @NonNull BaseTitleLayoutBinding titleLayout, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.butConfirm = butConfirm;
    this.confirmLayout = confirmLayout;
    this.edtConfirm = edtConfirm;
    this.edtMobilePhone = edtMobilePhone;
    this.edtPassword = edtPassword;
    this.edtSedcode = edtSedcode;
    this.passLayout = passLayout;
    this.titleLayout = titleLayout;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and stays
   * detached until the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true; the parent is still passed so
    // the inflater can build the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    missingId: {
      id = R.id.but_confirm;
      Button butConfirm = rootView.findViewById(id);
      if (butConfirm == null) {
        break missingId;
      }

      id = R.id.confirm_layout;
      TextInputLayout confirmLayout = rootView.findViewById(id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.edt_confirm;
      TextInputEditText edtConfirm = rootView.findViewById(id);
      if (edtConfirm == null) {
        break missingId;
      }

      id = R.id.edt_mobile_phone;
      EditText edtMobilePhone = rootView.findViewById(id);
      if (edtMobilePhone == null) {
        break missingId;
      }

      id = R.id.edt_password;
      TextInputEditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_sedcode;
      EditText edtSedcode = rootView.findViewById(id);
      if (edtSedcode == null) {
        break missingId;
      }

      id = R.id.pass_layout;
      TextInputLayout passLayout = rootView.findViewById(id);
      if (passLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The wrapping runs as soon as the title view is found, before tv_send is checked.
      BaseTitleLayoutBinding binding_titleLayout = BaseTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      return new ActivityForgetBinding((ConstraintLayout) rootView, butConfirm, confirmLayout,
          edtConfirm, edtMobilePhone, edtPassword, edtSedcode, passLayout, binding_titleLayout,
          tvSend);
    }
    // getResourceName gives the package:id/entry form, so a missing but_confirm yields a message
    // ending in id/but_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
