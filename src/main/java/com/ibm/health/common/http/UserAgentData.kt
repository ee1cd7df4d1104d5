package com.ibm.health.common.http

/**
 * User agent data is printed out as "`name` (data[0];data[1];...)"
 */
public data class UserAgentData(val name: String, val data: List<String> = listOf())
