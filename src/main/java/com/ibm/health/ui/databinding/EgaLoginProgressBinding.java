/*
 * Wraps the LinearLayout root of the login progress layout and its waiting TextView. The
 * one-argument inflate defers to the three-argument form, which inflates without attaching,
 * optionally adds the root to parent, and then calls bind. bind throws a NullPointerException
 * naming the text view's id if it is absent.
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
 * A view binding for the {@code R.layout.ega_login_progress} layout.
 */
public final class EgaLoginProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loginWaitingText;

  private EgaLoginProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView loginWaitingText) {
    this.rootView = rootView;
    this.loginWaitingText = loginWaitingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaLoginProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not applied by the inflater and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgaLoginProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching is done only by the explicit addView below,
    // which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.ega_login_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgaLoginProgressBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is required, so the block breaks at most once and id then names the waiting
    // text.
    missingId: {
      id = R.id.login_waiting_text;
      TextView loginWaitingText = ViewBindings.findChildViewById(rootView, id);
      if (loginWaitingText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new EgaLoginProgressBinding((LinearLayout) rootView, loginWaitingText);
    }
    // The message names the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
