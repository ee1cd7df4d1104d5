package com.ibm.health.common.eid

/**
 * The reader that a READER message describes.
 */
fun EIDMessage.Reader.toReader(): EIDReader = EIDReader(name, insertable, attached, keypad, card)
