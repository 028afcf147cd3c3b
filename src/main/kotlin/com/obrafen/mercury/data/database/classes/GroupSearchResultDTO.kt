package com.obrafen.mercury.data.database.classes

/** A group found by a search. */
typealias GroupSearchResultDTO = Group
