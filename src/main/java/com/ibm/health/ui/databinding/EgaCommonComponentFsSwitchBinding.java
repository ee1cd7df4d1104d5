/*
 * Holds the title icon and the SwitchCompat of the switch layout, whose views are inflated
 * directly into the caller's container. That container is both what inflate attaches to and what
 * bind searches, and it becomes the root.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_common_component_fs_switch} layout, written from the users of its views.
 */
public final class EgaCommonComponentFsSwitchBinding implements ViewBinding {
  /**
   * The parent from inflate or the view passed to bind; getRoot hands it back unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView egaComponentFsSwitchIconTitle;

  @NonNull
  public final SwitchCompat egaComponentFsSwitchSwitch;

  private EgaCommonComponentFsSwitchBinding(@NonNull View rootView, @NonNull ImageView egaComponentFsSwitchIconTitle, @NonNull SwitchCompat egaComponentFsSwitchSwitch) {
    this.rootView = rootView;
    this.egaComponentFsSwitchIconTitle = egaComponentFsSwitchIconTitle;
    this.egaComponentFsSwitchSwitch = egaComponentFsSwitchSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCommonComponentFsSwitchBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException named after the parameter, since the
    // layout's views need a container to land in.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ega_common_component_fs_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaCommonComponentFsSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run icon first, then switch; if both are absent, only the icon's ID is named in
      // the exception.
      id = R.id.ega_component_fs_switch_icon_title;
      ImageView egaComponentFsSwitchIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (egaComponentFsSwitchIconTitle == null) {
        break missingId;
      }

      id = R.id.ega_component_fs_switch_switch;
      SwitchCompat egaComponentFsSwitchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (egaComponentFsSwitchSwitch == null) {
        break missingId;
      }

      return new EgaCommonComponentFsSwitchBinding(rootView, egaComponentFsSwitchIconTitle, egaComponentFsSwitchSwitch);
    }
    // The numeric ID is turned into its full resource name, of the form package:id/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
