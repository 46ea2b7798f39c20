import java.awt.Canvas;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;

/**
 * Static layout helpers, plus a window listener that hides and disposes dialogs.
 */
class MiscUtils extends WindowAdapter {
  public static void locateDialog(Component comp) {
  Toolkit tk = comp.getToolkit();
  Dimension d = tk.getScreenSize();
  // The component must have a parent. The dialog is centered over the parent's bounds, not over
  // the screen.
  Rectangle bounds = comp.getParent().getBounds();
  Rectangle abounds = comp.getBounds();

  // On Windows a 30-pixel margin is kept from every screen edge; elsewhere the margin is 0.
  int taskbar_offset = symantec.itools.lang.OS.isWindows () ? 30 : 0;
  // outside Windows the parent bounds are shifted before centering
  if(!symantec.itools.lang.OS.isWindows ()) {
	bounds.x -= 1;
	bounds.y += 46;
	bounds.height -= 15;
  }
  // For example, a parent at x=100 and 800 wide with a 378-wide dialog gives 100 + 211 = 311.
  int x = bounds.x + (bounds.width - abounds.width) / 2;
  // fall off left of screen? fall off right of screen?
  if(x < taskbar_offset) {
	x = taskbar_offset;
  } else if(x + abounds.width > d.width - taskbar_offset) {
	x = d.width - abounds.width - taskbar_offset;
  }
  int y = bounds.y + (bounds.height - abounds.height) / 2;
  // fall off top of screen?  fall off bottom of screen?
  if(y < taskbar_offset) {
	y = taskbar_offset;
  } else if(y + abounds.height > d.height - taskbar_offset) {
	y = d.height - abounds.height - taskbar_offset;
  }
  comp.setLocation(x, y);
  }

  // return (value + mod - 1) / mod
  public static int modCeil(int value, int mod) { return (value + mod - 1) / mod; }

  // return new int which is not below low and not above high
  public static int limit(int low, int value, int high) {
  // If low exceeds high, low wins because max is applied last. For example, limit(0, 15, 10) = 10
  // and limit(5, 3, 4) = 5.
  return Math.max(low, Math.min(high, value));
  }

  /** Loads an icon image from a disk file. The icon path is expected
   *  to be a fully qualified file path; null is returned if the path
   *  is empty or the file does not exist.
   */
  public static Image getIconImage(String imagePath) {
  Image iconImage = null;

  try {
	// The empty branches return null for an empty path or a missing file.
	if(imagePath == null || imagePath.length() <= 0) {
	} else if(!(new File(imagePath)).exists()) {
	} else {
	  URL url = new URL(new StringBuffer("file:///").append(imagePath).toString());
	  // The Canvas only supplies a Toolkit. The image itself loads lazily.
	  iconImage = new Canvas().getToolkit().getImage(url);
	}
  } catch (java.net.MalformedURLException e) { }

  return iconImage;
  }

  /** hides the closing window and disposes it if it is a dialog **/
  public void windowClosing(WindowEvent we) {
  // Hidden first, then disposed only if it is a Dialog. Frames just stay hidden.
  we.getComponent().setVisible(false);
  if(we.getComponent() instanceof Dialog) ((Dialog) we.getComponent()).dispose();
  }

  /**
   *	This method and its support methods exist to adjust the text components
   *  on the Windows and Unix platforms so that they appear to be set the same.
   *  The objective is to be able to use the same resource file under both
   *  environments.
   *
   *  The call is expected before layout is performed on the Container where the
   *  Component "c" resides. Some crufty code is required since there is no 
   *  abstraction to set because the layout managers do not have a common interface.
   */
  public static void adjustTextComponent(Component c) {
  // we're only doing something if this is not Windows
  if(symantec.itools.lang.OS.isWindows()) return;
  // The component must already be added to a container before this call.
  Container parent = c.getParent();
  java.awt.LayoutManager layout = parent.getLayout();

  // Since this can only work for GridBagLayout return if it isn't
  if(!(layout instanceof GridBagLayout)) return;

  // adjust the internal padding in the GridBagConstraints of the child
  GridBagLayout gbl = (GridBagLayout) layout;
  GridBagConstraints gbc = gbl.getConstraints(c);
  // getConstraints returns a copy, so ipady is replaced with 10 and written back with
  // setConstraints.
  gbc.ipady = getTextAdjustment();
  gbl.setConstraints(c, gbc);
  }

  public static int getTextAdjustment() {
  return (symantec.itools.lang.OS.isWindows()) ? 0 : 10;
  }
}
