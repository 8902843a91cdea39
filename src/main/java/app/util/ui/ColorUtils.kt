/*
 * Moves a color's RGB channels toward the middle while keeping its alpha.
 */
package app.util.ui

import android.graphics.Color

/**
 * Channels above 127 go down and the others go up, so 236 becomes 216 with amount 20.
 */
fun moveChannel(color: Int, amount: Int) = if (color > 0x7F) color - amount else color + amount

fun darkenColor(color: Int, amount: Int = 20): Int {
    val a = Color.alpha(color)
    val r = moveChannel(Color.red(color), amount)
    val g = moveChannel(Color.green(color), amount)
    val b = moveChannel(Color.blue(color), amount)
    return Color.argb(a, r, g, b)
}
