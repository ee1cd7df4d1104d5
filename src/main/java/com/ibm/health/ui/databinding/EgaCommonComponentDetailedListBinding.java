/*
 * Holds a typed reference to the single title view of the detailed list layout, which is inflated
 * into a caller's parent that then serves as the root. bind checks for that one id and throws with
 * its resource name if it is absent.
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
 * A view binding for the {@code R.layout.ega_common_component_detailed_list} layout, written from the users of its views.
 */
public final class EgaCommonComponentDetailedListBinding implements ViewBinding {
  /**
   * The parent the title was inflated into, or the view passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView egaComponentDetailedListTitle;

  private EgaCommonComponentDetailedListBinding(@NonNull View rootView, @NonNull TextView egaComponentDetailedListTitle) {
    this.rootView = rootView;
    this.egaComponentDetailedListTitle = egaComponentDetailedListTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCommonComponentDetailedListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is refused here with the
    // message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent during inflation; bind then searches that parent.
    inflater.inflate(R.layout.ega_common_component_detailed_list, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaCommonComponentDetailedListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a failure always reports this id.
      id = R.id.ega_component_detailed_list_title;
      TextView egaComponentDetailedListTitle = ViewBindings.findChildViewById(rootView, id);
      if (egaComponentDetailedListTitle == null) {
        break missingId;
      }

      return new EgaCommonComponentDetailedListBinding(rootView, egaComponentDetailedListTitle);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
