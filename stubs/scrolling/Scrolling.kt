/* Stand-in for the UI toolkit's bring-into-view requester: the view's parents show all of it. */
package scrolling

import android.graphics.Rect
import android.view.View

class IntoViewRequester(private val view: View) {
    fun bringIntoView() {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    }
}
