/*
 * Draws the empty-state list item of the authentication history: a centered illustration with
 * vertical padding, then a full-width centered title read from the string resources. One shared
 * instance is wrapped by ComposableSingletons$AuthHistoryScreenKt as its second lambda. The typed
 * invoke does the drawing, and the generic invoke only casts its arguments and delegates to it.
 */
package com.ibm.health.ehealthid.ui.authhistory;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import com.ibm.health.ui.compose.component.text.HuiTextKt;
import com.ibm.health.ui.compose.theme.HuiTheme;
import com.ibm.health.ui.compose.utils.StringsResourcesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId;
import uistrings.com.ibm.health.ehealthid.EHealthIdStringIdKt;

final class AuthHistoryEmptyLambda implements Function3 {

    public static final AuthHistoryEmptyLambda INSTANCE = new AuthHistoryEmptyLambda();

    public final void invoke(LazyItemScope item, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // When the changed flags show nothing new and the composer may skip, the whole body is
        // skipped and the earlier output is kept.
        if (((i & 17) == 16) && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Tracing brackets the body only while a trace is running; the start key equals the key
        // this lambda is registered under in the singleton holder.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1882726013, i, -1, "com.ibm.health.ehealthid.ui.authhistory.ComposableSingletons$AuthHistoryScreenKt.lambda-2.<anonymous> (AuthHistoryScreen.kt:216)");
        }
        // In Compose's padding order (start, top, end, bottom), the top gets the theme's double
        // dimension, the bottom its fivefold one, and start and end keep their defaults; the width
        // then fills the parent.
        Modifier imageModifier = SizeKt.fillMaxWidth$default(PaddingKt.padding_qDBjuR0$default((Modifier) Modifier.Companion_2, 0.0f, HuiTheme.INSTANCE.getDimens(composer, 6).getDouble_D9Ej5fM(), 0.0f, HuiTheme.INSTANCE.getDimens(composer, 6).getFivefold_D9Ej5fM(), 5, null), 0.0f, 1, null);
        // The image has a null content description and is centered in its box.
        ImageKt.Image(PainterResources_androidKt.painterResource(com.ibm.health.ehealthid.ui.R.drawable.ehealthid_empty_state, composer, 0), null, imageModifier, Alignment.Companion_2.getCenter(), null, 0.0f, null, composer, 3120, 112);
        Modifier titleModifier = SizeKt.fillMaxWidth$default((Modifier) Modifier.Companion_2, 0.0f, 1, null);
        // The title text is looked up from the shared string ID registry for the current
        // composition.
        String title = StringsResourcesKt.stringResource(EHealthIdStringIdKt.getS_idp_settings_login_history_empty_title(EHealthIdStringId.INSTANCE), composer, 0);
        TextStyle titleStyle = HuiTheme.INSTANCE.getTypography(composer, 6).getH6();
        // The title uses the theme's h6 style with centered alignment; the other text parameters
        // keep their defaults.
        HuiTextKt.HuiText_IbK3jfQ(title, titleModifier, 0L, 0L, null, null, null, 0L, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, null, titleStyle, false, composer, 48, 0, 196092);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Generic Function3 entry point: it unboxes the Integer flags, calls the typed invoke and
     * returns Unit.
     */
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
