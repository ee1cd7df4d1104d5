/*
 * Lists four orientation modes: portrait, landscape, sensor and user.
 */
package com.ibm.health.common.navigation.android

enum class Orientation {
    PORTRAIT, LANDSCAPE, SENSOR, USER
}
