/*
 * A notification for userId, with its text and whether it has been read.
 */
package com.obrafen.mercury.data.database.classes

import adapters.AdapterState

data class Notification(val id: Int = 0, val userId: Int = -1, val text: String = "", val read: Boolean = false) : AdapterState
