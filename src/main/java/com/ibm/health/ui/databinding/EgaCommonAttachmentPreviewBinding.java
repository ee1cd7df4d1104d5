/*
 * Holds typed references to the four views of the attachment preview layout, whose root is a
 * LinearLayout. Either inflate overload loads the layout and hands the new root to bind. bind
 * looks up each child by id in a fixed order and builds the instance only when all four are found;
 * otherwise it throws, naming the first id it could not find. The fields are final and set once,
 * so a binding stays tied to the view tree it was built from.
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
 * A view binding for the {@code R.layout.ega_common_attachment_preview} layout, written from the users of its views.
 */
public final class EgaCommonAttachmentPreviewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns it without callers casting; bind performs the one
   * cast when it builds the instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView egaAttachmentActionIcon;

  @NonNull
  public final LinearLayout egaAttachmentFileContainer;

  @NonNull
  public final TextView egaAttachmentFilename;

  @NonNull
  public final ImageView egaAttachmentImage;

  private EgaCommonAttachmentPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView egaAttachmentActionIcon, @NonNull LinearLayout egaAttachmentFileContainer, @NonNull TextView egaAttachmentFilename, @NonNull ImageView egaAttachmentImage) {
    this.rootView = rootView;
    this.egaAttachmentActionIcon = egaAttachmentActionIcon;
    this.egaAttachmentFileContainer = egaAttachmentFileContainer;
    this.egaAttachmentFilename = egaAttachmentFilename;
    this.egaAttachmentImage = egaAttachmentImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static EgaCommonAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgaCommonAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to give the root its layout params.
    // Attaching is done by the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ega_common_attachment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgaCommonAttachmentPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it on the first missing
    // view for the message below.
    missingId: {
      id = R.id.ega_attachment_action_icon;
      ImageView egaAttachmentActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (egaAttachmentActionIcon == null) {
        break missingId;
      }

      id = R.id.ega_attachment_file_container;
      LinearLayout egaAttachmentFileContainer = ViewBindings.findChildViewById(rootView, id);
      if (egaAttachmentFileContainer == null) {
        break missingId;
      }

      id = R.id.ega_attachment_filename;
      TextView egaAttachmentFilename = ViewBindings.findChildViewById(rootView, id);
      if (egaAttachmentFilename == null) {
        break missingId;
      }

      id = R.id.ega_attachment_image;
      ImageView egaAttachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (egaAttachmentImage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the bound root to be a
      // LinearLayout.
      return new EgaCommonAttachmentPreviewBinding((LinearLayout) rootView, egaAttachmentActionIcon, egaAttachmentFileContainer, egaAttachmentFilename, egaAttachmentImage);
    }
    // Turns the id into its full resource name; a missing filename view, for example, gives a
    // message ending in id/ega_attachment_filename.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
