package com.ibm.health.common.file

import com.ibm.health.common.file.filesystem.fileSystem

import okio.BufferedSink
import okio.BufferedSource
import okio.IOException
import okio.Path
import okio.buffer

/**
 * atomicWrites only sets the default for write; reads ignore it.
 */
class File(val path: Path, val atomicWrites: Boolean = true) {
    fun sink(mustCreate: Boolean = false) = fileSystem.sink(path, mustCreate = mustCreate)
    fun source() = fileSystem.source(path)

    fun write(input: ByteArray, atomic: Boolean = atomicWrites, mustCreate: Boolean = false) {
        write(atomic, mustCreate) { it.write(input) }
    }

    fun <T> write(atomic: Boolean = atomicWrites, mustCreate: Boolean = false, writerAction: (BufferedSink) -> T): T {
        /* Write the file, atomically if desired */
        var writePath: Path = path
        if (atomic) {
            // The temp file sits beside the target so the move stays in one directory; a path with
            // no parent throws here.
            writePath = checkNotNull(path.parent).resolve(".tmp." + path.name)
        }
        // mustCreate is about the target: an existing file fails the write before anything is
        // written, moved or deleted.
        if (mustCreate && fileSystem.exists(path)) throw IOException("$path already exists.")
        try {
            // use closes the sink, flushing buffered bytes, before the move runs.
            val result: T = fileSystem.sink(writePath, mustCreate = mustCreate).buffer().use(writerAction)
            if(atomic) {
                fileSystem.atomicMove(source = writePath, target = path)
            }
            return result
        } catch (e: Throwable) {
            /* Delete the partially written file */
            fileSystem.delete(writePath)

            /* Finally, rethrow whatever exception occurred
               while running action */
            throw e
        }
    }

    fun read() = read { it.readByteArray() }
    fun <T> read(readerAction: (BufferedSource) -> T): T = fileSystem.source(path).buffer().use(readerAction)

    fun writeString(input: String) = write(input.encodeToByteArray())
    fun readString() = read().decodeToString()
    fun delete() = fileSystem.delete(path)

    fun exists() = fileSystem.exists(path)
}
