/*
 * The body sent to create a reply; it carries only the text.
 */
package com.obrafen.mercury.data.database.classes

data class ReplyCreationDTO(val text: String = "")
