package hu.peltafen.tablogworker.util
