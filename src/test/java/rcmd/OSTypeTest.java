/*
 * Checks how OSType.getOSType maps os.name: exact-case Windows 95 and NT names, and SOLARIS or
 * Digital UNIX as UNIX; lower case, other Unix names and Linux give UNKNOWN. typeOf sets os.name
 * only for the call and restores it in finally.
 */
package rcmd;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class OSTypeTest {
	static int typeOf(String os_name) {
		String real = System.getProperty("os.name");
		System.setProperty("os.name", os_name);
		try {
			return OSType.getOSType();
		} finally {
			System.setProperty("os.name", real);
		}
	}

	@Test void getOSType() {
		assertEquals(OSType.WIN95, typeOf("Windows 95"));
		assertEquals(OSType.WINNT, typeOf("Windows NT"));
		assertEquals(OSType.UNKNOWN, typeOf("windows nt"));
		assertEquals(OSType.UNIX, typeOf("SOLARIS"));
		assertEquals(OSType.UNIX, typeOf("Digital UNIX"));
		assertEquals(OSType.UNKNOWN, typeOf("UNIX System V"));
		assertEquals(OSType.UNKNOWN, typeOf("Linux"));
	}
}
