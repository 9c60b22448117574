/*
 * Wraps a title-less AlertDialog that collects free-text feedback. A caller builds one instance
 * and calls show with callbacks. Each button click passes the typed text or a close signal to
 * those callbacks and then dismisses the dialog. The binding and the dialog are both lazy, but the
 * init block touches the dialog, so both are built when the object is constructed.
 */
package com.lorveto.text.repeater10k.util

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.Window
import androidx.appcompat.app.AlertDialog
import com.lorveto.text.repeater10k.R
import com.lorveto.text.repeater10k.databinding.DialogGiveOpinionBinding
import unnamed.clickSafe

class GiveOpinionDialog(val context: Context) {

    private val binding by lazy {
        DialogGiveOpinionBinding.inflate(LayoutInflater.from(context))
    }

    private val dialog by lazy {
        AlertDialog.Builder(context, R.style.dialog_transparent_width).setView(binding.root).create()
    }

    /**
     * This runs before the dialog is ever shown, because a window feature must be requested before
     * its content is set up.
     */
    init {
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
    }

    fun isShowing() = dialog.isShowing

    fun hide() {
        dialog.dismiss()
    }

    fun show(
        cancelAble: Boolean? = false,
        onClickSubmit: ((text: String) -> Unit)? = null,
        onClickCloseOrLater: (() -> Unit)? = null
    ) {
        // The flags overload of fromHtml exists only from API 24 (N). Older devices use the
        // one-argument form.
        binding.textMayBeLate.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(context.getString(R.string.may_be_late), Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(context.getString(R.string.may_be_late))
        }
        // Listeners are set again on every show call, so the callbacks from the latest call are
        // the ones that fire.
        binding.btnSubmit clickSafe {
            onClickSubmit?.invoke(binding.edtOpinion.text.toString())
            hide()
        }
        binding.btnClose clickSafe {
            onClickCloseOrLater?.invoke()
            hide()
        }
        // Unlike the close button, this dismisses the dialog first and runs the callback
        // afterwards.
        binding.textMayBeLate clickSafe {
            hide()
            onClickCloseOrLater?.invoke()
        }
        // A null value is treated as false, so the dialog is not cancelable.
        dialog.setCancelable(cancelAble ?: false)
        if (!dialog.isShowing) {
            dialog.show()
        }
    }
}
