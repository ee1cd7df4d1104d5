/*
 * Gives typed access to the snackbar icon, text and inner LinearLayout that the notification
 * snackbar layout places under a parent the caller supplies. inflate adds the layout's views
 * straight into that parent and then binds against it, so getRoot returns the parent rather than a
 * new view. bind fails fast with a NullPointerException naming the first id it cannot find below
 * the root.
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
 * A view binding for the {@code R.layout.ega_hui_notification_snackbar_view} layout, written from the users of its views.
 */
public final class EgaHuiNotificationSnackbarViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView egaSnackbarIcon;

  @NonNull
  public final LinearLayout egaSnackbarRootView;

  @NonNull
  public final TextView egaSnackbarText;

  private EgaHuiNotificationSnackbarViewBinding(@NonNull View rootView, @NonNull ImageView egaSnackbarIcon, @NonNull LinearLayout egaSnackbarRootView, @NonNull TextView egaSnackbarText) {
    this.rootView = rootView;
    this.egaSnackbarIcon = egaSnackbarIcon;
    this.egaSnackbarRootView = egaSnackbarRootView;
    this.egaSnackbarText = egaSnackbarText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaHuiNotificationSnackbarViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is needed both as the inflation root and as the binding root, so a null one is
    // rejected here before any inflating starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with parent as root attaches the views at once; a second call on the same parent
    // adds another copy, and the lookups return whichever match the search meets first.
    inflater.inflate(R.layout.ega_hui_notification_snackbar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaHuiNotificationSnackbarViewBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup so that the failure path below still knows which view was
    // absent.
    missingId: {
      id = R.id.ega_snackbar_icon;
      ImageView egaSnackbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (egaSnackbarIcon == null) {
        break missingId;
      }

      id = R.id.ega_snackbar_root_view;
      LinearLayout egaSnackbarRootView = ViewBindings.findChildViewById(rootView, id);
      if (egaSnackbarRootView == null) {
        break missingId;
      }

      id = R.id.ega_snackbar_text;
      TextView egaSnackbarText = ViewBindings.findChildViewById(rootView, id);
      if (egaSnackbarText == null) {
        break missingId;
      }

      // rootView is kept uncast, so any View serves as root as long as all three children sit
      // below it.
      return new EgaHuiNotificationSnackbarViewBinding(rootView, egaSnackbarIcon, egaSnackbarRootView, egaSnackbarText);
    }
    // For a missing icon, id still holds R.id.ega_snackbar_icon, and the message ends with its
    // full resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
