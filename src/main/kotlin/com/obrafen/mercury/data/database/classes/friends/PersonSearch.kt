/*
 * A user found by a people search, with id and username only.
 */
package com.obrafen.mercury.data.database.classes.friends

data class PersonSearch(val id: Int = -1, val username: String = "")
