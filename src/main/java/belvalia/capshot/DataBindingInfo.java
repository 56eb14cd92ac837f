/*
 * An empty class whose public constructor takes no arguments and does nothing.
 */
package belvalia.capshot;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
