/*
 * Stand-in for the ID card SDK's service (a host program bound through the intent action
 * com.governikus.ausweisapp2.START_SERVICE; no registry serves it, and the ID card and the eID
 * server behind it are a device and a server). It answers the JSON commands that
 * com.ibm.health.common.eid.EID sends with the JSON messages that EIDMessage reads: it fetches the
 * TC token from the tcTokenURL, posts what the eID server reads from the card (the pseudonym, as
 * JSON) to its ServerAddress and ends an authentication with its RefreshAddress; the ID card is
 * the simulated `card` (PIN, CAN, PUK, retry counter, transport PIN, pseudonym); what the eID server
 * would send (requested access rights, certificate description) is `provider`.
 */
package com.governikus.ausweisapp2

import android.app.Service
import android.content.Intent
import android.nfc.Tag
import android.os.IBinder
import android.util.Xml
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import org.xmlpull.v1.XmlPullParser
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The Binder's three calls each post their work to a single-thread executor, so the session fields
 * and the workflow are touched only on that thread and requests are handled in the order they
 * arrive. connectSdk starts a new session and drops any open workflow. send passes only messages
 * with the current session id to handle, which dispatches on cmd and answers through reply. A
 * Workflow lives from RUN_AUTH or RUN_CHANGE_PIN until finish or fail clears it. nextCardStep
 * reads the shared card to choose the request, kept in waiting, that the next SET_ command must
 * answer.
 */
class StandInSdkService : Service() {

    /** The simulated ID card; it lies on the reader while it is set. */
    class Card(var pin: String, val can: String, val puk: String, var transportPin: Boolean = false, val pseudonym: String = UUID.randomUUID().toString()) {
        var retryCounter = 3
        var pukUses = 10
    }

    /** What the eID server of the provider sends: access rights asked for, certificate description. */
    class Provider(
        val required: List<String> = listOf("Pseudonym"),
        val optional: List<String> = emptyList(),
        val issuerName: String = "",
        val issuerUrl: String = "",
        val purpose: String = "",
        val subjectName: String = "",
        val subjectUrl: String = "",
        val termsOfUsage: String = "",
        val effectiveDate: String = "2025-01-01T00:00:00Z",
        val expirationDate: String = "2035-01-01T00:00:00Z",
    )

    private class Workflow(val auth: Boolean, val status: Boolean) {
        var refreshAddress = ""
        var serverAddress: String? = null
        var communicationErrorAddress: String? = null
        var effective = provider.required
        var accepted = !auth
        var readerSent = false
        var canVerified = false
        var pinVerified = false
        var waiting: String? = null
    }

    private lateinit var worker: ExecutorService
    private var callback: IAusweisApp2SdkCallback? = null
    private var sessionId: String? = null
    private var workflow: Workflow? = null
    private var apiLevel = 1

    override fun onCreate() {
        super.onCreate()
        worker = Executors.newSingleThreadExecutor()
    }

