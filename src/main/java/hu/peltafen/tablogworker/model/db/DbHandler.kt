package hu.peltafen.tablogworker.model.db

private const val TAG = "DbHandler"
