/*
 * Provides typed references into the pickerview_custom_options layout: a CardView root holding
 * three WheelViews (options1 to options3), a LinearLayout optionspicker, a title TextView, and
 * cancel and submit TextViews. inflate creates the layout and calls bind, which looks up all seven
 * ids in order. bind either builds the binding or throws, naming the first id not found. Once
 * built, callers get every view in one object and no field is null.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.white.med.R;

public final class PickerviewCustomOptionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView title;

  /**
   * Filled from the view with id iv_cancel, not tv_cancel, even though the field's type is
   * TextView.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  private PickerviewCustomOptionsBinding(@NonNull CardView rootView,
      @NonNull WheelView options1, @NonNull WheelView options2, @NonNull WheelView options3,
       @NonNull LinearLayout optionspicker, @NonNull TextView title,
      @NonNull TextView tvCancel, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewCustomOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewCustomOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the result as the CardView
    // root in both cases. parent must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.pickerview_custom_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewCustomOptionsBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error below.
    int id;
    // Seven lookups run in field order. For example, if only tv_submit is missing, the six earlier
    // lookups succeed and the error names tv_submit.
    missingId: {
      WheelView options1 = rootView.findViewById(R.id.options1);
      if (options1 == null) {
        id = R.id.options1;
        break missingId;
      }

      WheelView options2 = rootView.findViewById(R.id.options2);
      if (options2 == null) {
        id = R.id.options2;
        break missingId;
      }

      WheelView options3 = rootView.findViewById(R.id.options3);
      if (options3 == null) {
        id = R.id.options3;
        break missingId;
      }

      LinearLayout optionspicker = rootView.findViewById(R.id.optionspicker);
      if (optionspicker == null) {
        id = R.id.optionspicker;
        break missingId;
      }

      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // A missing view here is reported under the id iv_cancel, so the message names iv_cancel
      // rather than the field tvCancel.
      TextView tvCancel = rootView.findViewById(R.id.iv_cancel);
      if (tvCancel == null) {
        id = R.id.iv_cancel;
        break missingId;
      }

      TextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        id = R.id.tv_submit;
        break missingId;
      }

      return new PickerviewCustomOptionsBinding((CardView) rootView, options1, options2,
          options3, optionspicker, title, tvCancel, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
