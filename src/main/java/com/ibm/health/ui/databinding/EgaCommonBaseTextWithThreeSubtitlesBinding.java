/*
 * Holds typed references to the title and three subtitle text views of a layout that is inflated
 * into a caller's parent. inflate adds the views to the parent and binds the parent itself. bind
 * checks the ids in the order subtitle 1, 2, 3, then title, and fails on the first one it cannot
 * find.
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
 * A view binding for the {@code R.layout.ega_common_base_text_with_three_subtitles} layout, written from the users of its views.
 */
public final class EgaCommonBaseTextWithThreeSubtitlesBinding implements ViewBinding {
  /**
   * The container the views were inflated into, or whatever view was passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView egaDetailSubtitle1;

  @NonNull
  public final TextView egaDetailSubtitle2;

  @NonNull
  public final TextView egaDetailSubtitle3;

  @NonNull
  public final TextView egaDetailTitle;

  private EgaCommonBaseTextWithThreeSubtitlesBinding(@NonNull View rootView, @NonNull TextView egaDetailSubtitle1, @NonNull TextView egaDetailSubtitle2, @NonNull TextView egaDetailSubtitle3, @NonNull TextView egaDetailTitle) {
    this.rootView = rootView;
    this.egaDetailSubtitle1 = egaDetailSubtitle1;
    this.egaDetailSubtitle2 = egaDetailSubtitle2;
    this.egaDetailSubtitle3 = egaDetailSubtitle3;
    this.egaDetailTitle = egaDetailTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCommonBaseTextWithThreeSubtitlesBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent as part of inflation, so no separate addView is
    // needed.
    inflater.inflate(R.layout.ega_common_base_text_with_three_subtitles, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaCommonBaseTextWithThreeSubtitlesBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the missing view. If only the
    // title is absent, for example, the first three lookups pass and id ends as
    // R.id.ega_detail_title.
    missingId: {
      id = R.id.ega_detail_subtitle_1;
      TextView egaDetailSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (egaDetailSubtitle1 == null) {
        break missingId;
      }

      id = R.id.ega_detail_subtitle_2;
      TextView egaDetailSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (egaDetailSubtitle2 == null) {
        break missingId;
      }

      id = R.id.ega_detail_subtitle_3;
      TextView egaDetailSubtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (egaDetailSubtitle3 == null) {
        break missingId;
      }

      id = R.id.ega_detail_title;
      TextView egaDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (egaDetailTitle == null) {
        break missingId;
      }

      return new EgaCommonBaseTextWithThreeSubtitlesBinding(rootView, egaDetailSubtitle1, egaDetailSubtitle2, egaDetailSubtitle3, egaDetailTitle);
    }
    // Converts the id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
