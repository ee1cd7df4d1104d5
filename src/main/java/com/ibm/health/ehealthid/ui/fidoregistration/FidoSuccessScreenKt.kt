/*
 * Compose preview for the success screen with an empty body, so only HuiPreviewTheme renders; the
 * facade class is named FidoSuccessScreenKt.
 */
@file:JvmName("FidoSuccessScreenKt")

package com.ibm.health.ehealthid.ui.fidoregistration

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.compose.theme.HuiPreviewTheme

@Preview
@Composable
@Suppress("FunctionNaming")
fun FidoSuccessComponent_Preview() = HuiPreviewTheme(false) {}
