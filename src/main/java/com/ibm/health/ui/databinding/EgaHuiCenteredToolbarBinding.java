/*
 * Binds a centered toolbar layout that is inflated straight into a caller-supplied parent, and
 * exposes close and icon images, a popup menu view and a title. inflate adds the layout's views to
 * the parent and then binds that parent, so the parent is the binding's root. bind requires all
 * four views and throws with the resource name of the first missing id.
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
import com.ibm.health.ui.popupmenu.EgaPopupMenu;

public final class EgaHuiCenteredToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView egaToolbarClose;

  @NonNull
  public final ImageView egaToolbarIcon;

  @NonNull
  public final EgaPopupMenu egaToolbarMenu;

  @NonNull
  public final TextView egaToolbarTitle;

  private EgaHuiCenteredToolbarBinding(@NonNull View rootView,
      @NonNull ImageView egaToolbarClose, @NonNull ImageView egaToolbarIcon,
      @NonNull EgaPopupMenu egaToolbarMenu, @NonNull TextView egaToolbarTitle) {
    this.rootView = rootView;
    this.egaToolbarClose = egaToolbarClose;
    this.egaToolbarIcon = egaToolbarIcon;
    this.egaToolbarMenu = egaToolbarMenu;
    this.egaToolbarTitle = egaToolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaHuiCenteredToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is added into parent and parent becomes the root searched by bind, so a null
    // parent is refused at once with an exception naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to parent and returns parent, so the return value is dropped and bind
    // works on parent.
    inflater.inflate(R.layout.ega_hui_centered_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaHuiCenteredToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup under way; if the menu is missing, for instance, id is ega_toolbar_menu
    // when the block is left, with close and icon already found.
    missingId: {
      id = R.id.ega_toolbar_close;
      ImageView egaToolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (egaToolbarClose == null) {
        break missingId;
      }

      id = R.id.ega_toolbar_icon;
      ImageView egaToolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (egaToolbarIcon == null) {
        break missingId;
      }

      id = R.id.ega_toolbar_menu;
      EgaPopupMenu egaToolbarMenu = ViewBindings.findChildViewById(rootView, id);
      if (egaToolbarMenu == null) {
        break missingId;
      }

      id = R.id.ega_toolbar_title;
      TextView egaToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (egaToolbarTitle == null) {
        break missingId;
      }

      return new EgaHuiCenteredToolbarBinding(rootView, egaToolbarClose, egaToolbarIcon,
          egaToolbarMenu, egaToolbarTitle);
    }
    // Only a break reaches here, and the id then names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
