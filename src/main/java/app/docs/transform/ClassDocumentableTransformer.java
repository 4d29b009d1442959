package app.docs.transform;

import org.jetbrains.dokka.transformers.documentation.DocumentableTransformer;

/**
 * Dokka calls this on the merged module, after pre-merge transformers.
 */
public final class ClassDocumentableTransformer implements DocumentableTransformer {
}
