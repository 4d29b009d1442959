/*
 * Pre-merge transformer that returns the list it was given as is, with the same size, order and
 * element references.
 */
package app.docs.transform;

import java.util.List;

import org.jetbrains.dokka.model.DModule;

public final class PlainPreMergeTransformer extends BasePreMergeTransformer {
    @Override
    public List<DModule> invoke(List<DModule> modules) {
        return modules;
    }
}
