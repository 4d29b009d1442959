package app.docs.transform;

/**
 * Inherits the pre-merge role from BasePreMergeTransformer; final, no further subclasses.
 */
public final class SimplePreMergeTransformer extends BasePreMergeTransformer {
}
