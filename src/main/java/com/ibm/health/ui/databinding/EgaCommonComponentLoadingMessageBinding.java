/*
 * Holds the Lottie animation view and the subtitle and title text views of the loading message
 * layout. Its views are inflated straight into a caller's container, which then serves as the root
 * and as the view bind searches; bind fails with an exception naming the first ID it does not
 * find.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_common_component_loading_message} layout, written from the users of its views.
 */
public final class EgaCommonComponentLoadingMessageBinding implements ViewBinding {
  /**
   * Container the views live in, taken from inflate's parent or from bind's argument.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed as LottieAnimationView, so the view under ega_loading_with_message_animation must be of
   * that type or bind fails with a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView egaLoadingWithMessageAnimation;

  @NonNull
  public final TextView egaProgressWithMessageSubtitle;

  @NonNull
  public final TextView egaProgressWithMessageTitle;

  private EgaCommonComponentLoadingMessageBinding(@NonNull View rootView, @NonNull LottieAnimationView egaLoadingWithMessageAnimation, @NonNull TextView egaProgressWithMessageSubtitle, @NonNull TextView egaProgressWithMessageTitle) {
    this.rootView = rootView;
    this.egaLoadingWithMessageAnimation = egaLoadingWithMessageAnimation;
    this.egaProgressWithMessageSubtitle = egaProgressWithMessageSubtitle;
    this.egaProgressWithMessageTitle = egaProgressWithMessageTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCommonComponentLoadingMessageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is refused up front with a NullPointerException that carries the parameter
    // name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the views end up as parent's
    // children and parent is what gets bound.
    inflater.inflate(R.layout.ega_common_component_loading_message, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaCommonComponentLoadingMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ega_loading_with_message_animation;
      LottieAnimationView egaLoadingWithMessageAnimation = ViewBindings.findChildViewById(rootView, id);
      if (egaLoadingWithMessageAnimation == null) {
        break missingId;
      }

      // The subtitle is looked up before the title, so with both missing the exception names
      // ega_progress_with_message_subtitle.
      id = R.id.ega_progress_with_message_subtitle;
      TextView egaProgressWithMessageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (egaProgressWithMessageSubtitle == null) {
        break missingId;
      }

      id = R.id.ega_progress_with_message_title;
      TextView egaProgressWithMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (egaProgressWithMessageTitle == null) {
        break missingId;
      }

      return new EgaCommonComponentLoadingMessageBinding(rootView, egaLoadingWithMessageAnimation, egaProgressWithMessageSubtitle, egaProgressWithMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
