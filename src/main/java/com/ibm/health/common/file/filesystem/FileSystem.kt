package com.ibm.health.common.file.filesystem

import okio.FileSystem

/** The file system the file helpers work on. */
val fileSystem: FileSystem = FileSystem.SYSTEM
