/*
 * Implements Dokka's pre-merge transformer interface directly rather than through a local base
 * class. It hands back the same module list it receives, untouched.
 */
package app.docs.transform;

import java.util.List;

import org.jetbrains.dokka.model.DModule;
import org.jetbrains.dokka.transformers.documentation.PreMergeDocumentableTransformer;

public final class FilterPreMergeTransformer implements PreMergeDocumentableTransformer {

    @Override
    public List<DModule> invoke(List<DModule> modules) {
        return modules;
    }
}
