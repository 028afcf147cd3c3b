package a5

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import o8.StreaksBinding

class ManageClickListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            6 -> (target as Fragment).findNavController().popBackStack()
            4 -> (target as StreaksBinding).recommendedStreaksInfoOverlay.visibility = View.VISIBLE
        }
    }
}
