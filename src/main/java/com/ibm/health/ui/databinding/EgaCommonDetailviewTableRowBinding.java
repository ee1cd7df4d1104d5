/*
 * Binds the title and title-information text views of a table row layout. Its inflate method
 * attaches the layout to the given parent and binds that parent as the root. The bind method fails
 * with the resource name of the first of the two IDs it cannot find.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_common_detailview_table_row} layout, written from the users of its views.
 */
public final class EgaCommonDetailviewTableRowBinding implements ViewBinding {
  /**
   * When the binding is created through inflate, this is the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView egaDetailTitle;

  @NonNull
  public final TextView egaDetailTitleInformation;

  private EgaCommonDetailviewTableRowBinding(@NonNull View rootView, @NonNull TextView egaDetailTitle, @NonNull TextView egaDetailTitleInformation) {
    this.rootView = rootView;
    this.egaDetailTitle = egaDetailTitle;
    this.egaDetailTitleInformation = egaDetailTitleInformation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCommonDetailviewTableRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ega_common_detailview_table_row, parent);
    // bind searches all of parent, so if parent already holds a row inflated earlier, the lookups
    // can return that earlier row's text views rather than the ones just added.
    return bind(parent);
  }

  @NonNull
  public static EgaCommonDetailviewTableRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the declared order, so a missing title is reported even when the information
    // view is also absent.
    missingId: {
      id = R.id.ega_detail_title;
      TextView egaDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (egaDetailTitle == null) {
        break missingId;
      }

      id = R.id.ega_detail_title_information;
      TextView egaDetailTitleInformation = ViewBindings.findChildViewById(rootView, id);
      if (egaDetailTitleInformation == null) {
        break missingId;
      }

      return new EgaCommonDetailviewTableRowBinding(rootView, egaDetailTitle, egaDetailTitleInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
