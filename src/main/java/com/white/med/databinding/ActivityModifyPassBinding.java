/*
 * Gives the change-password screen typed references to the views of the activity_modify_pass
 * layout: a confirm button, an old-password EditText, a Material TextInputLayout and its
 * TextInputEditText, two lines, heading texts and the included title. Both inflate overloads build
 * the view tree and pass it to bind, which looks up every id in order and builds the holder only
 * after all are found. An instance holds only these final references and the ConstraintLayout root
 * from getRoot.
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

public final class ActivityModifyPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button butConfirm;

  /**
   * The Material container and the edit field inside it, edtNew, are two separate fields, each
   * found by its own id.
   */
  @NonNull
  public final TextInputLayout editNewLayout;

  /**
   * editOld is a plain EditText while edtNew is a TextInputEditText; bind throws
   * ClassCastException if either id holds an incompatible view type.
   */
  @NonNull
  public final EditText editOld;

  @NonNull
  public final TextInputEditText edtNew;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView newHead;

  @NonNull
  public final TextView oldHead;

  @NonNull
  public final BaseTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Private, so instances come only from bind, after every lookup returned non-null.
   */
  private ActivityModifyPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button butConfirm, @NonNull TextInputLayout editNewLayout,
      @NonNull EditText editOld, @NonNull TextInputEditText edtNew, @NonNull View line1,
      @NonNull View line2, @NonNull TextView newHead, @NonNull TextView oldHead,
      @NonNull BaseTitleLayoutBinding titleLayout, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.butConfirm = butConfirm;
    this.editNewLayout = editNewLayout;
    this.editOld = editOld;
    this.edtNew = edtNew;
    this.line1 = line1;
    this.line2 = line2;
    this.newHead = newHead;
    this.oldHead = oldHead;
    this.titleLayout = titleLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout params and addView attaches
    // afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_modify_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its search, so a break leaves id naming the first absent view; if
    // edit_old is missing, edt_new and later ids are never looked up.
    missingId: {
      id = R.id.but_confirm;
      Button butConfirm = rootView.findViewById(id);
      if (butConfirm == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants, so the container and the field
      // nested inside it are both found from the same root.
      id = R.id.edit_new_layout;
      TextInputLayout editNewLayout = rootView.findViewById(id);
      if (editNewLayout == null) {
        break missingId;
      }

      id = R.id.edit_old;
      EditText editOld = rootView.findViewById(id);
      if (editOld == null) {
        break missingId;
      }

      id = R.id.edt_new;
      TextInputEditText edtNew = rootView.findViewById(id);
      if (edtNew == null) {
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

      id = R.id.new_head;
      TextView newHead = rootView.findViewById(id);
      if (newHead == null) {
        break missingId;
      }

      id = R.id.old_head;
      TextView oldHead = rootView.findViewById(id);
      if (oldHead == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title holder is built before tv1 and tv2 are searched, so an exception from
      // BaseTitleLayoutBinding.bind skips those lookups.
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityModifyPassBinding((ConstraintLayout) rootView, butConfirm, editNewLayout,
          editOld, edtNew, line1, line2, newHead, oldHead, binding_titleLayout, tv1, tv2);
    }
    // getResourceName renders the first missing id as package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
