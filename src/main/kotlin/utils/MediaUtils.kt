package utils

import android.app.Activity
import android.net.Uri
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Media kinds: 1 image, 2 video, 3 audio. */
object MediaUtils {
    fun mediaTypeString(kind: Int) = when (kind) {
        1 -> "image/png"
        2 -> "video/mp4"
        else -> "audio/mpeg"
    }

    /** The bytes at [uri] as an upload part of the given kind. */
    fun uriToPart(activity: Activity, uri: Uri, kind: Int): MultipartBody.Part {
        val bytes = activity.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        return MultipartBody.Part.createFormData(UUID.randomUUID().toString(), uri.lastPathSegment, bytes.toRequestBody(mediaTypeString(kind).toMediaTypeOrNull()))
    }
}
