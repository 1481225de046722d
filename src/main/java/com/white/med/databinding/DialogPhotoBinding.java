/*
 * Wraps the dialog_photo layout, whose root is a RadiusCardView, and exposes its album, camera and
 * cancel TextViews. inflate builds the view tree and delegates to bind, and bind can also take a
 * view inflated elsewhere. Lookups run in field order and stop at the first missing id.
 */
package com.white.med.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.white.med.R;
import com.white.med.widget.view.RadiusCardView;

public final class DialogPhotoBinding implements ViewBinding {
  @NonNull
  private final RadiusCardView rootView;

  @NonNull
  public final TextView album;

  @NonNull
  public final TextView camera;

  @NonNull
  public final TextView cancel;

  private DialogPhotoBinding(@NonNull RadiusCardView rootView, @NonNull TextView album,
      @NonNull TextView camera, @NonNull TextView cancel) {
    this.rootView = rootView;
    this.album = album;
    this.camera = camera;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public RadiusCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_photo, parent, false);
    if (attachToParent) {
      // Reached only when attaching is requested; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to the id just tried; e.g. a layout lacking
    // camera reaches the throw with id equal to R.id.camera even though album was found.
    missingId: {
      id = R.id.album;
      TextView album = rootView.findViewById(id);
      if (album == null) {
        break missingId;
      }

      id = R.id.camera;
      TextView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      return new DialogPhotoBinding((RadiusCardView) rootView, album, camera, cancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
