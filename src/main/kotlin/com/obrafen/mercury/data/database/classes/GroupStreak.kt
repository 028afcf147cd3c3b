package com.obrafen.mercury.data.database.classes

import adapters.AdapterState

/** A streak of a group or a recommended one; frequency 0 daily, 1 weekly, 2 monthly; membersImageUrls: the members who adopted it. */
data class GroupStreak(
    val id: Int = 0,
    val groupId: Int = -1,
    val name: String = "",
    val frequency: Int = 0,
    val goal: Int = 1,
    val membersImageUrls: List<GroupMember> = emptyList()
) : AdapterState
