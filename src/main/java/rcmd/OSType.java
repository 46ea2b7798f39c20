/*
 * Maps the JVM's os.name property to one of the integer codes below, falling back to UNKNOWN.
 */
package rcmd;

class OSType {
	static public final int UNKNOWN = -1;
	static public final int MIN = 1;
	static public final int WIN95 = 1;
	static public final int WINNT = 2;
	static public final int UNIX = 3;
	static public final int MAX = 4;

	public static int getOSType() {
		String os_name = System.getProperty("os.name");
		// Both Windows names must match exactly, including case, while Solaris is compared
		// ignoring case.
		if (os_name.compareTo("Windows 95") == 0) {
			return WIN95;
		} else if (os_name.compareTo("Windows NT") == 0) {
			return WINNT;
		} else if (os_name.equalsIgnoreCase("Solaris")) {
			return UNIX;
		} else {
			// Other names count as UNIX only if they contain unix together with digital, compaq or
			// tru64, in any case. For example, Digital UNIX lowercases to digital unix and returns
			// UNIX, while a name containing only unix returns UNKNOWN.
			String canonical_os_name = os_name.toLowerCase();
			if (canonical_os_name.indexOf("unix") == -1) {
				return UNKNOWN;
			} else {
				if (canonical_os_name.indexOf("digital") != -1
					|| canonical_os_name.indexOf("compaq") != -1
					|| canonical_os_name.indexOf("tru64") != -1) {
					return UNIX;
				} else {
					return UNKNOWN;
				}
			}
		}
	}
}
