/*
 * Supplies one packed ARGB color integer for each kind of highlighted token, as @ColorInt marks;
 * implementers choose the values.
 */
package sk.zalranix.appenlogger.editor

import androidx.annotation.ColorInt

interface HighlightColorProvider {
    @get:ColorInt val keywordColor: Int
    @get:ColorInt val stringColor: Int
    @get:ColorInt val numberColor: Int
    @get:ColorInt val commentColor: Int
    @get:ColorInt val variableColor: Int
    @get:ColorInt val attrColor: Int
    @get:ColorInt val attrValueColor: Int
}
