/*
 * Binds a bottom-sheet button bar whose ConstraintLayout root carries four looked-up children, one
 * of them the project's floating action button type. Each inflate overload creates a fresh tree
 * and can attach it to a parent before handing its root to bind. bind resolves the four IDs in a
 * fixed order. It returns a binding only when every ID is found, and otherwise throws a
 * NullPointerException naming the first ID that is absent.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ibm.health.ui.R;
import com.ibm.health.ui.fab.EgaFloatingActionButton;

/**
 * A view binding for the {@code R.layout.ega_hui_bottom_sheet_buttons} layout, written from the users of its views.
 */
public final class EgaHuiBottomSheetButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EgaFloatingActionButton egaHuiBottomSheetActionButton;

  /**
   * Declared as plain View, so a view of any class under this ID passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View egaHuiBottomSheetBottomView;

  @NonNull
  public final ImageView egaHuiBottomSheetRightButton;

  @NonNull
  public final Space egaHuiBottomSpace;

  private EgaHuiBottomSheetButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull EgaFloatingActionButton egaHuiBottomSheetActionButton, @NonNull View egaHuiBottomSheetBottomView, @NonNull ImageView egaHuiBottomSheetRightButton, @NonNull Space egaHuiBottomSpace) {
    this.rootView = rootView;
    this.egaHuiBottomSheetActionButton = egaHuiBottomSheetActionButton;
    this.egaHuiBottomSheetBottomView = egaHuiBottomSheetBottomView;
    this.egaHuiBottomSheetRightButton = egaHuiBottomSheetRightButton;
    this.egaHuiBottomSpace = egaHuiBottomSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaHuiBottomSheetButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgaHuiBottomSheetButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the root under the caller's control;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ega_hui_bottom_sheet_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgaHuiBottomSheetButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is action button, bottom view, right button, space; a view of the wrong class
      // under the action button ID throws ClassCastException rather than the missing-ID error.
      id = R.id.ega_hui_bottom_sheet_action_button;
      EgaFloatingActionButton egaHuiBottomSheetActionButton = ViewBindings.findChildViewById(rootView, id);
      if (egaHuiBottomSheetActionButton == null) {
        break missingId;
      }

      id = R.id.ega_hui_bottom_sheet_bottom_view;
      View egaHuiBottomSheetBottomView = ViewBindings.findChildViewById(rootView, id);
      if (egaHuiBottomSheetBottomView == null) {
        break missingId;
      }

      id = R.id.ega_hui_bottom_sheet_right_button;
      ImageView egaHuiBottomSheetRightButton = ViewBindings.findChildViewById(rootView, id);
      if (egaHuiBottomSheetRightButton == null) {
        break missingId;
      }

      id = R.id.ega_hui_bottom_space;
      Space egaHuiBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (egaHuiBottomSpace == null) {
        break missingId;
      }

      // The root is cast after every child is found, so a root that is not a ConstraintLayout is
      // reported only once all four lookups succeed.
      return new EgaHuiBottomSheetButtonsBinding((ConstraintLayout) rootView, egaHuiBottomSheetActionButton, egaHuiBottomSheetBottomView, egaHuiBottomSheetRightButton, egaHuiBottomSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
