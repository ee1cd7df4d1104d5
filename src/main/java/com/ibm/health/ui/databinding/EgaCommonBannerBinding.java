/*
 * Wraps the ega_common_banner layout, whose whole tree is a single TextView, so the binding holds
 * only the root and has no child lookups; inflate creates the view and bind casts it.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_common_banner} layout.
 */
public final class EgaCommonBannerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private EgaCommonBannerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCommonBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgaCommonBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ega_common_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgaCommonBannerBinding bind(@NonNull View rootView) {
    // This is the only check bind makes. With no children to find, a non-null root that is not a
    // TextView fails with a ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EgaCommonBannerBinding((TextView) rootView);
  }
}
