/*
 * Draws the loading-indicator list item of the authentication history: the shared
 * LoadingComponent, padded vertically by the theme's triple dimension. Its single instance is the
 * first lambda held by ComposableSingletons$AuthHistoryScreenKt. Skip and trace handling follow
 * the same pattern as the empty-state item.
 */
package com.ibm.health.ehealthid.ui.authhistory;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.ibm.health.ui.compose.theme.HuiTheme;
import com.ibm.health.ui.dialog.HuiLoadingDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

final class AuthHistoryLoadingLambda implements Function3 {

    public static final AuthHistoryLoadingLambda INSTANCE = new AuthHistoryLoadingLambda();

    public final void invoke(LazyItemScope item, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        if (((i & 17) == 16) && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(142431450, i, -1, "com.ibm.health.ehealthid.ui.authhistory.ComposableSingletons$AuthHistoryScreenKt.lambda-1.<anonymous> (AuthHistoryScreen.kt:212)");
        }
        // Only vertical padding is set, so horizontal padding and the loading component's second
        // parameter keep their defaults.
        HuiLoadingDialogKt.LoadingComponent(PaddingKt.padding_VpY3zN4$default((Modifier) Modifier.Companion_2, 0.0f, HuiTheme.INSTANCE.getDimens(composer, 6).getTriple_D9Ej5fM(), 1, null), null, composer, 0, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Casts the generic arguments and forwards them to the typed invoke.
     */
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
