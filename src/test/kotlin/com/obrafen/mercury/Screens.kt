/*
 * Test helper that stores server data and the user id before building the activity. It then offers
 * navigation, clicks and text reading, each followed by idle() so main-thread work and layout
 * settle before assertions. Declaration order matters: the first init block must run before
 * controller starts MainActivity.
 */
package com.obrafen.mercury

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import api.InMemoryStreakServer
import com.iamstreaking.streaking.R
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import state.PostEditingState

/**
 * Starts MainActivity under Robolectric, with the server replacement loaded from [server] (JSON) and
 * the user [userId] signed in, and reads what its current screen shows.
 */
class Screens(server: String? = null, userId: Int = -1, settings: (SharedPreferences.Editor) -> Unit = {}) {
    init {
        // Without data the property is cleared so an earlier Screens' file is not reused; with
        // data it goes to a fresh temp file.
        if (server == null) System.clearProperty(InMemoryStreakServer.DATA_FILE)
        else System.setProperty(InMemoryStreakServer.DATA_FILE, File.createTempFile("server", ".json").apply { writeText(server) }.path)
        // commit writes synchronously, so the preferences exist before the activity starts.
        // settings can add entries to the same editor.
        RuntimeEnvironment.getApplication().getSharedPreferences(PostEditingState.SETTINGS, Context.MODE_PRIVATE).edit()
            .putInt(PostEditingState.USER_ID, userId).also(settings).commit()
    }

    // setup takes the activity through creation to resumed and visible.
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity = controller.get()

    init {
        // Lets startup work finish before host is looked up below.
        idle()
    }
    private val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    val nav: NavController get() = host.navController
    // Read anew on each access: the last child fragment is taken as the shown screen.
    val fragment: Fragment get() = host.childFragmentManager.fragments.last()

    fun open(destination: Int, args: Bundle? = null): Fragment {
        nav.navigate(destination, args)
        idle()
        return fragment
    }

    fun click(id: Int) {
        fragment.requireView().findViewById<View>(id).performClick()
        idle()
    }

    /** Clicks [id] and returns the address of the page (ACTION_VIEW) that the click opened, if any. */
    fun openedPage(id: Int): String? {
        click(id)
        // Only the next started activity is checked; anything other than ACTION_VIEW gives null.
        return shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString
    }

    fun idle() {
        // Runs the queued main-looper tasks, then forces a 1080 by 1920 layout so views have
        // sizes.
        shadowOf(Looper.getMainLooper()).idle()
        val decor = activity.window.decorView
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 1920)
    }

    fun texts(view: View = fragment.requireView()): List<String> = when {
        // Views that are not visible are skipped together with all their children.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        // Depth first, so texts come out in layout order.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
