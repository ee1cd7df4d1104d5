package com.ibm.health.common.oidc

import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.utils.onceInForeground
import io.ktor.client.plugins.ClientRequestException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A [SessionDelegate] that locks the calls to [refreshSession] and [reAuth] so that
 * refresh/reAuth only happens once, with reAuth in the foreground. Simultaneous calls to
 * [refreshSession]/[reAuth] block until the refresh/reAuth is complete and return the update
 * result. Calls also do not repeat if there was an in-between session update (i.e. incoming
 * [refreshSession]/[reAuth] request was initiated by a session that was not the current one).
 * @property oAuthRefreshService used to refresh the session, or null to refresh using re-auth.
 * @property reAuthHandler used to perform the re-auth.
 */
public abstract class LockedSessionDelegate(
    protected val oAuthRefreshService: OAuthRefreshService?,
    protected val reAuthHandler: ReAuthHandler,
    private val reAuthMutex: Mutex
) : SessionDelegate {

  private val refreshMutex = Mutex()

  override suspend fun refreshSession(): SessionToken? {
    // A failed tryLock means another refresh is running. Waiting on the lock and reading the token
    // returns that refresh's result instead of refreshing again.
    if (!refreshMutex.tryLock()) {
      // Already refreshing, wait for result.
      refreshMutex.withLock {
        return sessionToken
      }
    }

    // Only the tryLock owner reaches here, so the finally unlocks exactly once.
    try {
      // Start refresh process.
      val oldSession = sessionToken
      val newSession = try {
        // A null service, null old token or null refresh result all fall back to reAuth.
        oAuthRefreshService?.let { service ->
          oldSession?.let { oldToken ->
            service.refreshToken(oldToken)?.toSessionToken(oldToken)
          }
        } ?: reAuth(oldSession)
      } catch (e: ClientRequestException) {
        // Could not refresh, try re-auth.
        reAuth(oldSession)
      }
      Lumber.d { "Session refreshed" }

      sessionToken = newSession
      return newSession
    } finally {
      // Unblock queued requests after this request has finished.
      refreshMutex.unlock()
    }
  }

  protected suspend fun reAuth(oldSessionToken: SessionToken?): SessionToken? {
    return onceInForeground {
      reAuthMutex.withLock {
        // A changed token means another caller already updated the session, so the handler is
        // skipped.
        if (oldSessionToken == sessionToken) {
          reAuthHandler.reAuth()
        } else {
          null
        }
      }.let {
        // A handler result equal to the old token counts as no update.
        if (it == oldSessionToken) null else it
      }?.also {
        sessionToken = it
      } ?: sessionToken.takeUnless {
        it == oldSessionToken
      }
    }
  }

  override suspend fun reAuth(): SessionToken? {
    return reAuth(sessionToken)
  }
}
