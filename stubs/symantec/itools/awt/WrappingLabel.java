/*
 * Stand-in for the Symantec Visual Cafe class of this name, which no registry serves. Written from
 * its callers here (ErrorDialog, FatalDialog); only the members they call.
 */
package symantec.itools.awt;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.List;

/**
 * A label that paints its text word-wrapped to its own width. Align style 0 is left, 1 centred and
 * 2 right, as java.awt.Label's LEFT, CENTER and RIGHT.
 */
public class WrappingLabel extends Canvas {
	protected String text = "";
	protected int alignStyle = 0;

	public void setText(String text) throws PropertyVetoException {
		this.text = text;
		repaint();
	}

	public String getText() {
		return text;
	}

	public void setAlignStyle(int alignStyle) throws PropertyVetoException {
		this.alignStyle = alignStyle;
		repaint();
	}

	/** Splits the text into lines no wider than width, breaking at spaces. */
	List<String> wrap(FontMetrics fm, int width) {
		List<String> lines = new ArrayList<String>();
		String line = "";
		for (String word : text.split(" ")) {
			if (line.length() > 0 && fm.stringWidth(line + " " + word) > width) {
				lines.add(line);
				line = word;
			} else {
				line = line.length() > 0 ? line + " " + word : word;
			}
		}
		if (line.length() > 0) lines.add(line);
		return lines;
	}

	/** As high as the text's lines at the current width, so the layout keeps them readable. */
	public Dimension getPreferredSize() {
		FontMetrics fm = getFontMetrics(getFont());
		return new Dimension(0, Math.max(1, wrap(fm, getSize().width).size()) * fm.getHeight());
	}

	public void paint(Graphics g) {
		FontMetrics fm = g.getFontMetrics();
		int width = getSize().width;
		int y = fm.getAscent();
		for (String line : wrap(fm, width)) {
			int x = 0;
			if (alignStyle == 1) x = (width - fm.stringWidth(line)) / 2;
			else if (alignStyle == 2) x = width - fm.stringWidth(line);
			g.drawString(line, x, y);
			y += fm.getHeight();
		}
	}
}
