/*
 * A dialog built in code whose whole content is one vertical LinearLayout. Each addItem appends a
 * padded TextView for one Item. The text is copied when the row is made, so setting it later does
 * not change the row. The item's listener is read at click time, so a listener set later does take
 * effect.
 */
package app.util.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A dialog listing action items. A click runs the item's own listener, else the dialog's.
 */
class ActionDialog(context: Context, theme: Int) : Dialog(context, theme) {

    private val container = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private var onItemClickListener: ((ActionDialog, Item) -> Unit)? = null

    init {
        setContentView(container)
    }

    class Item {
        var id = 0
        internal var text: CharSequence? = null
        internal var textRes = 0
        internal var listener: View.OnClickListener? = null

        fun setText(resId: Int) {
            textRes = resId
        }

        fun setText(text: CharSequence) {
            this.text = text
        }

        fun setOnClickListener(listener: View.OnClickListener) {
            this.listener = listener
        }
    }

    fun addItem(item: Item) {
        container.addView(TextView(context).apply {
            // A string resource wins over plain text; 0 means no resource.
            if (item.textRes != 0) setText(item.textRes) else text = item.text
            // 16 dp in pixels: 32 px at density 2.0.
            val padding = (resources.displayMetrics.density * 16).toInt()
            setPadding(padding, padding, padding, padding)
            // Nothing here dismisses the dialog on a click.
            setOnClickListener { v -> item.listener?.onClick(v) ?: onItemClickListener?.invoke(this@ActionDialog, item) }
        })
    }

    fun setOnItemClickListener(listener: (ActionDialog, Item) -> Unit) {
        onItemClickListener = listener
    }
}
