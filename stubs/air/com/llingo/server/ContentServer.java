package air.com.llingo.server;

import air.com.llingo.entities.Stages;

import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Small working replacement (stubs/) for the stage content server of Stages.STAGES_URL, on
 * 127.0.0.1. For kor_stage<N>c.zip it builds a zip with a placeholder picture images/<resId>.jpg
 * and a silent audio/kor-<resId>.mp3 for each item of that stage in the shipped content file.
 */
public class ContentServer {
	private static final Pattern STAGE_ZIP = Pattern.compile(".*/kor_stage(\\d+)c\\.zip");
	private static final Pattern ITEM = Pattern.compile("<item><id>([^<]+)</id><l>(\\d+)</l>");

	private final File mContent;

	public ContentServer(File content) {
		mContent = content;
	}

	/** Starts on a free port and gives the value for Stages.STAGES_URL. */
	public String start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			Matcher matcher = STAGE_ZIP.matcher(exchange.getRequestURI().getPath());
			Stages stage = matcher.matches() ? Stages.get(Integer.parseInt(matcher.group(1))) : null;
			byte[] zip = stage == null ? new byte[0] : zip(stage);
			exchange.sendResponseHeaders(stage == null ? 404 : 200, zip.length == 0 ? -1 : zip.length);
			OutputStream out = exchange.getResponseBody();
			out.write(zip);
			out.close();
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/additional_lessons/kor_stage%dc.zip";
	}

	private byte[] zip(Stages stage) throws IOException {
		String content = new String(Files.readAllBytes(mContent.toPath()), StandardCharsets.UTF_8);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		zip.putNextEntry(new ZipEntry("images/"));
		zip.putNextEntry(new ZipEntry("audio/"));
		Matcher item = ITEM.matcher(content);
		while (item.find()) {
			int lesson = Integer.parseInt(item.group(2));
			if (lesson < stage.getMinLessonNumber() || lesson > stage.getMaxLessonNumber()) continue;
			zip.putNextEntry(new ZipEntry("images/" + item.group(1) + ".jpg"));
			zip.write(picture(item.group(1).hashCode()));
			zip.putNextEntry(new ZipEntry("audio/kor-" + item.group(1) + ".mp3"));
			zip.write(silentMp3Frame());
		}
		zip.close();
		return bytes.toByteArray();
	}

	/** A solid disc in a colour of its own on white. */
	private static byte[] picture(int seed) throws IOException {
		BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 64, 48);
		g.setColor(Color.getHSBColor((seed & 0xff) / 255f, 0.7f, 0.9f));
		g.fillOval(14, 6, 36, 36);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "jpg", out);
		return out.toByteArray();
	}

	/** One MPEG-1 Layer III frame (128 kbit/s, 44.1 kHz) whose samples are all silence. */
	private static byte[] silentMp3Frame() {
		byte[] frame = new byte[417];
		frame[0] = (byte) 0xFF;
		frame[1] = (byte) 0xFB;
		frame[2] = (byte) 0x90;
		frame[3] = (byte) 0x64;
		return frame;
	}
}
