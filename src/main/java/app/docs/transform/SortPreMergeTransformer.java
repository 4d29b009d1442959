package app.docs.transform;

import org.jetbrains.dokka.transformers.documentation.PreMergeDocumentableTransformer;

/**
 * Pre-merge: any ordering applied here precedes the merge of source sets.
 */
public final class SortPreMergeTransformer implements PreMergeDocumentableTransformer {
}
