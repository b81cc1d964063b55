package android.app.wallpaper;

/**
 * Host fix, tests only: Robolectric 4.18.1's ShadowWallpaperManager names this class of SDK 36,
 * which android-all 15 lacks, so every wallpaper call fails with NoClassDefFoundError at sdk 35.
 * An empty class of that name lets the shadow load.
 */
public class WallpaperDescription {
}
