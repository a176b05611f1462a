/*
 * Checks that GetVersionCode.main prints the expected version string, by capturing standard output
 * for the length of the call.
 */
package air.EasySales;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class GetVersionCodeTest {

	@Test
	public void printsTheVersion() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			GetVersionCode.main(new String[0]);
		} finally {
			System.setOut(stdout);
		}
		// trim drops the line break that println adds.
		assertEquals("15.10.76", out.toString().trim());
	}
}
