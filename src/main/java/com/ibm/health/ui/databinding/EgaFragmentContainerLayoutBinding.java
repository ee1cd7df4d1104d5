/*
 * Gives typed access to a layout whose root and only looked-up child are both FrameLayouts.
 * Callers either inflate the layout or bind a view that already exists, and both paths end in
 * bind. bind looks up the child and throws a NullPointerException naming the ID if the child is
 * absent.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_fragment_container_layout} layout, written from the users of its views.
 */
public final class EgaFragmentContainerLayoutBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to FrameLayout, so binding a root of any other class fails
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private EgaFragmentContainerLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaFragmentContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgaFragmentContainerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout parameters, and the
    // manual addView keeps the inflated view as the returned root; a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.ega_fragment_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgaFragmentContainerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new EgaFragmentContainerLayoutBinding((FrameLayout) rootView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
