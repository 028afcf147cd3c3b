/*
 * Case 8 opens the terms URL string in a viewing activity; case 4 flips the group creation
 * screen's privacy box between Public and Private, any text other than Public becoming Public.
 * Other n do nothing.
 */
package a5

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import com.iamstreaking.streaking.R
import com.obrafen.mercury.mainpages.groups.fragments.GroupCreationFragment

class UpgradeClickListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            8 -> (target as Fragment).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(v.context.getString(R.string.terms_url))))
            4 -> (target as GroupCreationFragment).binding.privacyBox.let { it.text = if (it.text.toString() == "Public") "Private" else "Public" }
        }
    }
}
