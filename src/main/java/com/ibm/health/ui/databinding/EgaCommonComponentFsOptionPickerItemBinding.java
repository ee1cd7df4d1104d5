/*
 * Holds the single option text view of the option picker item layout, whose root is a
 * LinearLayout, behind two inflate overloads that both end in bind.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_common_component_fs_option_picker_item} layout, written from the users of its views.
 */
public final class EgaCommonComponentFsOptionPickerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView optionText;

  private EgaCommonComponentFsOptionPickerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView optionText) {
    this.rootView = rootView;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCommonComponentFsOptionPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no layout params from a container; the caller must add it
    // to a container to display it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgaCommonComponentFsOptionPickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the add below is the only attach step and the
    // root still gets layout params built for parent.
    View root = inflater.inflate(R.layout.ega_common_component_fs_option_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgaCommonComponentFsOptionPickerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required view, any failure here reports option_text.
      id = R.id.option_text;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; binding a view of another type throws
      // ClassCastException.
      return new EgaCommonComponentFsOptionPickerItemBinding((LinearLayout) rootView, optionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
