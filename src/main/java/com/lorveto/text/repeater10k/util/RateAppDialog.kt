/*
 * Wraps a title-less AlertDialog with five star buttons, a submit button and a close button.
 * Tapping a star stores a rating from 1 to 5 in starNum and redraws the star icons through
 * showStarRate. Submit passes the stored rating to the caller and then dismisses the dialog. Close
 * runs its callback and then dismisses. The binding and the dialog are lazy, but init touches the
 * dialog, so both are built when the object is constructed. Because the same instance is reused,
 * the rating and the icons carry over to later show calls.
 */
package com.lorveto.text.repeater10k.util

import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import androidx.appcompat.app.AlertDialog
import com.lorveto.text.repeater10k.R
import com.lorveto.text.repeater10k.databinding.DialogAlertRateAppBinding
import unnamed.clickSafe
import unnamed.show

class RateAppDialog(val context: Context) {

    private val binding by lazy {
        DialogAlertRateAppBinding.inflate(LayoutInflater.from(context))
    }

    private val dialog by lazy {
        AlertDialog.Builder(context, R.style.dialog_transparent_width).setView(binding.root).create()
    }

    init {
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
    }

    fun isShowing() = dialog.isShowing

    fun hide() {
        dialog.dismiss()
    }

    /**
     * Starts at 1. Submit reports 1 if no star was tapped, even though no filled stars have been
     * drawn yet.
     */
    private var starNum = 1

    fun show(
        cancelAble: Boolean? = false,
        onClickSubmit: ((starNum: Int) -> Unit)? = null,
        onClickClose: (() -> Unit)? = null
    ) {
        // Listeners are set again on each show, so the latest callbacks win.
        binding.btnSubmit clickSafe {
            onClickSubmit?.invoke(starNum)
            dialog.dismiss()
        }
        // Each star handler stores its position as the rating, then redraws all five icons.
        binding.star1 clickSafe {
            starNum = 1
            showStarRate()
        }
        binding.star2 clickSafe {
            starNum = 2
            showStarRate()
        }
        binding.star3 clickSafe {
            starNum = 3
            showStarRate()
        }
        binding.star4 clickSafe {
            starNum = 4
            showStarRate()
        }
        binding.star5 clickSafe {
            starNum = 5
            showStarRate()
        }
        binding.btnClose clickSafe {
            onClickClose?.invoke()
            dialog.dismiss()
        }
        binding.btnClose.clickSafe {
            onClickClose?.invoke()
            dialog.dismiss()
        }
        // A null value is treated as false, so the dialog is not cancelable.
        dialog.setCancelable(cancelAble ?: false)
        // The guard stops a second show call from re-showing a dialog that is already visible.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Calls show on the submit button, then fills stars 1 through starNum with ic_star_rate and
     * sets the rest to ic_star. For example, starNum = 3 fills stars 1–3 and leaves stars 4–5
     * plain. starNum is only ever set to a value from 1 to 5, so one branch always matches.
     */
    private fun showStarRate() {
        binding.btnSubmit.show()
        when (starNum) {
            1 -> {
                binding.star1.setImageResource(R.drawable.ic_star_rate)
                binding.star2.setImageResource(R.drawable.ic_star)
                binding.star3.setImageResource(R.drawable.ic_star)
                binding.star4.setImageResource(R.drawable.ic_star)
                binding.star5.setImageResource(R.drawable.ic_star)
            }

            2 -> {
                binding.star1.setImageResource(R.drawable.ic_star_rate)
                binding.star2.setImageResource(R.drawable.ic_star_rate)
                binding.star3.setImageResource(R.drawable.ic_star)
                binding.star4.setImageResource(R.drawable.ic_star)
                binding.star5.setImageResource(R.drawable.ic_star)
            }

            3 -> {
                binding.star1.setImageResource(R.drawable.ic_star_rate)
                binding.star2.setImageResource(R.drawable.ic_star_rate)
                binding.star3.setImageResource(R.drawable.ic_star_rate)
                binding.star4.setImageResource(R.drawable.ic_star)
                binding.star5.setImageResource(R.drawable.ic_star)
            }

            4 -> {
                binding.star1.setImageResource(R.drawable.ic_star_rate)
                binding.star2.setImageResource(R.drawable.ic_star_rate)
                binding.star3.setImageResource(R.drawable.ic_star_rate)
                binding.star4.setImageResource(R.drawable.ic_star_rate)
                binding.star5.setImageResource(R.drawable.ic_star)
            }

            5 -> {
                binding.star1.setImageResource(R.drawable.ic_star_rate)
                binding.star2.setImageResource(R.drawable.ic_star_rate)
                binding.star3.setImageResource(R.drawable.ic_star_rate)
                binding.star4.setImageResource(R.drawable.ic_star_rate)
                binding.star5.setImageResource(R.drawable.ic_star_rate)
            }
        }
    }
}
