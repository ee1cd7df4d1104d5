/*
 * Binds the ega_common_component_info_block layout, whose views are inflated straight into a
 * caller-supplied parent, so the binding's root is that parent rather than a view of its own.
 * inflate adds the layout's children to parent and then calls bind on parent. bind finds the
 * button, the complex content container, two icons, the multi-paragraph text and the title by id,
 * and all six are required.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ibm.health.ui.HuiA11yMultiParagraphText;
import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_common_component_info_block} layout.
 */
public final class EgaCommonComponentInfoBlockBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever view bind receives, which after inflate is the caller's
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton egaInfoBlockButton;

  @NonNull
  public final LinearLayoutCompat egaInfoBlockComplexContent;

  @NonNull
  public final ImageView egaInfoBlockIconLeft;

  @NonNull
  public final ImageView egaInfoBlockIconRight;

  @NonNull
  public final HuiA11yMultiParagraphText egaInfoBlockText;

  @NonNull
  public final TextView egaInfoBlockTitle;

  private EgaCommonComponentInfoBlockBinding(@NonNull View rootView,
      @NonNull AppCompatButton egaInfoBlockButton,
      @NonNull LinearLayoutCompat egaInfoBlockComplexContent,
      @NonNull ImageView egaInfoBlockIconLeft, @NonNull ImageView egaInfoBlockIconRight,
      @NonNull HuiA11yMultiParagraphText egaInfoBlockText, @NonNull TextView egaInfoBlockTitle) {
    this.rootView = rootView;
    this.egaInfoBlockButton = egaInfoBlockButton;
    this.egaInfoBlockComplexContent = egaInfoBlockComplexContent;
    this.egaInfoBlockIconLeft = egaInfoBlockIconLeft;
    this.egaInfoBlockIconRight = egaInfoBlockIconRight;
    this.egaInfoBlockText = egaInfoBlockText;
    this.egaInfoBlockTitle = egaInfoBlockTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view and include it in the specified parent view {@code parent}.
   *
   * <p>The root view of the inflated layout will be {@code parent}.
   */
  @NonNull
  public static EgaCommonComponentInfoBlockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the inflated views have nowhere else to go. A null parent
    // fails right away with the argument's name instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so after this call parent
    // contains the layout's children and is the tree that bind searches.
    inflater.inflate(R.layout.ega_common_component_info_block, parent);
    return bind(parent);
  }

  /**
   * Bind the required views, use the {@code rootView} as root of the hierarchy.
   */
  @NonNull
  public static EgaCommonComponentInfoBlockBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order. The first absent view breaks out with id still set to
    // it, and later views are not searched.
    missingId: {
      id = R.id.ega_info_block_button;
      AppCompatButton egaInfoBlockButton = ViewBindings.findChildViewById(rootView, id);
      if (egaInfoBlockButton == null) {
        break missingId;
      }

      id = R.id.ega_info_block_complex_content;
      LinearLayoutCompat egaInfoBlockComplexContent = ViewBindings.findChildViewById(rootView, id);
      if (egaInfoBlockComplexContent == null) {
        break missingId;
      }

      id = R.id.ega_info_block_icon_left;
      ImageView egaInfoBlockIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (egaInfoBlockIconLeft == null) {
        break missingId;
      }

      id = R.id.ega_info_block_icon_right;
      ImageView egaInfoBlockIconRight = ViewBindings.findChildViewById(rootView, id);
      if (egaInfoBlockIconRight == null) {
        break missingId;
      }

      id = R.id.ega_info_block_text;
      // The text view must be the custom multi-paragraph component; a view with this id of another
      // type fails with a ClassCastException on this assignment.
      HuiA11yMultiParagraphText egaInfoBlockText = ViewBindings.findChildViewById(rootView, id);
      if (egaInfoBlockText == null) {
        break missingId;
      }

      id = R.id.ega_info_block_title;
      TextView egaInfoBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (egaInfoBlockTitle == null) {
        break missingId;
      }

      return new EgaCommonComponentInfoBlockBinding(rootView, egaInfoBlockButton,
          egaInfoBlockComplexContent, egaInfoBlockIconLeft, egaInfoBlockIconRight,
          egaInfoBlockText, egaInfoBlockTitle);
    }
    // Only reached after a break; the message names the first missing view, for example one ending
    // in id/ega_info_block_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
