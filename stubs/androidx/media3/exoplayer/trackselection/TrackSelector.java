// Stand-in for media3's TrackSelector (served only as an Android AAR on Google's Maven): what picks
// the tracks a player renders. With no renderers here it picks none.
package androidx.media3.exoplayer.trackselection;

public abstract class TrackSelector {}
