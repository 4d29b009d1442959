/*
 * Documentable transformer for one module that returns the original DModule instance, so
 * downstream steps see identical content and structure.
 */
package app.docs.transform;

import org.jetbrains.dokka.model.DModule;
import org.jetbrains.dokka.plugability.DokkaContext;
import org.jetbrains.dokka.transformers.documentation.DocumentableTransformer;

public final class SourceDocumentableTransformer implements DocumentableTransformer {
    @Override
    public DModule invoke(DModule original, DokkaContext context) {
        return original;
    }
}
