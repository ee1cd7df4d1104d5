/*
 * Binds the info button, title and text of the selectable info card layout into one holder whose
 * root is the parent the layout was inflated into. inflate attaches the layout's views to the
 * given parent and passes that parent to bind. bind checks the views in a fixed order and throws a
 * NullPointerException with the resource name of the first one absent.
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
 * A view binding for the {@code R.layout.ega_hui_selectable_info_card} layout, written from the users of its views.
 */
public final class EgaHuiSelectableInfoCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final TextView infoCardText;

  @NonNull
  public final TextView infoCardTitle;

  private EgaHuiSelectableInfoCardBinding(@NonNull View rootView, @NonNull ImageView infoButton, @NonNull TextView infoCardText, @NonNull TextView infoCardTitle) {
    this.rootView = rootView;
    this.infoButton = infoButton;
    this.infoCardText = infoCardText;
    this.infoCardTitle = infoCardTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaHuiSelectableInfoCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views become children of parent here, and parent itself is then handed to bind
    // as the root.
    inflater.inflate(R.layout.ega_hui_selectable_info_card, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaHuiSelectableInfoCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button, text, title; the first null breaks out with id still set to that view's
    // id.
    missingId: {
      id = R.id.info_button;
      // findChildViewById searches only below rootView, so the root itself can never match one of
      // these ids.
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.info_card_text;
      TextView infoCardText = ViewBindings.findChildViewById(rootView, id);
      if (infoCardText == null) {
        break missingId;
      }

      id = R.id.info_card_title;
      TextView infoCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoCardTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new EgaHuiSelectableInfoCardBinding(rootView, infoButton, infoCardText, infoCardTitle);
    }
    // Resolves the int id to its resource name so the message names the absent view, not a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
