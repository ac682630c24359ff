/*
 * Message event kinds, each tied to a fixed wire number that getNumber reports; UNKNOWN_EVENT
 * takes zero.
 */
package app.messaging;

import proto.ProtoEnum;

public enum MessageEvent implements ProtoEnum {
  UNKNOWN_EVENT(0),
  MESSAGE_DELIVERED(1),
  MESSAGE_OPEN(2),
  ;

  public final int number;

  private MessageEvent(int number) {
    this.number = number;
  }

  @Override
  public final int getNumber() {
    return number;
  }
}
