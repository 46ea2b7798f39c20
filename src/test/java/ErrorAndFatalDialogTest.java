/*
 * Runs each test once for ErrorDialog and once for FatalDialog, reaching their statics and widgets
 * through reflection so one body covers both classes. setUp shows a shared frame and gives both
 * classes that frame as parent and a one-entry table mapping code 7 to "Disk full" before any
 * dialog opens. The show helper calls the static show overload chosen by argument count and takes
 * the newest window owned by the frame as the dialog it opened; labels disposes that dialog and
 * reads its two wrapping labels.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import symantec.itools.awt.WrappingLabel;

/** ErrorDialog and FatalDialog have the same jobs, each through its own statics. */
class ErrorAndFatalDialogTest {
  /**
   * Every dialog the tests open is owned by this frame, which is how show finds it.
   */
  static Frame frame = new Frame("ErrorAndFatalDialogTest");

  @BeforeAll static void setUp() throws Exception {
	frame.setBounds(100, 100, 800, 600);
	frame.setVisible(true);
	for (Class<?> type : new Class<?>[] { ErrorDialog.class, FatalDialog.class }) {
	  type.getMethod("setParent", Frame.class).invoke(null, frame);
	  type.getMethod("setErrorCodes", ErrorCode[].class)
		  .invoke(null, (Object) new ErrorCode[] { new ErrorCode(7, "Disk full") });
	}
  }

  /** Calls the class's static show with these arguments and returns the dialog it opened. */
  static Dialog show(Class<?> type, Class<?> second, Object... args) throws Exception {
	// One argument selects show(String); two select show(String, second), so second must be the
	// exact declared type, long.class for a code or Exception.class for an exception, as getMethod
	// does no widening.
	type.getMethod("show", args.length == 1 ? new Class<?>[] { String.class } : new Class<?>[] { String.class, second })
		.invoke(null, args);
	// The last owned window is taken to be the dialog just opened.
	Window[] owned = frame.getOwnedWindows();
	assertTrue(owned[owned.length - 1].isShowing());
	return (Dialog) owned[owned.length - 1];
  }

  static Object field(Dialog d, String name) throws Exception {
	// Looks the field up on the dialog's own class and reads it without setAccessible.
	return d.getClass().getDeclaredField(name).get(d);
  }

  static String[] labels(Dialog d) throws Exception {
	// Disposing first means each check leaves no window open; the label text can still be read
	// afterwards.
	d.dispose();
	return new String[] { ((WrappingLabel) field(d, "label_message")).getText(),
						  ((WrappingLabel) field(d, "label_code")).getText() };
  }

  @ParameterizedTest @ValueSource(classes = { ErrorDialog.class, FatalDialog.class })
  void showsCodeExplanationOrMessageAlone(Class<?> type) throws Exception {
	// Code 7 is in the table, so the message label holds the message and the code label the
	// explanation; code 8 is not, so the message moves to the code label and the message label is
	// empty.
	assertArrayEquals(new String[] { "Save failed", "Disk full" }, labels(show(type, long.class, "Save failed", 7L)));
	assertArrayEquals(new String[] { "", "Save failed" }, labels(show(type, long.class, "Save failed", 8L)));
  }

  @ParameterizedTest @ValueSource(classes = { ErrorDialog.class, FatalDialog.class })
  void showsExceptionBehindDashesAsLongAsTheLongerTextUpTo70(Class<?> type) throws Exception {
	IOException e = new IOException("x");
	// The dashes match the longer of the two texts: "Reading the settings failed" is 27 characters
	// and "java.io.IOException: x" 22, so 27 dashes.
	assertEquals("Reading the settings failed " + "-".repeat(27) + " " + e,
				 labels(show(type, Exception.class, "Reading the settings failed", e))[1]);
	e = new IOException("y".repeat(80));
	// An 80-character exception message makes its text longer than 70, so the dash count stops at
	// 70.
	assertEquals("Read " + "-".repeat(70) + " " + e, labels(show(type, Exception.class, "Read", e))[1]);
  }

  @ParameterizedTest @ValueSource(classes = { ErrorDialog.class, FatalDialog.class })
  void showsTheImageFromSetErrorImageAs40By40Icon(Class<?> type) throws Exception {
	// An empty temp file suffices, since only the placement and size of the icon component are
	// checked, not what it paints.
	File file = File.createTempFile("icon", ".gif");
	file.deleteOnExit();
	type.getMethod("setErrorImage", String.class).invoke(null, file.getPath());
	Dialog d = show(type, null, "with icon");
	// Clearing the static path right after showing keeps dialogs opened by other tests free of the
	// icon.
	type.getDeclaredField("image_URL").set(null, null);
	Component icon = ((Panel) field(d, "panel1")).getComponent(0);
	d.dispose();
	assertTrue(icon instanceof IconCanvas);
	assertEquals(new Dimension(40, 40), icon.getSize());
  }

  @ParameterizedTest @ValueSource(classes = { ErrorDialog.class, FatalDialog.class })
  void okDisposesAndLowersUsageCountNotBelowZero(Class<?> type) throws Exception {
	Dialog d = show(type, null, "first");
	// Read after show, so this count already includes the dialog just opened.
	int count = type.getField("usageCount").getInt(null);
	Button ok = (Button) field(d, "button_ok");
	ok.dispatchEvent(new ActionEvent(ok, ActionEvent.ACTION_PERFORMED, ""));
	assertFalse(d.isDisplayable());
	assertEquals(count - 1, type.getField("usageCount").getInt(null));
	// With the count forced to 0, pressing OK again on the disposed dialog must leave it at 0
	// rather than -1.
	type.getField("usageCount").setInt(null, 0);
	ok.dispatchEvent(new ActionEvent(ok, ActionEvent.ACTION_PERFORMED, ""));
	assertEquals(0, type.getField("usageCount").getInt(null));
  }
}
