/*
 * Holds the image button and text view of the notification layout, whose views are inflated
 * straight into a caller's container. That container is what inflate attaches to, what bind
 * searches and what getRoot returns; bind throws naming the first ID it cannot find.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_common_component_tl_notification} layout, written from the users of its views.
 */
public final class EgaCommonComponentTlNotificationBinding implements ViewBinding {
  /**
   * Set from inflate's parent or from bind's argument.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton egaComponentTlNotificationButton;

  @NonNull
  public final TextView egaComponentTlNotificationText;

  private EgaCommonComponentTlNotificationBinding(@NonNull View rootView, @NonNull ImageButton egaComponentTlNotificationButton, @NonNull TextView egaComponentTlNotificationText) {
    this.rootView = rootView;
    this.egaComponentTlNotificationButton = egaComponentTlNotificationButton;
    this.egaComponentTlNotificationText = egaComponentTlNotificationText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCommonComponentTlNotificationBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's views need a container, so a null parent throws a NullPointerException with the
    // parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater's return value is ignored; parent, which now holds the views, is bound instead.
    inflater.inflate(R.layout.ega_common_component_tl_notification, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaCommonComponentTlNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is searched first; with it missing, the exception names
      // ega_component_tl_notification_button even if the text is missing too.
      id = R.id.ega_component_tl_notification_button;
      ImageButton egaComponentTlNotificationButton = ViewBindings.findChildViewById(rootView, id);
      if (egaComponentTlNotificationButton == null) {
        break missingId;
      }

      id = R.id.ega_component_tl_notification_text;
      TextView egaComponentTlNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (egaComponentTlNotificationText == null) {
        break missingId;
      }

      // Both lookups succeeded here, so neither field can be null.
      return new EgaCommonComponentTlNotificationBinding(rootView, egaComponentTlNotificationButton, egaComponentTlNotificationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
