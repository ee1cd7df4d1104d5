/*
 * Binds the subtitle, subtitle-value and title text views of a summary table row. inflate attaches
 * the layout to the given parent and binds that parent. bind checks the three IDs in the order
 * subtitle, subtitle value, title and throws on the first one it cannot find, so the constructor
 * only ever receives non-null views.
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
 * A view binding for the {@code R.layout.ega_common_detailview_table_row_summary} layout, written from the users of its views.
 */
public final class EgaCommonDetailviewTableRowSummaryBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this is the same object as the parent given there.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView egaDetailSubtitle;

  @NonNull
  public final TextView egaDetailSubtitleValue;

  @NonNull
  public final TextView egaDetailTitle;

  private EgaCommonDetailviewTableRowSummaryBinding(@NonNull View rootView, @NonNull TextView egaDetailSubtitle, @NonNull TextView egaDetailSubtitleValue, @NonNull TextView egaDetailTitle) {
    this.rootView = rootView;
    this.egaDetailSubtitle = egaDetailSubtitle;
    this.egaDetailSubtitleValue = egaDetailSubtitleValue;
    this.egaDetailTitle = egaDetailTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCommonDetailviewTableRowSummaryBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A non-null parent is needed because the layout is added to it and the binding wraps it, so a
    // null parent throws before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ega_common_detailview_table_row_summary, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaCommonDetailviewTableRowSummaryBinding bind(@NonNull View rootView) {
    int id;
    // With both subtitle views present but no title, the block breaks at the third check and the
    // message names the title ID through getResourceName.
    missingId: {
      id = R.id.ega_detail_subtitle;
      TextView egaDetailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (egaDetailSubtitle == null) {
        break missingId;
      }

      id = R.id.ega_detail_subtitle_value;
      TextView egaDetailSubtitleValue = ViewBindings.findChildViewById(rootView, id);
      if (egaDetailSubtitleValue == null) {
        break missingId;
      }

      id = R.id.ega_detail_title;
      TextView egaDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (egaDetailTitle == null) {
        break missingId;
      }

      return new EgaCommonDetailviewTableRowSummaryBinding(rootView, egaDetailSubtitle, egaDetailSubtitleValue, egaDetailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
