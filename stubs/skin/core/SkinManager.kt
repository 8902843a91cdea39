// Stand-in for the skin engine (not served): holds the registered skins and the current one, and
// re-applies every bound view when changeSkin makes another skin current.
package skin.core

import android.content.Context

class SkinManager private constructor() {

    lateinit var currentSkin: Skin
        private set

    /** The default skin first, then the ones the provider registered. */
    var skins: List<Skin> = emptyList()
        private set

    private val bindings = ArrayList<SkinBinding>()

    fun addSkin(binding: SkinBinding) {
        bindings.add(binding)
        if (binding.applyNow) {
            binding.apply(currentSkin)
        }
    }

    fun changeSkin(skin: Skin) {
        currentSkin = skin
        bindings.removeAll { !it.apply(skin) }
    }

    /** Gives the default skin and registers the others. */
    interface d_2 {
        fun a(skinSet: e_2)
        fun a(): Skin
    }

    class e_2(private val context: Context) {
        internal val skins = ArrayList<Skin>()

        fun a(vararg xmlRes: Int) {
            xmlRes.mapTo(skins) { Skin.inflate(context, it) }
        }
    }

    /** Builder: the skin provider and the class-name prefixes of skinnable views and applicators. */
    class c_2(internal val provider: d_2) {
        var viewPrefix: String? = null
        var applicatorPrefix: String? = null

        fun a(viewPrefix: String, applicatorPrefix: String): c_2 {
            this.viewPrefix = viewPrefix
            this.applicatorPrefix = applicatorPrefix
            return this
        }
    }

    companion object {
        private val instance = SkinManager()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun a(context: Context, builder: c_2) {
            val skinSet = e_2(context)
            builder.provider.a(skinSet)
            instance.currentSkin = builder.provider.a()
            instance.skins = listOf(instance.currentSkin) + skinSet.skins
        }
    }
}
