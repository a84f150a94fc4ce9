/*
 * The activity that authentication screens are started from.
 */
package com.stripe.android.view

import android.app.Activity

class AuthActivityStarterHost(val activity: Activity)
