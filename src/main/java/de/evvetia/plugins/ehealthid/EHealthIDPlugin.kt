/*
 * Bridges a Capacitor web app to the eHealthId SDK. Each plugin method runs shared precondition
 * checks, does its work (opening an SDK screen, refreshing or reading the session token, logging
 * out) and sends a result object to listeners on a per-method event such as onAuthentication,
 * while the call itself resolves with no data. initSdk must run first: it builds eHealthIdUiDeps
 * from the plugin config and sets isSdkInitialized, which checkPreconditions tests. Screen and
 * refresh operations set runningAsyncTask, so overlapping calls that check the flag are refused,
 * and their callbacks clear it again. Session state is read from eHealthIdParDeps.sessionDelegate.
 */
package de.evvetia.plugins.ehealthid

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.util.Log

import androidx.activity.result.ActivityResult

import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT
import com.getcapacitor.JSObject
import com.getcapacitor.Plugin
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginMethod
import com.getcapacitor.annotation.ActivityCallback
import com.getcapacitor.annotation.CapacitorPlugin
import com.ibm.health.common.base.isMainProcess
import com.ibm.health.ehealthid.ui.EHealthIdUiConfig
import com.ibm.health.ehealthid.ui.EHealthIdUiDependencies
import com.ibm.health.ehealthid.ui.eHealthIdUiDeps
import com.ibm.health.ehealthid.ui.auth.EHealthIdAuthActivity
import com.ibm.health.ehealthid.ui.profile.EHealthIdProfileScreenActivityNav
import com.ibm.health.ehealthidpar.eHealthIdParDeps

import de.evvetia.plugins.ehealthid.util.PluginUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Registered with Capacitor under this name, which the web side uses to reach the plugin methods.
 */
@CapacitorPlugin(name = "EHealthIDPlugin")
class EHealthIDPlugin : Plugin() {

    /**
     * Set by initSdk and not reset anywhere here, so a second initSdk only reports the
     * already-initialized message.
     */
    var isSdkInitialized = false
    /**
     * True while the auth screen, profile screen or a refresh is in flight. It is cleared in the
     * matching activity callback or at the end of the refresh coroutine, and checkPreconditions
     * rejects calls that ask for the running-task check while it is set.
     */
    var runningAsyncTask = false

    /**
     * Message keys put into failed result objects so the web side can tell failure causes apart.
     */
    val RESULT_MESSAGE_SDK_NOT_INITIALIZED = "ehealthid_resultMessage_sdk_not_initialized"
    val RESULT_MESSAGE_SDK_ALREADY_INITIALIZED = "ehealthid_resultMessage_sdk_already_initialized"
    val RESULT_MESSAGE_OTHER_TASK_RUNNING = "ehealthid_resultMessage_other_task_running"
    val RESULT_MESSAGE_NOT_AUTHENTICATED = "ehealthid_resultMessage_not_authenticated"
    val RESULT_MESSAGE_LOGIN_FAILED = "ehealthid_resultMessage_login_failed"
    val RESULT_MESSAGE_LOGIN_FAILED_NO_COMPLETE_TOKEN =
        "ehealthid_resultMessage_login_failed_no_complete_token"
    val RESULT_MESSAGE_LOGOUT_FAILED = "ehealthid_resultMessage_logout_failed"
    val RESULT_MESSAGE_REFRESH_FAILED = "ehealthid_resultMessage_refresh_failed"
    val RESULT_MESSAGE_REFRESH_FAILED_NO_COMPLETE_TOKEN =
        "ehealthid_resultMessage_refresh_failed_no_complete_token"
    val RESULT_MESSAGE_NO_TOKEN_FOUND = "ehealthid_resultMessage_no_token_found"
    val RESULT_MESSAGE_CANNOT_DECODE_ACCESSTOKEN =
        "ehealthid_resultMessage_cannot_decode_accessToken"


    /**
     * Used as the Log tag for every debug line the plugin writes.
     */
    var logPrefix = "### ehealthid-capacitor-plugin"


