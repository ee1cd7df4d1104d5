/*
 * Navigation contract for the NFC-not-supported screen, whose result carries no value.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.ResultNav

interface NfcNotSupportedNavigator {
    fun nfcNotSupported(isClosable: Boolean): ResultNav<Unit>
}
