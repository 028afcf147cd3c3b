/*
 * Turns LocalDateTime into ISO-8601 text and back; malformed text fails to parse.
 */
package com.obrafen.core.converters

import org.threeten.bp.LocalDateTime

class LocalDateTimeStringTypeConverter {
    fun dateToString(date: LocalDateTime): String = date.toString()

    fun stringToDate(text: String): LocalDateTime = LocalDateTime.parse(text)
}
