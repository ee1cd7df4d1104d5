/*
 * Binds the hui_settings_change_pin layout, whose root is a HuiActionHeaderViewFrame holding a
 * required AppCompatButton child. The inflate overloads inflate the layout unattached, add it to
 * the parent only when asked, and pass the root to bind. bind looks the button up by ID and throws
 * a NullPointerException naming the resource when it is absent. The frame field and getRoot return
 * the same root object.
 */
package com.ibm.ibmhealth_smartcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ibm.health.ui.HuiActionHeaderViewFrame;
import com.ibm.ibmhealth_smartcard.R;

public final class HuiSettingsChangePinBinding implements ViewBinding {
  @NonNull
  private final HuiActionHeaderViewFrame rootView;

  @NonNull
  public final AppCompatButton epaSettingsChangePin;

  @NonNull
  public final HuiActionHeaderViewFrame huiSettingsChangePinFrameView;

  private HuiSettingsChangePinBinding(@NonNull HuiActionHeaderViewFrame rootView,
      @NonNull AppCompatButton epaSettingsChangePin,
      @NonNull HuiActionHeaderViewFrame huiSettingsChangePinFrameView) {
    this.rootView = rootView;
    this.epaSettingsChangePin = epaSettingsChangePin;
    this.huiSettingsChangePinFrameView = huiSettingsChangePinFrameView;
  }

  @Override
  @NonNull
  public HuiActionHeaderViewFrame getRoot() {
    return rootView;
  }

  @NonNull
  public static HuiSettingsChangePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HuiSettingsChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind expects. A null parent
    // combined with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.hui_settings_change_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HuiSettingsChangePinBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the shared error path below, while
    // success returns from inside. id holds the ID of the last lookup, so the message can name the
    // view that was missing.
    missingId: {
      id = R.id.epa_settings_change_pin;
      AppCompatButton epaSettingsChangePin = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (epaSettingsChangePin == null) {
        break missingId;
      }

      // The root itself is the frame, so this cast throws ClassCastException for any other root
      // type.
      HuiActionHeaderViewFrame huiSettingsChangePinFrameView = (HuiActionHeaderViewFrame) rootView;

      return new HuiSettingsChangePinBinding((HuiActionHeaderViewFrame) rootView,
          epaSettingsChangePin, huiSettingsChangePinFrameView);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
