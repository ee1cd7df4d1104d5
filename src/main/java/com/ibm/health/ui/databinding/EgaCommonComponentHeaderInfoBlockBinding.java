/*
 * Holds the badge text, icon and text views of the header info block layout, which is inflated
 * into the caller's container rather than under a root of its own. inflate attaches the views to
 * the parent and then binds against it, and bind throws naming the first ID it cannot find.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_common_component_header_info_block} layout, written from the users of its views.
 */
public final class EgaCommonComponentHeaderInfoBlockBinding implements ViewBinding {
  /**
   * The container passed to inflate or the view given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView egaHeaderInfoBlockBadge;

  @NonNull
  public final ImageView egaHeaderInfoBlockIcon;

  @NonNull
  public final TextView egaHeaderInfoBlockText;

  private EgaCommonComponentHeaderInfoBlockBinding(@NonNull View rootView, @NonNull TextView egaHeaderInfoBlockBadge, @NonNull ImageView egaHeaderInfoBlockIcon, @NonNull TextView egaHeaderInfoBlockText) {
    this.rootView = rootView;
    this.egaHeaderInfoBlockBadge = egaHeaderInfoBlockBadge;
    this.egaHeaderInfoBlockIcon = egaHeaderInfoBlockIcon;
    this.egaHeaderInfoBlockText = egaHeaderInfoBlockText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCommonComponentHeaderInfoBlockBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is checked before inflating; a null one throws a NullPointerException whose message
    // is the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // If parent already holds views with these IDs, for example from an earlier inflate of this
    // layout, the lookups in bind can return those older views.
    inflater.inflate(R.layout.ega_common_component_header_info_block, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaCommonComponentHeaderInfoBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ega_header_info_block_badge;
      TextView egaHeaderInfoBlockBadge = ViewBindings.findChildViewById(rootView, id);
      if (egaHeaderInfoBlockBadge == null) {
        break missingId;
      }

      id = R.id.ega_header_info_block_icon;
      ImageView egaHeaderInfoBlockIcon = ViewBindings.findChildViewById(rootView, id);
      if (egaHeaderInfoBlockIcon == null) {
        break missingId;
      }

      // Reached only when badge and icon were both found; a missing text view leaves id on
      // ega_header_info_block_text.
      id = R.id.ega_header_info_block_text;
      TextView egaHeaderInfoBlockText = ViewBindings.findChildViewById(rootView, id);
      if (egaHeaderInfoBlockText == null) {
        break missingId;
      }

      return new EgaCommonComponentHeaderInfoBlockBinding(rootView, egaHeaderInfoBlockBadge, egaHeaderInfoBlockIcon, egaHeaderInfoBlockText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
