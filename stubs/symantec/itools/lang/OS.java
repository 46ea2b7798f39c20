/*
 * Stand-in for the Symantec Visual Cafe class of this name, which no registry serves. Written from
 * its callers here (MiscUtils); only the members they call.
 */
package symantec.itools.lang;

public class OS {
	/** True where the os.name system property names Windows. */
	public static boolean isWindows() {
		return System.getProperty("os.name").toLowerCase().startsWith("windows");
	}
}
