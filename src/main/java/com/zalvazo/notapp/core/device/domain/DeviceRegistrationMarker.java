/*
 * Declares an interface with no members, so it carries no behaviour or contract of its own.
 */
package com.zalvazo.notapp.core.device.domain;

public interface DeviceRegistrationMarker {
}
