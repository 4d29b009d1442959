/*
 * Turns the current DidebanState into the result of one of three update helpers, using two values
 * captured at construction, so a state holder can apply the update as a one-argument function.
 */
package ir.telmeVan.dideban.data.socket;

import ir.telmeVan.dideban.model.DidebanState;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class DidebanStateMapper implements Function1 {
    public final int kind;
    public final Object mdata;
    /**
     * Despite its name, this field holds a Map rather than a handler when kind is anything other
     * than 0 or 1. The constructor's second argument lands here and its third in mdata.
     */
    public final Object mdidebanRoomHandler;

    public DidebanStateMapper(int i, Object obj, Object obj2) {
        this.kind = i;
        this.mdidebanRoomHandler = obj;
        this.mdata = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        DidebanState didebanState = (DidebanState) obj;
        // Kinds 0 and 1 need a DidebanRoomHandler and a JSONObject for dynamic and static data;
        // other kinds pass both fields as Maps to invokeUpdateState.
        switch (i) {
            case 0:
                return DidebanRoomHandler$initializeEvents$2$1$2$1.applyDynamicData((DidebanRoomHandler) this.mdidebanRoomHandler, (JSONObject) this.mdata, didebanState);
            case 1:
                return DidebanRoomHandler$initializeEvents$2$1$3$1.applyStaticData((DidebanRoomHandler) this.mdidebanRoomHandler, (JSONObject) this.mdata, didebanState);
            default:
                return DidebanRoomHandler.invokeUpdateState((Map) this.mdidebanRoomHandler, (Map) this.mdata, didebanState);
        }
    }
}
