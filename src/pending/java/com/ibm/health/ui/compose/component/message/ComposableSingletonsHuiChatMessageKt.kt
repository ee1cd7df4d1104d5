/*
 * Builds the composable lambdas that the chat message components reuse, so call sites do not build
 * new ones each time. Each field passes an unshown block to composableLambdaInstance with a fixed
 * integer key. It then casts the result to the function type its callers invoke: plain content
 * takes a Composer and an Int, and row or box content takes its RowScope or BoxScope receiver
 * before those two. These are properties of a Kotlin object, so all of them are built together the
 * first time any one is read, and every reader then gets the same instances.
 */
package com.ibm.health.ui.compose.component.message

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances of the chat message components, keyed by their compose group keys.
@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object ComposableSingletonsHuiChatMessageKt {
    /**
     * The false argument creates the instance untracked. Function2 of Composer and Int is how a
     * composable lambda without a receiver is called, with the Int carrying the caller's change
     * flags.
     */
    internal val lambda_1 = composableLambdaInstance(492433622, false, ComposableSingletonsHuiChatMessageKt1) as Function2<Composer, Int, Unit>

    /**
     * Row content puts the RowScope receiver first, so the caller passes the scope of the Row it
     * is drawing in. The wrapped block's suffix, 12, does not match the field number, so find a
     * block by its reference and not by the lambda index.
     */
    internal val lambda_2 = composableLambdaInstance(245138307, false, ComposableSingletonsHuiChatMessageKt12) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Box content works the same way with a BoxScope receiver, which the caller supplies from the
     * enclosing Box.
     */
    internal val lambda_3 = composableLambdaInstance(-191854926, false, ComposableSingletonsHuiChatMessageKt23) as Function3<BoxScope, Composer, Int, Unit>

    /**
     * lambda_4 through lambda_12 repeat the plain, row, box order of the first three fields, in
     * three more triples.
     */
    internal val lambda_4 = composableLambdaInstance(-786444339, false, ComposableSingletonsHuiChatMessageKt34) as Function2<Composer, Int, Unit>

    internal val lambda_5 = composableLambdaInstance(2080926522, false, ComposableSingletonsHuiChatMessageKt45) as Function3<RowScope, Composer, Int, Unit>

    /**
     * lambda_6 to lambda_9 wrap the highest-numbered blocks, 49 to 52.
     */
    internal val lambda_6 = composableLambdaInstance(-1257742679, false, ComposableSingletonsHuiChatMessageKt49) as Function3<BoxScope, Composer, Int, Unit>

    internal val lambda_7 = composableLambdaInstance(1639243228, false, ComposableSingletonsHuiChatMessageKt50) as Function2<Composer, Int, Unit>

    internal val lambda_8 = composableLambdaInstance(1222696328, false, ComposableSingletonsHuiChatMessageKt51) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_9 = composableLambdaInstance(1868929848, false, ComposableSingletonsHuiChatMessageKt52) as Function3<BoxScope, Composer, Int, Unit>

    /**
     * Here the suffixes restart at block 2 and then rise with the field number. Where a block was
     * already taken, its number is skipped: 12 by lambda_20, 23, 34 and 45 elsewhere in this
     * group.
     */
    internal val lambda_10 = composableLambdaInstance(1785959251, false, ComposableSingletonsHuiChatMessageKt2) as Function2<Composer, Int, Unit>

    internal val lambda_11 = composableLambdaInstance(916346879, false, ComposableSingletonsHuiChatMessageKt3) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_12 = composableLambdaInstance(-823498321, false, ComposableSingletonsHuiChatMessageKt4) as Function3<BoxScope, Composer, Int, Unit>

    /**
     * From lambda_13 on, only lambda_16 and lambda_20 take a RowScope receiver. Every other field
     * here is plain or takes a BoxScope, so a row slot must use one of those two.
     */
    internal val lambda_13 = composableLambdaInstance(-437888400, false, ComposableSingletonsHuiChatMessageKt5) as Function2<Composer, Int, Unit>

    internal val lambda_14 = composableLambdaInstance(-1354416562, false, ComposableSingletonsHuiChatMessageKt6) as Function2<Composer, Int, Unit>

    internal val lambda_15 = composableLambdaInstance(817199683, false, ComposableSingletonsHuiChatMessageKt7) as Function2<Composer, Int, Unit>

    /**
     * Like lambda_2, lambda_5, lambda_8 and lambda_11, this one must be invoked with a RowScope
     * receiver first.
     */
    internal val lambda_16 = composableLambdaInstance(-1666044871, false, ComposableSingletonsHuiChatMessageKt8) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_17 = composableLambdaInstance(-1825714902, false, ComposableSingletonsHuiChatMessageKt9) as Function3<BoxScope, Composer, Int, Unit>

    internal val lambda_18 = composableLambdaInstance(-1922388785, false, ComposableSingletonsHuiChatMessageKt10) as Function2<Composer, Int, Unit>

    internal val lambda_19 = composableLambdaInstance(-308756603, false, ComposableSingletonsHuiChatMessageKt11) as Function2<Composer, Int, Unit>

    internal val lambda_20 = composableLambdaInstance(1502966139, false, ComposableSingletonsHuiChatMessageKt13) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_21 = composableLambdaInstance(1901280171, false, ComposableSingletonsHuiChatMessageKt14) as Function3<BoxScope, Composer, Int, Unit>

    internal val lambda_22 = composableLambdaInstance(2145919848, false, ComposableSingletonsHuiChatMessageKt15) as Function2<Composer, Int, Unit>

    internal val lambda_23 = composableLambdaInstance(-1928248053, false, ComposableSingletonsHuiChatMessageKt16) as Function2<Composer, Int, Unit>

    /**
     * From lambda_24 to the end, fields take either no receiver or a BoxScope, in no fixed order,
     * so check each cast before wiring a field into a Box or a plain slot.
     */
    internal val lambda_24 = composableLambdaInstance(292266471, false, ComposableSingletonsHuiChatMessageKt17) as Function3<BoxScope, Composer, Int, Unit>

    internal val lambda_25 = composableLambdaInstance(-1210026558, false, ComposableSingletonsHuiChatMessageKt18) as Function2<Composer, Int, Unit>

    internal val lambda_26 = composableLambdaInstance(-871523388, false, ComposableSingletonsHuiChatMessageKt19) as Function2<Composer, Int, Unit>

    internal val lambda_27 = composableLambdaInstance(-1894315106, false, ComposableSingletonsHuiChatMessageKt20) as Function3<BoxScope, Composer, Int, Unit>

    internal val lambda_28 = composableLambdaInstance(-550519919, false, ComposableSingletonsHuiChatMessageKt21) as Function2<Composer, Int, Unit>

    internal val lambda_29 = composableLambdaInstance(-1721229331, false, ComposableSingletonsHuiChatMessageKt22) as Function3<BoxScope, Composer, Int, Unit>

    internal val lambda_30 = composableLambdaInstance(-63216952, false, ComposableSingletonsHuiChatMessageKt24) as Function2<Composer, Int, Unit>

    internal val lambda_31 = composableLambdaInstance(275286218, false, ComposableSingletonsHuiChatMessageKt25) as Function2<Composer, Int, Unit>

    internal val lambda_32 = composableLambdaInstance(166469668, false, ComposableSingletonsHuiChatMessageKt26) as Function3<BoxScope, Composer, Int, Unit>

    internal val lambda_33 = composableLambdaInstance(1446804873, false, ComposableSingletonsHuiChatMessageKt27) as Function2<Composer, Int, Unit>

    internal val lambda_34 = composableLambdaInstance(1616056458, false, ComposableSingletonsHuiChatMessageKt28) as Function2<Composer, Int, Unit>

    internal val lambda_35 = composableLambdaInstance(1954559628, false, ComposableSingletonsHuiChatMessageKt29) as Function2<Composer, Int, Unit>

    /**
     * Calling a BoxScope field through a Function2 reference, or the reverse, passes arguments in
     * the wrong positions, so a caller's type must match the cast here.
     */
    internal val lambda_36 = composableLambdaInstance(1676491493, false, ComposableSingletonsHuiChatMessageKt30) as Function3<BoxScope, Composer, Int, Unit>

    internal val lambda_37 = composableLambdaInstance(-934349795, false, ComposableSingletonsHuiChatMessageKt31) as Function2<Composer, Int, Unit>

    internal val lambda_38 = composableLambdaInstance(922724857, false, ComposableSingletonsHuiChatMessageKt32) as Function2<Composer, Int, Unit>

    internal val lambda_39 = composableLambdaInstance(451426517, false, ComposableSingletonsHuiChatMessageKt33) as Function3<BoxScope, Composer, Int, Unit>

    internal val lambda_40 = composableLambdaInstance(281650992, false, ComposableSingletonsHuiChatMessageKt35) as Function2<Composer, Int, Unit>

    internal val lambda_41 = composableLambdaInstance(1578105906, false, ComposableSingletonsHuiChatMessageKt36) as Function2<Composer, Int, Unit>

    internal val lambda_42 = composableLambdaInstance(-1664487668, false, ComposableSingletonsHuiChatMessageKt37) as Function3<BoxScope, Composer, Int, Unit>

    internal val lambda_43 = composableLambdaInstance(-799838849, false, ComposableSingletonsHuiChatMessageKt38) as Function2<Composer, Int, Unit>

    internal val lambda_44 = composableLambdaInstance(885670875, false, ComposableSingletonsHuiChatMessageKt39) as Function3<BoxScope, Composer, Int, Unit>

    /**
     * The key passed with each block becomes the group key of that lambda's content when it runs,
     * so changing a key changes how composition identifies that content.
     */
    internal val lambda_45 = composableLambdaInstance(-1539661514, false, ComposableSingletonsHuiChatMessageKt40) as Function2<Composer, Int, Unit>

    internal val lambda_46 = composableLambdaInstance(-243206600, false, ComposableSingletonsHuiChatMessageKt41) as Function2<Composer, Int, Unit>

    internal val lambda_47 = composableLambdaInstance(-967487342, false, ComposableSingletonsHuiChatMessageKt42) as Function3<BoxScope, Composer, Int, Unit>

    internal val lambda_48 = composableLambdaInstance(-1900121225, false, ComposableSingletonsHuiChatMessageKt43) as Function2<Composer, Int, Unit>

    internal val lambda_49 = composableLambdaInstance(-1251893768, false, ComposableSingletonsHuiChatMessageKt44) as Function2<Composer, Int, Unit>

    internal val lambda_50 = composableLambdaInstance(44561146, false, ComposableSingletonsHuiChatMessageKt46) as Function2<Composer, Int, Unit>

    internal val lambda_51 = composableLambdaInstance(-1327947053, false, ComposableSingletonsHuiChatMessageKt47) as Function3<BoxScope, Composer, Int, Unit>

    /**
     * This is the last instance. A new field needs its own key and a cast that matches its
     * receiver. Because the object builds every field on first access, an exception from any one
     * initializer leaves the whole object unusable.
     */
    internal val lambda_52 = composableLambdaInstance(785088523, false, ComposableSingletonsHuiChatMessageKt48) as Function2<Composer, Int, Unit>
}
