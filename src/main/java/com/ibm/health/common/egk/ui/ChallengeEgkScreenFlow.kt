/*
 * Combines the eGK screen flow and eGK challenge handling into one type.
 */
package com.ibm.health.common.egk.ui

import com.ibm.health.common.egk.EgkChallengeHandler

interface ChallengeEgkScreenFlow : EgkScreenFlow, EgkChallengeHandler
