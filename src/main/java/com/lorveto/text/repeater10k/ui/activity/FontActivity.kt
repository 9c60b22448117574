/*
 * Fills the list from the incoming text and turns a row tap into the activity result. initData
 * makes one FontEntity per style index and hands the rows to FontAdapter, which shows them in
 * rcyFont. imgBack closes the screen without calling setResult.
 */
package com.lorveto.text.repeater10k.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import com.lorveto.text.repeater10k.base.BaseActivity
import com.lorveto.text.repeater10k.data.FontEntity
import com.lorveto.text.repeater10k.databinding.ActivityFontBinding
import com.lorveto.text.repeater10k.ui.adapter.FontAdapter
import com.lorveto.text.repeater10k.util.Constant
import unnamed.clickSafe
import unnamed.setLinearLayoutManager

/**
 * Lists the input text (extra "data") in every letter style; a tapped row returns its position in
 * the extra "data" with RESULT_OK.
 */
class FontActivity : BaseActivity<ActivityFontBinding>() {

    /**
     * Lazy, so initView, initData and initListener all use the one adapter created on first
     * access.
     */
    private val adapter: FontAdapter by lazy { FontAdapter() }

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityFontBinding {
        return ActivityFontBinding.inflate(inflater)
    }

    override fun initView() {
        binding.rcyFont.setLinearLayoutManager(this, adapter)
    }

    override fun initData() {
        // A missing extra becomes Constant.EMPTY_STRING, so the rows are still built, with that
        // text.
        val text = intent.getStringExtra(Constant.DATA) ?: Constant.EMPTY_STRING
        adapter.dataList = List(FONT_COUNT) { FontEntity(text, it) }
    }

    override fun initListener() {
        binding.imgBack.clickSafe {
            finish()
        }
        adapter.onClickItem = { _, position ->
            setResult(RESULT_OK, Intent().putExtra(Constant.DATA, position))
            finish()
        }
    }

    companion object {
        /**
         * Equals the count of styles font0 to font109 in TextStylish, so positions run from 0 to
         * 109.
         */
        const val FONT_COUNT = 110
    }
}
