/*
 * Binds the one gap view of an empty-space layout. inflate adds the layout into the given parent
 * and binds that parent. bind throws with the gap ID's resource name when no view with that ID is
 * found under it.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_common_view_empty_space} layout.
 */
public final class EgaCommonViewEmptySpaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Kept as plain View, so the lookup accepts a view of any class with this ID.
   */
  @NonNull
  public final View emptySpaceGap;

  private EgaCommonViewEmptySpaceBinding(@NonNull View rootView, @NonNull View emptySpaceGap) {
    this.rootView = rootView;
    this.emptySpaceGap = emptySpaceGap;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCommonViewEmptySpaceBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent at once, which is why a null parent is rejected
    // just above.
    inflater.inflate(R.layout.ega_common_view_empty_space, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaCommonViewEmptySpaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_space_gap;
      View emptySpaceGap = ViewBindings.findChildViewById(rootView, id);
      if (emptySpaceGap == null) {
        break missingId;
      }

      return new EgaCommonViewEmptySpaceBinding(rootView, emptySpaceGap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
