/*
 * Binds a dialog body under a LinearLayout root: a title, an animation and two text views. The
 * three-argument inflate builds the layout against an optional parent without attaching it, adds
 * it only on request, and then binds the new root. The one-argument form passes no parent. bind
 * checks the four IDs in order and casts the root to LinearLayout, so a root of another type fails
 * with a ClassCastException.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_common_dialog_text} layout, written from the users of its views.
 */
public final class EgaCommonDialogTextBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so that getRoot can return it and the caller needs no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final LottieAnimationView egaAlertAnimation;

  @NonNull
  public final TextView egaAlertText1;

  @NonNull
  public final TextView egaAlertText2;

  private EgaCommonDialogTextBinding(@NonNull LinearLayout rootView, @NonNull TextView alertTitle, @NonNull LottieAnimationView egaAlertAnimation, @NonNull TextView egaAlertText1, @NonNull TextView egaAlertText2) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.egaAlertAnimation = egaAlertAnimation;
    this.egaAlertText1 = egaAlertText1;
    this.egaAlertText2 = egaAlertText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCommonDialogTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgaCommonDialogTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent to build the root's
    // layout parameters, and leaves the attaching to the next step.
    View root = inflater.inflate(R.layout.ega_common_dialog_text, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgaCommonDialogTextBinding bind(@NonNull View rootView) {
    int id;
    // The alertTitle ID is checked first and the animation and both text views follow. Only the
    // first missing one is reported.
    missingId: {
      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.ega_alert_animation;
      LottieAnimationView egaAlertAnimation = ViewBindings.findChildViewById(rootView, id);
      if (egaAlertAnimation == null) {
        break missingId;
      }

      id = R.id.ega_alert_text1;
      TextView egaAlertText1 = ViewBindings.findChildViewById(rootView, id);
      if (egaAlertText1 == null) {
        break missingId;
      }

      id = R.id.ega_alert_text2;
      TextView egaAlertText2 = ViewBindings.findChildViewById(rootView, id);
      if (egaAlertText2 == null) {
        break missingId;
      }

      return new EgaCommonDialogTextBinding((LinearLayout) rootView, alertTitle, egaAlertAnimation, egaAlertText1, egaAlertText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
