package app.docs.transform;

import org.jetbrains.dokka.transformers.documentation.PreMergeDocumentableTransformer;

/**
 * Pre-merge, so it sees each source set's modules before merging.
 */
public final class FilterPreMergeTransformer implements PreMergeDocumentableTransformer {
}
