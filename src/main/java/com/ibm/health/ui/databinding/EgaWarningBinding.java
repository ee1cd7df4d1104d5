/*
 * Collects the details LinearLayout, icon, title and subtitle of the warning layout under a parent
 * the caller supplies. inflate adds the layout's views into that parent and binds against it, so
 * the parent is the binding's root. bind checks four ids in a fixed order and throws a
 * NullPointerException naming the first one absent.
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
 * A view binding for the {@code R.layout.ega_warning} layout, written from the users of its views.
 */
public final class EgaWarningBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * LinearLayout found by the ega_warning_details id; callers can add to or hide this group
   * through the field.
   */
  @NonNull
  public final LinearLayout egaWarningDetails;

  @NonNull
  public final ImageView egaWarningIcon;

  @NonNull
  public final TextView egaWarningSubtitle;

  @NonNull
  public final TextView egaWarningTitle;

  private EgaWarningBinding(@NonNull View rootView, @NonNull LinearLayout egaWarningDetails, @NonNull ImageView egaWarningIcon, @NonNull TextView egaWarningSubtitle, @NonNull TextView egaWarningTitle) {
    this.rootView = rootView;
    this.egaWarningDetails = egaWarningDetails;
    this.egaWarningIcon = egaWarningIcon;
    this.egaWarningSubtitle = egaWarningSubtitle;
    this.egaWarningTitle = egaWarningTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaWarningBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is both inflation root and binding root, so a null one is refused up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent here; inflating twice into the same parent leaves two sets,
    // and lookups return the first match found.
    inflater.inflate(R.layout.ega_warning, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaWarningBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run details, icon, subtitle, title, with id updated before each so the failure path
    // knows which view was absent.
    missingId: {
      id = R.id.ega_warning_details;
      LinearLayout egaWarningDetails = ViewBindings.findChildViewById(rootView, id);
      if (egaWarningDetails == null) {
        break missingId;
      }

      id = R.id.ega_warning_icon;
      ImageView egaWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (egaWarningIcon == null) {
        break missingId;
      }

      id = R.id.ega_warning_subtitle;
      TextView egaWarningSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (egaWarningSubtitle == null) {
        break missingId;
      }

      id = R.id.ega_warning_title;
      TextView egaWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (egaWarningTitle == null) {
        break missingId;
      }

      // All four views exist; rootView is kept as a plain View, so any parent type works.
      return new EgaWarningBinding(rootView, egaWarningDetails, egaWarningIcon, egaWarningSubtitle, egaWarningTitle);
    }
    // With, say, only the icon missing, id holds R.id.ega_warning_icon and the message ends with
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
