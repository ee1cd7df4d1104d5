/*
 * Challenge-handler type for the eGK flow, adding nothing to EHealthIdChallengeHandler.
 */
package com.ibm.health.ehealthid.core

interface EgkEHealthIdChallengeHandler : EHealthIdChallengeHandler
