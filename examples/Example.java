/*
 * Builds an AWT frame with a message field, a code field and five buttons, each reporting to
 * actionPerformed on this object. The constructor first hands the same parent frame, error-code
 * table and optional icon path to each of the four dialog classes' statics, so those setters run
 * before any show call. On a click, actionPerformed reads both fields and, if the code parses as a
 * long, the matching dialog or help shows the message with that number; otherwise Error and Fatal
 * get the parse exception and the others get the message alone.
 */
import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The library's example: a frame that shows the message typed in with the code typed in, through
 * each dialog, and asks GPAHelp for help on the code. Run from a built checkout with
 * java -cp target/classes examples/Example.java [icon-file]
 */
public class Example implements ActionListener {
	TextField message = new TextField(30);
	TextField code = new TextField(6);
	Frame frame = new Frame("Message dialogs example");
	GPAHelp help;

	Example(String[] args) {
		// Codes 1 to 3 each map to an explanation that a dialog can show when that number is typed
		// in the code field.
		ErrorCode[] codes = {
			new ErrorCode(1, "The file was not found."),
			new ErrorCode(2, "The disk is full. Free some space and try again."),
			new ErrorCode(3, "Access was denied.")
		};
		frame.setLayout(new FlowLayout());
		frame.add(new Label("Message"));
		frame.add(message);
		frame.add(new Label("Code"));
		frame.add(code);
		// Each button's label is also its action command, which actionPerformed compares; any
		// label that matches none of the four dialog names falls through to help.
		for (String name : new String[] { "Error", "Fatal", "Info", "Warning", "Help" }) {
			Button button = new Button(name);
			button.addActionListener(this);
			frame.add(button);
		}
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				// Closing the frame ends the whole program.
				System.exit(0);
			}
		});
		// The dialogs keep parent, table and image as statics, so setting them once here covers
		// every later show call.
		ErrorDialog.setParent(frame);
		FatalDialog.setParent(frame);
		InfoDialog.setParent(frame);
		WarningDialog.setParent(frame);
		ErrorDialog.setErrorCodes(codes);
		FatalDialog.setErrorCodes(codes);
		InfoDialog.setErrorCodes(codes);
		WarningDialog.setErrorCodes(codes);
		// The optional first argument is passed unchanged as the icon path to all four dialogs;
		// without it setErrorImage is never called.
		if (args.length > 0) {
			ErrorDialog.setErrorImage(args[0]);
			FatalDialog.setErrorImage(args[0]);
			InfoDialog.setErrorImage(args[0]);
			WarningDialog.setErrorImage(args[0]);
		}
		// Used only by the Help button, with or without a parsed code.
		help = new GPAHelp(frame, "example.hlp");
		frame.setSize(620, 400);
		frame.setVisible(true);
	}

	public void actionPerformed(ActionEvent ae) {
		String text = message.getText();
		String command = ae.getActionCommand();
		long number;
		try {
			// Trimming lets " 2 " parse; an empty or non-numeric field throws and takes the branch
			// below.
			number = Long.parseLong(code.getText().trim());
		} catch (NumberFormatException e) {
			// For code "x", Error and Fatal report the NumberFormatException itself, while Info
			// and Warning show the message alone.
			if (command.equals("Error")) ErrorDialog.show(text, e);
			else if (command.equals("Fatal")) FatalDialog.show(text, e);
			else if (command.equals("Info")) InfoDialog.show(text);
			else if (command.equals("Warning")) WarningDialog.show(text);
			else help.helpOn();
			return;
		}
		// For code 2, the number matches the table entry built in the constructor.
		if (command.equals("Error")) ErrorDialog.show(text, number);
		else if (command.equals("Fatal")) FatalDialog.show(text, number);
		else if (command.equals("Info")) InfoDialog.show(text, number);
		else if (command.equals("Warning")) WarningDialog.show(text, number);
		else help.helpOn(number);
	}

	public static void main(String[] args) {
		new Example(args);
	}
}
