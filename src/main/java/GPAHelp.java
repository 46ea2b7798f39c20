import java.awt.Frame;

/*
    GPA Help class for java.
*/

public
class GPAHelp {
  /**
   * Keeps only the frame's title. The native calls receive that string, not the frame.
   */
  public
  GPAHelp(Frame parent, String file) {
	this.parent = parent.getTitle();
	this.file = file;
  }

  public
  GPAHelp(Frame parent, String file, String alink) {
	this.parent = parent.getTitle();
    this.file = file;
    // The anchor link is passed on only where the native library was loaded.
    if((win_os || dig_unix) && alink != null) setAlinkText(alink);
  }

  public void setFile(String file) { this.file = file; }

  public void helpOn(long subject) { if(win_os || dig_unix) this.showHelp(parent, file, subject); }

  /**
   * Subject 0 is passed when no subject is given.
   */
  public void helpOn() { if(win_os || dig_unix) this.showHelp(parent, file, 0); }

  public void helpContext(long subject) { if(win_os || dig_unix) this.contextHelp(parent, file, subject); }

  public void helpQuit() { if(win_os || dig_unix) this.quitHelp(parent); }

  protected String parent;
  protected String file;
  // the native library is loaded only on Windows and Digital/Compaq/Tru64 Unix
  static boolean  win_os = false;
  static boolean  dig_unix = false;

  protected native void setAlinkText(String alink);

  protected native void showHelp(String parent, String file, long subject);

  protected native void contextHelp(String parent, String file, long subject);

  protected native void quitHelp(String parent);

  static {
    String os_name = System.getProperty("os.name").toLowerCase();
    // the machine is a win32 or other microsoft windows based machine
    win_os = os_name.startsWith("windows");
    // Set only when the OS name contains "unix" and one of the three vendor words.
    if( !dig_unix &&
        os_name.indexOf("unix") != -1 &&
        (os_name.indexOf("digital") != -1 || os_name.indexOf("compaq") != -1 || os_name.indexOf("tru64") != -1)
      ) dig_unix = true;

    // load the native help library on the supported platforms
    if(win_os || dig_unix) {
        // The platform decides the file name, for example GPAHelp.dll on Windows. If it is not
        // found, class initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("GPAHelp");
    }
  }
}
