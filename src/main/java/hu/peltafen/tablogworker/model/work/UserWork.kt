/*
 * Runs as a WorkManager background job that refreshes the user through Dao, then loads and saves
 * the user's company sites, validates the company, syncs the profile image and company logo files,
 * and finally saves the user data. Each step needs the one before it. A failed site lookup, site
 * save, company check or user save ends the job with Result.failure(). Image downloads are best
 * effort and never stop the job. Each return sends EVENT_UPDATE_OWN and EVENT_COMPANY_UPDATE, so
 * listeners refresh whether the job succeeded or not.
 */
package hu.peltafen.tablogworker.model.work

import android.content.Context
import android.content.Intent

import androidx.work.Worker
import androidx.work.WorkerParameters

import hu.peltafen.tablogworker.model.api.Injector
import hu.peltafen.tablogworker.model.dao.Dao
import hu.peltafen.tablogworker.model.data.response.CompanySiteResponse
import hu.peltafen.tablogworker.model.data.response.UserResponse
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.helper.CompanyHelper
import hu.peltafen.tablogworker.model.helper.UserHelper
import hu.peltafen.tablogworker.model.socket.EVENT_COMPANY_UPDATE
import hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_OWN
import hu.peltafen.tablogworker.util.sendLocalBroadcast
import hu.peltafen.tablogworker.util.writeResponseBodyToDisk

import java.io.File

class UserWork(private val context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        when (val response = Dao.refreshUser()) {
            is UserResponse -> {
                // The site lookup needs the access token and company id from the refreshed user,
                // so it can only run after refreshUser returns a UserResponse.
                val sites = Dao.addresses(response.accessToken, response.user.companyId)
                if (sites is CompanySiteResponse) {
                    val saveError = DbHandler.get().saveCompanySites(sites.addresses)
                    // saveCompanySites signals failure by returning an Error, and any other result
                    // lets the flow continue.
                    if (saveError is Error) {
                        sendLocalBroadcast(context, Intent(EVENT_UPDATE_OWN))
                        sendLocalBroadcast(context, Intent(EVENT_COMPANY_UPDATE))
                        return Result.failure()
                    }
                    // A non-null result from validateCompany aborts before any image download or
                    // user save, though the sites are already stored.
                    val error = CompanyHelper.validateCompany(response.user.company)
                    if (error != null) {
                        sendLocalBroadcast(context, Intent(EVENT_UPDATE_OWN))
                        sendLocalBroadcast(context, Intent(EVENT_COMPANY_UPDATE))
                        return Result.failure()
                    }


                    // handle the user profile image
                    val filename = response.user.filename
                    // When the server reports no profile image, the previously stored file named
                    // by UserHelper.profileImage is deleted from filesDir.
                    if (filename.isNullOrEmpty()) {
                        val savedProfileImage = UserHelper.profileImage
                        if (!savedProfileImage.isNullOrEmpty())
                            File(context.filesDir, UserHelper.profileImage!!).delete()
                    }

                    // The URL carries the access token as a query parameter, and the body is
                    // written under the server's filename. Any exception is swallowed, so a
                    // missing image never fails the job.
                    if (UserHelper.shouldDownloadProfileImage(response.user.filename)) {
                        val profileImageUrl = "https://files.example/api/2.0.0/users/profile/${response.user.filename}?token=${response.accessToken}"
                        try {
                            val downloadResponse = Injector.api.download(profileImageUrl).execute()
                            if (downloadResponse.isSuccessful && downloadResponse.body() != null) {
                                downloadResponse.body()?.let { writeResponseBodyToDisk(it, response.user.filename) }
                            }
                        } catch (e: Exception) {
                            // fail silently
                        }
                    }

                    // handle the company logo image
                    val company = response.user.company!!
                    if (CompanyHelper.shouldDownloadLogo(company.logo)) {
                        // Unlike the profile image URL, this one carries no token, and failures
                        // are ignored in the same way.
                        val companyLogoUrl = "https://files.example/api/2.0.0/company/logo/${company.logo}"
                        try {
                            val downloadResponse = Injector.api.download(companyLogoUrl).execute()
                            if (downloadResponse.isSuccessful && downloadResponse.body() != null) {
                                downloadResponse.body()?.let { writeResponseBodyToDisk(it, company.logo) }
                            }
                        } catch (e: Exception) {
                            // fail silently
                        }
                    }

                    // A null result means the user data was saved. Any other value fails the job,
                    // even though the sites and images were already stored.
                    when (DbHandler.get().saveUserData(response, true)) {
                        null -> {
                        }
                        else -> {
                            sendLocalBroadcast(context, Intent(EVENT_UPDATE_OWN))
                            sendLocalBroadcast(context, Intent(EVENT_COMPANY_UPDATE))
                            return Result.failure()
                        }
                    }
                } else {
                    // Reached when the site lookup returned something other than a
                    // CompanySiteResponse.
                    sendLocalBroadcast(context, Intent(EVENT_UPDATE_OWN))
                    sendLocalBroadcast(context, Intent(EVENT_COMPANY_UPDATE))
                    return Result.failure()
                }
            }
            is Error -> {
                sendLocalBroadcast(context, Intent(EVENT_UPDATE_OWN))
                sendLocalBroadcast(context, Intent(EVENT_COMPANY_UPDATE))
                return Result.failure()
            }
        }

        // Reached after a successful user save, or when refreshUser returned neither a
        // UserResponse nor an Error.
        sendLocalBroadcast(context, Intent(EVENT_UPDATE_OWN))
        sendLocalBroadcast(context, Intent(EVENT_COMPANY_UPDATE))
        return Result.success()
    }
}
