package hu.peltafen.tablogworker.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextUtilsTest {

    @Test
    fun passwordNeedsEightCharactersWithDigitLowerAndUpperCase() {
        assertTrue(TextUtils.passwordValidityCheck("Abcdef1!"))
        assertFalse(TextUtils.passwordValidityCheck("abcdefg1"))
        assertFalse(TextUtils.passwordValidityCheck("ABCDEFG1"))
        assertFalse(TextUtils.passwordValidityCheck("Abcdefgh"))
        assertFalse(TextUtils.passwordValidityCheck("Abcde1"))
        assertFalse(TextUtils.passwordValidityCheck(null))
    }

    @Test
    fun spToPxTruncatesTheScaledSize() {
        // Robolectric's default display is mdpi with font scale 1: 1 sp is 1 px.
        assertEquals(15, TextUtils.spToPx(15.75f, RuntimeEnvironment.getApplication()))
    }
}
