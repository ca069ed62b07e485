/*
 * Shows up to four corner logo ads over the player. setLiAdsAdObj resets the corners, drops the
 * old LogoHolders and, for each ad whose position names a corner, shows that corner's ImageView
 * and makes a new LogoHolder for it. It then starts a Glide load whose listener reports to the
 * holder, or reports an error event at once when the ad has no picture data. onLayout passes
 * bounds changes on to every holder, and reset2 hides all corners and resets the holders while
 * keeping them in the list.
 */
package com.normedex.lib.liads

import callback.AdCallback

import ad.LiTVConfigHolder

import app.ads2.Ad2

import app.ads.logo.LogoErrorEvent
import app.ads.logo.LogoHolder
import app.ads.logo.LogoLoadListener

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.normedex.lib.utils.Log

import java.util.ArrayList

import app.handlers.ActionHandler

class LiAdsLogoView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    // Logo 事件回呼
    @JvmField
    var logoEventListener: AdCallback? = null
    /**
     * Keys are the upper-case corner codes; a view missing from the layout maps to null and is
     * then skipped.
     */
    private val logoViewsByPosition = ArrayMap<String, ImageView?>()
    @JvmField
    val logoHolders = ArrayList<LogoHolder>()
    private val topLeftLogo: ImageView?
    private val topRightLogo: ImageView?
    private val bottomLeftLogo: ImageView?
    private val bottomRightLogo: ImageView?

    init {
        View.inflate(context, R.layout.liads_logo_view, this)
        topLeftLogo = findViewById(R.id.logoTopLeft)
        topRightLogo = findViewById(R.id.logoTopRight)
        bottomLeftLogo = findViewById(R.id.logoBottomLeft)
        bottomRightLogo = findViewById(R.id.logoBottomRight)

        // Ad positions are upper-cased before lookup, so "tl" and "TL" pick the same corner.
        logoViewsByPosition["TL"] = topLeftLogo
        logoViewsByPosition["TR"] = topRightLogo
        logoViewsByPosition["BL"] = bottomLeftLogo
        logoViewsByPosition["BR"] = bottomRightLogo
    }

    fun reset2() {
        Log.info(LiAdsLogoView::class.java.simpleName, "reset()")
        val imgBL = bottomLeftLogo
        val imgBR = bottomRightLogo
        val imgTL = topLeftLogo
        val imgTR = topRightLogo
        imgBL?.setOnClickListener(null)
        imgBR?.setOnClickListener(null)
        imgTL?.setOnClickListener(null)
        imgTR?.setOnClickListener(null)

        imgBL?.visibility = View.GONE
        imgBR?.visibility = View.GONE
        imgTL?.visibility = View.GONE
        imgTR?.visibility = View.GONE

        // The holders are reset but kept; setLiAdsAdObj is what empties the list.
        logoHolders.forEach(LogoHolder::reset)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Only real bounds changes reach the holders, not every layout pass.
        if (changed) {
            logoHolders.forEach(LogoHolder::updateLayout)
        }
    }

    fun setLiAdsAdObj(adsList: List<Ad2>) {
        Log.info(LiAdsLogoView::class.java.simpleName, "setLiAdsAdObj $adsList")
        // Old holders are reset before the list is cleared, so none keeps running after it is
        // dropped.
        reset2()
        logoHolders.clear()

        adsList.forEach { ad ->
            val position = ad.position
            if (position.isNullOrEmpty()) {
                return@forEach
            }
            // An unknown corner code or a missing view skips the ad; two ads with the same corner
            // share one view, and both holders are kept.
            val logoView: ImageView = logoViewsByPosition[position.uppercase()]?: return@forEach
            logoView.visibility = View.VISIBLE
            val holder = LogoHolder(this, logoView, ad)
            holder.eventListener = ActionHandler(this, 5)
            val data = ad.data
            holder.handler.removeCallbacks(holder.pendingRunnable)
            if (!data.isNullOrEmpty()) {
                val picsURL = LiTVConfigHolder.config.getPicsURL(data)
                Log.error("LiAdsLogoHolder", "start load logo = $picsURL")
                // The listener gets the holder and the URL, so load results are reported per
                // corner.
                Glide.with(logoView).load(picsURL).listener(LogoLoadListener(holder, picsURL)).into(logoView)
            } else {
                // 沒有圖片資料時直接通知錯誤事件
                holder.eventListener?.invoke(LogoErrorEvent(holder, ad))
            }
            logoHolders.add(holder)
        }
    }

    fun setLogoEventListener(listener: AdCallback) {
        logoEventListener = listener
    }
}
