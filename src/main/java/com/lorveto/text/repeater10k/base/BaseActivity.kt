/*
 * Gives activities a fixed startup order: the subclass inflates its view binding, the binding's
 * root becomes the content view, and then the view, data and listener hooks run in that order, so
 * each hook can use binding.
 */
package com.lorveto.text.repeater10k.base

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On every SDK level except Android 8.0 (O), the activity is asked to stay in portrait; on
        // O the manifest or system orientation applies.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding = inflateViewBinding(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
        initListener()
    }

    abstract fun inflateViewBinding(inflater: LayoutInflater): VB

    abstract fun initView()

    abstract fun initData()

    abstract fun initListener()

    companion object {
        const val TAG = "appdev"
    }
}
