package ir.telmeVan.core;

public final class BuildConfig {
    public static final String APP_DEEP_LINK_URL = "app://app.stockapp.example";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "ir.telmeVan.core";
    public static final int VERSION_CODE = 2;
    public static final String VERSION_NAME = "1.1.0";
    public static final String SITE_URL = "https://app.stockapp.example";
    public static final String DATABASE_NAME = "ir.telmeVan.application.db";
}
