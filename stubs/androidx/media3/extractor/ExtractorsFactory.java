// Stand-in for media3's ExtractorsFactory (served only as an Android AAR on Google's Maven): a
// source of extractors.
package androidx.media3.extractor;

public interface ExtractorsFactory {
    Extractor[] createExtractors();
}
