// Stands in for the outside map tile hosts (web, satellite and GCJ-02 tile servers) that this
// machine can't reach: GET /tiles/{z}/{x}/{y}.png answers a 256-px PNG tile drawn here.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

final class TileServer {
    private TileServer() {
    }

    /** The colour a tile is filled with: neighbouring tiles differ in red (x) and green (y). */
    static int color(int z, long x, long y) {
        return new Color((int) (x * 53 % 256), (int) (y * 97 % 256), z * 12 % 256).getRGB();
    }

    static void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String[] parts = exchange.getRequestURI().getPath().replaceFirst("\\.\\w+$", "").split("/");
            byte[] png;
            try {
                int z = Integer.parseInt(parts[2]);
                long x = Long.parseLong(parts[3]), y = Long.parseLong(parts[4]);
                // Every tile is one flat colour from color(), unlike real map tile hosts, which
                // serve drawn map imagery; a path that fails to parse gets a 404 with no body.
                BufferedImage tile = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
                Graphics2D g = tile.createGraphics();
                g.setColor(new Color(color(z, x, y), true));
                g.fillRect(0, 0, 256, 256);
                g.dispose();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(tile, "png", out);
                png = out.toByteArray();
            } catch (RuntimeException e) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(png);
            }
        }
    }
}
