package hu.peltafen.tablogworker.model.dao

/**
 * File-private, so it does not clash with the TAG declared in DaoResolver.
 */
private const val TAG = "Dao"
