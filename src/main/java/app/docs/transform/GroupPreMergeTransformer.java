package app.docs.transform;

import org.jetbrains.dokka.transformers.documentation.PreMergeDocumentableTransformer;

/**
 * Pre-merge, so grouping sees per-source-set modules, not merged ones.
 */
public final class GroupPreMergeTransformer implements PreMergeDocumentableTransformer {
}
