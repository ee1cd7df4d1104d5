/*
 * Binds the hui_nfc_connection layout, whose root view is itself a HuiConfirm, so getRoot and the
 * epaNfcConnectionConfirm field return the same object. Both inflate overloads inflate without
 * attaching, add the view to the parent only on request, and pass it to bind, which only checks
 * for null and casts.
 */
package com.ibm.ibmhealth_smartcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ibm.health.ui.HuiConfirm;
import com.ibm.ibmhealth_smartcard.R;

public final class HuiNfcConnectionBinding implements ViewBinding {
  @NonNull
  private final HuiConfirm rootView;

  @NonNull
  public final HuiConfirm epaNfcConnectionConfirm;

  private HuiNfcConnectionBinding(@NonNull HuiConfirm rootView,
      @NonNull HuiConfirm epaNfcConnectionConfirm) {
    this.rootView = rootView;
    this.epaNfcConnectionConfirm = epaNfcConnectionConfirm;
  }

  @Override
  @NonNull
  public HuiConfirm getRoot() {
    return rootView;
  }

  @NonNull
  public static HuiNfcConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HuiNfcConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout's own root rather than the parent, which
    // is what bind expects. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.hui_nfc_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HuiNfcConnectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    HuiConfirm epaNfcConnectionConfirm = (HuiConfirm) rootView;

    return new HuiNfcConnectionBinding((HuiConfirm) rootView, epaNfcConnectionConfirm);
  }
}
