package com.obrafen.mercury.mainpages.groups.fragments

/** The groups home, under the name the invite screen uses. */
typealias GroupHomeFragment = GroupHomePageFragment
