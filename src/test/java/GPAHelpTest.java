import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;

import org.junit.jupiter.api.Test;

class GPAHelpTest {
  @Test void requestsReachTheNativeLibraryOnDigitalUnix() {
	// made before os.name changes, so that AWT starts up with the real name
	Frame parent = new Frame("Grades");
	String real = System.getProperty("os.name");
	System.setProperty("os.name", "Digital UNIX");
	GPAHelp help;
	try {
	  help = new GPAHelp(parent, "grades.hlp", "averages");
	} finally {
	  System.setProperty("os.name", real);
	}
	assertTrue(GPAHelp.dig_unix);
	help.helpOn(12);
	help.helpOn();
	help.helpContext(7);
	help.helpQuit();
  }
}
