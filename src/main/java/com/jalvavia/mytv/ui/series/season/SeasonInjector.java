package com.jalvavia.mytv.ui.series.season;

/** Injector of a screen or service that this part of the program does not hold; it has no members. */
public interface SeasonInjector {
}
