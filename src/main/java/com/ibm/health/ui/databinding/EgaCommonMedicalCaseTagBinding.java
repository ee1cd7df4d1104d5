/*
 * Binds the single tag text view of a medical case tag layout. inflate adds the layout into the
 * given parent and binds that parent. bind throws with the tag ID's resource name when the text
 * view is not found under the root.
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
 * A view binding for the {@code R.layout.ega_common_medical_case_tag} layout.
 */
public final class EgaCommonMedicalCaseTagBinding implements ViewBinding {
  /**
   * When built by inflate, this is the parent, so getRoot returns the caller's container rather
   * than the tag itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView egaMedicalCaseTagTv;

  private EgaCommonMedicalCaseTagBinding(@NonNull View rootView, @NonNull TextView egaMedicalCaseTagTv) {
    this.rootView = rootView;
    this.egaMedicalCaseTagTv = egaMedicalCaseTagTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCommonMedicalCaseTagBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ega_common_medical_case_tag, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaCommonMedicalCaseTagBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block has a single exit to the error path.
    missingId: {
      id = R.id.ega_medical_case_tag_tv;
      TextView egaMedicalCaseTagTv = ViewBindings.findChildViewById(rootView, id);
      if (egaMedicalCaseTagTv == null) {
        break missingId;
      }

      return new EgaCommonMedicalCaseTagBinding(rootView, egaMedicalCaseTagTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
