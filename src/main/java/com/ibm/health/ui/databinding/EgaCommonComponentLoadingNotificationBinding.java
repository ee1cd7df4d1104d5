/*
 * Holds the image view, progress container and text view of the loading notification layout,
 * inflated directly into a caller's container that then acts as the root. inflate attaches to the
 * parent and binds against it; bind looks up the three IDs in order and throws naming the first
 * one it cannot find.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_common_component_loading_notification} layout, written from the users of its views.
 */
public final class EgaCommonComponentLoadingNotificationBinding implements ViewBinding {
  /**
   * The container from inflate, or the view handed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView egaComponentLoadingNotificationImageView;

  /**
   * Typed as LinearLayout, so the view under ega_component_loading_notification_progress must be
   * one or bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout egaComponentLoadingNotificationProgress;

  @NonNull
  public final TextView egaComponentLoadingNotificationText;

  private EgaCommonComponentLoadingNotificationBinding(@NonNull View rootView, @NonNull ImageView egaComponentLoadingNotificationImageView, @NonNull LinearLayout egaComponentLoadingNotificationProgress, @NonNull TextView egaComponentLoadingNotificationText) {
    this.rootView = rootView;
    this.egaComponentLoadingNotificationImageView = egaComponentLoadingNotificationImageView;
    this.egaComponentLoadingNotificationProgress = egaComponentLoadingNotificationProgress;
    this.egaComponentLoadingNotificationText = egaComponentLoadingNotificationText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCommonComponentLoadingNotificationBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent throws a NullPointerException whose message is the parameter name, before any
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ega_common_component_loading_notification, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaCommonComponentLoadingNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID is read from com.ibm.ibmhealth_ui_common.R rather than the imported R, so the
      // lookup and any error message use that class's value for the ID.
      id = com.ibm.ibmhealth_ui_common.R.id.ega_component_loading_notification_image_view;
      ImageView egaComponentLoadingNotificationImageView = ViewBindings.findChildViewById(rootView, id);
      if (egaComponentLoadingNotificationImageView == null) {
        break missingId;
      }

      id = R.id.ega_component_loading_notification_progress;
      LinearLayout egaComponentLoadingNotificationProgress = ViewBindings.findChildViewById(rootView, id);
      if (egaComponentLoadingNotificationProgress == null) {
        break missingId;
      }

      id = R.id.ega_component_loading_notification_text;
      TextView egaComponentLoadingNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (egaComponentLoadingNotificationText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so each field of the new binding is
      // non-null.
      return new EgaCommonComponentLoadingNotificationBinding(rootView, egaComponentLoadingNotificationImageView, egaComponentLoadingNotificationProgress, egaComponentLoadingNotificationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
