/*
 * Binds the hui_settings_change_pin_without_nfc layout, which has a HuiActionHeaderViewFrame as
 * its root and no required child views. inflate creates the view tree unattached, adds it to the
 * parent when asked, and hands it to bind. bind only checks for null and casts, so
 * epaChangePinFrameView and getRoot return the same object.
 */
package com.ibm.ibmhealth_smartcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ibm.health.ui.HuiActionHeaderViewFrame;
import com.ibm.ibmhealth_smartcard.R;

public final class HuiSettingsChangePinWithoutNfcBinding implements ViewBinding {
  @NonNull
  private final HuiActionHeaderViewFrame rootView;

  @NonNull
  public final HuiActionHeaderViewFrame epaChangePinFrameView;

  private HuiSettingsChangePinWithoutNfcBinding(@NonNull HuiActionHeaderViewFrame rootView,
      @NonNull HuiActionHeaderViewFrame epaChangePinFrameView) {
    this.rootView = rootView;
    this.epaChangePinFrameView = epaChangePinFrameView;
  }

  @Override
  @NonNull
  public HuiActionHeaderViewFrame getRoot() {
    return rootView;
  }

  @NonNull
  public static HuiSettingsChangePinWithoutNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HuiSettingsChangePinWithoutNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind expects. A null parent
    // combined with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.hui_settings_change_pin_without_nfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HuiSettingsChangePinWithoutNfcBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    HuiActionHeaderViewFrame epaChangePinFrameView = (HuiActionHeaderViewFrame) rootView;

    return new HuiSettingsChangePinWithoutNfcBinding((HuiActionHeaderViewFrame) rootView,
        epaChangePinFrameView);
  }
}
