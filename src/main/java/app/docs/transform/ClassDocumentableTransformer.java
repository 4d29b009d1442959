/*
 * Implements Dokka's documentable transformer for a single module by returning the same DModule
 * instance it is given. The module's contents are not changed.
 */
package app.docs.transform;

import org.jetbrains.dokka.model.DModule;
import org.jetbrains.dokka.plugability.DokkaContext;
import org.jetbrains.dokka.transformers.documentation.DocumentableTransformer;

public final class ClassDocumentableTransformer implements DocumentableTransformer {

    @Override
    public DModule invoke(DModule original, DokkaContext context) {
        return original;
    }
}
