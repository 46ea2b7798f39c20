import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * A single log window: messages are appended, and OK clears the log and hides the window instead
 * of disposing it.
 */
public class InfoDialog extends Dialog
	implements ActionListener {

  // set the following before instance creation
  protected static Frame     top_frame   = null ; // top-level frame used as parent for dialog creation
  protected static ErrorCode[] error_codes = null ; // lookup table for textual explanations
  protected static URL       image_URL   = null ; // pointer to ! icon image used for dialog

  /**
   * Created by the first show(Frame, String) and reused afterwards, so later parent arguments are
   * ignored.
   */
  protected static InfoDialog info_dialog = null ; // static copy for persistance of dialog

  /**
   *	This is the event handling for all dialog boxes. The event is expected
   *	to be a "hide" command; the message log is cleared and the dialog hidden.
   */
  public void actionPerformed(ActionEvent ae) {
	// Cleared before hiding, so the next show starts with an empty log.
	text_message.setText("");
	setVisible(false);
  }

  /** This is a constructor for the information dialog window.
   *	It is constructed the "normal" oop way with a call to the oop
   *  constructor and any initialization required. 
  **/

  public InfoDialog(Frame parent, String message) {
  super(parent, false);
  GridBagLayout gridBagLayout = new GridBagLayout();
  this.setLayout(gridBagLayout);
  this.setVisible(false);
  // The client area is 429 by 296 plus the frame insets.
  this.setSize(insets().left + insets().right + 429, insets().top + insets().bottom + 296);
  panel1 = new Panel();
  panel1.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));
  panel1.setBounds(insets().left + 10, insets().top + 10, 409, 37);
  GridBagConstraints gbc;
  gbc = new GridBagConstraints();
  gbc.gridx      					= 0;
  gbc.gridy      					= 0;
  gbc.weightx        			    = 1.0;
  gbc.weighty          				= 5.0;
  gbc.anchor      					= GridBagConstraints.WEST;
  gbc.fill       				    = GridBagConstraints.BOTH    ;
  gbc.insets      			        = new java.awt.Insets(10, 10, 0, 10);
  ((GridBagLayout) this.getLayout ()).setConstraints (panel1, gbc);
  this.add (panel1);
  label1     = new Label("Informational Message Log");
  label1.setBounds(10,0,164,23);
  panel1.add(label1);
  text_message = new TextArea(10, 70);
  text_message.setBounds(insets().left + 10, insets().top + 52, 409, 198);
  gbc = new GridBagConstraints();
  gbc.gridx         = 0;
  gbc.gridy 		= 1;
  gbc.gridheight    = 3;
  gbc.weightx       = 10.0;
  gbc.weighty       = 10.0;
  gbc.anchor        = GridBagConstraints.WEST;
  gbc.fill          = GridBagConstraints.BOTH    ;
  gbc.insets        = new java.awt.Insets(5, 10, 10, 10);
  ((GridBagLayout) this.getLayout()).setConstraints(text_message, gbc);
  this.add(text_message);
  button_ok = new Button ();
  button_ok.setLabel("   OK   ");
  button_ok.setBounds(insets().left + 185, insets().top + 260, 49, 25);
  gbc = new GridBagConstraints();
  gbc.gridx            = 0;
  gbc.gridy            = 4;
  gbc.weightx          = 1.0;
  gbc.weighty          = 1.0;
  gbc.fill             = GridBagConstraints.VERTICAL;
  gbc.insets           = new java.awt.Insets(0, 0, 10, 10);
  ((GridBagLayout) this.getLayout()).setConstraints(button_ok, gbc);
  this.add(button_ok);
  this.setTitle("Information Status");
  button_ok.addActionListener(this);
  addWindowListener(new MiscUtils());
  // Must follow the creation of text_message, which setText appends to.
  setText(message);
  if (image_URL != null) {
	Image exclamationMark = getToolkit().getImage(image_URL);
        IconCanvas canvas = new IconCanvas(exclamationMark);
        canvas.setBounds(15, 10, 40, 40);
        // Takes label1 out and adds it back after the icon. FlowLayout keeps adding order, so the
        // icon ends up left of the title.
        panel1.remove(0);
        panel1.add(canvas);
        panel1.add(label1);
  }
  button_ok.requestFocus();
  }

  /** This is a constructor for the information dialog window.
   *	It is constructed the "normal" oop way with a call to the oop
   *  constructor and any initialization required. 
  **/
  public InfoDialog(Frame parent, String message, long code) {
  this(parent, message);
  if(error_codes == null) return;
  for(int i = error_codes.length; i-- > 0; ) {
	if(code == error_codes[i].code) {
	  // A match appends the explanation as a second line after the message. A miss leaves the
	  // message alone.
	  setText(error_codes[i].message);
  	  break;
	}
  }
  }

  public synchronized void setText(String message) {
  // String.valueOf turns a null message into the text "null". Each call adds exactly one
  // newline-terminated line.
  text_message.append(new StringBuffer(String.valueOf(message)).append("\n").toString());
  }


  /**
   * Layout and centering are redone each time the window goes from hidden to shown.
   */
  public void setVisible (boolean visible) {
  if(!visible) {
	super.setVisible(false);
	return;
  }
  Rectangle abounds;
  abounds = this.getBounds ();
  // if this window is not showing yet
  if(!this.isShowing()) {
	// find the number of pixels for the text
	FontMetrics msg_met= text_message.getFontMetrics(text_message.getFont());
	int width = msg_met.stringWidth (text_message.getText ());
	if(width + 50 > abounds.width) abounds = this.getBounds ();
	this.validate ();
	// center the window over its parent
	MiscUtils.locateDialog(this);
  }
  super.setVisible(true);
  }

  // user interface methods	    
  public static final synchronized 
  void show(Frame parent, String message) {
  // The parent is used only on this first call.
  if(info_dialog == null) {
	info_dialog = new InfoDialog(parent, message);
  } else {
	info_dialog.setText(message);
  }
  info_dialog.setVisible(true);
  }
   
  public static final 
  void show(String message)  {
  show(top_frame, message);
  }

  public static final 
  void show(String message, long code) {
  // The message is logged first, then any matching explanation as a separate show call. The last
  // matching entry wins.
  show(top_frame, message);
  if(error_codes == null) return;
  for(int i = error_codes.length; i-- > 0; ) {
	if(code == error_codes[i].code) {
  	  show(top_frame, error_codes[i].message);
	  break;
	}
  }
  }

  public static final void setParent(Frame parent) { top_frame = parent; }
 
  public static final void setErrorCodes(ErrorCode[] array) {
	error_codes = array;
  }

  /**
   * Affects only dialogs created later. The persistent instance keeps its existing icon.
   */
  public static final void setErrorImage(String urlfile) {
  try {
  image_URL = new URL(new StringBuffer("file:///").append(urlfile).toString());
  } catch (MalformedURLException e) { }
  }
  
  Panel    panel1       									;
  Label    label1                                    		;
  TextArea text_message								  		;
  Button   button_ok       									;
}
