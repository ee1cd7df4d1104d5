package com.ibm.epa.smartcard.model

/** Kind of health-sector card, told by the application identifier of its root folder. */
enum class CardType {
    EGK,
    HBA,
    SMC_B,
    GSMC_K,
    INVALID,
}
