/*
 * Abstract Dokka pre-merge transformer base with no members of its own; subclasses supply invoke
 * themselves.
 */
package app.docs.transform;

import org.jetbrains.dokka.transformers.documentation.PreMergeDocumentableTransformer;

public abstract class BasePreMergeTransformer implements PreMergeDocumentableTransformer {
}
