/*
 * Night counts only when the app-wide default is explicitly MODE_NIGHT_YES.
 */
package app.bookstore.config

import androidx.appcompat.app.AppCompatDelegate

object ThemeHelper {
    fun isNightMode() = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
}
