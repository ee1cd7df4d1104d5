/*
 * Holds the three composable lambdas of the authentication-history screen as static singletons, so
 * each is created once when the class loads and the same instance is returned to every caller.
 * Each one is wrapped with composableLambdaInstance under a fixed key. That key matches the trace
 * key used inside the lambda it wraps.
 */
package com.ibm.health.ehealthid.ui.authhistory;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$AuthHistoryScreenKt {
    public static final ComposableSingletons$AuthHistoryScreenKt INSTANCE = new ComposableSingletons$AuthHistoryScreenKt();

    /**
     * The loading item is lambda_1 and the empty-state item lambda_2; both take a LazyItemScope
     * receiver.
     */
    private static Function3<LazyItemScope, Composer, Integer, Unit> lambda_1 = (Function3) ComposableLambdaKt.composableLambdaInstance(142431450, false, AuthHistoryLoadingLambda.INSTANCE);

    private static Function3<LazyItemScope, Composer, Integer, Unit> lambda_2 = (Function3) ComposableLambdaKt.composableLambdaInstance(-1882726013, false, AuthHistoryEmptyLambda.INSTANCE);

    /**
     * The preview has no item scope, so it is stored as a Function2 of composer and flags.
     */
    private static Function2<Composer, Integer, Unit> lambda_3 = (Function2) ComposableLambdaKt.composableLambdaInstance(1942431612, false, AuthHistoryPreviewLambda.INSTANCE);

    /**
     * The getters return the stored instances and never build new lambdas.
     */
    public final Function3<LazyItemScope, Composer, Integer, Unit> getLambda_1$ehealthid_ui_release() {
        return lambda_1;
    }

    public final Function3<LazyItemScope, Composer, Integer, Unit> getLambda_2$ehealthid_ui_release() {
        return lambda_2;
    }

    public final Function2<Composer, Integer, Unit> getLambda_3$ehealthid_ui_release() {
        return lambda_3;
    }
}
