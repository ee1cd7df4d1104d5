/*
 * Extension shortcuts on okio paths that forward directory creation, listing and existence checks
 * to the shared fileSystem.
 */
package com.ibm.health.common.file

import com.ibm.health.common.file.filesystem.fileSystem

import okio.Path

fun Path.mkdir() = fileSystem.createDirectory(this)
fun Path.mkdirs() = fileSystem.createDirectories(dir = this)
fun Path.list() = fileSystem.list(this)
fun Path.exists() = fileSystem.exists(this)
