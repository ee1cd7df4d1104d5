/*
 * Holds twenty-one composable lambdas as fields of a single Kotlin object, so each is built once
 * when the object is first used and the same instance is returned on every later read. Each field
 * wraps a numbered block class's INSTANCE with composableLambdaInstance and casts the result to
 * the function type its callers invoke. Three shapes occur: a ComposableItemParams parameter, a
 * RowScope parameter, or neither, each followed by the Composer and Int arguments.
 */
package com.ibm.health.ehealthid.ui.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ibm.health.ui.compose.utils.ComposableItemParams

/* Shared composable lambda instances used by the eHealth ID profile items. */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$EHealthIdProfileItemsKt` {
    /**
     * composableLambdaInstance takes an integer key, a boolean flag and the block, and returns one
     * composable lambda object. The cast to a plain function type is unchecked, which is why the
     * object suppresses UNCHECKED_CAST. Each field here is given a different integer key.
     */
    internal val lambda_1: (ComposableItemParams, Composer, Int) -> Unit = composableLambdaInstance(2016815325,
        false, `ComposableSingletons$EHealthIdProfileItemsKt$1`.INSTANCE) as (ComposableItemParams, Composer, Int) -> Unit
    /**
     * Field numbers and block suffixes do not follow each other. lambda_2 wraps block 12, lambda_3
     * through lambda_9 wrap blocks 15 through 21, lambda_10 through lambda_19 wrap blocks 2
     * through 11, and lambda_20 and lambda_21 wrap blocks 13 and 14. Find a field's block by its
     * suffix, not by the field number.
     */
    internal val lambda_2: (ComposableItemParams, Composer, Int) -> Unit = composableLambdaInstance(-267176510,
        false, `ComposableSingletons$EHealthIdProfileItemsKt$12`.INSTANCE) as (ComposableItemParams, Composer, Int) -> Unit
    internal val lambda_3: (ComposableItemParams, Composer, Int) -> Unit = composableLambdaInstance(-1397434355,
        false, `ComposableSingletons$EHealthIdProfileItemsKt$15`.INSTANCE) as (ComposableItemParams, Composer, Int) -> Unit
    internal val lambda_4: (ComposableItemParams, Composer, Int) -> Unit = composableLambdaInstance(517257142,
        false, `ComposableSingletons$EHealthIdProfileItemsKt$16`.INSTANCE) as (ComposableItemParams, Composer, Int) -> Unit
    internal val lambda_5: (ComposableItemParams, Composer, Int) -> Unit = composableLambdaInstance(-133845294,
        false, `ComposableSingletons$EHealthIdProfileItemsKt$17`.INSTANCE) as (ComposableItemParams, Composer, Int) -> Unit
    /**
     * This field has no ComposableItemParams or RowScope parameter, and lambda_18 has the same
     * shape. The cast checks only how many parameters there are, not their types, so the wrapped
     * block must accept exactly a Composer and an Int.
     */
    internal val lambda_6: (Composer, Int) -> Unit = composableLambdaInstance(1901387588,
        false, `ComposableSingletons$EHealthIdProfileItemsKt$18`.INSTANCE) as (Composer, Int) -> Unit
    internal val lambda_7: (ComposableItemParams, Composer, Int) -> Unit = composableLambdaInstance(-1611768974,
        false, `ComposableSingletons$EHealthIdProfileItemsKt$19`.INSTANCE) as (ComposableItemParams, Composer, Int) -> Unit
    internal val lambda_8: (ComposableItemParams, Composer, Int) -> Unit = composableLambdaInstance(-482724010,
        false, `ComposableSingletons$EHealthIdProfileItemsKt$20`.INSTANCE) as (ComposableItemParams, Composer, Int) -> Unit
    internal val lambda_9: (ComposableItemParams, Composer, Int) -> Unit = composableLambdaInstance(741455702,
        false, `ComposableSingletons$EHealthIdProfileItemsKt$21`.INSTANCE) as (ComposableItemParams, Composer, Int) -> Unit
    internal val lambda_10: (ComposableItemParams, Composer, Int) -> Unit = composableLambdaInstance(-889454060,
        false, `ComposableSingletons$EHealthIdProfileItemsKt$2`.INSTANCE) as (ComposableItemParams, Composer, Int) -> Unit
    internal val lambda_11: (ComposableItemParams, Composer, Int) -> Unit = composableLambdaInstance(347200226,
        false, `ComposableSingletons$EHealthIdProfileItemsKt$3`.INSTANCE) as (ComposableItemParams, Composer, Int) -> Unit
    /**
     * This field takes a RowScope parameter, as do lambda_14 and lambda_16. It fits only where a
     * lambda with a RowScope parameter and this exact signature is expected.
     */
    internal val lambda_12: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(3504563,
        false, `ComposableSingletons$EHealthIdProfileItemsKt$4`.INSTANCE) as (RowScope, Composer, Int) -> Unit
    internal val lambda_13: (ComposableItemParams, Composer, Int) -> Unit = composableLambdaInstance(124029174,
        false, `ComposableSingletons$EHealthIdProfileItemsKt$5`.INSTANCE) as (ComposableItemParams, Composer, Int) -> Unit
    internal val lambda_14: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(586490899,
        false, `ComposableSingletons$EHealthIdProfileItemsKt$6`.INSTANCE) as (RowScope, Composer, Int) -> Unit
    internal val lambda_15: (ComposableItemParams, Composer, Int) -> Unit = composableLambdaInstance(-776676906,
        false, `ComposableSingletons$EHealthIdProfileItemsKt$7`.INSTANCE) as (ComposableItemParams, Composer, Int) -> Unit
    internal val lambda_16: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(200934437,
        false, `ComposableSingletons$EHealthIdProfileItemsKt$8`.INSTANCE) as (RowScope, Composer, Int) -> Unit
    internal val lambda_17: (ComposableItemParams, Composer, Int) -> Unit = composableLambdaInstance(389788278,
        false, `ComposableSingletons$EHealthIdProfileItemsKt$9`.INSTANCE) as (ComposableItemParams, Composer, Int) -> Unit
    internal val lambda_18: (Composer, Int) -> Unit = composableLambdaInstance(-521907325,
        false, `ComposableSingletons$EHealthIdProfileItemsKt$10`.INSTANCE) as (Composer, Int) -> Unit
    internal val lambda_19: (ComposableItemParams, Composer, Int) -> Unit = composableLambdaInstance(-1613126922,
        false, `ComposableSingletons$EHealthIdProfileItemsKt$11`.INSTANCE) as (ComposableItemParams, Composer, Int) -> Unit
    internal val lambda_20: (ComposableItemParams, Composer, Int) -> Unit = composableLambdaInstance(-223840884,
        false, `ComposableSingletons$EHealthIdProfileItemsKt$13`.INSTANCE) as (ComposableItemParams, Composer, Int) -> Unit
    /**
     * Reading this or any other field triggers the object's one-time initialization, which builds
     * all twenty-one fields together in the order declared.
     */
    internal val lambda_21: (ComposableItemParams, Composer, Int) -> Unit = composableLambdaInstance(-77996704,
        false, `ComposableSingletons$EHealthIdProfileItemsKt$14`.INSTANCE) as (ComposableItemParams, Composer, Int) -> Unit
}
