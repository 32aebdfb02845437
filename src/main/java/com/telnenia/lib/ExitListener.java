/*
 * Callback with two outcomes for an exit prompt: exit() on confirm and no() on decline.
 */
package com.telnenia.lib;

public interface ExitListener {

  public void exit();

  public void no();
}
