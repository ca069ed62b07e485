/*
 * Packs many unrelated roles into one final class: the int kind picks a role, and the three
 * untyped slots hold whatever that role needs, cast back on each use, so calling a method meant
 * for another kind fails with a ClassCastException. Kinds 0 to 2 wrap a byte buffer, a pooled
 * stream or a file descriptor for bitmap decoding and image-type detection. Kind 19 is a
 * little-endian writer with reusable 2-, 4- and 8-byte buffers, and a kind-18 instance pairs its
 * own buffers with such a writer to emit ZIP directory records. Other instances bind a
 * SurfaceTexture to a video player, transform drawables, keep builder frame stacks for collections
 * and maps, a multimap, or a chain of classes. The static ZIP helpers work on a ZipModel:
 * prepareEntry fills offsets and disk numbers that the end-record writers then emit.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;
import android.view.Surface;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.data.n_2;

import anim.AnimatedDrawable;
import app.transform.Transformer;
import app.video.RenderSurface;
import app.video.RenderTarget;
import app.video.TextRowHolder;
import app.video.TextureRenderView;
import app.descriptors.ChannelLineupUpdateContinuation;
import app.range.IntRange2;
import app.zip.CountingOutputStream;
import app.zip.SegmentedOutputStream;
import app.coroutine.AdTracker;
import builder.CollectionFrame;
import builder.MapFrame;
import load.HeaderParser;
import load.LoadOptions;
import player.texture.VideoPlayerInterface;
import player.texture.SurfaceTextureMediaPlayer;
import decode.BufferUtils;
import decode.ByteBufferStream;
import resource.Resource;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TypedWrapper implements Transformer, RenderSurface {
    // Selects which role this instance plays and how the three slots below are used.
    public int kind;
    /**
     * Slot types depend on kind: for kind 19 they are the 2-, 4- and 8-byte scratch buffers; for
     * kind 10 primary is the parent link and secondary the Class; for kinds 1 and 2 primary is the
     * data source, secondary the header parser list and tertiary the array pool.
     */
    public final Object primary;
    public final Object secondary;
    /**
     * Not final because some constructors leave it null; kind 10's toString reads a null here as
     * zero self-references.
     */
    public Object tertiary;

    /**
     * Generic constructor that leaves tertiary null; the Class constructor uses it for kind 10
     * with a null parent in var2 and the Class in var3.
     */
    public TypedWrapper(int var1, Object var2, Object var3) {
        this.kind = var1;
        this.primary = var2;
        this.secondary = var3;
    }

    public TypedWrapper(Object var1, int var2, Object var3, Object var4) {
        this.kind = var2;
        this.primary = var1;
        this.secondary = var3;
        this.tertiary = var4;
    }

    /**
     * Kind 17 pairs a value provider with its options and starts an empty concurrent map in
     * tertiary.
     */
    public TypedWrapper(provider.ValueProvider var1, options.ProviderOptions var2) {
        this.kind = 17;
        this.primary = var1;
        this.secondary = var2;
        this.tertiary = new ConcurrentHashMap();
    }

    /**
     * Chooses slot contents by kind alone: 19 gets the scratch buffers used by writeShort,
     * writeInt32 and writeLong64; 18 gets a nested kind-19 writer plus an 8-byte and a 4-byte
     * buffer used by writeLocalFileHeaders; any other value gets a plain Object, a
     * ConcurrentHashMap and a ReferenceQueue.
     */
    public TypedWrapper(int var1) {
        this.kind = var1;
        if (var1 != 18) {
            if (var1 != 19) {
                this.primary = new Object();
                this.secondary = new ConcurrentHashMap();
                this.tertiary = new ReferenceQueue();
            } else {
                // Scratch buffers for 2-, 4- and 8-byte values.
                this.primary = new byte[2];
                this.secondary = new byte[4];
                this.tertiary = new byte[8];
            }
        } else {
            this.primary = new TypedWrapper(19);
            this.secondary = new byte[8];
            this.tertiary = new byte[4];
        }

    }

    /**
     * Starts a kind-10 class chain with no parent, so toString prints only this one class name.
     */
    public TypedWrapper(Class var1) {
        this(10, (Object)null, var1);
    }

    /**
     * Kind 13 opens the file in read-write mode, creating it if absent; the buffered stream in
     * primary writes through the same descriptor as the RandomAccessFile kept in tertiary, and
     * close2 closes both.
     */
    public TypedWrapper(File var1) throws IOException {
        this.kind = 13;
        RandomAccessFile var2 = new RandomAccessFile(var1, "rw");
        this.tertiary = var2;
        this.secondary = var2.getFD();
        this.primary = new BufferedOutputStream(new FileOutputStream(((RandomAccessFile)this.tertiary).getFD()));
    }

    /**
     * Kind 20 keeps the TableLayout in both secondary and tertiary.
     */
    public TypedWrapper(Context var1, TableLayout var2) {
        this.kind = 20;
        this.primary = var1;
        this.secondary = var2;
        this.tertiary = var2;
    }

    public TypedWrapper(ChannelLineupUpdateContinuation var1, List var2, TypedWrapper var3) {
        this.kind = 16;
        this.primary = var1;
        this.secondary = var2;
        this.tertiary = var3;
    }

    public TypedWrapper(IntRange2 var1, List[] var2, Method var3) {
        this.kind = 15;
        this.primary = var1;
        this.secondary = var2;
        this.tertiary = var3;
    }

    /**
     * Kind 1 wraps the source stream together with the pool; a null pool or parser list throws
     * NullPointerException, so decode and getImageType can rely on both being present.
     */
    public TypedWrapper(pool.ArrayPool var1, decode.SourceStream var2, List var3) {
        this.kind = 1;
        if (var1 != null) {
            this.tertiary = var1;
            if (var3 != null) {
                this.secondary = (List)var3;
                this.primary = new n_2(var2, var1);
            } else {
                throw new NullPointerException("Argument must not be null");
            }
        } else {
            throw new NullPointerException("Argument must not be null");
        }
    }

    /**
     * Kind 2 keeps the file descriptor for decode and getImageType, with the same non-null checks
     * on the pool and the parser list.
     */
    public TypedWrapper(ParcelFileDescriptor var1, List var2, pool.ArrayPool var3) {
        this.kind = 2;
        if (var3 != null) {
            this.tertiary = var3;
            if (var2 != null) {
                this.secondary = (List)var2;
                this.primary = new n_2(var1);
            } else {
                throw new NullPointerException("Argument must not be null");
            }
        } else {
            throw new NullPointerException("Argument must not be null");
        }
    }

    /**
     * Kind 6 holds the listener plus an empty list and the HashMap that addToMultiMap fills.
     */
    public TypedWrapper(channel.ChannelStateListener var1) {
        this.kind = 6;
        this.secondary = new ArrayList();
        this.tertiary = new HashMap();
        this.primary = var1;
    }

    /**
     * Kind 7 is a builder whose root is the given collection; any frames held in the secondary
     * list redirect addItem away from that root.
     */
    public TypedWrapper(Collection var1, Class var2) {
        this.kind = 7;
        this.secondary = new ArrayList();
        this.primary = var2;
        this.tertiary = var1;
    }

    /**
     * Kind 8 follows the same scheme as kind 7 with a map root, used by putItem.
     */
    public TypedWrapper(Class var1, Map var2) {
        this.kind = 8;
        this.secondary = new ArrayList();
        this.primary = var1;
        this.tertiary = var2;
    }

    /**
     * Fixes the positional fields of the end records before they are written. With a
     * SegmentedOutputStream the bytes written so far become the directory offset; in zip64 mode
     * any missing zip64 record or locator is created first and the offset is copied into it. Both
     * branches finish by setting disk number and start disk to 0 on the plain end record.
     */
    public static void prepareEntry(zipmodel.ZipModel var0, CountingOutputStream var1) {
        if (var1 instanceof SegmentedOutputStream) {
            zipmodel.EndRecord var2 = var0.endRecord;
            var2.directoryOffset = var1.bytesWritten;
            var1.getClass();
        }

        zipmodel.EndRecord var4;
        if (var0.zip64Format) {
            if (var0.zip64EndRecord == null) {
                var0.zip64EndRecord = new zipmodel.Zip64EndRecord();
            }

            if (var0.zip64Locator == null) {
                var0.zip64Locator = new zipmodel.Zip64Locator(3);
            }

            zipmodel.Zip64EndRecord var3 = var0.zip64EndRecord;
            var4 = var0.endRecord;
            var3.directoryOffset = var4.directoryOffset;
            zipmodel.Zip64Locator var5 = var0.zip64Locator;
            // The locator points at disk 0 and reports one disk in total.
            var5.endRecordDisk = 0;
            var5.diskCount = 1;
        } else {
            var4 = var0.endRecord;
        }

        var4.diskNumber = 0;
        var4.startDisk = 0;
    }

    /**
     * Caches the two text views in the view's tag, so findViewById runs only on the first call for
     * a given row view and later calls return the stored holder.
     */
    public static TextRowHolder getViewHolder(View var0) {
        TextRowHolder var1 = (TextRowHolder)var0.getTag();
        if (var1 == null) {
            var1 = new TextRowHolder();
            var1.keyView = (TextView)var0.findViewById(2131428279);
            var1.valueView = (TextView)var0.findViewById(2131428716);
            var0.setTag(var1);
        }

        return var1;
    }

    /**
     * Emits the zip64 end record in field order through the little-endian writer var2: a 4-byte
     * signature, the 8-byte record size, two 2-byte versions, two 4-byte disk numbers, then four
     * 8-byte counts and positions.
     */
    public static void writeZip64EndRecord(zipmodel.Zip64EndRecord var0, ByteArrayOutputStream var1, TypedWrapper var2) throws IOException {
        var2.writeInt32(var1, (int)((zipheader.Signature)var0.signature).value);
        var2.writeLong64(var1, var0.recordSize);
        var2.writeShort(var1, var0.versionMadeBy);
        var2.writeShort(var1, var0.versionNeeded);
        var2.writeInt32(var1, var0.diskNumber);
        var2.writeInt32(var1, var0.startDisk);
        var2.writeLong64(var1, var0.entriesOnDisk);
        var2.writeLong64(var1, var0.totalEntries);
        var2.writeLong64(var1, var0.directorySize);
        var2.writeLong64(var1, var0.directoryOffset);
    }

    /**
     * Builds the zip64 end record from the model: versions come from the first file header when
     * there is one, disk numbers from the plain end record, both entry counts are the full header
     * count, and directory size and offset come from the arguments.
     */
    public static zipmodel.Zip64EndRecord createEndRecord(zipmodel.ZipModel var0, int var1, long var2) {
        zipmodel.Zip64EndRecord var4 = new zipmodel.Zip64EndRecord();
        var4.signature = zipheader.Signature.ZIP64_END_CENTRAL_DIRECTORY_RECORD;
        var4.recordSize = 44L;
        bridge.PlayerListenerBridge var5 = var0.centralDirectory;
        if (var5 != null) {
            List var6 = (List)var5.headers;
            if (var6 != null && var6.size() > 0) {
                zipmodel.FileHeader var7 = (zipmodel.FileHeader)((List)var5.headers).get(0);
                var4.versionMadeBy = var7.versionMadeBy;
                var4.versionNeeded = var7.versionNeeded;
            }
        }

        zipmodel.EndRecord var8 = var0.endRecord;
        var4.diskNumber = var8.diskNumber;
        var4.startDisk = var8.startDisk;
        var4.totalEntries = ((List)var5.headers).size();
        var4.entriesOnDisk = ((List)var5.headers).size();
        var4.directorySize = var1;
        var4.directoryOffset = var2;
        return var4;
    }

    /**
     * Writes the classic end record little-endian: signature, the two disk numbers, the entry
     * count twice, directory size, directory offset and the comment. Counts and offset are clamped
     * to the 16- and 32-bit maxima, so values too large for these fields appear as all ones.
     */
    public static void writeEndOfCentralDirectory(zipmodel.ZipModel var0, int var1, long var2, ByteArrayOutputStream var4, TypedWrapper var5, Charset var6) throws IOException {
        byte[] var7 = new byte[8];
        var5.writeInt32(var4, (int)101010256L);
        var5.writeShort(var4, var0.endRecord.diskNumber);
        zipmodel.EndRecord var8 = var0.endRecord;
        var5.writeShort(var4, var8.startDisk);
        long var9 = (long)((List)var0.centralDirectory.headers).size();
        long var11 = var9;
        // Example: 70000 headers are written as 65535 in both count fields.
        if (var9 > 65535L) {
            var11 = 65535L;
        }

        var5.writeShort(var4, (int)var11);
        var11 = var9;
        if (var9 > 65535L) {
            var11 = 65535L;
        }

        var5.writeShort(var4, (int)var11);
        var5.writeInt32(var4, var1);
        // Example: an offset of 5000000000 exceeds 4294967295 and is written as FF FF FF FF;
        // otherwise only the low four bytes of the little-endian long go out.
        if (var2 > 4294967295L) {
            encodeLong(var7, 4294967295L);
            var4.write(var7, 0, 4);
        } else {
            encodeLong(var7, var2);
            var4.write(var7, 0, 4);
        }

        String var14 = var8.comment;
        // The comment is encoded with the given charset and prefixed by its byte length; an empty
        // or absent comment writes just a zero length.
        if (AdTracker.isNotEmpty(var14)) {
            byte[] var13 = AdTracker.toBytes(var14, var6);
            var5.writeShort(var4, var13.length);
            var4.write(var13);
        } else {
            var5.writeShort(var4, 0);
        }
    }

    // Stores the value little-endian in the first four bytes.
    public static void encodeInt(int var0, byte[] var1) {
        // Example: 0x12345678 becomes 78 56 34 12; bytes past index 3 keep their old values.
        var1[3] = (byte)(var0 >>> 24);
        var1[2] = (byte)(var0 >>> 16);
        var1[1] = (byte)(var0 >>> 8);
        var1[0] = (byte)(var0 & 255);
    }

    // Stores the value little-endian in the first eight bytes.
    public static void encodeLong(byte[] var0, long var1) {
        // Callers that need a 32-bit field write only bytes 0 to 3, which hold the low half of the
        // value.
        var0[7] = (byte)(var1 >>> 56);
        var0[6] = (byte)(var1 >>> 48);
        var0[5] = (byte)(var1 >>> 40);
        var0[4] = (byte)(var1 >>> 32);
        var0[3] = (byte)(var1 >>> 24);
        var0[2] = (byte)(var1 >>> 16);
        var0[1] = (byte)(var1 >>> 8);
        var0[0] = (byte)(var1 & 255L);
    }

    /**
     * Keeps one value bare and switches to a list on the second: adding 1, 2 and 3 under the same
     * key stores 1, then a LinkedList [1, 2], then [1, 2, 3].
     */
    public final void addToMultiMap(String var1, Integer var2) {
        Object var3 = ((Map)this.tertiary).get(var1);
        if (var3 == null) {
            ((Map)this.tertiary).put(var1, var2);
        } else if (var3 instanceof List) {
            ((List)var3).add(var2);
        } else {
            LinkedList var4 = new LinkedList();
            var4.add(var3);
            var4.add(var2);
            ((Map)this.tertiary).put(var1, var4);
        }

    }

    /**
     * Binds the SurfaceTexture in secondary to the player; a null player is ignored. A
     * SurfaceTextureMediaPlayer that already has a texture hands it to the render view; otherwise
     * the player takes this texture, releasing its old one only when they differ, and passes a
     * Surface over it, or null, to the wrapped player. Any other player gets a new Surface over
     * the texture, or null when there is none.
     */
    @Override
    public final void attachPlayer(VideoPlayerInterface var1) {
        if (var1 != null) {
            if (var1 instanceof SurfaceTextureMediaPlayer) {
                SurfaceTextureMediaPlayer var4 = (SurfaceTextureMediaPlayer)var1;
                TextureRenderView var2 = (TextureRenderView)this.primary;
                var2.surfaceHost.ownsSurfaceTexture = false;
                SurfaceTexture var3 = var4.surfaceTexture;
                if (var3 != null) {
                    var2.setSurfaceTexture(var3);
                } else {
                    var3 = (SurfaceTexture)this.secondary;
                    if (var3 != var4.surfaceTexture) {
                        var4.releaseSurfaceTexture();
                        var4.surfaceTexture = (SurfaceTexture)this.secondary;
                        var1 = var4.player;
                        if (var4.surfaceTexture == null) {
                            var1.setSurface((Surface)null);
                        } else {
                            var1.setSurface(new Surface(var4.surfaceTexture));
                        }
                    }

                    // Set whenever the player had no texture of its own, even when its texture
                    // already matched this one.
                    var4.renderView = var2.surfaceHost;
                }
            } else {
                Surface var5;
                if (this.secondary != null) {
                    var5 = new Surface((SurfaceTexture)this.secondary);
                } else {
                    var5 = null;
                }

                var1.setSurface(var5);
            }
        }

    }

    /**
     * With no frames in the list the item goes to the root collection in tertiary; otherwise it
     * goes into the items of a CollectionFrame taken from the frame list.
     */
    public final void addItem(Object var1) {
        if (((List)this.secondary).isEmpty()) {
            ((Collection)this.tertiary).add(var1);
        } else {
            ((CollectionFrame)androidx.concurrent.futures.a.g((List)this.secondary, 1)).items.add(var1);
        }
    }

    /**
     * The buffered stream is closed first so its pending bytes are flushed before the
     * RandomAccessFile is closed.
     */
    public final void close2() throws IOException {
        ((BufferedOutputStream)this.primary).close();
        ((RandomAccessFile)this.tertiary).close();
    }

    /**
     * Decodes with the caller's options from whichever source this kind holds: kind 0 rewinds the
     * buffer so an earlier read does not leave it at its end, kind 1 resets the pooled stream, and
     * every other kind reads from the file descriptor.
     */
    public final Bitmap decode(Options var1) {
        Object var2 = null;
        switch(this.kind) {
            case 0:
                ByteBuffer var3 = BufferUtils.rewind((ByteBuffer)this.primary);
                return BitmapFactory.decodeStream(new ByteBufferStream(var3), (Rect)null, var1);
            case 1:
                PooledBufferedInputStream var4 = (PooledBufferedInputStream)((n_2)this.primary).b;
                var4.reset();
                return BitmapFactory.decodeStream(var4, (Rect)null, var1);
            default:
                FileDescriptor var5 = ((n_2)this.primary).b().getFileDescriptor();
                return BitmapFactory.decodeFileDescriptor(var5, (Rect)var2, var1);
        }
    }

    /**
     * Returns the first type a header parser recognises. Kinds 0 and 1 rewind or reset their
     * source and pass it with the parser list to helpers; the descriptor kind opens a fresh pooled
     * stream per parser, releases it even when parsing throws, and stops at the first result other
     * than UNKNOWN, giving UNKNOWN for an empty list or when no parser matches.
     */
    public final ImageHeaderParser$ImageType getImageType() throws IOException {
        ImageHeaderParser$ImageType var1;
        switch(this.kind) {
            case 0:
                var1 = com.bumptech.glide.h_2.u((List)this.secondary, BufferUtils.rewind((ByteBuffer)this.primary));
                break;
            case 1:
                PooledBufferedInputStream var9 = (PooledBufferedInputStream)((n_2)this.primary).b;
                var9.reset();
                var1 = com.bumptech.glide.h_2.t((pool.ArrayPool)this.tertiary, var9, (List)this.secondary);
                break;
            default:
                n_2 var2 = (n_2)this.primary;
                pool.ArrayPool var3 = (pool.ArrayPool)this.tertiary;
                List var4 = (List)this.secondary;
                int var5 = 0;

                for(int var6 = var4.size(); var5 < var6; ++var5) {
                    HeaderParser var7 = (HeaderParser)var4.get(var5);
                    PooledBufferedInputStream var8 = null;
                    try {
                        var8 = new PooledBufferedInputStream(new FileInputStream(var2.b().getFileDescriptor()), var3);
                        var1 = var7.getType(var8);
                    } finally {
                        if (var8 != null) {
                            var8.release();
                        }

                        var2.b();
                    }

                    if (var1 != ImageHeaderParser$ImageType.UNKNOWN) {
                        return var1;
                    }
                }

                var1 = ImageHeaderParser$ImageType.UNKNOWN;
        }

        return var1;
    }

    /**
     * Exposes the TextureRenderView in primary as the render target.
     */
    @Override
    public final RenderTarget getHolder() {
        return (TextureRenderView)this.primary;
    }

    /**
     * Same frame rule as addItem: the root map in tertiary while the frame list is empty,
     * otherwise the entries of a MapFrame taken from that list.
     */
    public final void putItem(Object var1, Object var2) {
        if (((List)this.secondary).isEmpty()) {
            ((Map)this.tertiary).put(var1, var2);
        } else {
            ((MapFrame)androidx.concurrent.futures.a.g((List)this.secondary, 1)).entries.put(var1, var2);
        }
    }

    /**
     * These writers reuse the kind-19 scratch buffers on every call, so one instance must not
     * serve concurrent writers; this one fills the 4-byte buffer and writes it whole.
     */
    public final void writeInt32(ByteArrayOutputStream var1, int var2) throws IOException {
        encodeInt(var2, (byte[])this.secondary);
        var1.write((byte[])this.secondary);
    }

    /**
     * Writes all eight bytes of the long, low byte first.
     */
    public final void writeLong64(ByteArrayOutputStream var1, long var2) throws IOException {
        encodeLong((byte[])this.tertiary, var2);
        var1.write((byte[])this.tertiary);
    }

    /**
     * Keeps only the low 16 bits: 0x10102 is written as 02 01.
     */
    public final void writeShort(ByteArrayOutputStream var1, int var2) throws IOException {
        byte[] var3 = (byte[])this.primary;
        var3[1] = (byte)(var2 >>> 8);
        var3[0] = (byte)(var2 & 255);
        var1.write(var3);
    }

    /**
     * Transforms by drawable type: a BitmapDrawable's bitmap is wrapped with the pool in primary
     * and passed to the transformer in secondary, an AnimatedDrawable resource goes unchanged to
     * the transformer in tertiary, and any other drawable yields null.
     */
    @Override
    public final Resource transform(Resource var1, LoadOptions var2) {
        Drawable var5 = (Drawable)var1.get();
        if (var5 instanceof BitmapDrawable) {
            return ((Transformer)this.secondary).transform(AdStartedEvent.wrap(((BitmapDrawable)var5).getBitmap(), (pool.BitmapPool)this.primary), var2);
        } else {
            if (var5 instanceof AnimatedDrawable) {
                var1 = ((Transformer)this.tertiary).transform(var1, var2);
            } else {
                var1 = null;
            }

            return var1;
        }
    }

    /**
     * Runs on a kind-18 instance with a kind-19 writer in var3, appending one record per file
     * header; a missing or empty header list writes nothing, a null header fails, and any error is
     * wrapped in ZipWriteException. Each record holds versions, flags, method, time, CRC, sizes,
     * the name, extra and comment lengths, disk start, attributes and offset, then the name, the
     * zip64 and AES extras and the comment.
     */
    public final void writeLocalFileHeaders(zipmodel.ZipModel var1, ByteArrayOutputStream var2, TypedWrapper var3, Charset var4) throws ziperror.ZipWriteException {
        bridge.PlayerListenerBridge var5 = var1.centralDirectory;
        if (var5 != null) {
            List var6 = (List)var5.headers;
            if (var6 != null && var6.size() > 0) {
                Iterator var22 = ((List)var1.centralDirectory.headers).iterator();

                while(var22.hasNext()) {
                    zipmodel.FileHeader var7 = (zipmodel.FileHeader)var22.next();
                    if (var7 == null) {
                        throw new ziperror.ZipWriteException("input parameters is null, cannot write local file header");
                    }

                    try {
                        byte[] var23 = new byte[]{0, 0};
                        // Non-zero when any size or offset needs the zip64 extra field.
                        int var8;
                        // Example: a compressed size of 4294967295 or more, or a disk start of
                        // 65535, selects the zip64 form.
                        if (var7.compressedSize < 4294967295L && (var7.uncompressedSize < 4294967295L && var7.localHeaderOffset < 4294967295L) && var7.diskNumberStart < 65535) {
                            var8 = 0;
                        } else {
                            var8 = 1;
                        }

                        var3.writeInt32(var2, (int)((zipheader.Signature)var7.signature).value);
                        var3.writeShort(var2, var7.versionMadeBy);
                        var3.writeShort(var2, var7.versionNeeded);
                        var2.write(var7.generalPurposeFlag);
                        var3.writeShort(var2, ziputil.AppLog.compressionCode(var7.compressionMethod));
                        // Only the low four bytes of the time and CRC longs are written, taken
                        // from this instance's 8-byte buffer.
                        encodeLong((byte[])this.secondary, var7.lastModifiedTime);
                        var2.write((byte[])this.secondary, 0, 4);
                        encodeLong((byte[])this.secondary, var7.crc);
                        var2.write((byte[])this.secondary, 0, 4);
                        byte[] var9;
                        // In zip64 form both sizes are written as FF FF FF FF and the real values
                        // follow in the extra field; zip64Format on the model is what prepareEntry
                        // checks to set up the zip64 records.
                        if (var8 != 0) {
                            encodeLong((byte[])this.secondary, 4294967295L);
                            var2.write((byte[])this.secondary, 0, 4);
                            var2.write((byte[])this.secondary, 0, 4);
                            var1.zip64Format = true;
                        } else {
                            encodeLong((byte[])this.secondary, var7.compressedSize);
                            var2.write((byte[])this.secondary, 0, 4);
                            encodeLong((byte[])this.secondary, var7.uncompressedSize);
                            var2.write((byte[])this.secondary, 0, 4);
                        }

                        var9 = new byte[0];
                        if (AdTracker.isNotEmpty(var7.fileName)) {
                            var9 = AdTracker.toBytes(var7.fileName, var4);
                        }

                        var3.writeShort(var2, var9.length);
                        // The four offset bytes are staged here and written after the attributes,
                        // keeping the record's field order.
                        byte[] var10 = new byte[4];
                        if (var8 != 0) {
                            encodeLong((byte[])this.secondary, 4294967295L);
                            System.arraycopy((byte[])this.secondary, 0, var10, 0, 4);
                        } else {
                            encodeLong((byte[])this.secondary, var7.localHeaderOffset);
                            System.arraycopy((byte[])this.secondary, 0, var10, 0, 4);
                        }

                        int var11;
                        if (var8 != 0) {
                            // Extra-field length: 32 is the 4-byte id and size header plus the 28
                            // data bytes of the zip64 block, and 11 more are added when an AES
                            // block follows.
                            var11 = 32;
                        } else {
                            var11 = 0;
                        }

                        int var12 = var11;
                        if (var7.aesExtraData != null) {
                            var12 = var11 + 11;
                        }

                        var3.writeShort(var2, var12);
                        String var25 = var7.fileComment;
                        byte[] var13 = new byte[0];
                        byte[] var14 = var13;
                        if (AdTracker.isNotEmpty(var25)) {
                            var14 = AdTracker.toBytes(var25, var4);
                        }

                        byte[] var15 = var14;
                        var3.writeShort(var2, var14.length);
                        if (var8 != 0) {
                            // encodeInt fills the 4-byte buffer, but only its two low bytes, FF
                            // FF, go out as the disk start.
                            encodeInt(65535, (byte[])this.tertiary);
                            var2.write((byte[])this.tertiary, 0, 2);
                        } else {
                            var3.writeShort(var2, var7.diskNumberStart);
                        }

                        // Two zero bytes fill the slot between disk start and external attributes.
                        var2.write(var23);
                        var2.write(var7.externalAttributes);
                        var2.write(var10);
                        if (var9.length > 0) {
                            var2.write(var9);
                        }
                        // Zip64 block: id 1, data size 28, then uncompressed size, compressed size
                        // and offset as 8-byte values and the disk start as 4 bytes, matching the
                        // 28 counted above.
                        if (var8 != 0) {
                            var1.zip64Format = true;
                            var3.writeShort(var2, (int)1L);
                            var3.writeShort(var2, 28);
                            var3.writeLong64(var2, var7.uncompressedSize);
                            var3.writeLong64(var2, var7.compressedSize);
                            var3.writeLong64(var2, var7.localHeaderOffset);
                            var3.writeInt32(var2, var7.diskNumberStart);
                        }

                        zipmodel.AesExtraData var16 = var7.aesExtraData;
                        // AES block: id, data size, version code, vendor bytes in the given
                        // charset, one strength byte and the compression code.
                        if (var16 != null) {
                            var3.writeShort(var2, (int)((zipheader.Signature)var16.signature).value);
                            var3.writeShort(var2, var16.dataSize);
                            var3.writeShort(var2, ziputil.AppLog.versionCode(var16.version));
                            var2.write(AdTracker.toBytes(var16.vendorId, var4));
                            var2.write(new byte[]{(byte)ziputil.AppLog.strengthCode(var16.keyStrength)});
                            var3.writeShort(var2, ziputil.AppLog.compressionCode(var16.compressionMethod));
                        }

                        if (var15.length > 0) {
                            var2.write(var15);
                        }
                    } catch (Exception var21) {
                        throw new ziperror.ZipWriteException(var21);
                    }
                }
            }
        }

    }

    /**
     * Kind 10 prints the self-reference count, 0 when tertiary is null, then every class name from
     * this node up the primary chain, for example [ClassStack (self-refs: 0) a.B a.A]; other kinds
     * use Object's form.
     */
    @Override
    public final String toString() {
        switch(this.kind) {
            case 10:
                StringBuilder var1 = new StringBuilder("[ClassStack (self-refs: ");
                ArrayList var2 = (ArrayList)this.tertiary;
                String var3;
                if (var2 == null) {
                    var3 = "0";
                } else {
                    var3 = String.valueOf(var2.size());
                }

                var1.append(var3);
                var1.append(')');
                TypedWrapper var4 = this;

                for(; var4 != null; var4 = (TypedWrapper)var4.primary) {
                    var1.append(' ');
                    var1.append(((Class)var4.secondary).getName());
                }

                var1.append(']');
                return var1.toString();
            default:
                return super.toString();
        }
    }
}
