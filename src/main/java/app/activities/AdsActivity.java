package app.activities;

/**
 * Marks an activity that shows the shared banner: BannerAdManager resumes, pauses and releases
 * the banner with it.
 */
public interface AdsActivity {
}
