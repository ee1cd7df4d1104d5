package com.ibm.health.common.xml

/** Any XML node or element. */
public sealed interface Node
