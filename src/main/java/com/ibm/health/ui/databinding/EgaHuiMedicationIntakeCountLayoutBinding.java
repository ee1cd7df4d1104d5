/*
 * Holds the LinearLayout root of the medication intake count layout together with its EditText,
 * ImageView and TextView children, so callers reach them as typed fields instead of repeated id
 * lookups. Both inflate overloads end in bind, which looks up each child by id and builds the
 * holder. A missing child stops bind with a NullPointerException naming that id.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_hui_medication_intake_count_layout} layout, written from the users of its views.
 */
public final class EgaHuiMedicationIntakeCountLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated or bound layout, returned by getRoot with its LinearLayout type kept.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText egaIntakeCount;

  @NonNull
  public final ImageView intakeIcon;

  @NonNull
  public final TextView intakeText;

  private EgaHuiMedicationIntakeCountLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText egaIntakeCount, @NonNull ImageView intakeIcon, @NonNull TextView intakeText) {
    this.rootView = rootView;
    this.egaIntakeCount = egaIntakeCount;
    this.intakeIcon = intakeIcon;
    this.intakeText = intakeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaHuiMedicationIntakeCountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgaHuiMedicationIntakeCountLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater apply parent's layout params
    // to the root and leaves attaching to the next step; if attachToParent is true and parent is
    // null, addView throws.
    View root = inflater.inflate(R.layout.ega_hui_medication_intake_count_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgaHuiMedicationIntakeCountLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // child, checked in the order intake count, icon, text.
    missingId: {
      id = R.id.ega_intake_count;
      EditText egaIntakeCount = ViewBindings.findChildViewById(rootView, id);
      if (egaIntakeCount == null) {
        break missingId;
      }

      id = R.id.intake_icon;
      ImageView intakeIcon = ViewBindings.findChildViewById(rootView, id);
      if (intakeIcon == null) {
        break missingId;
      }

      id = R.id.intake_text;
      TextView intakeText = ViewBindings.findChildViewById(rootView, id);
      if (intakeText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new EgaHuiMedicationIntakeCountLayoutBinding((LinearLayout) rootView, egaIntakeCount, intakeIcon, intakeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
