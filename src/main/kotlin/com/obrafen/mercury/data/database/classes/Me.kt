package com.obrafen.mercury.data.database.classes

import adapters.AdapterState

/** The signed-in user's record as the server keeps it. */
data class Me(
    val id: Int = -1,
    val username: String = "",
    val paymentTier: Int = 0,
    val userColor: String = "#FF7B4DFF"
) : AdapterState
