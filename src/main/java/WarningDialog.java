/*
 * Keeps one shared, non-modal warning log window. The static show methods create it on first use
 * and afterwards append each new message to its text area before making it visible. Static fields
 * hold the default parent frame, an optional table of error codes whose messages follow the
 * caller's text, and an optional icon location. The icon location is read only in the constructor,
 * so set it before the first dialog is built. Pressing OK clears the log and hides the window, and
 * the same instance is then reused.
 */
import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;

public class WarningDialog extends Dialog implements ActionListener {
	/**
	 * Parent used by the show overloads that take no frame; it stays null until setParent is
	 * called.
	 */
	protected static Frame top_frame;
	protected static ErrorCode[] error_codes;
	protected static URL image_URL;
	/**
	 * The single shared instance, created lazily by show, setTitle or setTextLabel, and only
	 * assigned while still null.
	 */
	protected static WarningDialog info_dialog;
	
	Panel panel1;
	Label text_label;
	TextArea text_message;
	Button button_ok;
	
	/**
	 * Clearing before hiding means the next show starts a fresh log instead of appending to old
	 * messages.
	 */
	public void actionPerformed(ActionEvent ae) {
		text_message.setText("");
		setVisible(false);
	}
	
	public WarningDialog(Frame parent, String message) {
		super (parent, false);

		GridBagLayout gridBagLayout = new GridBagLayout();

		setLayout(gridBagLayout);

		setVisible(false);

		setSize(insets().left + insets().right + 429, insets().top + insets().bottom + 291);

		panel1 = new Panel();
		panel1.setLayout(new FlowLayout(FlowLayout.LEFT,10,0));
		panel1.setBounds(insets().left + 15,insets().top + 10,404,35);
		GridBagConstraints gbc = new GridBagConstraints();

		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		gbc.weighty = 5.0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill =  GridBagConstraints.BOTH;
		gbc.insets = new Insets(10,15,0,10);
		((GridBagLayout) getLayout()).setConstraints(panel1,gbc);

		add(panel1);

		text_label = new Label("Warning Message Log");
		text_label.setBounds(10,0,138,23);

		panel1.add(text_label);

		text_message = new TextArea(10, 70);
		text_message.setBounds(insets().left + 10,insets().top + 50,409,195);
		gbc = new GridBagConstraints();

		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.gridheight = 3;
		gbc.weightx = 10.0;
		gbc.weighty = 10.0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill =  GridBagConstraints.BOTH;
		gbc.insets = new Insets(5,10,10,10);
		((GridBagLayout) getLayout()).setConstraints(text_message,gbc);

		add(text_message);

		button_ok = new Button();
		button_ok.setLabel("   OK   ");
		button_ok.setBounds(insets().left + 185,insets().top + 255,49,25);
		gbc = new GridBagConstraints();

		gbc.gridx = 0;
		gbc.gridy = 4;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill =  GridBagConstraints.VERTICAL;
		gbc.insets = new Insets(0,0,10,10);
		((GridBagLayout) getLayout()).setConstraints(button_ok,gbc);

		add(button_ok);

		setTitle("Warning Status");

		button_ok.addActionListener(this);
		addWindowListener(new MiscUtils());

		// A null message, as passed by the static setters, leaves the log empty.
		setText(message);
		// The label is removed and added again after the canvas, so in the left-aligned flow the
		// icon sits to the left of the label.
		if (image_URL != null) {
			Image exclamationMark = this.getToolkit().getImage(image_URL);
			IconCanvas canvas1 = new IconCanvas(exclamationMark);
			canvas1.setBounds(15,10,40,40);
			panel1.remove(0);
			panel1.add(canvas1);
			panel1.add(text_label);
		}
		button_ok.requestFocus();
	}

	public WarningDialog(Frame parent, String message, long code) {
		this(parent, message);
		if (error_codes != null) {
			// Scans from the end, so if several entries share the code the last one wins; its
			// message is appended after the caller's text, which stays in the log.
			for (int i = error_codes.length; i-- > 0; ) {
				if (code == error_codes[i].code) {
					setText(error_codes[i].message);
					return;
				}
			}
		}
	}

	synchronized public void setText(String message) {
		// Appends rather than replaces, one message per line; synchronized on the dialog so
		// appends from different threads run one at a time.
		if (message != null) text_message.append(message+"\n");
	}

	public void setVisible(boolean b) {
		if (!b) {
			super.setVisible(false);
			return;
		}

		Rectangle abounds = getBounds();
		// Layout and placement run only when the window is not yet showing, so a visible log keeps
		// its position as more messages arrive.
		if (!isShowing()) {
			FontMetrics msg_met = text_message.getFontMetrics(text_message.getFont());
			int width = msg_met.stringWidth(text_message.getText());
			if ((width + 50) > abounds.width) {
				abounds = getBounds();
			}
			validate();
			MiscUtils.locateDialog(this);
		}
		super.setVisible(true);
	}

	synchronized public static boolean DialogIsVisible() {
		if (info_dialog == null) return false;
		return info_dialog.isShowing();
	}

	/**
	 * Synchronized on the class, so two concurrent show calls cannot both find a null instance and
	 * build two dialogs.
	 */
	synchronized public static final void show(Frame parent, String message) {
		if (info_dialog == null)
			info_dialog = new WarningDialog(parent, message);
		else
			info_dialog.setText(message);
		info_dialog.setVisible(true);
	}

	public static final void show(String message) {
		show(top_frame, message);
	}

	/**
	 * Logs the caller's text first, then, if a code matches (the last matching entry wins),
	 * appends that entry's message as a further line.
	 */
	public static final void show(String message, long code) {
		show(top_frame, message);
		if (error_codes != null) {
			for (int i = error_codes.length; i-- > 0; ) {
				if (code == error_codes[i].code) {
					show(top_frame, error_codes[i].message);
					return;
				}
			}
		}
	}

	/**
	 * With no instance yet, this builds an empty, hidden dialog, so the title or label can be set
	 * before any message arrives.
	 */
	public static final void setTitle(Frame parent,String title) {
		if (info_dialog == null)
			info_dialog = new WarningDialog(parent, null);
		info_dialog.setTitle(title);
	}

	public static final void setTextLabel(Frame parent,String label) {
		if (info_dialog == null)
			info_dialog = new WarningDialog(parent, null);
		info_dialog.setTextLabel(label);
	}

	public void setTextLabel(String label) {
		text_label.setText(label);
	}

	public static final void setParent(Frame parent) {
		top_frame = parent;
	}

	public static final void setErrorCodes(ErrorCode[] array) {
		error_codes = array;
	}

	public static final void setErrorImage(String urlfile) {
		try {
			image_URL = new URL("file:///"+urlfile);
		} catch (MalformedURLException e) {
		}
	}
}
