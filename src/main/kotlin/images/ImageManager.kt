package images

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.widget.ImageView
import java.net.URL
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Shows the image at a URL in a view, [placeholder] until it has loaded (or if it can't be). */
@Singleton
class ImageManager @Inject constructor() {
    fun load(view: ImageView, url: String, placeholder: Drawable? = null) {
        view.setImageDrawable(placeholder)
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) { runCatching { URL(url).openStream().use(BitmapFactory::decodeStream) }.getOrNull() }
                ?.let(view::setImageBitmap)
        }
    }
}
