package widget.indicator

import android.content.Context
import com.youth.banner.indicator.CircleIndicator

/** The banner's dots; the selected colour follows the skin. */
class BannerIndicator(context: Context) : CircleIndicator(context)
