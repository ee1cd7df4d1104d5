/*
 * Binds a navigation card layout that is inflated straight into a caller-given parent, so that
 * parent becomes the binding's root. inflate adds the layout's views to the parent and passes the
 * parent to bind. bind looks up eighteen required views by id in a fixed order and builds the
 * binding only when all of them are found. The first id that cannot be found is turned into its
 * resource name and reported in a NullPointerException, so an instance either holds every view or
 * is never created.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.ibm.health.ui.HuiSectionHeadline3;
import com.ibm.health.ui.R;

public final class EgaHuiNavigationCardBinding implements ViewBinding {
    /**
     * Holds whatever view bind received, which after inflate is the caller's parent rather than a
     * view from the card layout. That is why it is typed as plain View and never cast.
     */
    @NonNull
    private final View rootView;

    /**
     * Each public view below is final and set only by the constructor. bind passes a non-null
     * value for every one, so callers can use them without null checks.
     */
    @NonNull
    public final ImageView egaNavigationCardArrow;

    @NonNull
    public final Space egaNavigationCardBottomSpace;

    @NonNull
    public final MaterialTextView egaNavigationCardBottomText1;

    @NonNull
    public final MaterialTextView egaNavigationCardBottomText2;

    /**
     * Only the ComposeView host is bound here; no composable content is set anywhere in this
     * class.
     */
    @NonNull
    public final ComposeView egaNavigationCardCtaButton;

    @NonNull
    public final LinearLayout egaNavigationCardEntriesContainer;

    /**
     * The three numbered containers, labels and values are separate fields with separate ids.
     * Adding a fourth entry needs a new field, a constructor parameter, a lookup in bind and an
     * argument in its return call.
     */
    @NonNull
    public final LinearLayout egaNavigationCardEntryContainer1;

    @NonNull
    public final LinearLayout egaNavigationCardEntryContainer2;

    @NonNull
    public final LinearLayout egaNavigationCardEntryContainer3;

    /**
     * Bound as a plain View, so a view of any class carrying this id is accepted.
     */
    @NonNull
    public final View egaNavigationCardEntryDivider;

    @NonNull
    public final MaterialTextView egaNavigationCardEntryLabel1;

    @NonNull
    public final MaterialTextView egaNavigationCardEntryLabel2;

    @NonNull
    public final MaterialTextView egaNavigationCardEntryLabel3;

    @NonNull
    public final MaterialTextView egaNavigationCardEntryValue1;

    @NonNull
    public final MaterialTextView egaNavigationCardEntryValue2;

    @NonNull
    public final MaterialTextView egaNavigationCardEntryValue3;

    @NonNull
    public final ImageView egaNavigationCardIcon;

    @NonNull
    public final HuiSectionHeadline3 egaNavigationCardTitle;

    /**
     * The constructor is private, so instances come only from bind, which has already checked that
     * every argument is non-null. The argument order must match the order bind uses in its return
     * call.
     */
    private EgaHuiNavigationCardBinding(@NonNull View rootView, @NonNull ImageView egaNavigationCardArrow,
            @NonNull Space egaNavigationCardBottomSpace,
            @NonNull MaterialTextView egaNavigationCardBottomText1,
            @NonNull MaterialTextView egaNavigationCardBottomText2,
            @NonNull ComposeView egaNavigationCardCtaButton,
            @NonNull LinearLayout egaNavigationCardEntriesContainer,
            @NonNull LinearLayout egaNavigationCardEntryContainer1,
            @NonNull LinearLayout egaNavigationCardEntryContainer2,
            @NonNull LinearLayout egaNavigationCardEntryContainer3,
            @NonNull View egaNavigationCardEntryDivider,
            @NonNull MaterialTextView egaNavigationCardEntryLabel1,
            @NonNull MaterialTextView egaNavigationCardEntryLabel2,
            @NonNull MaterialTextView egaNavigationCardEntryLabel3,
            @NonNull MaterialTextView egaNavigationCardEntryValue1,
            @NonNull MaterialTextView egaNavigationCardEntryValue2,
            @NonNull MaterialTextView egaNavigationCardEntryValue3,
            @NonNull ImageView egaNavigationCardIcon,
            @NonNull HuiSectionHeadline3 egaNavigationCardTitle) {
        this.rootView = rootView;
        this.egaNavigationCardArrow = egaNavigationCardArrow;
        this.egaNavigationCardBottomSpace = egaNavigationCardBottomSpace;
        this.egaNavigationCardBottomText1 = egaNavigationCardBottomText1;
        this.egaNavigationCardBottomText2 = egaNavigationCardBottomText2;
        this.egaNavigationCardCtaButton = egaNavigationCardCtaButton;
        this.egaNavigationCardEntriesContainer = egaNavigationCardEntriesContainer;
        this.egaNavigationCardEntryContainer1 = egaNavigationCardEntryContainer1;
        this.egaNavigationCardEntryContainer2 = egaNavigationCardEntryContainer2;
        this.egaNavigationCardEntryContainer3 = egaNavigationCardEntryContainer3;
        this.egaNavigationCardEntryDivider = egaNavigationCardEntryDivider;
        this.egaNavigationCardEntryLabel1 = egaNavigationCardEntryLabel1;
        this.egaNavigationCardEntryLabel2 = egaNavigationCardEntryLabel2;
        this.egaNavigationCardEntryLabel3 = egaNavigationCardEntryLabel3;
        this.egaNavigationCardEntryValue1 = egaNavigationCardEntryValue1;
        this.egaNavigationCardEntryValue2 = egaNavigationCardEntryValue2;
        this.egaNavigationCardEntryValue3 = egaNavigationCardEntryValue3;
        this.egaNavigationCardIcon = egaNavigationCardIcon;
        this.egaNavigationCardTitle = egaNavigationCardTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The parent is required, not optional, because the layout's views are attached directly to
     * it. The null check fails fast with the message "parent" before any inflation happens.
     */
    @NonNull
    public static EgaHuiNavigationCardBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
        // parent and returns parent, so the result is ignored and parent is bound. Lookups walk
        // parent's children in order, so views already in parent that carry the same ids would be
        // found before the new ones.
        inflater.inflate(R.layout.ega_hui_navigation_card, parent);
        return bind(parent);
    }

    @NonNull
    public static EgaHuiNavigationCardBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id that
        // failed for the message below.
        int id;
        // The labeled block is a single exit for every missing view: each break skips the
        // constructor call and falls through to the throw.
        missingId: {
            // Each step assigns id before its lookup, and checks run in field order. If the arrow
            // exists but the bottom space does not, the block breaks with id equal to
            // R.id.ega_navigation_card_bottom_space and no later view is searched.
            id = R.id.ega_navigation_card_arrow;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, and returns null when no view has the id. A view of a different
            // class with this id causes a ClassCastException at the assignment rather than the
            // missing-view error.
            ImageView egaNavigationCardArrow = ViewBindings.findChildViewById(rootView, id);
            if (egaNavigationCardArrow == null) {
                break missingId;
            }

            id = R.id.ega_navigation_card_bottom_space;
            Space egaNavigationCardBottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (egaNavigationCardBottomSpace == null) {
                break missingId;
            }

            id = R.id.ega_navigation_card_bottom_text_1;
            MaterialTextView egaNavigationCardBottomText1 = ViewBindings.findChildViewById(rootView, id);
            if (egaNavigationCardBottomText1 == null) {
                break missingId;
            }

            id = R.id.ega_navigation_card_bottom_text_2;
            MaterialTextView egaNavigationCardBottomText2 = ViewBindings.findChildViewById(rootView, id);
            if (egaNavigationCardBottomText2 == null) {
                break missingId;
            }

            id = R.id.ega_navigation_card_cta_button;
            ComposeView egaNavigationCardCtaButton = ViewBindings.findChildViewById(rootView, id);
            if (egaNavigationCardCtaButton == null) {
                break missingId;
            }

            // The outer entries container and the three numbered entry containers are looked up
            // independently by id. Their nesting in the layout is not checked here.
            id = R.id.ega_navigation_card_entries_container;
            LinearLayout egaNavigationCardEntriesContainer = ViewBindings.findChildViewById(rootView, id);
            if (egaNavigationCardEntriesContainer == null) {
                break missingId;
            }

            id = R.id.ega_navigation_card_entry_container_1;
            LinearLayout egaNavigationCardEntryContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (egaNavigationCardEntryContainer1 == null) {
                break missingId;
            }

            id = R.id.ega_navigation_card_entry_container_2;
            LinearLayout egaNavigationCardEntryContainer2 = ViewBindings.findChildViewById(rootView, id);
            if (egaNavigationCardEntryContainer2 == null) {
                break missingId;
            }

            id = R.id.ega_navigation_card_entry_container_3;
            LinearLayout egaNavigationCardEntryContainer3 = ViewBindings.findChildViewById(rootView, id);
            if (egaNavigationCardEntryContainer3 == null) {
                break missingId;
            }

            id = R.id.ega_navigation_card_entry_divider;
            View egaNavigationCardEntryDivider = ViewBindings.findChildViewById(rootView, id);
            if (egaNavigationCardEntryDivider == null) {
                break missingId;
            }

            id = R.id.ega_navigation_card_entry_label_1;
            MaterialTextView egaNavigationCardEntryLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (egaNavigationCardEntryLabel1 == null) {
                break missingId;
            }

            id = R.id.ega_navigation_card_entry_label_2;
            MaterialTextView egaNavigationCardEntryLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (egaNavigationCardEntryLabel2 == null) {
                break missingId;
            }

            id = R.id.ega_navigation_card_entry_label_3;
            MaterialTextView egaNavigationCardEntryLabel3 = ViewBindings.findChildViewById(rootView, id);
            if (egaNavigationCardEntryLabel3 == null) {
                break missingId;
            }

            id = R.id.ega_navigation_card_entry_value_1;
            MaterialTextView egaNavigationCardEntryValue1 = ViewBindings.findChildViewById(rootView, id);
            if (egaNavigationCardEntryValue1 == null) {
                break missingId;
            }

            id = R.id.ega_navigation_card_entry_value_2;
            MaterialTextView egaNavigationCardEntryValue2 = ViewBindings.findChildViewById(rootView, id);
            if (egaNavigationCardEntryValue2 == null) {
                break missingId;
            }

            id = R.id.ega_navigation_card_entry_value_3;
            MaterialTextView egaNavigationCardEntryValue3 = ViewBindings.findChildViewById(rootView, id);
            if (egaNavigationCardEntryValue3 == null) {
                break missingId;
            }

            id = R.id.ega_navigation_card_icon;
            ImageView egaNavigationCardIcon = ViewBindings.findChildViewById(rootView, id);
            if (egaNavigationCardIcon == null) {
                break missingId;
            }

            id = R.id.ega_navigation_card_title;
            // This is the last lookup; if it passes, every field has a non-null view.
            HuiSectionHeadline3 egaNavigationCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (egaNavigationCardTitle == null) {
                break missingId;
            }

            // This line is reached only when all eighteen lookups returned non-null.
            return new EgaHuiNavigationCardBinding(rootView, egaNavigationCardArrow,
                    egaNavigationCardBottomSpace, egaNavigationCardBottomText1,
                    egaNavigationCardBottomText2, egaNavigationCardCtaButton,
                    egaNavigationCardEntriesContainer, egaNavigationCardEntryContainer1,
                    egaNavigationCardEntryContainer2, egaNavigationCardEntryContainer3,
                    egaNavigationCardEntryDivider, egaNavigationCardEntryLabel1,
                    egaNavigationCardEntryLabel2, egaNavigationCardEntryLabel3,
                    egaNavigationCardEntryValue1, egaNavigationCardEntryValue2,
                    egaNavigationCardEntryValue3, egaNavigationCardIcon, egaNavigationCardTitle);
        }
        // getResourceName yields a full name of the form package:id/entry, so a missing
        // call-to-action button is reported as a name ending in id/ega_navigation_card_cta_button
        // rather than as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, which keeps the @NonNull promise on bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
