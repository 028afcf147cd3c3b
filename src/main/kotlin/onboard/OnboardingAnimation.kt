/*
 * Used as a coroutine block, it sets the overlay to half scale and animates it back to full size
 * before changing the step.
 */
package onboard

import com.obrafen.mercury.mainpages.onboarding.OnboardFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Grows the "streak created" overlay into view, then moves on to the notification step. */
class OnboardingAnimation(private val fragment: OnboardFragment, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.streakCreatedOverlay.root.apply {
            scaleX = 0.5f
            scaleY = 0.5f
            animate().scaleX(1f).scaleY(1f).setDuration(DURATION)
        }
        // Waits 600 + 900 = 1500 ms. The animation runs without suspending, so this delay covers
        // both the animation and the pause before step 3.
        delay(DURATION + PAUSE)
        fragment.showStep(3)
    }

    companion object {
        const val DURATION = 600L
        const val PAUSE = 900L
    }
}
