/*
 * Marks whether a Navigator drives Compose screens or Fragment screens.
 */
package com.ibm.health.common.navigation.android

enum class NavigatorType {
    COMPOSE, FRAGMENT
}
