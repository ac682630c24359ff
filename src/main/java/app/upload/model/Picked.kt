/*
 * Upload event with a picked file's name, MIME type and locator.
 */
package app.upload.model

data class Picked(val name: String, val mime: String, val locator: String) : UploadEvent
