package hu.peltafen.tablogworker.model.db

private const val DATABASE_NAME = "t.sqlite"
private const val DATABASE_VERSION = 11
