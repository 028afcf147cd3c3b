// Stand-in for the in-app camera (a device, which can't be had here). Its view's capture button "takes" a
// photo: a small solid-colour picture it draws. Its record button "records" a short video: a file of a few
// such frames one after another (PNG images, not an encoded video stream). Each is handed to its callback.
package managers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import com.obrafen.mercury.data.database.classes.Media
import dagger.hilt.android.qualifiers.ApplicationContext
import databinding.CameraViewBinding
import java.io.File
import javax.inject.Inject
import ui.CaptureMode

class CameraManager @Inject constructor(@ApplicationContext private val context: Context) {
    var mode = CaptureMode.PHOTO
    var mediaType = Media.MEDIATYPE.IMAGE
    var photoCallback: (Bitmap) -> Unit = {}
    var videoCallback: (Uri) -> Unit = {}
    var lastCapturedBitmap: Bitmap? = null

    fun startCamera(camera: CameraViewBinding, owner: LifecycleOwner) {
        camera.captureButton.setOnClickListener {
            mode = CaptureMode.PHOTO
            photoCallback(frame(Color.rgb(90, 140, 200)).also { lastCapturedBitmap = it })
        }
        camera.recordButton.setOnClickListener {
            mode = CaptureMode.VIDEO
            val clip = File(context.cacheDir, "clip-" + System.nanoTime() + ".mp4")
            clip.outputStream().use { out -> for (shade in 0 until 5) frame(Color.rgb(40 * shade, 100, 160)).compress(Bitmap.CompressFormat.PNG, 100, out) }
            videoCallback(Uri.fromFile(clip))
        }
    }

    private fun frame(color: Int) = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
}
