// Stand-in for the banner ad view (an ad service can't be had here): a plain box that says "Ad" once loaded.
package ads

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class BannerAdView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        setBackgroundColor(Color.LTGRAY)
    }

    fun loadAd() {
        text = "Ad"
    }

    fun destroy() {
        text = ""
    }
}
