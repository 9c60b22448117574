/*
 * Shows each FontEntity as a row whose tvFont view is styled through applyFont with the entity's
 * font path and sample text.
 */
package com.lorveto.text.repeater10k.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorveto.text.repeater10k.base.BaseAdapterRecyclerView
import com.lorveto.text.repeater10k.data.FontEntity
import com.lorveto.text.repeater10k.databinding.ItemFontBinding
import com.lorveto.text.repeater10k.util.applyFont

class FontAdapter : BaseAdapterRecyclerView<FontEntity, ItemFontBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemFontBinding {
        return ItemFontBinding.inflate(inflater, parent, false)
    }

    override fun bindData(binding: ItemFontBinding, item: FontEntity, position: Int) {
        binding.tvFont.apply {
            // The text is set inside the callback, so the row shows whatever value applyFont hands
            // back rather than item.text directly.
            applyFont(item.pathFont, item.text) {
                text = it
            }
        }
    }
}
