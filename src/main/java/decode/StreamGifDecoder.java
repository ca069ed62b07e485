/*
 * Glide resource decoder that accepts GIF data arriving as an InputStream. handles checks the
 * animation option and the detected image type; decode then reads the entire stream into a byte
 * array, wraps it in a ByteBuffer and delegates to the ByteBufferGifDecoder given at construction,
 * so the whole file is held in memory during decoding.
 */
package decode;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class StreamGifDecoder implements ResourceDecoder {
    public final ArrayPool arrayPool;
    public final ResourceDecoder gifDecoder;
    public final List<ImageHeaderParser> parsers;

    public StreamGifDecoder(List<ImageHeaderParser> list, ByteBufferGifDecoder byteBufferGifDecoder, ArrayPool arrayPool) {
        this.parsers = list;
        this.gifDecoder = byteBufferGifDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final boolean handles(Object source, Options flagState) throws IOException {
        InputStream inputStream2 = (InputStream) source;
        // Accepted only when the DISABLE_ANIMATION option is false and the type found for the stream
        // equals ImageType.GIF. Because of the short-circuit, the stream is not examined when
        // DISABLE_ANIMATION is true.
        return !((Boolean) flagState.get(GifOptions.DISABLE_ANIMATION)).booleanValue() && ImageHeaderParserUtils.getType(this.parsers, inputStream2, this.arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options flagState) throws IOException {
        InputStream inputStream2 = (InputStream) source;
        // A read failure yields null here, and decode then returns null instead of throwing.
        byte[] inputStreamToBytes = inputStreamToBytes(inputStream2);
        Resource resource = null;
        if (inputStreamToBytes != null) {
            // Width, height and options pass through unchanged to the buffer decoder.
            ByteBuffer wrap = ByteBuffer.wrap(inputStreamToBytes);
            ResourceDecoder resourceDecoder = this.gifDecoder;
            resource = resourceDecoder.decode(wrap, width, height, flagState);
        }
        return resource;
    }

    // Reads the whole stream into memory; returns null when reading fails.
    private static byte[] inputStreamToBytes(InputStream inputStream) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        // Copies in 16384-byte chunks; the output stream starts with the same capacity and grows
        // as needed.
        byte[] bArr = new byte[16384];
        try {
            while (true) {
                int read2 = inputStream.read(bArr);
                // read returns -1 at end of stream; only the bytes actually read in each pass are
                // copied.
                if (read2 == -1) {
                    break;
                }
                byteArrayOutputStream.write(bArr, 0, read2);
            }
            byteArrayOutputStream.flush();
        } catch (IOException e) {
            // Level 5 is Log.WARN, so the warning is written only when that tag is loggable at
            // warn level.
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            return null;
        }
        return byteArrayOutputStream.toByteArray();
    }
}
