// Stand-in for the app's backend: the listening socket in front of the JDK HTTP server. The app's
// HTTP client sends some characters raw in query strings (the "|" of platform_name, for one),
// which java.net.URI and so com.sun.net.httpserver refuse; this front percent-encodes them in the
// request line, asks for "Connection: close" and passes the bytes through unchanged otherwise.
package stub.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class Front {
    /** Characters java.net.URI takes in a request target, besides letters and digits. */
    private static final String ALLOWED = "-._~:/?#[]@!$&'()*+,;=%";

    private final ServerSocket socket;
    private final int backendPort;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-front");
        t.setDaemon(true);
        return t;
    });

    Front(int port, int backendPort) throws IOException {
        this.socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        this.backendPort = backendPort;
        Thread accept = new Thread(this::acceptLoop, "stub-front-accept");
        accept.start();
    }

    int port() {
        return socket.getLocalPort();
    }

    void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                pool.execute(() -> serve(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (client; Socket backend = new Socket(InetAddress.getLoopbackAddress(), backendPort)) {
            InputStream in = client.getInputStream();
            byte[] head = readHead(in);
            if (head == null) return;
            OutputStream toBackend = backend.getOutputStream();
            toBackend.write(rewrite(new String(head, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1));
            toBackend.flush();
            pool.execute(() -> {
                try {
                    in.transferTo(toBackend);
                } catch (IOException ignored) {
                }
            });
            backend.getInputStream().transferTo(client.getOutputStream());
        } catch (IOException ignored) {
        }
    }

    /** The request line and headers, up to and including the blank line; null at end of stream. */
    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int state = 0, b;
        while ((b = in.read()) >= 0) {
            head.write(b);
            state = (b == '\r' && (state == 0 || state == 2)) || (b == '\n' && (state == 1 || state == 3)) ? state + 1 : b == '\r' ? 1 : 0;
            if (state == 4) return head.toByteArray();
        }
        return null;
    }

    static String rewrite(String head) {
        int lineEnd = head.indexOf("\r\n");
        String[] line = head.substring(0, lineEnd).split(" ", 3);
        StringBuilder out = new StringBuilder();
        if (line.length == 3) {
            out.append(line[0]).append(' ').append(encode(line[1])).append(' ').append(line[2]);
        } else {
            out.append(head, 0, lineEnd);
        }
        out.append("\r\n");
        for (String h : head.substring(lineEnd + 2).split("\r\n")) {
            if (h.isEmpty() || h.regionMatches(true, 0, "Connection:", 0, 11)) continue;
            out.append(h).append("\r\n");
        }
        return out.append("Connection: close\r\n\r\n").toString();
    }

    private static String encode(String target) {
        StringBuilder sb = new StringBuilder();
        for (byte b : target.getBytes(StandardCharsets.ISO_8859_1)) {
            char c = (char) (b & 0xFF);
            if (c < 0x80 && (Character.isLetterOrDigit(c) || ALLOWED.indexOf(c) >= 0)) sb.append(c);
            else sb.append('%').append(String.format("%02X", (int) c));
        }
        return sb.toString();
    }
}
