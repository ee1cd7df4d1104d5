/*
 * Holds typed references to five views of the detail stage layout: a ConstraintLayout Group, a
 * headline, a success image and two subtitles. inflate adds the layout's views into a given parent
 * and binds that parent, so the parent is the root. bind resolves the ids in a fixed order and
 * throws, naming the first missing one, so an instance always has all five fields set.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_common_component_detail_stage} layout, written from the users of its views.
 */
public final class EgaCommonComponentDetailStageBinding implements ViewBinding {
  /**
   * The parent the views were inflated into, or the view handed to bind.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing this
   * one view shows or hides several at once.
   */
  @NonNull
  public final Group egaDetailStageGroupActionAdd;

  @NonNull
  public final TextView egaDetailStageHeadline;

  @NonNull
  public final ImageView egaDetailStageImageSuccess;

  @NonNull
  public final TextView egaDetailStageSubtitle1;

  @NonNull
  public final TextView egaDetailStageSubtitle2;

  private EgaCommonComponentDetailStageBinding(@NonNull View rootView, @NonNull Group egaDetailStageGroupActionAdd, @NonNull TextView egaDetailStageHeadline, @NonNull ImageView egaDetailStageImageSuccess, @NonNull TextView egaDetailStageSubtitle1, @NonNull TextView egaDetailStageSubtitle2) {
    this.rootView = rootView;
    this.egaDetailStageGroupActionAdd = egaDetailStageGroupActionAdd;
    this.egaDetailStageHeadline = egaDetailStageHeadline;
    this.egaDetailStageImageSuccess = egaDetailStageImageSuccess;
    this.egaDetailStageSubtitle1 = egaDetailStageSubtitle1;
    this.egaDetailStageSubtitle2 = egaDetailStageSubtitle2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCommonComponentDetailStageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit null check, because the annotation does not stop a null parent at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the stage views to it at once.
    inflater.inflate(R.layout.ega_common_component_detail_stage, parent);
    // Binds the parent, which now contains the stage views, rather than a separate root.
    return bind(parent);
  }

  @NonNull
  public static EgaCommonComponentDetailStageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing id behind for the error path.
    missingId: {
      id = R.id.ega_detail_stage_group_action_add;
      Group egaDetailStageGroupActionAdd = ViewBindings.findChildViewById(rootView, id);
      if (egaDetailStageGroupActionAdd == null) {
        break missingId;
      }

      id = R.id.ega_detail_stage_headline;
      TextView egaDetailStageHeadline = ViewBindings.findChildViewById(rootView, id);
      if (egaDetailStageHeadline == null) {
        break missingId;
      }

      id = R.id.ega_detail_stage_image_success;
      ImageView egaDetailStageImageSuccess = ViewBindings.findChildViewById(rootView, id);
      if (egaDetailStageImageSuccess == null) {
        break missingId;
      }

      id = R.id.ega_detail_stage_subtitle1;
      TextView egaDetailStageSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (egaDetailStageSubtitle1 == null) {
        break missingId;
      }

      id = R.id.ega_detail_stage_subtitle2;
      TextView egaDetailStageSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (egaDetailStageSubtitle2 == null) {
        break missingId;
      }

      // Built only after all five lookups succeeded.
      return new EgaCommonComponentDetailStageBinding(rootView, egaDetailStageGroupActionAdd, egaDetailStageHeadline, egaDetailStageImageSuccess, egaDetailStageSubtitle1, egaDetailStageSubtitle2);
    }
    // A missing success image, for example, stops the walk at the third lookup, and the message
    // names ega_detail_stage_image_success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
