/*
 * Declares an empty final class with no fields or methods.
 */
package com.jalvavia.mytv.ui.loading;

public final class LoadingPlaceholder {
}
