/*
 * Pre-merge transformer that returns the module list it receives as the same object, with no
 * elements added, removed or reordered.
 */
package app.docs.transform;

import java.util.List;

import org.jetbrains.dokka.model.DModule;

public final class BasicPreMergeTransformer extends BasePreMergeTransformer {
    @Override
    public List<DModule> invoke(List<DModule> modules) {
        return modules;
    }
}
