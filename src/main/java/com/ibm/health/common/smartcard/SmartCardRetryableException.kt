/*
 * Marker interface; SmartCardRetryPredicate retries errors carrying it through its MaxRetries
 * base.
 */
package com.ibm.health.common.smartcard

interface SmartCardRetryableException
