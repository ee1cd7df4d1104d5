/*
 * Binds an action header layout whose LinearLayout root carries six children, one of them the
 * project's popup menu type. Both inflate overloads create a fresh view tree and hand its root to
 * bind. bind resolves the six IDs in a fixed order and builds the binding only when all are
 * present. It turns the first absent ID into its resource name and throws it in a
 * NullPointerException, so callers get a fully populated binding or an exception.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ibm.health.ui.R;
import com.ibm.health.ui.popupmenu.EgaPopupMenu;

/**
 * A view binding for the {@code R.layout.ega_hui_action_header} layout, written from the users of its views.
 */
public final class EgaHuiActionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space huiActionHeaderBottomSpacing;

  @NonNull
  public final TextView huiActionHeaderDescription;

  @NonNull
  public final ImageView huiActionHeaderInfo;

  /**
   * If the view under this ID has another class, the assignment in bind fails with
   * ClassCastException instead of taking the missing-ID path.
   */
  @NonNull
  public final EgaPopupMenu huiActionHeaderMenu;

  @NonNull
  public final TextView huiActionHeaderTitle;

  @NonNull
  public final ImageView huiActionHeaderTitleImage;

  private EgaHuiActionHeaderBinding(@NonNull LinearLayout rootView, @NonNull Space huiActionHeaderBottomSpacing, @NonNull TextView huiActionHeaderDescription, @NonNull ImageView huiActionHeaderInfo, @NonNull EgaPopupMenu huiActionHeaderMenu, @NonNull TextView huiActionHeaderTitle, @NonNull ImageView huiActionHeaderTitleImage) {
    this.rootView = rootView;
    this.huiActionHeaderBottomSpacing = huiActionHeaderBottomSpacing;
    this.huiActionHeaderDescription = huiActionHeaderDescription;
    this.huiActionHeaderInfo = huiActionHeaderInfo;
    this.huiActionHeaderMenu = huiActionHeaderMenu;
    this.huiActionHeaderTitle = huiActionHeaderTitle;
    this.huiActionHeaderTitleImage = huiActionHeaderTitleImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes get no container to produce layout
   * parameters and the view stays detached.
   */
  @NonNull
  public static EgaHuiActionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgaHuiActionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ega_hui_action_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgaHuiActionHeaderBinding bind(@NonNull View rootView) {
    // Tracks the ID being checked; after a break out of the labelled block it still holds the
    // lookup that failed.
    int id;
    missingId: {
      // Lookups run in field order; if both the description and the menu are absent, the message
      // names hui_action_header_description because it is checked first.
      id = R.id.hui_action_header_bottom_spacing;
      Space huiActionHeaderBottomSpacing = ViewBindings.findChildViewById(rootView, id);
      if (huiActionHeaderBottomSpacing == null) {
        break missingId;
      }

      id = R.id.hui_action_header_description;
      TextView huiActionHeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (huiActionHeaderDescription == null) {
        break missingId;
      }

      id = R.id.hui_action_header_info;
      ImageView huiActionHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (huiActionHeaderInfo == null) {
        break missingId;
      }

      id = R.id.hui_action_header_menu;
      EgaPopupMenu huiActionHeaderMenu = ViewBindings.findChildViewById(rootView, id);
      if (huiActionHeaderMenu == null) {
        break missingId;
      }

      id = R.id.hui_action_header_title;
      TextView huiActionHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (huiActionHeaderTitle == null) {
        break missingId;
      }

      id = R.id.hui_action_header_title_image;
      ImageView huiActionHeaderTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (huiActionHeaderTitleImage == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root of the wrong class surfaces
      // as a ClassCastException here, not as a missing-ID error.
      return new EgaHuiActionHeaderBinding((LinearLayout) rootView, huiActionHeaderBottomSpacing, huiActionHeaderDescription, huiActionHeaderInfo, huiActionHeaderMenu, huiActionHeaderTitle, huiActionHeaderTitleImage);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
