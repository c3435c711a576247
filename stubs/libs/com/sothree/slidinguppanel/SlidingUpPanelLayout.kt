// A stand-in for the AndroidSlidingUpPanel library (com.sothree.slidinguppanel), written from this app's calls.
package com.sothree.slidinguppanel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The app only uses it as a layout root, so its children are laid out as in a FrameLayout (the
 * panel, the second child, sits where its layout_gravity puts it).
 */
class SlidingUpPanelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
