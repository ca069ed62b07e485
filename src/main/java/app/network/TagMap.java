/*
 * A HashMap whose preset contents and lookup rules both depend on kind, which is fixed in the
 * constructor. Kinds 1 and 2 start with the same sixteen keys. Any other kind maps Android log
 * priority numbers to their names. The overridden readers and removers filter by type only for
 * kind 2, and put is inherited unchanged.
 */
package app.network;

import android.util.Log;

import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

public final class TagMap extends HashMap {
    // 1 and 2: streaming metadata labels preset to "*null", where 2 only accepts String keys; otherwise log priority names.
    public final int kind;

    public TagMap(int kind) {
        this.kind = kind;
        // Every kind except 1 and 2 takes this branch, including 0 and negative values.
        if (kind != 1) {
            if (kind != 2) {
                // The int constants are boxed to Integer keys, so a lookup must pass an Integer.
                // get(Log.WARN) returns "WARN", but a Long of the same value finds nothing.
                put(Log.VERBOSE, "VERBOSE");
                put(Log.DEBUG, "DEBUG");
                put(Log.INFO, "INFO");
                put(Log.WARN, "WARN");
                put(Log.ERROR, "ERROR");
                put(Log.ASSERT, "ASSERT");
                return;
            }
            // Kind 2 fills the map here and returns before the kind 1 block, which puts the same
            // keys.
            put("ns_st_st", "*null");
            put("ns_st_pu", "*null");
            put("ns_st_pr", "*null");
            put("ns_st_ep", "*null");
            put("ns_st_sn", "*null");
            put("ns_st_en", "*null");
            put("ns_st_ge", "*null");
            put("ns_st_ddt", "*null");
            put("ns_st_tdt", "*null");
            put("ns_st_ci", "*null");
            put("ns_st_cl", "*null");
            put("ns_st_ia", "*null");
            put("ns_st_ce", "*null");
            put("c3", "*null");
            put("c4", "*null");
            put("c6", "*null");
            return;
        }
        put("ns_st_st", "*null");
        put("ns_st_pu", "*null");
        put("ns_st_pr", "*null");
        put("ns_st_ep", "*null");
        put("ns_st_sn", "*null");
        put("ns_st_en", "*null");
        put("ns_st_ge", "*null");
        put("ns_st_ddt", "*null");
        put("ns_st_tdt", "*null");
        put("ns_st_ci", "*null");
        put("ns_st_cl", "*null");
        put("ns_st_ia", "*null");
        put("ns_st_ce", "*null");
        put("c3", "*null");
        put("c4", "*null");
        put("c6", "*null");
    }

    @Override
    public final Object remove(Object key) {
        switch (kind) {
            case 2:
                // For kind 2, a non-String key removes nothing and returns null, as if it were
                // absent.
                return key instanceof String ? super.remove(key) : null;
            default:
                return super.remove(key);
        }
    }

    @Override
    public final boolean remove(Object key, Object value) {
        switch (kind) {
            case 2:
                // For kind 2, both key and value must be Strings; otherwise false is returned and
                // the map is left unchanged.
                return key instanceof String && value instanceof String && super.remove(key, value);
            default:
                return super.remove(key, value);
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        switch (kind) {
            case 2:
                return key instanceof String && super.containsKey(key);
            default:
                return super.containsKey(key);
        }
    }

    @Override
    public final boolean containsValue(Object value) {
        switch (kind) {
            case 2:
                return value instanceof String && super.containsValue(value);
            default:
                return super.containsValue(value);
        }
    }

    /**
     * Both branches do the same here and in keySet, size and values, so these views also show any
     * non-String entries stored through put.
     */
    @Override
    public final Set entrySet() {
        switch (kind) {
            case 2:
                return super.entrySet();
            default:
                return super.entrySet();
        }
    }

    @Override
    public final Object get(Object key) {
        switch (kind) {
            case 2:
                return key instanceof String ? super.get(key) : null;
            default:
                return super.get(key);
        }
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        switch (kind) {
            case 2:
                // For kind 2, a non-String key gets defaultValue even if that key was stored
                // through put.
                return key instanceof String ? super.getOrDefault(key, defaultValue) : defaultValue;
            default:
                return super.getOrDefault(key, defaultValue);
        }
    }

    @Override
    public final Set keySet() {
        switch (kind) {
            case 2:
                return super.keySet();
            default:
                return super.keySet();
        }
    }

    @Override
    public final int size() {
        switch (kind) {
            case 2:
                return super.size();
            default:
                return super.size();
        }
    }

    @Override
    public final Collection values() {
        switch (kind) {
            case 2:
                return super.values();
            default:
                return super.values();
        }
    }
}
