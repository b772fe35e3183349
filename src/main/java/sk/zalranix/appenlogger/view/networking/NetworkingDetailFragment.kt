package sk.zalranix.appenlogger.view.networking

/**
 * File-private, so only code in this file can use it.
 */
private const val PADDING = 20
