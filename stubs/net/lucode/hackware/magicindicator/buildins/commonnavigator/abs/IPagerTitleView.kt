// Stand-in for the MagicIndicator library: a title that follows the pager. onEnter brings it in
// as the offset grows, onLeave takes it out.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

interface IPagerTitleView {
    fun onSelected(currentPosition: Int, nextPosition: Int)
    fun onDeselected(currentPosition: Int, nextPosition: Int)
    fun onLeave(currentPosition: Int, nextPosition: Int, positionOffset: Float, isBack: Boolean)
    fun onEnter(currentPosition: Int, nextPosition: Int, positionOffset: Float, isBack: Boolean)
}
