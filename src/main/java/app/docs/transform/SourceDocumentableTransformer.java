package app.docs.transform;

import org.jetbrains.dokka.transformers.documentation.DocumentableTransformer;

/**
 * Post-merge transformer; receives the single module built from all source sets.
 */
public final class SourceDocumentableTransformer implements DocumentableTransformer {
}
