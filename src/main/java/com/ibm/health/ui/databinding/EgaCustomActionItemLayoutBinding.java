/*
 * Binds a small action-item layout whose ConstraintLayout root holds a badge image, an icon image
 * and a ConstraintLayout looked up under the id ega_custom_action_root. Inflation creates the view
 * detached, optionally adds it to the given parent, then calls bind, which checks each required id
 * in turn and throws with the name of the first one not found.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ibm.health.ui.R;

public final class EgaCustomActionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView egaCustomActionBadge;

  @NonNull
  public final ImageView egaCustomActionIcon;

  /**
   * Resolved by an id lookup like the other children, unlike rootView, which is the cast root
   * itself.
   */
  @NonNull
  public final ConstraintLayout egaCustomActionRoot;

  private EgaCustomActionItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView egaCustomActionBadge, @NonNull ImageView egaCustomActionIcon,
      @NonNull ConstraintLayout egaCustomActionRoot) {
    this.rootView = rootView;
    this.egaCustomActionBadge = egaCustomActionBadge;
    this.egaCustomActionIcon = egaCustomActionIcon;
    this.egaCustomActionRoot = egaCustomActionRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCustomActionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgaCustomActionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, if any, only supplies layout parameters,
    // and attachment is left to addView.
    View root = inflater.inflate(R.layout.ega_custom_action_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgaCustomActionItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress so the message after the block names what was missing; a
    // missing icon, for instance, leaves id at ega_custom_action_icon with the badge already
    // found.
    missingId: {
      id = R.id.ega_custom_action_badge;
      ImageView egaCustomActionBadge = ViewBindings.findChildViewById(rootView, id);
      if (egaCustomActionBadge == null) {
        break missingId;
      }

      id = R.id.ega_custom_action_icon;
      ImageView egaCustomActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (egaCustomActionIcon == null) {
        break missingId;
      }

      id = R.id.ega_custom_action_root;
      ConstraintLayout egaCustomActionRoot = ViewBindings.findChildViewById(rootView, id);
      if (egaCustomActionRoot == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new EgaCustomActionItemLayoutBinding((ConstraintLayout) rootView,
          egaCustomActionBadge, egaCustomActionIcon, egaCustomActionRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
