/*
 * Opens a class-path resource as an InputStream. When a class loader is available it goes through
 * a Firebase Performance instrumented URLConnection, it returns null for a missing resource, and
 * it rethrows any failure unchecked.
 */
package app.builtins;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class ResourceLoader {
  public static InputStream openResource(String name) {
    try {
      ClassLoader classLoader = ResourceLoader.class.getClassLoader();
      if (classLoader == null) {
        return ClassLoader.getSystemResourceAsStream(name);
      }

      URL url = classLoader.getResource(name);
      if (url == null) {
        return null;
      }

      URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
      // Disabling caches makes each call open its own connection rather than reuse a cached one.
      urlConnection.setUseCaches(false);
      return urlConnection.getInputStream();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Generic casts are erased, so this cast checks nothing and checked exceptions such as
    // IOException leave without a throws clause.
    throw (T) thrown;
  }
}
