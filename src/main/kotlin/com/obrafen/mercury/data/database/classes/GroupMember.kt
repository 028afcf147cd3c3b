/*
 * One user's membership in a group, with a name and picture URL for lists.
 */
package com.obrafen.mercury.data.database.classes

import adapters.AdapterState

data class GroupMember(val groupId: Int = 0, val userId: Int = 0, val username: String = "", val userImageURL: String = "") : AdapterState
