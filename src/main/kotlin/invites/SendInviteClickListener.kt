package invites

import android.content.Intent
import android.view.View
import com.iamstreaking.streaking.R
import com.obrafen.mercury.mainpages.streaking.UnlockUnlimitedStreaksFragment

/** Shares an invite that names the signed-in user, so that friends who join count for them. */
class SendInviteClickListener(private val fragment: UnlockUnlimitedStreaksFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val text = fragment.getString(R.string.invite_text, fragment.state.me.value.username)
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        fragment.startActivity(Intent.createChooser(send, null))
    }
}
