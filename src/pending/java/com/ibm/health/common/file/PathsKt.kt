package com.ibm.health.common.file

import com.ibm.health.common.file.filesystem.getFileSystem

import okio.Path

fun Path.mkdir() = getFileSystem().createDirectory(this)
/**
 * Also creates missing parent directories, unlike mkdir.
 */
fun Path.mkdirs() = getFileSystem().createDirectories(dir = this)
fun Path.list() = getFileSystem().list(this)
fun Path.exists() = getFileSystem().exists(this)
