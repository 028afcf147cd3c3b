package com.obrafen.mercury

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.iamstreaking.streaking.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts MainActivity under Robolectric and reads what its current screen shows. */
class Screens {
    val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    val nav: NavController get() = host.navController
    val fragment: Fragment get() = host.childFragmentManager.fragments.last()

    fun open(destination: Int): Fragment {
        nav.navigate(destination)
        idle()
        return fragment
    }

    fun click(id: Int) {
        fragment.requireView().findViewById<View>(id).performClick()
        idle()
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        val decor = activity.window.decorView
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 1920)
    }

    fun texts(view: View = fragment.requireView()): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
