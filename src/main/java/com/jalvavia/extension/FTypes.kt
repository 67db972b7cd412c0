package com.jalvavia.extension

/** The formula (activation) brands the app can be built for. */
enum class FTypes { FD1, FD2, FD3, FD4, FD5, AD6, MIR }