    @PluginMethod
    fun initSdk(call: PluginCall) {
        Log.d(logPrefix, "> initSdk")

        // A repeated call still resolves. The failure reaches the web side only through the
        // onInitSdk event.
        if (isSdkInitialized) {
            val result = PluginUtils.getDefaultFailedResultObject(
                RESULT_MESSAGE_SDK_ALREADY_INITIALIZED
            )

            notifyListeners("onInitSdk", result)

            Log.d(logPrefix, "< initSdk < $result")

            call.resolve()
            return
        }

        // Outside the main process the method returns without notifying listeners, resolving the
        // call or setting isSdkInitialized.
        if (!isMainProcess) {
            return
        }

        // Assigns the SDK-wide UI dependencies from the plugin's Capacitor config.
        // isBiometryAllowed defaults to true and isPkv to false when absent.
        eHealthIdUiDeps = EHealthIdUiDependencies(
            eHealthIdUiConfig = object : EHealthIdUiConfig() {
                override val application: Application = activity.application
                override val clientId: String = config.getString("clientId")
                override val redirectUri: String = config.getString("redirectUri")
                override val idpBaseUrl: String = config.getString("idpBaseUrl")
                override val brokerHost: String = config.getString("brokerHost")
                override val deviceManagementUrl: String =
                    config.getString("deviceManagementUrl")
                // Being a function, isBiometryAllowed reads the config each time it is asked,
                // while the vals are read once when the object is created.
                override fun isBiometryAllowed(): Boolean = config.getBoolean("isBiometryAllowed", true)
                override val isPkv: Boolean = config.getBoolean("isPkv", false)
            }
        )

        isSdkInitialized = true

        val result = PluginUtils.getDefaultResultObject(true)

        notifyListeners("onInitSdk", result)

        Log.d(logPrefix, "< initSdk < $result")
        call.resolve()
    }

    @PluginMethod
    fun viewAuthentication(call: PluginCall) {
        Log.d(logPrefix, "> viewAuthentication")

        // Authentication needs no existing session but is refused while another task runs.
        var preconditionResult = checkPreconditions("onAuthentication", false, true)
        if (!preconditionResult) {
            call.resolve()
            return
        }

        runningAsyncTask = true

        val intent = Intent(context, EHealthIdAuthActivity::class.java)

        // Capacitor finds the callback by this method name. Because the call is resolved right
        // away, the outcome reaches the web side only through onAuthentication.
        startActivityForResult(call, intent, "viewAuthenticationResult")

        Log.d(logPrefix, "< viewAuthentication")
        call.resolve()
    }

    /**
     * Invoked by Capacitor when EHealthIdAuthActivity finishes, with the call that started it.
     */
    @ActivityCallback
    private fun viewAuthenticationResult(call: PluginCall, activityResult: ActivityResult) {
        Log.d(logPrefix, "> viewAuthenticationResult")

        val result: JSObject?

        if (activityResult.resultCode == Activity.RESULT_OK) {
            // With RESULT_OK, a token lacking accessTokenResponse counts as an incomplete login
            // and a missing token as NO_TOKEN_FOUND. Any other code, such as RESULT_CANCELED when
            // the user backs out, maps to LOGIN_FAILED.
            result = if(eHealthIdParDeps.sessionDelegate.sessionToken != null) {
                val sessionToken = eHealthIdParDeps.sessionDelegate.sessionToken
                sessionToken?.let {
                    if (it.accessTokenResponse != null) {
                        PluginUtils.convertSessionTokenToResultObject(sessionToken)
                    } else {
                        PluginUtils.getDefaultFailedResultObject(RESULT_MESSAGE_LOGIN_FAILED_NO_COMPLETE_TOKEN)
                    }
                }
            } else {
                PluginUtils.getDefaultFailedResultObject(RESULT_MESSAGE_NO_TOKEN_FOUND)
            }
        } else {
            result = PluginUtils.getDefaultFailedResultObject(RESULT_MESSAGE_LOGIN_FAILED)
        }

        // Cleared on every outcome so later calls are not blocked.
        runningAsyncTask = false

        notifyListeners("onAuthentication", result)

        Log.d(logPrefix, "< viewAuthenticationResult (ActivityResult: ${activityResult.resultCode})")
        call.resolve()
    }

    @PluginMethod
    fun viewProfile(call: PluginCall) {
        Log.d(logPrefix, "> viewProfile")

        // The profile screen needs a session but skips the running-task check, so it can open even
        // while runningAsyncTask is set. It then sets the flag itself.
        val preconditionResult = checkPreconditions("onProfileClosed", true, false)
        if (!preconditionResult) {
            call.resolve()
            return
        }

        runningAsyncTask = true

        val intent = EHealthIdProfileScreenActivityNav().toIntent(context)
        startActivityForResult(call, intent, "viewProfileResult")

        Log.d(logPrefix, "< viewProfile")
        call.resolve()
    }

