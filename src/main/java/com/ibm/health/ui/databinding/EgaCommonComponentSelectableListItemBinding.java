/*
 * Binds the ega_common_component_selectable_list_item layout, a ConstraintLayout holding an icon,
 * a checkbox image and a radio button image, title, subtitle and description texts, a badge label,
 * a view container and two constraint barriers. inflate creates the item, and bind checks that all
 * ten children exist before building a binding whose fields never change. The binding's root is
 * the ConstraintLayout itself.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ibm.health.ui.HuiBadge;
import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_common_component_selectable_list_item} layout.
 */
public final class EgaCommonComponentSelectableListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView description;

  /**
   * Barriers are layout helpers rather than drawn widgets, but they carry ids and are required
   * here like any other view.
   */
  @NonNull
  public final Barrier egaLabelBarrier;

  @NonNull
  public final Barrier egaLabelBarrierVertical;

  @NonNull
  public final ImageView icon;

  /**
   * The view with the id label must be a HuiBadge, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final HuiBadge label;

  @NonNull
  public final ImageView radiobutton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout viewContainer;

  private EgaCommonComponentSelectableListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkbox, @NonNull TextView description,
      @NonNull Barrier egaLabelBarrier, @NonNull Barrier egaLabelBarrierVertical,
      @NonNull ImageView icon, @NonNull HuiBadge label, @NonNull ImageView radiobutton,
      @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull LinearLayout viewContainer) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.description = description;
    this.egaLabelBarrier = egaLabelBarrier;
    this.egaLabelBarrierVertical = egaLabelBarrierVertical;
    this.icon = icon;
    this.label = label;
    this.radiobutton = radiobutton;
    this.subtitle = subtitle;
    this.title = title;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout itself, the same object bind received.
    return rootView;
  }

  @NonNull
  public static EgaCommonComponentSelectableListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgaCommonComponentSelectableListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The view is attached by addView below
    // when requested, and bind always receives the inflated root.
    View root = inflater.inflate(R.layout.ega_common_component_selectable_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgaCommonComponentSelectableListItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break leaves it holding the missing view. If checkbox
    // and radiobutton are both absent, only checkbox is reported because it is checked first.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ega_label_barrier;
      Barrier egaLabelBarrier = ViewBindings.findChildViewById(rootView, id);
      if (egaLabelBarrier == null) {
        break missingId;
      }

      id = R.id.ega_label_barrier_vertical;
      Barrier egaLabelBarrierVertical = ViewBindings.findChildViewById(rootView, id);
      if (egaLabelBarrierVertical == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      HuiBadge label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.radiobutton;
      ImageView radiobutton = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      LinearLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a ConstraintLayout; any other root type throws
      // ClassCastException here, after all the child lookups have passed.
      return new EgaCommonComponentSelectableListItemBinding((ConstraintLayout) rootView, checkbox,
          description, egaLabelBarrier, egaLabelBarrierVertical, icon, label, radiobutton, subtitle,
          title, viewContainer);
    }
    // Converts the stored id into its resource name so the exception message identifies the
    // missing view, for example one ending in id/viewContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
