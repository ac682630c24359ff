/*
 * Upload event for cancelling processing, carrying one string, echo.
 */
package app.upload.model

data class CancelProcessingClicked(val echo: String) : UploadEvent
