/*
 * Binds a consent bottom-sheet layout whose root is a NestedScrollView, giving typed access to a
 * back icon, a checkbox, save and skip buttons, the consent text view, a loading frame with its
 * animation, and an included links section wrapped in its own binding. The inflate overloads
 * create the layout detached, optionally add it to a parent, and then pass the new root to bind.
 * bind looks up each child in a fixed order, reuses the root as the header frame, and throws
 * naming the first absent id.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ibm.health.ui.HuiFsCheckbox;
import com.ibm.health.ui.R;
import com.ibm.health.ui.webview.HuiConsentView;

public final class EgaConsentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView consentBack;

  @NonNull
  public final HuiFsCheckbox consentCheckBox;

  /**
   * Always the same object as rootView, because bind assigns the cast root here instead of
   * searching for a child.
   */
  @NonNull
  public final NestedScrollView consentHeaderFrame;

  @NonNull
  public final AppCompatButton consentSaveConfirm;

  @NonNull
  public final AppCompatButton consentSkip;

  @NonNull
  public final HuiConsentView consentText;

  @NonNull
  public final LottieAnimationView egaHuiLoadingAnimationView;

  @NonNull
  public final FrameLayout egaHuiLoadingView;

  /**
   * Sub-binding built from the included view found under the id legal.
   */
  @NonNull
  public final EgaCommonLinksContainerBinding legal;

  private EgaConsentBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView consentBack, @NonNull HuiFsCheckbox consentCheckBox,
      @NonNull NestedScrollView consentHeaderFrame, @NonNull AppCompatButton consentSaveConfirm,
      @NonNull AppCompatButton consentSkip, @NonNull HuiConsentView consentText,
      @NonNull LottieAnimationView egaHuiLoadingAnimationView,
      @NonNull FrameLayout egaHuiLoadingView,
      @NonNull EgaCommonLinksContainerBinding legal) {
    this.rootView = rootView;
    this.consentBack = consentBack;
    this.consentCheckBox = consentCheckBox;
    this.consentHeaderFrame = consentHeaderFrame;
    this.consentSaveConfirm = consentSaveConfirm;
    this.consentSkip = consentSkip;
    this.consentText = consentText;
    this.egaHuiLoadingAnimationView = egaHuiLoadingAnimationView;
    this.egaHuiLoadingView = egaHuiLoadingView;
    this.legal = legal;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaConsentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the view is inflated detached and never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgaConsentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching while parent, if given, still supplies
    // layout parameters; attachment, when requested, is done by addView below, so root is always
    // the inflated layout's own root.
    View root = inflater.inflate(R.layout.ega_consent_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgaConsentBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each required lookup so the exception after this block names the missing
    // view; lookups run in this order and the first failure wins.
    missingId: {
      id = R.id.consent_back;
      ImageView consentBack = ViewBindings.findChildViewById(rootView, id);
      if (consentBack == null) {
        break missingId;
      }

      id = R.id.consent_check_box;
      HuiFsCheckbox consentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (consentCheckBox == null) {
        break missingId;
      }

      // No lookup is made for the header frame: the root is cast and used directly, so this view
      // cannot be missing, and a root of another type throws ClassCastException.
      NestedScrollView consentHeaderFrame = (NestedScrollView) rootView;

      id = R.id.consent_save_confirm;
      AppCompatButton consentSaveConfirm = ViewBindings.findChildViewById(rootView, id);
      if (consentSaveConfirm == null) {
        break missingId;
      }

      id = R.id.consent_skip;
      AppCompatButton consentSkip = ViewBindings.findChildViewById(rootView, id);
      if (consentSkip == null) {
        break missingId;
      }

      id = R.id.consent_text;
      HuiConsentView consentText = ViewBindings.findChildViewById(rootView, id);
      if (consentText == null) {
        break missingId;
      }

      id = R.id.ega_hui_loading_animation_view;
      LottieAnimationView egaHuiLoadingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (egaHuiLoadingAnimationView == null) {
        break missingId;
      }

      id = R.id.ega_hui_loading_view;
      FrameLayout egaHuiLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (egaHuiLoadingView == null) {
        break missingId;
      }

      id = R.id.legal;
      // The included layout is found as a plain View and passed to the nested binding's bind,
      // which resolves that layout's own children.
      View legal = ViewBindings.findChildViewById(rootView, id);
      if (legal == null) {
        break missingId;
      }
      EgaCommonLinksContainerBinding binding_legal = EgaCommonLinksContainerBinding.bind(legal);

      return new EgaConsentBottomSheetBinding((NestedScrollView) rootView, consentBack,
          consentCheckBox, consentHeaderFrame, consentSaveConfirm, consentSkip, consentText,
          egaHuiLoadingAnimationView, egaHuiLoadingView, binding_legal);
    }
    // Only a break reaches here; the id left from the failed step becomes its resource name in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
