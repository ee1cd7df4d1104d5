/*
 * Binds the single section title text view of a layout whose views are inflated into a caller's
 * container, which then serves as the root.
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
 * A view binding for the {@code R.layout.ega_common_component_section_title} layout.
 */
public final class EgaCommonComponentSectionTitleBinding implements ViewBinding {
  /**
   * The parent from inflate or the view given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView egaComponentSectionTitle;

  private EgaCommonComponentSectionTitleBinding(@NonNull View rootView, @NonNull TextView egaComponentSectionTitle) {
    this.rootView = rootView;
    this.egaComponentSectionTitle = egaComponentSectionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCommonComponentSectionTitleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException naming the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent, so parent is then bound and becomes the root.
    inflater.inflate(R.layout.ega_common_component_section_title, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaCommonComponentSectionTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one ID is required, so any failure names ega_component_section_title.
      id = R.id.ega_component_section_title;
      TextView egaComponentSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (egaComponentSectionTitle == null) {
        break missingId;
      }

      return new EgaCommonComponentSectionTitleBinding(rootView, egaComponentSectionTitle);
    }
    // getResourceName gives the full name of that ID, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
