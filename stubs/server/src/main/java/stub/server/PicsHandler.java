// Stand-in for the app's backend: placeholder pictures. Every path under pics/ gets a PNG drawn
// here with one solid shape whose kind and colour follow from the path, sized by its name
// (logos square, banner ads in a banner's shape (320x100), "_l", stills and banners landscape, the
// rest portrait).
package stub.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

final class PicsHandler implements StubServer.Route {

    static {
        System.setProperty("java.awt.headless", "true");
    }

    @Override
    public boolean handle(Call call) throws IOException {
        if (!call.path.startsWith("pics/")) return false;
        // Every name under pics/ gets a 200 and a PNG drawn from the name alone, so no picture
        // here is ever missing and the same path always gives the same image.
        call.send(200, "image/png", draw(call.path.substring("pics/".length())));
        return true;
    }

    static byte[] draw(String name) throws IOException {
        String n = name.toLowerCase();
        int w, h;
        if (n.contains("logo") || n.contains("icon") || n.contains("provider")) {
            w = h = 256;
        } else if (n.contains("banner_ad/")) {
            w = 640;
            h = 200;
        } else if (n.contains("_l") || n.contains("still") || n.contains("banner") || n.contains("ads/") || n.contains("watchnext") || n.contains("notice")) {
            w = 640;
            h = 360;
        } else {
            w = 360;
            h = 540;
        }
        int hash = name.hashCode();
        Color back = Color.getHSBColor(((hash >>> 8) & 0xFF) / 255f, 0.25f, 0.95f);
        Color fore = Color.getHSBColor(((hash >>> 8) & 0xFF) / 255f, 0.8f, 0.7f);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(back);
        g.fillRect(0, 0, w, h);
        g.setColor(fore);
        int s = Math.min(w, h) / 2, cx = w / 2, cy = h / 2;
        switch (Math.floorMod(hash, 4)) {
            case 0: g.fillOval(cx - s / 2, cy - s / 2, s, s); break;
            case 1: g.fillRoundRect(cx - s / 2, cy - s / 2, s, s, s / 5, s / 5); break;
            case 2: g.fillPolygon(new Polygon(new int[]{cx, cx + s / 2, cx - s / 2}, new int[]{cy - s / 2, cy + s / 2, cy + s / 2}, 3)); break;
            default: g.fillPolygon(new Polygon(new int[]{cx, cx + s / 2, cx, cx - s / 2}, new int[]{cy - s / 2, cy, cy + s / 2, cy}, 4)); break;
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
