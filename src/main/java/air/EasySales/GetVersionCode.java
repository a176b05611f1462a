/*
 * Prints a fixed version string to standard output, nothing more.
 */
package air.EasySales;

public class GetVersionCode {

	public static void main(String[] args) {
		System.out.println("15.10.76");
	}
}
