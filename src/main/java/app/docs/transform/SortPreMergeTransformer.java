/*
 * Implements Dokka's pre-merge interface directly and returns the module list in its original
 * order, as the same list object.
 */
package app.docs.transform;

import java.util.List;

import org.jetbrains.dokka.model.DModule;
import org.jetbrains.dokka.transformers.documentation.PreMergeDocumentableTransformer;

public final class SortPreMergeTransformer implements PreMergeDocumentableTransformer {
    @Override
    public List<DModule> invoke(List<DModule> modules) {
        return modules;
    }
}
