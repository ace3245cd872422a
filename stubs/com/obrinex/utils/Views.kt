// Stand-in for the SDK maker's utils view helper (not served by any registry).
package com.obrinex.utils

import android.view.View
import android.view.ViewGroup

object Views {
    @JvmStatic
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
