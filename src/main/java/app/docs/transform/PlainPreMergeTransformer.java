package app.docs.transform;

/**
 * Another final BasePreMergeTransformer subclass; shares its pre-merge contract unchanged.
 */
public final class PlainPreMergeTransformer extends BasePreMergeTransformer {
}
