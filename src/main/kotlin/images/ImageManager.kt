package images

import android.graphics.BitmapFactory
import android.widget.ImageView
import javax.inject.Inject
import javax.inject.Singleton

/** Shows images kept as files (what the server's media urls and the gallery give) in image views. */
@Singleton
class ImageManager @Inject constructor() {
    fun load(view: ImageView, source: String, placeholder: Int? = null) {
        val bitmap = BitmapFactory.decodeFile(source)
        if (bitmap != null) view.setImageBitmap(bitmap) else placeholder?.let(view::setImageResource)
    }
}
