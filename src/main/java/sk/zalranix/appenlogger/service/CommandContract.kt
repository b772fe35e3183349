/*
 * Command names grouped by feature; Networking.FETCH_LOG and LiveFeed.FETCH_LOG share a name but
 * hold different strings.
 */
package sk.zalranix.appenlogger.service

internal object CommandContract {

    object Explore {
        val EXPLORE: String = "explore"
        val FETCH_FILE: String = "fetch_file"
    }

    object LiveFeed {
        val FETCH_LOG: String = "fetch_log"
    }

    object Networking {
        val OPEN_LOG: String = "open_network_log"
        val CLOSE_LOG: String = "close_network_log"
        val FETCH_LOG: String = "network_log"
    }

}
