/* Stand-in for a fragment, holding only the activity it is attached to. */
package androidx.fragment.app

import android.app.Activity

class Fragment(val activity: Activity)
