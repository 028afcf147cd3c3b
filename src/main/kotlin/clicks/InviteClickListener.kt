package clicks

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentManager
import com.iamstreaking.streaking.R
import com.obrafen.mercury.mainpages.profile.fragments.ProfileFragment

class InviteClickListener(private val target: Any, private val n: Int, private val extra: Any? = null) : View.OnClickListener {
    constructor(target: Any, binding: Any) : this(target, 2, binding)

    override fun onClick(v: View) {
        when (n) {
            2 -> with(FragmentManager.findFragment<ProfileFragment>(v)) {
                val text = getString(R.string.invite_text, state.me.value.username)
                startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
            }
        }
    }
}
