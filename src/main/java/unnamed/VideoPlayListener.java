/*
 * Declares three callbacks a player makes: progress, a finished seek, and completion.
 */
package unnamed;

/**
 * Playback progress and the end of a video, from JCVideoPlayerSimple.
 */
public interface VideoPlayListener {

    void onProgress(int percent, int position);

    void onPlayCompleted();

    void onSeekComplete(int percent, int position);
}
