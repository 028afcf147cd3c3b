/*
 * A named tag with an id; streaks carry lists of these.
 */
package com.obrafen.mercury.data.database.classes

import adapters.AdapterState

data class Tag(val id: Int = 0, val name: String = "") : AdapterState
