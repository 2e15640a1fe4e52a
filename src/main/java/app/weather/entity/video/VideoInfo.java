/*
 * Plain mutable holder with public fields; getShowTitle returns title unchanged, null included.
 */
package app.weather.entity.video;

/** One video to play, as the caller hands it on: its url, its cover icon and its title. */
public class VideoInfo {
    public String url;
    public String icon;
    public String title;

    public String getShowTitle() {
        return title;
    }
}
