package com.jalvavia.mytv.ui.login.connection;

/** Injector of a screen or service that this part of the program does not hold; it has no members. */
public interface ConnectionScreenInjector {
}
