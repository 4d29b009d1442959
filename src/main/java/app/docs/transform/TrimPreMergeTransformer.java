/*
 * Implements Dokka's pre-merge interface directly. It returns the received module list as the same
 * object, with no modules removed or shortened.
 */
package app.docs.transform;

import java.util.List;

import org.jetbrains.dokka.model.DModule;
import org.jetbrains.dokka.transformers.documentation.PreMergeDocumentableTransformer;

public final class TrimPreMergeTransformer implements PreMergeDocumentableTransformer {
    @Override
    public List<DModule> invoke(List<DModule> modules) {
        return modules;
    }
}
