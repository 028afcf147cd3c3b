/*
 * Contract for a model that fetches broken streaks in a suspending call.
 */
package interfaces

interface BrokenStreakDataModelInterface {
    suspend fun fetchBrokenStreaks()
}
