/*
 * Binds the landing activity layout, whose root is a ConstraintLayout, to typed fields for its
 * bottom area, action and close buttons, tab indicators and pager. Callers either inflate through
 * one of the two overloads or call bind on an existing view. bind looks up seven children by id in
 * order and throws on the first one missing.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ibm.health.ui.HuiTabLayout;
import com.ibm.health.ui.R;

public final class EgaLandingActivityBinding implements ViewBinding {
    /**
     * This is the same object bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A second ConstraintLayout found by id inside the root; it is separate from rootView.
     */
    @NonNull
    public final ConstraintLayout egaHuiBottomSheetBottomView;

    @NonNull
    public final View engineBottomBackground;

    @NonNull
    public final View engineBottomSpace;

    @NonNull
    public final AppCompatButton engineLandingActionButton;

    @NonNull
    public final AppCompatImageButton engineLandingCloseButton;

    @NonNull
    public final HuiTabLayout engineLandingTabIndicators;

    @NonNull
    public final ViewPager2 enginePager;

    private EgaLandingActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout egaHuiBottomSheetBottomView,
            @NonNull View engineBottomBackground, @NonNull View engineBottomSpace,
            @NonNull AppCompatButton engineLandingActionButton,
            @NonNull AppCompatImageButton engineLandingCloseButton,
            @NonNull HuiTabLayout engineLandingTabIndicators, @NonNull ViewPager2 enginePager) {
        this.rootView = rootView;
        this.egaHuiBottomSheetBottomView = egaHuiBottomSheetBottomView;
        this.engineBottomBackground = engineBottomBackground;
        this.engineBottomSpace = engineBottomSpace;
        this.engineLandingActionButton = engineLandingActionButton;
        this.engineLandingCloseButton = engineLandingCloseButton;
        this.engineLandingTabIndicators = engineLandingTabIndicators;
        this.enginePager = enginePager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EgaLandingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes null and false, so the returned root is detached and the caller must attach
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EgaLandingActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout's own root rather than the parent, while a non-null
        // parent still supplies layout params. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.ega_landing_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EgaLandingActivityBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the throw below can name the id that failed.
        int id;
        missingId: {
            // Lookups run in field order. The first null stops the search, so only one missing id
            // is ever reported even if several are absent.
            id = R.id.ega_hui_bottom_sheet_bottom_view;
            ConstraintLayout egaHuiBottomSheetBottomView = ViewBindings.findChildViewById(rootView, id);
            if (egaHuiBottomSheetBottomView == null) {
                break missingId;
            }

            id = R.id.engine_bottom_background;
            View engineBottomBackground = ViewBindings.findChildViewById(rootView, id);
            if (engineBottomBackground == null) {
                break missingId;
            }

            id = R.id.engine_bottom_space;
            View engineBottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (engineBottomSpace == null) {
                break missingId;
            }

            id = R.id.engine_landing_action_button;
            AppCompatButton engineLandingActionButton = ViewBindings.findChildViewById(rootView, id);
            if (engineLandingActionButton == null) {
                break missingId;
            }

            id = R.id.engine_landing_close_button;
            AppCompatImageButton engineLandingCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (engineLandingCloseButton == null) {
                break missingId;
            }

            id = R.id.engine_landing_tab_indicators;
            HuiTabLayout engineLandingTabIndicators = ViewBindings.findChildViewById(rootView, id);
            if (engineLandingTabIndicators == null) {
                break missingId;
            }

            // If only the pager is missing, id still equals R.id.engine_pager when the block
            // breaks.
            id = R.id.engine_pager;
            ViewPager2 enginePager = ViewBindings.findChildViewById(rootView, id);
            if (enginePager == null) {
                break missingId;
            }

            // The root cast happens only after all seven children are found. A
            // non-ConstraintLayout view that does contain them fails here with ClassCastException.
            return new EgaLandingActivityBinding((ConstraintLayout) rootView,
                    egaHuiBottomSheetBottomView, engineBottomBackground, engineBottomSpace,
                    engineLandingActionButton, engineLandingCloseButton,
                    engineLandingTabIndicators, enginePager);
        }
        // Converts the failing integer id into its package:id/entry name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
