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
    interface SkinProvider {
        fun addSkins(skinSet: SkinSet)
        fun defaultSkin(): Skin
    }

    class SkinSet(private val context: Context) {
        internal val skins = ArrayList<Skin>()

        fun add(vararg xmlRes: Int) {
            xmlRes.mapTo(skins) { Skin.inflate(context, it) }
        }
    }

    /** Builder: the skin provider and the class-name prefixes of skinnable views and applicators. */
    class Builder(internal val provider: SkinProvider) {
        var viewPrefix: String? = null
        var applicatorPrefix: String? = null

        fun setPrefixes(viewPrefix: String, applicatorPrefix: String): Builder {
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
        fun init(context: Context, builder: Builder) {
            val skinSet = SkinSet(context)
            builder.provider.addSkins(skinSet)
            instance.currentSkin = builder.provider.defaultSkin()
            instance.skins = listOf(instance.currentSkin) + skinSet.skins
        }
    }
}
