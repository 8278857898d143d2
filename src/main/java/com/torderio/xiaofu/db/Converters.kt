package com.torderio.xiaofu.db

/**
 * Room type converters of AppDatabase. CustomerBean's columns are all strings, numbers and one
 * boolean, which Room stores itself, so it needs none.
 */
class Converters
