package sk.zalranix.appenlogger.data

import java.io.Serializable

/**
 * A command or its answer between the debugged app and the remote debugger. A reply keeps the
 * request's id and action; data is the command's argument or the answer's payload.
 */
data class RemoteContainer(
    val id: String,
    val action: String,
    val message: String,
    val data: Any?
) : Serializable
