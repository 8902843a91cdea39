// Stand-in for the skin engine (not served): the applicator registries, view applicators by class
// (ViewApplicators) and by class name (NamedViewApplicators), drawable applicators by class are in
// DrawableApplicators.java.
package skin.core

import android.view.View

object ViewApplicators {
    private val applicators = HashMap<Class<*>, ViewApplicator<*>>()

    @JvmStatic
    fun getInstance(): ViewApplicators = this

    fun <T : View> register(viewClass: Class<T>, applicator: ViewApplicator<in T>) {
        applicators[viewClass] = applicator
    }

    @Suppress("UNCHECKED_CAST")
    internal fun get(viewClass: Class<*>) = applicators[viewClass] as ViewApplicator<View>?
}

object NamedViewApplicators {
    private val applicators = HashMap<String, ViewApplicator<*>>()

    fun register(className: String, applicator: ViewApplicator<*>) {
        applicators[className] = applicator
    }

    @Suppress("UNCHECKED_CAST")
    internal fun get(className: String) = applicators[className] as ViewApplicator<View>?
}
