/*
 * Pairs a user-facing title with a suspending action that receives MIME-typed data to share.
 */
package com.ibm.health.common.plugin

import com.ibm.health.common.utils.MimeType
import com.ibm.health.common.utils.UiString

open class DataSharingAction(
    val title: UiString,
    val action: suspend (dataList: List<Pair<MimeType, Any>>) -> Unit
)
