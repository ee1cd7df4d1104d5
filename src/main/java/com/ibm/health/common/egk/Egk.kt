/*
 * Types a health card as a smart card whose sessions expose EgkOperations.
 */
package com.ibm.health.common.egk

import com.ibm.health.common.smartcard.SmartCard

public interface Egk : SmartCard<EgkOperations>
