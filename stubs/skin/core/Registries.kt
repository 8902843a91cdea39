// Stand-in for the skin engine (not served): the applicator registries, view applicators by class
// (u) and by class name (y.b), drawable applicators by class are in f_2.java.
package skin.core

import android.view.View

object u {
    private val applicators = HashMap<Class<*>, t<*>>()

    @JvmStatic
    fun a(): u = this

    fun <T : View> a(viewClass: Class<T>, applicator: t<in T>) {
        applicators[viewClass] = applicator
    }

    @Suppress("UNCHECKED_CAST")
    internal fun get(viewClass: Class<*>) = applicators[viewClass] as t<View>?
}

object y {
    object b {
        private val applicators = HashMap<String, t<*>>()

        fun a(className: String, applicator: t<*>) {
            applicators[className] = applicator
        }

        @Suppress("UNCHECKED_CAST")
        internal fun get(className: String) = applicators[className] as t<View>?
    }
}
