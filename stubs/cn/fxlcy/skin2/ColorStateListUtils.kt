// Stand-in for the skin engine (not served): recolours a ColorStateList for a skin. A colour found
// at index i of any registered skin becomes the new skin's colour i; other colours stay.
package cn.fxlcy.skin2

import android.content.res.ColorStateList
import skin.core.Skin
import skin.core.SkinManager

object ColorStateListUtils {
    @JvmStatic
    fun applySkin(colorStateList: ColorStateList?, skin: Skin): ColorStateList? {
        colorStateList ?: return null
        val color = colorStateList.defaultColor
        val index = SkinManager.getInstance().skins.map { it.colors.indexOf(color) }.firstOrNull { it >= 0 }
            ?: return colorStateList
        return ColorStateList.valueOf(skin.getColor(index))
    }
}
