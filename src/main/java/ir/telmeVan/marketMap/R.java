package ir.telmeVan.marketMap;

public final class R {
    private R() {
    }
}
