/*
 * Marker interface that adds nothing beyond ApiErrorCode.
 */
package app.content;

import result.ApiErrorCode;

public interface ContentSource extends ApiErrorCode {
}
