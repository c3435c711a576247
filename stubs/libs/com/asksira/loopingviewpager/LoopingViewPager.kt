// A stand-in for the LoopingViewPager library (com.asksira.loopingviewpager), written from this app's calls.
package com.asksira.loopingviewpager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** The app uses it as a plain ViewPager; its adapter maps pager positions onto the models itself. */
class LoopingViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs)
