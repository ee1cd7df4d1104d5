/*
 * Binds an image crop screen under a FrameLayout root: a polygon view, a source frame and a source
 * image view. inflate creates the root detached, adds it to the parent only on request, and binds
 * it. bind looks up the three views and casts the root before building the binding.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ibm.health.ui.R;
import com.ibm.health.ui.camera.PolygonView;

/**
 * A view binding for the {@code R.layout.ega_document_image_crop_view} layout, written from the users of its views.
 */
public final class EgaDocumentImageCropViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the app's PolygonView, so a view with this ID but another class fails the lookup in
   * bind with a ClassCastException.
   */
  @NonNull
  public final PolygonView polygonView;

  @NonNull
  public final FrameLayout sourceFrame;

  @NonNull
  public final ImageView sourceImageView;

  private EgaDocumentImageCropViewBinding(@NonNull FrameLayout rootView, @NonNull PolygonView polygonView, @NonNull FrameLayout sourceFrame, @NonNull ImageView sourceImageView) {
    this.rootView = rootView;
    this.polygonView = polygonView;
    this.sourceFrame = sourceFrame;
    this.sourceImageView = sourceImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaDocumentImageCropViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgaDocumentImageCropViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout parameters here. Adding the root to it happens on
    // the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.ega_document_image_crop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgaDocumentImageCropViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These IDs come from a separate R class, while inflate uses the layout ID from this
      // module's R. The lookup still works by the integer value, and getResourceName below names
      // whichever of them is missing.
      id = com.ibm.ibmhealth_ui_common.R.id.polygon_view;
      PolygonView polygonView = ViewBindings.findChildViewById(rootView, id);
      if (polygonView == null) {
        break missingId;
      }

      id = com.ibm.ibmhealth_ui_common.R.id.source_frame;
      FrameLayout sourceFrame = ViewBindings.findChildViewById(rootView, id);
      if (sourceFrame == null) {
        break missingId;
      }

      id = com.ibm.ibmhealth_ui_common.R.id.source_image_view;
      ImageView sourceImageView = ViewBindings.findChildViewById(rootView, id);
      if (sourceImageView == null) {
        break missingId;
      }

      return new EgaDocumentImageCropViewBinding((FrameLayout) rootView, polygonView, sourceFrame, sourceImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
