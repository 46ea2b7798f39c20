/**
 * One entry of the table handed to each dialog's setErrorCodes: a code and the explanation shown
 * for it.
 */
public class ErrorCode {
  public long   code;
  public String message;

  public ErrorCode(long code, String message) {
	this.code = code;
	this.message = message;
  }
}
