/*
 * Pre-merge transformer that returns the incoming module list itself, so order, size and contents
 * all stay exactly as received.
 */
package app.docs.transform;

import java.util.List;

import org.jetbrains.dokka.model.DModule;

public final class ConcretePreMergeTransformer extends AbstractPreMergeTransformer {
    @Override
    public List<DModule> invoke(List<DModule> modules) {
        return modules;
    }
}
