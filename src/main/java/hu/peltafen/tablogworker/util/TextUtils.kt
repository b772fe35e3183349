/*
 * Checks password strength by ASCII character classes and converts sp to pixels.
 */
package hu.peltafen.tablogworker.util

import android.content.Context
import android.util.TypedValue

object TextUtils {

    fun passwordValidityCheck(password: String?): Boolean {
        password ?: return false
        if (password.isEmpty()) return false
        if (password.length < 8) return false
        // The code ranges are inclusive: digits 48–57, lowercase 97–122 and uppercase 65–90. Other
        // characters count only toward the length.
        val numbers = 48 to 57
        val lowerCase = 97 to 122
        val upperCase = 65 to 90
        val passCharArray = password.toCharArray()
        val check = arrayOf(0, 0, 0)
        passCharArray.forEach {
            val c = it.code
            when {
                c <= numbers.second && numbers.first <= c -> check[0]++ // check numbers
                c <= lowerCase.second && lowerCase.first <= c -> check[1]++ // lower case
                c <= upperCase.second && upperCase.first <= c -> check[2]++ // upper case
            }
        }
        // Each class needs at least one hit. Abcdefg1 passes, while abcdefg1 fails because it has
        // no uppercase letter.
        if (check[0] == 0 || check[1] == 0 || check[2] == 0) return false
        return true
    }

    fun spToPx(sp: Float, context: Context): Int {
        // The scaled result is truncated, so 10.9 px becomes 10.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            context.resources.displayMetrics
        ).toInt()
    }
}
