/*
 * One DataLoader class covering four model types chosen by kind: 0 for remote URLs fetched through
 * a CallFactory, 1 for byte arrays, 2 for strings starting with "data:image", and any other kind
 * for files. handles and buildLoadData switch on the same kind, and the payload given at
 * construction is cast to the type that kind's fetcher needs.
 */
package loader;

import app.security.CallFactory;

import java.io.File;

import load.LoadOptions;

import model.ByteArrayConverter;
import model.ByteArrayFetcher;
import model.DataLoader;
import model.FileOpener;
import model.LoadData;
import model.MultiSourceFetcher;
import model.RemoteUrl;

import signature.ObjectKey;

public final class MultiDataLoader implements DataLoader {
    public final Object payload;
    public final int kind;


    public MultiDataLoader(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;

    }

    @Override
    public final boolean handles(Object model) {
        // Only kind 2 inspects the model; the other kinds just cast it, so a wrong model type
        // throws ClassCastException while a null model is reported as handled.
        switch(this.kind) {
            case 0:
                RemoteUrl url = (RemoteUrl) model;
                return true;
            case 1:
                byte[] bytes = (byte[]) model;
                return true;
            case 2:
                // For example, "data:image/png;base64,..." returns true, a plain web address
                // string returns false, and a null model throws here.
                return model.toString().startsWith("data:image");
            default:
                File file = (File) model;
                return true;
        }
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, LoadOptions options) {






        switch(this.kind) {
            case 0:
                RemoteUrl url = (RemoteUrl) model;
                // The URL itself serves as the cache key, and the payload must be a CallFactory as
                // set up by LoaderFactory kind 0.
                return new LoadData(url, new ChannelScheduleAdapter((CallFactory) this.payload, url));
            case 1:
                byte[] bytes = (byte[]) model;
                // Byte arrays and files are keyed with ObjectKey around the model itself, so equal
                // keys depend on how ObjectKey compares those objects.
                return new LoadData(new ObjectKey(bytes), new ByteArrayFetcher(bytes, (ByteArrayConverter) this.payload));
            case 2:
                return new LoadData(new ObjectKey(model), new MultiSourceFetcher(0, model.toString(), (com.bumptech.glide.e_2) this.payload));
            default:
                File file = (File) model;
                return new LoadData(new ObjectKey(file), new MultiSourceFetcher(1, file, (FileOpener) this.payload));
        }
    }
}
