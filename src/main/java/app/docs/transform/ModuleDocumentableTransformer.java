package app.docs.transform;

import org.jetbrains.dokka.transformers.documentation.DocumentableTransformer;

/**
 * Dokka hands this the module after all source sets are merged; final, so not extendable.
 */
public final class ModuleDocumentableTransformer implements DocumentableTransformer {
}
