/* Stand-in for the activity result launcher, working through startActivityForResult. */
package results

import android.app.Activity
import android.content.Intent

class ResultLauncher(private val activity: Activity, private val requestCode: Int) {
    fun launch(input: Any?) {
        activity.startActivityForResult(input as Intent, requestCode)
    }
}
