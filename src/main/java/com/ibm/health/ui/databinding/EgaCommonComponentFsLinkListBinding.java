/*
 * Holds typed references to the icon and two text views of the full-screen link list layout, whose
 * root is a LinearLayout. Either inflate overload loads the layout, optionally adds it to a parent
 * and passes the new root to bind. bind resolves the ids in a fixed order and, once all three are
 * found, casts the root to LinearLayout. A missing id stops it with an exception naming that id.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_common_component_fs_link_list} layout, written from the users of its views.
 */
public final class EgaCommonComponentFsLinkListBinding implements ViewBinding {
  /**
   * Kept as a LinearLayout so getRoot returns the concrete type to callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView egaComponentFsLinkListIcon;

  @NonNull
  public final TextView egaComponentFsLinkListSubtitle;

  @NonNull
  public final TextView egaComponentFsLinkListTitle;

  private EgaCommonComponentFsLinkListBinding(@NonNull LinearLayout rootView, @NonNull ImageView egaComponentFsLinkListIcon, @NonNull TextView egaComponentFsLinkListSubtitle, @NonNull TextView egaComponentFsLinkListTitle) {
    this.rootView = rootView;
    this.egaComponentFsLinkListIcon = egaComponentFsLinkListIcon;
    this.egaComponentFsLinkListSubtitle = egaComponentFsLinkListSubtitle;
    this.egaComponentFsLinkListTitle = egaComponentFsLinkListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the root stays detached and gets no layout params from a parent.
   */
  @NonNull
  public static EgaCommonComponentFsLinkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgaCommonComponentFsLinkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, if given, only supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.ega_common_component_fs_link_list, parent, false);
    // Attaching is done here instead, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgaCommonComponentFsLinkListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves the missing id for the error
    // message.
    missingId: {
      id = R.id.ega_component_fs_link_list_icon;
      ImageView egaComponentFsLinkListIcon = ViewBindings.findChildViewById(rootView, id);
      if (egaComponentFsLinkListIcon == null) {
        break missingId;
      }

      id = R.id.ega_component_fs_link_list_subtitle;
      TextView egaComponentFsLinkListSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (egaComponentFsLinkListSubtitle == null) {
        break missingId;
      }

      id = R.id.ega_component_fs_link_list_title;
      TextView egaComponentFsLinkListTitle = ViewBindings.findChildViewById(rootView, id);
      if (egaComponentFsLinkListTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the root passed to bind to
      // be a LinearLayout.
      return new EgaCommonComponentFsLinkListBinding((LinearLayout) rootView, egaComponentFsLinkListIcon, egaComponentFsLinkListSubtitle, egaComponentFsLinkListTitle);
    }
    // A missing subtitle, for example, leaves id at R.id.ega_component_fs_link_list_subtitle, and
    // the message ends with that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
