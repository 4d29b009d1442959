package app.docs.transform;

import org.jetbrains.dokka.transformers.documentation.PreMergeDocumentableTransformer;

/**
 * Pre-merge: runs per source set before Dokka merges them.
 */
public final class TrimPreMergeTransformer implements PreMergeDocumentableTransformer {
}
