/*
 * Opens the privacy_policy_url string resource as a link through an ACTION_VIEW intent, started
 * from the given fragment.
 */
package clicks

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import com.iamstreaking.streaking.R

class PolicyClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.privacy_policy_url))))
    }
}
