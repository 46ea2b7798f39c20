import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Shows the dialogs' icon image. It keeps the size set with setBounds inside a FlowLayout panel.
 */
public class IconCanvas extends Canvas {
  protected Image image;

  public IconCanvas(Image image) {
	this.image = image;
  }

  public Dimension getPreferredSize() { return getSize(); }

  public Dimension getMinimumSize() { return getSize(); }

  public void paint(Graphics g) {
	if(image != null) g.drawImage(image, 0, 0, this);
  }
}
