/*
 * A player callback that ignores both the position and the ExoPlayer it receives.
 */
package com.obrafen.mercury.mainpages.profile.viewmodels

import androidx.media3.exoplayer.ExoPlayer as MediaPlayer

object ProfilePostPlayerCallbackNoOp : (Int, MediaPlayer) -> Unit {
    override fun invoke(p1: Int, player: MediaPlayer) {}
}
