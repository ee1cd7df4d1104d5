/*
 * Storage that delegates every write to parent, with subPath prepended to the path.
 */
package com.ibm.health.ui.util

import java.io.InputStream

class SubDirectory(private val parent: Storage, private val subPath: String) : Storage {
    override suspend fun write(path: String, data: InputStream) = parent.write("$subPath/$path", data)
}
