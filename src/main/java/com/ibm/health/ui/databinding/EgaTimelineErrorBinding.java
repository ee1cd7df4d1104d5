/*
 * Wraps the LinearLayout root of the timeline error layout and its error TextView. The short
 * inflate passes a null parent and no attaching to the long form, which inflates detached,
 * attaches on request, then calls bind. bind throws a NullPointerException naming the text's id
 * when it is absent.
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

import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_timeline_error} layout.
 */
public final class EgaTimelineErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView egaTimelineErrorText;

  private EgaTimelineErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView egaTimelineErrorText) {
    this.rootView = rootView;
    this.egaTimelineErrorText = egaTimelineErrorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaTimelineErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot apply layout params to the root, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgaTimelineErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the explicit addView below does, and throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.ega_timeline_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgaTimelineErrorBinding bind(@NonNull View rootView) {
    int id;
    // A single required view, so a break can only mean the error text was not found.
    missingId: {
      id = R.id.ega_timeline_error_text;
      TextView egaTimelineErrorText = ViewBindings.findChildViewById(rootView, id);
      if (egaTimelineErrorText == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException.
      return new EgaTimelineErrorBinding((LinearLayout) rootView, egaTimelineErrorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
