/*
 * Top-level helpers for three separate jobs. The first is app language: setLanguageApp writes the
 * per-app locale list through AppCompatDelegate, getApplicationLocales reads it back, and
 * getLanguageList uses that reading to mark the current entry among the LanguageEnum constants.
 * The second is an ad cooldown: coolDownShowInter clears the shared flag
 * Constant.isAvailableToShowInter and a background coroutine sets it back after the delay from
 * getTimeCountDownInter. The third is text styling: applyFont maps a style position to one
 * TextStylish transform on an IO coroutine and hands the result to the callback on the main
 * thread.
 */
package com.lorveto.text.repeater10k.util

import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.lorveto.text.repeater10k.ui.language.LanguageEntity
import com.lorveto.text.repeater10k.ui.language.LanguageEnum
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Parses code with LocaleListCompat.forLanguageTags, so it may hold one tag such as "fr" or
 * several comma-separated tags. The list is stored through AppCompatDelegate, which is the same
 * store getApplicationLocales reads, so a later call there returns this value as a language tag
 * string.
 */
fun setLanguageApp(code: String) {
    val locale = LocaleListCompat.forLanguageTags(code)
    AppCompatDelegate.setApplicationLocales(locale)
}

/**
 * toLanguageTags joins every stored locale with commas, for example "en,fr". An empty result means
 * no app-specific locale is set. In that case only the language part of the device default is
 * returned, so a device on en-US yields "en" and not "en-US".
 */
fun getApplicationLocales(): String {
    val lang = AppCompatDelegate.getApplicationLocales().toLanguageTags()
    return lang.ifEmpty {
        Locale.getDefault().language
    }
}

/**
 * Builds one entity per LanguageEnum constant, keeping declaration order. The flag is true when
 * the stored tag equals the constant's code ignoring case: "FR" matches code "fr". A multi-tag
 * value such as "en,fr", or a region tag such as "en-US" against code "en", matches no constant,
 * so every flag is false. getApplicationLocales is called again for each constant.
 */
fun getLanguageList(): List<LanguageEntity> {
    return LanguageEnum.values().map {
        LanguageEntity(it, getApplicationLocales().equals(it.code, true))
    }
}

/**
 * Treats the remote config value as seconds and returns milliseconds, for example 30 becomes
 * 30000. The 1000L literal makes the product a Long, which is the type delay takes.
 */
fun getTimeCountDownInter(): Long {
    return RemoteConfigUtil.getTimeShowInter() * 1000L
}

/**
 * Sets the flag to false at once, then starts a fresh CoroutineScope that is not tied to any
 * lifecycle. Each call starts its own timer, so two overlapping calls each set the flag back to
 * true when their own delay ends.
 */
inline fun coolDownShowInter() {
    Constant.isAvailableToShowInter = false
    val showInterAfter = getTimeCountDownInter()
    Log.i("devuser", "showInterAfter: $showInterAfter")
    // Reads showInterAfter before the launch, so the delay uses the value from the moment of the
    // call. A zero or negative value makes delay return at once, and the flag turns true right
    // away.
    CoroutineScope(Dispatchers.IO).launch {
        delay(showInterAfter)
        Constant.isAvailableToShowInter = true
        Log.i("devuser", "inter available to show ( CoolDown: ${showInterAfter})")
    }
}

/**
 * onDone is crossinline because it runs inside the launched coroutine lambda, where a non-local
 * return from the caller is not allowed. The transform runs on Dispatchers.IO, and the callback
 * always fires exactly once, with styled or unchanged text.
 */
