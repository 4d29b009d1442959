/*
 * Covers nineteen distinct no-argument callbacks of the main screen with one class. Each instance
 * keeps a Function1 and a kind, and invoke hands the function to the handler chosen by kind and
 * returns its result, so only kind differs between callback sites.
 */
package ir.telmeVan.application.presentation.main;

import f6.a_2;

import kotlin.jvm.functions.Function1;

/**
 * No-argument lambda of the main screen that uses the captured function, selected by {@code kind}.
 */
public final class MainSupplierDispatcher implements a_2 {
    public final int kind;
    public final Function1 function;

    /**
     * The function comes before the kind in the constructor, the opposite of the field order, and
     * it reaches the handlers without a null check.
     */
    public MainSupplierDispatcher(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        // Kind 0 goes to the nested MainScreen handler, and kinds 1 to 17 go to the handler with
        // the same number. Any value outside 0 to 17, such as 18 or -1, goes to the default
        // handler.
        switch (kind) {
            case 0:
                return MainScreenKt$MainScreen$2$2.invokeFunction(function);
            case 1:
                return MainScreenKt.invokeFunctionForKind1(function);
            case 2:
                return MainScreenKt.invokeFunctionForKind2(function);
            case 3:
                return MainScreenKt.invokeFunctionForKind3(function);
            case 4:
                return MainScreenKt.invokeFunctionForKind4(function);
            case 5:
                return MainScreenKt.invokeFunctionForKind5(function);
            case 6:
                return MainScreenKt.invokeFunctionForKind6(function);
            case 7:
                return MainScreenKt.invokeFunctionForKind7(function);
            case 8:
                return MainScreenKt.invokeFunctionForKind8(function);
            case 9:
                return MainScreenKt.invokeFunctionForKind9(function);
            case 10:
                return MainScreenKt.invokeFunctionForKind10(function);
            case 11:
                return MainScreenKt.invokeFunctionForKind11(function);
            case 12:
                return MainScreenKt.invokeFunctionForKind12(function);
            case 13:
                return MainScreenKt.invokeFunctionForKind13(function);
            case 14:
                return MainScreenKt.invokeFunctionForKind14(function);
            case 15:
                return MainScreenKt.invokeFunctionForKind15(function);
            case 16:
                return MainScreenKt.invokeFunctionForKind16(function);
            case 17:
                return MainScreenKt.invokeFunctionForKind17(function);
            default:
                return MainScreenKt.invokeFunctionForDefaultKind(function);
        }
    }
}
