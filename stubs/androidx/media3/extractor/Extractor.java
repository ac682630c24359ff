// Stand-in for media3's Extractor (served only as an Android AAR on Google's Maven): what reads one
// container format. The app only names and lists extractors, so this declares no members.
package androidx.media3.extractor;

public interface Extractor {}
