/*
 * Declares the backend endpoints as Retrofit calls on the base URL set in Injector. Every method
 * returns Call<ResponseBody>, so callers execute or enqueue the call and parse the raw body
 * themselves. Authorization parameters are sent verbatim as the header value, so callers pass the
 * whole value, including any scheme prefix. Bodies typed Any go through the Gson converter from
 * Injector, while RequestBody parameters are sent as given.
 */
package hu.peltafen.tablogworker.model.api

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit API endpoints
 */
interface InterfaceApi {
    /**
     * An absolute url replaces the base URL; a relative one is resolved against it.
     */
    @GET
    fun download(@Url url: String?): Call<ResponseBody>

    @POST("api/2.0.0/users/subscribe-device-android")
    fun subscribe(
        @Header("Authorization") auth: String,
        @Body requestBody: Any
    ): Call<ResponseBody>

    @POST("api/2.0.0/users/unsubscribe-device")
    fun unsubscribe(
        @Header("Authorization") auth: String,
        @Body requestBody: Any
    ): Call<ResponseBody>

    /**
     * Sent without an Authorization header, like forgottenPassword, so it can be called before any
     * token is held.
     */
    @POST("api/2.0.0/users/login")
    fun login(@Body requestBody: Any): Call<ResponseBody>

    /**
     * Same method and path as editProfile; the two differ only in name.
     */
    @POST("api/2.0.0/users/modify-user-profile")
    fun profileSetup(@Header("Authorization") auth: String, @Body requestBody: RequestBody): Call<ResponseBody>

    @GET("api/2.0.0/users/refresh-user")
    fun refreshUser(@Header("Authorization") auth: String): Call<ResponseBody>

    @POST("api/2.0.0/users/forgot-password")
    fun forgottenPassword(@Body requestBody: Any): Call<ResponseBody>

    @GET("api/2.0.0/reception/meetings/{inviteId}")
    fun meeting(@Header("Authorization") auth: String, @Path("inviteId") inviteId: Long): Call<ResponseBody>

    @POST("api/2.0.0/reception/sync")
    fun meetingSync(@Header("Authorization") auth: String, @Body requestBody:Any): Call<ResponseBody>

    /**
     * A null date is left out of the query string, so the request then goes to the bare meetings
     * path.
     */
    @GET("api/2.0.0/reception/meetings")
    fun meetings(
        @Header("Authorization") auth: String,
        @Query("date") date: Long?
    ): Call<ResponseBody>

    /**
     * Same path as meetings, selected by year and month parameters instead of a date.
     */
    @GET("api/2.0.0/reception/meetings")
    fun meetingsMonth(
        @Header("Authorization") auth: String,
        @Query("year") year: Int,
        @Query("month") month: Int
    ): Call<ResponseBody>

    @POST("api/2.0.0/reception")
    fun createMeeting(@Header("Authorization") auth: String, @Body requestBody: Any): Call<ResponseBody>

    @PUT("api/2.0.0/reception")
    fun editMeeting(@Header("Authorization") auth: String, @Body requestBody: Any): Call<ResponseBody>


    /**
     * Deletes by invite id under the invite path, while meeting reads by inviteId under meetings.
     */
    @DELETE("api/2.0.0/reception/invite/{id}")
    fun deleteMeeting(@Header("Authorization") auth: String, @Path("id") meetingId: Long): Call<ResponseBody>

    @GET("api/2.0.0/address")
    fun addresses(@Header("Authorization") auth: String, @Query("companyId") companyId: Long): Call<ResponseBody>

    /**
     * Paged list; callers request one page at a time by its number.
     */
    @GET("api/2.0.0/users/status")
    fun colleagues(
        @Header("Authorization") auth: String,
        @Query("companyId") companyId: Long,
        @Query("page") page: Int
    ): Call<ResponseBody>

    @GET("api/2.0.0/message/{messageId}")
    fun message(@Header("Authorization") auth: String, @Path("messageId") messageId: Long): Call<ResponseBody>

    @GET("api/2.0.0/message/mobile")
    fun messages(
        @Header("Authorization") auth: String,
        @Query("companyId") companyId: Long,
        @Query("page") page: Int
    ): Call<ResponseBody>

    /**
     * With no id this targets the vehicle/me path; the overload below fetches one vehicle by id.
     */
    @GET("api/2.0.0/vehicle/me")
    fun vehicle(@Header("Authorization") auth: String): Call<ResponseBody>

    /**
     * Retrofit URL-encodes the String id, so characters such as a slash stay inside one path
     * segment.
     */
    @GET("api/2.0.0/vehicle/{id}")
    fun vehicle(@Header("Authorization") auth: String, @Path("id") id: String): Call<ResponseBody>

    @POST("api/2.0.0/vehicle")
    fun vehicleCreate(@Header("Authorization") auth: String, @Body requestBody: Any): Call<ResponseBody>

    @PUT("api/2.0.0/vehicle")
    fun vehicleUpdate(@Header("Authorization") auth: String, @Body requestBody: Any): Call<ResponseBody>

    @DELETE("api/2.0.0/vehicle/{id}")
    fun vehicleDelete(@Header("Authorization") auth: String, @Path("id") id: String): Call<ResponseBody>

    /**
     * The date is sent as a String, so its format is whatever the caller builds.
     */
    @GET("api/2.0.0/parking/parking-reservations/free-places-count")
    fun parkingFreeSlots(@Header("Authorization") auth: String, @Query("date") date: String): Call<ResponseBody>

    @GET("api/2.0.0/parking/parking-reservations/free-places-count/guests")
    fun parkingGuestFreeSlots(
        @Header("Authorization") auth: String,
        @Query("date") date: String,
        @Query("companyId") companyId: Long
    ): Call<ResponseBody>

    @POST("api/2.0.0/parking/reserve-parking")
    fun reserveParking(@Header("Authorization") auth: String, @Body requestBody: Any): Call<ResponseBody>

    @POST("api/2.0.0/parking/reserve-parking/guests")
    fun reserveGuestParking(@Header("Authorization") auth: String, @Body requestBody: Any): Call<ResponseBody>

    @GET("api/2.0.0/parking/parking-reservations/me")
    fun parkingReservation(@Header("Authorization") auth: String): Call<ResponseBody>

    /**
     * Cancels with DELETE and the reservation id in the path, encoded as for the vehicle ids.
     */
    @DELETE("api/2.0.0/parking/parking-reservations/cancel/{id}")
    fun cancelReserveParking(@Header("Authorization") auth: String, @Path("id") id: String): Call<ResponseBody>

    @POST("api/2.0.0/users/away")
    fun absence(@Header("Authorization") auth: String, @Body requestBody: Any): Call<ResponseBody>

    /**
     * Sends the same request as profileSetup.
     */
    @POST("api/2.0.0/users/modify-user-profile")
    fun editProfile(@Header("Authorization") auth: String, @Body requestBody: RequestBody): Call<ResponseBody>
}
