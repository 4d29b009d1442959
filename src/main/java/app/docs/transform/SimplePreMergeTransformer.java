/*
 * Pre-merge transformer whose invoke returns the incoming module list itself, leaving every module
 * exactly as it arrived.
 */
package app.docs.transform;

import java.util.List;

import org.jetbrains.dokka.model.DModule;

public final class SimplePreMergeTransformer extends BasePreMergeTransformer {
    @Override
    public List<DModule> invoke(List<DModule> modules) {
        return modules;
    }
}
