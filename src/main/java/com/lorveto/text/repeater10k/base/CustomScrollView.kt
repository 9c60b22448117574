/*
 * A plain ScrollView; @JvmOverloads supplies the (context, attrs) constructor that layout
 * inflation calls.
 */
package com.lorveto.text.repeater10k.base

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class CustomScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs)
