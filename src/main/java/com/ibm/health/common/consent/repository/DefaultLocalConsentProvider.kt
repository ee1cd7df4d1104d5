package com.ibm.health.common.consent.repository

import com.ensody.reactivestate.dispatchers
import com.ensody.reactivestate.isFatal
import com.ibm.health.common.consent.model.ConsentDTO
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.model.ConsentTypeSerializer
import com.ibm.health.common.consent.model.PersistedConsentText
import com.ibm.health.common.crypto.file.EncryptedJsonFile
import com.ibm.health.common.crypto.keystore.KeyStore
import com.ibm.health.common.crypto.random.secureRandom
import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.datetime.ZonedDateTimeOffsetIso8601Serializer
import com.ibm.health.common.file.File
import com.ibm.health.common.file.list
import com.ibm.health.common.file.mkdirs
import com.ibm.health.common.file.persistentStoragePath
import com.ibm.health.common.file.filesystem.fileSystem
import com.ibm.health.common.utils.base64.encodeBase64
import com.ibm.health.common.utils.base64.urlsafe
import java.io.IOException
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import okio.Path

/**
 * Provides a local file-based implementation of [LocalConsentProvider].
 */
internal class DefaultLocalConsentProvider(
    basePath: Path = persistentStoragePath,
    private val keyStore: KeyStore = KeyStore(),
) : LocalConsentProvider {
    private val userPath = basePath / "user"
    private val publicContent = ReferenceHolder(basePath = basePath / "public", keystore = keyStore)
    private val userContent = ReferenceHolder(basePath = userPath, keystore = keyStore)


    private val historyPath = userPath / "history"
    private val historyFile = EncryptedJsonFile<List<ConsentDTO>>(path = historyPath, keyStore = keyStore)

    /**
     * History of user consents, which we want to return to the user at a later point in time
     * It analyses the [history] list, and uses it to create a set of unique ids based on [ConsentDTO.type] and [ConsentDTO.version]
     *
     * After the set of ids has been calculated, it will do 3 steps:
     * 1) it will write the actual [PersistedConsentText] to a file in the `contents` folder
     * 2) It will set the references to the files in a `references` file
     * 3) it will write the [ConsentDTO]s to a `history` file
     *
     * After file writing has succeeded, it deletes all files in the `contents` folder that are not referenced in the new `references` file
     */
    override suspend fun storeConsentHistory(
        history: List<Pair<ConsentDTO, PersistedConsentText?>>,
    ) = withContext(dispatchers.io) {
        // Reading the old references lets an existing type and version keep its id, so its content
        // file is overwritten in place rather than duplicated.
        val references = userContent.referencesFile.read() ?: listOf()
        // The set starts with every old id, so a new id never matches a file that is still on
        // disk.
        val takenIds = references.map { it.id }.toMutableSet()
        // Pairs without a text are left out of the references, but their ConsentDTO is still
        // written to the history below.
        val mappedToIds = history.mapNotNull { (consentDTO, persistedConsentText) ->
            if (persistedConsentText == null) return@mapNotNull null
            // The match uses the text's version, not the DTO's, and a null version only matches a
            // null version.
            val entry = references.find(consentDTO.type, persistedConsentText.version)
                ?: ConsentReferenceEntry.unique(
                    takenIds,
                    consentDTO.type,
                    persistedConsentText.version,
                    consentDTO.created,
                )
            entry to persistedConsentText
        }

        // Contents are written before the references and history, so a failure here leaves the old
        // references pointing at files that have not been deleted yet.
        mappedToIds.forEach { (entry, text) ->
            val filePath = userContent.contentsPath / entry.id
            EncryptedJsonFile<PersistedConsentText>(
                path = filePath,
                keyStore = keyStore,
            ).write(text)
        }

        userContent.referencesFile.write(mappedToIds.map { it.first })
        historyFile.write(value = history.map { it.first })

        // Clean up the files not referenced anymore
        val existingFiles = userContent.contentsPath.list().map { it.name }
        // Cleanup runs only after both writes succeed. Anything in contents that is not in the new
        // references is deleted, including stray files from earlier runs.
        val newlyPointedFiles = mappedToIds.map { it.first.id }.toSet()
        (existingFiles - newlyPointedFiles).forEach { obsoleteFile ->
            File(
                path = userContent.contentsPath / obsoleteFile,
            ).delete()
        }
    }

    /**
     * Works like [storeConsentHistory] (but only for public consent files) except it doesn't store the history,
     * always creates new entries and deletes all previously referenced files
     */
    override suspend fun storePublicConsents(contentUpdates: Map<ConsentType, PersistedConsentText>) =
        withContext(dispatchers.io) {
            val references = publicContent.referencesFile.read() ?: listOf()
            val takenIds = references.map { entry -> entry.id }.toMutableSet()
            // Every update gets a fresh id. Old files are therefore never overwritten before the
            // new references exist.
            val mappedToIds = contentUpdates.map {
                ConsentReferenceEntry.unique(
                    takenIds,
                    it.key,
                    it.value.version,
                ) to it.value
            }

            mappedToIds.forEach { (entry, text) ->
                val filePath = publicContent.contentsPath / entry.id
                EncryptedJsonFile<PersistedConsentText>(
                    path = filePath,
                    keyStore = keyStore,
                ).write(text)
            }

            publicContent.referencesFile.write(mappedToIds.map { it.first })

            // Only ids from the previous references are deleted. New ids were chosen outside that
            // set, so none of the files just written are removed.
            references.forEach {
                File(path = publicContent.contentsPath / it.id).delete()
            }
        }

    override suspend fun getHistory(): List<Pair<ConsentDTO, PersistedConsentText?>> =
        withContext(dispatchers.io) {
            // A missing history or references file yields an empty list. A DTO whose version has
            // no stored text is paired with null.
            val history = historyFile.read() ?: listOf()
            val references = userContent.referencesFile.read() ?: listOf()
            return@withContext history.map { consentDto ->
                consentDto to getContentFromEntries(
                    userContent.contentsPath,
                    references,
                    consentDto.type,
                    consentDto.version,
                )
            }
        }

    /**
     * Entries whose file is missing, unreadable or reads as null are dropped rather than failing
     * the whole map.
     */
    override suspend fun getPublicConsents(): Map<ConsentType, PersistedConsentText?> {
        val references = publicContent.referencesFile.read() ?: listOf()
        return references.mapNotNull {
            val filePath = publicContent.contentsPath / it.id
            // Non-fatal read errors skip the entry, fatal ones are rethrown
            val content = try {
                Result.success(
                    EncryptedJsonFile<PersistedConsentText>(
                        path = filePath,
                        keyStore = keyStore,
                    ).read(),
                )
            } catch (e: Throwable) {
                // Fatal errors such as cancellation are rethrown so they are not swallowed as a
                // missing entry.
                if (e.isFatal()) throw e
                Result.failure(e)
            }.getOrNull() ?: return@mapNotNull null
            it.type to content
        }.toMap()
    }

    override suspend fun getContent(type: ConsentType, version: String?): PersistedConsentText? {
        return withContext(dispatchers.io) {
            // Each references file is read only when its lookup actually runs, so the fallback
            // costs a read only on a miss.
            fun getUserContent(): PersistedConsentText? {
                val references = userContent.referencesFile.read() ?: listOf()
                return getContentFromEntries(userContent.contentsPath, references, type, version)
            }

            fun getPublicContent(): PersistedConsentText? {
                val references = publicContent.referencesFile.read() ?: listOf()
                return getContentFromEntries(publicContent.contentsPath, references, type, version)
            }

            // Without a version the public text wins. With a version the user's stored copy is
            // tried first.
            return@withContext if (version.isNullOrBlank()) {
                getPublicContent() ?: getUserContent()
            } else {
                getUserContent() ?: getPublicContent()
            }
        }
    }

    @Throws(IOException::class)
    override fun lastStoredHistoryTimestamp(): Long? {
        // This comes from the references file, which both store methods rewrite. okio throws if
        // the file is missing, and the value is null where the file system gives no time.
        return fileSystem.metadata(userContent.referenceFilePath).lastModifiedAtMillis
    }

    @Throws(IOException::class)
    override fun lastStoredPublicConsentTimestamp(): Long? {
        return fileSystem.metadata(publicContent.referenceFilePath).lastModifiedAtMillis
    }

    private fun List<ConsentReferenceEntry>.find(consentType: ConsentType, version: String?) =
        firstOrNull { it.type == consentType && it.version == version }

    /**
     * Helper class for when storing consent texts. There are multiple of these underneath the base path.
     * This entry contains all paths and instances of files that are needed to read or save them
     */
    private class ReferenceHolder(
        val referenceFilePath: Path,
        val contentsPath: Path,
        keystore: KeyStore,
    ) {
        /**
         * This is a file containing ConsentReferenceEntry objects, whose IDs name the content files
         * and which have additional information about which [ConsentType] and [ConsentDTO.version] they belong to.
         */
        val referencesFile = EncryptedJsonFile<List<ConsentReferenceEntry>>(
            path = referenceFilePath,
            keyStore = keystore,
        )

        // Creates the contents directory and the holder for the given base path
        companion object {
            // The contents directory is created up front, so later writes and the list() in
            // cleanup can rely on it.
            operator fun invoke(basePath: Path, keystore: KeyStore): ReferenceHolder {
                val contentsPath = basePath / "contents"
                contentsPath.mkdirs()
                return ReferenceHolder(
                    referenceFilePath = basePath / "references",
                    contentsPath = contentsPath,
                    keystore = keystore,
                )
            }
        }
    }

    /**
     * This object is used in combination with a list of consent data
     * Used for storing consent data with an additional ID
     *
     * @property id which is used to store the file on the device
     * Every id must be unique
     * @property type which [ConsentType]
     * @property version of which consent data
     */
    @Serializable
    data class ConsentReferenceEntry(
        val id: String,
        @Serializable(with = ConsentTypeSerializer::class)
        val type: ConsentType,
        val version: String?,
        @Serializable(ZonedDateTimeOffsetIso8601Serializer::class)
        val created: ZonedDateTime?,
    ) {
        companion object {
            /**
             * Creates a unique entry, but it takes a set and adds the id into the set.
             * This set containing the takenIds has to be extended after every call if you want to create multiple entries.
             *
             * All created ID's have to be unique. That is why we create a set and reference it as a parameter.
             * This way we don't have to make a new function for bulk use, or create a bulk version.
             */
            internal fun unique(
                takenIds: MutableSet<String>,
                type: ConsentType,
                version: String?,
                created: ZonedDateTime? = null,
            ): ConsentReferenceEntry {
                // The new id is also added to takenIds, so repeated calls with the same set never
                // hand out the same id twice.
                return ConsentReferenceEntry(createId(takenIds), type, version, created)
            }

            private fun createId(takenIds: MutableSet<String>): String {
                while (true) {
                    // 32 random bytes give 256 bits, so a repeat is practically impossible and the
                    // loop is only a guard. Url-safe base64 keeps the id usable as a file name.
                    val id = secureRandom.nextBytes(32).encodeBase64(urlsafe)
                    if (!takenIds.contains(id)) {
                        takenIds.add(id)
                        return id
                    }
                }
            }
        }
    }

    /**
     * Retrieves the contents from the files, based on the given references and content directory.
     * It will retrieve the latest one (based on creation date) if version is set to null,
     * or will try to find one if version isn't set to null
     */
    private fun getContentFromEntries(
        contentsPath: Path,
        entries: List<ConsentReferenceEntry>,
        type: ConsentType,
        version: String?,
    ) = entries
        .filter { it.type == type }
        .sortedByDescending { it.created }
        .find { version == null || version == it.version }
        ?.id?.let { id ->
            val filePath = contentsPath / id
            // With a null version this picks the newest entry of the type. Entries with a null
            // created sort last, and public entries are always stored that way.
            EncryptedJsonFile<PersistedConsentText>(
                path = filePath,
                keyStore = keyStore,
            ).read()
        }
}
