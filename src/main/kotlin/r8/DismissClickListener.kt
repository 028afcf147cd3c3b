package r8

import android.view.View
import androidx.fragment.app.Fragment
import images.pickImage
import o8.StreaksBinding

class DismissClickListener(private val target: Any, private val n: Int, private val extra: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            4 -> (target as Fragment).pickImage((extra as StreaksBinding).groupImage::setImageURI)
        }
    }
}
