/*
 * Client platform kinds, each holding a fixed number that getNumber returns; UNKNOWN_OS takes
 * zero.
 */
package app.messaging;

import proto.ProtoEnum;

public enum Platform implements ProtoEnum {
  UNKNOWN_OS(0),
  ANDROID(1),
  IOS(2),
  WEB(3),
  ;

  public final int number;

  private Platform(int number) {
    this.number = number;
  }

  @Override
  public final int getNumber() {
    return number;
  }
}
