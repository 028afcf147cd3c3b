package com.obrafen.mercury.mainpages.feed

import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obrafen.mercury.Screens
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Server data for the feed's tests: users 1 (signed in) and 2 and a streak of each; [more] adds collections. */
fun post(id: Int, text: String, streakId: Int = 2, groupId: Int? = null, media: String = "") =
    """{"id":$id,"userId":2,"streakId":$streakId,"groupId":$groupId,"text":"$text","media":[$media]}"""

fun feedScreens(posts: List<String> = emptyList(), vararg more: String) = Screens("""{"users":[{"id":1,"username":"ana"},
    {"id":2,"username":"ben","userColor":4}], "posts":[${posts.joinToString()}],
    "streaks":[{"id":1,"userId":1,"name":"Run","lastPeriod":{"cumulativeTotal":4}},
    {"id":2,"userId":2,"name":"Swim","type":1,"lastPeriod":{"cumulativeTotal":6,"complete":true}}]${more.joinToString("") { ",$it" }}}""", 1)

fun Screens.go(destination: Int, vararg args: Pair<String, Any?>) {
    nav.navigate(destination, bundleOf(*args))
    idle()
}

/** Lets time pass until [done], up to 5 s, in the app's clock and in the one that delays in lifecycle-paused blocks wait on. */
fun Screens.waitFor(done: () -> Boolean) = repeat(100) {
    if (done()) return
    Thread.sleep(50)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    idle()
}

fun png(width: Int = 8) = File.createTempFile("image", ".png").apply {
    outputStream().use { Bitmap.createBitmap(width, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
}

fun Screens.list(id: Int): RecyclerView = fragment.requireView().findViewById(id)

/** Drags [view] up by 40 pixels, slowly enough not to fling, then lets go. */
fun Screens.drag(view: View) {
    var time = SystemClock.uptimeMillis()
    val x = view.width / 2f
    var y = view.height / 2f
    view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    repeat(10) {
        time += 100
        y -= 4
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y, 0))
    }
    view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, y, 0))
    idle()
}

/** What a swipe down ends in: the layout's refresh listener. */
fun SwipeRefreshLayout.swipe() = (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    .get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
