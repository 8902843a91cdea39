/*
 * Binds message rows and keeps a set of selected messages for a selection mode. With selection
 * mode off, a row click passes that row's bean to the constructor callback. With it on, the click
 * toggles the row checkbox and adds or removes the bean in selectedBeans. Each change to the
 * selection calls changeListener, and bulk operations refresh the whole list so bind redraws every
 * checkbox from selectedBeans.
 */
package message.list

import android.view.View
import android.widget.CheckBox
import app.adapter.BaseListAdapter
import app.util.adapter.BaseViewHolder
import app.util.ui.format
import com.lanlatra.novel.modules.user.bean.MessageListBean
import novel.R

class MessageListAdapter(onItemClickListener: (MessageListBean) -> Unit) :
    BaseListAdapter<MessageListBean>() {


    /**
     * 是否处于选择模式
     */
    var selectionMode = false
        set(value) {
            if (field != value) {
                field = value
                // Entering selection mode starts from an empty selection; leaving it keeps
                // selectedBeans and only hides the checkboxes on the refresh.
                if (field) {
                    selectedBeans.clear()
                    changeListener?.invoke()
                }
                notifyDataSetChanged()
            }
        }

    /**
     * 选择列表发生改变的事件监听器
     */
    var changeListener: (() -> Unit)? = null

    /**
     * 已选择的消息
     */
    val selectedBeans = HashSet<MessageListBean>()

    override fun getItemLayout(position: Int): Int {
        return R.layout.item_new_notify_msg
    }


    /**
     * The view tag depends on the mode bind last used. In selection mode it is the CheckBox, whose
     * own tag is the bean. Otherwise it is the bean itself.
     */
    private val itemClickListener = View.OnClickListener { v ->
        if (selectionMode) {
            val cb = v.tag as CheckBox
            // bind disables the checkbox, so it does not react to touch itself; the row click
            // toggles it here instead.
            cb.toggle()
            val bean = cb.tag as MessageListBean
            if (cb.isChecked) {
                selectedBeans.add(bean)
            } else {
                selectedBeans.remove(bean)
            }
            changeListener?.invoke()
        } else {
            onItemClickListener(v.tag as MessageListBean)
        }
    }

    /**
     * 全选
     */
    fun selectAll() {
        // selectedBeans is a HashSet, so beans that are already selected are not added twice.
        selectedBeans.addAll(items)
        changeListener?.invoke()
        notifyDataSetChanged()
    }

    /**
     * 清除选择
     */
    fun clearSelection() {
        selectedBeans.clear()
        changeListener?.invoke()
        notifyDataSetChanged()
    }

    /**
     * 标记为已读
     */
    fun markAsRead(beans: Array<MessageListBean>) {
        for (bean in beans) {
            // bind treats readStatus 1 as read, so after the refresh these rows hide their red
            // point.
            bean.readStatus = 1
        }
        selectedBeans.clear()
        changeListener?.invoke()
        notifyDataSetChanged()
    }

    fun addBeans(beans: Array<MessageListBean>) {
        items.addAll(beans)
        selectedBeans.clear()
        changeListener?.invoke()
        notifyDataSetChanged()
    }


    override fun bind(holder: BaseViewHolder, position: Int, item: MessageListBean) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_content, item.content)
        // The time is scaled by 1000 before format, e.g. 1700 becomes 1700000.
        holder.setText(R.id.tv_time, (item.time * 1000L).format())

        val hasRead = item.readStatus == 1

        holder.setVisibility(R.id.view_redpoint, if (hasRead) View.GONE else View.VISIBLE)

        // Types not listed here fall back to the system icon, the same one used for 0, 1, 2 and 7.
        when (item.type) {
            0, 1, 2, 7 ->
                holder.setImageResource(R.id.iv_icon, R.drawable.ic_notify_msg_system)
            3, 4, 5 -> holder.setImageResource(
                R.id.iv_icon,
                R.drawable.ic_notify_msg_withdrawal
            )
            6, 9, 10 ->
                holder.setImageResource(R.id.iv_icon, R.drawable.ic_notify_msg_normal)
            8 -> holder.setImageResource(
                R.id.iv_icon,
                R.drawable.ic_notify_msg_findbook
            )
            else ->
                holder.setImageResource(R.id.iv_icon, R.drawable.ic_notify_msg_system)
        }

        val cbCheck = holder.findViewById(R.id.cb_check) as CheckBox
        cbCheck.isEnabled = false
        cbCheck.visibility = if (selectionMode) View.VISIBLE else View.GONE
        if (selectionMode) {
            cbCheck.tag = item
            // The checked state is read from selectedBeans on every bind, so a recycled row never
            // keeps another bean's check.
            cbCheck.isChecked = selectedBeans.contains(item)
            holder.setTag(cbCheck)
        } else {
            holder.setTag(item)
        }

        holder.setOnClickListener(itemClickListener)
    }
}
