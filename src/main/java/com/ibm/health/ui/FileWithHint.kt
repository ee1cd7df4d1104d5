/*
 * Shares or opens a file only after a deactivatable hint lets the user go on, and returns whether
 * the file action ran. The hint is skipped when user preferences mark its id as deactivated.
 * Otherwise it is shown in an embedded screen flow, and its result decides whether to proceed.
 */
package com.ibm.health.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.ibm.health.common.ui.navigation.show
import com.ibm.health.ui.config.huiDeps
import com.ibm.health.ui.hints.DeactivatableHintOptions
import com.ibm.health.ui.navigation.startEmbeddedScreenFlow
import com.ibm.health.ui.util.FileUtils

suspend fun shareFileWithHint(
  activity: Activity,
  uri: Uri,
  mimeType: String,
  hint: DeactivatableHintOptions,
  cleanFiles: Boolean
) = if (showHint(hint)) {
  FileUtils.shareUri(activity, uri, mimeType, cleanFiles)
  true
} else {
  false
}

suspend fun openFileWithHint(
  activity: Activity,
  uri: Uri,
  mimeType: String,
  hint: DeactivatableHintOptions
) = if (showHint(hint)) {
  activity.startActivity(
    Intent(Intent.ACTION_VIEW).apply {
      setDataAndType(uri, mimeType)
      // This grants the receiving app read access to the URI, and the assignment replaces any
      // flags set earlier.
      flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    }
  )
  true
} else {
  false
}

private suspend fun showHint(hint: DeactivatableHintOptions): Boolean {
  val preferences = huiDeps.localUserPreferences
  val hintAlreadyDeactivated = preferences.hintWithIdDeactivated(hint.hintId).value
  return if (!hintAlreadyDeactivated) {
    // The hint's Boolean result becomes the return value, so false cancels the share or open.
    startEmbeddedScreenFlow {
      huiDeps.deactivatableHintNavigator().deactivatableHintNav(hint).show()
    }
  } else {
    true // hint deactivated, proceed without showing it
  }
}
