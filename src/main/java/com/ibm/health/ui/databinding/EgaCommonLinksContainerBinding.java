/*
 * Wraps the LinearLayout root of a links container layout and binds no child views. inflate builds
 * the root against an optional parent, attaches it only when asked, and passes it to bind. bind
 * only checks the root for null and casts it.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_common_links_container} layout: a row whose link
 * buttons are found by their type, so it binds no views by ID.
 */
public final class EgaCommonLinksContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EgaCommonLinksContainerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCommonLinksContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static EgaCommonLinksContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ega_common_links_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgaCommonLinksContainerBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so without this check a null root would be stored in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new EgaCommonLinksContainerBinding((LinearLayout) rootView);
  }
}
