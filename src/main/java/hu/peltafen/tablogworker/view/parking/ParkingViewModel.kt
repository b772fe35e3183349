/*
 * Exposes parking queries and reservation actions to the UI as LiveData results. Each method
 * creates a new MutableLiveData and starts a coroutine with launchIO. In that coroutine, one Dao
 * call runs inside an async block that turns any Throwable into Result.failure, the outcome is
 * awaited, and it is then set inside withUI. The returned holder starts empty and gets a single
 * value once the Dao call finishes, so callers must observe it rather than read it at once. The
 * class keeps no fields, so separate calls share no state and run independently.
 */
package hu.peltafen.tablogworker.view.parking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.tablogworker.model.dao.Dao
import hu.peltafen.tablogworker.model.data.Reservation
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.util.launchIO
import hu.peltafen.tablogworker.util.withUI
import java.util.ArrayList
import kotlinx.coroutines.async

class ParkingViewModel : ViewModel() {

    /**
     * Returns an empty holder at once. Its value later wraps whatever Dao.parkingFreeSlots returns
     * for the date, typed only as Any, so observers must cast it.
     */
    fun parkingFreeSlots(date: String): MutableLiveData<Result<Any>> {
        val result = MutableLiveData<Result<Any>>()
        launchIO {
            val task = async {
                // Catching Throwable means a failing Dao call reaches the observer as
                // Result.failure instead of escaping the coroutine.
                try {
                    val data = Dao.parkingFreeSlots(date)
                    Result.success(data)
                } catch (e: Throwable) {
                    Result.failure<Any>(e)
                }
            }
            // Wait for the background task to finish
            val outcome = task.await()
            // LiveData.setValue throws when called off the main thread, so the assignment has to
            // sit inside withUI rather than run directly in the IO coroutine.
            withUI {
                // Publish the result on the UI thread.
                result.setValue(outcome)
            }
        }
        return result
    }

    /**
     * Same flow as parkingFreeSlots, but companyId is passed along with the date to the guest slot
     * query.
     */
    fun parkingGuestFreeSlots(date: String, companyId: Long): MutableLiveData<Result<Any>> {
        val result = MutableLiveData<Result<Any>>()
        launchIO {
            val task = async {
                try {
                    val data = Dao.parkingGuestFreeSlots(date, companyId)
                    Result.success(data)
                } catch (e: Throwable) {
                    Result.failure<Any>(e)
                }
            }
            // Wait for the background task to finish
            val outcome = task.await()
            withUI {
                // Publish the result on the UI thread.
                result.setValue(outcome)
            }
        }
        return result
    }

    /**
     * The reservation result from Dao.reserveParking is passed through untyped as Any, and any
     * failure becomes Result.failure.
     */
    fun reserveParking(date: String): MutableLiveData<Result<Any>> {
        val result = MutableLiveData<Result<Any>>()
        launchIO {
            val task = async {
                try {
                    val data = Dao.reserveParking(date)
                    Result.success(data)
                } catch (e: Throwable) {
                    Result.failure<Any>(e)
                }
            }
            // Wait for the background task to finish
            val outcome = task.await()
            withUI {
                // Publish the result on the UI thread.
                result.setValue(outcome)
            }
        }
        return result
    }

    /**
     * guestId is forwarded unchanged to Dao.reserveGuestParking together with the date.
     */
    fun reserveGuestParking(date: String, guestId: Long): MutableLiveData<Result<Any>> {
        val result = MutableLiveData<Result<Any>>()
        launchIO {
            val task = async {
                try {
                    val data = Dao.reserveGuestParking(date, guestId)
                    Result.success(data)
                } catch (e: Throwable) {
                    Result.failure<Any>(e)
                }
            }
            // Wait for the background task to finish
            val outcome = task.await()
            withUI {
                // Publish the result on the UI thread.
                result.setValue(outcome)
            }
        }
        return result
    }

    /**
     * Whatever Dao.cancelReservation returns or throws for reservationId is delivered once through
     * the returned holder.
     */
    fun cancelReservation(reservationId: Long): MutableLiveData<Result<Any>> {
        val result = MutableLiveData<Result<Any>>()
        launchIO {
            val task = async {
                try {
                    val data = Dao.cancelReservation(reservationId)
                    Result.success(data)
                } catch (e: Throwable) {
                    Result.failure<Any>(e)
                }
            }
            // Wait for the background task to finish
            val outcome = task.await()
            withUI {
                // Publish the result on the UI thread.
                result.setValue(outcome)
            }
        }
        return result
    }

    /**
     * This is the only method with a typed result, a list of Reservation. It differs from the
     * others by obtaining a DbHandler and passing it to the Dao.
     */
    fun getReservations(): MutableLiveData<Result<ArrayList<Reservation>>> {
        val result = MutableLiveData<Result<ArrayList<Reservation>>>()
        launchIO {
            val task = async {
                try {
                    // The handler is fetched inside the try, so an error while obtaining it is
                    // also delivered as Result.failure.
                    val dbHandler = DbHandler.get()
                    val reservations = Dao.getReservations(dbHandler)
                    Result.success(reservations)
                } catch (e: Throwable) {
                    Result.failure<ArrayList<Reservation>>(e)
                }
            }
            // Wait for the background task to finish
            val outcome = task.await()
            withUI {
                // Publish the result on the UI thread.
                result.setValue(outcome)
            }
        }
        return result
    }

}
