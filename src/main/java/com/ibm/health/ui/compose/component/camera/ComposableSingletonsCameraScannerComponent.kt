/*
 * Holds three composable lambdas that are each created once and reused: one shows
 * CameraBottomContent with true, and two show the back button, with and without a test tag.
 */
package com.ibm.health.ui.compose.component.camera

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.ibm.health.ui.compose.component.button.HuiBackButton

object ComposableSingletonsCameraScannerComponent {
  internal val lambda1: @Composable
      () -> Unit = @Composable {
    CameraBottomContent(true)
  }
  internal val lambda2: @Composable
      () -> Unit = @Composable {
    // The "BackButton" test tag lets UI tests find this button. The button in lambda3 has no such
    // tag.
    HuiBackButton(modifier = Modifier.testTag("BackButton"))
  }
  internal val lambda3: @Composable
      () -> Unit = @Composable {
    HuiBackButton()
  }
}
