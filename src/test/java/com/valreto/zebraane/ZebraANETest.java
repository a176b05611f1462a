/*
 * Each test sees a fresh temporary folder holding a ZPL printer and a CPCL printer, with
 * zebra.printers pointing at it and a new context built. Tests then check the status events the
 * context kept and the .prn files that writes append to.
 */
package com.valreto.zebraane;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.zebra.sdk.comm.BluetoothConnection;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Each job as AIR runs it: ZebraANE, createContext, getFunctions, over two stand-in printers.
@RunWith(RobolectricTestRunner.class)
public class ZebraANETest {
	/**
	 * Sorted file names put this printer first in discovery, before CPCL_MAC.
	 */
	private static final String ZPL_MAC = "AC:3F:A4:00:00:01";
	private static final String CPCL_MAC = "AC:3F:A4:00:00:02";
	// A printer whose language the SDK doesn't know, so that getting its printer object throws.
	private static final String OTHER_MAC = "AC:3F:A4:00:00:03";

	@Rule
	public TemporaryFolder printers = new TemporaryFolder();

	private FREContext context;
	private Map<String, FREFunction> functions;

	@Before
	public void setUp() throws Exception {
		Files.writeString(printers.newFile(ZPL_MAC + ".properties").toPath(), "name=Label\nlanguage=ZPL\n");
		Files.writeString(printers.newFile(CPCL_MAC + ".properties").toPath(), "name=Receipt\nlanguage=CPCL\n");
		System.setProperty("zebra.printers", printers.getRoot().getPath());
		FREContext.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		ZebraANE extension = new ZebraANE();
		extension.initialize();
		context = extension.createContext("");
		functions = context.getFunctions();
	}

	/**
	 * Wraps each string as an FREObject argument and discards the function's result.
	 */
	private void call(String key, String... args) {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			objects[i] = FREObject.newObject(args[i]);
		}
		functions.get(key).call(context, objects);
	}

	/**
	 * Writes append, so a second job to the same printer would show up twice here.
	 */
	private File printed(String mac) {
		return new File(printers.getRoot(), mac + ".prn");
	}

	/**
	 * Reads the function's private printerConnection field by reflection, from the same instance
	 * kept in functions. It is true only if close was never called after a successful open.
	 */
	private boolean leftOpen(String key) throws Exception {
		Field connection = functions.get(key).getClass().getDeclaredField("printerConnection");
		connection.setAccessible(true);
		return ((BluetoothConnection) connection.get(functions.get(key))).isConnected();
	}

	/**
	 * EPL is no PrinterLanguage constant, so valueOf in ZebraPrinterFactory throws
	 * IllegalArgumentException.
	 */
	private void otherPrinter() throws Exception {
		Files.writeString(printers.newFile(OTHER_MAC + ".properties").toPath(), "name=Old\nlanguage=EPL\n");
	}

	@Test
	public void getBluetoothDevicesReportsThePrintersOfEachRun() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			call(GetBluetoothDevices.KEY);
			call(GetBluetoothDevices.KEY);
			// The subfolder does not exist, so listFiles returns null and discovery reports an
			// error instead of finishing.
			System.setProperty("zebra.printers", new File(printers.getRoot(), "none").getPath());
			call(GetBluetoothDevices.KEY);
		} finally {
			System.setOut(stdout);
		}
		List<String> run = List.of("PRINTER_FOUND Label," + ZPL_MAC, "PRINTER_FOUND Receipt," + CPCL_MAC,
				"DISCOVERY_FINISHED ");
		List<String> twice = new ArrayList<>(run);
		twice.addAll(run);
		twice.add("DISCOVERY_ERROR No printers folder; set zebra.printers");
		assertEquals(twice, context.getEvents());
		// Splitting with -1 gives one more piece than there are matches, so 3 pieces means the
		// summary line printed twice. The run that failed printed none.
		assertEquals(2, out.toString().split("ZebraANE Discovered 2 printers\\.", -1).length - 1);
	}

	@Test
	public void printSendsTheDataOnlyToAConnectedZplPrinter() throws Exception {
		String label = "^XA^FO50,50^ADN,36,20^FDHello^FS^XZ";
		call(Print.KEY, ZPL_MAC, label);
		call(Print.KEY, "", label);
		call(Print.KEY, "00:00:00:00:00:09", label);
		call(Print.KEY, CPCL_MAC, label);
		otherPrinter();
		call(Print.KEY, OTHER_MAC, label);
		// Checks the connection after the last, failing job.
		assertFalse(leftOpen(Print.KEY));
		assertEquals(label, Files.readString(printed(ZPL_MAC).toPath()));
		assertArrayEquals(new String[] {ZPL_MAC + ".prn"}, printers.getRoot().list((dir, name) -> name.endsWith(".prn")));
	}

	/**
	 * Scaled to 550 dots, each row needs (550 + 7) / 8 = 69 bytes, and 69 × 412 = 28428 bytes in
	 * total. Dots 0 to 274 are black: bytes 0 to 33 are FF, byte 34 straddles the edge at dot 275
	 * and is not checked, and bytes 35 to 68 are 00, including the two padding bits.
	 */
	@Test
	public void printImageFromByteArrayStringSendsTheImageAsAGraphicField() throws Exception {
		// Left half black: 5 x 4 times smaller than the 550 x 412 dots printed.
		BufferedImage image = new BufferedImage(110, 103, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = image.createGraphics();
		graphics.setColor(Color.WHITE);
		graphics.fillRect(0, 0, 110, 103);
		graphics.setColor(Color.BLACK);
		graphics.fillRect(0, 0, 55, 103);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);

		String data = Base64.getEncoder().encodeToString(png.toByteArray());
		call(PrintImageFromByteArrayString.KEY, ZPL_MAC, data);
		otherPrinter();
		call(PrintImageFromByteArrayString.KEY, OTHER_MAC, data);
		assertFalse(leftOpen(PrintImageFromByteArrayString.KEY));

		String zpl = Files.readString(printed(ZPL_MAC).toPath());
		String head = "^XA^FO0,0^GFA,28428,28428,69,";
		assertEquals(head, zpl.substring(0, head.length()));
		// The hex is whatever lies between the header and the closing ^FS^XZ, two characters per
		// byte, so 138 per row.
		String hex = zpl.substring(head.length(), zpl.length() - "^FS^XZ".length());
		assertEquals("^FS^XZ", zpl.substring(head.length() + hex.length()));
		assertEquals(412 * 69 * 2, hex.length());
		for (int row = 0; row < 412; row++) {
			String dots = hex.substring(row * 138, row * 138 + 138);
			assertEquals("FF".repeat(34), dots.substring(0, 68));
			assertEquals("00".repeat(34), dots.substring(70));
		}
	}
}
