/*
 * Collects the success animation view and the title and subtitle texts of the success block layout
 * under a parent supplied by the caller. inflate attaches the layout's views to that parent and
 * binds against it, so the parent is the binding's root. bind resolves each id in turn and throws
 * a NullPointerException naming the first one it cannot find.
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
 * A view binding for the {@code R.layout.ega_hui_success_block} layout, written from the users of its views.
 */
public final class EgaHuiSuccessBlockBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Animation view of the Lottie library; the caller drives playback through this field.
   */
  @NonNull
  public final LottieAnimationView egaDetailSuccessAnimation;

  @NonNull
  public final TextView egaSuccessBlockSubtitle;

  @NonNull
  public final TextView egaSuccessBlockTitle;

  private EgaHuiSuccessBlockBinding(@NonNull View rootView, @NonNull LottieAnimationView egaDetailSuccessAnimation, @NonNull TextView egaSuccessBlockSubtitle, @NonNull TextView egaSuccessBlockTitle) {
    this.rootView = rootView;
    this.egaDetailSuccessAnimation = egaDetailSuccessAnimation;
    this.egaSuccessBlockSubtitle = egaSuccessBlockSubtitle;
    this.egaSuccessBlockTitle = egaSuccessBlockTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaHuiSuccessBlockBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent attaches the views at once, which is why the parent, not a fresh view,
    // is bound next.
    inflater.inflate(R.layout.ega_hui_success_block, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaHuiSuccessBlockBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the current lookup so the code after the block can report which view
    // was absent.
    missingId: {
      id = R.id.ega_detail_success_animation;
      // The assignment casts the found view to LottieAnimationView, so a view of another class
      // with this id raises ClassCastException instead of the missing-view error.
      LottieAnimationView egaDetailSuccessAnimation = ViewBindings.findChildViewById(rootView, id);
      if (egaDetailSuccessAnimation == null) {
        break missingId;
      }

      id = R.id.ega_success_block_subtitle;
      TextView egaSuccessBlockSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (egaSuccessBlockSubtitle == null) {
        break missingId;
      }

      id = R.id.ega_success_block_title;
      TextView egaSuccessBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (egaSuccessBlockTitle == null) {
        break missingId;
      }

      // All three views were found, so every field of the holder is non-null.
      return new EgaHuiSuccessBlockBinding(rootView, egaDetailSuccessAnimation, egaSuccessBlockSubtitle, egaSuccessBlockTitle);
    }
    // getResourceName turns the stored id into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
