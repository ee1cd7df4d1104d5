/*
 * Holds the text field view of the detail view headline row layout, whose root is a LinearLayout;
 * both inflate overloads end in bind, which throws if the text field cannot be found.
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
 * A view binding for the {@code R.layout.ega_common_detailview_headline_row} layout.
 */
public final class EgaCommonDetailviewHeadlineRowBinding implements ViewBinding {
  /**
   * The inflated root, cast to LinearLayout in bind; a root of another type throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView egaDetailHeadlineTextField;

  private EgaCommonDetailviewHeadlineRowBinding(@NonNull LinearLayout rootView, @NonNull TextView egaDetailHeadlineTextField) {
    this.rootView = rootView;
    this.egaDetailHeadlineTextField = egaDetailHeadlineTextField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCommonDetailviewHeadlineRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgaCommonDetailviewHeadlineRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so layout params match the parent's type, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.ega_common_detailview_headline_row, parent, false);
    // With attachToParent true, parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgaCommonDetailviewHeadlineRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ega_detail_headline_textField;
      TextView egaDetailHeadlineTextField = ViewBindings.findChildViewById(rootView, id);
      if (egaDetailHeadlineTextField == null) {
        break missingId;
      }

      return new EgaCommonDetailviewHeadlineRowBinding((LinearLayout) rootView, egaDetailHeadlineTextField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
