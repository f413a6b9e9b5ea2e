/*
 * Plays SVGA animations in an SVGAImageView, either from bundled asset names or from remote
 * addresses, and parses each source once. The parsed entity is kept in one of two in-memory maps.
 * A cache hit builds a fresh SVGADrawable from the stored entity and starts it right away. A miss
 * hands decoding to SVGAParser and does the same work in its completion callback, which also fills
 * the map. The start variants differ in whether they skip while the view is already animating,
 * whether they make it visible, and whether a failure is reported; stopSvga stops and hides the
 * view.
 */
package com.mobile.common.utils

import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.pelridor.xchat_framework.util.util.DESUtils
import java.net.URL

object SvgaUtil {
    /**
     * Keyed by the url argument exactly as the caller passed it, before any decryption, so lookups
     * match the caller's string rather than the resolved address.
     */
    private val svgaUrlMap = HashMap<String, SVGAVideoEntity>()
    /**
     * Keyed by asset name and kept apart from the url map, so an asset name and a url string never
     * share an entry.
     */
    private val svgaNameMap = HashMap<String, SVGAVideoEntity>()
    fun startSvga(svga: SVGAImageView, name: String) {
        // Any call during playback is ignored, even one for a different name;
        // startSvgaNoIsAnimating replaces a running animation instead.
        if (svga.isAnimating) return
        if (svgaNameMap[name] != null) {
            svga.visibility = View.VISIBLE
            val videoItem = svgaNameMap[name]!!
            // Each start wraps the shared cached entity in a new drawable rather than reusing one
            // drawable between views.
            val drawable = SVGADrawable(videoItem)
            svga.setImageDrawable(drawable)
            svga.startAnimation()
        } else {
            // On a miss the view is shown only later, in the callback. An error leaves the view
            // and the cache untouched, so the next call simply parses again.
            SVGAParser(svga.context).decodeFromAssets(name, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // Cached before display so that any later call with this name takes the
                    // synchronous branch.
                    svgaNameMap[name] = videoItem
                    val drawable = SVGADrawable(videoItem)
                    svga.visibility = View.VISIBLE
                    svga.setImageDrawable(drawable)
                    svga.startAnimation()
                }

                override fun onError() {}
            })
        }
    }

    /**
     * Same as startSvga but without the isAnimating guard, so a call while playing swaps in the
     * new animation.
     */
    fun startSvgaNoIsAnimating(svga: SVGAImageView, name: String) {
        if (svgaNameMap[name] != null) {
            svga.visibility = View.VISIBLE
            val videoItem = svgaNameMap[name]!!
            val drawable = SVGADrawable(videoItem)
            svga.setImageDrawable(drawable)
            svga.startAnimation()
        } else {
            SVGAParser(svga.context).decodeFromAssets(name, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    svgaNameMap[name] = videoItem
                    val drawable = SVGADrawable(videoItem)
                    svga.visibility = View.VISIBLE
                    svga.setImageDrawable(drawable)
                    svga.startAnimation()
                }

                override fun onError() {}
            })
        }
    }

    /**
     * Visibility is never touched, so a view hidden earlier by stopSvga stays GONE until the
     * caller shows it.
     */
    fun startSvgaNoVisibility(svga: SVGAImageView, name: String) {
        if (svga.isAnimating) return
        if (svgaNameMap[name] != null) {
            val videoItem = svgaNameMap[name]!!
            val drawable = SVGADrawable(videoItem)
            svga.setImageDrawable(drawable)
            svga.startAnimation()
        } else {
            SVGAParser(svga.context).decodeFromAssets(name, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    svgaNameMap[name] = videoItem
                    val drawable = SVGADrawable(videoItem)
                    svga.setImageDrawable(drawable)
                    svga.startAnimation()
                }

                override fun onError() {}
            })
        }
    }

    /**
     * failed runs only from the parser's onError; a cache hit or the isAnimating early return
     * never calls it, and a string that URL cannot parse throws to the caller instead.
     */
    fun startSvgaUrl(svga: SVGAImageView, url: String, failed: (() -> Unit)? = null) {
        if (svga.isAnimating) return
        if (svgaUrlMap[url] != null) {
            svga.visibility = View.VISIBLE
            val videoItem = svgaUrlMap[url]!!
            val drawable = SVGADrawable(videoItem)
            svga.setImageDrawable(drawable)
            svga.startAnimation()
        } else {
            // Anything that is not a plain http(s) link is an encrypted one
            var downloadObjectUrl: String = if (!(url.contains("https://") || url.contains("http://"))) {
                DESUtils.DESAndBase64Decrypt(url, DESUtils.giftCarSecret)
            } else {
                //返回来的完整连接
                url
            }
            SVGAParser(svga.context).decodeFromURL(URL(downloadObjectUrl), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // Stored under the original url, not downloadObjectUrl, to match the lookup
                    // above.
                    svgaUrlMap[url] = videoItem
                    val drawable = SVGADrawable(videoItem)
                    svga.visibility = View.VISIBLE
                    svga.setImageDrawable(drawable)
                    svga.startAnimation()
                }

                override fun onError() {
                    failed?.invoke()
                }
            })
        }
    }

    /**
     * No isAnimating guard and no failure callback; otherwise it resolves, caches and plays
     * exactly like startSvgaUrl.
     */
    fun startSvgaUrlNoIsAnimating(svga: SVGAImageView, url: String) {
        if (svgaUrlMap[url] != null) {
            svga.visibility = View.VISIBLE
            val videoItem = svgaUrlMap[url]!!
            val drawable = SVGADrawable(videoItem)
            svga.setImageDrawable(drawable)
            svga.startAnimation()
        } else {
            var downloadObjectUrl: String = if (!(url.contains("https://") || url.contains("http://"))) {
                DESUtils.DESAndBase64Decrypt(url, DESUtils.giftCarSecret)
            } else {
                //返回来的完整连接
                url
            }
            SVGAParser(svga.context).decodeFromURL(URL(downloadObjectUrl), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    svgaUrlMap[url] = videoItem
                    val drawable = SVGADrawable(videoItem)
                    svga.visibility = View.VISIBLE
                    svga.setImageDrawable(drawable)
                    svga.startAnimation()
                }

                override fun onError() {}
            })
        }
    }

    /**
     * Acts only while animating: it stops with the clear flag set and sets the view GONE. A view
     * that is not animating keeps its visibility.
     */
    fun stopSvga(svga: SVGAImageView) {
        if (svga.isAnimating) {
            svga.stopAnimation(true)
            svga.visibility = View.GONE
        }
    }
}
