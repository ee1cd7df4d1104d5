package com.ibm.health.common.ui.navigation

import com.ibm.health.common.utils.RestorableMapper

/**
 * Holds both [unmappedResultNav] and the related [resultMapping] rules.
 */
public class ResultNavMappingInfo(
    public val unmappedResultNav: NullableResultNav<*>,
    public val resultMapping: List<RestorableMapper.Ref<Any?, Any?>>
)
