package com.ibm.health.common.eid

import com.ibm.health.common.serialization.json.buildJson
import kotlinx.serialization.json.Json

val EIDJson: Json by lazy {
    buildJson {
        // Polymorphic messages name their type in a "msg" field instead of the default "type".
        classDiscriminator = "msg"
        // Null properties are omitted when encoding.
        explicitNulls = false
        // Each command's fixed "cmd" name is a default value and has to be written too.
        encodeDefaults = true
    }
}
