// Stand-in for the MagicIndicator library: blends two ARGB colours channel by channel.
package net.lucode.hackware.magicindicator.buildins

object ArgbEvaluatorHolder {
    @JvmStatic
    fun eval(fraction: Float, startValue: Int, endValue: Int): Int {
        fun mix(shift: Int): Int {
            val from = startValue shr shift and 0xFF
            val to = endValue shr shift and 0xFF
            return (from + ((to - from) * fraction).toInt()) shl shift
        }
        return mix(24) or mix(16) or mix(8) or mix(0)
    }
}
