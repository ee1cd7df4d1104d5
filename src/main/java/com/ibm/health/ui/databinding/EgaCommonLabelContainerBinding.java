/*
 * Binds the views of a layout that is inflated straight into a caller-supplied parent, and exposes
 * its container, icon, title and multi-paragraph value view as final fields. inflate adds the
 * layout's views into the parent and then calls bind on that same parent, so the parent becomes
 * the binding's root instead of a new view. bind resolves each required child by id and throws
 * with the resource name of the first id whose lookup returns null.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ibm.health.ui.HuiA11yMultiParagraphText;
import com.ibm.health.ui.R;

public final class EgaCommonLabelContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout egaLabelContainer;

  @NonNull
  public final ImageView egaLabelContainerIcon;

  @NonNull
  public final TextView egaLabelContainerTitle;

  @NonNull
  public final HuiA11yMultiParagraphText egaLabelContainerValue;

  private EgaCommonLabelContainerBinding(@NonNull View rootView,
      @NonNull LinearLayout egaLabelContainer, @NonNull ImageView egaLabelContainerIcon,
      @NonNull TextView egaLabelContainerTitle,
      @NonNull HuiA11yMultiParagraphText egaLabelContainerValue) {
    this.rootView = rootView;
    this.egaLabelContainer = egaLabelContainer;
    this.egaLabelContainerIcon = egaLabelContainerIcon;
    this.egaLabelContainerTitle = egaLabelContainerTitle;
    this.egaLabelContainerValue = egaLabelContainerValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCommonLabelContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is added into parent and parent then serves as the root that bind searches, so a
    // null is refused at once; the @NonNull annotation alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument form attaches the inflated views to parent and returns parent, so its
    // result is not kept and bind works on parent directly.
    inflater.inflate(R.layout.ega_common_label_container, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaCommonLabelContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup sets id before testing, so a break leaves id naming the first missing
    // view; for example, a layout without the icon leaves id at ega_label_container_icon, after
    // the container was already found.
    missingId: {
      id = R.id.ega_label_container;
      LinearLayout egaLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (egaLabelContainer == null) {
        break missingId;
      }

      id = R.id.ega_label_container_icon;
      ImageView egaLabelContainerIcon = ViewBindings.findChildViewById(rootView, id);
      if (egaLabelContainerIcon == null) {
        break missingId;
      }

      id = R.id.ega_label_container_title;
      TextView egaLabelContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (egaLabelContainerTitle == null) {
        break missingId;
      }

      id = R.id.ega_label_container_value;
      HuiA11yMultiParagraphText egaLabelContainerValue = ViewBindings.findChildViewById(rootView, id);
      if (egaLabelContainerValue == null) {
        break missingId;
      }

      return new EgaCommonLabelContainerBinding(rootView, egaLabelContainer, egaLabelContainerIcon,
          egaLabelContainerTitle, egaLabelContainerValue);
    }
    // Reached only through a break; getResourceName turns the numeric id left from the failed step
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
