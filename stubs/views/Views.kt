/* Stand-in for the UI toolkit's local view holder. */
package views

import android.view.View

class ViewHolder(val view: View)
