/*
 * Turns one of thirty Utils getters into a Kotlin Function1 over Rasad, so callers can pass a
 * per-Rasad value extractor picked by an int. The instance stores only the selector and never a
 * Rasad. Each invoke casts its argument and returns whatever the chosen getter returns.
 */
package ir.telmeVan.instantmonitoring.utils;

import ir.telmeVan.instantmonitoring.model.Rasad;

import kotlin.jvm.functions.Function1;

public final class RasadUtilsDispatcher implements Function1 {
    /**
     * Fixed at construction. Values 0 to 28 map to the listed getters, and any other value maps to
     * getKhartapaValue.
     */
    public final int kind;

    public RasadUtilsDispatcher(int kind) {
        this.kind = kind;
    }
    @Override
    public final Object invoke(Object p0) {
        // The cast happens inside each case, so a non-null argument that is not a Rasad fails with
        // ClassCastException only when invoke runs, not when the dispatcher is built. Example: new
        // RasadUtilsDispatcher(13).invoke(r) returns Utils.getCahrbeshNet(r).
        return switch(this.kind) {
            case 0 -> Utils.getNhmSan((Rasad)p0);
            case 1 -> Utils.getMosManDiff((Rasad)p0);
            case 2 -> Utils.getHmpSan((Rasad)p0);
            case 3 -> Utils.getTtvalSan((Rasad)p0);
            case 4 -> Utils.getHmbrSan((Rasad)p0);
            case 5 -> Utils.getHmsrSan((Rasad)p0);
            case 6 -> Utils.getHmbSan((Rasad)p0);
            case 7 -> Utils.getHmsSan((Rasad)p0);
            case 8 -> Utils.getHmbSanSar((Rasad)p0);
            case 9 -> Utils.getMeanGhodratpol((Rasad)p0);
            case 10 -> Utils.getHmsSanSar((Rasad)p0);
            case 11 -> Utils.getMeanSarkharidKala((Rasad)p0);
            case 12 -> Utils.getMeanSarforoshKala((Rasad)p0);
            case 13 -> Utils.getCahrbeshNet((Rasad)p0);
            case 14 -> Utils.getMeanGhodratpolKala((Rasad)p0);
            case 15 -> Utils.getVpolKala((Rasad)p0);
            case 16 -> Utils.getNhmKala((Rasad)p0);
            case 17 -> Utils.getHmpKala((Rasad)p0);
            case 18 -> Utils.getTtvalKala((Rasad)p0);
            case 19 -> Utils.getHmbrKala((Rasad)p0);
            case 20 -> Utils.getVpol((Rasad)p0);
            case 21 -> Utils.getHmsrKala((Rasad)p0);
            case 22 -> Utils.getHmbKala((Rasad)p0);
            case 23 -> Utils.getHmsKala((Rasad)p0);
            case 24 -> Utils.getHmbKalaSar((Rasad)p0);
            case 25 -> Utils.getCahrbeshSaf((Rasad)p0);
            case 26 -> Utils.getHmsKalaSar((Rasad)p0);
            case 27 -> Utils.getCahrbesh((Rasad)p0);
            case 28 -> Utils.getKhartapa((Rasad)p0);
            // An out-of-range selector is not rejected. For example, -1 or 99 both end here.
            default -> Utils.getKhartapaValue((Rasad)p0);
        };
    }
}
