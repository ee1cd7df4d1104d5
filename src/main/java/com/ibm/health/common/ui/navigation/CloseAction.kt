package com.ibm.health.common.ui.navigation

import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.utils.UiString

/** The app's close action: flows register what closing does while they run (see [withSideAction]). */
public val closeAction: SideAction<Unit> = SideAction()

/** Shows [throwable] as an error with the title [titleId] and the text [textId], which can only be closed. */
public fun ErrorPresentationNavigator.errorDialog(titleId: UiString, textId: UiString, throwable: Throwable): ResultNav<Unit> =
    errorDialog(CommonErrorPresentation(titleId, textId, Abort), throwable)
