/*
 * A StreakAdapter, unchanged, under its own injectable type.
 */
package adapters

import javax.inject.Inject

class StreakSelectionAdapter @Inject constructor() : StreakAdapter()
