package com.obrafen.mercury.data.database.classes

/** A user's stack (folder) of streaks; [type] is its colour, 0 to 9. */
data class Stack(val id: Int = -1, val userId: Int = -1, val name: String? = null, val type: Int = 0) {
    var isSelected = false

    companion object {
        fun nullStack() = Stack()
    }
}
