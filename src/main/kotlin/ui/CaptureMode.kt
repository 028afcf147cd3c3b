/*
 * The two capture kinds: photo and video.
 */
package ui

enum class CaptureMode { PHOTO, VIDEO }
