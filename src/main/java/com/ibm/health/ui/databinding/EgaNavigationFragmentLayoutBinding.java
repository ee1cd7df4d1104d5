/*
 * Wraps the FrameLayout root of the navigation fragment layout and the FrameLayout container
 * inside it. Both inflate overloads inflate without attaching, attach only on request, then call
 * bind. bind requires the container below the root and throws a NullPointerException naming its id
 * otherwise.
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
 * A view binding for the {@code R.layout.ega_navigation_fragment_layout} layout, written from the users of its views.
 */
public final class EgaNavigationFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Inner FrameLayout found by the navigation_fragment_container id, distinct from the root
   * because the lookup never returns the root itself.
   */
  @NonNull
  public final FrameLayout navigationFragmentContainer;

  private EgaNavigationFragmentLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout navigationFragmentContainer) {
    this.rootView = rootView;
    this.navigationFragmentContainer = navigationFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaNavigationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgaNavigationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params size the root, while the false flag leaves attaching
    // to the addView step, which throws if parent is null.
    View root = inflater.inflate(R.layout.ega_navigation_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgaNavigationFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navigation_fragment_container;
      // findChildViewById searches only below rootView, so the container must be a descendant even
      // though both views are FrameLayouts.
      FrameLayout navigationFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationFragmentContainer == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root type fails with ClassCastException.
      return new EgaNavigationFragmentLayoutBinding((FrameLayout) rootView, navigationFragmentContainer);
    }
    // Reports the container's resource name, the only id this binding checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
