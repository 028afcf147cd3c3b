package a5

import android.view.View
import com.obrafen.mercury.mainpages.groups.fragments.GroupCreationFragment

class UpgradeClickListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            4 -> (target as GroupCreationFragment).binding.privacyBox.let { it.text = if (it.text.toString() == "Public") "Private" else "Public" }
        }
    }
}
