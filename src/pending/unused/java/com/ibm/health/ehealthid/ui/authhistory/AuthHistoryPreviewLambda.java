/*
 * Renders AuthHistoryComponent with fixed sample data for a preview: two paging flows, each
 * holding one device-deletion event, and an error callback that does nothing. It is the third
 * lambda in ComposableSingletons$AuthHistoryScreenKt. Unlike the list items, it takes no item
 * scope, only the composer and the changed flags.
 */
package com.ibm.health.ehealthid.ui.authhistory;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.paging.PagingData;
import androidx.paging.compose.LazyPagingItems;
import androidx.paging.compose.LazyPagingItemsKt;

import com.ibm.health.common.datetime.ZonedDateTime;
import com.ibm.health.ehealthid.core.authhistory.AuthHistoryEvent;
import com.ibm.health.ehealthid.core.authhistory.AuthHistoryEventType;
import com.ibm.health.ehealthid.core.authhistory.AuthHistoryIdentType;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;

final class AuthHistoryPreviewLambda implements Function2 {

    public static final AuthHistoryPreviewLambda INSTANCE = new AuthHistoryPreviewLambda();

    public final void invoke(Composer composer, int i) {
        if (((i & 3) == 2) && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1942431612, i, -1, "com.ibm.health.ehealthid.ui.authhistory.ComposableSingletons$AuthHistoryScreenKt.lambda-3.<anonymous> (AuthHistoryScreen.kt:249)");
        }
        // flowOf emits a single PagingData built from a static list, so the collected items never
        // load further pages; the sample event has a parsed timestamp, a null second field and
        // PostIdent identification.
        LazyPagingItems items = LazyPagingItemsKt.collectAsLazyPagingItems(FlowKt.flowOf(PagingData.Companion_2.from(CollectionsKt.listOf(new AuthHistoryEvent(ZonedDateTime.Companion_2.parse("2023-03-23T23:23:23Z"), null, AuthHistoryIdentType.PostIdent, "Device abc", AuthHistoryEventType.DEVICE_DELETED, "Fachdienst")))), null, composer, 0, 1);
        // The second list is an identical copy, passed as the component's second paging argument.
        LazyPagingItems otherItems = LazyPagingItemsKt.collectAsLazyPagingItems(FlowKt.flowOf(PagingData.Companion_2.from(CollectionsKt.listOf(new AuthHistoryEvent(ZonedDateTime.Companion_2.parse("2023-03-23T23:23:23Z"), null, AuthHistoryIdentType.PostIdent, "Device abc", AuthHistoryEventType.DEVICE_DELETED, "Fachdienst")))), null, composer, 0, 1);
        // Keeping the callback in a remembered slot inside a replace group means each
        // recomposition passes the same Function1 instance.
        composer.startReplaceGroup(-1979996757);
        Object rememberedValue = composer.rememberedValue();
        // The Empty marker means nothing is stored yet, so only then is the callback created and
        // saved.
        if (rememberedValue == Composer.Companion_2.getEmpty()) {
            rememberedValue = (Function1<Throwable, Unit>) AuthHistoryPreviewLambda::ignoreError;
            composer.updateRememberedValue(rememberedValue);
        }
        Function1 onError = (Function1) rememberedValue;
        composer.endReplaceGroup();
        // The last argument combines the stability bits of LazyPagingItems for both list
        // parameters with a fixed flag value.
        AuthHistoryScreenKt.AuthHistoryComponent(items, otherItems, onError, composer, 384 | LazyPagingItems.$stable | (LazyPagingItems.$stable << 3));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Accepts any error, discards it and returns Unit.
     */
    private static Unit ignoreError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
