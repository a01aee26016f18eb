// Part of the stand-in for the app's backend (stubs/server), which is not available here.
package stub;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.imageio.ImageIO;

/** What the stub serves besides JSON: uploaded files, QR and plain images, and the report charts. */
final class Pages {
    private Pages() {
    }

    static void register(StubServer srv) {
        Store st = srv.store;
        srv.onStub("files/", r -> {
            byte[] b = st.files.get(r.route.substring("/stub/files/".length()));
            return b == null ? null : new StubServer.Raw(type(r.route), b);
        });
        srv.onStub("qr.png", r -> new StubServer.Raw("image/png", qr(r.s("text", " "), r.i("size", 300))));
        srv.onStub("img/", r -> new StubServer.Raw("image/png", plain(r.route.substring("/stub/img/".length()).replace(".png", ""), 200)));
        srv.onStub("chart.html", r -> new StubServer.Raw("text/html;charset=utf-8", chart(r).getBytes(StandardCharsets.UTF_8)));
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** Keeps an uploaded file and answers the URL it is served at. */
    static String keep(StubServer srv, String prefix, String fileName, byte[] bytes) {
        String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
        String name = prefix + "-" + srv.store.nextId() + ext;
        srv.store.files.put(name, bytes);
        return srv.baseUrl() + "stub/files/" + name;
    }

    private static String type(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
    }

    static byte[] qr(String text, int size) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++)
            for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        return png(img);
    }

    static byte[] plain(String hex, int size) throws IOException {
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(Integer.parseInt(hex.replace("#", ""), 16)).getRGB();
        for (int x = 0; x < size; x++) for (int y = 0; y < size; y++) img.setRGB(x, y, rgb);
        return png(img);
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The URL of a bar chart page of labels and values (the report screens load it into a WebView). */
    static String chartUrl(StubServer srv, String title, List<String> labels, List<String> values) {
        return srv.baseUrl() + "stub/chart.html?title=" + enc(title) + "&labels=" + enc(String.join(",", labels))
                + "&values=" + enc(String.join(",", values));
    }

    private static String chart(StubServer.Req r) {
        String[] labels = r.s("labels", "").split(",", -1);
        String[] values = r.s("values", "").split(",", -1);
        double max = 0;
        for (String v : values) max = Math.max(max, num(v));
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < labels.length && i < values.length; i++) {
            int w = max == 0 ? 0 : (int) Math.round(num(values[i]) * 100 / max);
            rows.append("<tr><td>").append(esc(labels[i])).append("</td><td style='width:70%'><div style='background:#3f8ef7;height:14px;width:")
                    .append(w).append("%'></div></td><td>").append(esc(values[i])).append("</td></tr>");
        }
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'>"
                + "<title>" + esc(r.s("title", "")) + "</title></head><body style='font:12px sans-serif;margin:8px'>"
                + "<b>" + esc(r.s("title", "")) + "</b><table style='width:100%'>" + rows + "</table></body></html>";
    }

    private static double num(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
