/*
 * Holds the back and icon images, a popup menu, two subtitle texts with an icon for the second,
 * and a title of the detail view header layout. Its views are inflated straight into a caller's
 * container, which becomes the root; bind looks up all seven IDs in a fixed order and throws
 * naming the first one that is absent.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ibm.health.ui.R;
import com.ibm.health.ui.popupmenu.EgaPopupMenu;

/**
 * A view binding for the {@code R.layout.ega_common_detailview_header} layout, written from the users of its views.
 */
public final class EgaCommonDetailviewHeaderBinding implements ViewBinding {
  /**
   * The container from inflate or the view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView egaDvhBack;

  @NonNull
  public final ImageView egaDvhIcon;

  /**
   * Typed as EgaPopupMenu, so the view under ega_dvh_popup must be of that type or bind fails with
   * a ClassCastException.
   */
  @NonNull
  public final EgaPopupMenu egaDvhPopup;

  @NonNull
  public final TextView egaDvhSubtitle1;

  @NonNull
  public final TextView egaDvhSubtitle2;

  @NonNull
  public final ImageView egaDvhSubtitle2Icon;

  @NonNull
  public final TextView egaDvhTitle;

  private EgaCommonDetailviewHeaderBinding(@NonNull View rootView, @NonNull ImageView egaDvhBack, @NonNull ImageView egaDvhIcon, @NonNull EgaPopupMenu egaDvhPopup, @NonNull TextView egaDvhSubtitle1, @NonNull TextView egaDvhSubtitle2, @NonNull ImageView egaDvhSubtitle2Icon, @NonNull TextView egaDvhTitle) {
    this.rootView = rootView;
    this.egaDvhBack = egaDvhBack;
    this.egaDvhIcon = egaDvhIcon;
    this.egaDvhPopup = egaDvhPopup;
    this.egaDvhSubtitle1 = egaDvhSubtitle1;
    this.egaDvhSubtitle2 = egaDvhSubtitle2;
    this.egaDvhSubtitle2Icon = egaDvhSubtitle2Icon;
    this.egaDvhTitle = egaDvhTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCommonDetailviewHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent throws a NullPointerException naming the parameter, before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent, so parent is what bind searches and returns as root.
    inflater.inflate(R.layout.ega_common_detailview_header, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaCommonDetailviewHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go back, icon, popup, subtitle 1, subtitle 2, subtitle 2 icon, title; a break at
      // any step leaves id on that step's ID.
      id = R.id.ega_dvh_back;
      ImageView egaDvhBack = ViewBindings.findChildViewById(rootView, id);
      if (egaDvhBack == null) {
        break missingId;
      }

      id = R.id.ega_dvh_icon;
      ImageView egaDvhIcon = ViewBindings.findChildViewById(rootView, id);
      if (egaDvhIcon == null) {
        break missingId;
      }

      id = R.id.ega_dvh_popup;
      EgaPopupMenu egaDvhPopup = ViewBindings.findChildViewById(rootView, id);
      if (egaDvhPopup == null) {
        break missingId;
      }

      id = R.id.ega_dvh_subtitle_1;
      TextView egaDvhSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (egaDvhSubtitle1 == null) {
        break missingId;
      }

      id = R.id.ega_dvh_subtitle_2;
      TextView egaDvhSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (egaDvhSubtitle2 == null) {
        break missingId;
      }

      // Example: with every view present except the second subtitle's icon, id holds
      // ega_dvh_subtitle_2_icon at the break and the exception names it.
      id = R.id.ega_dvh_subtitle_2_icon;
      ImageView egaDvhSubtitle2Icon = ViewBindings.findChildViewById(rootView, id);
      if (egaDvhSubtitle2Icon == null) {
        break missingId;
      }

      id = R.id.ega_dvh_title;
      TextView egaDvhTitle = ViewBindings.findChildViewById(rootView, id);
      if (egaDvhTitle == null) {
        break missingId;
      }

      // All seven lookups succeeded, so the constructor receives no null view.
      return new EgaCommonDetailviewHeaderBinding(rootView, egaDvhBack, egaDvhIcon, egaDvhPopup, egaDvhSubtitle1, egaDvhSubtitle2, egaDvhSubtitle2Icon, egaDvhTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
