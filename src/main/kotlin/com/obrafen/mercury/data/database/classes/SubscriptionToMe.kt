package com.obrafen.mercury.data.database.classes

/** followerId follows userId. */
data class SubscriptionToMe(val userId: Int = -1, val followerId: Int = -1, val username: String = "")
