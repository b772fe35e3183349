/*
 * Pins the password rule: at least eight characters with a digit, a lowercase and an uppercase
 * letter; null fails.
 */
package hu.peltafen.tablogworker.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextUtilsTest {

    @Test
    fun passwordNeedsEightCharactersWithDigitLowerAndUpperCase() {
        // A non-alphanumeric character is allowed. Each failing case lacks exactly one
        // requirement, and the six-character one is too short.
        assertTrue(TextUtils.passwordValidityCheck("Abcdef1!"))
        assertFalse(TextUtils.passwordValidityCheck("abcdefg1"))
        assertFalse(TextUtils.passwordValidityCheck("ABCDEFG1"))
        assertFalse(TextUtils.passwordValidityCheck("Abcdefgh"))
        assertFalse(TextUtils.passwordValidityCheck("Abcde1"))
        assertFalse(TextUtils.passwordValidityCheck(null))
    }
}
