package sk.zalranix.appenlogger.database
