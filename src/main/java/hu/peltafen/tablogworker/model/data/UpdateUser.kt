/*
 * Wraps a single user id in a data class with no parcel support.
 */
package hu.peltafen.tablogworker.model.data

data class UpdateUser(val userId: Long)
