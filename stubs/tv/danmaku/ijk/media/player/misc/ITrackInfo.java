// Stand-in for tv.danmaku.ijk (ijkplayer and its ijkplayerview widgets), not served by any registry: only the members this project calls.
package tv.danmaku.ijk.media.player.misc;

public interface ITrackInfo {
    int getTrackType();
}
