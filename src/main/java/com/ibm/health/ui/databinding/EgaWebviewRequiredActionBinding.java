/*
 * Gives typed access to a layout whose root is a LinearLayout holding a close ImageView and a
 * SafeWebView. Both inflate overloads end in bind, which looks up each child by ID and builds the
 * binding only when both are found. Otherwise it throws a NullPointerException naming the missing
 * ID. The fields are set once in the private constructor.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ibm.health.common.security.android.webview.SafeWebView;
import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_webview_required_action} layout, written from the users of its views.
 */
public final class EgaWebviewRequiredActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView egaIvClose;

  @NonNull
  public final SafeWebView webViewRequiredAction;

  private EgaWebviewRequiredActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView egaIvClose, @NonNull SafeWebView webViewRequiredAction) {
    this.rootView = rootView;
    this.egaIvClose = egaIvClose;
    this.webViewRequiredAction = webViewRequiredAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaWebviewRequiredActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgaWebviewRequiredActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and the parent only supplies layout params. Attaching is done
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ega_webview_required_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgaWebviewRequiredActionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that was not found,
    // and the resource name of that ID goes into the exception message.
    missingId: {
      id = R.id.ega_iv_close;
      ImageView egaIvClose = ViewBindings.findChildViewById(rootView, id);
      if (egaIvClose == null) {
        break missingId;
      }

      id = com.ibm.ibmhealth_ui_common.R.id.web_view_required_action;
      SafeWebView webViewRequiredAction = ViewBindings.findChildViewById(rootView, id);
      if (webViewRequiredAction == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new EgaWebviewRequiredActionBinding((LinearLayout) rootView, egaIvClose, webViewRequiredAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
