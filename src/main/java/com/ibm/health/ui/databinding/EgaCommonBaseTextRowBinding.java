/*
 * Holds typed references to five views of the base text row layout, which is inflated straight
 * into a caller's parent instead of being given a root of its own. inflate adds the layout's views
 * to the parent and then binds that parent, so the parent serves as the root. bind looks up each
 * view by id in a fixed order and throws, naming the first one it cannot find. A view that already
 * contains these ids can also be passed to bind directly.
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
import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_common_base_text_row} layout, written from the users of its views.
 */
public final class EgaCommonBaseTextRowBinding implements ViewBinding {
  /**
   * A plain View rather than a specific layout type, because the root is whatever container the
   * row's views were added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView egaDetailSubtitle;

  @NonNull
  public final LinearLayout egaDetailSubtitleContainer;

  @NonNull
  public final ImageView egaDetailSubtitleInfoImage;

  @NonNull
  public final TextView egaDetailTitle;

  @NonNull
  public final TextView egaDetailTitleInformation;

  private EgaCommonBaseTextRowBinding(@NonNull View rootView, @NonNull TextView egaDetailSubtitle, @NonNull LinearLayout egaDetailSubtitleContainer, @NonNull ImageView egaDetailSubtitleInfoImage, @NonNull TextView egaDetailTitle, @NonNull TextView egaDetailTitleInformation) {
    this.rootView = rootView;
    this.egaDetailSubtitle = egaDetailSubtitle;
    this.egaDetailSubtitleContainer = egaDetailSubtitleContainer;
    this.egaDetailSubtitleInfoImage = egaDetailSubtitleInfoImage;
    this.egaDetailTitle = egaDetailTitle;
    this.egaDetailTitleInformation = egaDetailTitleInformation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCommonBaseTextRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here, with
    // the message parent, before the inflater is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to it, which is
    // why no addView follows.
    inflater.inflate(R.layout.ega_common_base_text_row, parent);
    // Binds the parent rather than an inflated root, so the lookups search the views under the
    // parent.
    return bind(parent);
  }

  @NonNull
  public static EgaCommonBaseTextRowBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break skips the constructor and falls through to the error path, with
    // id still set to the id that was not found.
    missingId: {
      id = R.id.ega_detail_subtitle;
      TextView egaDetailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (egaDetailSubtitle == null) {
        break missingId;
      }

      id = R.id.ega_detail_subtitle_container;
      LinearLayout egaDetailSubtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (egaDetailSubtitleContainer == null) {
        break missingId;
      }

      id = R.id.ega_detail_subtitle_info_image;
      ImageView egaDetailSubtitleInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (egaDetailSubtitleInfoImage == null) {
        break missingId;
      }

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

      // Reached only when all five views were found, in the order subtitle, subtitle container,
      // info image, title, title information.
      return new EgaCommonBaseTextRowBinding(rootView, egaDetailSubtitle, egaDetailSubtitleContainer, egaDetailSubtitleInfoImage, egaDetailTitle, egaDetailTitleInformation);
    }
    // Resolves the missing id to its resource name so the exception message names the view entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
