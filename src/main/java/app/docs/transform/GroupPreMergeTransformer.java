/*
 * Implements Dokka's pre-merge interface directly. It returns the given module list as the same
 * object, so every module keeps its position.
 */
package app.docs.transform;

import java.util.List;

import org.jetbrains.dokka.model.DModule;
import org.jetbrains.dokka.transformers.documentation.PreMergeDocumentableTransformer;

public final class GroupPreMergeTransformer implements PreMergeDocumentableTransformer {
    @Override
    public List<DModule> invoke(List<DModule> modules) {
        return modules;
    }
}
