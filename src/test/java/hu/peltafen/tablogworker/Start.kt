package hu.peltafen.tablogworker

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start (README): opens the app from its launcher activity against the stand-in for its
 * server, as a person does, and prints the screen it comes to rest on with the texts it shows.
 * Not a test: surefire runs it only when named (-Dtest=Start).
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val run = AppRun().open().settle()
        println("Screen: ${run.current.javaClass.name}")
        run.texts().forEach { println("  $it") }
    }
}
