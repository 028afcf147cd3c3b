/*
 * A reply to postId written by userId, with its text, like count and author name.
 */
package com.obrafen.mercury.data.database.classes

import adapters.AdapterState

data class Reply(val id: Int = 0, val postId: Int = 0, val userId: Int = -1, val text: String = "", val likes: Int = 0, val username: String = "") :
    AdapterState
