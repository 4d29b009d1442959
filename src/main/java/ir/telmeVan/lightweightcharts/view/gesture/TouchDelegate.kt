/*
 * Lets a handler prepare a view group and then handle its touch events.
 */
package ir.telmeVan.lightweightcharts.view.gesture

import android.view.MotionEvent
import android.view.ViewGroup

interface TouchDelegate {
    fun beforeTouchEvent(view: ViewGroup)
    fun onTouchEvent(view: ViewGroup, event: MotionEvent): Boolean
}
