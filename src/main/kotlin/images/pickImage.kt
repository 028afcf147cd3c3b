package images

import android.net.Uri
import androidx.fragment.app.Fragment
import com.obrafen.mercury.MainActivity
import java.io.File

/** Asks the gallery for an image and hands a file copy of the one picked to [onPicked]. */
fun Fragment.pickImage(onPicked: (Uri) -> Unit) = (requireActivity() as MainActivity).run {
    onImagePicked = { onPicked(Uri.fromFile(File(it))) }
    openImageGallery()
}
