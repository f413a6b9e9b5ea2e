// Stand-in for SVGAPlayer's SVGAParser: loads SVGA files from assets, URLs (downloaded through
// FileDownloader into SVGACache) or streams on a worker thread and hands the parsed SVGAVideoEntity to
// the ParseCompletion on the main thread; a missing or unreadable file reports onError().
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

class SVGAParser(context: Context?) {

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    open class FileDownloader {
        var noCache = false

        /** Downloads [url] on a worker thread; answers a function that cancels the download. */
        open fun resume(url: URL, complete: (inputStream: InputStream) -> Unit, failure: (e: Exception) -> Unit): () -> Unit {
            var cancelled = false
            worker.execute {
                try {
                    val connection = url.openConnection() as HttpURLConnection
                    connection.connectTimeout = 20_000
                    connection.readTimeout = 20_000
                    if (noCache) connection.useCaches = false
                    val bytes = try {
                        connection.inputStream.use { it.readBytes() }
                    } finally {
                        connection.disconnect()
                    }
                    // Cancelling only keeps complete and failure from being called, while the
                    // transfer still runs to its end; SVGAPlayer's downloader, by contrast, stops
                    // reading once cancelled.
                    if (!cancelled) complete(bytes.inputStream())
                } catch (e: Exception) {
                    if (!cancelled) failure(e)
                }
            }
            return { cancelled = true }
        }
    }

    private val appContext: Context? = context?.applicationContext ?: context
    var fileDownloader = FileDownloader()

    init {
        if (appContext != null) SVGACache.onCreate(appContext)
    }

    fun decodeFromAssets(name: String, callback: ParseCompletion?) {
        val context = appContext
        if (context == null) {
            post { callback?.onError() }
            return
        }
        worker.execute {
            try {
                val bytes = context.assets.open(name).use { it.readBytes() }
                deliver(bytes, callback)
            } catch (e: Exception) {
                post { callback?.onError() }
            }
        }
    }

    fun decodeFromURL(url: URL, callback: ParseCompletion?): (() -> Unit)? {
        val key = SVGACache.buildCacheKey(url)
        val cached = SVGACache.cacheFile(key)
        if (cached != null && cached.isFile) {
            worker.execute {
                try {
                    deliver(cached.readBytes(), callback)
                } catch (e: Exception) {
                    post { callback?.onError() }
                }
            }
            return null
        }
        return fileDownloader.resume(url, { input ->
            decodeFromInputStream(input, key, callback, true)
        }, {
            post { callback?.onError() }
        })
    }

    @JvmOverloads
    fun decodeFromInputStream(inputStream: InputStream, cacheKey: String, callback: ParseCompletion?, closeInputStream: Boolean = false) {
        worker.execute {
            try {
                val bytes = inputStream.readBytes()
                if (closeInputStream) inputStream.close()
                SVGACache.cacheFile(cacheKey)?.let { file ->
                    file.parentFile?.mkdirs()
                    file.writeBytes(bytes)
                }
                deliver(bytes, callback)
            } catch (e: Exception) {
                post { callback?.onError() }
            }
        }
    }

    @Deprecated("use decodeFromAssets")
    fun parse(assetsName: String, callback: ParseCompletion?) = decodeFromAssets(assetsName, callback)

    @Deprecated("use decodeFromURL")
    fun parse(url: URL, callback: ParseCompletion?) {
        decodeFromURL(url, callback)
    }

    private fun deliver(bytes: ByteArray, callback: ParseCompletion?) {
        val entity = try {
            SVGAVideoEntity.parse(bytes)
        } catch (e: Exception) {
            post { callback?.onError() }
            return
        }
        post { callback?.onComplete(entity) }
    }

    private companion object {
        val worker = Executors.newCachedThreadPool { r -> Thread(r, "svga-parser").apply { isDaemon = true } }
        val mainHandler = Handler(Looper.getMainLooper())
        fun post(block: () -> Unit) {
            mainHandler.post(block)
        }
    }
}
