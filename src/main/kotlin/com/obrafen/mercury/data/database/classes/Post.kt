package com.obrafen.mercury.data.database.classes

import adapters.AdapterState

/**
 * A post as the server answers it: what the author sent (text, streak, group, media) and, filled in from the
 * server's other records, the author's name and colour, the streak's name, length and periodicity, and the counts.
 */
data class Post(
    val id: Int = 0,
    val userId: Int = -1,
    val streakId: Int = 0,
    val groupId: Int? = null,
    val text: String? = null,
    val media: List<Media> = emptyList(),
    val username: String = "",
    val userColor: String = "#FF7B4DFF",
    val streakName: String = "",
    val streakLength: Int = 0,
    val periodicity: Int = 0,
    val groupName: String = "",
    val likes: Int = 0,
    val comments: Int = 0
) : AdapterState
