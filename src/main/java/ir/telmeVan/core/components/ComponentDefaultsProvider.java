/*
 * Each no-argument invoke returns the default value or no-op callback of one of nine components,
 * chosen by the stored classId. Nothing else is captured, so every call on the same instance
 * reaches the same helper.
 */
package ir.telmeVan.core.components;

// Several lambdas merged into one class; classId selects which body invoke runs.
public final class ComponentDefaultsProvider implements f6.a_2 {
    public final int classId;

    public ComponentDefaultsProvider(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke() {
        // Values 0 to 7 map to explicit cases. 8 and any other number return the result of
        // TextFieldsKt.createPasswordVisibilityState.
        switch (this.classId) {
            case 0:
                return ShowcaseLayoutKt$ShowcaseLayout$2$1$1.noOp();
            case 1:
                return ButtonsKt.noOpSimpleIconButton();
            case 2:
                return ButtonsKt.noOpImageButton();
            case 3:
                return ChipKt.emptyResult();
            case 4:
                return DialogsKt.noOpAction();
            case 5:
                return LaunchEffectSavableKt.createLastProcessedKeyState();
            case 6:
                return LoadingKt.doNothing();
            case 7:
                return ScreenShotBoxKt.emptyAction();
            default:
                return TextFieldsKt.createPasswordVisibilityState();
        }
    }
}