    @ActivityCallback
    private fun viewProfileResult(call: PluginCall, activityResult: ActivityResult) {
        Log.d(logPrefix, "> viewProfileResult")

        runningAsyncTask = false

        // Closing the profile always reports success; the activity result code is only logged.
        val result = PluginUtils.getDefaultResultObject(true)

        notifyListeners("onProfileClosed", result)

        Log.d(
            logPrefix,
            "< viewProfileResult < $result (ActivityResult: ${activityResult.resultCode})"
        )
        call.resolve()
    }

    @PluginMethod
    fun sessionRefresh(call: PluginCall) {
        Log.d(logPrefix, "> sessionRefresh")
        var methodCallbackEvent = "onSessionRefresh"

        // Refresh requires both an existing session token and no running task.
        val preconditionResult = checkPreconditions(methodCallbackEvent, true,true)
        if (!preconditionResult) {
            call.resolve()
            return
        }

        runningAsyncTask = true

        // The refresh runs on the IO dispatcher. The method resolves the call immediately, and the
        // outcome arrives later via onSessionRefresh from the background thread.
        GlobalScope.launch(Dispatchers.IO) {
            async {
                var result: JSObject? = null
                try {
                    val sessionToken = eHealthIdParDeps.sessionDelegate.refreshSession()
                    // A null token maps to REFRESH_FAILED and a token lacking accessTokenResponse
                    // to REFRESH_FAILED_NO_COMPLETE_TOKEN. Any exception from refreshSession is
                    // also reported as REFRESH_FAILED.
                    result = if (sessionToken != null) {
                        if (sessionToken.accessTokenResponse != null) {
                            PluginUtils.convertSessionTokenToResultObject(sessionToken)
                        } else {
                            PluginUtils.getDefaultFailedResultObject(RESULT_MESSAGE_REFRESH_FAILED_NO_COMPLETE_TOKEN)
                        }
                    } else {
                        PluginUtils.getDefaultFailedResultObject(RESULT_MESSAGE_REFRESH_FAILED)
                    }
                } catch (exception: Exception) {
                    result = PluginUtils.getDefaultFailedResultObject(
                        RESULT_MESSAGE_REFRESH_FAILED
                    )
                }

                // Cleared before notifying, so a listener reacting to the event can start another
                // task at once.
                runningAsyncTask = false

                notifyListeners(methodCallbackEvent, result)

                Log.d(logPrefix, "< sessionRefresh")
            }
        }

        call.resolve()
    }

    @PluginMethod
    fun sessionLogout(call: PluginCall) {
        Log.d(logPrefix, "> sessionLogout")

        val preconditionResult = checkPreconditions("onSessionLogout", true, true)
        if (!preconditionResult) {
            call.resolve()
            return
        }

        // Logout runs synchronously on the calling thread. Any Exception from setLoggedOut yields
        // LOGOUT_FAILED instead of propagating. The running-task flag is neither set nor cleared
        // here.
        val result: JSObject? = try {
            eHealthIdParDeps.authStateRepo.setLoggedOut()
            PluginUtils.getDefaultResultObject(true)
        } catch (exception: Exception) {
            PluginUtils.getDefaultFailedResultObject(
                RESULT_MESSAGE_LOGOUT_FAILED
            )
        }

        notifyListeners("onSessionLogout", result)

        Log.d(logPrefix, "< sessionLogout < $result")
        call.resolve()
    }

    @PluginMethod
    fun getTokens(call: PluginCall) {
        Log.d(logPrefix, "> getTokens")

        val preconditionResult = checkPreconditions("onGetTokens", true, true)
        if (!preconditionResult) {
            call.resolve()
            return
        }

        // The token is read a second time, and the let keeps the conversion null-safe. If that
        // second read returns null, listeners receive a null result.
        val result = if (eHealthIdParDeps.sessionDelegate.sessionToken != null) {
            val sessionToken = eHealthIdParDeps.sessionDelegate.sessionToken
            sessionToken?.let {
                PluginUtils.convertSessionTokenToResultObject(it)
            }
        } else {
            PluginUtils.getDefaultFailedResultObject(RESULT_MESSAGE_NO_TOKEN_FOUND)
        }

        notifyListeners("onGetTokens", result)

        Log.d(logPrefix, "< getTokens")
        call.resolve()
    }

