/*
 * Documentable transformer that returns its input module unchanged as the same object. Nothing in
 * that module's content or structure is altered.
 */
package app.docs.transform;

import org.jetbrains.dokka.model.DModule;
import org.jetbrains.dokka.plugability.DokkaContext;
import org.jetbrains.dokka.transformers.documentation.DocumentableTransformer;

public final class PackageDocumentableTransformer implements DocumentableTransformer {
    @Override
    public DModule invoke(DModule original, DokkaContext context) {
        return original;
    }
}
