/*
 * Exposes the module's version as a compile-time string constant.
 */
package com.ibm.health.common.common_utils

public object IbmSharedBuildConfig {
    public const val MODULE_VERSION: String = "25.6.1"
}
