// Stand-in for the MagicIndicator library: a view drawn under the titles, told of every scroll.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

interface IPagerIndicator {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
}
