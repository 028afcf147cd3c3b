/*
 * A user's feedback message with a contact email; userId defaults to -1.
 */
package com.obrafen.mercury.data.database.classes

data class Feedback(val userId: Int = -1, val email: String = "", val text: String = "")
