/*
 * Binds a section under a LinearLayout root: a title, an add-entry button and an inner container.
 * inflate creates the root detached, adds it to the parent when asked, and binds it. bind looks up
 * the container, the button and the title in that order, and builds the binding only when all
 * three exist.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_common_medical_case} layout, written from the users of its views.
 */
public final class EgaCommonMedicalCaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button egaMedicalCaseAddEntryBtn;

  @NonNull
  public final TextView egaMedicalCaseSectionTitle;

  private EgaCommonMedicalCaseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull Button egaMedicalCaseAddEntryBtn, @NonNull TextView egaMedicalCaseSectionTitle) {
    this.rootView = rootView;
    this.container = container;
    this.egaMedicalCaseAddEntryBtn = egaMedicalCaseAddEntryBtn;
    this.egaMedicalCaseSectionTitle = egaMedicalCaseSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes from the file are not turned into layout
   * parameters. The root stays unattached until the caller adds it.
   */
  @NonNull
  public static EgaCommonMedicalCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgaCommonMedicalCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ega_common_medical_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgaCommonMedicalCaseBinding bind(@NonNull View rootView) {
    int id;
    // If the button is missing, the container has already been found, but id holds the button's
    // ID, so the message names the button.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ega_medical_case_add_entry_btn;
      Button egaMedicalCaseAddEntryBtn = ViewBindings.findChildViewById(rootView, id);
      if (egaMedicalCaseAddEntryBtn == null) {
        break missingId;
      }

      id = R.id.ega_medical_case_section_title;
      TextView egaMedicalCaseSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (egaMedicalCaseSectionTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout. Any other root fails with a
      // ClassCastException before the binding is built.
      return new EgaCommonMedicalCaseBinding((LinearLayout) rootView, container, egaMedicalCaseAddEntryBtn, egaMedicalCaseSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
