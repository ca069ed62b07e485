package app.cache;

import app.coroutine.ApiClient;

import app.handler.ReleaseHandler;

import app.reflect.JavaTypeUtils;

import app.security.SecurityKey;

import app.shared.FileSystem;

import com.normedex.lib.api.JsonParser;

import java.io.File;
import java.io.FileNotFoundException;

import app.diskcache.CacheEntry;
import app.diskcache.DiskCache;
import app.diskcache.ForwardingSource;

import app.io.EmptySource;
import app.io.FileSource;
import app.io.Source;

public final class CacheEditor {
    public final Object entry;
    public final Object cache;
    public final Object written;
    public boolean closed;

    public CacheEditor(DiskCache cache, CacheEntry entry) {
        this.cache = cache;
        this.entry = entry;
        // A readable entry needs no written flags. A new entry gets two flags, so newSource on it
        // accepts only index 0 or 1.
        this.written = entry.readable ? null : new boolean[2];
    }

    /**
     * abort, commit, detach and newSource cast these fields to cache types, so they work only on
     * editors made by the first constructor.
     */
    public CacheEditor(ApiClient entry, SecurityKey written, boolean closed, JsonParser cache) {
        this.entry = entry;
        this.written = written;
        this.closed = closed;
        this.cache = cache;
    }
    /**
     * Ends the edit at most once, and a second abort or commit throws. Only the entry's current
     * editor reaches complete, with success false.
     */
    public final void abort() {
        synchronized (cache) {
            if (!closed) {
                if (JavaTypeUtils.equalsNullSafe(((CacheEntry) entry).currentEditor, this)) {
                    ((DiskCache) cache).complete(this, false);
                }
                closed = true;
            } else {
                throw new IllegalStateException("Check failed.".toString());
            }
        }
    }
    /**
     * Same rules as abort, but the current editor completes with success true.
     */
    public final void commit() {
        synchronized (cache) {
            if (!closed) {
                if (JavaTypeUtils.equalsNullSafe(((CacheEntry) entry).currentEditor, this)) {
                    ((DiskCache) cache).complete(this, true);
                }
                closed = true;
            } else {
                throw new IllegalStateException("Check failed.".toString());
            }
        }
    }

    /**
     * This method takes no lock itself. While the cache is closing, the edit is dropped at once;
     * otherwise the entry is marked for a pending write.
     */
    public final void detach() {
        if(JavaTypeUtils.equalsNullSafe(((CacheEntry) entry).currentEditor, this)) {
            if (((DiskCache) cache).closing) {
                ((DiskCache) cache).complete(this, false);
            } else {
                ((CacheEntry) entry).pendingWrite = true;
            }
        }
    }

    /**
     * Opens the dirty file at index. A stale editor or a missing file gives an EmptySource instead
     * of an error.
     */
    public final Source newSource(int index) {
        synchronized (cache) {
            if (!closed) {
                if (JavaTypeUtils.equalsNullSafe(((CacheEntry) entry).currentEditor, this)) {
                    if (!((CacheEntry) entry).readable) {
                        (((boolean[]) written))[index] = true;
                    }
                    File file = (File) (((CacheEntry) entry).dirtyFiles).get(index);
                    FileSource fileSource;
                    try {
                        // Lets the FileNotFoundException thrown by the file system be caught here.
                        if (false) {
                            throw (FileNotFoundException) null;
                        }
                        fileSource = ((FileSystem) (((DiskCache) cache).fileSystem)).source(file);
                    } catch (FileNotFoundException e) {
                        return new EmptySource();
                    }
                    return new ForwardingSource(fileSource, new ReleaseHandler(2, (DiskCache) cache, this));
                }
                return new EmptySource();
            } else {
                throw new IllegalStateException("Check failed.".toString());
            }
        }
    }
}
