/*
 * Holds typed references to the four views of the full-screen header layout: a close image and
 * three text views. inflate adds these views into a caller's parent and binds that parent, so the
 * parent is the root. bind resolves the ids in the order close, subtitle, title, top right text,
 * and throws, naming the first one missing.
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
 * A view binding for the {@code R.layout.ega_common_component_fs_header} layout, written from the users of its views.
 */
public final class EgaCommonComponentFsHeaderBinding implements ViewBinding {
  /**
   * The container the header views were added to, or the view given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView egaFsHeaderClose;

  @NonNull
  public final TextView egaFsHeaderSubtitle;

  @NonNull
  public final TextView egaFsHeaderTitle;

  @NonNull
  public final TextView egaFsHeaderTopRightText;

  private EgaCommonComponentFsHeaderBinding(@NonNull View rootView, @NonNull ImageView egaFsHeaderClose, @NonNull TextView egaFsHeaderSubtitle, @NonNull TextView egaFsHeaderTitle, @NonNull TextView egaFsHeaderTopRightText) {
    this.rootView = rootView;
    this.egaFsHeaderClose = egaFsHeaderClose;
    this.egaFsHeaderSubtitle = egaFsHeaderSubtitle;
    this.egaFsHeaderTitle = egaFsHeaderTitle;
    this.egaFsHeaderTopRightText = egaFsHeaderTopRightText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCommonComponentFsHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, since the annotation gives no run-time check.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the header views to it.
    inflater.inflate(R.layout.ega_common_component_fs_header, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaCommonComponentFsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it on the first missing view.
    missingId: {
      id = R.id.ega_fs_header_close;
      ImageView egaFsHeaderClose = ViewBindings.findChildViewById(rootView, id);
      if (egaFsHeaderClose == null) {
        break missingId;
      }

      id = R.id.ega_fs_header_subtitle;
      TextView egaFsHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (egaFsHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.ega_fs_header_title;
      TextView egaFsHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (egaFsHeaderTitle == null) {
        break missingId;
      }

      id = R.id.ega_fs_header_top_right_text;
      TextView egaFsHeaderTopRightText = ViewBindings.findChildViewById(rootView, id);
      if (egaFsHeaderTopRightText == null) {
        break missingId;
      }

      // Reached only if all four lookups returned a view.
      return new EgaCommonComponentFsHeaderBinding(rootView, egaFsHeaderClose, egaFsHeaderSubtitle, egaFsHeaderTitle, egaFsHeaderTopRightText);
    }
    // If the title and the top right text are both missing, for example, the title is reported
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
