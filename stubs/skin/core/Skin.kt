// Stand-in for the skin engine (not served): a skin is a named list of colours read from an XML
// resource, <skin name="..."><color value="#AARRGGBB"/>...</skin>; "default" marks the default one.
package skin.core

import android.content.Context
import android.graphics.Color
import org.xmlpull.v1.XmlPullParser

class Skin(val name: String, internal val colors: IntArray) {

    fun getColor(index: Int): Int = colors[index]

    fun isDefault(): Boolean = name == "default"

    companion object {
        @JvmStatic
        fun inflate(context: Context, xmlRes: Int): Skin {
            val parser = context.resources.getXml(xmlRes)
            var name = ""
            val colors = ArrayList<Int>()
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG) continue
                when (parser.name) {
                    "skin" -> name = parser.getAttributeValue(null, "name")
                    "color" -> colors.add(Color.parseColor(parser.getAttributeValue(null, "value")))
                }
            }
            parser.close()
            return Skin(name, colors.toIntArray())
        }
    }
}
