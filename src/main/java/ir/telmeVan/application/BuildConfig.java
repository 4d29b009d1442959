package ir.telmeVan.application;

/**
 * The app's build constants (what the Android build would generate for this module); ACRA reads
 * them for its reports.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "ir.telmeVan.application";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 2;
    public static final String VERSION_NAME = "1.1.0";
}
