/*
 * Binds the four views of a navigation row layout to typed fields. The inflate method adds the
 * layout's views straight into the given parent and then binds that parent, so the parent becomes
 * the root. The bind method looks up each ID under the root in a fixed order, stops at the first
 * one it cannot find, and throws with that ID's resource name. It calls the private constructor
 * only when all four views are found.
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
 * A view binding for the {@code R.layout.ega_common_detailview_navigation_row} layout, written from the users of its views.
 */
public final class EgaCommonDetailviewNavigationRowBinding implements ViewBinding {
  /**
   * After inflate, this is the caller's parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView egaDetailArrow;

  @NonNull
  public final TextView egaDetailSubtitle;

  @NonNull
  public final TextView egaDetailTitle;

  @NonNull
  public final ImageView epaDetailIcon;

  private EgaCommonDetailviewNavigationRowBinding(@NonNull View rootView, @NonNull ImageView egaDetailArrow, @NonNull TextView egaDetailSubtitle, @NonNull TextView egaDetailTitle, @NonNull ImageView epaDetailIcon) {
    this.rootView = rootView;
    this.egaDetailArrow = egaDetailArrow;
    this.egaDetailSubtitle = egaDetailSubtitle;
    this.egaDetailTitle = egaDetailTitle;
    this.epaDetailIcon = epaDetailIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCommonDetailviewNavigationRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails at once with the argument's name, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ega_common_detailview_navigation_row, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaCommonDetailviewNavigationRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to one shared error path, and id still holds the ID just
    // tried. So if the arrow is found but the subtitle is not, the message names the subtitle.
    missingId: {
      id = R.id.ega_detail_arrow;
      ImageView egaDetailArrow = ViewBindings.findChildViewById(rootView, id);
      if (egaDetailArrow == null) {
        break missingId;
      }

      id = R.id.ega_detail_subtitle;
      TextView egaDetailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (egaDetailSubtitle == null) {
        break missingId;
      }

      id = R.id.ega_detail_title;
      TextView egaDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (egaDetailTitle == null) {
        break missingId;
      }

      id = R.id.epa_detail_icon;
      ImageView epaDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (epaDetailIcon == null) {
        break missingId;
      }

      return new EgaCommonDetailviewNavigationRowBinding(rootView, egaDetailArrow, egaDetailSubtitle, egaDetailTitle, epaDetailIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
