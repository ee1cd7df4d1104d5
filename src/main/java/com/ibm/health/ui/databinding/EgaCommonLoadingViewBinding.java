/*
 * Binds a loading indicator under a LinearLayout root: an animation view and a text view. inflate
 * creates the root without attaching it, adds it to the parent only on request, and hands it to
 * bind. bind finds the animation first and the text second, casts the root, and throws with the
 * resource name of whichever ID it could not find.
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
 * A view binding for the {@code R.layout.ega_common_loading_view} layout, written from the users of its views.
 */
public final class EgaCommonLoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the lookup result to this type, so a view with the same ID but another class
   * fails with a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView egaLoadingAnimation;

  @NonNull
  public final TextView egaLoadingText;

  private EgaCommonLoadingViewBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView egaLoadingAnimation, @NonNull TextView egaLoadingText) {
    this.rootView = rootView;
    this.egaLoadingAnimation = egaLoadingAnimation;
    this.egaLoadingText = egaLoadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCommonLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgaCommonLoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ega_common_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgaCommonLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    // If the animation is missing, the text view is never looked up and the message names the
    // animation's ID.
    missingId: {
      id = R.id.ega_loading_animation;
      LottieAnimationView egaLoadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (egaLoadingAnimation == null) {
        break missingId;
      }

      id = R.id.ega_loading_text;
      TextView egaLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (egaLoadingText == null) {
        break missingId;
      }

      return new EgaCommonLoadingViewBinding((LinearLayout) rootView, egaLoadingAnimation, egaLoadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
