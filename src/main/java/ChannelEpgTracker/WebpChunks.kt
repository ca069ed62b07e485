package ChannelEpgTracker

import app.media.bytes.ByteStreamReader
import java.io.IOException

/*
 * Chunks of a RIFF WebP file, as read by readChunk: each kind is known by its four-character id,
 * read as a little-endian int.
 */

// "VP8X" gives 'V' | 'P' << 8 | '8' << 16 | 'X' << 24, the value ByteStreamReader.readInt32 reads.
private fun fourCC(code: String): Int =
    (code[0].code and 255) or ((code[1].code and 255) shl 8) or ((code[2].code and 255) shl 16) or ((code[3].code and 255) shl 24)

/** A chunk with its payload size and the offset of its header; parses nothing of its payload. */
open class BaseChunk {
    @JvmField
    var size: Int = 0

    @JvmField
    var offset: Int = 0

    @Throws(IOException::class)
    open fun parse(reader: ByteStreamReader) {
    }
}

/** Extended header; bit 2 of flags marks an animated image. */
class VP8XChunk : BaseChunk() {
    @JvmField
    var flags: Int = 0

    override fun parse(reader: ByteStreamReader) {
        flags = reader.peek().toInt() and 255
    }

    companion object {
        @JvmField
        val ID = fourCC("VP8X")
    }
}

/** Global animation parameters. */
class AnimChunk : BaseChunk() {
    companion object {
        @JvmField
        val ID = fourCC("ANIM")
    }
}

/** One frame of an animation. */
class AnimFrameChunk : BaseChunk() {
    companion object {
        @JvmField
        val ID = fourCC("ANMF")
    }
}

/** Alpha channel data. */
class AlphaChunk : BaseChunk() {
    companion object {
        @JvmField
        val ID = fourCC("ALPH")
    }
}

/** Lossy bitstream. */
class Vp8Chunk : BaseChunk() {
    companion object {
        @JvmField
        val ID = fourCC("VP8 ")
    }
}

/** Lossless bitstream. */
class Vp8lChunk : BaseChunk() {
    companion object {
        @JvmField
        val ID = fourCC("VP8L")
    }
}

/** Colour profile. */
class IccpChunk : BaseChunk() {
    companion object {
        @JvmField
        val ID = fourCC("ICCP")
    }
}

/** XMP metadata. */
class XmpChunk : BaseChunk() {
    companion object {
        @JvmField
        val ID = fourCC("XMP ")
    }
}

/** EXIF metadata. */
class ExifChunk : BaseChunk() {
    companion object {
        @JvmField
        val ID = fourCC("EXIF")
    }
}

/** Input that does not follow the WebP chunk layout. */
class WebpFormatException(message: String? = null) : IOException(message)
