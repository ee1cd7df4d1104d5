package com.ibm.health.ehealthid.core

/**
 * [EHealthIdChallengeHandler] for ALVI challenges.
 */
interface AlviEHealthIdChallengeHandler :
	EHealthIdChallengeHandler