inline fun applyFont(position: Int, str: String, crossinline onDone: (text: String) -> Unit) {
    CoroutineScope(Dispatchers.IO).launch {
        // Positions 0-4 use font0-font4, 5-108 use font6-font109, and 109 uses font5
        val textStylish = when (position) {
            0 -> {
                TextStylish.font0(str)
            }

            1 -> {
                TextStylish.font1(str)
            }

            2 -> {
                TextStylish.font2(str)
            }

            3 -> {
                TextStylish.font3(str)
            }

            4 -> {
                TextStylish.font4(str)
            }

            // From here on the font number is the position plus one, for example position 50 calls
            // font51 and position 108 calls font109.
            5 -> {
                TextStylish.font6(str)
            }

            6 -> {
                TextStylish.font7(str)
            }

            7 -> {
                TextStylish.font8(str)
            }

            8 -> {
                TextStylish.font9(str)
            }

            9 -> {
                TextStylish.font10(str)
            }

            10 -> {
                TextStylish.font11(str)
            }

            11 -> {
                TextStylish.font12(str)
            }

            12 -> {
                TextStylish.font13(str)
            }

            13 -> {
                TextStylish.font14(str)
            }

            14 -> {
                TextStylish.font15(str)
            }

            15 -> {
                TextStylish.font16(str)
            }

            16 -> {
                TextStylish.font17(str)
            }

            17 -> {
                TextStylish.font18(str)
            }

            18 -> {
                TextStylish.font19(str)
            }

            19 -> {
                TextStylish.font20(str)
            }

            20 -> {
                TextStylish.font21(str)
            }

            21 -> {
                TextStylish.font22(str)
            }

            22 -> {
                TextStylish.font23(str)
            }

            23 -> {
                TextStylish.font24(str)
            }

            24 -> {
                TextStylish.font25(str)
            }

            25 -> {
                TextStylish.font26(str)
            }

            26 -> {
                TextStylish.font27(str)
            }

            27 -> {
                TextStylish.font28(str)
            }

            28 -> {
                TextStylish.font29(str)
            }

            29 -> {
                TextStylish.font30(str)
            }

            30 -> {
                TextStylish.font31(str)
            }

            31 -> {
                TextStylish.font32(str)
            }

            32 -> {
                TextStylish.font33(str)
            }

            33 -> {
                TextStylish.font34(str)
            }

            34 -> {
                TextStylish.font35(str)
            }

            35 -> {
                TextStylish.font36(str)
            }

            36 -> {
                TextStylish.font37(str)
            }

            37 -> {
                TextStylish.font38(str)
            }

            38 -> {
                TextStylish.font39(str)
            }

            39 -> {
                TextStylish.font40(str)
            }

            40 -> {
                TextStylish.font41(str)
            }

            41 -> {
                TextStylish.font42(str)
            }

            42 -> {
                TextStylish.font43(str)
            }

            43 -> {
                TextStylish.font44(str)
            }

            44 -> {
                TextStylish.font45(str)
            }

            45 -> {
                TextStylish.font46(str)
            }

            46 -> {
                TextStylish.font47(str)
            }

            47 -> {
                TextStylish.font48(str)
            }

            48 -> {
                TextStylish.font49(str)
            }

            49 -> {
                TextStylish.font50(str)
            }

            50 -> {
                TextStylish.font51(str)
            }

            51 -> {
                TextStylish.font52(str)
            }

            52 -> {
                TextStylish.font53(str)
            }

            53 -> {
                TextStylish.font54(str)
            }

            54 -> {
                TextStylish.font55(str)
            }

            55 -> {
                TextStylish.font56(str)
            }

            56 -> {
                TextStylish.font57(str)
            }

            57 -> {
                TextStylish.font58(str)
            }

            58 -> {
                TextStylish.font59(str)
            }

            59 -> {
                TextStylish.font60(str)
            }

            60 -> {
                TextStylish.font61(str)
            }

            61 -> {
                TextStylish.font62(str)
            }

            62 -> {
                TextStylish.font63(str)
            }

            63 -> {
                TextStylish.font64(str)
            }

            64 -> {
                TextStylish.font65(str)
            }

            65 -> {
                TextStylish.font66(str)
            }

            66 -> {
                TextStylish.font67(str)
            }

            67 -> {
                TextStylish.font68(str)
            }

            68 -> {
                TextStylish.font69(str)
            }

            69 -> {
                TextStylish.font70(str)
            }

            70 -> {
                TextStylish.font71(str)
            }

            71 -> {
                TextStylish.font72(str)
            }

            72 -> {
                TextStylish.font73(str)
            }

            73 -> {
                TextStylish.font74(str)
            }

            74 -> {
                TextStylish.font75(str)
            }

            75 -> {
                TextStylish.font76(str)
            }

            76 -> {
                TextStylish.font77(str)
            }

            77 -> {
                TextStylish.font78(str)
            }

            78 -> {
                TextStylish.font79(str)
            }

            79 -> {
                TextStylish.font80(str)
            }

            80 -> {
                TextStylish.font81(str)
            }

            81 -> {
                TextStylish.font82(str)
            }

            82 -> {
                TextStylish.font83(str)
            }

            83 -> {
                TextStylish.font84(str)
            }

            84 -> {
                TextStylish.font85(str)
            }

            85 -> {
                TextStylish.font86(str)
            }

            86 -> {
                TextStylish.font87(str)
            }

            87 -> {
                TextStylish.font88(str)
            }

            88 -> {
                TextStylish.font89(str)
            }

            89 -> {
                TextStylish.font90(str)
            }

            90 -> {
                TextStylish.font91(str)
            }

            91 -> {
                TextStylish.font92(str)
            }

            92 -> {
                TextStylish.font93(str)
            }

            93 -> {
                TextStylish.font94(str)
            }

            94 -> {
                TextStylish.font95(str)
            }

            95 -> {
                TextStylish.font96(str)
            }

            96 -> {
                TextStylish.font97(str)
            }

            97 -> {
                TextStylish.font98(str)
            }

            98 -> {
                TextStylish.font99(str)
            }

            99 -> {
                TextStylish.font100(str)
            }

            100 -> {
                TextStylish.font101(str)
            }

            101 -> {
                TextStylish.font102(str)
            }

            102 -> {
                TextStylish.font103(str)
            }

            103 -> {
                TextStylish.font104(str)
            }

            104 -> {
                TextStylish.font105(str)
            }

            105 -> {
                TextStylish.font106(str)
            }

            106 -> {
                TextStylish.font107(str)
            }

            107 -> {
                TextStylish.font108(str)
            }

            108 -> {
                TextStylish.font109(str)
            }

            // font5 is reached only through this last position, after the font0 to font4 cases and
            // the shifted block.
            109 -> {
                TextStylish.font5(str)
            }

            else -> {
                // Any position outside 0 to 109, including negatives, skips styling, and the
                // callback receives str exactly as given.
                str
            }
        }
        // Switches to the main dispatcher before invoking onDone so the callback can update views.
        // The IO coroutine suspends until the callback returns.
        withContext(Dispatchers.Main) {
            onDone.invoke(textStylish)
        }
    }
}
