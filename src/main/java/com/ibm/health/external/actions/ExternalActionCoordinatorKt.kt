/*
 * Turns an intent's extras into a Notification action, but only when they contain
 * google.message_id; each extra is copied by key, and keys whose getString gives null are skipped.
 */
@file:JvmName("ExternalActionCoordinatorKt")

package com.ibm.health.external.actions

import android.content.Intent
import java.util.HashMap

fun Intent.externalAction(): ExternalAction.Notification? = this
    .extras
    ?.takeIf { bundle ->
        bundle.containsKey("google.message_id")
    }
    ?.let { extras ->
        ExternalAction.Notification(
            extras.keySet().fold(HashMap<String, String>()) { data, key ->
                data.apply { extras.getString(key)?.let { data[key] = it } }
            }
        )
    }
