/* Stand-in for the UI toolkit's bring-into-view requester, working on an Android view. */
package scrolling

import android.graphics.Rect
import android.view.View

class IntoViewRequester(private val view: View) {
    /** Asks the view's parents to scroll so that the whole view shows. */
    fun bringIntoView() {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    }
}
