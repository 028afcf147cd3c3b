/*
 * Target of a referral link: a streak id that defaults to -1, and a group id held as a string.
 */
package com.obrafen.mercury.data.database.classes

data class ReferralDeepLink(val streakId: Int = -1, val groupId: String = "")
