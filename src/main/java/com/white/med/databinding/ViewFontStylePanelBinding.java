/*
 * Binds the view_font_style_panel layout: a ConstraintLayout root and four ImageViews with ids
 * btn_bold, btn_insert, btn_italics and cancel_keyboard. inflate creates the tree and passes it to
 * bind. bind requires all four ids to be present under the root and otherwise throws a
 * NullPointerException naming the first one missing.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.white.med.R;

public final class ViewFontStylePanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBold;

  @NonNull
  public final ImageView btnInsert;

  @NonNull
  public final ImageView btnItalics;

  @NonNull
  public final ImageView cancelKeyboard;

  private ViewFontStylePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBold, @NonNull ImageView btnInsert, @NonNull ImageView btnItalics,
      @NonNull ImageView cancelKeyboard) {
    this.rootView = rootView;
    this.btnBold = btnBold;
    this.btnInsert = btnInsert;
    this.btnItalics = btnItalics;
    this.cancelKeyboard = cancelKeyboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFontStylePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFontStylePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params, and the root is added by hand afterwards. That step
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_font_style_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFontStylePanelBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error below.
    int id;
    // Checks follow the field order btn_bold, btn_insert, btn_italics, cancel_keyboard, and stop
    // at the first null.
    missingId: {
      ImageView btnBold = rootView.findViewById(R.id.btn_bold);
      if (btnBold == null) {
        id = R.id.btn_bold;
        break missingId;
      }

      ImageView btnInsert = rootView.findViewById(R.id.btn_insert);
      if (btnInsert == null) {
        id = R.id.btn_insert;
        break missingId;
      }

      ImageView btnItalics = rootView.findViewById(R.id.btn_italics);
      if (btnItalics == null) {
        id = R.id.btn_italics;
        break missingId;
      }

      ImageView cancelKeyboard = rootView.findViewById(R.id.cancel_keyboard);
      if (cancelKeyboard == null) {
        id = R.id.cancel_keyboard;
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires rootView to be the
      // ConstraintLayout root, so passing a child throws ClassCastException.
      return new ViewFontStylePanelBinding((ConstraintLayout) rootView, btnBold, btnInsert,
          btnItalics, cancelKeyboard);
    }
    // getResourceName gives the full package:type/name form of the id, such as one ending in
    // id/btn_bold, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
