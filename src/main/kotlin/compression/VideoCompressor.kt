/*
 * Declares the VideoCompressor type, which has no members.
 */
package compression

class VideoCompressor
