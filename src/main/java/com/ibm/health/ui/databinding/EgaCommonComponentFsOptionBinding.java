/*
 * Holds the heading text and the RecyclerView of the option layout, which has no root of its own:
 * inflate puts its views directly into the caller's container and then binds against that
 * container, so the container becomes the binding's root.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_common_component_fs_option} layout, written from the users of its views.
 */
public final class EgaCommonComponentFsOptionBinding implements ViewBinding {
  /**
   * Either the parent given to inflate or the view passed to bind, so getRoot returns that
   * container rather than a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView egaFsOptionHeading;

  @NonNull
  public final RecyclerView egaFsOptionList;

  private EgaCommonComponentFsOptionBinding(@NonNull View rootView, @NonNull TextView egaFsOptionHeading, @NonNull RecyclerView egaFsOptionList) {
    this.rootView = rootView;
    this.egaFsOptionHeading = egaFsOptionHeading;
    this.egaFsOptionList = egaFsOptionList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCommonComponentFsOptionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is mandatory because there is nothing else to attach the views to or return as
    // root; null is rejected with a NullPointerException naming the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ega_common_component_fs_option, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaCommonComponentFsOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ega_fs_option_heading;
      TextView egaFsOptionHeading = ViewBindings.findChildViewById(rootView, id);
      if (egaFsOptionHeading == null) {
        break missingId;
      }

      id = R.id.ega_fs_option_list;
      // If the heading was found but the list was not, the break leaves id on ega_fs_option_list
      // and that name goes into the exception.
      RecyclerView egaFsOptionList = ViewBindings.findChildViewById(rootView, id);
      if (egaFsOptionList == null) {
        break missingId;
      }

      return new EgaCommonComponentFsOptionBinding(rootView, egaFsOptionHeading, egaFsOptionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
