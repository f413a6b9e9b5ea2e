// Stand-in for SVGAPlayer's SVGAVideoEntity (com.opensource.svgaplayer): a parsed SVGA movie. With no
// renderer here it keeps the movie's view box, frame rate and frame count, which drive the player's timing.
package com.opensource.svgaplayer

import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.Inflater
import java.util.zip.ZipInputStream

class SVGAVideoEntity internal constructor(
    val videoWidth: Double,
    val videoHeight: Double,
    val FPS: Int,
    val frames: Int
) {
    internal companion object {
        /** Reads the movie parameters of an SVGA file (zip with movie.spec/movie.binary, or zlib-packed protobuf). */
        fun parse(bytes: ByteArray): SVGAVideoEntity {
            if (bytes.size > 4 && bytes[0] == 'P'.code.toByte() && bytes[1] == 'K'.code.toByte()) {
                ZipInputStream(ByteArrayInputStream(bytes)).use { zip ->
                    var entry = zip.nextEntry
                    while (entry != null) {
                        val name = entry.name.substringAfterLast('/')
                        if (name == "movie.binary") return fromProto(zip.readBytes())
                        if (name == "movie.spec") return fromSpec(String(zip.readBytes(), Charsets.UTF_8))
                        entry = zip.nextEntry
                    }
                }
                throw IllegalArgumentException("no movie in SVGA archive")
            }
            return fromProto(inflate(bytes))
        }

        private fun inflate(bytes: ByteArray): ByteArray {
            val inflater = Inflater()
            inflater.setInput(bytes)
            val out = ByteArrayOutputStream()
            val buffer = ByteArray(4096)
            while (!inflater.finished()) {
                val n = inflater.inflate(buffer)
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break
                out.write(buffer, 0, n)
            }
            inflater.end()
            if (!inflater.finished()) throw IllegalArgumentException("not an SVGA file")
            return out.toByteArray()
        }

        private fun fromSpec(json: String): SVGAVideoEntity {
            val movie = JSONObject(json).getJSONObject("movie")
            val viewBox = movie.optJSONObject("viewBox")
            return SVGAVideoEntity(
                viewBox?.optDouble("width", 0.0) ?: 0.0,
                viewBox?.optDouble("height", 0.0) ?: 0.0,
                movie.optInt("fps", 20),
                movie.optInt("frames", 0)
            )
        }

        /** MovieEntity field 2 is MovieParams {1 viewBoxWidth float, 2 viewBoxHeight float, 3 fps, 4 frames}. */
        private fun fromProto(data: ByteArray): SVGAVideoEntity {
            // Only the view box, fps and frame count are read from the movie message, and every
            // other field is skipped, whereas the library's SVGAVideoEntity also decodes the
            // sprites and images it draws.
            val movie = ProtoReader(data)
            while (movie.hasMore()) {
                val (field, type) = movie.tag()
                if (field == 2 && type == 2) {
                    val params = ProtoReader(movie.bytes())
                    var width = 0.0
                    var height = 0.0
                    var fps = 20
                    var frames = 0
                    while (params.hasMore()) {
                        val (f, t) = params.tag()
                        when {
                            f == 1 && t == 5 -> width = Float.fromBits(params.fixed32()).toDouble()
                            f == 2 && t == 5 -> height = Float.fromBits(params.fixed32()).toDouble()
                            f == 3 && t == 0 -> fps = params.varint().toInt()
                            f == 4 && t == 0 -> frames = params.varint().toInt()
                            else -> params.skip(t)
                        }
                    }
                    return SVGAVideoEntity(width, height, fps, frames)
                }
                movie.skip(type)
            }
            throw IllegalArgumentException("no movie parameters in SVGA data")
        }
    }

    private class ProtoReader(private val data: ByteArray) {
        private var pos = 0
        fun hasMore() = pos < data.size
        fun tag(): Pair<Int, Int> {
            val key = varint().toInt()
            return Pair(key ushr 3, key and 7)
        }
        fun varint(): Long {
            var result = 0L
            var shift = 0
            while (true) {
                val b = data[pos++].toInt()
                result = result or ((b and 0x7f).toLong() shl shift)
                if (b and 0x80 == 0) return result
                shift += 7
            }
        }
        fun fixed32(): Int {
            val v = (data[pos].toInt() and 0xff) or ((data[pos + 1].toInt() and 0xff) shl 8) or
                ((data[pos + 2].toInt() and 0xff) shl 16) or ((data[pos + 3].toInt() and 0xff) shl 24)
            pos += 4
            return v
        }
        fun bytes(): ByteArray {
            val len = varint().toInt()
            val out = data.copyOfRange(pos, pos + len)
            pos += len
            return out
        }
        fun skip(type: Int) {
            when (type) {
                0 -> varint()
                1 -> pos += 8
                2 -> {
                    val len = varint().toInt()
                    pos += len
                }
                5 -> pos += 4
                else -> throw IllegalArgumentException("bad protobuf wire type $type")
            }
        }
    }
}
