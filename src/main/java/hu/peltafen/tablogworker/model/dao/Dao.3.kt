package hu.peltafen.tablogworker.model.dao

import hu.peltafen.tablogworker.model.api.Injector
import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.db.DbHandler
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Sends the API requests and resolves each response into a result,
 * an error or a cancel signal.
 */
class Dao {

    /**
     * Shared by every Dao instance, so each new request replaces the stored call of its kind.
     */
    companion object {
        private var colleaguesCall: Call<ResponseBody>? = null
        private var meetingsCall: Call<ResponseBody>? = null
    }

    enum class Signal {
        CANCEL
    }

    /**
     * Throws if the stored companyId is null.
     */
    fun colleagues(page: Int): Any {
        Injector.api.let { api ->
            colleaguesCall = api.colleagues("Bearer ".plus(DbHandler().token), DbHandler.get().companyId!!, page)
            // The outcome comes back as Any, so callers must check its type before use.
            return DaoResolver().resolve<BaseResponse>(colleaguesCall!!)
        }
    }

    fun colleagues(): Any {
        Injector.api.let { api ->
            // -1 requests the list without paging
            colleaguesCall = api.colleagues("Bearer ".plus(DbHandler().token), DbHandler.get().companyId!!, -1)
            return DaoResolver().resolve<BaseResponse>(colleaguesCall!!)
        }
    }

    fun meetings(date: Long? = null): Any {
        meetingsCall = Injector.api.meetings("Bearer ".plus(DbHandler().token), date)
        return DaoResolver().resolve<BaseResponse>(meetingsCall!!)
    }

}
