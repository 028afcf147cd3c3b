package com.obrafen.mercury.data.database.classes

/** A user's like of a post. */
data class Like(val postId: Int = 0, val userId: Int = -1)
