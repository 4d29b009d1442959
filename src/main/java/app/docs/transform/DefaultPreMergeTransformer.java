/*
 * Pre-merge transformer that passes its module list straight through, returning the very list
 * object it was called with.
 */
package app.docs.transform;

import java.util.List;

import org.jetbrains.dokka.model.DModule;

public final class DefaultPreMergeTransformer extends BasePreMergeTransformer {
    @Override
    public List<DModule> invoke(List<DModule> modules) {
        return modules;
    }
}