    @PluginMethod
    fun getAccessTokenAttribute(call: PluginCall) {
        Log.d(logPrefix, "> getAccessTokenAttribute")

        val preconditionResult = checkPreconditions("onGetAccessTokenAttribute", true, true)
        if (!preconditionResult) {
            call.resolve()
            return
        }

        // The key argument is required; the !! throws if the JS call omitted it.
        val key = call.getString("key")!!

        val result = if (eHealthIdParDeps.sessionDelegate.sessionToken != null) {
            val sessionToken = eHealthIdParDeps.sessionDelegate.sessionToken

            try {
                sessionToken?.let {
                    // The access token is parsed as a JWT and the claim named by key is read as a
                    // string. For example, key "sub" puts that claim's text into value. A
                    // malformed token raises DecodeException, which yields
                    // CANNOT_DECODE_ACCESSTOKEN.
                    val jwt = JWT(it.accessToken)
                    val claim = jwt.getClaim(key).asString()

                    val resultObject = PluginUtils.getDefaultResultObject(true)
                    resultObject.put("key", key)
                    resultObject.put("value", claim)

                    resultObject
                }
            } catch (error: DecodeException) {
                PluginUtils.getDefaultFailedResultObject(RESULT_MESSAGE_CANNOT_DECODE_ACCESSTOKEN)
            }
        } else {
            PluginUtils.getDefaultFailedResultObject(RESULT_MESSAGE_NO_TOKEN_FOUND)
        }

        notifyListeners("onGetAccessTokenAttribute", result)

        Log.d(logPrefix, "< getAccessTokenAttribute")
        call.resolve()
    }

    @PluginMethod
    fun isAuthenticated(call: PluginCall) {
        Log.d(logPrefix, "> isAuthenticated")

        // Needs neither a session nor an idle state, so it can be asked at any time after initSdk.
        val preconditionResult = checkPreconditions("onIsAuthenticated", false, false)
        if (!preconditionResult) {
            call.resolve()
            return
        }

        val result = PluginUtils.getDefaultResultObject(true)
        // Authenticated here means only that a session token object exists. Neither its
        // completeness nor its expiry is checked.
        result.put("isAuthenticated", (eHealthIdParDeps.sessionDelegate.sessionToken != null))

        notifyListeners("onIsAuthenticated", result)

        Log.d(logPrefix, "< isAuthenticated < $result")
        call.resolve()
    }

    /**
     * Check common preconditions, notify listeners in case of problem
     * @return Bool True if checks succeded, False otherwise
     */
    private fun checkPreconditions(
        methodCallbackEvent: String,
        hasToBeAuthenticated: Boolean,
        checkForOtherRunningTasks: Boolean
    ): Boolean {
        // Checks run in a fixed order and stop at the first failure. A call made during a running
        // task therefore reports OTHER_TASK_RUNNING even when the SDK is uninitialized or no
        // session exists. Each failure goes out on the caller's own event name.
        if (checkForOtherRunningTasks && this.runningAsyncTask) {
            val result = PluginUtils.getDefaultFailedResultObject(
                RESULT_MESSAGE_OTHER_TASK_RUNNING
            )
            notifyListeners(methodCallbackEvent, result)
            Log.d(logPrefix, "< ... < checkPreconditions < $result")

            return false
        }

        if (!isSdkInitialized) {
            val result = PluginUtils.getDefaultFailedResultObject(
                RESULT_MESSAGE_SDK_NOT_INITIALIZED
            )
            notifyListeners(methodCallbackEvent, result)
            Log.d(logPrefix, "< ... < checkPreconditions < $result")

            return false
        }

        // Requires only a non-null token, the same test isAuthenticated reports.
        if (hasToBeAuthenticated && (eHealthIdParDeps.sessionDelegate.sessionToken == null)) {
            val result = PluginUtils.getDefaultFailedResultObject(
                RESULT_MESSAGE_NOT_AUTHENTICATED
            )
            notifyListeners(methodCallbackEvent, result)
            Log.d(logPrefix, "< ... < checkPreconditions < $result")

            return false
        }

        return true
    }
}
