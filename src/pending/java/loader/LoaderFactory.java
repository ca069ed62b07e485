/*
 * Chooses, from an integer kind, which loader build returns and which payload backs it. Kind 1
 * pairs an e_2 built with this factory with a MultiDataLoader for data-image strings. Kind 2 pairs
 * a plain e_2 with a DecoderDataLoader. Any other value is normalised to kind 0 and backed by one
 * HttpClient shared across all such factories, which yields a remote-URL MultiDataLoader.
 */
package loader;

import adapter.DecoderDataLoader;

import app.security.CallFactory;
import app.security.HttpClient;
import app.security.HttpClientBuilder;

import com.bumptech.glide.e_2;

import model.DataLoader;
import model.DataLoaderFactory;
import model.LoaderRegistry;

public final class LoaderFactory implements DataLoaderFactory {
    public final Object payload;
    public int kind;
    public static volatile HttpClient sharedFactory;

    public LoaderFactory(int kind) {
        this.kind = kind;
        if (this.kind != 1) {
            if (this.kind != 2) {
                // Double-checked locking on the class lock; the field is volatile so another
                // thread sees the client only once it is fully built.
                if (sharedFactory == null) {
                    synchronized (LoaderFactory.class) {
                        if (sharedFactory == null) {
                            sharedFactory = new HttpClient(new HttpClientBuilder());
                        }
                    }
                }
                this.kind = 0;
                payload = sharedFactory;
                return;
            }
            payload = new e_2();
            return;
        }
        payload = new e_2(this, 5);
    }






    public LoaderFactory(HttpClient factory) {
        kind = 0;
        payload = factory;
    }


    @Override
    public final void teardown() {


    }

    @Override
    public final DataLoader build(LoaderRegistry registry) {
        switch (this.kind) {
            case 0:
                return new MultiDataLoader((CallFactory) this.payload, 0);
            case 1:
                return new MultiDataLoader((e_2) this.payload, 2);
            default:
                return new DecoderDataLoader((e_2) this.payload);
        }
    }
}
