/*
 * Binds a filter button's text and badge labels, inflated directly into a caller's parent, which
 * the binding keeps as its root. inflate rejects a null parent, inflates and calls bind. bind
 * needs both IDs and throws a NullPointerException naming whichever is missing first.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_hui_filter_button} layout.
 */
public final class EgaHuiFilterButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView egaHuiFilterButtonText;

  @NonNull
  public final TextView egaHuiFilterButtonBadge;

  private EgaHuiFilterButtonBinding(@NonNull View rootView, @NonNull TextView egaHuiFilterButtonText, @NonNull TextView egaHuiFilterButtonBadge) {
    this.rootView = rootView;
    this.egaHuiFilterButtonText = egaHuiFilterButtonText;
    this.egaHuiFilterButtonBadge = egaHuiFilterButtonBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaHuiFilterButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is refused with the message "parent", because the binding's root is that
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views join parent directly, so bind(parent) finds them there rather than under a
    // separate root.
    inflater.inflate(R.layout.ega_hui_filter_button, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaHuiFilterButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The text label is checked before the badge, so when both are absent the message names
      // ega_hui_filter_button_text.
      id = R.id.ega_hui_filter_button_text;
      TextView egaHuiFilterButtonText = ViewBindings.findChildViewById(rootView, id);
      if (egaHuiFilterButtonText == null) {
        break missingId;
      }

      id = R.id.ega_hui_filter_button_badge;
      TextView egaHuiFilterButtonBadge = ViewBindings.findChildViewById(rootView, id);
      if (egaHuiFilterButtonBadge == null) {
        break missingId;
      }

      // No cast on rootView; any view containing both labels can be the root.
      return new EgaHuiFilterButtonBinding(rootView, egaHuiFilterButtonText, egaHuiFilterButtonBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
