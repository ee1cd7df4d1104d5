/*
 * Binds a detail view frame made of a header view and a content LinearLayout. inflate adds the
 * layout into the given parent and binds that parent, so getRoot returns the parent. bind finds
 * the content first and the header second, and throws with the resource name of the first ID it
 * cannot find.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ibm.health.ui.R;
import com.ibm.health.ui.detailview.header.EgaDetailViewHeader;

/**
 * A view binding for the {@code R.layout.ega_detail_view_frame} layout, written from the users of its views.
 */
public final class EgaDetailViewFrameBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout egaDetailViewContent;

  /**
   * Declared with the app's own header view class, so a view with this ID but another class fails
   * in bind with a ClassCastException.
   */
  @NonNull
  public final EgaDetailViewHeader egaDvHeader;

  private EgaDetailViewFrameBinding(@NonNull View rootView, @NonNull LinearLayout egaDetailViewContent, @NonNull EgaDetailViewHeader egaDvHeader) {
    this.rootView = rootView;
    this.egaDetailViewContent = egaDetailViewContent;
    this.egaDvHeader = egaDvHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaDetailViewFrameBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ega_detail_view_frame, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaDetailViewFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ega_detail_view_content;
      LinearLayout egaDetailViewContent = ViewBindings.findChildViewById(rootView, id);
      if (egaDetailViewContent == null) {
        break missingId;
      }

      // This lookup is reached only after the content view was found, so in that case a missing
      // header is the one reported.
      id = R.id.ega_dv_header;
      EgaDetailViewHeader egaDvHeader = ViewBindings.findChildViewById(rootView, id);
      if (egaDvHeader == null) {
        break missingId;
      }

      return new EgaDetailViewFrameBinding(rootView, egaDetailViewContent, egaDvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
