/*
 * Binds the icon and text of a floating action button layout. inflate adds the layout into the
 * given parent and binds that parent as the root. bind looks up the icon and then the text, and
 * throws with the resource name of the first one missing.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_floating_action_button} layout, written from the users of its views.
 */
public final class EgaFloatingActionButtonBinding implements ViewBinding {
  /**
   * After inflate, this is the parent passed in, so the icon and text are looked up among all of
   * its descendants.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView egaFabIcon;

  @NonNull
  public final TextView egaFabText;

  private EgaFloatingActionButtonBinding(@NonNull View rootView, @NonNull ImageView egaFabIcon, @NonNull TextView egaFabText) {
    this.rootView = rootView;
    this.egaFabIcon = egaFabIcon;
    this.egaFabText = egaFabText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaFloatingActionButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ega_floating_action_button, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaFloatingActionButtonBinding bind(@NonNull View rootView) {
    int id;
    // If neither view exists, only the icon's ID appears in the message, because the block breaks
    // at the first failed check.
    missingId: {
      id = R.id.ega_fab_icon;
      ImageView egaFabIcon = ViewBindings.findChildViewById(rootView, id);
      if (egaFabIcon == null) {
        break missingId;
      }

      id = R.id.ega_fab_text;
      TextView egaFabText = ViewBindings.findChildViewById(rootView, id);
      if (egaFabText == null) {
        break missingId;
      }

      return new EgaFloatingActionButtonBinding(rootView, egaFabIcon, egaFabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
