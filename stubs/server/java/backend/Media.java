// Backend stand-in for tests; start: java -cp <classes>:<fastjson.jar> backend.BackendServer [port]
package backend;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Generated content: /img/* (solid PNGs, a colour per name), /files/* (the update file), /wap/* and /share/* pages. */
final class Media {
	private static final Map<String, byte[]> PNGS = new ConcurrentHashMap<>();

	private Media() {}

	/** Serves an uploaded file at /img/&lt;name&gt;.png from now on. */
	static void keep(String name, byte[] data) {
		PNGS.put(name, data);
	}

	static byte[] png(String name) {
		return PNGS.computeIfAbsent(name, n -> {
			BufferedImage img = new BufferedImage(240, 180, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			g.setColor(Color.getHSBColor(((n.hashCode() * 0x9E3779B9) >>> 8) / (float) (1 << 24), 0.45f, 0.85f));
			g.fillRect(0, 0, img.getWidth(), img.getHeight());
			g.dispose();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try {
				ImageIO.write(img, "png", out);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			return out.toByteArray();
		});
	}

	/** A few hundred bytes that stand in for the file (e.g. the update package named by customer/appconfig). */
	static byte[] file(String name) {
		StringBuilder sb = new StringBuilder("chow backend stand-in file: " + name + "\n");
		while (sb.length() < 512) sb.append("0123456789abcdef");
		return sb.substring(0, 512).getBytes(StandardCharsets.UTF_8);
	}

	/** wap/calculator.html is the loan calculator loaded from appconfig's cal_url; other pages are placeholders. */
	static byte[] page(String path) {
		String body = path.endsWith("calculator.html")
				? "<h3>房贷计算器</h3><p>总价(万) <input id=p value=300> 首付(%) <input id=d value=30> 年限 <input id=y value=30>"
				+ " 利率(%) <input id=r value=4.1></p><button onclick=c()>计算</button><p id=o></p><script>function c(){"
				+ "var v=id=>+document.getElementById(id).value,L=v('p')*1e4*(1-v('d')/100),i=v('r')/1200,n=v('y')*12;"
				+ "document.getElementById('o').textContent='月供 '+(L*i*Math.pow(1+i,n)/(Math.pow(1+i,n)-1)).toFixed(0)+' 元'}</script>"
				: "<h3>" + path + "</h3><p>页面由测试用后端提供。</p>";
		return ("<!DOCTYPE html><html><head><meta charset=utf-8><meta name=viewport content='width=device-width'><title>"
				+ path + "</title></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
	}
}
