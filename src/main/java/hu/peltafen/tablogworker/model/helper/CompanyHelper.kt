/*
 * Reads the company stored through DbHandler on every access, without caching, and turns its first
 * color string into Android color ints that keep its red, green and blue and change only alpha.
 * validateCompany checks a Company's required fields, and shouldDownloadLogo compares a logo name
 * with the stored one.
 */
package hu.peltafen.tablogworker.model.helper

import android.graphics.Color
import androidx.core.graphics.blue
import androidx.core.graphics.green
import androidx.core.graphics.red
import hu.peltafen.tablogworker.model.data.Company
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.model.error.COMPANY_EMPTY_ERROR
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.model.error.ErrorHandler

object CompanyHelper {

    /**
     * A missing company id reads as 0L rather than null.
     */
    val companyId get() = DbHandler.get().companyId ?: 0L

    @get:JvmName("primaryColorValue")
    val primaryColorValue get() = DbHandler.get().companyColors[0]

    @get:JvmName("primaryColor")
    val primaryColor get() = Color.parseColor(DbHandler.get().companyColors[0])

    /**
     * Alpha 10 of 255 gives a faint tint of the first stored color: #336699 becomes argb(10, 0x33,
     * 0x66, 0x99).
     */
    @get:JvmName("secondaryColor")
    val secondaryColor: Int
        get() {
            val pColor = Color.parseColor(DbHandler.get().companyColors[0])
            return Color.argb(10, pColor.red, pColor.green, pColor.blue)
        }
    val logo get() = DbHandler.get().companyLogo

    val defaultLanguage get() = DbHandler.get().companyDefaultLanguage
    @get:JvmName("companyWorklogState")
    val companyWorklogState get() = DbHandler.get().companyWorklogStatus

    @get:JvmName("primaryTransparentColor")
    val primaryTransparentColor: Int
        get() {
            val pColor = Color.parseColor(DbHandler.get().companyColors[0])
            return Color.argb(70, pColor.red, pColor.green, pColor.blue)
        }

    @get:JvmName("secondaryTransparentColor")
    val secondaryTransparentColor: Int
        get() {
            val pColor = Color.parseColor(DbHandler.get().companyColors[0])
            return Color.argb(0, pColor.red, pColor.green, pColor.blue)
        }

    /**
     * Java-style forms of the properties above; callers use both.
     */
    fun getPrimaryColorValue() = primaryColorValue
    fun getPrimaryColor() = primaryColor
    fun getSecondaryColor() = secondaryColor
    fun getPrimaryTransparentColor() = primaryTransparentColor
    fun getSecondaryTransparentColor() = secondaryTransparentColor
    fun getCompanyWorklogState() = companyWorklogState

    /**
     * With a stored logo of "a.png", the name "b.png" gives true, while "a.png" or null gives
     * false.
     */
    fun shouldDownloadLogo(name: String?) = name != null && name != logo

    /**
     * Returns on the first of null company, logo, primary or secondary color that is missing or
     * empty, always with the same COMPANY_EMPTY_ERROR; null means all four checks passed.
     */
    fun validateCompany(company: Company?): Error? {
        if (company == null) {
            return ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, COMPANY_EMPTY_ERROR)
        }
        if (company.logo.isNullOrEmpty()) {
            return ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, COMPANY_EMPTY_ERROR)
        }
        if (company.primaryColor.isNullOrEmpty()) {
            return ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, COMPANY_EMPTY_ERROR)
        }
        if (company.secondaryColor.isNullOrEmpty()) {
            return ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, COMPANY_EMPTY_ERROR)
        }
        return null
    }
}
