/*
 * Holds the clear icon and the EditText of the search field layout, whose views are inflated into
 * a caller's container that then becomes the root; inflate attaches to the parent and binds
 * against it.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_common_component_search_field} layout, written from the users of its views.
 */
public final class EgaCommonComponentSearchFieldBinding implements ViewBinding {
  /**
   * The parent given to inflate, or the view passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView egaSearchFieldClear;

  @NonNull
  public final EditText egaSearchFieldValue;

  private EgaCommonComponentSearchFieldBinding(@NonNull View rootView, @NonNull ImageView egaSearchFieldClear, @NonNull EditText egaSearchFieldValue) {
    this.rootView = rootView;
    this.egaSearchFieldClear = egaSearchFieldClear;
    this.egaSearchFieldValue = egaSearchFieldValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCommonComponentSearchFieldBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required, and null is rejected with a NullPointerException naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ega_common_component_search_field, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaCommonComponentSearchFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The clear icon is looked up first; if it is absent the value field is never searched and
      // the exception names ega_search_field_clear.
      id = R.id.ega_search_field_clear;
      ImageView egaSearchFieldClear = ViewBindings.findChildViewById(rootView, id);
      if (egaSearchFieldClear == null) {
        break missingId;
      }

      id = R.id.ega_search_field_value;
      EditText egaSearchFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (egaSearchFieldValue == null) {
        break missingId;
      }

      return new EgaCommonComponentSearchFieldBinding(rootView, egaSearchFieldClear, egaSearchFieldValue);
    }
    // Converts the ID left in id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
