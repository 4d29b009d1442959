/*
 * Dokka documentable transformer that returns the DModule it is passed as the identical instance.
 * The next transformer therefore receives exactly what came in.
 */
package app.docs.transform;

import org.jetbrains.dokka.model.DModule;
import org.jetbrains.dokka.plugability.DokkaContext;
import org.jetbrains.dokka.transformers.documentation.DocumentableTransformer;

public final class ModuleDocumentableTransformer implements DocumentableTransformer {
    @Override
    public DModule invoke(DModule original, DokkaContext context) {
        return original;
    }
}
