/*
 * Tests InfoDialog and WarningDialog, which gather messages into one log window kept in a static
 * info_dialog field instead of opening a dialog per call. setUp gives both classes the shared
 * frame and a table mapping code 7 to "Disk full". The parameterized test follows that window:
 * shows append lines, OK hides it and clears the log, and a later show reuses the same instance.
 * The last test clears WarningDialog's window and checks that a title and label set before the
 * first show are applied when the window is built.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.ActionEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** InfoDialog and WarningDialog each keep one log window behind their own statics. */
class InfoAndWarningDialogTest {
  /**
   * Parent of both classes' log windows.
   */
  static Frame frame = new Frame("InfoAndWarningDialogTest");

  @BeforeAll static void setUp() throws Exception {
	frame.setBounds(100, 100, 800, 600);
	frame.setVisible(true);
	for (Class<?> type : new Class<?>[] { InfoDialog.class, WarningDialog.class }) {
	  type.getMethod("setParent", Frame.class).invoke(null, frame);
	  type.getMethod("setErrorCodes", ErrorCode[].class)
		  .invoke(null, (Object) new ErrorCode[] { new ErrorCode(7, "Disk full") });
	}
  }

  static Object field(Object owner, String name) throws Exception {
	return owner.getClass().getDeclaredField(name).get(owner);
  }

  @ParameterizedTest @ValueSource(classes = { InfoDialog.class, WarningDialog.class })
  void logsLinesInOneWindowThatOkClearsAndHides(Class<?> type) throws Exception {
	type.getMethod("show", String.class).invoke(null, "Saved");
	// Read after a show, so the static field holds the window the test inspects.
	Dialog d = (Dialog) type.getDeclaredField("info_dialog").get(null);
	TextArea log = (TextArea) field(d, "text_message");
	assertTrue(d.isShowing());
	type.getMethod("show", String.class, long.class).invoke(null, "Save failed", 7L);
	type.getMethod("show", String.class, long.class).invoke(null, "Unknown code", 8L);
	// A known code adds the message and then its explanation as two lines; the unknown code 8 adds
	// only the message.
	assertEquals("Saved\nSave failed\nDisk full\nUnknown code\n", log.getText());
	Button ok = (Button) field(d, "button_ok");
	ok.dispatchEvent(new ActionEvent(ok, ActionEvent.ACTION_PERFORMED, ""));
	assertFalse(d.isVisible());
	assertEquals("", log.getText());
	type.getMethod("show", String.class).invoke(null, "Again");
	// The same instance comes back, so OK hides the window rather than disposing it.
	assertSame(d, type.getDeclaredField("info_dialog").get(null));
	assertTrue(d.isShowing());
	assertEquals("Again\n", log.getText());
  }

  @Test void warningTitleAndLabelSetBeforeFirstShowAndNullAddsNothing() {
	// Disposing and clearing the static makes the setters below run while no window exists.
	if (WarningDialog.info_dialog != null) WarningDialog.info_dialog.dispose();
	WarningDialog.info_dialog = null;
	WarningDialog.setTitle(frame, "Backup warnings");
	WarningDialog.setTextLabel(frame, "Backup log");
	assertFalse(WarningDialog.DialogIsVisible());
	// A null message still creates and shows the window but adds no text, as the empty log checked
	// below shows.
	WarningDialog.show(null);
	assertTrue(WarningDialog.DialogIsVisible());
	assertEquals("Backup warnings", WarningDialog.info_dialog.getTitle());
	assertEquals("Backup log", WarningDialog.info_dialog.text_label.getText());
	assertEquals("", WarningDialog.info_dialog.text_message.getText());
  }
}
