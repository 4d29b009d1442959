package app.docs.transform;

import org.jetbrains.dokka.transformers.documentation.DocumentableTransformer;

/**
 * Dokka applies this after source sets merge into one module.
 */
public final class PackageDocumentableTransformer implements DocumentableTransformer {
}
