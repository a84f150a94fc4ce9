/* Stand-in for the UI toolkit's local view holder. */
package S0

import android.view.View

class P0_2(val view: View)
