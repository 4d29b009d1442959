/*
 * Abstract Dokka pre-merge transformer base with no members; each concrete subclass must implement
 * invoke.
 */
package app.docs.transform;

import org.jetbrains.dokka.transformers.documentation.PreMergeDocumentableTransformer;

public abstract class AbstractPreMergeTransformer implements PreMergeDocumentableTransformer {
}
