/*
 * Permission groups for runtime requests: camera with microphone, and reading external storage.
 */
package permissions

import android.Manifest

object Permissions {
    val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    val STORAGE_PERMISSIONS = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
}
