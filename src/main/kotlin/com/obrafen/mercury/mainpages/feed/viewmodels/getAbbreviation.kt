package com.obrafen.mercury.mainpages.feed.viewmodels

/** The first letters of the first two words, upper case: "Morning run" gives "MR". */
fun String.getAbbreviation() = split(' ').filter { it.isNotEmpty() }.take(2).joinToString("") { it.first().uppercase() }
