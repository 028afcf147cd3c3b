package x8

import javax.inject.Inject

/** The groups home's pager adapter; the home has no pages yet. */
class GroupPagerAdapter @Inject constructor()
