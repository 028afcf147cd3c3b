/*
 * The streak frequencies a list filter can choose between.
 */
package com.obrafen.mercury.data.database.classes

enum class StreakFilterType { DAILY, WEEKLY, MONTHLY }
