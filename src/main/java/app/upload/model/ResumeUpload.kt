/*
 * Upload step that resumes from an input path and file name.
 */
package app.upload.model

data class ResumeUpload(val inputPath: String, val fileName: String) : UploadStep
