/*
 * Wraps an exception as an l_2 error result, with equality and hashing taken from the wrapped
 * exception.
 */
package com.skydoves.cloudy;

public final class h_2 implements l_2 {
  public final Exception a;

  public h_2(Exception exception) {
    this.a = exception;
  }

  @Override
  public final boolean equals(Object other) {
    // Identity is checked first, so an instance equals itself without comparing exceptions.
    if (this != other) {
      if (other instanceof h_2) {
        var error = (h_2) other;
        return this.a.equals(error.a);
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    return this.a.hashCode();
  }

  @Override
  public final String toString() {
    return "Error(throwable=" + this.a + ')';
  }
}
