package images

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/** Asks the system for an image and hands the one picked to [onPicked]. */
fun Fragment.pickImage(onPicked: (Uri) -> Unit) {
    lateinit var launcher: ActivityResultLauncher<String>
    launcher = requireActivity().activityResultRegistry.register("pick_image", ActivityResultContracts.GetContent()) { uri ->
        launcher.unregister()
        uri?.let(onPicked)
    }
    launcher.launch("image/*")
}
