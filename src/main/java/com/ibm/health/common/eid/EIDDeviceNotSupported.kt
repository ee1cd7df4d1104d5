package com.ibm.health.common.eid

/**
 * The device's NFC can't talk to the eID card (no extended-length APDUs).
 */
class EIDDeviceNotSupported : EIDException()