    override fun onDestroy() {
        worker.shutdownNow()
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder = object : IAusweisApp2Sdk.Stub() {
        override fun connectSdk(pCallback: IAusweisApp2SdkCallback): Boolean {
            val id = UUID.randomUUID().toString()
            worker.execute {
                callback = pCallback
                sessionId = id
                workflow = null
                pCallback.sessionIdGenerated(id, true)
            }
            return true
        }

        override fun send(pSessionId: String, pMessageFromClient: String): Boolean {
            worker.execute { if (pSessionId == sessionId) handle(pMessageFromClient) }
            return true
        }

        // The tag itself is ignored: it only moves on a workflow that waits for INSERT_CARD, and
        // the card read is the companion's card. The real SDK instead reads the ID card through
        // the Tag.
        override fun updateNfcTag(pSessionId: String, pTag: Tag?): Boolean {
            worker.execute {
                val flow = workflow
                if (pSessionId == sessionId && flow?.waiting == "INSERT_CARD") nextCardStep(flow)
            }
            return true
        }
    }

    private fun reply(msg: String, body: JsonObjectBuilder.() -> Unit = {}) {
        callback?.receive(buildJsonObject { put("msg", msg); body() }.toString())
    }

    private fun handle(json: String) {
        val command = try {
            Json.parseToJsonElement(json).jsonObject
        } catch (e: Exception) {
            return reply("INVALID") { put("error", e.message) }
        }
        val cmd = command["cmd"]?.jsonPrimitive?.content
        val flow = workflow
        fun value() = command.getValue("value").jsonPrimitive.content
        fun badState() = reply("BAD_STATE") { put("error", cmd) }
        when (cmd) {
            "RUN_AUTH" -> if (flow != null) badState() else runAuth(command)
            "RUN_CHANGE_PIN" -> if (flow != null) badState() else {
                workflow = Workflow(false, command["status"]?.jsonPrimitive?.booleanOrNull ?: true).also {
                    status(it, 0)
                    nextCardStep(it)
                }
            }
            "GET_CERTIFICATE" -> if (flow?.auth != true) badState() else reply("CERTIFICATE") {
                putJsonObject("description") {
                    put("issuerName", provider.issuerName)
                    put("issuerUrl", provider.issuerUrl)
                    put("purpose", provider.purpose)
                    put("subjectName", provider.subjectName)
                    put("subjectUrl", provider.subjectUrl)
                    put("termsOfUsage", provider.termsOfUsage)
                }
                putJsonObject("validity") {
                    put("effectiveDate", provider.effectiveDate)
                    put("expirationDate", provider.expirationDate)
                }
            }
            "SET_ACCESS_RIGHTS" -> if (flow?.auth != true || flow.accepted) badState() else {
                val chosen = command.getValue("chat").jsonArray.map { it.jsonPrimitive.content }
                if (provider.optional.containsAll(chosen)) {
                    flow.effective = provider.required + chosen
                    accessRights(flow, null)
                } else {
                    accessRights(flow, "SET_ACCESS_RIGHTS")
                }
            }
            "ACCEPT" -> if (flow?.auth != true || flow.accepted) badState() else {
                flow.accepted = true
                nextCardStep(flow)
            }
            "SET_PIN" -> if (flow?.waiting != "ENTER_PIN") badState() else card?.let { card ->
                if (value() == card.pin) {
                    card.retryCounter = 3
                    flow.pinVerified = true
                } else {
                    card.retryCounter--
                    flow.canVerified = false
                }
                nextCardStep(flow)
            }
            "SET_CAN" -> if (flow?.waiting != "ENTER_CAN") badState() else card?.let { card ->
                flow.canVerified = value() == card.can
                nextCardStep(flow)
            }
            "SET_PUK" -> if (flow?.waiting != "ENTER_PUK") badState() else card?.let { card ->
                card.pukUses--
                if (value() == card.puk) card.retryCounter = 3
                nextCardStep(flow)
            }
            "SET_NEW_PIN" -> if (flow?.waiting != "ENTER_NEW_PIN") badState() else card?.let { card ->
                card.pin = value()
                card.transportPin = false
                finish(flow)
            }
            "CANCEL" -> if (flow == null) badState() else fail(flow, "User_Cancelled")
            // closes the card dialogue; the open PIN, CAN or PUK request stays and is answered later
            "INTERRUPT" -> if (flow == null) badState()
            "GET_STATUS" -> reply("STATUS") {
                put("workflow", flow?.let { if (it.auth) "AUTH" else "CHANGE_PIN" })
                put("state", flow?.waiting)
            }
            "GET_INFO" -> reply("INFO") {
                putJsonObject("VersionInfo") {
                    put("Name", javaClass.simpleName)
                    put("Implementation-Title", javaClass.name)
                    put("Implementation-Vendor", "")
                    put("Implementation-Version", "1")
                    put("Specification-Title", "TR-03124-1")
                    put("Specification-Vendor", "BSI")
                    put("Specification-Version", "1.4")
                }
            }
            "GET_API_LEVEL" -> apiLevel(null)
            "SET_API_LEVEL" -> {
                val level = command.getValue("level").jsonPrimitive.int
                if (level == 1) apiLevel = level
                apiLevel(if (level == 1) null else "SET_API_LEVEL")
            }
            "GET_READER" -> {
                val name = command.getValue("name").jsonPrimitive.content
                reply("READER") { reader(name) }
            }
            "GET_READER_LIST" -> reply("READER_LIST") {
                put("readers", JsonArray(listOf(buildJsonObject { reader(READER) })))
            }
            else -> reply("UNKNOWN_COMMAND") { put("error", cmd) }
        }
    }

    private fun runAuth(command: JsonObject) {
        val flow = Workflow(true, command["status"]?.jsonPrimitive?.boolean ?: true)
        try {
            val url = URL(command.getValue("tcTokenURL").jsonPrimitive.content)
            val token = (url.openConnection() as HttpURLConnection).run {
                try {
                    if (responseCode != HttpURLConnection.HTTP_OK) error("TC token: HTTP $responseCode")
                    readTcToken(inputStream.reader().readText())
                } finally {
                    disconnect()
                }
            }
            flow.refreshAddress = token["RefreshAddress"] ?: error("TC token: no RefreshAddress")
            flow.communicationErrorAddress = token["CommunicationErrorAddress"]
            flow.serverAddress = token["ServerAddress"]
        } catch (e: Exception) {
            return reply("AUTH") {
                putJsonObject("result") {
                    put("major", RESULT_MAJOR_ERROR)
                    put("minor", "http://www.bsi.bund.de/ecard/api/1.1/resultminor/dp#trustedChannelEstablishmentFailed")
                    put("message", e.message)
                }
            }
        }
        workflow = flow
        status(flow, 0)
        accessRights(flow, null)
    }

    /** The elements of a TC token (TCTokenType, TR-03124-1) by name. */
    private fun readTcToken(xml: String): Map<String, String> {
        val parser = Xml.newPullParser()
        parser.setInput(xml.reader())
        val elements = mutableMapOf<String, String>()
        var name: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> name = parser.name
                XmlPullParser.TEXT -> name?.let { elements[it] = parser.text.trim() }
                XmlPullParser.END_TAG -> name = null
            }
        }
        return elements
    }

    private fun accessRights(flow: Workflow, error: String?) = reply("ACCESS_RIGHTS") {
        putJsonObject("chat") {
            put("effective", JsonArray(flow.effective.map(::JsonPrimitive)))
            put("optional", JsonArray(provider.optional.map(::JsonPrimitive)))
            put("required", JsonArray(provider.required.map(::JsonPrimitive)))
        }
        put("error", error)
    }

    private fun apiLevel(error: String?) = reply("API_LEVEL") {
        put("available", JsonArray(listOf(JsonPrimitive(1))))
        put("current", apiLevel)
        put("error", error)
    }

    private fun status(flow: Workflow, progress: Int) {
        if (flow.status) reply("STATUS") {
            put("workflow", if (flow.auth) "AUTH" else "CHANGE_PIN")
            put("progress", progress)
            put("state", flow.waiting)
        }
    }

    private fun JsonObjectBuilder.reader(name: String) {
        val attached = name == READER
        put("name", name)
        put("insertable", false)
        put("attached", attached)
        put("keypad", false)
        val card = card
        if (attached && card != null) putJsonObject("card") {
            put("inoperative", card.pukUses == 0)
            put("deactivated", false)
            put("retryCounter", card.retryCounter)
        }
    }

    /** Asks for what the card needs next: the card itself, the PIN, CAN or PUK, a new PIN, or ends. */
    private fun nextCardStep(flow: Workflow) {
        val card = card
        val next = when {
            card == null -> "INSERT_CARD"
            flow.pinVerified && (!flow.auth || card.transportPin) -> "ENTER_NEW_PIN"
            flow.pinVerified -> return finish(flow)
            card.retryCounter == 0 && card.pukUses == 0 -> return fail(flow, "Establish_Pace_Channel_Puk_Inoperative")
            card.retryCounter == 0 -> "ENTER_PUK"
            card.retryCounter == 1 && !flow.canVerified -> "ENTER_CAN"
            else -> "ENTER_PIN"
        }
        flow.waiting = next
        if (card == null) return reply(next)
        if (!flow.readerSent) {
            flow.readerSent = true
            reply("READER") { reader(READER) }
            status(flow, 10)
        }
        reply(next) { putJsonObject("reader") { reader(READER) } }
    }

    private fun finish(flow: Workflow) {
        workflow = null
        flow.waiting = null
        status(flow, 100)
        if (flow.auth) {
            // Instead of the eID protocol that the real SDK runs with the eID server, this posts a
            // JSON object to ServerAddress. The object holds the card's pseudonym when Pseudonym
            // is among the effective rights. Any failure or HTTP status is dropped, and the AUTH
            // reply below still reports ok.
            flow.serverAddress?.let { address ->
                runCatching {
                    (URL(address).openConnection() as HttpURLConnection).run {
                        requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
                        outputStream.use { it.write(buildJsonObject { if ("Pseudonym" in flow.effective) put("Pseudonym", card?.pseudonym) }.toString().toByteArray()) }
                        responseCode.also { disconnect() }
                    }
                }
            }
            val separator = if ('?' in flow.refreshAddress) '&' else '?'
            reply("AUTH") {
                putJsonObject("result") { put("major", "http://www.bsi.bund.de/ecard/api/1.1/resultmajor#ok") }
                put("url", "${flow.refreshAddress}${separator}ResultMajor=ok")
            }
        } else {
            reply("CHANGE_PIN") { put("success", true) }
        }
    }

    private fun fail(flow: Workflow, reason: String) {
        workflow = null
        if (flow.auth) {
            reply("AUTH") {
                putJsonObject("result") {
                    put("major", RESULT_MAJOR_ERROR)
                    if (reason == "User_Cancelled") {
                        put("minor", "http://www.bsi.bund.de/ecard/api/1.1/resultminor/sal#cancellationByUser")
                    }
                    put("reason", reason)
                }
                put("url", flow.communicationErrorAddress)
            }
        } else {
            reply("CHANGE_PIN") {
                put("success", false)
                put("reason", reason)
            }
        }
    }

    companion object {
        const val READER = "NFC"
        private const val RESULT_MAJOR_ERROR = "http://www.bsi.bund.de/ecard/api/1.1/resultmajor#error"

        @Volatile
        var card: Card? = null

        @Volatile
        var provider = Provider()
    }
}
