/*
 * Exercises the language screen: its rows, the marked choice, submit, back handling and localized
 * strings. rows() binds each laid-out RecyclerView child, and chosen() asks the adapter for its
 * chosen code. The checks therefore read both what the user sees and what submit would apply.
 * AppTest's @After clears the application locales, so a locale set here does not leak into the
 * next test.
 */
package com.lorveto.text.repeater10k

import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.lorveto.text.repeater10k.databinding.ItemLanguageBinding
import com.lorveto.text.repeater10k.ui.language.LanguageActivity
import com.lorveto.text.repeater10k.ui.language.LanguageAdapter
import com.lorveto.text.repeater10k.ui.main.MainActivity
import com.lorveto.text.repeater10k.util.SharePreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

class LanguageTest : AppTest() {

    /**
     * Only children that are currently laid out are bound; the two-entry list fits, so both rows
     * appear.
     */
    private fun rows(activity: LanguageActivity): List<ItemLanguageBinding> {
        val list = activity.findViewById<RecyclerView>(R.id.rcyLanguage)
        return (0 until list.childCount).map { ItemLanguageBinding.bind(list.getChildAt(it)) }
    }

    private fun chosen(activity: LanguageActivity) =
        (activity.findViewById<RecyclerView>(R.id.rcyLanguage).adapter as LanguageAdapter).getLanguageChoose()

    @Test
    fun firstOpenChoosingVietnameseAppliesItAndOpensMain() {
        val activity = start(LanguageActivity::class.java)
        assertEquals(listOf("English", "Tiếng Việt"), rows(activity).map { it.txtTitle.text.toString() })
        // With no application locale set, the default locale's language is used, and here that
        // gives "en".
        assertEquals("en", chosen(activity))
        tap(rows(activity)[1].viewRoot)
        assertEquals("vi", chosen(activity))
        tap(activity.findViewById(R.id.txtSubmit))
        // Submit stored exactly one tag, so toLanguageTags returns "vi" alone.
        assertEquals("vi", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(SharePreferenceUtils.isFirstOpen)

        // A new screen marks "vi" because each entry is now compared with the application locale
        // that was just set.
        assertEquals("vi", chosen(start(LanguageActivity::class.java)))
    }

    @Test
    @Config(qualifiers = "vi")
    fun vietnameseConfigurationShowsVietnameseStrings() {
        assertEquals("Lặp lại", RuntimeEnvironment.getApplication().getString(R.string.repeat))
    }

    @Test
    @Config(qualifiers = "fr")
    fun submitWithNoLanguageMarkedAsksForOne() {
        val activity = start(LanguageActivity::class.java)
        // "fr" matches no listed code, so nothing is marked and the chosen code is empty.
        assertEquals("", chosen(activity))
        tap(activity.findViewById(R.id.txtSubmit))
        assertEquals(activity.getString(R.string.you_must_select_language), ShadowToast.getTextOfLatestToast())
        // Submit is refused: a toast appears and no activity is started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun backOnFirstOpenStaysAndLaterCloses() {
        val first = start(LanguageActivity::class.java)
        // On first open, back is ignored so that a language must be chosen. Once isFirstOpen is
        // false, back finishes the screen.
        first.onBackPressed()
        assertFalse(first.isFinishing)

        SharePreferenceUtils.isFirstOpen = false
        val later = start(LanguageActivity::class.java)
        later.onBackPressed()
        assertTrue(later.isFinishing)
    }
}
