/*
 * Lists LanguageEntity rows with a check icon on selected ones; a tap makes that row the only
 * selected one, and the activity reads the chosen code through getLanguageChoose.
 */
package com.lorveto.text.repeater10k.ui.language

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorveto.text.repeater10k.R
import com.lorveto.text.repeater10k.base.BaseAdapterRecyclerView
import com.lorveto.text.repeater10k.databinding.ItemLanguageBinding
import unnamed.clickSafe

class LanguageAdapter : BaseAdapterRecyclerView<LanguageEntity, ItemLanguageBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemLanguageBinding {
        return ItemLanguageBinding.inflate(inflater, parent, false)
    }

    override fun bindData(binding: ItemLanguageBinding, item: LanguageEntity, position: Int) {
        binding.txtTitle.text = item.enum.title
        binding.txtTitleGlobal.text = item.enum.titleGlobal
        if (item.isSelected) {
            binding.isChoose.setImageResource(R.drawable.ic_check)
        } else {
            binding.isChoose.setImageResource(R.drawable.ic_not_check)
        }

        // The click uses the position captured at bind time.
        binding.viewRoot.clickSafe {
            chooseLanguage(position)
        }
    }

    /**
     * Clears every flag and then marks one row; for example, tapping row 2 unselects all rows and
     * selects row 2. The full refresh redraws every icon.
     */
    fun chooseLanguage(position: Int) {
        for (item in dataList) {
            item.isSelected = false
        }
        dataList[position].isSelected = true
        notifyDataSetChanged()
    }

    /**
     * Returns the code of the first selected row, or an empty string when none is selected.
     */
    fun getLanguageChoose(): String {
        for (item in dataList) {
            if (item.isSelected) {
                return item.enum.code
            }
        }
        return ""
    }
}
