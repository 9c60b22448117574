/*
 * Keeps app settings in one private SharedPreferences file and exposes typed save and read
 * helpers, plus named flags built on them. init must run before any other member, because
 * sharePref is lateinit and reading it earlier throws. Each flag property reads with its own key
 * and default, and writes through saveKey.
 */
package com.lorveto.text.repeater10k.util

import android.content.Context
import android.content.SharedPreferences

object SharePreferenceUtils {

    val PER_NAME = "data_app_mirror"
    lateinit var sharePref: SharedPreferences

    fun init(context: Context) {
        sharePref = context.getSharedPreferences(PER_NAME, Context.MODE_PRIVATE)
    }

    fun <T> saveKey(key: String, value: T) {
        // A value of any other type matches no branch, so nothing is stored. Writes use apply,
        // which updates memory at once and saves to disk in the background.
        when (value) {
            is String -> sharePref.edit().putString(key, value).apply()
            is Int -> sharePref.edit().putInt(key, value).apply()
            is Boolean -> sharePref.edit().putBoolean(key, value).apply()
            is Long -> sharePref.edit().putLong(key, value).apply()
            is Float -> sharePref.edit().putFloat(key, value).apply()
        }
    }

    /**
     * Stored text is trimmed on read, so " abc " comes back as "abc".
     */
    fun getString(key: String, defaultValue: String = ""): String =
        sharePref.getString(key, defaultValue)?.trim() ?: defaultValue


    fun getInt(key: String, defaultValue: Int = 0): Int =
        sharePref.getInt(key, defaultValue)

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean =
        sharePref.getBoolean(key, defaultValue)



    /**
     * Reads as true until false has been saved under this key.
     */
    var isFirstOpen: Boolean
        get() = getBoolean("isFirstOpen", true)
        @JvmName("setIsFirstOpen")
        set(data) = saveKey("isFirstOpen", data)

    var isShowTutorial: Boolean
        get() = getBoolean("isShowTutorial", true)
        @JvmName("setIsShowTutorial")
        set(data) = saveKey("isShowTutorial", data)

    /**
     * Starts at 0 when nothing has been stored.
     */
    var countOpenApp: Int
        get() = getInt("count_open_app", 0)
        set(data) = saveKey("count_open_app", data)

    var isShowDialogRating: Boolean
        @JvmName("getIsShowDialogRating")
        get() = getBoolean("is_show_rating", true)
        @JvmName("setIsShowDialogRating")
        set(data) = saveKey("is_show_rating", data)

    var isFirstRequestNoti: Boolean
        get() = getBoolean("isFirstRequestNoti", true)
        set(data) = saveKey("isFirstRequestNoti", data)

    var isFirstLaunch: Boolean
        get() = getBoolean("first_launch", true)
        set(firstLaunch) {
            saveKey("first_launch", firstLaunch)
        }

}
