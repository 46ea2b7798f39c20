import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.net.MalformedURLException;
import java.net.URL;

import symantec.itools.awt.WrappingLabel;

/**
 * Severe-error counterpart of ErrorDialog, with the same layout and behavior. Its statics are
 * separate, so parent, codes and image must be set on this class as well.
 */
public class FatalDialog extends Dialog
	implements ActionListener {

  // set the following before instance creation
  protected static Frame     top_frame   = null ; // top-level frame used as parent for dialog creation
  protected static ErrorCode[] error_codes = null ; // lookup table for textual explanations
  protected static URL       image_URL   = null ; // pointer to ! icon image used for dialog
  protected static String    separator   = "----------------------------------------------------------------------";
  /**
   * Counts FatalDialog instances not yet closed with OK. Only actionPerformed lowers it.
   */
  public    static int       usageCount  = 0    ;

  /**
   *	This is the event handling for all dialog boxes. The event is expected
   *	to be a "hide" command plus maybe deallocation is necessary. In the case
   *	of FatalDialog there might be deallocation necessary.
   */
  public void actionPerformed(ActionEvent ae) {
	// Keeps the counter from going below zero before the dialog is released.
	if(usageCount > 0) --usageCount;
	dispose();
  }

  /** This is a constructor for the severe error dialog window.
   *	It is constructed the "normal" oop way with a call to the oop
   *  constructor and any initialization required. 
  **/

  public FatalDialog(Frame parent, String message) {
  // Non-modal, so the caller continues while the dialog is up.
  super(parent, false);
  GridBagLayout gridBagLayout= new GridBagLayout();
  this.setLayout(gridBagLayout);
  this.setVisible(false);
  // The insets are added so the usable area is 378 by 150.
  this.setSize(insets().left + insets().right + 378, insets().top + insets().bottom + 150);
  panel1 = new Panel();
  panel1.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
  // Only a starting size. The layout manager sets the final bounds.
  panel1.setBounds(insets().left + 10, insets().top + 10, 10, 101);
  GridBagConstraints gbc;
  gbc = new GridBagConstraints();
  gbc.gridx = 0;
  gbc.gridy = 0;
  // Three rows high, so the icon column sits beside both labels.
  gbc.gridheight = 3;
  gbc.weightx = 1;
  gbc.weighty = 5;
  gbc.anchor = GridBagConstraints.WEST;
  gbc.fill = GridBagConstraints.BOTH;
  gbc.insets = new java.awt.Insets(10, 10, 0, 0);
  ((GridBagLayout)this.getLayout ()).setConstraints(panel1, gbc);
  this.add (panel1);
  label_message = new WrappingLabel();
  // Replaced by the real text further down. A veto exception leaves this text in place.
  try { label_message.setText("this is a diagnostic message"); } catch(PropertyVetoException e) {}
  try { label_message.setAlignStyle(1); } catch(PropertyVetoException e) {}
  label_message.setBounds(insets().left + 20, insets().top + 15, 347, 18);
  gbc = new GridBagConstraints();
  gbc.gridx = 1;
  gbc.gridy = 0;
  gbc.weightx = 5;
  gbc.weighty = 5;
  gbc.anchor = GridBagConstraints.WEST;
  gbc.fill = GridBagConstraints.BOTH;
  gbc.insets = new java.awt.Insets (15, 0, 0, 10);
  ((GridBagLayout)this.getLayout ()).setConstraints (label_message, gbc);
  this.add(label_message);
  label_code = new WrappingLabel ();
  try { label_code.setText("this is an error code"); } catch(PropertyVetoException e) {}
  try { label_code.setAlignStyle(1); } catch(PropertyVetoException e) {}
  label_code.setBounds(insets().left + 20, insets().top + 33, 347, 78);
  gbc = new GridBagConstraints();
  gbc.gridx = 1;
  gbc.gridy = 1;
  gbc.gridheight = 2;
  gbc.weightx = 5;
  gbc.weighty = 5;
  gbc.anchor = GridBagConstraints.WEST;
  gbc.fill = GridBagConstraints.BOTH;
  gbc.insets = new java.awt.Insets(0, 0, 0, 10);
  ((GridBagLayout)this.getLayout ()).setConstraints (label_code, gbc);
  this.add(label_code);
  button_ok = new Button ();
  button_ok.setActionCommand("");
  button_ok.setLabel("   OK   ");
  button_ok.setBounds(insets().left + 159, insets().top + 111, 49, 23);
  gbc = new GridBagConstraints();
  gbc.gridx = 1;
  // Row 4 follows the detail label, which covers rows 1 and 2.
  gbc.gridy = 4;
  gbc.weightx = 1;
  gbc.weighty = 1;
  gbc.fill = GridBagConstraints.VERTICAL;
  gbc.insets = new java.awt.Insets(0, 0, 15, 30);
  ((GridBagLayout)this.getLayout ()).setConstraints (button_ok, gbc);
  this.add(button_ok);
  this.setTitle("Severe Error Status");
  button_ok.addActionListener (this);
  addWindowListener (new MiscUtils());
  // Only a message: the top label is emptied and the message is shown in the wrapping detail
  // label.
  try { label_message.setText(""); label_code.setText (message); } catch (PropertyVetoException e) { 
}
  if(image_URL != null) {
	Image exclamationMark = getToolkit().getImage(image_URL);
        IconCanvas canvas = new IconCanvas(exclamationMark);
        canvas.setBounds(15, 10, 40, 40);
        panel1.add(canvas);
  }
  // Incremented once per instance, whichever constructor is used.
  ++usageCount;
  button_ok.requestFocus();
  }

  /** This is a constructor for the severe error dialog window.
   *	It is constructed the "normal" oop way with a call to the oop
   *  constructor and any initialization required. 
  **/
  public FatalDialog(Frame parent, String message, long code) {
  this(parent, message);
  if(error_codes == null) return;
  // Walks the table backwards, so a duplicated code resolves to its last entry. A miss keeps the
  // base layout.
  for(int i = error_codes.length; i-- > 0; ) {
	if(code == error_codes[i].code) {
	  try { label_message.setText(message);
		     label_code.setText(error_codes[i].message);
	  } catch (PropertyVetoException e) { }
	  break;
	}
  }
  }

  /** This is a constructor for the severe error dialog window.
   *	It is constructed the "normal" oop way with a call to the oop
   *  constructor and any initialization required. 
  **/
  public FatalDialog(Frame parent, String message, Exception e) {
  // The base constructor has already counted and laid out this dialog.
  this(parent, message);
  if(e == null) return;
  String exception = e.toString();
  // Dash count = max(message length, exception text length), limited to 70. For example, 5 and 90
  // give 70.
  int width = Math.max(message.length(), exception.length());
  try { label_code.setText(   new StringBuffer(message).append(" ")
						.append (separator.substring(0, Math.min(width, separator.length())))
						.append (" ")
						.append (exception)
						.toString ());
  } catch (PropertyVetoException ue) { }
  }

  /**
   * Sizing and centering run only while the dialog is not yet showing.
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
	// find the maximal number of pixels for a line
	FontMetrics msg_met= label_message.getFontMetrics(label_message.getFont());
	FontMetrics code_met = label_code.getFontMetrics(label_message.getFont());
	int msg_width =msg_met.stringWidth (label_message.getText ());
	int code_width=code_met.stringWidth (label_code.getText ());
	int width = Math.max (msg_width, code_width);
	// expand to accomodate wider lines
	// inefficient but to fit on the screen for large amounts of text it's necessary
	if(width + 50 > abounds.width) {
	  this.setSize(abounds.width, abounds.height + 50);
	  abounds = this.getBounds ();
	}
	this.validate ();
	// center the window over its parent
	MiscUtils.locateDialog(this);
  }
  super.setVisible(true);
  }

  // user interface methods	    
  public static final synchronized 
  void show(Frame parent, String message) {
  (new FatalDialog(parent, message)).setVisible(true);
  }
   
  public static final 
  void show(String message)  {
  show(top_frame, message);
  }

  public static final 
  void show(String message, long code) {
  (new FatalDialog(top_frame, message, code)).setVisible(true);
  }

  public static final 
  void show(String message, Exception e) {
  (new FatalDialog(top_frame, message, e)).setVisible(true);
  }

  public static final void setParent(Frame parent) { top_frame = parent; }
 
  public static final void setErrorCodes(ErrorCode[] array) {
	error_codes = array;
  }

  public static final void setErrorImage(String urlfile) {
  try {
  image_URL = new URL(new StringBuffer("file:///").append(urlfile).toString());
  } catch (MalformedURLException e) { }
  }
  
  Panel    panel1       									;
  WrappingLabel label_message							  	;
  WrappingLabel label_code                               	;
  Button   button_ok       									;
}
