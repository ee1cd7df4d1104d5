/*
 * Supplies Compose previews with two AvailableCategories samples, yielded in a fixed order:
 * bothCategories first, then completeOnlyCategory. Both samples share the same second list, EID
 * followed by PostIdent, and differ only in the first list, so previews show the screen with and
 * without its entries.
 */
package com.ibm.health.ehealthid.ui.identificationmethod

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificator
import com.ibm.health.ehealthid.ui.IdentType
import com.ibm.health.ehealthid.ui.stepup.AvailableCategories

internal class IdentificationMethodScreenPreviewProvider :
    PreviewParameterProvider<AvailableCategories> {

    override val values: Sequence<AvailableCategories> = sequence {
        yield(bothCategories)
        yield(completeOnlyCategory)
    }

    companion object {
        /**
         * The first list holds a single TAN NewIdent, so this sample fills both lists.
         */
        val bothCategories = AvailableCategories(
            listOf(IdentType.NewIdent(EHealthIdIdentificator.TAN())),
            listOf(
                IdentType.NewIdent(EHealthIdIdentificator.EID()),
                IdentType.NewIdent(EHealthIdIdentificator.PostIdent)
            )
        )

        /**
         * The first list is empty, showing the screen when that list has no entries.
         */
        val completeOnlyCategory = AvailableCategories(
            emptyList(),
            listOf(
                IdentType.NewIdent(EHealthIdIdentificator.EID()),
                IdentType.NewIdent(EHealthIdIdentificator.PostIdent)
            )
        )
    }
}
