// Stand-in for SVGAPlayer's SVGACache: a file cache of downloaded SVGA files under the app's cache
// directory, keyed by the MD5 of the source URL.
package com.opensource.svgaplayer

import android.content.Context
import java.io.File
import java.net.URL
import java.security.MessageDigest

object SVGACache {
    private var cacheDir: File? = null

    fun onCreate(context: Context?) {
        if (context == null) return
        cacheDir = File(context.cacheDir, "svga").apply { mkdirs() }
    }

    fun buildCacheKey(str: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(str.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }

    fun buildCacheKey(url: URL): String = buildCacheKey(url.toString())

    internal fun cacheFile(key: String): File? = cacheDir?.let { File(it, "$key.svga") }
}
