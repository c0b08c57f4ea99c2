package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

/**
 * Stand-in for the ad settings server. The settings request is a POST to the app's hidden URL, whose
 * path is never read here: it lands on the root context and is told by its package parameter. The
 * answer is stubs/server/data/ads/&lt;package&gt;.json, or STATUS false for a package without one. Under
 * /ads/ it serves the privacy page and the cross-promotion images (plain placeholder PNGs).
 */
public final class SettingsServer {
    private SettingsServer() {
    }

    static void register(HttpServer server) {
        server.createContext("/", SettingsServer::settings);
        server.createContext("/ads/", SettingsServer::file);
    }

    private static void settings(HttpExchange exchange) throws IOException {
        String packageName = StandInServer.fields(exchange.getRequestURI().getRawQuery()).get("PHSUGSG6783019KG");
        if (!"POST".equals(exchange.getRequestMethod()) || packageName == null) {
            StandInServer.reply(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String name = "ads/" + packageName + ".json";
        boolean held = packageName.matches("[A-Za-z0-9._]+") && Files.exists(Paths.get("stubs/server/data", name));
        StandInServer.json(exchange, held ? StandInServer.data(name) : "{\"STATUS\":false}");
    }

    private static void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/ads/".length());
        if (name.equals("privacy.html")) {
            StandInServer.reply(exchange, 200, "text/html; charset=utf-8", StandInServer.data("ads/privacy.html").getBytes(StandardCharsets.UTF_8));
        } else if (name.endsWith(".png")) {
            // Logos are small squares, banners wide strips, in two colours that tell them apart.
            boolean logo = name.contains("logo");
            BufferedImage image = new BufferedImage(logo ? 48 : 320, logo ? 48 : 120, BufferedImage.TYPE_INT_RGB);
            int rgb = (logo ? new Color(0x43, 0xA0, 0x47) : new Color(0xFB, 0x8C, 0x00)).getRGB();
            for (int x = 0; x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            StandInServer.reply(exchange, 200, "image/png", out.toByteArray());
        } else {
            StandInServer.reply(exchange, 404, "text/plain", new byte[0]);
        }
    }
}
