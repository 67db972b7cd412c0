package com.jalvavia.mytv.ui.movie.player;

/** Injector of a screen or service that this part of the program does not hold; it has no members. */
public interface MoviePlayerViewInjector {
}
