/*
 * An injectable StreakAdapter that adds no behaviour of its own.
 */
package j9

import adapters.StreakAdapter
import javax.inject.Inject

class AllStreakAdapter @Inject constructor() : StreakAdapter()
