package com.ibm.epa.smartcard.mapper

/** Handed to each card session; the session tells the card type from the root folder itself. */
class CardTypeMapper
