/*
 * Binds the post editing layout: two text inputs, a formatting panel, the included title bar and a
 * text view. bind looks them up in field order and builds the binding only after all five are
 * found; the title bar is fetched as a plain View and wrapped by BaseTitleLayoutBinding.bind
 * before tv_depart is checked. inflate routes through the same bind, so both entry points report a
 * missing view the same way.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.white.med.R;
import com.white.med.widget.view.FontStylePanel;
import com.white.med.widget.view.RichEditText;

/**
 * Holds the views of R.layout.activity_post.
 * The root carries the id root and is returned by getRoot.
 */
public final class ActivityPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RichEditText edContent;

  @NonNull
  public final EditText edTitle;

  @NonNull
  public final FontStylePanel stylePanel;

  @NonNull
  public final BaseTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvDepart;

  private ActivityPostBinding(@NonNull LinearLayout rootView, @NonNull RichEditText edContent,
      @NonNull EditText edTitle, @NonNull FontStylePanel stylePanel,
      @NonNull BaseTitleLayoutBinding titleLayout, @NonNull TextView tvDepart) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.edTitle = edTitle;
    this.stylePanel = stylePanel;
    this.titleLayout = titleLayout;
    this.tvDepart = tvDepart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ed_content;
      // findViewById searches the whole subtree of rootView, so the editor may sit at any depth;
      // the result is cast on assignment, and a view of another class under this id throws
      // ClassCastException.
      RichEditText edContent = rootView.findViewById(id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.ed_title;
      EditText edTitle = rootView.findViewById(id);
      if (edTitle == null) {
        break missingId;
      }

      id = R.id.style_panel;
      FontStylePanel stylePanel = rootView.findViewById(id);
      if (stylePanel == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      BaseTitleLayoutBinding binding_titleLayout = BaseTitleLayoutBinding.bind(titleLayout);

      // Checked last, so a layout missing both the title bar and tv_depart reports title_layout.
      id = R.id.tv_depart;
      TextView tvDepart = rootView.findViewById(id);
      if (tvDepart == null) {
        break missingId;
      }

      return new ActivityPostBinding((LinearLayout) rootView, edContent, edTitle, stylePanel,
          binding_titleLayout, tvDepart);
    }
    // Reached only through a break; id then holds the last id tried, which is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
