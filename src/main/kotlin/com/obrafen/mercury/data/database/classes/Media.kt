package com.obrafen.mercury.data.database.classes

/** One media item of a post; the url is where the server keeps its bytes. */
data class Media(val mediaType: MEDIATYPE? = null, val imageUrl: String? = null, val mp4Url: String? = null) {
    enum class MEDIATYPE { IMAGE, VIDEO, AUDIO, TEXT }
}
