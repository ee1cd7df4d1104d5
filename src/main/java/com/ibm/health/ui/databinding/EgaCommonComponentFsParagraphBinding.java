/*
 * Holds the button link, link text and title views of the paragraph layout, which is inflated
 * straight into a caller's container. inflate adds the views to the parent and binds against that
 * same parent, so the parent is the root; bind throws if any of the three IDs cannot be found
 * under the given view.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ibm.health.ui.HuiAppCompatButtonLink;
import com.ibm.health.ui.HuiLinkTextView;
import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_common_component_fs_paragraph} layout, written from the users of its views.
 */
public final class EgaCommonComponentFsParagraphBinding implements ViewBinding {
  /**
   * The container the views were inflated into, or the view passed to bind; getRoot returns it as
   * is.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HuiAppCompatButtonLink egaComponentFsParagraphButton;

  @NonNull
  public final HuiLinkTextView egaComponentFsParagraphText;

  @NonNull
  public final TextView egaComponentFsParagraphTitle;

  private EgaCommonComponentFsParagraphBinding(@NonNull View rootView, @NonNull HuiAppCompatButtonLink egaComponentFsParagraphButton, @NonNull HuiLinkTextView egaComponentFsParagraphText, @NonNull TextView egaComponentFsParagraphTitle) {
    this.rootView = rootView;
    this.egaComponentFsParagraphButton = egaComponentFsParagraphButton;
    this.egaComponentFsParagraphText = egaComponentFsParagraphText;
    this.egaComponentFsParagraphTitle = egaComponentFsParagraphTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCommonComponentFsParagraphBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Without a parent the views would have nowhere to go, so null fails at once with a
    // NullPointerException carrying the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is not used; the views were added to parent, so parent itself is what bind
    // searches.
    inflater.inflate(R.layout.ega_common_component_fs_paragraph, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaCommonComponentFsParagraphBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ega_component_fs_paragraph_button;
      // findChildViewById is generic, so the assignment fixes the type as HuiAppCompatButtonLink;
      // a view of another type under that ID fails with a ClassCastException.
      HuiAppCompatButtonLink egaComponentFsParagraphButton = ViewBindings.findChildViewById(rootView, id);
      if (egaComponentFsParagraphButton == null) {
        break missingId;
      }

      id = R.id.ega_component_fs_paragraph_text;
      HuiLinkTextView egaComponentFsParagraphText = ViewBindings.findChildViewById(rootView, id);
      if (egaComponentFsParagraphText == null) {
        break missingId;
      }

      id = R.id.ega_component_fs_paragraph_title;
      TextView egaComponentFsParagraphTitle = ViewBindings.findChildViewById(rootView, id);
      if (egaComponentFsParagraphTitle == null) {
        break missingId;
      }

      return new EgaCommonComponentFsParagraphBinding(rootView, egaComponentFsParagraphButton, egaComponentFsParagraphText, egaComponentFsParagraphTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
