/*
 * Checks MiscUtils helpers one at a time: dialog placement against the parent and the screen
 * edges, two integer helpers, loading an icon from a file path, its window-listener behaviour on
 * frames and dialogs, and GridBag padding of text components. Each test builds its own frames and
 * panels, except that the closing test also opens an ErrorDialog and reads its static usageCount.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.io.File;

import org.junit.jupiter.api.Test;

class MiscUtilsTest {
  @Test void locateDialogCentresOverParentAndKeepsOnScreen() {
	Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
	Frame parent = new Frame();
	Dialog d = new Dialog(parent);
	d.setSize(378, 150);
	parent.setBounds(100, 100, 800, 600);
	MiscUtils.locateDialog(d);
	// off Windows the parent is taken as shifted 1 left, 46 down and 15 shorter
	assertEquals(99 + (800 - 378) / 2, d.getX());
	// Worked numbers: (800 - 378) / 2 = 211 gives x 310, and (585 - 150) / 2 = 217 gives y 363.
	assertEquals(146 + (585 - 150) / 2, d.getY());
	parent.setBounds(-900, -900, 800, 600);
	MiscUtils.locateDialog(d);
	// A parent far up and left would put the dialog at negative coordinates, so both are held at
	// 0.
	assertEquals(0, d.getX());
	assertEquals(0, d.getY());
	parent.setBounds(screen.width, screen.height, 800, 600);
	MiscUtils.locateDialog(d);
	// A parent past the bottom-right corner is held back so the dialog's right and bottom edges
	// meet the screen's.
	assertEquals(screen.width - 378, d.getX());
	assertEquals(screen.height - 150, d.getY());
  }

  @Test void modCeilAndLimit() {
	// 7 / 3 rounds up to 3, while 6 / 3 divides exactly to 2.
	assertEquals(3, MiscUtils.modCeil(7, 3));
	assertEquals(2, MiscUtils.modCeil(6, 3));
	// The first and third arguments bound the second: 15 drops to 10 and -5 rises to 0; when the
	// first exceeds the third, as 5 over 4, the first is returned.
	assertEquals(10, MiscUtils.limit(0, 15, 10));
	assertEquals(0, MiscUtils.limit(0, -5, 10));
	assertEquals(5, MiscUtils.limit(5, 3, 4));
  }

  @Test void getIconImageNeedsAnExistingFile() throws Exception {
	// An empty path and a missing file both give null; an existing file, even an empty one, gives
	// an image.
	assertNull(MiscUtils.getIconImage(""));
	assertNull(MiscUtils.getIconImage("/no/such/icon.gif"));
	File file = File.createTempFile("icon", ".gif");
	file.deleteOnExit();
	assertNotNull(MiscUtils.getIconImage(file.getPath()));
  }

  @Test void windowClosingHidesFrameAndDisposesDialog() {
	Frame frame = new Frame();
	frame.addWindowListener(new MiscUtils());
	frame.setVisible(true);
	// Closing a frame through MiscUtils hides it but leaves it displayable, so it can be shown
	// again.
	frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
	assertFalse(frame.isVisible());
	assertTrue(frame.isDisplayable());
	// the dialogs register it themselves; closing them this way leaves usageCount alone
	frame.setVisible(true);
	ErrorDialog d = new ErrorDialog(frame, "closed");
	d.setVisible(true);
	int count = ErrorDialog.usageCount;
	d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING));
	assertFalse(d.isDisplayable());
	assertEquals(count, ErrorDialog.usageCount);
	frame.dispose();
  }

  @Test void adjustTextComponentPadsGridBagChildrenOnly() {
	Panel grid = new Panel(new GridBagLayout());
	Label label = new Label("text");
	grid.add(label, new GridBagConstraints());
	MiscUtils.adjustTextComponent(label);
	// A GridBag child gets 10 pixels of internal vertical padding.
	assertEquals(10, ((GridBagLayout) grid.getLayout()).getConstraints(label).ipady);
	Panel flow = new Panel(new FlowLayout());
	flow.add(new Label("text"));
	// A FlowLayout child has no constraints to change, and the call must return without throwing.
	MiscUtils.adjustTextComponent(flow.getComponent(0));
  }
}
